/*
 * Shows the settings screen for one group conversation, whose ID arrives as the "convId" intent
 * extra that start() sets and fetchData() and trackPageOpen() read back. fetchData() subscribes to
 * the view model's UI state and then hands it the ID. Each state goes through dispatchUiState(),
 * which either rebuilds the list of SettingsItem views or shows a toast and closes the screen. The
 * current items also receive onActivityResult and onDestroy from the activity. Every overridden
 * method, except getLayoutId, first asks PatchProxy and returns early, using its result where a
 * value is needed, when that call reports isSupported.
 */
package com.welsato.parent.module.im.ui.groupsetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.PageInfo
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.im.ui.track.ImTracker
import com.welsato.parent.module.im.ui.groupsetting.item.SettingsData
import com.welsato.parent.module.im.ui.groupsetting.item.SettingsItem
import com.welsato.parent.module.im.ui.groupsetting.item.SettingsItemFactory
import com.welsato.parent.module.im.ui.groupsetting.viewmodel.GroupSettingsViewModel
import com.welsato.parent.module.im.ui.helper.ChildListChange
import com.welsato.parent.module.im.ui.helper.ErrorChange
import com.welsato.parent.module.im.ui.helper.SettingsMessageState
import com.welsato.parent.module.im.ui.helper.SettingsUiState
import com.cyrerio.uikit.statusbar.QuickStatusBar
import kotlinx.android.synthetic.main.dali_im_activity_group_setting.*
import kotlinx.coroutines.flow.collect

class GroupChatSettingsActivity : BaseParentActivity() {
    companion object {
        /**
         * Shared by every PatchProxy.proxy call in this class; the calls differ only by their
         * argument arrays and numeric IDs.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Opens the settings screen for the conversation identified by convId. The extra key must
         * match the one read in fetchData() and trackPageOpen().
         */
        fun start(activity: Activity, convId: String) {
            if (PatchProxy.proxy(
                    arrayOf(activity, convId),
                    this,
                    changeQuickRedirect,
                    false,
                    22235
                ).isSupported
            ) {
                return
            }
            val intent = Intent(activity, GroupChatSettingsActivity::class.java)
            intent.putExtra("convId", convId)
            activity.startActivity(intent)
        }
    }

    /**
     * Holds the items built for the latest ChildListChange. It starts empty, so onActivityResult
     * and onDestroy do nothing until the first list arrives.
     */
    private var settingItems: List<SettingsItem> = mutableListOf()
    /**
     * The ViewModelProvider lazy is created here, but the instance is resolved only when viewModel
     * is first read.
     */
    private val viewModelLazy = viewModels<GroupSettingsViewModel>()

    val viewModel: GroupSettingsViewModel
        get() {
            val patchProxyResult = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                22248
            )
            // When the proxy handles the call, its result replaces the lazily created view model.
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as GroupSettingsViewModel
            }
            return viewModelLazy.value
        }

    override fun setImmerse() {
        // 添加沉侵式状态栏
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                22246
            ).isSupported
        ) {
            return
        }
        QuickStatusBar.quickWhiteStatusWithLightMode(this)
    }

    override fun fetchData() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                22245
            ).isSupported
        ) {
            return
        }
        super.fetchData()

        // A missing extra becomes an empty string, so the next check handles null and empty the
        // same way.
        val convId = intent.getStringExtra("convId") ?: ""
        if (TextUtils.isEmpty(convId)) {
            // Without a conversation ID there is nothing to load, so the screen closes before the
            // view model is touched.
            finish()
            return
        }
        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed,
        // and launchWhenCreated holds it back until the lifecycle reaches CREATED.
        lifecycleScope.launchWhenCreated {
            viewModel.uiState.collect {
                dispatchUiState(it.content)
            }
        }
        // The ID is passed only after the collector has been launched, so states the view model
        // emits for it have a subscriber.
        viewModel.setConversationId(convId)
    }

    override fun onStart() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                22244
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.im.ui.groupsetting.GroupChatSettingsActivity",
            "onStart",
            true
        )
        super.onStart()
        // Runs on every onStart, so returning from another screen records the page show again.
        trackPageOpen()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.im.ui.groupsetting.GroupChatSettingsActivity",
            "onStart",
            false
        )
    }

    private fun trackPageOpen() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                22250
            ).isSupported
        ) {
            return
        }
        val convId = intent.getStringExtra("convId") ?: ""
        ImTracker.trackGroupSettingPageShow(this, convId)
    }

    override fun getPageInfo(): PageInfo {
        val patchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            22247
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as PageInfo
        }
        // The PageInfo is created on the first call and cached through setCurPageInfo. The
        // non-null assertion below relies on that setter storing the value.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("im_group_infor"))
        }
        return getCurPageInfo()!!
    }

    private fun dispatchUiState(it: SettingsUiState) {
        if (PatchProxy.proxy(
                arrayOf(it),
                this,
                changeQuickRedirect,
                false,
                22240
            ).isSupported
        ) {
            return
        }

        // ChildListChange rebuilds the content. The other two states report a failure and finish,
        // with a fallback text when the message is null. Any other state is ignored.
        when (it) {
            is ChildListChange -> {
                // Old items are destroyed before being replaced, so none of their resources
                // outlive the list.
                settingItems.forEach {
                    it.onDestroy()
                }
                // The cast throws ClassCastException if data is not a SettingsData.
                settingItems = SettingsItemFactory.createSettingItems(
                    this,
                    it.data as SettingsData
                )
                // Clearing the container first keeps the new items' views from being added after
                // the old ones.
                ll_container.removeAllViews()
                settingItems.forEach {
                    it.onCreateView(ll_container)
                }
            }
            is SettingsMessageState -> {
                HToast.show(
                    it.message ?: NCAppContext.getAppContext()
                        .getString(R.string.dali_im_load_faild)
                )
                // A message state is treated as terminal: after the toast the screen closes.
                finish()
            }
            is ErrorChange -> {
                HToast.show(
                    it.error.message ?: NCAppContext.getAppContext()
                        .getString(R.string.dali_im_load_faild)
                )
                // The same as the message case, but the text comes from the error's message.
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(requestCode, resultCode, data),
                this,
                changeQuickRedirect,
                false,
                22254
            ).isSupported
        ) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Each item sees every result and must itself check whether the requestCode belongs to it.
        settingItems.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                22255
            ).isSupported
        ) {
            return
        }
        super.onDestroy()
        // Runs after super.onDestroy(). The list is not cleared, so items are destroyed exactly
        // once here unless a rebuild already replaced them.
        settingItems.forEach {
            it.onDestroy()
        }
    }

    override fun getNavigationBarTitle(): String {
        val patchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            22243
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // The title is read through the application context rather than the activity.
        return NCAppContext.getAppContext()
            .getString(R.string.dali_im_group_setting_title)
    }

    override fun getLayoutId(): Int {
        return R.layout.dali_im_activity_group_setting
    }

    override fun onCreate(bundle: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(bundle),
                this,
                changeQuickRedirect,
                false,
                22242
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.im.ui.groupsetting.GroupChatSettingsActivity",
            "onCreate",
            true
        )
        super.onCreate(bundle)
        ActivityAgent.onTrace(
            "com.welsato.parent.module.im.ui.groupsetting.GroupChatSettingsActivity",
            "onCreate",
            false
        )
    }

    override fun onResume() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                22251
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.im.ui.groupsetting.GroupChatSettingsActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.im.ui.groupsetting.GroupChatSettingsActivity",
            "onResume",
            false
        )
    }

    override fun onWindowFocusChanged(z: Boolean) {
        // The Boolean focus flag is packed as byte 1 or 0 in the proxy's argument array.
        if (PatchProxy.proxy(
                arrayOf<Any>(if (z) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                22249
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.im.ui.groupsetting.GroupChatSettingsActivity",
            "onWindowFocusChanged",
            true
        )
        // Unlike onStart, onCreate and onResume, no closing trace with false follows here.
        super.onWindowFocusChanged(z)
    }
}
