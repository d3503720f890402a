/*
 * Runs the lamp tab of the new home screen. It drives a loading skeleton, pull-to-refresh, a
 * background image that follows scrolling, tab scroll-to-top events and a marketing entrance from
 * LiveData. The shared LampViewModel comes from the activity, and onCreate passes it into the
 * factories of the header and recommend-feeds view models, so all three work on one source. Its
 * uiState decides whether the skeleton or the content is shown, and its refresh is called from
 * resume, pull and reload. The view models must exist before the observers in initViews and
 * initData read them. Listeners added to the app bar and the tab manager are tied to the current
 * view; the tab listener is removed again in onDestroyView.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageInfoProvider
import com.facebook.common.util.UriUtil
import com.welsato.h.bmw.proto.PB_Bmw
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.home.helper.HomeHelper
import com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader.LampDeviceHeaderViewModel
import com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader.LampDeviceHeaderViewModelFactory
import com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader.LampUsingState
import com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader.LampUsingStateUtils
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.FeedsLogicHelper
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.adapter.RecommendAdapter
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.viewmodel.RecommendFeedsRepository
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.viewmodel.RecommendFeedsViewModel
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.viewmodel.RecommendViewModelFactory
import com.welsato.parent.module.newhome.contentFragment.lamp.ui.LampBgImageView
import com.welsato.parent.module.newhome.contentFragment.lamp.ui.LampRefreshHeader
import com.welsato.parent.module.newhome.popup.PopupHelper
import com.welsato.parents.module.nativetabs.NativeTabsHelper
import com.welsato.parents.module.nativetabs.NativeTabsManager
import com.welsato.parents.module.nativetabs.service.tab.event.SwitchSource
import com.welsato.parents.module.nativetabs.service.tab.event.TabEventListener
import com.welsato.parents.module.nativetabs.service.hproject.listener.HProjectEventListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import org.json.JSONObject
import kotlin.math.abs

class LampFragment : BaseParentFragment() {

    /**
     * Assigned in onCreate; the focus-mode and using-state observers read it, so they must run
     * after onCreate.
     */
    private lateinit var headerViewModel: LampDeviceHeaderViewModel

    /**
     * Scoped to the activity through requireActivity(), so it outlives this fragment's view and is
     * shared with any other fragment of the same activity.
     */
    var feedsRecommendViewModel: RecommendFeedsViewModel? = null

    /**
     * activityViewModels returns the activity's single instance, which both factories below
     * receive, so header, feeds and this fragment observe the same state.
     */
    private val newLampViewModel: LampViewModel by activityViewModels()

    /**
     * Replaced by a new helper every time initRecommendFeeds runs, that is once per created view.
     */
    var feedsLogicHelper: FeedsLogicHelper? = null

    /**
     * Built once with the fragment, so the same adapter survives view recreation and is attached
     * to each new RecyclerView in initRecommendFeeds.
     */
    val adapter = RecommendAdapter(this)

    /**
     * Guards startLoading so repeated loading states do not restart the skeleton; only endLoading
     * clears it.
     */
    private var isLoading: Boolean = false
    /**
     * A ViewStub inflates its layout the first time it is made visible, so the skeleton layout is
     * only inflated by startLoading.
     */
    private var mLoadingSkeleton: ViewStub? = null
    /**
     * False until the first logged-in resume, so only later resumes trigger an automatic refresh;
     * onLogout clears it again.
     */
    private var onResumed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider only calls the factory when the activity has no instance yet; later
        // fragments get the existing one with its original LampViewModel.
        headerViewModel = ViewModelProvider(
            requireActivity(),
            LampDeviceHeaderViewModelFactory(newLampViewModel)
        ).get(
            LampDeviceHeaderViewModel::class.java
        )
        feedsRecommendViewModel = ViewModelProvider(
            requireActivity(),
            RecommendViewModelFactory(RecommendFeedsRepository(), newLampViewModel)
        ).get(
            RecommendFeedsViewModel::class.java
        )

        PopupHelper.getInstance().observeLifecycle(this)
        (activity as? ITrackHandler)?.let { setNextHandler(it) }

        HLogger.tag("LampFragment").d("LampFragment onCreate")
    }

    override fun getLayoutId(): Int {
        return R.layout.home_new_lamp_fragment
    }

    override fun onResume() {
        super.onResume()
        HLogger.tag("LampFragment").d("LampFragment onResume")
        // Returning here also skips the flag update, the page info copy and the enter log, so the
        // first resume after login is still treated as the first.
        if (!HomeHelper.isLoggedIn()) {
            return
        }
        // First logged-in resume only sets the flag; the second and later ones call
        // refresh(isAutoRefresh = true).
        if (onResumed) {
            newLampViewModel.refresh(isAutoRefresh = true)
        } else {
            onResumed = true
        }

        (activity as? PageInfoProvider)?.takeIf { it.pageInfo != null }?.run {
            // Params and extras are copied into a fresh PageInfo with the same page name, so later
            // changes to the activity's object do not alter it.
            val params = pageInfo?.params
            val extras = pageInfo?.extras

            val info = PageInfo.create(pageInfo!!.pageName).apply {
                // 设置pageInfo的params和extras参数
                this.params.putAllWithReplace(params)
                this.extras.putAllWithReplace(extras)
            }
            // Set before the activity's pageName is replaced below, so the from-info keeps the
            // name that was current before this tab.
            setFromPageInfo(info)
        }
        // 给pageInfo设置pageName
        (activity as? PageInfoProvider)?.pageInfo?.pageName =
            NativeTabsHelper.getPageName("lamp")

        // Logged on every logged-in resume, not only the first.
        logHardWareInteractTabEnter()
    }


    /**
     * Null before the view exists or after it is destroyed.
     */
    override fun obtainLoadTargetView(): View? {
        return view?.findViewById<SmartRefreshLayout>(R.id.srl_root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setBackgroundLifeCycleOwner()
        super.onViewCreated(view, savedInstanceState)
        mLoadingSkeleton = view.findViewById(R.id.viewstub_loading)
        // Content stays hidden behind the skeleton until uiState reports a failure or a loaded
        // state.
        startLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The feeds view model outlives the view, so its running jobs are cancelled here rather
        // than in its own clearing.
        feedsRecommendViewModel?.cancelJobs()
        // Uses the same key and listener object as the registration, so removal matches the
        // listener added in initViews.
        removeScrollToTopNotificationListener()
    }

    /**
     * Background height is set once with offset 0 here and updated again on each header move by
     * the refresh listener.
     */
    override fun initViews(view: View) {
        super.initViews(view)
        setRefreshLayout()
        setLoadingAnimation()
        // 在滚动内容时，背景同时向上滚动
        makeBackgroundScrollWithContent()
        updateBackgroundHeight()
        listenFocusModeAndUpdateBackgroundColor()
        initRecommendFeeds()
        notifyScrollOffset()
        listenToScrollToTopNotification()
        listenToRecommendFeedsContent()
        listenToTempMarketing()
    }

    override fun initData() {
        super.initData()
        addLampUsingStateChangeTrackerListener()
    }

    /**
     * Reached from the retry view shown on a failure without a response, and asks the shared view
     * model for a normal, non-automatic refresh.
     */
    override fun onReload() {
        super.onReload()
        newLampViewModel.refresh()
    }

    override fun onPause() {
        super.onPause()
        HLogger.tag("LampFragment").d("LampFragment onPause")
        // Exposure is reported on every pause, including when the tab is left for another.
        feedsRecommendViewModel?.reportExposure()
    }

    override fun onLogout() {
        onResumed = false
    }

    /**
     * 根据加载状态切换骨架屏和内容
     */
    private fun setLoadingAnimation() {
        newLampViewModel.uiState.observe(viewLifecycleOwner,
            object : Observer<LampState?> {
                override fun onChanged(o: LampState?) {
                    // A failure always ends loading; a null response also hides the background and
                    // shows the network retry view, and a bad network adds a toast. Both can apply
                    // at once.
                    if (o is LampState.Failure) {
                        endLoading()
                        if (o.resp == null) {
                            removeBackground()
                            this@LampFragment.showRetryNetError(resources.getString(R.string.basebiz_cannot_connect_net))
                        }
                        if (!o.isNetworkGood()) {
                            HToast.show("网络不佳，稍后重试")
                        }
                        return
                    }
                    // An error state only restarts the skeleton when it says it is loading;
                    // otherwise the current screen is left as is.
                    if (o is LampState.LampErrorState) {
                        if (o.isLoading()) {
                            startLoading()
                        }
                        return
                    }
                    // A loaded state ends the skeleton, shows the background again and replaces
                    // any retry view with content; any other state is ignored.
                    if (o is LampState.LampLoadedState) {
                        endLoading()
                        resetBackground()
                        this@LampFragment.showRetryContent()
                    }
                }
            })
    }

    /**
     * The background and the refresh layout are hidden and shown as a pair so the skeleton is the
     * only visible content.
     */
    private fun makeContentInvisible() {
        view?.findViewById<LampBgImageView>(R.id.iv_background)?.setVisibility(View.INVISIBLE)
        view?.findViewById<SmartRefreshLayout>(R.id.srl_root)?.setVisibility(View.INVISIBLE)
    }

    private fun showContentAfterLoading() {
        view?.findViewById<LampBgImageView>(R.id.iv_background)?.setVisibility(View.VISIBLE)
        view?.findViewById<SmartRefreshLayout>(R.id.srl_root)?.setVisibility(View.VISIBLE)
    }

    private fun setLoadingSkeleton() {
        // Autoplay is off so startLoading and endLoading control the animation; setOldController
        // lets Fresco reuse the current controller.
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(UriUtil.getUriForResourceId(R.drawable.home_page_skeleton))
            .setAutoPlayAnimations(false)
            .setOldController(requireView().findViewById<SimpleDraweeView>(R.id.dv_loading).controller)
            .build()
        requireView().findViewById<SimpleDraweeView>(R.id.dv_loading).controller = controller
    }

    private fun startLoading() {
        if (isLoading) {
            return
        }
        isLoading = true
        makeContentInvisible()
        mLoadingSkeleton?.visibility = View.VISIBLE

        // The controller is built only once per view; later loads just restart the existing
        // animation.
        if (view?.findViewById<SimpleDraweeView>(R.id.dv_loading)?.controller == null) {
            setLoadingSkeleton()
        }

        view?.findViewById<SimpleDraweeView>(R.id.dv_loading)?.controller?.animatable?.start()
    }

    /**
     * No guard here, so it may run when nothing is loading; it always resets the flag and shows
     * the content.
     */
    private fun endLoading() {
        isLoading = false
        mLoadingSkeleton?.visibility = View.INVISIBLE
        view?.findViewById<SimpleDraweeView>(R.id.dv_loading)?.controller?.animatable?.stop()
        showContentAfterLoading()
        view?.findViewById<SmartRefreshLayout>(R.id.srl_root)?.b()
    }

    /**
     * 设置下拉刷新 header
     */
    private fun setRefreshLayout() {
        // One header and one listener are created per view and set on the refresh layout.
        val header = LampRefreshHeader(context)
        view?.findViewById<SmartRefreshLayout>(R.id.srl_root)?.setRefreshHeader(header)
        view?.findViewById<SmartRefreshLayout>(R.id.srl_root)?.setOnMultiPurposeListener(object :
            SimpleMultiPurposeListener() {
            // The override logs and calls refresh without the automatic flag, unlike the refresh
            // in onResume.
            override fun a(refreshLayout: RefreshLayout) {
                super.a(refreshLayout)
                HLogger.tag("LampFragment").v("swipe refresh")
                newLampViewModel.refresh()
            }

            override fun onHeaderMoving(
                refreshHeader: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                super.onHeaderMoving(
                    refreshHeader,
                    isDragging,
                    percent,
                    offset,
                    headerHeight,
                    maxDragHeight
                )
                // Passes the pull offset on so the background grows with the header; after the
                // pull ends the offset goes back towards 0.
                updateBackgroundHeight(offset)
            }
        })
    }

    /**
     * 监听指点回到顶部并进行实现
     */
    private fun listenToScrollToTopNotification() {
        // The key "home LampFragment" must match the one used for removal in onDestroyView.
        NativeTabsManager.getInstance().addTabEventListener("home LampFragment", iEvent)
    }

    private val iEvent = object : TabEventListener {
        override fun onSwitch(eventConfig: SwitchSource) {
            // Only SCROLL_TO_TOP is acted on; other switch sources are ignored.
            if (eventConfig == SwitchSource.SCROLL_TO_TOP) {
                scrollToTop()
            }
        }
    }

    private fun removeScrollToTopNotificationListener() {
        NativeTabsManager.getInstance().removeTabEventListener("home LampFragment", iEvent)
    }

    /**
     * 滚动时候通知其他界面
     */
    private fun notifyScrollOffset() {
        val appBar: AppBarLayout? = view?.findViewById<AppBarLayout>(R.id.app_bar)
        // The offset is 0 when the app bar is fully expanded and negative as it collapses.
        // Example: -100 gives abs 100 < 150 and reports true, -200 reports false. The service is
        // looked up on every change and skipped if null.
        appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            val listener = NativeTabsManager.getInstance()
                .getService(HProjectEventListener::class.java)
            listener?.setTopState(abs(i) < 150)
        })
    }

    /**
     * 滚动到顶部
     */
    private fun scrollToTop() {
        // The list and the app bar scroll separately, so both are reset: the list jumps to item 0
        // and the app bar expands with animation.
        view?.findViewById<RecyclerView>(R.id.rv_recommend_feeds)?.scrollToPosition(0)
        val appBar: AppBarLayout? = view?.findViewById<AppBarLayout>(R.id.app_bar)
        appBar?.setExpanded(true, true)
    }

    /**
     * Runs before super.onViewCreated so the background view has the view lifecycle owner before
     * the view set-up that follows.
     */
    private fun setBackgroundLifeCycleOwner() {
        view?.findViewById<LampBgImageView>(R.id.iv_background)
            ?.setLifeCycleOwner(viewLifecycleOwner)
    }

    /**
     * 使内容上下滚动时，背景图同时滚动
     */
    private fun makeBackgroundScrollWithContent() =
        view?.findViewById<AppBarLayout>(R.id.app_bar)?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _: AppBarLayout?, verticalOffset: Int ->
                view?.findViewById<LampBgImageView>(R.id.iv_background)
                    ?.translationY = verticalOffset.toFloat()
            })

    private fun removeBackground() {
        view?.findViewById<LampBgImageView>(R.id.iv_background)?.hide()
    }

    private fun resetBackground() {
        view?.findViewById<LampBgImageView>(R.id.iv_background)?.show()
    }

    /**
     * The default 0 is used for the initial layout. The header and feed area views are passed so
     * the background height follows them.
     */
    private fun updateBackgroundHeight(offset: Int = 0) {
        view?.findViewById<LampBgImageView>(R.id.iv_background)?.apply {
            val surfaceMinHeaderHeight = requireView().findViewById<View>(R.id.transparent_header)
            val recommendView = requireView().findViewById<View>(R.id.fcv_dynamic_area)
            this.updateBackgroundHeight(offset, surfaceMinHeaderHeight, recommendView)
        }
    }

    /**
     * 监听焦点模式
     */
    private fun listenFocusModeAndUpdateBackgroundColor() {
        // A null value is ignored; true and false pass the same four values, each pair in swapped
        // order, so the two modes animate in opposite directions.
        headerViewModel.isFocusMode.observe(
            viewLifecycleOwner,
            object : Observer<Boolean?> {
                override fun onChanged(o: Boolean?) {
                    if (o != null) {
                        if (o) {
                            requireView().findViewById<LampBgImageView>(R.id.iv_background)
                                .animateBackgroundColors(-12289794, -14179883, -11351041, -13704491)
                        } else {
                            requireView().findViewById<LampBgImageView>(R.id.iv_background)
                                .animateBackgroundColors(-14179883, -12289794, -13704491, -11351041)
                        }
                    }
                }
            })
    }

    private fun initRecommendFeeds() {
        // Feed state is reset before the adapter is bound to the new RecyclerView, because the
        // view model and adapter both outlive the previous view.
        feedsRecommendViewModel?.resetState()
        view?.findViewById<RecyclerView>(R.id.rv_recommend_feeds)
            ?.run {
                //设置adapter
                adapter = this@LampFragment.adapter
                layoutManager = LinearLayoutManager(this.context)
            }

        // 设置 header
        val headerView = layoutInflater.inflate(R.layout.home_feeds_card_header, null, false)
        feedsLogicHelper = FeedsLogicHelper(this, newLampViewModel, headerView)
        feedsLogicHelper?.bindAdapter(adapter)
    }

    private fun listenToRecommendFeedsContent() {
        newLampViewModel.showSkuFeed.observe(viewLifecycleOwner,
            object : Observer<Boolean?> {
                override fun onChanged(o: Boolean?) {
                    // The new value is not read; any change only asks the list to lay out again.
                    requireView().findViewById<RecyclerView>(R.id.rv_recommend_feeds).requestLayout()
                }
            })
    }

    private fun addLampUsingStateChangeTrackerListener() {
        // Every emission of usingState, including the value already held when the observer is
        // added, produces one monitor log.
        headerViewModel.usingState.observe(viewLifecycleOwner,
            object : Observer<LampUsingState?> {
                override fun onChanged(t: LampUsingState?) {
                    logHardwareMonitorUpdate()
                }
            })
    }

    private fun logHardwareMonitorUpdate() {
        // The state is read when logging. monitor_status is null for a null state, and update_type
        // is "auto" only when cachedFlag is exactly true; false or null both give "manual".
        val lampUsingState = headerViewModel.usingState.value
        log(
            "hardware_monitor_update", this, "monitor_status" to lampUsingState?.let {
                LampUsingStateUtils.toMonitorStatus(it)
            }, "update_type" to if (headerViewModel.cachedFlag == true) {
                "auto"
            } else "manual"
        )
    }

    private fun logHardWareInteractTabEnter() {
        log("hardware_interact_tab_enter", this)
    }

    private fun listenToTempMarketing() {
        newLampViewModel.marketingData.observe(viewLifecycleOwner,
            object : Observer<PB_Bmw.ListResourceResp?> {
                override fun onChanged(resp: PB_Bmw.ListResourceResp?) {
                    // Only the first material of the first resource is used. An empty list,
                    // invalid JSON or a non-string value throws and is caught below, leaving the
                    // entrance unchanged.
                    try {
                        resp?.let {
                            val imageUrl = JSONObject(
                                resp.resourceList[0].materialList[0].originalData
                            ).let {
                                if (it.has("imageUrl")) {
                                    // The value is cast to String, so a non-string imageUrl throws
                                    // into the catch.
                                    it.get("imageUrl") as String
                                } else {
                                    ""
                                }
                            }
                            // With a blank or missing imageUrl the entrance is not configured and
                            // keeps its layout visibility.
                            if (imageUrl.isNotBlank()) {
                                // 显示切图
                                resp.resourceList[0].materialList[0].originalData.let {
                                    JSONObject(it)
                                }.run {
                                    // A missing schema gives an empty string, which is still
                                    // passed to the deep link jump on click.
                                    val schema: String = if (has("schema")) {
                                        get("schema") as String
                                    } else {
                                        ""
                                    }
                                    requireView().findViewById<SimpleDraweeView>(R.id.iv_temp_marketing_entrance)
                                        .apply {
                                            controller = Fresco.newDraweeControllerBuilder()
                                                .setUri(imageUrl)
                                                .setAutoPlayAnimations(true)
                                                .build()
                                            // The click logs first, then jumps through the deep
                                            // link service with the current activity.
                                            setOnClickListener {
                                                log("annual_report_click", this@LampFragment)

                                                load(IDeepLinkService::class.java).jump(
                                                    activity,
                                                    schema
                                                )
                                            }
                                        }

                                    // 显示切图
                                    requireView().findViewById<View>(R.id.iv_temp_marketing_entrance)
                                        .apply {
                                            // The entrance is made visible only after its
                                            // controller and click handler are set, and each
                                            // emission with an image logs one show event.
                                            visibility = View.VISIBLE
                                        }
                                    log("annual_report_show", this@LampFragment)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // 吞异常
                    }
                }
            })
    }

    companion object

}
