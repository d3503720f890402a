/*
 * Lets the user edit a nickname on a screen started for a result. A caller passes a serialized
 * UserInfo through start, initData reads it back, and initViews fills the edit box with its
 * current nickname. The toolbar save item checks the text, writes it into that same UserInfo and
 * hands it to the presenter. returnResult sends the edited object back with RESULT_OK and closes
 * the screen. userInfo is lateinit, so initData must set it before initViews or a save reads it.
 */
package com.welsato.parent.module.usercenter.activity

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bytedance.e.a.c_2
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.MaxLengthFilter
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.applog.AppLogService
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.usercenter.contract.NicknameSettingView
import com.welsato.parent.module.usercenter.presenter.NicknameSettingPresenter

class NicknameSettingActivity : BaseMVPParentActivity<NicknameSettingView, NicknameSettingPresenter>(), NicknameSettingView {
    /**
     * The one UserInfo shared by the whole screen; it is edited in place on save and returned as
     * the result.
     */
    private lateinit var userInfo: Model_User.UserInfo

    override fun onCreatePresenter(): NicknameSettingPresenter = NicknameSettingPresenter()

    companion object {
        // Used both for the incoming extra and the result extra, so the caller reads the edited
        // object under the key it sent.
        private const val EXTRA_USER_INFO = "extra_user_info"
        private const val MENU_ID_SAVE = 1

        @JvmStatic
        fun start(activity: Activity, userInfo: Model_User.UserInfo, requestCode: Int) {
            val intent = Intent()
            intent.setClass(activity, NicknameSettingActivity::class.java)
            intent.putExtra(EXTRA_USER_INFO, userInfo)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun initData() {
        super.initData()

        // The cast throws if the extra is missing or of another type, so callers should open this
        // screen through start.
        userInfo = intent.getSerializableExtra(EXTRA_USER_INFO) as Model_User.UserInfo
    }

    override fun initViews() {
        super.initViews()

        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })



        findViewById<EditText>(R.id.et_nickname).setText(userInfo.nickName, TextView.BufferType.EDITABLE)
        // Assigning the array replaces any filters set in the layout with this one 16-length
        // limit.
        findViewById<EditText>(R.id.et_nickname).filters = arrayOf(MaxLengthFilter(16))
        // Puts the cursor after the last character, e.g. at index 5 for a five-character nickname;
        // skipped when the nickname is empty.
        if (userInfo.nickName.isNotEmpty()) findViewById<EditText>(R.id.et_nickname).setSelection(userInfo.nickName.length)
    }

    override fun getToolbarTitle(): String {
        return ResUtils.string(R.string.usercenter_personal_nickname)
    }

    override fun initMenu() {
        super.initMenu()
        toolbar?.addMenuItem(MENU_ID_SAVE, NCAppContext.getAppContext().getString(R.string.usercenter_save))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The save item's event is still passed on to super.
        if (item.itemId == MENU_ID_SAVE) submitNickname()
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutId(): Int {
        return R.layout.usercenter_activity_nickname_setting
    }

    override fun returnResult() {
        val intent = Intent()
        intent.putExtra(EXTRA_USER_INFO, userInfo)
        // The result is set before finish so the caller receives it with the returned UserInfo.
        setResult(Activity.RESULT_OK, intent)
        showToast(R.string.usercenter_nickname_saved)
        c_2.a(AppLogService::class.java).notifyUserInfoChanged()
        finish()
    }

    /**
     * 提交昵称设置
     */
    private fun submitNickname() {
        val nickName = findViewById<EditText>(R.id.et_nickname).text.toString()
        // The empty check runs first so an empty entry gets its own message rather than the
        // invalid one.
        if (nickName.isEmpty()) {
            showToast(R.string.usercenter_nickname_empty)
            return
        }
        if (!presenter.isNicknameValid(nickName)) {
            showToast(R.string.usercenter_nickname_invalid)
            return
        }
        // The shared object is changed before the presenter call, so it already holds the new name
        // whatever the update's outcome.
        userInfo.nickName = nickName
        presenter.updateNickname(userInfo)
    }
}
