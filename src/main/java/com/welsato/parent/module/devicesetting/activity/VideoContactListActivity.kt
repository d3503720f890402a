/*
 * Shows the user's devices in a list and opens a call dialog for the device that is tapped. The
 * activity is both the screen and the view for DeviceListPresenter. initViews builds the list and
 * registers a DeviceLoadStatus with the load helper. fetchData and onReload ask the presenter for
 * devices, which come back either through showDevices into the adapter or through showRetryEmpty
 * into that load status. openScanQr starts ScanDeviceQRActivity with a private request code, and
 * an OK result triggers a fresh fetch. Most methods first ask PatchProxy whether a redirect is
 * installed; if so, they hand the call over and return without running their own body.
 */
package com.welsato.parent.module.devicesetting.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.UIUtils
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.ui.decoration.SpacingItemDecoration
import com.welsato.parent.module.devicesetting.DeviceLoadStatus
import com.welsato.parent.module.devicesetting.adapter.DeviceSettingAdapter
import com.welsato.parent.module.devicesetting.presenter.DeviceListPresenter
import com.welsato.parent.module.devicesetting.listener.DeviceAddListener
import com.welsato.parent.module.rtc.api.IRtcService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

public class VideoContactListActivity : BaseMVPParentActivity<DeviceLoadStatus.DeviceListView, DeviceListPresenter>(), OnItemClickListener, DeviceLoadStatus.DeviceListView, DeviceAddListener {

    /**
     * Set only in initRecyclerView, so reading it before initViews has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceAdapter : DeviceSettingAdapter

    companion object {
        // Robust hot-fix redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // Request code for adding a device through the QR scan screen
        private const val DEVICE_ADD_REQUEST_CODE = 1011

        /**
         * Launches without extra flags, so the context should be an Activity; startFromAppContext
         * covers launching from outside an activity.
         */
        fun start(context: Context) {
            // If a redirect is installed for this method's id, accessDispatch runs it with the
            // same arguments and the body below is skipped; every patched method here repeats this
            // guard with its own id and parameter types.
            if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 4849, arrayOf<Class<*>>(Context::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 4849, arrayOf<Class<*>>(Context::class.java), Void.TYPE);
                return
            }
            context.startActivity(Intent(context, VideoContactListActivity::class.java))
        }

        fun startForResult(fragment: Fragment, requestCode: Int) {
            if (PatchProxy.isSupport(arrayOf(fragment, requestCode), this, changeQuickRedirect, false, 4850, arrayOf<Class<*>>(Fragment::class.java, Int::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(fragment, requestCode), this, changeQuickRedirect, false, 4850, arrayOf<Class<*>>(Fragment::class.java, Int::class.java), Void.TYPE);
                return
            }
            // The result goes to the fragment's onActivityResult under the caller's requestCode,
            // not to DEVICE_ADD_REQUEST_CODE.
            fragment.startActivityForResult(Intent(fragment.context, VideoContactListActivity::class.java), requestCode)
        }

        fun startFromAppContext(){
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4851, arrayOf<Class<*>>(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4851, arrayOf<Class<*>>(), Void.TYPE);
                return
            }
            val applicationContext = NCAppContext.getAppContext()
            applicationContext.startActivity(Intent(applicationContext ,VideoContactListActivity::class.java).apply {
                // Android requires NEW_TASK when an activity is started from a non-Activity
                // context such as the application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bo
    }

    /**
     * Builds a new presenter on each call; the base class decides when this is called.
     */
    override fun onCreatePresenter(): DeviceListPresenter {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4830, arrayOf<Class<*>>(), DeviceListPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4830, arrayOf<Class<*>>(), DeviceListPresenter::class.java) as DeviceListPresenter;
        }
        return DeviceListPresenter()
    }

    override fun getPageInfo(): PageInfo? {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4832, arrayOf<Class<*>>(), PageInfo::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4832, arrayOf<Class<*>>(), PageInfo::class.java) as PageInfo;
        }
        // The page info is created once and then reused from curPageInfo, so later calls return
        // the same object.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("call_hardware_choose")

        }
        return curPageInfo
    }

    override fun getToolbarTitle(): String {
        return "视频通话"
    }

    override fun initViews() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4833, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4833, arrayOf<Class<*>>(), Void.TYPE);
            return
        }
        // The base views are set up first, then the recycler, then the listener.
        // bindAdapterListener must come after initRecyclerView, because deviceAdapter is only
        // assigned there.
        super.initViews()
        toolbar?.activateNavigationBack(this@VideoContactListActivity)
        initRecyclerView()
        bindAdapterListener()
        // The DeviceLoadStatus added here is the one showRetryEmpty shows and onDestroy removes,
        // keyed by its class.
        load?.addLoadStatus(DeviceLoadStatus(this))
    }

    override fun fetchData() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4834, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4834, arrayOf<Class<*>>(), Void.TYPE);
            return
        }
        // The base fetch runs before the device request; onReload skips it and calls the presenter
        // directly.
        super.fetchData()
        presenter.fetchDevices()
    }

    private fun bindAdapterListener() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4835, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4835, arrayOf<Class<*>>(), Void.TYPE);
            return
        }
        // Clicks arrive in onItemClick on this activity.
        deviceAdapter.setOnItemClickListener(this)
    }

    private fun initRecyclerView() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4836, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4836, arrayOf<Class<*>>(), Void.TYPE);
            return
        }
        // Starts with an empty list; showDevices later replaces its contents.
        deviceAdapter = DeviceSettingAdapter(R.layout.bv,mutableListOf())
        findViewById<RecyclerView>(R.id.to).apply {
            adapter = deviceAdapter
        }
        // Adds spacing between rows, with 68 dp converted to pixels for this screen's density;
        // header count 0 means no leading rows are skipped.
        findViewById<RecyclerView>(R.id.to).addItemDecoration(SpacingItemDecoration(this@VideoContactListActivity, 1, UIUtils.dp2px(this@VideoContactListActivity, 68F)).setHeaderCount(0))
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4837, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4837, arrayOf<Class<*>>(), Void.TYPE);
            return
        }
        super.onDestroy()
        // Removes the status registered in initViews, so the load helper keeps no reference to
        // this screen.
        load?.removeLoadStatus(DeviceLoadStatus::class.java)
    }

    override fun onReload() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4838, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4838, arrayOf<Class<*>>(), Void.TYPE);
            return
        }
        // Called from the load status when the user retries; it fetches again without repeating
        // the base fetchData steps.
        presenter.fetchDevices()
    }

    override fun showRetryEmpty(msg: String) {
        if (PatchProxy.isSupport(arrayOf(msg), this, changeQuickRedirect, false, 4839, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(msg), this, changeQuickRedirect, false, 4839, arrayOf<Class<*>>(String::class.java), Void.TYPE);
            return
        }
        // Shows the retry or empty state with the given message in place of the list.
        load?.showEntry(DeviceLoadStatus::class.java, msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.isSupport(arrayOf(requestCode, resultCode, data), this, changeQuickRedirect, false, 4840, arrayOf<Class<*>>(Int::class.java, Int::class.java, Intent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(requestCode, resultCode, data), this, changeQuickRedirect, false, 4840, arrayOf<Class<*>>(Int::class.java, Int::class.java, Intent::class.java), Void.TYPE);
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and a cancelled scan, fall through without a refetch.
        when (requestCode) {
            DEVICE_ADD_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A device was added through the scan screen, so the list is reloaded to
                    // include it.
                    presenter.fetchDevices()
                }
            }
        }
    }

    override fun enterEventName(): String {
        return "call_enter"
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (PatchProxy.isSupport(arrayOf(adapter, view, position), this, changeQuickRedirect, false, 4841, arrayOf<Class<*>>(BaseQuickAdapter::class.java, View::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(adapter, view, position), this, changeQuickRedirect, false, 4841, arrayOf<Class<*>>(BaseQuickAdapter::class.java, View::class.java, Int::class.java), Void.TYPE);
            return
        }
        // The position is looked up in the presenter's list, not the adapter's, so the two must
        // hold the same order. getOrNull turns a stale or out-of-range position into a no-op
        // instead of an exception.
        presenter.getDevices().getOrNull(position)?.let {
            // The first IRtcService that ClaymoreServiceLoader finds builds the dialog for the
            // chosen device. A null dialog is skipped by the safe call.
            val dialog = ClaymoreServiceLoader.loadFirst(IRtcService::class.java).createCallDialog(this@VideoContactListActivity,it)
            dialog?.show()
        }
    }

    override fun showDevices(devices: List<Model_User.UserDevice>) {
        if (PatchProxy.isSupport(arrayOf(devices), this, changeQuickRedirect, false, 4842, arrayOf<Class<*>>(List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(devices), this, changeQuickRedirect, false, 4842, arrayOf<Class<*>>(List::class.java), Void.TYPE);
            return
        }
        // replaceData swaps the whole adapter list, so an empty list clears the rows.
        deviceAdapter.replaceData(devices)
    }

    override fun openScanQr() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4843, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4843, arrayOf<Class<*>>(), Void.TYPE);
            return
        }
        // Uses DEVICE_ADD_REQUEST_CODE so that onActivityResult can recognise the scan result and
        // refetch.
        ScanDeviceQRActivity.open(this, DEVICE_ADD_REQUEST_CODE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 4846, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 4846, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE);
            return
        }
        // Trace marks surround super.onCreate, the true call before it and the false call after
        // it, so the timing covers the base class setup.
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.VideoContactListActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.VideoContactListActivity", "onCreate", false)
    }

    override fun onResume() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 4847, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 4847, arrayOf<Class<*>>(), Void.TYPE);
            return
        }
        // Same begin and end trace around the base onResume.
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.VideoContactListActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.VideoContactListActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The Boolean is passed to the redirect as a byte, so true becomes 1 and false becomes 0.
        if (PatchProxy.isSupport(arrayOf<Any>(if (hasFocus) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 4848, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(if (hasFocus) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 4848, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE);
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.VideoContactListActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
