/*
 * Shows a full-marks celebration screen for one homework photo, with the user's name and avatar, a
 * count of full-mark results and the current time, and lets the parent share it or close it. The
 * photo's file path arrives as an intent extra that initData reads, and initViews then draws from
 * it. fetchData asks the presenter for the user's info and count. The presenter answers through
 * showUserInfo and showAllRightCount, which fill the views and keep the user info for sharing.
 */
package com.welsato.parent.module.homeworkcorrection.fullscore

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.DateUtil
import com.welsato.common.track.PageInfo
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.common.ui.widget.FlatButton
import com.facebook.drawee.backends.pipeline.Fresco
import com.welsato.h.model_user.proto.Model_User
import com.welsato.module.share.IShareService
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.homeworkcorrection.R
import java.io.File

class FullScoreActivity : BaseMVPParentActivity<FullScoreView, FullScorePresenter>(), View.OnClickListener, FullScoreView {

    /**
     * Stays null until the presenter calls showUserInfo, and until then the share button does
     * nothing.
     */
    private var userInfo: Model_User.UserInfo? = null
    /**
     * Shown in the headline until the presenter's count arrives, then replaced by that count as
     * text.
     */
    private var allRightCount: String = "1"
    /**
     * 作业图片路径
     */
    private var homeworkPath = ""

    companion object {
        /**
         * Slides the screen in from the bottom, and onBackPressed plays the matching bottom-out
         * transition when it closes.
         */
        fun launch(activity: Activity, homeworkPath: String) {
            val intent = Intent(activity, FullScoreActivity::class.java)
            intent.putExtra("extra_homework_path", homeworkPath)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.common_activity_bottom_in, R.anim.common_activity_bottom_alpha_out)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkcorrection_activity_full_score
    }

    override fun initViews() {
        super.initViews()
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Fresco caches images by URI, so without this eviction a new photo written to the same
        // path could show the old cached picture. This relies on initData having already set
        // homeworkPath.
        Fresco.getImagePipeline().evictFromCache(Uri.fromFile(File(homeworkPath)))
        val ivHomework = findViewById<SimpleDraweeView>(R.id.iv_homework)
        ivHomework.setImageURI(Uri.fromFile(File(homeworkPath)))

        val tvMark = findViewById<TextView>(R.id.tv_mark)
        // Draws the headline with the default count, and showAllRightCount redraws it when the
        // real count comes.
        showMarkSpan(tvMark)

        setupDateText()

        setupClickListeners()

    }

    override fun initData() {
        super.initData()
        homeworkPath = intent.getStringExtra("extra_homework_path").orEmpty()
    }

    override fun fetchData() {
        super.fetchData()
        // Their results arrive through showUserInfo and showAllRightCount below.
        presenter.loadUserInfo()
        presenter.loadUserCounter()
    }

    override fun onCreatePresenter(): FullScorePresenter {
        return FullScorePresenter()
    }

    override fun getPageInfo(): PageInfo? {
        // Created once and reused, so the parameter that shareResult adds stays on the same page
        // info.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("full_marks_page")
        }
        return curPageInfo
    }

    private fun setupClickListeners() {
        // The wrapper is given this activity as its listener, so taps on both views reach onClick
        // below.
        val clickListener = AntiShakeClickListener(this)

        clickListeners(clickListener,
                findViewById<FrameLayout>(R.id.fl_close),
                findViewById<FlatButton>(R.id.btn_share)
        )
    }

    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        when (v.id) {
            R.id.fl_close -> {
                onBackPressed()
            }

            R.id.btn_share -> {
                // Sharing needs the user info, so a tap before showUserInfo has run is ignored.
                userInfo?.let { shareResult(it, homeworkPath) }
            }
        }
    }

    override fun showUserInfo(userInfo: Model_User.UserInfo) {
        this.userInfo = userInfo
        val tvName = findViewById<TextView>(R.id.tv_name)
        tvName.text = getDisplayNickname(userInfo)
        // An empty icon string clears the avatar rather than leaving an earlier image in place.
        if (userInfo.icon.isNotEmpty()) {
            val imageAvatar = Uri.parse(userInfo.icon)
            val ivAvatar = findViewById<SimpleDraweeView>(R.id.iv_avatar)
            ivAvatar.setImageURI(imageAvatar)
        } else {
            val ivAvatar = findViewById<SimpleDraweeView>(R.id.iv_avatar)
            ivAvatar.setImageURI("")
        }
    }

    private fun getDisplayNickname(info: Model_User.UserInfo): String {
        // Falls back to the default device nickname string when the user has no nickname set.
        return if (info.nickName.isNotEmpty()) {
            info.nickName
        } else {
            getString(R.string.basebiz_device_default_nickname)
        }
    }

    override fun showAllRightCount(count: Int) {
        // Kept as text because showMarkSpan appends it directly into the headline.
        allRightCount = "$count"
        HLogger.tag("module-homeworkcorre").i("FullScoreActivity onLoadUserCounterSuccess userHomeworkAllRightCount:$allRightCount")
        val tvMark = findViewById<TextView>(R.id.tv_mark)
        showMarkSpan(tvMark)
    }

    private fun shareResult(userInfo: Model_User.UserInfo, homeworkPath: String) {
        // The share page draws its own card (user, count and date) around the homework photo.
        IShareService::class.java.load().shareFullScore(this, homeworkPath)
        // Records the share position on this page's info before the screen closes.
        getPageInfo()?.let {
            it.addParams("position", "full_marks")
        }
        // Closing with finish() skips the bottom-out transition that onBackPressed plays.
        finish()
    }

    @SuppressLint("SimpleDateFormat")
    private fun setupDateText() {
        // Shown as the yyyy.MM.dd date, a space, then the time of day.
        val text = DateUtil.formatTime(System.currentTimeMillis(), "yyyy.MM.dd")
        val time = DateUtil.formatTime(System.currentTimeMillis(), "HH:mm")
        val tvTime = findViewById<TextView>(R.id.tv_time)
        tvTime.text = String.format("%s %s", text, time)
    }

    private fun showMarkSpan(tvMark: TextView) {
        // Only the count gets the accent color and the larger font size, and the text around it
        // stays plain. With a count of 3 it reads 在学习助手获得第 3 次满分！ with the 3 highlighted.
        SpanUtils.with(tvMark)
                .append("在学习助手获得第 ")
                .append(allRightCount)
                .setForegroundColor(resources.getColor(R.color.homeworkcorrection_correction_complete_100_count_text_color))
                .setFontSize(23, true)
                .append(" 次满分！")
                .create()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed so that the exit transition applies to this closing
        // screen.
        overridePendingTransition(R.anim.common_activity_bottom_alpha_in, R.anim.common_activity_bottom_out)
    }
}
