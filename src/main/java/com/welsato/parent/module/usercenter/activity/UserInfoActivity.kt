/*
 * Shows the signed-in user's profile (grade, nickname, avatar, identity, school, introduction,
 * gender) and lets the user edit each field. initData builds userInfo from the login service's
 * cached user data. initViews draws every row from that object and binds the row clicks. onClick
 * records which row was tapped, then either opens an in-page dialog or starts another screen.
 * Dialog edits change userInfo at once, keep the old value, and ask the presenter to save it. The
 * presenter's onSaveSucceeded or onSaveFailed then confirms the new value or restores the old one,
 * and leaving the page returns the edited userInfo as the activity result.
 */
package com.welsato.parent.module.usercenter.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.common.base.NCAppContext
import com.welsato.common.homework.model.user.convertToUserInfo
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.babycenter.api.IBabyService
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.util.GradeUtil
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.usercenter.presenter.UserInfoPresenter
import com.welsato.parent.module.usercenter.presenter.UserProfileHelper
import com.welsato.parent.module.usercenter.view.UserInfoView
import com.welsato.uikit.assemble.TitleValueLayout
import com.welsato.uikit.widget.listener.AntiShakeClickListener
import java.io.Serializable

/**
 * Acts as both the click listener for every profile row and the UserInfoView that the presenter
 * calls back with save results and fresh data.
 */
class UserInfoActivity : BaseMVPParentActivity<UserInfoView, UserInfoPresenter>(), View.OnClickListener,
    UserInfoView {

    /** 点击的View ID (用来获取记录的数据) */
    private var clickedViewId = -1

    /**
     * Must be assigned in initData before any show method or click handler reads it, or Kotlin
     * throws UninitializedPropertyAccessException; later it can be replaced whole by nickname
     * results or presenter refreshes.
     */
    lateinit var userInfo: Model_User.UserInfo
    /**
     * Computed once in initData and not recomputed when userInfo is replaced; while true, the
     * grade and school rows are hidden and the identity dialog will not open.
     */
    private var isAccountLocked = false
    /**
     * Built on first use and then reused, so option listeners are attached only once.
     */
    private var identityDialog: CustomerDialog? = null
    private var genderDialog: CustomerDialog? = null

    /**
     * Values saved just before an optimistic edit so onSaveFailed can restore them; 0 (or -1 for
     * grade) means no change is pending, and rollback runs only when the value differs from that
     * marker.
     */
    private var previousGender = 0
    private var previousUserType = 0
    var previousGrade = -1

    // 是否要拉取数据
    private var shouldFetchData = false
    // 是否从首页入口进来
    private var isFromHomePage = false

    override fun enterEventName(): String {
        return "profile_detail_enter"
    }

    override fun getLayoutId(): Int {
        return com.welsato.android.h.parent.R.layout.usercenter_activity_user_info
    }

    override fun onCreatePresenter(): UserInfoPresenter {
        return createUserPresenter()
    }

    /**
     * Only successful results that carry data are handled; canceled results and unknown request
     * codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && data != null) {
            when (requestCode) {
                REQUEST_CODE_UPDATE_NICKNAME -> {
                    // The extra must be present and hold a UserInfo, otherwise this non-null cast
                    // throws.
                    userInfo =
                        data.getSerializableExtra("extra_user_info") as Model_User.UserInfo
                    refreshAllViews()
                }

                REQUEST_CODE_UPDATE_AVATAR -> {
                    // The picker returns a local path rather than a URL; the presenter uploads it
                    // and later reports the stored icon through onAvatarUpdated.
                    val avatarPath = data.getStringExtra("extra_avatar_path")
                    presenter.updateAvatar(avatarPath)
                }
            }
        }
    }

    open fun createUserPresenter(): UserInfoPresenter {
        return UserInfoPresenter()
    }

    override fun initData() {
        super.initData()
        userInfo =
            ClaymoreServiceLoader.loadFirst(ILoginService::class.java).userData.convertToUserInfo()
        isAccountLocked = UserProfileHelper.isLocked(userInfo)
        // These keys must match the ones written by the Launcher start methods below.
        shouldFetchData = intent.getBooleanExtra("extra_fetch_data", false)
        isFromHomePage = intent.getBooleanExtra("extra_is_form_home_page", false)
    }

    override fun initViews() {
        super.initViews()
        setSlideable(false)
        val toolbar = toolbar
        // Routing the toolbar back arrow through onBackPressed ensures the edited userInfo is set
        // as the result on that path too.
        toolbar?.activateNavigationBack { onBackPressed() }
        refreshAllViews()
        bindClickListeners()
    }

    override fun fetchData() {
        // Whether a server refresh actually happens is decided by the presenter from this flag; a
        // refresh ends in onUserInfoUpdated.
        presenter.fetchUserInfo(shouldFetchData)
    }

    override fun getToolbarTitle(): String {
        return getString(com.welsato.android.h.parent.R.string.usercenter_userinfo_toolbar_text)
    }

    override fun onBackPressed() {
        // RESULT_OK and the current userInfo are returned even when nothing was edited, and
        // setResult must come before super, which finishes the activity.
        val data = Intent()
        data.putExtra("extra_user_info", userInfo as Serializable)
        setResult(Activity.RESULT_OK, data)
        super.onBackPressed()
    }

    override fun getPageInfo(): PageInfo? {
        // Created lazily on first request and then reused for later calls.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("user_profile")
        }
        return curPageInfo
    }

    override fun onClick(view: View) {
        // Stored before branching so that the later save callbacks know which field to confirm or
        // roll back; taps on the nickname, avatar, school and introduction rows overwrite it as
        // well.
        clickedViewId = view.id
        when (clickedViewId) {
            // 修改年级
            com.welsato.android.h.parent.R.id.layout_grade -> {
                val iBabyService = ClaymoreServiceLoader.loadFirst(
                    IBabyService::class.java
                )
                iBabyService.showGradeDialog(
                    this,
                    (userInfo).stuGrade,
                    ResUtils.text(com.welsato.android.h.parent.R.string.usercenter_grade)
                ) { grade, _ ->
                    if (-1 != grade) {
                        previousGrade = userInfo.stuGrade
                        userInfo.stuGrade = grade
                        presenter.updateGrade(grade)
                    }
                }
                // Logged on every tap, whether or not a grade ends up being chosen.
                trackClickEvent("grade")
            }
            // 设置昵称
            com.welsato.android.h.parent.R.id.layout_nickname -> {
                // The result comes back in onActivityResult under REQUEST_CODE_UPDATE_NICKNAME and
                // replaces userInfo as a whole.
                NicknameSettingActivity.start(this, userInfo, REQUEST_CODE_UPDATE_NICKNAME)
                trackClickEvent("name")
            }
            // 修改头像
            com.welsato.android.h.parent.R.id.layout_avatar -> {
                openAvatarSetting()
                trackClickEvent("photo")
            }
            // 选择身份
            com.welsato.android.h.parent.R.id.layout_identity -> {
                showIdentityDialog()
                trackClickEvent("identity")
            }
            // 学校
            com.welsato.android.h.parent.R.id.layout_school -> {
                openSchoolSelector()
                trackClickEvent("school")
            }
            // 个人介绍
            com.welsato.android.h.parent.R.id.layout_personal_introduction -> {
                // No trackClickEvent here; openIntroductionEditor logs its own event.
                openIntroductionEditor()
            }
            // 性别
            com.welsato.android.h.parent.R.id.layout_gender -> {
                showGenderDialog()
                trackClickEvent("gender")
            }
        }
    }

    // Restores the value that was changed by the last click when saving it failed
    override fun onSaveFailed(msg: String) {
        // Using the earlier example, a failed save of grade 5 restores 3, resets previousGrade to
        // -1 and redraws the row; failures after taps on other rows change nothing.
        when (clickedViewId) {
            com.welsato.android.h.parent.R.id.layout_grade -> {
                if (previousGrade != -1) {
                    userInfo.stuGrade = previousGrade
                    previousGrade = -1
                    showGrade()
                }
            }
            com.welsato.android.h.parent.R.id.layout_identity -> {
                if (previousUserType != 0) {
                    userInfo.userType = previousUserType
                    previousUserType = 0
                    showIdentity()
                }
            }
            com.welsato.android.h.parent.R.id.layout_gender -> {
                if (previousGender != 0) {
                    userInfo.gender = previousGender
                    previousGender = 0
                    showGender()
                }
            }
            else -> {
            }
        }
        // Cleared so that a late or repeated callback cannot act on an old tap.
        clickedViewId = -1
    }

    /**
     * Clears the pending old value, redraws the confirmed field and logs it. The identity row gets
     * its own toast text, and every other case, including clickedViewId -1, shows the generic
     * success toast.
     */
    override fun onSaveSucceeded() {
        var message = com.welsato.android.h.parent.R.string.usercenter_update_success
        when (clickedViewId) {
            com.welsato.android.h.parent.R.id.layout_identity -> {
                previousUserType = 0
                message = com.welsato.android.h.parent.R.string.usercenter_identity_update_success
                showIdentity()
                trackGradeEvent(userInfo, "status")
            }
            com.welsato.android.h.parent.R.id.layout_grade -> {
                previousGrade = -1
                showGrade()
                trackGradeEvent(userInfo, "grade")
            }
            com.welsato.android.h.parent.R.id.layout_gender -> {
                previousGender = 0
                showGender()
                trackGenderEvent(userInfo)
            }
        }
        showToast(message)
        clickedViewId = -1
    }

    /**
     * Called with the stored icon after the presenter uploads the picked avatar; clickedViewId is
     * left untouched.
     */
    override fun onAvatarUpdated(icon: String) {
        userInfo.icon = icon
        showAvatar()
        showToast(com.welsato.android.h.parent.R.string.usercenter_avatar_update_success)
    }

    /**
     * Replaces the whole object and redraws every row; isAccountLocked keeps the value it got in
     * initData.
     */
    override fun onUserInfoUpdated(userInfo: Model_User.UserInfo) {
        this.userInfo = userInfo
        refreshAllViews()
    }

    override fun onSchoolSelected(school: String, schoolId: Int) {
        // An empty name is ignored, so the current school stays; a schoolId of -1 is shown in the
        // custom-entry format by showSchool.
        if (school.isNotEmpty()) {
            userInfo.school = school
            userInfo.schoolId = schoolId
            showSchool()
            trackGradeEvent(userInfo, "school")
        }
    }

    override fun onIntroductionChanged(introduction: String) {
        // An empty or blank text is kept as is, and showIntroduction then shows the not-filled
        // placeholder.
        userInfo.introduction = introduction
        showIntroduction()
    }

    private fun bindClickListeners() {
        // The six text rows share one listener built with isGlobal = true, while the avatar row
        // gets its own instance without that flag; both forward clicks to onClick.
        this.clickListeners(
            AntiShakeClickListener(
                this,
                isGlobal = true),
            findViewById<View>(com.welsato.android.h.parent.R.id.layout_grade),
            findViewById<View>(com.welsato.android.h.parent.R.id.layout_nickname),
            findViewById<View>(com.welsato.android.h.parent.R.id.layout_identity),
            findViewById<View>(com.welsato.android.h.parent.R.id.layout_gender),
            findViewById<View>(com.welsato.android.h.parent.R.id.layout_school),
            findViewById<View>(com.welsato.android.h.parent.R.id.layout_personal_introduction)
        )

        this.clickListeners(
            AntiShakeClickListener(
                this),
            findViewById<View>(com.welsato.android.h.parent.R.id.layout_avatar)
        )
    }

    private fun showIdentityDialog() {
        // Locked accounts cannot change identity, so the dialog never opens for them.
        if (isAccountLocked) {
            return
        }

        if (null == identityDialog) {
            identityDialog = CustomerDialog(this)
                .contentView(com.welsato.android.h.parent.R.layout.usercenter_dialog_identity)
                .matchWidth()
                .cancelable(true)
                .listeners(
                    { onIdentityOptionSelected(it) },
                    com.welsato.android.h.parent.R.id.option_parent, com.welsato.android.h.parent.R.id.option_student
                )
        }
        identityDialog?.show()
    }

    private fun onIdentityOptionSelected(view: View) {
        // Parent is stored as 3 and student as 1. The request is sent only when the value actually
        // changes, so choosing the current identity sends nothing and no save callback follows,
        // but the dialog still closes.
        previousUserType = userInfo.userType
        when (view.id) {
            com.welsato.android.h.parent.R.id.option_parent -> userInfo.userType = 3
            com.welsato.android.h.parent.R.id.option_student -> userInfo.userType = 1
            else -> {
            }
        }

        if (previousUserType != userInfo.userType) {
            presenter.updateUserType(userInfo.userType)
        }
        identityDialog?.dismiss()
    }

    private fun showGenderDialog() {
        // Built once, like the identity dialog; unlike identity, gender can be changed on locked
        // accounts too.
        if (null == genderDialog) {
            genderDialog = CustomerDialog(this)
                .contentView(com.welsato.android.h.parent.R.layout.usercenter_dialog_gender)
                .matchWidth()
                .cancelable(true)
                .listeners(
                    { onGenderOptionSelected(it) },
                    com.welsato.android.h.parent.R.id.option_boy, com.welsato.android.h.parent.R.id.option_girl
                )
        }
        genderDialog?.show()
    }

    private fun onGenderOptionSelected(view: View) {
        // Boy is stored as 1 and girl as 2; the old value is kept for rollback, and a request is
        // sent only when the value changes.
        previousGender = userInfo.gender
        when (view.id) {
            com.welsato.android.h.parent.R.id.option_boy -> userInfo.gender = 1
            com.welsato.android.h.parent.R.id.option_girl -> userInfo.gender = 2
            else -> {
            }
        }

        if (previousGender != userInfo.gender) {
            presenter.updateGender(userInfo.gender)
        }
        genderDialog?.dismiss()
    }

    private fun openSchoolSelector() {
        // Opens the school selection page with its navigation bar hidden and an empty title.
        val paramsMap = HashMap<String, Any>()
        paramsMap["hide_navigation_bar"] = true

        ClaymoreServiceLoader.loadFirst(
            IFlutterService::class.java
        ).toHFlutterPage(this, "/select_school", "", paramsMap)
    }

    @SuppressLint("CheckResult")
    private fun openAvatarSetting() {
        // The literal 1002 equals REQUEST_CODE_UPDATE_AVATAR, which is what lets onActivityResult
        // pick up the chosen path.
        AvatarSettingActivity.start(this, 1002, userInfo)
    }

    private fun refreshAllViews() {
        // Redraws every row from userInfo, then applies the lock rule to the grade and school
        // rows.
        showGrade()
        showNickname()
        showAvatar()
        showIdentity()
        showSchool()
        showIntroduction()
        showGender()

        findViewById<View>(com.welsato.android.h.parent.R.id.layout_grade).setVisibility(if (!isAccountLocked) View.VISIBLE else View.GONE)
        findViewById<View>(com.welsato.android.h.parent.R.id.layout_school).setVisibility(if (isAccountLocked) View.GONE else View.VISIBLE)
        // The supplement warning is only ever hidden here, never shown again, so once hidden it
        // stays hidden for the life of the page.
        if (isProfileComplete) {
            findViewById<View>(com.welsato.android.h.parent.R.id.rfl_info_supplement_wran).setVisibility(View.GONE)
        }
    }

    private fun showIntroduction() {
        // The text is trimmed first, so an introduction that is only whitespace also shows the
        // not-filled placeholder.
        var introduction = userInfo.introduction.trim()
        if (introduction.isEmpty()){
            introduction = NCAppContext.getAppContext().getString(com.welsato.android.h.parent.R.string.usercenter_not_filled)
        }
        findViewById<TitleValueLayout>(com.welsato.android.h.parent.R.id.layout_personal_introduction).setValueHint(introduction)
    }

    private fun showSchool() {
        val schoolName = userInfo.school
        val schoolId = userInfo.schoolId
        // An empty name shows the hint. Otherwise the value margin is adjusted, and an id of -1
        // wraps the name in the custom format string.
        if (schoolName.isEmpty()) {
            findViewById<TitleValueLayout>(com.welsato.android.h.parent.R.id.layout_school).setValueHint(getString(com.welsato.android.h.parent.R.string.usercenter_school_hint))
        } else {
            findViewById<TitleValueLayout>(com.welsato.android.h.parent.R.id.layout_school).setValueMargin(1f, 5f)
            // a school id of -1 marks a school name entered by the user
            if (schoolId == -1) {
                findViewById<TitleValueLayout>(com.welsato.android.h.parent.R.id.layout_school).setValue(
                    getString(
                        com.welsato.android.h.parent.R.string.usercenter_school_custom_format,
                        schoolName
                    )
                )
            } else {
                findViewById<TitleValueLayout>(com.welsato.android.h.parent.R.id.layout_school).setValue(schoolName)
            }
        }
    }

    private fun showAvatar() {
        val avatar = userInfo.icon
        // An empty icon leaves whatever image the view already shows.
        if (avatar.isNotEmpty()) {
            findViewById<SimpleDraweeView>(com.welsato.android.h.parent.R.id.iv_avatar).setImageURI(avatar)
        }
    }

    private fun showNickname() {
        val nickName = userInfo.nickName
        // An empty nickname leaves the row's current value unchanged.
        if (nickName.isNotEmpty()) {
            findViewById<TitleValueLayout>(com.welsato.android.h.parent.R.id.layout_nickname).setValue(nickName)
        }
    }

    private fun showIdentity() {
        val layout = findViewById<TitleValueLayout>(com.welsato.android.h.parent.R.id.layout_identity)
        // 3 shows parent, 1 shows student and 2 shows other with its value style reset. Any other
        // value, 0 included, clears the value and shows the not-filled hint.
        when (userInfo.userType) {
            3 -> layout.setValue(getString(com.welsato.android.h.parent.R.string.usercenter_identity_parent))
            1 -> layout.setValue(getString(com.welsato.android.h.parent.R.string.usercenter_identity_student))
            2 -> {
                layout.setValueStyle(null, 0)
                layout.setValue(NCAppContext.getAppContext().getString(com.welsato.android.h.parent.R.string.usercenter_identity_other))
            }
            else -> {
                layout.setValue(null)
                layout.setValueHint(getString(com.welsato.android.h.parent.R.string.usercenter_not_filled))
            }
        }
    }

    private fun showGender() {
        // 1 shows boy and 2 shows girl; any other value clears the row and shows the gender hint.
        when (userInfo.gender) {
            1 -> findViewById<TitleValueLayout>(com.welsato.android.h.parent.R.id.layout_gender).setValue(NCAppContext.getAppContext().getString(com.welsato.android.h.parent.R.string.usercenter_gender_boy))
            2 -> findViewById<TitleValueLayout>(com.welsato.android.h.parent.R.id.layout_gender).setValue(NCAppContext.getAppContext().getString(com.welsato.android.h.parent.R.string.usercenter_gender_girl))
            else -> {
                findViewById<TitleValueLayout>(com.welsato.android.h.parent.R.id.layout_gender).setValue(null)
                findViewById<TitleValueLayout>(com.welsato.android.h.parent.R.id.layout_gender).setValueHint(NCAppContext.getAppContext().getString(com.welsato.android.h.parent.R.string.usercenter_gender_hint))
            }
        }
    }

    private fun showGrade() {
        val gradeName = GradeUtil.getGradeName(userInfo.stuGrade)
        // The check compares names, not numbers, so any grade whose name equals the name of grade
        // 0 is treated as unfilled.
        if (gradeName == (GradeUtil.getGradeName(0))) {
            findViewById<TitleValueLayout>(com.welsato.android.h.parent.R.id.layout_grade).setValue(null)
            findViewById<TitleValueLayout>(com.welsato.android.h.parent.R.id.layout_grade).setValueHint(getString(com.welsato.android.h.parent.R.string.usercenter_not_filled))
        } else {
            findViewById<TitleValueLayout>(com.welsato.android.h.parent.R.id.layout_grade).setValue(gradeName)
        }
    }

    /**
     * Requires an avatar, a nickname, a non-zero grade and a non-zero user type; school, gender
     * and introduction are not checked.
     */
    private val isProfileComplete: Boolean
        get() = userInfo.icon.isNotEmpty()
                && userInfo.nickName.isNotEmpty()
                && userInfo.stuGrade != 0
                && userInfo.userType != 0

    /**
     * Logs the user's status, grade and school together with the field that was changed.
     */
    private fun trackGradeEvent(user: Model_User.UserInfo, source: String) {
        // Only user type 3 counts as parent; 1, 2 and 0 are all reported as student.
        val status = if (user.userType == 3) "parent" else "student"
        val gradeName = GradeUtil.getGradeName(user.stuGrade)
        val event = Event.create("mycenter_grade")
        event.addParams("status", status)
        event.addParams("grade", gradeName)
        event.addParams("source", source)
        event.addParams("school_name", user.school)
        // Sent as text; custom schools report -1.
        event.addParams("school_id", user.schoolId.toString())
        EventLogger.log(this, event)
    }

    private fun trackClickEvent(tab: String) {
        val status = if (userInfo.userType == 3) "parent" else "student"
        // Logs the tapped row together with the same parent-or-student status rule used by the
        // other events.
        log("mycenter_click", this, "tab" to tab, "status" to status)
    }

    private fun openIntroductionEditor() {
        log("profile_self_intro_click", this)
        // The current introduction is passed nested under extra as profile, so the editor opens
        // with the existing text filled in.
        val paramsMap = hashMapOf<String, Any>(
            "extra" to hashMapOf("profile" to userInfo.introduction)
        )
        ClaymoreServiceLoader.loadFirst(IFlutterService::class.java).toHFlutterPage(this, "/add_profile", NCAppContext.getAppContext().getString(com.welsato.android.h.parent.R.string.usercenter_introduction_title), paramsMap)
    }

    private fun trackGenderEvent(user: Model_User.UserInfo) {
        val status = if (user.userType == 3) "parent" else "student"
        // Reads the gender from the activity's userInfo, which is the same object passed in at the
        // only call site; any value other than 1 or 2 is logged with the fallback label.
        val getGenderName = when (userInfo.gender) {
            1 -> "boy"
            2 -> "girl"
            else -> "未填写"
        }
        log("mycenter_gender", this,
            "status" to status,
            "gender" to getGenderName)
    }

    companion object Launcher {
        /**
         * Private, so only this class starts screens with these codes; the avatar start call uses
         * the matching literal 1002.
         */
        private const val REQUEST_CODE_UPDATE_NICKNAME = 1001
        private const val REQUEST_CODE_UPDATE_AVATAR = 1002

        @JvmStatic
        fun startFromFragment(
            fragment: Fragment,
            requestCode: Int,
            fetchData: Boolean,
            isFordHomePage: Boolean
        ) {
            // If the fragment has no context, for example when it is detached, nothing is started
            // and no result will ever arrive.
            val context = fragment.context
            context?.let {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("extra_fetch_data", fetchData)
                intent.putExtra("extra_is_form_home_page", isFordHomePage)
                fragment.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Uses startActivity, so the userInfo result set in onBackPressed is not delivered to the
         * caller.
         */
        fun start(activity: Activity, fetchData: Boolean, isFordHomePage: Boolean) {
            val intent = Intent(activity, UserInfoActivity::class.java)
            intent.putExtra("extra_fetch_data", fetchData)
            intent.putExtra("extra_is_form_home_page", isFordHomePage)
            activity.startActivity(intent)
        }
    }

}
