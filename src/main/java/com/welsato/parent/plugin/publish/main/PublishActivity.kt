/*
 * Runs the compose-a-post screen. It reads a publish model, tracking params and a draft scene from
 * the launching Intent, and turns the model into start, media, title, content and tag events for
 * six activity-scoped view models. publishViewModel drives the screen through two flows collected
 * while started: a state flow, whose keyboard flag moves the scroll view, and an effect flow for
 * the loading, back and user-info dialogs and for success. Unless the post is published, each
 * pause sends OpenDraft with NORMAL. On success, drafts are cleared on the IO executor, and the
 * result is reported before the page finishes 500 ms later.
 */
package com.welsato.parent.plugin.publish.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.Event
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.ToastUtils2
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.plugin.publish.content.ContentState
import com.welsato.parent.plugin.publish.content.ContentViewModel
import com.welsato.parent.plugin.publish.draft.DraftScene
import com.welsato.parent.plugin.publish.draft.DraftStore
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel
import com.welsato.parent.plugin.publish.medialist.MediaListContract
import com.welsato.parent.plugin.publish.medialist.MediaListContract.MediaModel
import com.welsato.parent.plugin.publish.medialist.MediaListViewModel
import com.welsato.parent.plugin.publish.tag.PublishTagUiState
import com.welsato.parent.plugin.publish.tag.TagViewModel
import com.welsato.parent.plugin.publish.title.TitleContract
import com.welsato.parent.plugin.publish.title.TitleViewModel
import com.welsato.parent.plugin.publish.track.PublishTrackViewModel
import com.welsato.parent.plugin.publish.util.KeyboardObserver
import com.welsato.parent.plugin.publish.util.TouchScrollHelper
import com.welsato.parent.plugin.publish.widget.AlwaysClickableButton
import kotlinx.coroutines.flow.collect

/**
 * 发帖页面Activity！
 */
class PublishActivity : BaseParentActivity(), View.OnClickListener {

    /**
     * All six view models come from viewModels(), so they are scoped to this activity. The
     * companion peek functions return these same instances.
     */
    private val publishViewModel: PublishViewModel by viewModels()
    private val mediaListViewModel: MediaListViewModel by viewModels()
    private val contentViewModel: ContentViewModel by viewModels()
    private val titleViewModel: TitleViewModel by viewModels()
    private val tagViewModel: TagViewModel by viewModels()
    private val trackViewModel: PublishTrackViewModel by viewModels()

    /**
     * Set once in initKeyboardListener and detached in onDestroy; it stays null until then.
     */
    private var keyboardHelper: KeyboardObserver? = null
    /**
     * Keeps only the latest loading dialog. A second ShowLoading replaces the reference, so
     * dismissLoadingDialog closes only the last one shown.
     */
    private var loadingDialog: AlertRequest? = null

    /* 初始化相关 */
    override fun getLayoutId() = R.layout.publish_main_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * initDraftScene runs before initPublishModel, so setDraftScene has already been called when
     * the Start event is sent.
     */
    override fun initData() {
        super.initData()
        initTrackParams()
        initDraftScene()
        initListener()
        initPublishModel()
    }

    override fun initViews() {
        super.initViews()
        // A single AntiShakeClickListener wraps this activity's onClick for both the back area and
        // the publish button.
        val binder = AntiShakeClickListener(this)
        ViewClickBinder.bind(
            this,
            binder,
            findViewById<FrameLayout>(R.id.fl_publish_title_back),
            findViewById<AlwaysClickableButton>(R.id.publish_btn)
        )
    }

    override fun onClick(v: View?) {
        // ClickAgent.onClick runs for every click, including views that match no branch below.
        ClickAgent.onClick(v)
        when (v?.id) {
            R.id.fl_publish_title_back -> {
                this.onBackPressed()
            }
            R.id.publish_btn -> {
                trackViewModel.logPageClick()
                // The publish button sends Dismiss; the page-click log is written before it.
                publishViewModel.sendEvent(PublishContract.PublishEvent.Dismiss)
            }
        }
    }

    /* 基础功能 */

    override fun onBackPressed() {
        // super is not called, so Back never closes the page directly. publishViewModel decides
        // through ConfirmExit, for example by emitting ShowBackDialog.
        publishViewModel.sendEvent(PublishContract.PublishEvent.ConfirmExit)
    }

    private fun showLoadingDialogWithTip(text: String) {
        // A blank tip, such as "" or "  ", uses the base loading layout. Any other text uses the
        // publish layout, which is given the tip.
        val layoutRes = if (text.isBlank()) {
            R.layout.basebiz_dialog_loading
        } else {
            R.layout.publish_loading
        }
        loadingDialog = HAlert.show(this, PublishActivityShowLoadingDialogWithTip1(layoutRes, text))
    }

    private fun showBackDialog() {
        // The left button finishes without clearing any draft; the right one only closes the
        // dialog.
        HAlert.show(this, PublishActivityShowBackDialog1(this))
    }

    private fun dismissLoadingDialog() {
        // loadingDialog is not cleared afterwards, so a repeat call dismisses the same request
        // again.
        loadingDialog?.dismiss()
    }

    private fun reportPublishResult() {
        // status is "success" only when isPublished() is true and "cancel" otherwise. The extra
        // params are copied first, so status and itemId overwrite keys with the same names.
        val status = if (publishViewModel.isPublished()) "success" else "cancel"
        val eventParams = mutableMapOf<String, Any?>()
        eventParams.putAll(publishViewModel.getExtraParams())
        eventParams["status"] = status
        // The id is turned into a string, so a null id is sent as "null".
        eventParams["itemId"] = publishViewModel.getPublishedItemId().toString()
        HEventPool.publish(HEvent("publish.result", eventParams))
    }

    override fun onPause() {
        super.onPause()
        if (publishViewModel.isPublished()) {
            return
        }
        // The NORMAL scene is used here whatever scene came from the Intent.
        publishViewModel.sendEvent(PublishContract.PublishEvent.OpenDraft(DraftScene.NORMAL))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attach on window.decorView in initKeyboardListener.
        keyboardHelper?.detach()
    }

    override fun getPageInfo(): PageInfo {
        // The page info is created on the first request and reused afterwards.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("parents_community_publish_page"))
        }
        return getCurPageInfo()!!
    }

    override fun finish() {
        super.finish()
        // The exit is logged after super.finish(), on every finish path, including finishDelayed.
        trackViewModel.logPageExit()
    }

    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        val eventParams = event.params
    }

    /* 数据处理 */

    private fun initTrackParams() {
        // A missing or wrongly typed extra gives null, and the null is passed on to
        // setTrackParams.
        val trackParams = intent.getSerializableExtra("extra_track_params") as? HashMap<String, Any>
        trackViewModel.setTrackParams(this, trackParams)
    }

    private fun initDraftScene() {
        // Falls back to NORMAL when the extra is missing or is not a DraftScene.
        val draftScene = intent.getSerializableExtra("publish_draft_scene") as? DraftScene
            ?: DraftScene.NORMAL

        publishViewModel.setDraftScene(draftScene)

        // The tip is shown only when both a NORMAL and an ACTIVITY_SHARE draft exist, whichever
        // scene was requested.
        if (DraftStore.find(DraftScene.NORMAL) != null && DraftStore.find(DraftScene.ACTIVITY_SHARE) != null) {
            ToastUtils2.show(
                this,
                com.welsato.parent.module.basebiz.runtime.ext.getString(R.string.publish_multi_draft_tip)
            )
        }
    }

    private fun initPublishModel() {
        val publishModel = intent.getParcelableExtra<Parcelable>("extra_publish_model") as? PublishModel
        // With no model, no Start or field events are sent, and each child view model keeps its
        // initial state.
        if (publishModel != null) {
            // Start goes first, then media, title, content and tag, each to its own view model.
            sendEntranceEvent(publishModel)
            sendMediaEvent(publishModel)
            sendTitleEvent(publishModel.title)
            sendContentEvent(publishModel.content)
            sendTagEvent(publishModel)
        }
    }

    private fun sendEntranceEvent(publishModel: PublishModel) {
        publishViewModel.sendEvent(
            PublishContract.PublishEvent.Start(
                publishModel.entrance,
                publishModel.routeParams.toMutableMap()
            )
        )
    }

    private fun sendMediaEvent(publishModel: PublishModel) {
        val mediaList = MediaModel.fromPublishModel(publishModel)

        // The media list is sent on every call, unlike title, content and tag, which can be
        // skipped.
        mediaListViewModel.sendEvent(
            MediaListContract.MediaListEvent.MediaListChanged(mediaList)
        )
    }

    private fun sendTitleEvent(title: String?) {
        // A null, empty or whitespace-only title sends nothing.
        if (title == null || title.isBlank()) {
            return
        }

        titleViewModel.sendEvent(
            TitleContract.TitleEvent.TitleInputEvent(title)
        )
    }

    private fun sendContentEvent(content: String?) {
        // Same rule as the title: blank or null content is not sent.
        if (content == null || content.isBlank()) {
            return
        }

        contentViewModel.sendEvent(
            ContentState.ContentEvent.ContentInputEvent(content)
        )
    }

    private fun sendTagEvent(publishModel: PublishModel) {
        // Returns without an event when the model has no tagExtra.
        val tagExtra = publishModel.tagExtra ?: return

        val tagItem = PublishTagUiState.TagItem(
            tagExtra.tagId,
            tagExtra.tagName,
            true
        )

        // The item, built with true as its third argument, is sent as ItemSelected.
        tagViewModel.sendEvent(
            PublishTagUiState.Event.ItemSelected(tagItem)
        )
    }

    /* 界面交互设置 */

    private fun initListener() {
        lifecycleScope.launchWhenStarted {
            // Every state emission calls toggleScrollPosition again, even when isKeyboardShown has
            // not changed.
            publishViewModel.uiState.collect { state ->
                toggleScrollPosition(state.isKeyboardShown)
            }
        }

        lifecycleScope.launchWhenStarted {
            // Effects not listed here fall to else and are ignored.
            publishViewModel.effect.collect { effect ->
                when (effect) {
                    is PublishContract.PublishEffect.ShowLoading -> showLoadingDialogWithTip(effect.tip)
                    is PublishContract.PublishEffect.DismissLoading -> dismissLoadingDialog()
                    is PublishContract.PublishEffect.ShowBackDialog -> showBackDialog()
                    is PublishContract.PublishEffect.ShowSetUserInfoDialog -> showSetUserInfoDialog()
                    is PublishContract.PublishEffect.PublishSuccess -> savePublishDraftAndFinish()
                    else -> Unit
                }
            }
        }

        // Each part's state is handed on to publishViewModel.
        lifecycleScope.launchWhenStarted { collectTitleState(this@PublishActivity) }
        lifecycleScope.launchWhenStarted { collectContentState(this@PublishActivity) }
        lifecycleScope.launchWhenStarted { collectMediaListState(this@PublishActivity) }
        lifecycleScope.launchWhenStarted { collectTagState(this@PublishActivity) }

        // The keyboard and touch listeners are set up at once, not in a started coroutine.
        initKeyboardListener()
        initScrollTouchListener()
    }

    /**
     * 清除草稿并延迟关闭该页面
     */
    private fun savePublishDraftAndFinish() {
        // 重新编辑时不清除草稿
        if (publishViewModel.getEntrance() != PublishModel.PublishEntrance.RE_EDIT) {
            // The clearing runs on the IO executor and is not awaited. finishDelayed is called
            // straight away, so the page can close before the drafts are gone.
            HExecutors.io().execute {
                // 分享场景下同时清除分享草稿和普通草稿
                if (publishViewModel.getDraftScene() == DraftScene.ACTIVITY_SHARE) {
                    DraftStore.clear(DraftScene.ACTIVITY_SHARE)
                    DraftStore.clear(DraftScene.NORMAL)
                } else {
                    // Otherwise only the current scene is cleared; for NORMAL, that is just the
                    // NORMAL draft.
                    DraftStore.clear(publishViewModel.getDraftScene())
                }
            }
        }
        finishDelayed()
    }

    // region 键盘弹出逻辑

    /**
     * 监听键盘弹出和收起，并通知 publishViewModel
     */
    private fun initKeyboardListener() {
        // Stops a second call from attaching another observer.
        if (keyboardHelper != null) {
            return
        }

        // The Boolean from KeyboardObserver is passed on unchanged as ShowDialog(it).
        val onKeyboardStateChanged: (Boolean) -> Unit = {
            publishViewModel.sendEvent(PublishContract.PublishEvent.ShowDialog(it))
        }

        keyboardHelper = KeyboardObserver(onKeyboardStateChanged)
        keyboardHelper?.attach(window.decorView)
    }

    /**
     * 恢复或缓存 publish_scroll_view 的滑动位置
     */
    private fun toggleScrollPosition(isOpen: Boolean) {
        findViewById<NestedScrollView>(R.id.publish_scroll_view).apply {
            if (isOpen) {
                // 恢复缓存的滑动位置
                val cacheScrollY = getTag(R.id.original_scroll_y) as? Int ?: 0
                scrollTo(0, cacheScrollY)
                // FragmentView同样回到顶部
                this@PublishActivity.findViewById<LinearLayout>(R.id.publish_fragments_container).scrollTo(0, 0)
            } else {
                // 缓存当前滑动位置，供恢复时使用
                setTag(R.id.original_scroll_y, getScrollY())
                // Once the outer view is at the top, only the inner container's scroll decides
                // what is visible.
                scrollTo(0, 0)
                // 将容器滚动到内容区域的顶部
                val contentFragment =
                    supportFragmentManager.findFragmentById(R.id.publish_content)
                // If the content fragment or its view is missing, the container is not moved.
                contentFragment?.view?.let { contentView ->
                    this@PublishActivity.findViewById<LinearLayout>(R.id.publish_fragments_container).let {
                        // contentView.top is measured inside the content view's parent. A top of
                        // 240 scrolls the container by 240 px.
                        it.scrollTo(0, contentView.top)
                    }
                }
            }
        }
    }
    // endregion

    // region 滚动区域触摸处理

    private fun initScrollTouchListener() {
        // The handler returns false, so the scroll view still handles every event itself.
        findViewById<NestedScrollView>(R.id.publish_scroll_view)
            .setOnTouchListener { v, event ->
                when (event.action) {
                    // Only DOWN and MOVE call TouchScrollHelper; UP and CANCEL do not.
                    MotionEvent.ACTION_DOWN -> {
                        TouchScrollHelper
                            .handleTouch(findViewById(R.id.publish_scroll_view))
                    }
                    MotionEvent.ACTION_MOVE -> {
                        TouchScrollHelper
                            .handleTouch(findViewById(R.id.publish_scroll_view))
                    }
                }
                false
            }
    }

    // endregion

    // region dialog

    private fun showSetUserInfoDialog() {
        // The draft is opened with the NORMAL scene before the dialog appears. The right button
        // opens the profile page; the left one and the close icon skip and publish.
        publishViewModel.sendEvent(PublishContract.PublishEvent.OpenDraft(DraftScene.NORMAL))
        HAlert.show(this, PublishActivityShowSetUserInfoDialog1(this))
    }

    // endregion

    // 上报发布结果后延迟 500ms 关闭页面
    private fun finishDelayed() {
        reportPublishResult()
        // The result is reported before the delay, so listeners get it while the page is still
        // open. finish runs on the main executor 500 ms later.
        HExecutors.main().postDelayed({ this@PublishActivity.finish() }, 500L)
    }

    /* 外部调用 */
    companion object {
        /**
         * Gives code outside the activity its existing view models. invokeFinishDelayed gives the
         * same report-then-finish path.
         */
        fun peekPublishViewModel(activity: PublishActivity) = activity.publishViewModel

        fun peekMediaListViewModel(activity: PublishActivity) = activity.mediaListViewModel

        fun peekContentViewModel(activity: PublishActivity) = activity.contentViewModel

        fun peekTitleViewModel(activity: PublishActivity) = activity.titleViewModel

        fun peekTagViewModel(activity: PublishActivity) = activity.tagViewModel

        fun peekTrackViewModel(activity: PublishActivity) = activity.trackViewModel

        fun peekPageInfo(activity: PublishActivity): PageInfo? = activity.getPageInfo()

        fun invokeFinishDelayed(activity: PublishActivity) = activity.finishDelayed()

        fun launch(
            context: Context,
            publishModel: PublishModel,
            trackParam: HashMap<String, Any>,
            loadDraftScene: DraftScene = DraftScene.NORMAL
        ) {
            val intent = Intent(context, PublishActivity::class.java).apply {
                // These keys must match the ones read in initPublishModel, initTrackParams and
                // initDraftScene. The Parcelable cast throws ClassCastException if the model is
                // not Parcelable.
                putExtra("extra_publish_model", publishModel as Parcelable)
                putExtra("extra_track_params", trackParam)
                // The scene is stored as a Serializable extra and read back with a safe cast, so
                // it falls back to NORMAL on a mismatch.
                putExtra("publish_draft_scene", loadDraftScene)
            }

            context.startActivity(intent)
        }
    }
}
