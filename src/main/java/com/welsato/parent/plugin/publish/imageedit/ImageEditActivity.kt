/*
 * Hosts an image editor that shows a horizontally paged list of images and opens crop, adjust and
 * text-sticker tools on the current one. Launch extras (start index, path list, source) go to the
 * view model as an InitEvent. The activity then collects uiState to refill the list and load the
 * current image into veImage on an IO thread, and collects effects to swap between the menu and
 * list and a tool's own UI. Clicks, back presses, page swipes and tool callbacks are all sent to
 * the view model as events rather than changing state here. On completion the current item paths
 * are returned with RESULT_OK.
 */
package com.welsato.parent.plugin.publish.imageedit

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.ExifInterface
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.FrescoHelper
import com.welsato.common.thread.HExecutors
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.runtime.ext.getString
import com.welsato.parent.module.basebiz.widget.NewUserGuideBar
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.store.sp.ParentSpStore
import com.welsato.parent.plugin.publish.imageedit.ImageEditContract.ImageEditFunc
import com.welsato.parent.plugin.publish.imageedit.adjust.AdjustFunction
import com.welsato.parent.plugin.publish.imageedit.base.EditFunction
import com.welsato.parent.plugin.publish.imageedit.base.ImageEditCallback
import com.welsato.parent.plugin.publish.imageedit.base.VESurfaceView
import com.welsato.parent.plugin.publish.imageedit.crop.CropFunction
import com.welsato.parent.plugin.publish.imageedit.text.TextStickerFunction
import com.welsato.parent.plugin.publish.effect.FontResourceHelper
import com.welsato.parent.plugin.publish.track.ImageEditTrackViewModel
import com.cyrerio.uikit.statusbar.QuickStatusBar
import com.ss.android.vesdk.VEImage
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ImageEditActivity - 图片编辑页
 * 
 * 功能特点：
 * 1. 支持多张图片编辑和查看
 */
class ImageEditActivity : BaseParentActivity(), 
    View.OnClickListener, 
    ImageEditCallback {

    companion object {

        /**
         * Launches the editor for a result from an activity; the extra keys must match those read
         * in initData, where a missing enter_index falls back to 0.
         */
        fun start(activity: FragmentActivity, imageUrlList: ArrayList<String>, enterIndex: Int, requestCode: Int, fromSource: String) {
            val intent = Intent(activity, ImageEditActivity::class.java)
            intent.putExtra("enter_index", enterIndex)
            intent.putExtra("image_url_list", imageUrlList)
            intent.putExtra("from_source", fromSource)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Same launch from a fragment, so the result goes to the fragment; note that enterIndex
         * comes before the list here, unlike start.
         */
        fun startFromFragment(fragment: Fragment, enterIndex: Int, imageUrlList: ArrayList<String>, requestCode: Int, fromSource: String) {
            val intent = Intent(fragment.context, ImageEditActivity::class.java)
            intent.putExtra("enter_index", enterIndex)
            intent.putExtra("image_url_list", imageUrlList)
            intent.putExtra("from_source", fromSource)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    // 视图模型
    private val viewModel: ImageEditViewModel by viewModels()
    /**
     * Receives page-show, tool-click and next-click tracking calls, with its source and
     * first-visit flag set in initData.
     */
    private val trackViewModel: ImageEditTrackViewModel by viewModels()

    // 视图适配器
    private val adapter: ImageEditVPAdapter = ImageEditVPAdapter()
    /**
     * Shared by the RecyclerView, the scroll listener and the state collector, so scrolling and
     * position lookups all use the same horizontal layout.
     */
    private val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

    // 功能处理器映射
    private val functionHandlers = mutableMapOf<ImageEditFunc, EditFunction>()

    // 引导栏展示标记
    private var userGuideShown: Boolean = false
    /**
     * Built lazily on first show because it looks up its anchor view, which only exists once the
     * layout is set; the negative offset moves it 35dp upward.
     */
    private val userGuideBar: NewUserGuideBar by lazy { 
        NewUserGuideBar.newBuilder()
            .anchorView(findViewById<ConstraintLayout>(R.id.fl_image_edit_tools))
            .textSize(14f)
            .content(R.string.publish_edit_hint.getString())
            .offsetY(-UIUtils.dp2px(this, 35f))
            .direction(NewUserGuideBar.Direction.UP)
            .enableAnim(true)
            .build()
    }

    private var veImage: VEImage? = null

    override fun getLayoutId(): Int = R.layout.publish_image_edit_activity

    override fun onResume() {
        super.onResume()
        veImage?.a()
    }

    /**
     * The editor and tool handlers are created before InitEvent is sent; the collectors in
     * initListeners only start once the activity is started, so they pick up whatever state
     * InitEvent produced.
     */
    override fun initData() {
        super.initData()
        
        // 初始化编辑器
        initEditor()
        initFunctionHandlers()
        
        // 获取传递的参数
        val enterIndex = intent.getIntExtra("enter_index", 0)
        // May be null if the extra is missing; it is passed as is to the view model.
        val imageUrls = intent.getStringArrayListExtra("image_url_list")
        viewModel.sendEvent(ImageEditContract.ImageEditEvent.InitEvent(enterIndex, imageUrls))

        // 初始化Track信息
        val fromSource = intent.getStringExtra("from_source") ?: ""
        // Reads the same preference flag that initViews sets to true, so its value depends on
        // which of the two the base class calls first.
        val isFirstIn = !ParentSpStore.editGuideShown
        trackViewModel.setTrackParams(this, fromSource,isFirstIn)
        
        // 初始化监听
        initListeners()
    }

    override fun initViews() {
        super.initViews()

        QuickStatusBar.quickNavigationBarColor(this, Color.BLACK)
        // 初始化点击监听器
        ViewClickBinder.bindClickListener(this, AntiShakeClickListener(this), intArrayOf(
            R.id.iv_image_edit_exit, R.id.btn_image_edit_complete, R.id.btn_image_edit_crop,
            R.id.btn_image_edit_beautify, R.id.btn_image_edit_text_sticker))
        
        // 初始化图片列表
        initRecyclerView()
        
        // 显示新用户引导
        if (!ParentSpStore.editGuideShown) {
            // The flag is saved as soon as the bar is shown, so the hint appears at most once even
            // if the page is left before it hides.
            showUserGuideBar()
            ParentSpStore.editGuideShown = true
        }
    }

    /**
     * While a tool is open, back cancels that tool, which leads to a CancelEffect that restores
     * the menu and exits the tool, instead of closing the page.
     */
    override fun onBackPressed() {
        // 优先处理当前活动的功能（隐藏功能界面而不是退出Activity）
        if (viewModel.hasActiveFunc()) {
            viewModel.sendEvent(ImageEditContract.ImageEditEvent.CancelEvent(viewModel.currentState.func))
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        veImage?.d()
    }

    /**
     * Exit finishes without setResult, so the caller gets RESULT_CANCELED; complete returns the
     * edited paths first.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_image_edit_exit -> finish()
            R.id.btn_image_edit_complete -> {
                finishWithResult()
                hideUserGuideBar()
            }
            R.id.btn_image_edit_crop -> viewModel.sendEvent(
                ImageEditContract.ImageEditEvent.FuncClickEvent(ImageEditFunc.Crop)
            )
            R.id.btn_image_edit_beautify -> viewModel.sendEvent(
                ImageEditContract.ImageEditEvent.FuncClickEvent(ImageEditFunc.Adjust)
            )
            R.id.btn_image_edit_text_sticker -> viewModel.sendEvent(
                ImageEditContract.ImageEditEvent.FuncClickEvent(ImageEditFunc.TextSticker)
            )
        }
    }

    /**
     * Both collectors run only while the activity is at least started and pause when it stops.
     */
    private fun initListeners() {

        // 订阅状态
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { state ->
                if (adapter.items !== state.items) {
                    // Reached only when state.items is a different list object (!==), so emissions
                    // that keep the same list, such as a page or tool change, do not reset the
                    // adapter, preload again or scroll.
                    adapter.setItems(state.items)
                    preloadImages(state.items.map { it.path })
                    if (state.items.isNotEmpty()) {
                        // An empty list skips both the scroll and the load, so currentImagePath is
                        // never read for it.
                        layoutManager.scrollToPosition(state.currentIndex)
                        loadImageAsync(state.currentImagePath)
                    }
                }
            }
        }

        // 订阅UI事件
        lifecycleScope.launchWhenStarted {
            viewModel.effect.collect { event ->
                when (event) {
                    is ImageEditContract.ImageEditEffect.OpenEffect -> {
                        // Opening a tool hides the menu and list and enters the tool; cancelling
                        // shows them again and exits it.
                        hideMenuFunc(event.func)
                    }
                    is ImageEditContract.ImageEditEffect.CancelEffect -> {
                        showMenuFunc(event.func)
                    }
                    is ImageEditContract.ImageEditEffect.ConfirmEffect -> {
                        // 功能执行结果处理
                        showMenuFunc(event.func)
                        // Refreshes the edited page (change animations are off, so it does not
                        // flicker) and reloads the image into the editor.
                        adapter.notifyItemChanged(viewModel.currentState.currentIndex)
                        loadImageAsync(viewModel.currentState.currentImagePath)
                    }
                    is ImageEditContract.ImageEditEffect.CloseEffect -> hideUserGuideBar()
                    is ImageEditContract.ImageEditEffect.ShowLoadingEffect -> showLoadingDialog("")
                    is ImageEditContract.ImageEditEffect.HideLoadingEffect -> hideLoadingDialog()
                }
            }
        }
    }

    private fun preloadImages(imageList: List<String>) {
        imageList.forEach { 
            // Warms the image cache for every path each time a new list arrives; the result is not
            // used here.
            FrescoHelper.loadBitmap(this, it, null)
        }
    }

    /**
     * veImage must exist before the engine, text sticker and tool handlers use it.
     */
    private fun initEditor() {
        // 初始化VEImage
        veImage = VEImage(findViewById<VESurfaceView>(R.id.vesv_image_edit))
        veImage?.a(1920, 1920)
        initBeautifyEngine()
        initTextSticker()
    }
    
    /**
     * Each tool has one handler created with this activity; a tool with no entry here is ignored
     * by hideMenuFunc and showMenuFunc.
     */
    private fun initFunctionHandlers() {
        functionHandlers[ImageEditFunc.Crop] = CropFunction(this)
        functionHandlers[ImageEditFunc.Adjust] = AdjustFunction(this)
        functionHandlers[ImageEditFunc.TextSticker] = TextStickerFunction(this)
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_image_edit).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_image_edit).layoutManager = layoutManager
        (findViewById<RecyclerView>(R.id.rv_image_edit).itemAnimator
                as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Snapping settles one image per swipe, so when scrolling stops the first visible item is
        // the page being shown.
        PagerSnapHelper().attachToRecyclerView(findViewById(R.id.rv_image_edit))

        findViewById<RecyclerView>(R.id.rv_image_edit).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            
            // Dragging sends a blocked flag of true and settling sends false, so the view model
            // knows when a swipe is in progress.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 结束拖拽事件
                        viewModel.sendEvent(ImageEditContract.ImageEditEvent.SetBlockedEvent(false))
                        
                        // 事件发送和Track处理
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                        //重复元素处理,显示的第一个元素和上一次保存的元素是同一个
                        if(viewModel.currentState.currentIndex == firstVisibleItemPosition){
                            // A swipe that snaps back to the same page ends here, with no
                            // tracking, page event or reload.
                            return
                        }

                        //image show
                        trackViewModel.logPageShow()
                        
                        // 发送项目稳定事件
                        viewModel.sendEvent(
                            ImageEditContract.ImageEditEvent.PageSelectEvent(firstVisibleItemPosition)
                        )
                        // 加载当前图片
                        loadImageAsync(viewModel.currentState.items[firstVisibleItemPosition].path)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // 开始拖拽事件
                        viewModel.sendEvent(ImageEditContract.ImageEditEvent.SetBlockedEvent(true))
                    }
                }
            }
        })
    }

    /**
     * The bar hides itself after 5000 ms; the coroutine belongs to lifecycleScope, so it is
     * cancelled with the activity.
     */
    private fun showUserGuideBar() {
        userGuideBar.show()
        userGuideShown = true
        lifecycleScope.launch(Dispatchers.Main) {
            delay(5000)
            hideUserGuideBar()
        }
    }

    private fun hideUserGuideBar() {
        // 仅在引导栏显示时隐藏
        if (userGuideShown) {
            // If the complete button or a CloseEffect already hid the bar, the delayed call from
            // showUserGuideBar does nothing.
            userGuideBar.hide()
            userGuideShown = false
        }
    }

    // ImageEditCallback 实现
    override fun hideFunc(func: ImageEditFunc) {
        // Hiding and finishing a tool both send CancelEvent, so either route goes through the view
        // model before the menu comes back.
        viewModel.sendEvent(ImageEditContract.ImageEditEvent.CancelEvent(func))
    }

    override fun finishFunc(func: ImageEditFunc) {
        viewModel.sendEvent(ImageEditContract.ImageEditEvent.CancelEvent(func))
    }

    /**
     * Forwards the tool's success flag and output path; what is stored is left to the view model,
     * and a ConfirmEffect then refreshes and reloads the current image.
     */
    override fun onFuncResult(func: ImageEditFunc, success: Boolean, path: String) {
        viewModel.sendEvent(
            ImageEditContract.ImageEditEvent.SaveResultEvent(func, success, path)
        )
    }

    /**
     * With no handler for the tool nothing changes, not even tracking.
     */
    private fun hideMenuFunc(funcType: ImageEditFunc) {
        val target = functionHandlers[funcType]
        target?.let { edit ->
            trackViewModel.logToolClick(funcType.trackName)
            findViewById<FrameLayout>(R.id.fl_image_edit_menu).let { view ->
                if (view.visibility != View.INVISIBLE) {
                    // INVISIBLE keeps the menu and list in the layout while hidden, so showing
                    // them again does not shift the screen.
                    view.visibility = View.INVISIBLE
                }
            }
            findViewById<RecyclerView>(R.id.rv_image_edit).let { view ->
                if (view.visibility != View.INVISIBLE) {
                    view.visibility = View.INVISIBLE
                }
            }
            // If veImage is null the menu and list stay hidden but the tool is not entered.
            veImage?.let {
                edit.enter(this, it,
                    findViewById(R.id.vesv_image_edit),
                    findViewById(R.id.fl_image_edit))
            }
        }
    }
    
    /**
     * The reverse of hideMenuFunc: the views become visible again before the handler's exit is
     * called.
     */
    private fun showMenuFunc(funcType: ImageEditFunc) {
        functionHandlers[funcType]?.let { target ->
            findViewById<FrameLayout>(R.id.fl_image_edit_menu).let { view ->
                if (view.visibility != View.VISIBLE) {
                    view.visibility = View.VISIBLE
                }
            }
            findViewById<RecyclerView>(R.id.rv_image_edit).let { view ->
                if (view.visibility != View.VISIBLE) {
                    view.visibility = View.VISIBLE
                }
            }
            target.exit()
        }
    }
    /**
     * The start event is sent on the calling thread; the EXIF read and image load both run on the
     * IO executor, and the callback sends the finished event.
     */
    private fun loadImageAsync(path: String) {
        // loading 告诉业务层显示加载中.
        viewModel.sendEvent(ImageEditContract.ImageEditEvent.LoadingEvent(false))
        HExecutors.io().execute {
            veImage?.a(
                path,
                getRotationDegree(path),
                object : VEImage.c_2 {
                    override fun a() {
                        // 加载完成,隐藏loading.
                        viewModel.sendEvent(ImageEditContract.ImageEditEvent.LoadingEvent(true))
                    }
                })
        }
    }
    
    /**
     * The model path is built from the font resource directory; after handing it to veImage the
     * view model is sent a ResetEvent.
     */
    private fun initBeautifyEngine() {
        HLogger.tag("ImageEditActivity").d("initBeautifyEngine")
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
            }
            veImage?.a(arrayOf(FontResourceHelper.getFontResDir() + File.separator + "lens_hdr_v1.0.model"), 0, intArrayOf())
            viewModel.sendEvent(ImageEditContract.ImageEditEvent.ResetEvent)
        }
    }
    
    /**
     * Only logs and sends ShowToastEvent to the view model on the main thread.
     */
    private fun initTextSticker() {
        HLogger.tag("ImageEditActivity").d("begin initTextSticker")
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
            }
            viewModel.sendEvent(ImageEditContract.ImageEditEvent.ShowToastEvent)
        }
    }
    /**
     * Paths come from the view model's current items in display order, so any path a tool result
     * replaced is what the caller receives.
     */
    private fun finishWithResult() {
        // 事件发送和Track处理
        trackViewModel.logNextClick()
        // 获取编辑后的数据
        val resultList = viewModel.currentState.items.map { it.path }
        // 返回编辑后的数据
        val resultIntent = Intent().apply {
            // Copied into an ArrayList because the extra requires one.
            putStringArrayListExtra("image_edit_result", ArrayList(resultList))
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Turns the EXIF orientation into clockwise degrees, for example ORIENTATION_ROTATE_90 gives
     * 90.
     */
    private fun getRotationDegree(imagePath: String): Int {
        var degree = 0
        try {
            val exifInterface = ExifInterface(imagePath)
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                -1
            )
            // A missing tag (default -1), a normal orientation and the flipped or transposed ones
            // all give 0.
            degree = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Throwable) {
            // Any failure, such as an unreadable file, is logged and the image is loaded with 0
            // degrees.
            HLogger.tag("ImageEditActivity")
                .e("get image ratation degree fail, error: $e")
        }
        return degree
    }
    
}
