/*
 * Main screen with three tabs, homework, study and my, shown in a non-swipeable pager. Tabs are
 * switched by a RadioGroup whose checked id maps to pager positions 0, 1 and 2. commonPagerAdapter
 * is lateinit and built in initFragments, so that must have run before initView's setupViewPager
 * reads it. isHomeChecked, homeTabActive and suppressHomeTop together decide the home tab's label
 * and whether tapping it scrolls the homework list to the top. The activity also times visits to
 * the study tab for reporting, connects the websocket at start, handles deep links after each
 * resume, and either exits on a double back press or only moves to the launcher, depending on the
 * RTC camera state.
 */
package com.welsato.parent.module.home.homework

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.support.v4.app.Fragment
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.welsato.core.service.ServiceLocator
import com.welsato.android.h.parent.module.usercenter.api.IUserCenterService
import com.welsato.android.h.parent.module.usercenter.api.UserCenterListener
import com.welsato.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.common.thread.ThreadUtils
import com.welsato.common.ui.adapter.CommonPagerAdapter
import com.welsato.common.ui.statusbar.StatusBarHelper
import com.welsato.common.ui.widget.NoScrollViewPager
import com.welsato.learning.retroapplog.RetroAppLog
import com.welsato.parent.module.account.api.ILoginService
import com.welsato.parent.module.applog.AppLogService
import com.welsato.parent.module.basebiz.BaseParentUtils
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.widget.TabIconHelper
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.home.R
import com.welsato.parent.module.home.study.HomeFragment
import com.welsato.parent.module.rtc.api.IRtcService
import com.welsato.parent.module.update.api.UpdateService
import com.welsato.parent.module.ws.api.IWSService
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess

class HomeActivity :
    BaseParentActivity(),
    View.OnClickListener, RadioGroup.OnCheckedChangeListener, UserCenterListener {

    private lateinit var commonPagerAdapter: CommonPagerAdapter
    /**
     * Set by the first back press and cleared by a timer after 2000 ms. A second press inside that
     * window ends the process.
     */
    private var exitPending: Boolean = false
    /**
     * 0 means no study visit is being timed. It is set when rb_study is checked and reset to 0
     * after reporting.
     */
    private var studyStartTime = 0L
    /**
     * Null until setupTabs runs, so onShow and onHide calls before then are ignored.
     */
    private var myTabIcon: TabIconHelper? = null
    private var isHomeChecked = true
    /**
     * Changed only through setHomeTabActive. When false, the home tab shows the go-top label and
     * icon, and a tap on it scrolls.
     */
    private var homeTabActive = true
    /**
     * Swallows the one rb_home click that arrives right after showHomeTab. CompoundButton calls
     * toggle, and with it onCheckedChanged, before the click listener. So the click that switches
     * to home does not also scroll, while a click on an already checked rb_home (no check change)
     * does.
     */
    private var suppressHomeTop = true

    companion object {
        fun start(activity: Activity, tabIndex: Int, needAnim: Boolean) {
            val intent = Intent(activity, HomeActivity::class.java)
            // tabIndex is read only by setupTabs during initView. Values outside 0..2 click no
            // tab.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("extra_tab_index", tabIndex)
            activity.startActivity(intent)
            if (needAnim) {
                // Must come right after startActivity to replace that launch's transition.
                activity.overridePendingTransition(
                    R.anim.common_screen_zoom_in,
                    R.anim.common_screen_zoom_out
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_activity_home
    }

    override fun initFragments() {
        val fragments: MutableList<Fragment> = ArrayList()

        val fragmentManager = supportFragmentManager
        // Same tag prefix FragmentPagerAdapter gives its pages (view id, then position). After
        // recreation, fragments the manager restored are reused instead of being created again.
        val frgTag = "android:switcher:" + R.id.vp_home + ":"

        // 作业tab
        val fragment1 = fragmentManager.findFragmentByTag(
            frgTag + 0
        )
        // The order added here sets pager positions: 0 homework, 1 study, 2 my.
        fragments.add(if (fragment1 != null) fragment1 else HomeworkFragment())

        // 学习画像tab
        val fragment2 = fragmentManager.findFragmentByTag(
            frgTag + 1
        )
        fragments.add(if (fragment2 != null) fragment2 else HomeFragment())

        // 我的tab
        val fragment3 = fragmentManager.findFragmentByTag(
            frgTag + 2
        )
        if (fragment3 != null) {
            fragments.add(fragment3)
        } else {
            fragments.add(
                ServiceLocator.get(
                    IUserCenterService::class.java
                ).provideUserCenterFragment()
            )
        }

        commonPagerAdapter = CommonPagerAdapter(supportFragmentManager, fragments)
    }

    override fun initView() {
        // Order matters: the pager needs the adapter first. initNavigation checks rb_home before
        // any listener is attached, so no callback fires. setupTabs runs last so its performClick
        // reaches the listeners.
        super.initView()
        setupViewPager()
        initNavigation()
        initWebSocket()
        setupListeners()
        setupTabs()
    }

    override fun initStatusBar() {
        StatusBarHelper.applyStyle(this, 0, null)
        StatusBarHelper.setTranslucent(this)
    }

    override fun checkAppUpdate() {
        super.checkAppUpdate()
        ServiceLocator.get(UpdateService::class.java).checkUpdate(this, false)
    }

    override fun onBackPressed() {
        // If the camera is busy, the activity is neither finished nor is the process ended. The
        // user is only sent to the home screen.
        if (isCameraFree) {
            handleBackExit()
        } else {
            goToLauncher()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume posts one deep-link check, run 1000 ms later on the main thread.
        ThreadUtils.mainHandler().postDelayed(
            {
                ServiceLocator.get(IDeepLinkService::class.java).handleZLink(this)
            },
            1000
        )
    }

    override fun onDestroy() {
        BaseParentUtils.release(this)
        super.onDestroy()
    }

    fun setHomeTabActive(active: Boolean) {
        homeTabActive = active
        val home = findViewById<RadioButton>(R.id.rb_home)
        home.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            if (active) R.drawable.home_select_tab_home else R.drawable.home_select_tab_home_rocket,
            0,
            0
        )
        // Refresh the label because the go-top text depends on homeTabActive.
        updateHomeTabText()
    }

    /**
     * Example at start: setupViewPager's showHomeTab sets the flag. setupTabs then clicks the
     * already checked rb_home, and that click only clears the flag, so no scroll happens.
     */
    private fun scrollHomeToTop() {
        if (suppressHomeTop) {
            suppressHomeTop = false
            return
        }
        if (!homeTabActive) {
            (commonPagerAdapter.getItem(0) as? HomeworkFragment)?.scrollToTop()
        }
    }

    private fun updateHomeTabText() {
        val home = findViewById<RadioButton>(R.id.rb_home)
        home.setText(
            if (isHomeChecked && !homeTabActive) R.string.home_tab_home_go_top_text else R.string.home_tab_home_text
        )
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_home -> {
                showHomeTab()
                // reportStudyDuration acts only when studyStartTime is non-zero, so switching
                // between home and my reports nothing.
                reportStudyDuration()
            }
            R.id.rb_my -> {
                showMyTab()
                reportStudyDuration()
            }
            R.id.rb_study -> {
                studyStartTime = System.currentTimeMillis()
                showStudyTab()
            }
        }

        // Runs for every checked id, so the label, status bar and theme are reapplied on each tab
        // change.
        isHomeChecked = checkedId == R.id.rb_home
        updateHomeTabText()
        initStatusBar()
        refreshTheme()
    }

    override fun onClick(v: View) {
        // The click is passed to ClickAgent before any handling.
        ClickAgent.onClick(v)
        if (v.id == R.id.rb_home) {
            scrollHomeToTop()
        }
    }

    override fun onShow() {
        myTabIcon?.setSelected(true)
    }

    override fun onHide() {
        myTabIcon?.setSelected(false)
    }

    private fun setupTabs() {
        val tabIndex = intent.getIntExtra("extra_tab_index", 0)
        when (tabIndex) {
            0 -> findViewById<RadioButton>(R.id.rb_home).performClick()
            1 -> findViewById<RadioButton>(R.id.rb_study).performClick()
            2 -> findViewById<RadioButton>(R.id.rb_my).performClick()
        }
        // Wraps rb_my's current top drawable and puts the wrapper back in its place, so onShow and
        // onHide can toggle its selected state.
        myTabIcon =
            TabIconHelper.create(this, findViewById<RadioButton>(R.id.rb_my).compoundDrawablesRelative[1])
        findViewById<RadioButton>(R.id.rb_my)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(null, myTabIcon, null, null)
    }

    private fun setupListeners() {
        findViewById<RadioGroup>(R.id.rb_navigation).setOnCheckedChangeListener(this)
        findViewById<RadioButton>(R.id.rb_home).setOnClickListener(this)
    }

    private fun initNavigation() {
        findViewById<RadioGroup>(R.id.rb_navigation).check(R.id.rb_home)
        findViewById<RadioButton>(R.id.rb_home).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    private fun setupViewPager() {
        // A limit of 2 keeps all three pages alive when any one is shown.
        findViewById<NoScrollViewPager>(R.id.vp_home).offscreenPageLimit = 2
        findViewById<NoScrollViewPager>(R.id.vp_home).adapter = commonPagerAdapter
        // Also sets suppressHomeTop, which setupTabs's first rb_home click then consumes.
        showHomeTab()
    }

    private fun showMyTab() {
        findViewById<NoScrollViewPager>(R.id.vp_home).setCurrentItem(2, false)
        setFragmentsActive(2)
        findViewById<RadioButton>(R.id.rb_home).typeface =
            Typeface.defaultFromStyle(Typeface.NORMAL)
        findViewById<RadioButton>(R.id.rb_study).typeface =
            Typeface.defaultFromStyle(Typeface.NORMAL)
        findViewById<RadioButton>(R.id.rb_my).typeface =
            Typeface.defaultFromStyle(Typeface.BOLD)
    }

    private fun showStudyTab() {
        findViewById<NoScrollViewPager>(R.id.vp_home).setCurrentItem(1, false)
        setFragmentsActive(1)
        findViewById<RadioButton>(R.id.rb_home).typeface =
            Typeface.defaultFromStyle(Typeface.NORMAL)
        findViewById<RadioButton>(R.id.rb_study).typeface =
            Typeface.defaultFromStyle(Typeface.BOLD)
        findViewById<RadioButton>(R.id.rb_my).typeface =
            Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    private fun showHomeTab() {
        // Set before switching so the click that caused this switch skips scrollHomeToTop.
        suppressHomeTop = true
        findViewById<NoScrollViewPager>(R.id.vp_home).setCurrentItem(0, false)
        setFragmentsActive(0)
        findViewById<RadioButton>(R.id.rb_home).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        findViewById<RadioButton>(R.id.rb_study).typeface =
            Typeface.defaultFromStyle(Typeface.NORMAL)
        findViewById<RadioButton>(R.id.rb_my).typeface =
            Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    private fun setFragmentsActive(activeIndex: Int) {
        for (i in 0 until commonPagerAdapter.count) {
            // Every page, including the user-center fragment, must be a BaseParentFragment or this
            // cast throws.
            val fragment = commonPagerAdapter.getItem(i) as BaseParentFragment
            if (i == activeIndex) {
                // Only the shown page gets this activity as its next handler and active = 1. The
                // others get 0.
                fragment.setNextHandler(this)
                fragment.active = 1
            } else {
                fragment.active = 0
            }
        }
    }

    private fun initWebSocket() {
        val sessionId = ServiceLocator.get(ILoginService::class.java).getSessionId(this)
        val wsService = ServiceLocator.get(IWSService::class.java)
        // The session id is given to the service before initWs starts the connection.
        wsService.setSessionId(sessionId)
        wsService.initWs()
    }

    private fun handleBackExit() {
        if (exitPending) {
            finish()
            // finish alone would leave the process alive; exitProcess(0) ends it right away.
            exitProcess(0)
        } else {
            exitPending = true
            showToast("再按一次退出程序")
            val timer = Timer()
            timer.schedule(
                object : TimerTask() {
                    override fun run() {
                        exitPending = false
                        // The timer cancels itself so its background thread ends after the single
                        // run.
                        timer.cancel()
                    }
                }, 2000
            )
        }
    }

    private fun goToLauncher() {
        val launcherIntent = Intent(Intent.ACTION_MAIN)
        launcherIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        launcherIntent.addCategory(Intent.CATEGORY_HOME)
        startActivity(launcherIntent)
    }

    private fun reportStudyDuration() {
        if (studyStartTime == 0L) {
            return
        }

        // 1000.toFloat() makes this a float division. Example: entering study at 10 000 ms and
        // leaving at 22 340 ms gives 12.34 s, which is formatted as "12.3".
        val duration = (System.currentTimeMillis() - studyStartTime) / 1000.toFloat()
        RetroAppLog.get(AppLogService::class.java).reportDuration(
            String.format(Locale.US, "%.1f", duration)
        )
        studyStartTime = 0L
    }

    private val isCameraFree: Boolean
        get() = ServiceLocator.get(IRtcService::class.java).isRTCCameraFree
}
