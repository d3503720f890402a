/*
 * Lets the user rename a group conversation identified by the "convId" intent extra and sends the
 * new name back to the caller. start launches the screen for a result. fetchData then looks the
 * conversation up through ConversationManager, keeps its current name in originalName and
 * pre-fills the edit field. The save menu item passes the field text to rename, which validates
 * it, shows a loading alert and hands the name and a callback to h(convId).a; the success callback
 * returns RESULT_OK with a "newName" extra and closes, while the error callback only dismisses the
 * alert and shows a toast. Every method first asks PatchProxy and skips its body when that call
 * reports isSupported.
 */
package com.welsato.parent.module.im.ui.groupsetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.im.core.client.a.b_2
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.h
import com.bytedance.im.core.model.q
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.utils.ToastUtils2
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.im.core.ConversationManager
import com.cyrerio.uikit.statusbar.QuickStatusBar
import kotlinx.android.synthetic.main.dali_im_activity_rename_group_chat.*

class RenameGroupChatActivity : BaseParentActivity() {
    // Filled in fetchData, and rename rejects any trimmed input equal to it; stays empty when
    // fetchData found no conversation.
    private var originalName: String = ""
    // Kept in a field so both callbacks and onDestroy can dismiss the same dialog; null until a
    // name passes rename's checks.
    var loadingAlert: AlertRequest? = null

    override fun initViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22267).isSupported) {
            return
        }

        super.initViews()

        // Adds the save item, whose id is what the click listener below matches on.
        getNavigationBar()?.addMenuItem(
            R.id.dali_im_menu_save,
            NCAppContext.getAppContext().getString(R.string.dali_im_save)
        )
        // Menu ids other than the save item fall through the when and do nothing.
        getNavigationBar()?.setMenuItemClickListener menuItemClickListener@{
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 22257).isSupported) {
                return@menuItemClickListener
            }
            when (it) {
                R.id.dali_im_menu_save -> {
                    // Passes the raw text; trimming and all checks happen inside rename.
                    rename(et_group_name.text.toString())
                }
            }
        }
        iv_clear.setOnClickListener {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 22258).isSupported) {
                return@setOnClickListener
            }

            ClickAgent.onClick(it);

            // Clears only the field; originalName is untouched, so saving right after clearing
            // fails the empty check.
            et_group_name.setText("")
        }
    }

    override fun fetchData() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22268).isSupported) {
            return
        }
        super.fetchData()
        // Same extra key that start writes.
        val convId = intent.getStringExtra("convId")
        val conversation = ConversationManager.getConversation(convId)
        // A missing conversation ends the screen before the field is filled, so save is never
        // reachable for it.
        if (conversation == null) {
            ToastUtils2.showToastById(this@RenameGroupChatActivity, R.string.dali_im_conv_not_existed)
            finish()
            return
        }
        originalName = conversation.coreInfo.getName()
        et_group_name.setText(originalName)
        // Places the cursor after the last character, e.g. at index 6 for "Family".
        et_group_name.setSelection(et_group_name.text.length)
    }

    private fun rename(newName: String) {
        if (PatchProxy.proxy(arrayOf(newName), this, changeQuickRedirect, false, 22266).isSupported) {
            return
        }

        // Example: "  Family  " becomes "Family", while "   " becomes empty and is rejected below.
        val name = newName.trim()
        if (name.isEmpty()) {
            HToast.show(R.string.dali_im_group_name_is_empty)
            return
        }
        // Compared after trimming, so saving "Family " over an original "Family" counts as
        // unchanged and sends nothing.
        if (name == originalName) {
            HToast.show(R.string.dali_im_name_is_not_change)
            return
        }

        // Loading dialog shown while the rename request is pending
        loadingAlert = HAlert.show(this) {
            if (PatchProxy.proxy(arrayOf<Any?>(this), this, changeQuickRedirect, false, 22259).isSupported) {
                return@show
            }

            this.theme = R.style.common_alert_dialog
            this.customLayoutId = R.layout.basebiz_dialog_loading
        }

        // convId is read from the intent again rather than kept in a field.
        val convId = intent.getStringExtra("convId")
        // The anonymous b_2<Conversation> has two a overloads, one taking a Conversation and one
        // taking q; which one runs decides whether the screen closes or stays open.
        h(convId).a(name, object : b_2<Conversation> {
            override fun a(conversation: Conversation) {
                if (PatchProxy.proxy(arrayOf(conversation), this, changeQuickRedirect, false, 22261).isSupported) {
                    return
                }
                // Shows the trimmed name in the field before the screen closes.
                et_group_name.setText(name)
                loadingAlert?.dismiss()
                ToastUtils2.showToast(
                    this@RenameGroupChatActivity,
                    NCAppContext.getAppContext().getString(R.string.dali_im_group_rename_sucs)
                )
                // The caller of start gets the trimmed name under "newName" in onActivityResult,
                // together with RESULT_OK.
                val intent = Intent()
                intent.putExtra("newName", name)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun a(error: q) {
                if (PatchProxy.proxy(arrayOf(error), this, changeQuickRedirect, false, 22260).isSupported) {
                    return
                }
                // The screen stays open with the user's text, so a new save shows a new loading
                // alert and starts a new attempt.
                loadingAlert?.dismiss()
                ToastUtils2.showToast(
                    this@RenameGroupChatActivity,
                    NCAppContext.getAppContext().getString(R.string.dali_im_group_rename_faild)
                )
            }

        })
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22274).isSupported) {
            return
        }
        super.onDestroy()
        // Dismisses a loading alert that is still showing when the screen is destroyed before
        // either callback has run.
        loadingAlert?.dismiss()
    }

    override fun setImmerse() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22269).isSupported) {
            return
        }

        QuickStatusBar.quickWhiteStatusWithLightMode(this)
        QuickStatusBar.quickImmersionNavigationBar(this)
    }

    override fun getNavigationBarTitle(): String {
        // When a patch handles this call, its result is cast to String and returned in place of
        // the resource title.
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22264)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return NCAppContext.getAppContext().getString(R.string.dali_im_group_rename)
    }

    override fun getLayoutId(): Int {
        return R.layout.dali_im_activity_rename_group_chat
    }

    companion object Starter {
        /**
         * Instance methods resolve changeQuickRedirect to this companion field, so all their
         * PatchProxy checks share it.
         */
        private var changeQuickRedirect: ChangeQuickRedirect? = null
        fun start(activity: Activity, requestCode: Int, convId: String) {
            if (PatchProxy.proxy(arrayOf<Any?>(activity, requestCode, convId), this, changeQuickRedirect, false, 22256).isSupported) {
                return
            }
            val intent = Intent(activity, RenameGroupChatActivity::class.java)
            intent.putExtra("convId", convId)
            // startActivityForResult lets the caller match the "newName" result by the requestCode
            // it passed.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 22263).isSupported) {
            return
        }
        // The trace calls bracket super.onCreate, with true before it and false after it.
        ActivityAgent.onTrace("com.welsato.parent.module.im.ui.groupsetting.RenameGroupChatActivity", "onCreate", true);
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.im.ui.groupsetting.RenameGroupChatActivity", "onCreate", false);
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22272).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.im.ui.groupsetting.RenameGroupChatActivity", "onResume", true);
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.im.ui.groupsetting.RenameGroupChatActivity", "onResume", false);
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 22265).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.im.ui.groupsetting.RenameGroupChatActivity", "onStart", true);
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.im.ui.groupsetting.RenameGroupChatActivity", "onStart", false);
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(arrayOf(hasFocus), this, changeQuickRedirect, false, 22270).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.im.ui.groupsetting.RenameGroupChatActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus)
    }
}
