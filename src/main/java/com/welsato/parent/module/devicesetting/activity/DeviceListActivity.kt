/*
 * Shows a list of Model_User.UserDevice entries and lets the user open one device for management
 * or scan a QR code to add another. initViews builds the adapter, wires the click handlers and
 * registers a DeviceLoadStatus with the base class's load manager. fetchData and onReload ask
 * DeviceListPresenter to load devices, and results are shown through showDevices or
 * showRetryEmpty. pendingPosition links a row tap to the matching result in onActivityResult, so
 * that one row can be updated in place instead of reloading the whole list. Every method except
 * getLayoutId and enterEventName first asks PatchProxy whether the call should be redirected.
 */
package com.welsato.parent.module.devicesetting.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.e.a.c_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.AntiShakeClickListener
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.applog.DeviceAddLog
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.loadretry.core.ILoad
import com.welsato.parent.module.basebiz.ui.decoration.SpacingItemDecoration
import com.welsato.parent.module.devicesetting.DeviceLoadStatus
import com.welsato.parent.module.devicesetting.adapter.DeviceSettingAdapter
import com.welsato.parent.module.devicesetting.presenter.DeviceListPresenter
import com.welsato.parent.module.devicesetting.listener.DeviceAddListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 设备列表页
 */
class DeviceListActivity : BaseMVPParentActivity<DeviceLoadStatus.DeviceListView, DeviceListPresenter>(), View.OnClickListener, OnItemClickListener,
    DeviceLoadStatus.DeviceListView, DeviceAddListener {

    /**
     * Assigned only in setupRecyclerView. Any use before initViews has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceAdapter: DeviceSettingAdapter
    /**
     * Holds the adapter index of the row whose management screen is open, or -1 when none is.
     * onItemClick sets it, and onActivityResult reads it and then resets it.
     */
    private var pendingPosition = -1

    /**
     * Holds the three ways to open this screen. It also holds quickRedirect, the single field that
     * the patch checks in this companion and in every instance method resolve to.
     */
    companion object Launcher {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        fun start(context: Context) {
            // When PatchProxy.isSupport returns true for this quickRedirect, accessDispatch is
            // called with the same arguments, id and parameter types, and the method returns
            // without running its own body. Every guarded method below follows this same pattern.
            if (PatchProxy.isSupport(arrayOf(context), this, quickRedirect, false, 4749,
                    arrayOf(Context::class.java), Void.TYPE)
            ) {
                PatchProxy.accessDispatch(
                    arrayOf(context),
                    this,
                    quickRedirect,
                    false,
                    4749,
                    arrayOf(Context::class.java),
                    Void.TYPE
                )
                // Skips the normal launch when the call was dispatched.
                return
            }
            // Starts the list as an ordinary activity from the caller's context, with no result
            // expected.
            context.startActivity(Intent(context, DeviceListActivity::class.java))
        }

        /**
         * The result comes back to the fragment's onActivityResult with the request code given
         * here, not to an activity.
         */
        fun startForResult(fragment: Fragment, code: Int) {
            if (PatchProxy.isSupport(arrayOf(fragment, code), this, quickRedirect, false, 4750,
                    arrayOf(Fragment::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            ) {
                PatchProxy.accessDispatch(
                    arrayOf(fragment, code),
                    this,
                    quickRedirect,
                    false,
                    4750,
                    arrayOf(Fragment::class.java, Int::class.javaPrimitiveType),
                    Void.TYPE
                )
                return
            }
            // The Intent is built from fragment.context, so the fragment needs to be attached when
            // this is called.
            fragment.startActivityForResult(
                Intent(
                    fragment.context,
                    DeviceListActivity::class.java
                ), code
            )
        }

        /**
         * Starts the screen when no Activity or Fragment is at hand, for example from background
         * code.
         */
        fun startFromAppContext() {
            if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 4751, arrayOf<Class<*>?>(),
                    Void.TYPE)
            ) {
                PatchProxy.accessDispatch(
                    arrayOf<Any?>(),
                    this,
                    quickRedirect,
                    false,
                    4751,
                    arrayOf<Class<*>?>(),
                    Void.TYPE
                )
                return
            }
            // An application context is not an Activity. Android therefore requires
            // FLAG_ACTIVITY_NEW_TASK when starting an activity from it, and without the flag the
            // start would throw.
            val appContext = NCAppContext.getAppContext()
            appContext
                .startActivity(
                    Intent(appContext, DeviceListActivity::class.java)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                )
        }
    }

    /**
     * On dispatch, the value returned by the redirect is cast to String. Otherwise the title comes
     * from a string resource.
     */
    override fun getToolbarTitle(): String {
        return if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 4727,
                arrayOf<Class<*>?>(), String::class.java)
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(),
                this,
                quickRedirect,
                false,
                4727,
                arrayOf<Class<*>?>(),
                String::class.java
            ) as String
        } else getString(
            R.string.fe
        )
    }

    /**
     * This method has no PatchProxy guard, so its layout id is always returned directly.
     */
    override fun getLayoutId(): Int {
        return R.layout.bp
    }

    /**
     * Delegates to createPresenter, so the creation passes through two separate patch checks.
     */
    override fun onCreatePresenter(): DeviceListPresenter {
        return if (PatchProxy.isSupport(
                arrayOf(),
                this,
                quickRedirect, false, 4729, arrayOf<Class<*>?>(), DeviceListPresenter::class.java
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(), this,
                quickRedirect, false,
                4729, arrayOf<Class<*>?>(), DeviceListPresenter::class.java
            ) as DeviceListPresenter
        } else createPresenter()
    }

    /**
     * Builds a new DeviceListPresenter each time it is called, with no caching here.
     */
    fun createPresenter(): DeviceListPresenter {
        return if (PatchProxy.isSupport(
                arrayOf(),
                this,
                quickRedirect, false, 4728, arrayOf<Class<*>?>(), DeviceListPresenter::class.java
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(), this,
                quickRedirect, false,
                4728, arrayOf<Class<*>?>(), DeviceListPresenter::class.java
            ) as DeviceListPresenter
        } else DeviceListPresenter()

    }

    /**
     * Builds the screen once the base class has set up the layout.
     */
    override fun initViews() {
        if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 4730, arrayOf<Class<*>?>(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(),
                this,
                quickRedirect,
                false,
                4730,
                arrayOf<Class<*>?>(),
                Void.TYPE
            )
            return
        }

        // super.initViews must run first, because the toolbar and load properties used below come
        // from the base class.
        super.initViews()
        // toolbar and load are nullable, so each step that uses one of them is skipped when it is
        // absent.
        val toolbar: CommonToolbar? = this.toolbar
        if (toolbar != null) {
            toolbar.activateNavigationBack(this)
        }
        // Order matters: setupRecyclerView creates deviceAdapter, and setupListeners reads it.
        // Swapping the two calls would throw on the lateinit field.
        setupRecyclerView()
        setupListeners()
        // The DeviceLoadStatus registered here is the same type that showRetryEmpty shows and that
        // onDestroy removes, both by class.
        val loadManager: ILoad? = load
        if (loadManager != null) {
            loadManager.addLoadStatus(DeviceLoadStatus(this))
        }

    }

    /**
     * Runs the base class's fetch and then requests the device list. The outcome arrives through
     * the DeviceListView callbacks.
     */
    override fun fetchData() {
        if (PatchProxy.isSupport(
                arrayOf(),
                this,
                quickRedirect,
                false,
                4731,
                arrayOf<Class<*>?>(),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(),
                this,
                quickRedirect,
                false,
                4731,
                arrayOf<Class<*>?>(),
                Void.TYPE
            )
            return
        }

        super.fetchData()
        presenter.loadDevices()

    }

    /**
     * Must run after setupRecyclerView, because it attaches the item listener to deviceAdapter.
     */
    private fun setupListeners() {
        if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 4732, arrayOf<Class<*>?>(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(),
                this,
                quickRedirect,
                false,
                4732,
                arrayOf<Class<*>?>(),
                Void.TYPE
            )
            return
        }

        // A row tap goes to onItemClick with the adapter position of the row.
        deviceAdapter.setOnItemClickListener(this)
        // Routes clicks on the three views through one AntiShakeClickListener that wraps this
        // activity. onClick maps all three ids to startScan.
        clickListeners(
            AntiShakeClickListener(this),
            findViewById<ImageView>(R.id.kk),
            findViewById<TextView>(R.id.z3),
            findViewById<View>(R.id.a3p)
        )
    }

    /**
     * 函数标签: 设置 RecyclerView
     * 函数描述: 初始化设备列表，添加分割线设置
     * 参数描述: 空
     * 返回参数: 空
     */
    private fun setupRecyclerView() {
        if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 4733, arrayOf<Class<*>?>(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(),
                this,
                quickRedirect,
                false,
                4733,
                arrayOf<Class<*>?>(),
                Void.TYPE
            )
            return
        }

        // The adapter starts with an empty list. Rows appear only once showDevices replaces its
        // data.
        deviceAdapter = DeviceSettingAdapter(R.layout.bw, ArrayList())
        // The decoration's spacing is 16 dp, converted to pixels for this context before it is
        // passed on.
        findViewById<RecyclerView>(R.id.to).adapter = deviceAdapter
        //添加划分割线
        findViewById<RecyclerView>(R.id.to).addItemDecoration(
            SpacingItemDecoration(
                this,
                LinearLayoutManager.VERTICAL,
                UIUtils.dp2px(this, 16.0f)
            )
        )


    }

    /**
     * Unregisters the load status that initViews added, matching it by class.
     */
    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 4734, arrayOf<Class<*>?>(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(),
                this,
                quickRedirect,
                false,
                4734,
                arrayOf<Class<*>?>(),
                Void.TYPE
            )
            return
        }

        // The base teardown runs before the load status is removed.
        super.onDestroy()
        val loadManager: ILoad? = load
        if (loadManager != null) {
            loadManager.removeLoadStatus(
                DeviceLoadStatus::class.java
            )
        }

    }

    /**
     * Shows the loaded devices in the list.
     */
    override fun showDevices(devices: List<Model_User.UserDevice>) {
        if (PatchProxy.isSupport(
                arrayOf<Any?>(devices),
                this,
                quickRedirect,
                false,
                4735,
                arrayOf<Class<*>?>(MutableList::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(devices),
                this,
                quickRedirect,
                false,
                4735,
                arrayOf<Class<*>?>(MutableList::class.java),
                Void.TYPE
            )
            return
        }

        // Replaces the whole adapter list. Positions stored in pendingPosition refer to this list,
        // so a reload while a management screen is open can make that index point at a different
        // device.
        deviceAdapter.replaceData(devices)

    }

    /**
     * Handles clicks on the three views wired in setupListeners.
     */
    override fun onClick(v: View) {
        if (PatchProxy.isSupport(arrayOf(v), this, quickRedirect, false, 4736,
                arrayOf<Class<*>?>(View::class.java), Void.TYPE)
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(v),
                this,
                quickRedirect,
                false,
                4736,
                arrayOf<Class<*>?>(View::class.java),
                Void.TYPE
            )
            return
        }

        // Reports the click to ClickAgent before it is handled.
        ClickAgent.onClick(v)
        // All three ids lead to the same action, so any of the buttons starts the add-device flow.
        // Clicks on any other id are ignored.
        when (v.id) {
            R.id.z3, R.id.kk, R.id.a3p -> startScan()
        }

    }

    /**
     * Handles results from the management screen (1010) and the scanner (1011).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.isSupport(
                arrayOf(requestCode, resultCode, data),
                this,
                quickRedirect,
                false,
                4737,
                arrayOf<Class<*>?>(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Intent::class.java
                ),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(requestCode, resultCode, data),
                this,
                quickRedirect,
                false,
                4737,
                arrayOf<Class<*>?>(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Intent::class.java
                ),
                Void.TYPE
            )
            return
        }

        // The base class sees every result first, including codes this screen does not handle.
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK triggers an update, and pendingPosition is cleared in every case
        // afterwards. Example: tapping row 2 sets pendingPosition to 2. An OK result carrying a
        // UserDevice then overwrites row 2 in place, and pendingPosition goes back to -1, so a
        // later result can't write into a stale row.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1010 -> {
                    // The safe cast gives null both when the extra is missing and when it is not a
                    // UserDevice.
                    val userDevice = data?.getSerializableExtra(
                        "extra_user_device"
                    ) as? Model_User.UserDevice

                    // The in-place update needs both a device and a recorded row. A result that
                    // arrives without a preceding row tap falls through to a full reload.
                    if (userDevice != null && pendingPosition != -1) {
                        deviceAdapter.setData(pendingPosition, userDevice)
                    } else {
                        // When the edited device can't be written back directly, the whole list is
                        // reloaded instead.
                        presenter.loadDevices()
                    }
                }

                // After a successful scan, the full list is reloaded so that the newly added
                // device appears.
                1011 -> presenter.loadDevices()
                else -> {
                }
            }
        }

        // clean pending position
        pendingPosition = -1
    }

    /**
     * Opens the management screen for the tapped device.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (PatchProxy.isSupport(
                arrayOf(adapter, view, position),
                this,
                quickRedirect,
                false,
                4738,
                arrayOf<Class<*>?>(
                    BaseQuickAdapter::class.java,
                    View::class.java,
                    Int::class.javaPrimitiveType
                ),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(adapter, view, position),
                this,
                quickRedirect,
                false,
                4738,
                arrayOf<Class<*>?>(
                    BaseQuickAdapter::class.java,
                    View::class.java,
                    Int::class.javaPrimitiveType
                ),
                Void.TYPE
            )
            return
        }

        // The row index is stored before launching, so that onActivityResult can put the returned
        // device back into the same row.
        pendingPosition = position
        // Passes the device object at that adapter position and request code 1010, which
        // onActivityResult handles.
        DeviceManageActivity.launch(
            this, deviceAdapter.data[position], true,
            1010, false
        )


    }

    /**
     * Shows the load manager's DeviceLoadStatus entry with the given message. If load is null,
     * nothing is shown.
     */
    override fun showRetryEmpty(msg: String) {
        if (PatchProxy.isSupport(
                arrayOf<String>(msg),
                this,
                quickRedirect,
                false,
                4739,
                arrayOf<Class<*>?>(String::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(msg),
                this,
                quickRedirect,
                false,
                4739,
                arrayOf<Class<*>?>(String::class.java),
                Void.TYPE
            )
            return
        }

        // showEntry selects the status by class, so it relies on initViews having registered a
        // DeviceLoadStatus.
        val loadManager: ILoad? = load
        if (loadManager != null) {
            loadManager.showEntry(
                DeviceLoadStatus::class.java,
                msg
            )
        }

    }

    /**
     * DeviceAddListener callback. It takes the same path as the buttons, so the canAddDevice limit
     * still applies.
     */
    override fun openScanQr() {
        if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 4740, arrayOf<Class<*>?>(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(),
                this,
                quickRedirect,
                false,
                4740,
                arrayOf<Class<*>?>(),
                Void.TYPE
            )
            return
        }

        startScan()
    }

    /**
     * Opens the QR scanner to add a device, but only if the presenter allows another one.
     */
    private fun startScan() {
        if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 4741, arrayOf<Class<*>?>(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(),
                this,
                quickRedirect,
                false,
                4741,
                arrayOf<Class<*>?>(),
                Void.TYPE
            )
            return
        }

        // When no further device may be added, a toast is shown and neither the log call nor the
        // scanner runs.
        if (!presenter.canAddDevice()) {
            showToast(getString(R.string.aq))
            return
        }
        // Calls logAddDevice with the current row count as text, so 3 listed devices gives "3".
        // This happens before the scanner opens, even if the scan is later cancelled.
        c_2.a(DeviceAddLog::class.java).logAddDevice(deviceAdapter.data.size.toString())
        // Request code 1011 returns to onActivityResult, which reloads the list on RESULT_OK.
        ScanDeviceQRActivity.open(this, 1011)
    }

    /**
     * Retry hook: reloads the device list through the presenter.
     */
    override fun onReload() {
        if (PatchProxy.isSupport(
                arrayOf(),
                this,
                quickRedirect,
                false,
                4742,
                arrayOf<Class<*>?>(),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(),
                this,
                quickRedirect,
                false,
                4742,
                arrayOf<Class<*>?>(),
                Void.TYPE
            )
            return
        }

        presenter.loadDevices()
    }

    /**
     * Supplies the page info used for tracking on this screen.
     */
    override fun getPageInfo(): PageInfo? {
        return if (PatchProxy.isSupport(
                arrayOf(),
                this,
                quickRedirect,
                false,
                4743,
                arrayOf<Class<*>?>(),
                PageInfo::class.java
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(), this, quickRedirect, false, 4743,
                arrayOf<Class<*>?>(), PageInfo::class.java
            ) as PageInfo
        } else {
            // Created lazily on the first call and cached in curPageInfo, so later calls return
            // the same object. A dispatched call neither reads nor sets the cache.
            if (curPageInfo == null) {
                curPageInfo = PageInfo.create("lamp_list")
            }
            return curPageInfo
        }
    }

    /**
     * Returns a fixed event name with no PatchProxy guard.
     */
    override fun enterEventName(): String {
        return "enter_lamp_list"
    }

    /**
     * Adds trace calls around the base onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(
                arrayOf(savedInstanceState),
                this,
                quickRedirect,
                false,
                4746,
                arrayOf<Class<*>?>(Bundle::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(savedInstanceState),
                this,
                quickRedirect,
                false,
                4746,
                arrayOf<Class<*>?>(Bundle::class.java),
                Void.TYPE
            )
            return
        }

        // The start marker (true) and the end marker (false) surround super.onCreate, so the
        // traced span covers only the base class's work.
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.DeviceListActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.DeviceListActivity", "onCreate", false)
    }

    /**
     * Wraps super.onResume in the same pair of start and end trace calls as onCreate.
     */
    override fun onResume() {
        if (PatchProxy.isSupport(arrayOf(), this, quickRedirect, false, 4747, arrayOf<Class<*>?>(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(),
                this,
                quickRedirect,
                false,
                4747,
                arrayOf<Class<*>?>(),
                Void.TYPE
            )
            return
        }

        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.DeviceListActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.devicesetting.activity.DeviceListActivity", "onResume", false)
    }

    /**
     * hasFocus is passed to the patch check as a byte, 1 or 0, while its declared type is
     * java.lang.Boolean.TYPE.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.isSupport(
                arrayOf<Any?>((if (hasFocus) 1 else 0).toByte()),
                this,
                quickRedirect,
                false,
                4748,
                arrayOf<Class<*>?>(java.lang.Boolean.TYPE),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>((if (hasFocus) 1 else 0).toByte()),
                this,
                quickRedirect,
                false,
                4748,
                arrayOf<Class<*>?>(java.lang.Boolean.TYPE),
                Void.TYPE
            )
            return
        }

        // A trace start marker is recorded before the base handler runs.
        ActivityAgent.onTrace(
            "com.welsato.parent.module.devicesetting.activity.DeviceListActivity",
            "onWindowFocusChanged", true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
