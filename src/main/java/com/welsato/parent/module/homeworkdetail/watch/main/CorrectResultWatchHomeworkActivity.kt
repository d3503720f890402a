/*
 * Shows a homework's correction result as a swipeable pager, with one WatchHomeworkFragment per
 * page of the image search result. The start method packs the ids and flags into the intent.
 * initData hands those extras to the activity-scoped WatchHomeworkViewModel, and fetchData asks
 * that view model to load the detail. A successful homeworkState restores or builds fragments into
 * correctionFragments, which the pager adapter also reads, while authorizeState decides how the
 * bottom buttons look. initPager must run before any result is delivered, because onResultLoaded
 * uses the lateinit adapter.
 */
package com.welsato.parent.module.homeworkdetail.watch.main

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R
import com.welsato.android.photosearch.core.monitor.PhotoSearchTracker
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.TimeTracker
import com.welsato.common.ui.adapter.CommonPagerAdapter
import com.welsato.module.share.HShare
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.widget.guide.dp2px
import com.welsato.parent.module.commonui.button.ButtonType
import com.welsato.parent.module.homeworkdetail.common.correction.needCheckCount
import com.welsato.parent.module.homeworkdetail.watch.drawing.CircleDrawable
import com.welsato.parent.module.homeworkdetail.watch.model.CheckStatus
import com.welsato.parent.module.homeworkdetail.watch.model.HomeworkInfo
import com.welsato.parent.module.homeworkdetail.watch.model.HomeworkLoadStatus
import com.welsato.parent.module.homeworkdetail.watch.tracking.HomeworkDetailTracker
import com.welsato.parent.module.homeworkdetail.watch.viewmodel.WatchHomeworkViewModel
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerFragment
import kotlinx.android.synthetic.main.homeworkdetail_watch_activity.*

class CorrectResultWatchHomeworkActivity : BaseParentActivity(), View.OnClickListener {

    // Same list instance handed to CommonPagerAdapter in initPager, so it is edited in place and
    // the adapter is then told to refresh; onDestroy empties it after detaching the adapter.
    private val correctionFragments = ArrayList<WatchHomeworkFragment>()
    private lateinit var correctionPagerAdapter: CommonPagerAdapter
    // The viewModels delegate scopes the view model to this activity, so loaded state outlives
    // configuration changes.
    private val watchHomeworkViewModel by viewModels<WatchHomeworkViewModel>()

    companion object {
        // Opens the screen for a result under requestCode; the isSample flag travels as
        // "extra_homework_sample", which initData later passes to setIsAuthorized.
        fun start(
            activity: Activity,
            homeworkId: Long,
            createUserId: Long,
            isSample: Boolean,
            requestCode: Int
        ) {
            val intent = Intent(activity, CorrectResultWatchHomeworkActivity::class.java)
            intent.putExtra("extra_homework_id", homeworkId)
            intent.putExtra("extra_card_scene", "home_notice")
            intent.putExtra("extra_create_user_id", createUserId)
            intent.putExtra("extra_homework_sample", isSample)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_watch_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override wraps its super call in a pair of trace calls, true before and
        // false after.
        ActivityAgent.onTrace(
            "com.welsato.parent.module.homeworkdetail.watch.main.CorrectResultWatchHomeworkActivity",
            "onCreate",
            true
        )
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace(
            "com.welsato.parent.module.homeworkdetail.watch.main.CorrectResultWatchHomeworkActivity",
            "onCreate",
            false
        )
    }

    override fun onStart() {
        ActivityAgent.onTrace(
            "com.welsato.parent.module.homeworkdetail.watch.main.CorrectResultWatchHomeworkActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.homeworkdetail.watch.main.CorrectResultWatchHomeworkActivity",
            "onStart",
            false
        )
    }

    override fun onResume() {
        ActivityAgent.onTrace(
            "com.welsato.parent.module.homeworkdetail.watch.main.CorrectResultWatchHomeworkActivity",
            "onResume",
            true
        )
        super.onResume()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.homeworkdetail.watch.main.CorrectResultWatchHomeworkActivity",
            "onResume",
            false
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.welsato.parent.module.homeworkdetail.watch.main.CorrectResultWatchHomeworkActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    override fun initViews() {
        super.initViews()

        initToolButtons()
        initPager()

        val viewClickListeners = arrayOf<View>(
            fl_back,
            fl_download,
            btn_left,
            btn_right
        )
        // All four views route their clicks to onClick below.
        clickListeners(this, *viewClickListeners)
        setImmersiveMode()
        setSlideable(false)
        // Web views are warmed up here and their cache is cleared again in onDestroy.
        QuestionCardContainerFragment.preloadWebViews(this)
    }

    override fun initData() {
        super.initData()
        // A missing extra falls back to 0L for the ids and to false for the flag.
        watchHomeworkViewModel.setHomeworkId(
            intent.getLongExtra(
                "extra_homework_id",
                0L
            )
        )
        watchHomeworkViewModel.setUserId(
            intent.getLongExtra(
                "extra_create_user_id",
                0L
            )
        )
        watchHomeworkViewModel.setIsAuthorized(
            intent.getBooleanExtra(
                "extra_homework_sample",
                false
            )
        )

        observeViewModel()
        // Reads the id back from the view model, so it must follow setHomeworkId above.
        HomeworkDetailTracker.reportDetailEnter(this, watchHomeworkViewModel.getHomeworkId().toString())
    }

    override fun obtainLoadTargetView(): View? {
        return rl_watch_homework
    }

    override fun fetchData() {
        super.fetchData()
        watchHomeworkViewModel.loadHomeworkDetail()
    }

    // Only an explicit reload triggers a new fetch; load(false) does nothing.
    override fun load(reload: Boolean) {
        if (reload) {
            fetchData()
        }
    }

    override fun onClick(v: View) {
        // The click is reported to the monitoring agent before it is dispatched by view id.
        ClickAgent.onClick(v)
        when (v.id) {
            R.id.fl_back -> {
                onBackPressed()
            }
            R.id.fl_download -> {
                saveCurrentImage()
            }
            R.id.btn_left -> {
                // The left button asks only the page currently shown to refresh its correction.
                refreshCurrentFragment()
            }
            R.id.btn_right -> {
                watchHomeworkViewModel.authorizeWatch(this)
            }
            else -> {
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        QuestionCardContainerFragment.clearWebViewCache()
        // Safe call because the synthetic view may already be gone; detaching the adapter before
        // clearing the list keeps the pager from reading the emptied list.
        vp_correction?.adapter = null
        correctionFragments.clear()
    }

    private fun initToolButtons() {
        // A single drawable instance serves as the background of both tool buttons, so changing it
        // later changes both.
        val circleDrawable = CircleDrawable {
            alpha = 128
            radius = dp2px(36f)
            style = Paint.Style.FILL
            colorRes = R.color.color_1f2021
        }
        fl_back.background = circleDrawable
        fl_download.background = circleDrawable
    }

    private fun initPager() {
        // With this behavior, only the visible page's fragment reaches RESUMED, and pages beside
        // it stay STARTED.
        correctionPagerAdapter = CommonPagerAdapter(
            supportFragmentManager,
            correctionFragments,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        vp_correction.adapter = correctionPagerAdapter
    }

    private fun setImmersiveMode() {
        // Lets content draw under the status bar, keeps insets stable, and asks for dark status
        // bar icons.
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        window.decorView.systemUiVisibility = option
    }

    private fun observeViewModel() {
        // SUCCESS fills the pager and SERVICE_ERROR shows a retry view; all other statuses, such
        // as loading, leave the screen unchanged.
        watchHomeworkViewModel.homeworkState.observe(this, Observer { resultInfo ->
            when (resultInfo.status) {
                HomeworkLoadStatus.SUCCESS -> {
                    onResultLoaded(resultInfo)
                }
                HomeworkLoadStatus.SERVICE_ERROR -> {
                    showRetryNetError("作业检查失败，请重试～")
                }
                else -> Unit
            }
        })
        // 给底部按钮绑定监听
        watchHomeworkViewModel.authorizeState.observe(this, Observer { checkStatus ->
            ll_buttons_view.visibility = View.VISIBLE
            // needHelp shows an enabled right button in two columns, and authorized shows the same
            // layout with the button disabled and different text. none and any other value hide it
            // and make the left button primary in a single column.
            when (checkStatus) {
                CheckStatus.needHelp() -> {
                    btn_right.visibility = View.VISIBLE
                    cl_buttons.columnNumber = 2
                    btn_right.text =
                        NCAppContext.getAppContext().getText(R.string.homeworkdetail_watch_child_correct_permission)
                    btn_right.isEnabled = true
                }
                CheckStatus.authorized() -> {
                    btn_right.visibility = View.VISIBLE
                    cl_buttons.columnNumber = 2
                    btn_right.text =
                        NCAppContext.getAppContext().getText(R.string.homeworkdetail_watch_child_correct_permission_already)
                    btn_right.isEnabled = false
                }
                CheckStatus.none() -> {
                    btn_right.visibility = View.GONE
                    cl_buttons.columnNumber = 1
                    btn_left.buttonType = ButtonType.PRIMARY
                }
                else -> {
                    btn_right.visibility = View.GONE
                    cl_buttons.columnNumber = 1
                    btn_left.buttonType = ButtonType.PRIMARY
                }
            }
        })
    }

    private fun onResultLoaded(resultInfo: HomeworkInfo) {
        PhotoSearchTracker.finishResultLoad()
        PhotoSearchTracker.startResultRender()
        TimeTracker.startTrack("homework_check_result_load")

        // 恢复fragment
        correctionFragments.clear()
        // Fragments kept by the FragmentManager after recreation are reused, and new ones are
        // built only when none of the tags is found. For example, with 3 pages whose tags :0, :1
        // and :2 all exist, the list gets those three and buildFragments is skipped.
        if (!tryRestoreFragment(
                correctionFragments, resultInfo.imageSearchResult.pages.size
            )
        ) {
            val fragments = buildFragments(resultInfo, watchHomeworkViewModel.isAuthorized())
            correctionFragments.clear()
            correctionFragments.addAll(fragments)
        }
        // The adapter reads correctionFragments directly, so this refresh is what makes the pager
        // show the new list.
        correctionPagerAdapter.notifyDataSetChanged()
    }

    private fun tryRestoreFragment(
        fragments: ArrayList<WatchHomeworkFragment>,
        count: Int
    ): Boolean {
        var restoreSuccess = false
        val fm = supportFragmentManager
        // Matches tags of the form "android:switcher:<pager id>:<position>", which
        // FragmentPagerAdapter gives its fragments when item ids equal positions.
        val prefix = "android:switcher:" + R.id.vp_correction + ':'
        for (i in 0 until count) {
            // A tag that is missing, or that belongs to another fragment type, is skipped instead
            // of failing the cast.
            val fragment = fm.findFragmentByTag(prefix + i) as? WatchHomeworkFragment
                ?: continue
            fragments.add(fragment)
            restoreSuccess = true
        }
        // Logs whether at least one fragment was found, not how many.
        HLogger.tag("module-watch-homework")
            .i { "CorrectionResultActivity.tryRestoreFragment: $restoreSuccess" }
        return restoreSuccess
    }

    private fun buildFragments(resultInfo: HomeworkInfo, isAuthorized: Boolean): List<WatchHomeworkFragment> {
        val fragments: MutableList<WatchHomeworkFragment> = ArrayList()
        for ((index, page) in resultInfo.imageSearchResult.pages.withIndex()) {
            // A page counts as fully checked when needCheckCount is 0; a page with 2 items to
            // check passes false.
            val checkCount = page.needCheckCount()
            val photoUri = page.image
            val fragment = WatchHomeworkFragment.newInstance(
                page,
                photoUri,
                checkCount == 0,
                index,
                isAuthorized
            )
            fragments.add(fragment)
        }
        return fragments
    }

    private fun saveCurrentImage() {
        // Uses the last loaded state and the pager position; with no data yet or an out-of-range
        // index, the chain is null and nothing is saved.
        val image = watchHomeworkViewModel.homeworkState.value?.imageSearchResult
            ?.pages?.getOrNull(currentPageIndex())?.image
        if (image != null) {
            HShare.saveFileByUrl(this, image)
        }
    }

    private fun refreshCurrentFragment() {
        currentFragment()?.refreshCorrection()
    }

    private fun currentFragment(): WatchHomeworkFragment? {
        // getOrNull returns null while the list is still empty before a load, so the refresh call
        // is skipped.
        return correctionFragments.getOrNull(vp_correction.currentItem)
    }

    private fun currentPageIndex(): Int {
        // Falls back to page 0 when the pager view is not available.
        return vp_correction?.currentItem ?: 0
    }
}
