/*
 * Collects a child's profile (nickname, avatar, birthday, grade, school, gender and the parent's
 * relationship) and then binds a device to it. initData builds a single userInfo, either from a
 * passed-in existing profile or from draft values saved in BabyCenterPs, and initViews shows it.
 * Each picker or child screen writes its result back into userInfo and, for most fields, into
 * BabyCenterPs. Results arrive through dialog callbacks, onActivityResult request codes 10001,
 * 10002 and 10010, and a "SelectSchoolEvent" listener that is registered in onCreate and removed
 * in onDestroy. The finish button checks that every field is set, then either calls
 * presenter.bindDevice or hands the profile to BindQingBeiAccountActivity. The presenter reports
 * back through setLoading, onAvatarUpdated and onBindFinished.
 */
package com.welsato.parent.module.babycenter.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import com.welsato.android.h.parent.R
import com.welsato.android.h.parent.module.usercenter.api.IUserCenterService
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.utils.NumberParser
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.babycenter.BabyCenterHelper
import com.welsato.parent.module.babycenter.BabyServiceDelegate
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.basebiz.store.sp.LoginSp
import com.welsato.parent.module.basebiz.util.GradeUtil
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.uikit.module.toast.HToast
import kotlinx.android.synthetic.main.babycenter_activity_create_baby.*
import java.io.File
import java.text.SimpleDateFormat

/**
 * Besides being the screen, the activity is the CreateBabyView the presenter calls back and the
 * single click listener for its rows.
 */
class CreateBabyActivity : BaseMVPParentActivity<CreateBabyView, CreateBabyActivityPresenter>(), View.OnClickListener, CreateBabyView {
    companion object {
        /**
         * The caller's extras are copied as they are, so they must include token, csrf_token,
         * device_type and login_scheme. initData dereferences these with !! and throws
         * NullPointerException if any is missing.
         */
        fun launch(activity: Activity, extras: Bundle, requestCode: Int) {
            val intent = Intent(activity, CreateBabyActivity::class.java)
            intent.putExtras(extras)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The device fields keep these defaults only when their extras are absent. deviceType is
     * always overwritten by the required "device_type" extra.
     */
    private var deviceId: Long = 0
    private var deviceCode = ""
    var deviceType = "antman_bsp"
    /**
     * This decides whether a back press asks for confirmation before cancelling the bind.
     */
    private var fromScanPage = false
    private var token = ""
    private var csrfToken = ""
    /**
     * A non-empty value sends the finish button through the account-binding screen instead of a
     * direct presenter bind.
     */
    private var loginScheme = ""

    @JvmField
    var userInfo: Model_User.UserInfo = Model_User.UserInfo()
    /**
     * The relationship is kept outside userInfo. Both -1 and 0 mean it is not chosen yet.
     */
    private var relationship = 0
    @JvmField
    val trackHelper: CreateBabyTracker = CreateBabyTracker(this)
    /**
     * The listener is lazy but created once, so the instance removed in onDestroy is the same one
     * added in onCreate.
     */
    private val schoolEventListenerLazy: Lazy<SchoolEventListener> = lazy { SchoolEventListener() }
    private val schoolEventListener: SchoolEventListener get() = schoolEventListenerLazy.value

    override fun onCreatePresenter(): CreateBabyActivityPresenter {
        return buildPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration must be paired with the removal in onDestroy. Otherwise the pool keeps this
        // inner-class listener, and the activity with it, alive.
        HEventPool.addListener(
            "SelectSchoolEvent", schoolEventListener
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        HEventPool.removeListener(
            "SelectSchoolEvent", schoolEventListener
        )
    }

    fun buildPresenter(): CreateBabyActivityPresenter {
        return CreateBabyActivityPresenter(trackHelper)
    }

    /**
     * A profile counts as existing only when the caller passed "deviceUserInfo". This also decides
     * the last argument of bindDevice.
     */
    private fun isNewProfile(): Boolean {
        return !intent.hasExtra("deviceUserInfo")
    }

    override fun initData() {
        deviceId = intent.getLongExtra("extra_device_id", deviceId)
        deviceCode = intent
            .getStringExtra("extra_device_code") ?: deviceCode
        fromScanPage = intent.getBooleanExtra(
            "extra_page_from_scan",
            false
        )
        token = intent.getStringExtra("token")!!
        csrfToken = intent.getStringExtra("csrf_token")!!
        deviceType = intent.getStringExtra("device_type")!!
        loginScheme = intent.getStringExtra("login_scheme")!!
        // For an existing profile the passed model is used as is; only an empty icon is filled
        // with the saved avatar or the default image.
        if (!isNewProfile()) {
            userInfo = intent
                .getSerializableExtra("deviceUserInfo") as Model_User.UserInfo
            if (TextUtils.isEmpty(userInfo.icon)) {
                userInfo.icon = BabyCenterPs.avatar.takeIf { !TextUtils.isEmpty(it) }
                    ?: "http://p3.daliapp.net/img/h-img/1797_default_icon.png~noop.image"
            }
            // A missing extra gives -1, which initViews and isProfileComplete treat as unset.
            relationship = intent.getIntExtra(
                "deviceUserInfoRelationShip",
                -1
            )
        } else {
            // For a new profile, the fields are seeded from drafts in BabyCenterPs, which each
            // update method writes. A creation left unfinished therefore reopens with its earlier
            // choices.
            userInfo.userType = 1
            userInfo.nickName = BabyCenterPs.nickname
            userInfo.gender = BabyCenterPs.gender
            userInfo.stuGrade = BabyCenterPs.grade
            userInfo.icon = BabyCenterPs.avatar.takeIf { !TextUtils.isEmpty(it) }
                ?: "http://p3.daliapp.net/img/h-img/1797_default_icon.png~noop.image"
            relationship = BabyCenterPs.relationship

            // This is the grade fallback. If BabyCenterPs.grade is -1, LoginSp.grade is used, and
            // 0 is turned back into -1. For example, LoginSp.grade 3 gives 3, while LoginSp.grade
            // 0 gives -1 and the row is left blank.
            if (-1 == userInfo.stuGrade) {
                userInfo.stuGrade = LoginSp.grade
                if (userInfo.stuGrade == 0) {
                    userInfo.stuGrade = -1
                }
            }
        }
        // The credentials reach the presenter before any bind, upload or cancel call it may make.
        presenter
            .setCredentials(token, csrfToken, deviceCode)
    }

    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(this)
        // The school name is cut to one line with an ellipsis so a long name does not grow the
        // row.
        layout_school.valueView.maxLines = 1
        layout_school.valueView.ellipsize =
            TextUtils.TruncateAt.END

        layout_nickname.setValue(userInfo.nickName)
        if (!userInfo.icon.isNullOrEmpty()) {
            iv_avatar.setImageURI(userInfo.icon!!)
            // The placeholder label stays visible over the default image and is hidden only for a
            // custom avatar.
            if (userInfo.icon != "http://p3.daliapp.net/img/h-img/1797_default_icon.png~noop.image") {
                tv_avatar.visibility = View.GONE
            }
        }
        if (userInfo.stuGrade != -1 && userInfo.stuGrade != 0) {
            layout_grade
                .setValue(
                    GradeUtil.getGradeName(userInfo.stuGrade)
                )
        }
        // Gender 1 or 2 selects the radio button whose tag is that digit as a string. Any other
        // value leaves the group unchecked.
        if (userInfo.gender in 1..2) {
            val radioButton =
                rg_gender.findViewWithTag<RadioButton>(userInfo.gender.toString())
            // This check happens before setupClickListeners sets the checked-change listener, so a
            // prefilled gender is not tracked or saved as an edit.
            rg_gender.check(radioButton.id)
        }
        if (relationship != -1 && relationship != 0) {
            layout_relationship
                .setValue(
                    GradeUtil.getIdentityName(relationship)
                )
        }
        if (!TextUtils.isEmpty(userInfo.school)) {
            layout_school.setValue(userInfo.school)
        }

        setupClickListeners()
        trackHelper.trackPageShow("create")
    }

    private fun setupClickListeners() {
        val listener: View.OnClickListener = this
        clickListeners(
            listener,
            btn_finish,
            layout_avatar,
            layout_grade,
            layout_nickname,
            layout_relationship,
            layout_birthday,
            layout_school
        )

        // Gender is handled here rather than in onClick. Every change to the checked button
        // updates userInfo and the draft through updateGender.
        rg_gender.setOnCheckedChangeListener { group, checkedId ->
            trackHelper.trackProfileClick(
                ChildProfileSectionEnum.GENDER.value
            )
            updateGender(
                group.findViewById(checkedId)
            )
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_avatar -> {
                // The chosen image comes back to onActivityResult under request code 10001.
                load(IUserCenterService::class.java)
                    .startAvatarChooserForResult(this, 10001)
                trackHelper.trackProfileClick(ChildProfileSectionEnum.PROFILE_PHOTO.value)
            }
            R.id.layout_nickname -> {
                // The edit screen opens prefilled with the shown nickname, and its result comes
                // back under request code 10002.
                EditNickNameActivity.start(
                    this, 10002,
                    layout_nickname.getValue()?.toString()
                )
                trackHelper.trackProfileClick(ChildProfileSectionEnum.NICKNAME.value)
            }
            R.id.layout_grade -> {
                BabyServiceDelegate.showGradeDialog(
                    this, userInfo.stuGrade,
                    ResUtils.text(R.string.babycenter_title_baby_grade)
                ) { gradeId, grade ->
                    updateGrade(
                        gradeId, grade
                    )
                }
                trackHelper.trackProfileClick(ChildProfileSectionEnum.GRADE.value)
            }
            R.id.layout_relationship -> {
                BabyServiceDelegate.showRelationshipDialog(
                    this,
                    relationship
                ) { gradeId, grade ->
                    updateRelationship(
                        gradeId, grade
                    )
                }
                trackHelper.trackProfileClick(ChildProfileSectionEnum.IDENTITY.value)
            }
            R.id.btn_finish -> {
                trackHelper.trackFinishClick(
                    1, "", "create_baby"
                )
                // The toast checks fields in the same order as isProfileComplete: nickname,
                // birthday, grade, school, gender, relationship. For example, with a nickname but
                // birthday 0, the birthday is named even if the grade is also missing.
                if (!isProfileComplete) {
                    // Names the first missing field; no toast when none is found
                    val missingItem = (if (TextUtils.isEmpty(userInfo.nickName)) "孩子昵称" else if (userInfo.birthday > 0L) if (userInfo.stuGrade <= 0) "孩子年级" else if (TextUtils.isEmpty(
                            userInfo.school
                        )
                    ) "孩子学校" else if (userInfo.gender <= 0) "孩子性别" else if (relationship <= 0) "家长身份" else null else "孩子生日")
                    if (!TextUtils.isEmpty(missingItem)) {
                        HToast.show(
                            ("还有" + missingItem + "信息未完善")
                        )
                    }
                    return
                }
                // With no login scheme, the profile is bound directly through the presenter.
                if (TextUtils.isEmpty(loginScheme)) {
                    presenter
                        .bindDevice(
                            deviceType,
                            deviceCode,
                            deviceId,
                            relationship,
                            userInfo,
                            isNewProfile()
                        )
                } else {
                    // Otherwise the profile and relationship go to the account-binding screen. An
                    // OK result under request code 10010, even with no data, is treated as success
                    // in onActivityResult.
                    val intent = Intent()
                    intent.putExtra("key_user_model", userInfo)
                    intent.putExtra("key_relationship", relationship)
                    intent.putExtra("key_from_page", "value_page_create")
                    intent.putExtra(
                        "extra_device_id",
                        deviceId
                    )
                    BindQingBeiAccountActivity.start(
                        this, intent, 10010
                    )
                }
            }
            R.id.layout_birthday -> {
                BabyServiceDelegate.showDatePicker(
                    this,
                    "孩子生日"
                ) { year, month, day -> setBirthday(year, month, day) }
                trackHelper.trackProfileClick(ChildProfileSectionEnum.BIRTHDAY.value)
            }
            R.id.layout_school -> {
                // Opening the page does not change the profile here. The chosen school is applied
                // only when SchoolEventListener receives "SelectSchoolEvent".
                BabyServiceDelegate.pushSchoolSelectPage(this)
                trackHelper.trackProfileClick(ChildProfileSectionEnum.SCHOOL.value)
            }
        }
    }

    private fun updateGender(v: View) {
        // The button's tag is read as text. A tag that is not a number gives -1, and the change is
        // then ignored.
        val gender =
            NumberParser.parseIntOrDefault(
                "${v.tag}",
                -1
            )
        if (-1 != gender) {
            userInfo.gender = gender
            BabyCenterPs.gender = gender
            trackHelper.trackProfileEdit(ChildProfileSectionEnum.GENDER.value)
        }
    }

    private fun updateGrade(gradeId: Int, grade: String) {
        // A gradeId of -1 leaves the shown grade, userInfo and the draft unchanged.
        if (-1 != gradeId) {
            layout_grade.setValue(grade)
            userInfo.stuGrade = gradeId
            BabyCenterPs.grade = gradeId
            trackHelper.trackGradeSelected(grade)
            trackHelper.trackProfileEdit(ChildProfileSectionEnum.GRADE.value)
        }
    }

    private fun updateRelationship(gradeId: Int, grade: String) {
        // Both a real id and a non-empty name are required before anything is stored or tracked.
        if (gradeId != -1 && grade.isNotEmpty()) {
            layout_relationship.setValue(grade)
            relationship = gradeId
            BabyCenterPs.relationship = gradeId
            trackHelper.trackGradeSelected(grade)
            trackHelper.trackProfileEdit(ChildProfileSectionEnum.IDENTITY.value)
        }
    }

    private fun setBirthday(year: Int, month: Int, day: Int) {
        // The picked date is read as local midnight in the default time zone and stored as Unix
        // seconds. For example, 2020, 3, 5 gives "2020-3-5", and its epoch milliseconds divided by
        // 1000 become userInfo.birthday. The row shows the same unpadded text.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        (simpleDateFormat.parse("$year-$month-$day").time / 1000).also {
            userInfo.birthday = it
            layout_birthday.setValue(
                "$year-$month-$day")
        }
        trackHelper.trackProfileEdit(ChildProfileSectionEnum.BIRTHDAY.value)
    }

    /**
     * The preview shows the local file, while userInfo and the draft keep imageUri for later
     * binding.
     */
    override fun onAvatarUpdated(
        imageUri: String,
        filePath: String
    ) {
        iv_avatar.setImageURI(Uri.fromFile(File(filePath)))
        tv_avatar.visibility = View.GONE
        userInfo.icon = imageUri
        BabyCenterPs.avatar = imageUri
    }

    /**
     * On success, the caller gets RESULT_OK with the device identity, the edited userInfo and a
     * creator flag. On failure, an exit confirmation is shown instead of finishing.
     */
    override fun setLoading(success: Boolean) {
        if (success) {
            val intent = Intent()
            intent.putExtra(
                "extra_relation_creator",
                true
            )
            intent.putExtra(
                "extra_device_id",
                deviceId
            )
            intent.putExtra("extra_device_code", deviceCode)
            intent.putExtra("extra_user_info", userInfo)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            BabyCenterHelper.showExitConfirm(this, true)
        }
    }

    override fun onBindFinished() {
        finish()
    }

    /**
     * An empty path, including a missing extra mapped to "" in onActivityResult, starts no upload
     * and no tracking.
     */
    private fun uploadAvatar(avatarPath: String) {
        if (avatarPath.isNotEmpty()) {
            presenter
                .uploadAvatar(avatarPath)
            trackHelper.trackProfileEdit(ChildProfileSectionEnum.PROFILE_PHOTO.value)
        }
    }

    private fun updateNickname(nickName: String) {
        if (nickName.isNotEmpty()) {
            layout_nickname.setValue(nickName)
            userInfo.nickName = nickName
            BabyCenterPs.nickname = nickName
            trackHelper.trackProfileEdit(ChildProfileSectionEnum.NICKNAME.value)
        }
    }

    override fun onBackPressed() {
        // Coming from the scan page, back asks for confirmation, and only the right button cancels
        // the bind through the presenter. From anywhere else it behaves as normal.
        if (fromScanPage) {
            HAlert.show(this) {
                titleId = R.string.babycenter_bind_back_title
                messageId = R.string.babycenter_bind_create_back_press
                buttonLeftId = R.string.babycenter_menu_center
                buttonRightId = R.string.babycenter_alert_right_quit
                actionRight {
                    this@CreateBabyActivity.presenter.cancelBind(deviceType)
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results are handled. With no data, only request code 10010 counts as success;
        // avatar and nickname results without data are dropped.
        if (Activity.RESULT_OK == resultCode) {
            if (null == data) {
                if (requestCode == 10010) {
                    setLoading(true)
                }
                return
            }
            when (requestCode) {
                10001 -> {
                    HLogger.tag("CreateBabyActivity").i(
                        "CreateBabyActivity onActivityResult result_ok , path = %s",
                        data.getStringExtra("extra_avatar_path")
                    )
                    uploadAvatar(
                        data.getStringExtra("extra_avatar_path") ?: ""
                    )
                }
                // A missing or empty nickname extra becomes "" and is ignored by updateNickname.
                10002 -> {
                    updateNickname(
                        data.getStringExtra("extra_input_value") ?: ""
                    )
                }
            }
        }
    }

    /**
     * All six values must be set: a non-empty nickname and school, and a positive birthday, grade,
     * gender and relationship. A relationship or grade of -1 or 0 fails the check.
     */
    private val isProfileComplete: Boolean
        private get() = (!TextUtils.isEmpty(userInfo.nickName)
                && userInfo.birthday > 0 && userInfo.stuGrade > 0
                && !TextUtils.isEmpty(userInfo.school)
                && userInfo.gender > 0 && relationship > 0)

    override fun getPageInfo(): PageInfo? {
        // The page info is created once on first request and reused afterwards.
        if (null == curPageInfo) {
            curPageInfo = PageInfo.create("baby_create")
        }
        return curPageInfo
    }

    inner class SchoolEventListener : HEventListener() {
        override fun callback(event: HEvent): Boolean {
            // The event object is expected to be a map carrying "schoolId" as an Int and
            // "schoolName" as a String. The id and name are written to userInfo, but not to
            // BabyCenterPs.
            val map = event.obj as? Map<*, *>
            userInfo.schoolId = map?.get("schoolId") as Int
            userInfo.school = map?.get("schoolName") as String
            layout_school.setValue(map?.get("schoolName") as String)
            trackHelper.trackProfileEdit(ChildProfileSectionEnum.SCHOOL.value)
            return true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.babycenter_activity_create_baby
    }
}
