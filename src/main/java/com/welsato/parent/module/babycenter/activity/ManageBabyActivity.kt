/*
 * Shows a screen for renaming a baby and for removing or unfollowing it, driven by one
 * PB_Auth.DeviceUserInfo passed in by start under "extra_input_value". initData reads that record
 * and sets isSelfOwner; initViews reads both of them, so it depends on initData having run first.
 * The save menu item returns the trimmed nickname under the same extra key. The remove button
 * either opens RemoveBabyActivity or shows a confirm dialog that calls the presenter. Both removal
 * paths end in onDeleteResult, which finishes with "extra_remove_baby". Each method first asks
 * PatchProxy, and a supported proxy result replaces the method body.
 */
package com.welsato.parent.module.babycenter.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.PageInfo
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.android.h.parent.R
import kotlinx.android.synthetic.main.babycenter_activity_manage.*
import java.io.Serializable

/**
 * The activity is its own DeleteResultListener, so the presenter reports a finished removal back
 * through onDeleteResult.
 */
class ManageBabyActivity : BaseMVPParentActivity<DeleteResultListener, ManageBabyPresenter>(),
    View.OnClickListener, DeleteResultListener {
    /**
     * Starts as an empty record and is replaced in initData by the record from the launching
     * Intent.
     */
    var deviceInfo = PB_Auth.DeviceUserInfo()
    /**
     * True only when the signed-in user is the related user of relation type 2; it decides the
     * remove button's label and action.
     */
    private var isSelfOwner = false

    override fun onCreatePresenter(): ManageBabyPresenter {
        return newPresenter()
    }

    fun newPresenter(): ManageBabyPresenter {
        // When PatchProxy reports the call as supported, its result is returned instead of a new
        // presenter; the same check guards every method below.
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 9139)
        return if (proxy.isSupported)
            proxy.result as ManageBabyPresenter
        else
            ManageBabyPresenter()
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 9130).isSupported) {
            return
        }
        super.initData()
        // The launching Intent must carry this extra; if it is missing, the extra comes back null
        // and the cast to a non-null type throws.
        deviceInfo =
            intent.getSerializableExtra("extra_input_value") as PB_Auth.DeviceUserInfo
        // the related user of relation type 2; the signed-in user matching it may remove the baby
        val info = deviceInfo.relatedUserInfos.firstOrNull { it.relationType == 2 }
        val loginService = ILoginService::class.java.load()
        val currentUserId = loginService.getUserId(this)
        // ownerUserId stays null when no related user of type 2 exists or it has no userInfo. With
        // owner 42 and signed-in user 42, isSelfOwner becomes true.
        val ownerUserId : Long?;
        if (info?.userInfo != null) {
           ownerUserId = info.userInfo.userId
        }else{
           ownerUserId = null
        }
        isSelfOwner = currentUserId == ownerUserId
    }

    override fun initViews() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 9127).isSupported) {
            return
        }
        super.initViews()
        // A null nickname becomes "", so the length and emptiness checks below never see null.
        val nickName = deviceInfo.userInfo.nickName ?: ""
        val toolbar = toolbar
        toolbar?.apply {
            activateNavigationBack(this@ManageBabyActivity)
            val string = NCAppContext.getAppContext().getString(R.string.babycenter_title_manage)
            setToolbarTitle(string)
        }
        et_edit_input.setText(nickName)
        // The clear button starts hidden and is shown only when there is an initial nickname.
        if (nickName.isNotEmpty()) {
            et_edit_clear.visibility = View.VISIBLE
        }
        // Puts the caret after the last character; for "Mimi" the selection is 4.
        et_edit_input.setSelection(nickName.length)
        et_edit_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 9120).isSupported) return
                var imageView: ImageView
                // The clear button stays visible only while the field has focus and text; losing
                // focus hides it even when text remains.
                if (et_edit_input.isFocused) {
                    if (s?.isNotEmpty()==true) {
                        et_edit_clear.visibility = View.VISIBLE
                    } else {
                        imageView = et_edit_clear
                        imageView.visibility = View.GONE
                    }
                } else {
                    imageView = et_edit_clear
                    imageView.visibility = View.GONE
                }
                // the nickname is capped at 8 characters
                if (s!=null ) {
                    // Pasting "abcdefghi" sets "abcdefgh". That setText fires this watcher again
                    // with length 8, so the trimming stops after one pass.
                    if (s.length > 8) {
                        et_edit_input.setText(s.subSequence(0, 8))
                        // setText resets the caret, so it is moved back to the end of the trimmed
                        // text.
                        et_edit_input.setSelection(et_edit_input.text.length)
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(s, start, before, count), this, changeQuickRedirect, false, 9119).isSupported) return
                // This shows the button whether or not the field has focus; afterTextChanged runs
                // later and can hide it again when the field is unfocused.
                if (s?.isNotEmpty()==true) {
                    et_edit_clear.visibility = View.VISIBLE
                } else {
                    et_edit_clear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        // Owners get the remove label, and everyone else gets the unfollow label; onClick branches
        // on the same flag.
        if (isSelfOwner) {
            fb_remove_baby.setText(R.string.babycenter_remove_baby)
        } else {
            fb_remove_baby.setText(R.string.basebiz_unfocus_baby)
        }
        if (nickName.isNotEmpty()) {
            et_edit_input.setSelection(nickName.length)
        }
        // Both the remove button and the clear button route their clicks to onClick through one
        // AntiShakeClickListener.
        val listener = AntiShakeClickListener(this, isGlobal = true)
        clickListeners(listener, fb_remove_baby, et_edit_clear)
    }


    override fun initMenu() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 9134).isSupported) {
            return
        }
        super.initMenu()
        toolbar?.run {
            val string = NCAppContext.getAppContext().getString(R.string.babycenter_menu_save)
            // Item id 1 is the id that onOptionsItemSelected matches to save the nickname.
            addMenuItem(1, string)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any>(item), this, changeQuickRedirect, false, 9131)
        if (proxy.isSupported) {
            return (proxy.result as Boolean)
        }
        when (item.itemId) {
            // The text is trimmed first, so "  Mimi " is saved as "Mimi", and input of only spaces
            // becomes "" and is rejected.
            1 ->
                submitNickname(et_edit_input.text.toString().trim())
        }
        // The superclass still receives the item, even after a save has started finishing the
        // activity.
        return super.onOptionsItemSelected(item)
    }

    private fun submitNickname(nickname: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(nickname), this, changeQuickRedirect, false, 9143).isSupported) {
            return
        }
        // An invalid nickname leaves the activity open; the toast shown by isValidNickname is the
        // only feedback.
        if (isValidNickname(nickname)) {
            val intent = Intent()
            intent.putExtra("extra_input_value", nickname)
            // Only a non-empty nickname reaches here.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun isValidNickname(nickname: String): Boolean {
        val proxy =
            PatchProxy.proxy(arrayOf<Any>(nickname), this, changeQuickRedirect, false, 9126)
        if (proxy.isSupported) {
            return (proxy.result as Boolean)
        }
        // Emptiness is the only rule checked here; the 8-character cap is enforced while typing by
        // the text watcher.
        return when {
            nickname.isEmpty() -> {
                showToast(R.string.babycenter_msg_input_empty)
                false
            }
            else -> true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (PatchProxy.proxy(
                arrayOf(
                    requestCode,
                    resultCode,
                    intent
                ), this, changeQuickRedirect, false, 9140
            ).isSupported
        ) {
            return
        }
        super.onActivityResult(requestCode, resultCode, intent)
        // 10001 is the request code onClick uses to launch RemoveBabyActivity, so a successful
        // return is handled as a completed removal.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            onDeleteResult(true)
        }
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf<View>(v), this, changeQuickRedirect, false, 9128).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        when (v.id) {
            // The owner goes to RemoveBabyActivity with the baby's nickname and user ID; any other
            // user gets the unfollow confirmation instead.
            R.id.fb_remove_baby -> when (isSelfOwner) {
                true -> RemoveBabyActivity.startForResult(
                    this,
                    10001,
                    deviceInfo.userInfo.nickName,
                    deviceInfo.userInfo.userId
                )
                else -> showConfirmRemoveDialog()
            }
            // Clearing the text fires both watchers with empty text, which hides the clear button
            // again.
            R.id.et_edit_clear -> et_edit_input.setText(null as CharSequence?)
        }
    }

    private fun showConfirmRemoveDialog() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 9132).isSupported) {
            return
        }
        // The left button only closes the dialog. The right button asks the presenter to unfollow,
        // passing the baby's user ID and null as the third argument; the outcome arrives in
        // onDeleteResult.
        HAlert.show(this) {
            if (PatchProxy.proxy(arrayOf<Any>(this), this, changeQuickRedirect, false, 9122).isSupported) return@show
            titleId = R.string.babycenter_manage_guide_title
            messageId = R.string.babycenter_unfocus_guide_msg
            buttonLeftId = R.string.babycenter_continue_focus
            buttonRightId = R.string.babycenter_unfocus
            actionRight {
                if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 9121).isSupported) return@actionRight
                this@ManageBabyActivity.presenter.removeBaby(ManageBabyPresenter.REMOVE_UNFOCUS, deviceInfo.userInfo.userId, null)
            }
        }
    }

    override fun onDeleteResult(result: Boolean) {
        if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 9142).isSupported) {
            return
        }
        // A false result is ignored, and the user stays on this screen.
        if (result) {
            val intent = Intent()
            // This key differs from the nickname key, so the caller can tell a removal from a
            // rename in the returned Intent.
            intent.putExtra("extra_remove_baby", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun getPageInfo(): PageInfo? {
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 9129)
        if (proxy.isSupported) {
            return (proxy.result as PageInfo)
        }
        // The PageInfo is built on the first call and cached in curPageInfo, so later calls return
        // the same object.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("baby_name_management").apply {
                extras.put("source", "baby_name_management")
            }
        }
        return curPageInfo
    }

    override fun getLayoutId(): Int {
        return R.layout.babycenter_activity_manage
    }

    companion object Starter {
        /**
         * Companion-level field read by every PatchProxy check in this class; while it stays null,
         * each method runs its own body.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun start(activity: Activity, requestCode: Int, deviceInfo: PB_Auth.DeviceUserInfo) {
            if (PatchProxy.proxy(arrayOf<Any>(activity, requestCode, deviceInfo), this, changeQuickRedirect, false, 9118).isSupported) {
                return
            }
            val intent = Intent()
            intent.setClass(activity, ManageBabyActivity::class.java)
            // The cast selects the Serializable overload of putExtra, which matches the
            // getSerializableExtra call in initData.
            intent.putExtra("extra_input_value", deviceInfo as Serializable)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 9124).isSupported) return
        // These trace calls bracket the superclass call, marking its start and its end.
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.ManageBabyActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.ManageBabyActivity", "onCreate", false)
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9136).isSupported) return
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.ManageBabyActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.ManageBabyActivity", "onResume", false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 9125).isSupported) return
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.ManageBabyActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.ManageBabyActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(hasFocus), this, changeQuickRedirect, false, 9133).isSupported) return
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.ManageBabyActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
