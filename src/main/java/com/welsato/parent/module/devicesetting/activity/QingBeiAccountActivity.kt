/*
 * Shows a linked third-party account's nickname and masked phone number and lets the user switch
 * or unbind it. start packs the account info and user id into intent extras, and initData reads
 * them back. initViews reads the lateinit field, so initData has to have run first. Each button
 * records a page click and then opens a confirm dialog. Confirming unbind asks the presenter to
 * unlink, while confirming switch opens the bind screen from the baby service.
 */
package com.welsato.parent.module.devicesetting.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.welsato.android.h.parent.R
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.babycenter.api.IBabyService
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.devicesetting.presenter.ThirdAccountPresenter
import com.welsato.parent.module.devicesetting.view.LoadView
import kotlinx.android.synthetic.main.devicesetting_activity_qingbei_account.*
import java.io.Serializable

class QingBeiAccountActivity : BaseMVPParentActivity<LoadView, ThirdAccountPresenter>(), View.OnClickListener, LoadView {

    /**
     * Set only in initData from the intent extra; as it is lateinit, reading it before then
     * throws.
     */
    lateinit var qingbeiAccountInfo: Model_User.QingbeiAccountInfo

    private var userId: Long = 0

    companion object {

        /**
         * Opens this screen for a result under the caller's request code. The caller then gets
         * RESULT_OK after a successful unbind, or after a bind screen reports RESULT_OK back here.
         */
        fun start(activity: Activity,
                  userId: Long,
                  accountInfo: Model_User.QingbeiAccountInfo,
                  requestCode: Int) {
            val intent =
                Intent(activity, QingBeiAccountActivity::class.java)
            // Cast to Serializable so that initData can read it back with getSerializableExtra
            // under the same key.
            intent.putExtra("extra_qingbei_account_info", accountInfo as Serializable)
            intent.putExtra("extra_user_id", userId)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreatePresenter(): ThirdAccountPresenter = ThirdAccountPresenter()

    override fun getNavigationBarTitle(): String {
        return ResUtils.string(R.string.devicesetting_title_qingbei_account)
    }

    override fun initData() {
        super.initData()
        intent.run {
            // The cast throws if the extra is missing or of another type, so this screen must be
            // opened through start.
            qingbeiAccountInfo =
                    getSerializableExtra("extra_qingbei_account_info") as Model_User.QingbeiAccountInfo
            // Falls back to 0 when the extra is absent.
            userId = getLongExtra("extra_user_id", 0)
        }
    }

    override fun initViews() {
        super.initViews()

        toolbar?.apply {
            activateNavigationBack(object : CommonToolbar.OnClickListener {
                override fun onClick(v: View?) {
                    onBackPressed()
                }
            })
        }

        // A blank nickname or phone number leaves that row's default value in place instead of
        // showing empty text.
        qingbeiAccountInfo.nickName.takeIf { it.isNotBlank() }?.let {
            layout_account_nickname.setValue(it)
        }

        qingbeiAccountInfo.maskedPhoneNumber.takeIf { it.isNotBlank() }?.let {
            layout_account_phone_number.setValue(it)
        }

        bindClickListeners()
    }

    private fun bindClickListeners() {
        clickListeners(this, R.id.fb_switch_account, R.id.fb_unbind)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fb_switch_account -> {
                // The button's visible label and the account link id are tracked before the dialog
                // opens, so the click is counted whether or not it is confirmed.
                presenter.trackPageClick(
                    fb_switch_account.text.toString(),
                    qingbeiAccountInfo.accountLinkId.toString()
                )
                popupActionDialog(false)
            }
            R.id.fb_unbind -> {
                presenter.trackPageClick(
                    fb_unbind.text.toString(),
                    qingbeiAccountInfo.accountLinkId.toString()
                )

                popupActionDialog(true)
            }
        }
    }

    /**
     * One dialog serves both actions. For example, true picks the unbind title, unbind message and
     * unbind confirm label, and false picks the three switch strings.
     */
    private fun popupActionDialog(isUnbind: Boolean) {
        val titleSrcId = if (isUnbind) {
            R.string.devicesetting_dialog_title_unbind_qingbei_account
        } else {
            R.string.devicesetting_dialog_title_switch_qingbei_account
        }

        val contentSrcId = if (isUnbind) {
            R.string.devicesetting_dialog_content_unbind_qingbei_account
        } else {
            R.string.devicesetting_dialog_content_switch_qingbei_account
        }

        val buttonSrcId = if (isUnbind) {
            R.string.devicesetting_dialog_unbind_confirm
        } else {
            R.string.devicesetting_dialog_switch_confirm
        }

        HAlert.show(this) {
            titleId = titleSrcId
            messageId = contentSrcId
            buttonRightId = buttonSrcId

            // Only the right button's action is set, so the popup click and the follow-up run only
            // when that button is tapped.
            actionRight {
                if (isUnbind) {
                    //触发解绑流程
                    presenter.trackPopupClick(
                        getString(
                            R.string.devicesetting_dialog_unbind_confirm
                        ), qingbeiAccountInfo.accountLinkId.toString()
                    )
                    // Unlinks by user id and account link id. onLoadStart and onLoadEnd below show
                    // the success and failure toasts.
                    presenter.unlinkThirdAccount(
                        userId,
                        qingbeiAccountInfo.accountLinkId
                    )
                } else {
                    //触发切换流程
                    presenter.trackPopupClick(
                        getString(
                            R.string.devicesetting_dialog_switch_confirm
                        ), qingbeiAccountInfo.accountLinkId.toString()
                    )
                    // If the opened screen reports RESULT_OK back to this activity,
                    // onActivityResult closes this one too.
                    load(IBabyService::class.java).openBindQingBeiActivity(
                        this@QingBeiAccountActivity,
                        userId,
                        "value_page_manage",
                        null
                    )
                }

            }
        }
    }

    override fun getPageInfo(): PageInfo {
        // Created on the first call and cached in curPageInfo, so later calls return the same
        // instance.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("ev_account")
        }

        return curPageInfo!!
    }


    override fun getLayoutId(): Int {
        return R.layout.devicesetting_activity_qingbei_account
    }

    /**
     * Treated as unbind failure: it shows the failure toast and keeps the screen open.
     */
    override fun onLoadEnd() {
        HToast.show(R.string.devicesetting_unbind_failed)
    }

    /**
     * Treated as unbind success: it shows the success toast, returns RESULT_OK to the caller of
     * start and closes the screen.
     */
    override fun onLoadStart() {
        HToast.show(R.string.devicesetting_unbind_success)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK, whatever the request code, is passed on to this screen's caller and
        // closes it; other results leave the screen open.
        if (Activity.RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

}
