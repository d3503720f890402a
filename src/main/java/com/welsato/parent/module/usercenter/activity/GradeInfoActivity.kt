/*
 * Lets the user pick a user type and a grade, writing both straight into one UserInfo object taken
 * from the launching intent. initData must run before initViews, because the views and listeners
 * read the lateinit userInfo. Each radio change updates that object and re-checks whether submit
 * may be enabled. Submit passes the object to the presenter, which calls back finishWithUserInfo
 * to return it as the activity result and log an event.
 */
package com.welsato.parent.module.usercenter.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.welsato.android.h.parent.R
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.ui.widget.FlatButton
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.util.GradeTextParser
import com.welsato.parent.module.basebiz.widget.XRadioGroup
import com.welsato.parent.module.usercenter.presenter.GradeInfoPresenter
import com.welsato.parent.module.usercenter.contract.GradeInfoView

/**
 * description :填写年级界面
 *
 */
class GradeInfoActivity : BaseMVPParentActivity<GradeInfoView, GradeInfoPresenter>(), View.OnClickListener, GradeInfoView {
    override fun onCreatePresenter(): GradeInfoPresenter = newPresenter()

    fun newPresenter(): GradeInfoPresenter = GradeInfoPresenter()

    /**
     * Copied from the "showSkip" extra; when true the back arrow is not activated and a skip menu
     * item is added instead.
     */
    private var showSkip = false
    /**
     * Shared by every listener and passed whole to the presenter, so all edits land on this one
     * instance; reading it before initData throws.
     */
    lateinit var userInfo:Model_User.UserInfo

    override fun initData() {
        showSkip = intent.getBooleanExtra("showSkip",false)
        //未传入用户信息时使用默认值
        userInfo = (intent.getSerializableExtra("extra_user_info") ?:
                Model_User.UserInfo().apply {
                    userId = 123L
                }) as Model_User.UserInfo
    }
    override fun getLayoutId() = R.layout.i9

    override fun initViews() {
        super.initViews()
        if (!showSkip) toolbar?.activateNavigationBack(this)
        updateSubmitButton()
        bindListeners()
        // Pre-selects the radios from values already on the incoming object, so a returning user
        // sees their earlier choices.
        selectGradeRadio(userInfo.stuGrade)
        highlightUserType(userInfo.userType)
    }

    private fun bindListeners(){
        clickListeners(this,findViewById<FlatButton>(R.id.h6))
        //用户身份
        findViewById<RadioGroup>(R.id.a3m).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId==R.id.re){//家长
                userInfo.userType = 3
            }else if(checkedId==R.id.rr){//学生
                userInfo.userType = 1
            }
            highlightUserType(userInfo.userType)
            updateSubmitButton()
        }
        //用户年级
        findViewById<XRadioGroup>(R.id.j_).setOnCheckedChangeListener { group, checkedId ->
            val gradeText = findViewById<RadioButton>(checkedId).text.toString()
            // An unrecognized label gives -1, which is stored as 99, the same value
            // selectGradeRadio maps back to R.id.j9.
            var gradeInt = GradeTextParser.parser.parseGrade(gradeText)
            if (gradeInt == -1) gradeInt = 99

            userInfo.stuGrade = gradeInt
            updateSubmitButton()
        }
    }

    override fun initMenu() {
        if (showSkip) toolbar?.addMenuItem(R.id.a3l, getString(R.string.a09))
    }

    override fun onClick(view: View) {
        if(view.id == R.id.h6){
            presenter.submitUserInfo(userInfo)
        }
    }

    override fun finishWithUserInfo(userInfo: Model_User.UserInfo) {
        // A stuGrade of 0 means no grade was chosen; then no result or event is set, but the
        // screen still closes.
        if(userInfo.stuGrade != 0){
            val data = Intent()
            data.putExtra("extra_user_info",userInfo)
            setResult(Activity.RESULT_OK,data)

            logGradeEvent(userInfo)
        }
        finish()
    }

    private fun highlightUserType(userType:Int){
        if(userType == 1){
            findViewById<RadioButton>(R.id.rr).isChecked = true
            findViewById<RadioButton>(R.id.rr).setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.pu,0,0)
            findViewById<RadioButton>(R.id.re).setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ps,0,0)
        }else if(userType == 3){
            findViewById<RadioButton>(R.id.re).isChecked = true
            findViewById<RadioButton>(R.id.re).setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.pr,0,0)
            findViewById<RadioButton>(R.id.rr).setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.pv,0,0)
        }
    }

    private val gradeRadioIds = intArrayOf(R.id.j3,R.id.j4,R.id.j5,R.id.j6,R.id.j7,R.id.j8)
    /**
     * Grades 1 to 6 index gradeRadioIds, e.g. 3 selects gradeRadioIds[2], R.id.j5; 99 selects
     * R.id.j9; 0 leaves nothing checked.
     */
    private fun selectGradeRadio(gradle:Int){
        if (gradle==0) return
        val grid = when{
            gradle== 99 -> {
                R.id.j9
            }
            // Any other value, e.g. 7 or -2, is reported with the user id and falls back to
            // R.id.j9.
            gradle> gradeRadioIds.size || gradle<=0->{
                ExceptionMonitor.ensureNotReachHere("catch ${userInfo.userId} gradle is $gradle with not make sense ")
                R.id.j9
            }
            else->{
                gradeRadioIds[gradle-1]
            }
        }

        findViewById<RadioButton>(grid).isChecked = true
    }

    private fun updateSubmitButton(){
        // Both fields must be non-zero, e.g. userType 3 with stuGrade 0 keeps the button disabled.
        val enable = userInfo.userType != 0 && userInfo.stuGrade != 0
        findViewById<FlatButton>(R.id.h6).isEnabled = enable
    }

    private fun logGradeEvent(userInfoLiveData: Model_User.UserInfo){
        // Any userType other than 3 or 1 logs an empty status string.
        val logStatus = when(userInfoLiveData.userType){
            3 -> "parent"
            1 -> "student"
            else -> ""
        }
        Event.create("mycenter_grade")
                .apply {
                    params.put("grade", userInfoLiveData.stuGrade.toString())
                    params.put("status", logStatus)
                }.also {
                    EventLogger.log(it)
                }
    }

    companion object {
        /**
         * toHome is stored as the "showSkip" extra; the result comes back to activity's
         * onActivityResult under requestCode.
         */
        fun start(activity:Activity, userInfo: Model_User.UserInfo,toHome:Boolean,requestCode:Int){
            val intent = Intent(activity,GradeInfoActivity::class.java).apply {
                putExtra("showSkip",toHome)
                putExtra("extra_user_info",userInfo)
            }
            activity.startActivityForResult(intent,requestCode)
        }
    }
}
