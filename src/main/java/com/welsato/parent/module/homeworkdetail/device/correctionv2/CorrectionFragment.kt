/*
 * Shows one corrected homework page in a CorrectionResultGroupView and layers a graffiti
 * DrawingBoard, text and image sticker panels and a recorded-audio list over it, so the page can
 * be annotated. newInstance packs the arguments, which initData and initViews read back. Once the
 * host reports the image size through setProgress, the board's measured size gives a fit scale and
 * a centering offset, and the saved manual correction strokes and stickers are converted with them
 * and drawn. onSelectionChanged switches edit modes by string key, and dispatchEditTouch then
 * routes each touch to the board, the sticker panels, the audio list or the MarkBoard's pan and
 * zoom. Three copies of the graffiti and sticker state (origin, snapshot, current) let an edit
 * session start with snapshotStickers, be committed with restoreSnapshot or be dropped with
 * discardChanges, while the get*PbList methods and shareCommentedImage export the result.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.em.drawingboard.DrawingBoard
import com.bytedance.em.drawingboard.OnGraffitiDrawingListener
import com.bytedance.em.drawingboard.bean.Graffiti
import com.bytedance.em.drawingboard.bean.GraffitiWrapper
import com.bytedance.em.drawingboard.bean.LineConfig
import com.bytedance.em.drawingboard.bean.RGBA
import com.bytedance.photosearch.markboard.markboard.MarkBoard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welsato.android.h.parent.R
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.image.HImageUtils
import com.welsato.common.track.Event
import com.welsato.common.track.PageStack2
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.ui.utils.UIUtils
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.h.stroke.proto.PB_Stroke
import com.welsato.parent.module.audiorecorder.AudioPlayer
import com.welsato.parent.module.audiorecorder.AudioRecordCallback
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.module.homeworkdetail.device.DeviceCallback
import com.welsato.parent.module.homeworkdetail.device.audiorecorderview.AudioRecorderContract
import com.welsato.parent.module.homeworkdetail.device.audiorecorderview.AudioStruct
import com.welsato.parent.module.homeworkdetail.device.audiorecorderview.AudioRecorderPresenter
import com.welsato.parent.module.homeworkdetail.device.audiorecorderview.VideoAdapter
import com.welsato.parent.module.homeworkdetail.device.correction.CorrectionResultGroupView
import com.welsato.parent.module.homeworkdetail.device.correction.CorrectionView
import com.welsato.parent.module.homeworkdetail.device.model.ItemAnnotationV2Wrapper
import com.welsato.parent.module.homeworkdetail.device.photosearchsdk.markboard.getDeviceDetailRenderDriver
import com.welsato.parent.module.homeworkdetail.device.tools.GraffitiConvert
import com.welsato.parent.module.homeworkdetail.device.tools.StickerConverter
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image.ImageStickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image.StickerImageInfo
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.StickerTextInfo
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerPanelView
import com.welsato.parent.module.questioncard_device.cardcontainer.CardContainerFragment
import java.io.File
import java.io.Serializable

/**
 * Acts as the MVP view for CorrectionV2Presenter, as the child-click listener for the audio
 * bubbles, and as the recorder listener that receives audio list and status changes.
 */
class CorrectionFragment : BaseMVPParentFragment<CorrectionView, CorrectionV2Presenter>(), OnItemChildClickListener, AudioRecorderContract.RecorderListener, CorrectionView {



    // 定义回调
    interface GraffitiChangeListener {
        // 当涂鸦数量变化时调用
        fun onGraffitiCountChanged(count: Int)

        // 当一笔涂鸦结束时调用
        fun onGraffitiEditEnd()
    }

    /**
     * Tells the owner to reset its sticker state; it is fired from onRefresh.
     */
    interface StickerChangeListener {
        fun onStickerReset()
    }

    /**
     * Receives audio count updates from onAudiosChanged and onStatusChanged, and a save request
     * when onRecordFinished fires.
     */
    interface CorrectionCallback {
        // 音频数量变化时调用
        fun onAudioCountUpdated(count: Int)
        // 录音结束时调用
        fun onSaveRequest()
    }


    /**
     * Delegates to createPresenter, so each fragment gets a new CorrectionV2Presenter.
     */
    override fun onCreatePresenter(): CorrectionV2Presenter {
        return createPresenter()
    }

    /**
     * The four mode flags are cleared together by resetEditState and read together by isEditing
     * and dispatchEditTouch; more than one can be true at once, because both sticker modes set
     * both sticker flags.
     */
    private var isDrawBoardEnabled = false // 是否可编辑涂鸦
    private var callbackListener: CorrectionCallback? = null
    private var stickerChangeListener: StickerChangeListener? = null
    private var audioPresenter: AudioRecorderContract.RecorderView? = null
    private var isAudioEnabled = false // 是否可编辑语音
    private var isImageStickerEnabled = false
    private var isTextStickerEnabled = false
    private var logData: HomeworkLogData? = null
    /**
     * The two edited flags limit the default text sticker to the first entry into text-sticker
     * mode since the modes were last disabled; see onSelectionChanged.
     */
    private var isTextStickerEdited = false
    private var isImageStickerEdited = false
    /**
     * Read from the arguments and exposed by getHomeworkPageId; it stays 0 when there are no
     * arguments.
     */
    private var homeworkPageId : Long = 0L

    /**
     * 获取MarkBoard实例 - 通过correction_result_view间接获取
     */
    private fun getMarkBoard(): MarkBoard? {
        // The result view is looked up on every call, so this returns null once the fragment's
        // view is gone and no stale MarkBoard is kept.
        val optResultView = view?.findViewById<CorrectionResultGroupView>(R.id.correction_result_view)
        return optResultView?.markBoard
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs CardContainerFragment.removeOldCard with this fragment's child manager before any
        // view is created.
        CardContainerFragment.removeOldCard(childFragmentManager, this)
    }

    fun createPresenter(): CorrectionV2Presenter {
        return CorrectionV2Presenter()
    }

    override fun initData() {
        // Keys must match those written by newInstance. getString with !! throws when the photo
        // path is absent, and the non-null casts throw if the search page or homework page was
        // stored as null.
        val bundle = arguments
        if (bundle != null) {
            imageSearchPage = bundle.getSerializable("extra_image_search_page") as Pb_SEARCH_SDK.ImageSearchPage
            photoUri = bundle.getString("extra_photo_path")!!
            isCorrectComplete = bundle.getBoolean("extra_is_correct_complete")
            isAllRight = bundle.getBoolean("extra_is_all_right")
            index = bundle.getInt("extra_index")
            manualCorrectionInfo = bundle.getSerializable("extra_homework_manual") as Model_Lamp_Homework.ManualPageCorrectionInfo?
            correctionMode = bundle.getInt("extra_correction_mode")
            homeworkPageId = bundle.getLong("extra_homework_pageid")
            logData = bundle.getSerializable("extra_homework_log_data") as HomeworkLogData?
            homeworkPage = bundle.getSerializable("homework_data") as Model_Lamp_Homework.LampHomeworkPage
        }


        // With no arguments, or with a page that has no items, the presenter loads the user grade
        // instead; the isInitialized check keeps the lateinit read from throwing.
        if (!this::imageSearchPage.isInitialized || imageSearchPage.itemV2S.isEmpty()) {
            presenter.loadUserGrade()
        }


        // Tracking events are passed on to the host activity only when it is a BaseParentActivity.
        val trackHandler = activity
            if (trackHandler is BaseParentActivity) {
                setNextHandler(trackHandler)
            }

        // Seeds the recorder presenter with a mutable copy of the saved audios, or with an empty
        // list when there is no manual correction info; context!! throws if the fragment is not
        // attached.
        val audioList = manualCorrectionInfo?.audios?.toMutableList() ?: ArrayList()
        audioPresenter = AudioRecorderPresenter(this, context!!, manualCorrectionInfo?.homeworkId, manualCorrectionInfo?.pageId, audioList)
    }

    private fun setDrawBoardLineStyle() {
        val style = LineConfig(RGBA.build(getColor(R.color.homeworkdetail_device_color_red)), HomeworkDrawFragment.defaultPaintWidth)
        requireView().findViewById<DrawingBoard>(R.id.draw_board).setLineStyle(style)
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // Called on the recorder presenter each time the views are created, after initData has
        // built it.
        audioPresenter?.startRecording()

        // Defaults to an empty map when the caller passed nothing under hasAnnoMap.
        var annoMap = HashMap<String, Model_Lamp_Homework.LampHomeworkItem>()

        if (getArguments()?.containsKey("hasAnnoMap") == true) {
            annoMap = getArguments()?.getSerializable("hasAnnoMap") as HashMap<String,Model_Lamp_Homework.LampHomeworkItem>
        }

        val resultGroupView = requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view)
        // The result view evaluates the trailing lambdas when it needs them. The item filter
        // accepts every item, the isAdded check follows the fragment's attachment, and
        // highlighting is allowed only while isCapturing is true, the mode is not 2 and no edit
        // mode is active.
        resultGroupView.init(this, index, imageSearchPage, childFragmentManager, this, this,{ item -> ImageItemFilter.invoke(item) }, { isAdded },
            getArguments()?.getSerializable("extra_banner_ad") as? Model_Ops.BannerAd,
            getArguments()?.getSerializable("extra_commercial_banner_ad") as? Model_Ops.BannerAd,
            getArguments()?.getInt("extra_video_style") ?: 0,
            logData?.pageSearchImageUrl?:"",
            {isCapturing && correctionMode != 2 && !isEditing()}, annoMap, getArguments()?.getLong("creatorId")?:0, homeworkPage
        )

        // After the first layout, the container's window top is stored as the highlight offset
        // height; for example, a container at window y 240 gives 240. The listener then removes
        // itself, so this runs once.
        requireView().findViewById<FrameLayout>(R.id.fl_image_container).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                val location = IntArray(2)
                requireView().findViewById<FrameLayout>(R.id.fl_image_container).getLocationInWindow(location)
                val top = location[1]
                requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).adjustHighlightPositionOffsetHeight = top

                // 避免重复执行
                requireView().findViewById<FrameLayout>(R.id.fl_image_container).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        if (activity != null) {
            // The highlight baseline sits at 28% of the app screen height, so a 2000 px screen
            // gives 560.
            requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).adjustHighlightPositionBaseLine = (UIUtils.getAppScreenHeight(requireActivity()) * 0.28).toInt()
        }

        resultGroupView.loadImage(photoUri)

        requireView().findViewById<DrawingBoard>(R.id.draw_board).enableEdit(true)
        requireView().findViewById<DrawingBoard>(R.id.draw_board).setMinFrameSpace(30)
        // The transparent background lets the page image below show through the strokes.
        requireView().findViewById<DrawingBoard>(R.id.draw_board).setBackgroundColor(Color.TRANSPARENT)
        setDrawBoardLineStyle()
        // Mode 2 hides the board and both sticker panels and clears any selection; INVISIBLE keeps
        // their layout. The same mode also turns off highlighting through the lambda passed to
        // init above.
        if (correctionMode == 2) {
            requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view)?.clearSelection()
            requireView().findViewById<DrawingBoard>(R.id.draw_board).visibility = View.INVISIBLE
            requireView().findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view).visibility = View.INVISIBLE
            requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).visibility = View.INVISIBLE
        }

        // Clicks on result items first pass through a SearchAliveToastChecker.
        requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).onItemClickIntercept = SearchAliveToastChecker()

        val audioView = requireView().findViewById<RecyclerView>(R.id.audio_message)
        // Vertical scrolling is turned off on the audio list's layout manager.
        audioView.setLayoutManager(object : LinearLayoutManager(getContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        // Taps on a bubble or on its cancel view go to onItemChildClick. The list starts GONE and
        // is shown only in audio edit mode, through updateAudioVisibility.
        audioAdapter.addChildClickViewIds(R.id.audio_record_bubble, R.id.audio_record_bubble_cancel)
        audioAdapter.setOnItemChildClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.audio_message).setAdapter(audioAdapter)
        requireView().findViewById<RecyclerView>(R.id.audio_message).visibility = View.GONE
        HLogger.tag("module-homeworkcorre-device").d { "PageResultFragment initViews index:$index isRecognizeSuccess:${this@CorrectionFragment::imageSearchPage.isInitialized && !imageSearchPage.itemV2S.isEmpty()}, userVisibleHint:$userVisibleHint" }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement DeviceCallback. It receives index changes from setProgress and
        // onClose from setLoading, and it is cleared in onDestroyView.
        if (context is DeviceCallback) {
            hostListener = context
        } else {
            throw RuntimeException("$context must implement OnConfirmFragmentInteractionListener")
        }
    }

    private var hostListener: DeviceCallback? = null

    override fun setEditable(editable: Boolean) {
        // Pushes the matrix from getBoardMatrix into the board and both sticker panels, then
        // recomputes the sticker clip rectangle; nothing changes when getBoardMatrix returns null.
        val matrix = getBoardMatrix()
        if (matrix != null) {
            requireView().findViewById<DrawingBoard>(R.id.draw_board).updateMatrix(matrix)
            requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).updateMatrix(matrix)
            requireView().findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view).updateMatrix(matrix)
            updateStickerClipBounds()
        }
    }

    companion object {
        fun newInstance(
            homeworkLogData: HomeworkLogData,
            imageSearchPage: Pb_SEARCH_SDK.ImageSearchPage,
            photoUri: String,
            isCorrectComplete: Boolean,
            isAllRight: Boolean,
            index: Int,
            bannerAd: Model_Ops.BannerAd?,
            commercialBannerAd: Model_Ops.BannerAd?,
            homeworkManual: Model_Lamp_Homework.ManualPageCorrectionInfo,
            correctionMode: Int,
            homeworkPageId : Long,
            videoStyle : Int,
            annoMap : HashMap<String, Model_Lamp_Homework.LampHomeworkItem>,
            creatorId: Long,
            homeworkData: Model_Lamp_Homework.LampHomeworkPage
        ): CorrectionFragment {
            // Packs every argument under the keys that initData and initViews read back. The proto
            // objects and the map are stored as Serializable, and either ad may be null.
            val fragment = CorrectionFragment()
            val args = Bundle()
            args.putSerializable("extra_homework_log_data", homeworkLogData as Serializable)
            args.putSerializable("extra_image_search_page", imageSearchPage as Serializable)
            args.putString("extra_photo_path", photoUri)
            args.putBoolean("extra_is_correct_complete", isCorrectComplete)
            args.putBoolean("extra_is_all_right", isAllRight)
            args.putInt("extra_index", index)


            args.putSerializable("extra_banner_ad", bannerAd as Serializable?)
            args.putSerializable("extra_commercial_banner_ad", commercialBannerAd as Serializable?)
            args.putSerializable("extra_homework_manual", homeworkManual as Serializable)
            args.putInt("extra_correction_mode", correctionMode)
            args.putLong("extra_homework_pageid", homeworkPageId)
            args.putInt("extra_video_style", videoStyle)
            args.putSerializable("hasAnnoMap", annoMap as Serializable)
            args.putLong("creatorId", creatorId)
            args.putSerializable("homework_data", homeworkData as Serializable)
            fragment.setArguments(args)
            return fragment
        }
    }

    private fun loadCorrectionData() {

        // Must run after fitScale and coordinateOffset are set, because the sticker converters use
        // both. Graffiti is converted without them and is placed later through setGraffitiNote.
        val bitmap:MutableList<Graffiti> = mutableListOf()
        val textsticker:MutableList<StickerTextInfo> = mutableListOf()
        val imagesticker:MutableList<StickerImageInfo> = mutableListOf()

        // A missing manual correction info or stroke info leaves all three lists empty.
        manualCorrectionInfo?.strokeInfo?.graffiti?.forEach{
            bitmap.add(GraffitiConvert.pbToDrawBoard(it)) //drawboard
        }
        manualCorrectionInfo?.strokeInfo?.patchImg?.forEach{
            imagesticker.add(StickerConverter.protoToImage(it,fitScale,coordinateOffset))
        }
        manualCorrectionInfo?.strokeInfo?.text?.forEach{
            textsticker.add(StickerConverter.protoToText(it,fitScale,coordinateOffset))
        }
        // Origin, snapshot and current start as separate lists holding the same items, so
        // hasUnsavedChanges is false right after loading.
        originGraffiti = bitmap.toList()
        graffitiSnapshot =bitmap.toList()
        currentGraffiti =bitmap.toList()
        originTextStickers = textsticker.toList()
        currentTextStickers = textsticker.toList()
        snapshotTextStickers = textsticker.toList()
        originImageStickers = imagesticker.toList()
        currentImageStickers = imagesticker.toList()
        snapshotImageStickers = imagesticker.toList()

    }
    @JvmField
    var graffitiChangeListener: GraffitiChangeListener? = null

    /**
     * lateinit: it is read only after initData has set it, or behind isInitialized checks as in
     * getSearchPageId.
     */
    lateinit var imageSearchPage : Pb_SEARCH_SDK.ImageSearchPage
    var index = 0
    /**
     * Image size in pixels from setProgress. Both stay 0 until then, and every fit-scale
     * computation divides by them.
     */
    var imageWidth = 0
    var imageHeight = 0

    /**
     * 计算图片居中显示时的坐标偏移量
     */
    private fun computeCoordinateOffset(scale: Float, imageWidth: Int, imageHeight: Int): PointF {
        // The offset is in image units: the spare room on the letterboxed axis, halved and divided
        // by scale. Example: a 1080x1920 board, a 1000x1000 image and scale 1.08 give ratios 1.08
        // and 1.92, so the else branch runs and y = (1920 - 1080) / 2 / 1.08 = 388.9, which is 420
        // px on screen.
        val coordinateOffset = PointF(0f, 0f)
        val scaledImageWidth = imageWidth * scale
        val scaledImageHeight = imageHeight * scale
        val boardWidth = requireView().findViewById<DrawingBoard>(R.id.draw_board).getWidth().toFloat()
        val boardHeight = requireView().findViewById<DrawingBoard>(R.id.draw_board).getHeight().toFloat()
        // Comparing the two ratios picks the axis that has spare room. When the ratios are equal
        // and scale is that ratio, the else branch gives a y offset of 0.
        if ((boardWidth / imageWidth) > (boardHeight / imageHeight)) {
            // 高度撑满，计算左右偏移
            coordinateOffset.x = (boardWidth - scaledImageWidth) / 2 / scale
        } else {
            // 宽度撑满，计算上下偏移
            coordinateOffset.y = (boardHeight - scaledImageHeight) / 2 / scale
        }
        return coordinateOffset
    }

    /**
     * Only logs the answer check, with 2 here and 1 in deselectItem, and only when the host is a
     * CorrectionResultV2Activity.
     */
    override fun selectItem(id: Long, subId: Long) {
        val activity = activity
        if (activity is CorrectionResultV2Activity) {
            activity.logAnswerCheck("2")
        }
    }

    override fun setProgress(width: Int, height: Int) {
        // The image size is stored and the index reported to the host even when the size is zero;
        // the board setup below needs both sides non-zero.
        imageWidth = width
        imageHeight = height
        hostListener?.onIndexChanged(index)
        if (height != 0 && width != 0) {
            // Each finished stroke re-exports the board into currentGraffiti before the graffiti
            // listener is told.
            requireView().findViewById<DrawingBoard>(R.id.draw_board).setOnGraffitiListener(object : OnGraffitiDrawingListener {
                override fun onEnd(graffiti: GraffitiWrapper) {
                    refreshDrawBoardLayout()
                    graffitiChangeListener?.onGraffitiEditEnd()
                }
                override fun onMove(graffiti: GraffitiWrapper) {}
                override fun onStart(graffiti: GraffitiWrapper) {}
            })
            // Posted so that the board has been measured; the view check skips the work if the
            // view was destroyed first. A 1080x1920 board and a 1000x1000 image give fitScale =
            // min(1.08, 1.92) = 1.08. The offset must come before loadCorrectionData, and loading
            // before the two apply calls.
            requireView().findViewById<DrawingBoard>(R.id.draw_board).post {
                if (view?.findViewById<DrawingBoard>(R.id.draw_board) != null) {
                    fitScale = Math.min(requireView().findViewById<DrawingBoard>(R.id.draw_board).width.toFloat() / width, requireView().findViewById<DrawingBoard>(R.id.draw_board).height.toFloat() / height)
                    coordinateOffset = computeCoordinateOffset(fitScale, width, height)
                    loadCorrectionData()
                    applyDrawBoardState(width, height)
                    applyStickerState()
                }
            }
        }
    }

    /**
     * 应用涂鸦状态到 DrawBoard（仅显示）
     */
    private fun applyDrawBoardState(w: Int, h: Int) {
        // Skipped when detached. The board gets a new list built from originGraffiti, so the
        // board's list and the baseline list are separate.
        if (isAdded) {
            requireView().findViewById<DrawingBoard>(R.id.draw_board).setFitScreenValue(fitScale, fitScale)
            requireView().findViewById<DrawingBoard>(R.id.draw_board).setCoordinateOffset(coordinateOffset)
            requireView().findViewById<DrawingBoard>(R.id.draw_board).setGraffitiNote(originGraffiti.toMutableList(), coordinateOffset)

            // 通知编辑页更新涂鸦数量
            graffitiChangeListener?.onGraffitiCountChanged(originGraffiti.size)
        }
    }

    /**
     * Logs the ignore and then refreshes the card state, both only under a
     * CorrectionResultV2Activity.
     */
    override fun onDismiss() {
        val activity = activity
        if (activity is CorrectionResultV2Activity) {
            activity.logAnswerIgnore()
        }

        val activityPa = getActivity()
        if (activityPa is CorrectionResultV2Activity) {
            activityPa.refreshCardState()
        }
    }

    override fun setLoading(pageResultStart: Boolean) {
        // The host is closed before the result flag is logged.
        if (hostListener != null) {
            hostListener!!.onClose()
        }
        val activity = activity
        if (activity is CorrectionResultV2Activity) {
            activity.logAnswerResult(pageResultStart)
        }


    }

    override fun deselectItem(id: Long, subId: Long) {
        val activity = activity
        if (activity is CorrectionResultV2Activity) {
            activity.logAnswerCheck("1")
        }
    }

    /**
     * Stays 1.0 until setProgress measures the board; the sticker converters and the clip bounds
     * use whatever value is current.
     */
    var fitScale = 1.0f

    /**
     * Held in image units, as computeCoordinateOffset returns it; multiplying by fitScale gives
     * screen pixels.
     */
    @JvmField
    var coordinateOffset = PointF(0f, 0f) // 坐标偏移量
    /**
     * Baseline for hasUnsavedChanges: set on load and replaced by restoreSnapshot.
     */
    private var originGraffiti: List<Graffiti> = emptyList()
    /**
     * Taken by snapshotStickers and redrawn by refreshDrawBoardOnLayout and discardChanges.
     */
    var graffitiSnapshot: List<Graffiti> = emptyList() // 编辑前的涂鸦快照
    /**
     * Synced from the board by refreshDrawBoardLayout, reset by discardChanges and exported by
     * getGraffitiPbList.
     */
    private var currentGraffiti: List<Graffiti> = emptyList() // 实时同步值


    /**
     * Uses the same three-tier scheme as graffiti. currentTextStickers is refreshed only by
     * loading, snapshotStickers and discardChanges, not on each sticker edit.
     */
    private var originTextStickers: List<StickerTextInfo> = emptyList()
    private var snapshotTextStickers: List<StickerTextInfo> = emptyList() // 编辑前快照
    private var currentTextStickers: List<StickerTextInfo> = emptyList() // 实时同步值

    private var originImageStickers: List<StickerImageInfo> = emptyList()
    private var snapshotImageStickers: List<StickerImageInfo> = emptyList() // 编辑前快照
    private var currentImageStickers: List<StickerImageInfo> = emptyList() // 实时同步值

    fun getCoordinateOffset(): PointF {
        return coordinateOffset
    }

    fun getHomeworkPageId(): Long {
        return homeworkPageId
    }

    /**
     * Progress and duration both return 0 while no recorder presenter exists.
     */
    fun getAudioProgress(): Int {
        return audioPresenter?.getCurrentDuration()?:0
    }

    fun getAudioDuration(): Int {
        return audioPresenter?.getMaxDuration()?:0
    }

    fun getGraffitiPbList(): List<PB_Stroke.Graffiti> {
        // Exports currentGraffiti, which refreshDrawBoardLayout resyncs after each stroke, undo
        // and clear.
        val activeGraffiti = currentGraffiti // 实时同步值
        return activeGraffiti.map { GraffitiConvert.drawBoardToPB(it) }
    }

    fun getTextStickerPbList(): List<PB_Stroke.Text> {
        // Stickers are read live from the panel and converted back with the current fitScale and
        // offset, the reverse of protoToText in loadCorrectionData.
        val stickers = requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).allTextStickerPortrait
        val convertedStickers = stickers.map { StickerConverter.textToProto(it, fitScale, coordinateOffset) }
        return convertedStickers
    }

    fun getImageStickerPbList(): List<PB_Stroke.PatchImg> {
        // Same live read and conversion as the text export, for image stickers.
        val images = requireView().findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view).allImageStickerPortrait
        val converteImages = images.map { StickerConverter.imageToProto(it, fitScale, coordinateOffset) }
        return converteImages
    }

    /**
     * 刷新DrawBoard布局（在视图布局完成后调用）
     */
    fun refreshDrawBoardOnLayout() {
        // Waits for the next global layout, then rescales from the new board size, clears the
        // board and redraws the pre-edit snapshot, so strokes drawn after snapshotStickers are not
        // redrawn. The listener removes itself, so each call redraws once.
        requireView().findViewById<DrawingBoard>(R.id.draw_board).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val fitScreenValue = Math.min(requireView().findViewById<DrawingBoard>(R.id.draw_board).width.toFloat() / imageWidth, requireView().findViewById<DrawingBoard>(R.id.draw_board).height.toFloat() / imageHeight)
                val offset = computeCoordinateOffset(fitScreenValue, imageWidth, imageHeight)

                requireView().findViewById<DrawingBoard>(R.id.draw_board).setFitScreenValue(fitScreenValue, fitScreenValue)
                requireView().findViewById<DrawingBoard>(R.id.draw_board).setCoordinateOffset(offset)
                requireView().findViewById<DrawingBoard>(R.id.draw_board).clearBoard() // 清除

                // 快照作为初始
                requireView().findViewById<DrawingBoard>(R.id.draw_board).setGraffitiNote(graffitiSnapshot.toMutableList(),offset)

                // 避免重复执行
                requireView().findViewById<DrawingBoard>(R.id.draw_board).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onInflateComplete() {
    }

    override fun onRefresh() {
        // A refresh is passed to the sticker listener as a reset.
        stickerChangeListener?.onStickerReset()
    }
    fun getEditAnnos(): List<ItemAnnotationV2Wrapper>? {
        // Returns null when the fragment is detached or its view is gone.
        if (activity == null) return null
        val resultView : CorrectionResultGroupView? = view?.findViewById(R.id.correction_result_view)
        return resultView?.getEditAnnos()
    }

    fun setAnnotationsEnabled(z: Boolean) {}

    //--------------------------------------------------------------------------------------------------------
    // ------------------------------------录音功能处理划分才分界线----------------------------------------- //
    //---------------------------------------------------------------------------------------------------------
    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_device_fragment_correction
    }

    /**
     * 批量加载音频
     * @return 返回音频list
     */
    suspend fun loadAudios() : List<Model_Common.Audio> {
        // The !! throws when this is called before initData has created the recorder presenter.
        return audioPresenter?.loadAudioList()!!
    }

    /**
     * 暂停播放
     */
    fun pauseAudio(){
        audioPresenter?.pausePlayback()
    }

    /**
     * audioRecorder is the shared AudioPlayer object; onItemChildClick only asks it whether
     * playback is running.
     */
    private val audioAdapter : VideoAdapter = VideoAdapter()
    private val audioRecorder = AudioPlayer

    /**
     * Read by the highlight lambda in initViews and by captureBoardBitmap; setCapturingFlag
     * changes it from outside.
     */
    @JvmField
    var isCapturing = true
    fun undoDrawBoard(){
        // Undo and clear both resync currentGraffiti afterwards, so exports and change checks
        // match the board.
        requireView().findViewById<DrawingBoard>(R.id.draw_board).undo()
        refreshDrawBoardLayout()
    }
    // 重置绘图板
    fun clearDrawBoard(){
        requireView().findViewById<DrawingBoard>(R.id.draw_board).clearBoard()
        refreshDrawBoardLayout()
    }


    /**
     * 关键参数：
     * 1、缩放比例（fitScreenValue）
     * 2、偏移量
     * 重新计算后导出当前涂鸦
     */
    private fun refreshDrawBoardLayout() {
        // Needs the non-zero image size set by setProgress, because the scale is recomputed from
        // the board's current size.
        val fitScreenValue = Math.min(requireView().findViewById<DrawingBoard>(R.id.draw_board).width.toFloat() / imageWidth, requireView().findViewById<DrawingBoard>(R.id.draw_board).height.toFloat() / imageHeight)
        val offset = computeCoordinateOffset(fitScreenValue, imageWidth, imageHeight)
        // Like applyDrawBoardState, refreshDrawBoardOnLayout and discardChanges, this path hands
        // the board an offset in image units. In the example above that is 388.9.
        requireView().findViewById<DrawingBoard>(R.id.draw_board).setFitScreenValue(fitScreenValue, fitScreenValue)
        requireView().findViewById<DrawingBoard>(R.id.draw_board).setCoordinateOffset(offset)

        // Strokes, undo and clear reach hasUnsavedChanges and getGraffitiPbList only through this
        // export.
        currentGraffiti = requireView().findViewById<DrawingBoard>(R.id.draw_board).exportNote().toList()
    }

    fun hasDrawBoardChanges(): Boolean {
        // Both graffiti checks return true whenever any graffiti exists, even when it equals the
        // loaded baseline; only hasUnsavedChanges compares against the baseline.
        return currentGraffiti.isNotEmpty()
    }

    fun hasGraffitiChanges(): Boolean {
        return currentGraffiti.isNotEmpty()
    }
    fun hasTextStickerChanges(): Boolean {
        // True when the last synced sticker list is non-empty. That list is refreshed by
        // snapshotStickers and discardChanges, not by edits on the panel.
        return currentTextStickers.isNotEmpty()
    }
    fun hasImageStickerChanges(): Boolean {
        return currentImageStickers.isNotEmpty()
    }

    /**
     * 判断是否有未保存的修改
     */
    fun hasUnsavedChanges(): Boolean {
        // Graffiti is compared by list equality and stickers by compareWith at each position, and
        // a recording in progress counts as a change; evaluation stops at the first true.
        return originGraffiti != currentGraffiti || hasTextStickerDiff() || hasImageStickerDiff() || audioPresenter?.isRecording() == true
    }


    /**
     * The comparison depends on order: origin [A, B] against current [B, A] reports a change
     * unless compareWith returns 0 for both pairs.
     */
    private fun hasTextStickerDiff(): Boolean {
        // 长度不同
        if (originTextStickers.size != currentTextStickers.size) {
            return true
        }
        // 遍历比较每个元素
        for (i in originTextStickers.indices) {
            val compareResult = originTextStickers[i].compareWith(currentTextStickers[i])
            if (compareResult != 0) {
                return true
            }
        }
        return false

    }

    /**
     * Uses the same size-then-position comparison as hasTextStickerDiff, for image stickers.
     */
    private fun hasImageStickerDiff(): Boolean {
        // 长度不同
        if (originImageStickers.size != currentImageStickers.size) {
            return true
        }
        // 遍历比较每个元素
        for (i in originImageStickers.indices) {
            val compareResult = originImageStickers[i].compareWith(currentImageStickers[i])
            if (compareResult != 0) {
                return true
            }
        }
        return false
    }

    override fun onItemChildClick(adapter : BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id){
            R.id.audio_record_bubble -> {
                // A tap on the bubble that is already playing calls setStatus with its position.
                // Any other tap selects that audio, and the callback then drives the Lottie
                // animation.
                if(audioRecorder.isPlaying() && position == playingAudioIndex){
                    audioPresenter?.setStatus(position)
                }else {
                    audioPresenter?.onAudioSelected(position, object : AudioRecordCallback {
                        override fun onRecordSaved(path: Uri) {
                            playingAudioIndex = position
                            // The animation view is found in the bubble's parent RelativeLayout;
                            // the cast throws if the bubble sits in another kind of parent.
                            audioAnimationView = (view.parent as RelativeLayout).findViewById(R.id.lottie_audio)
                            audioAnimationView!!.loop(true)
                            audioAnimationView!!.playAnimation()
                        }

                        override fun onRecordFailed(path: Uri) {
                            // 0 is both the reset value and the first row's position, so after a
                            // reset, a tap on row 0 while the player runs takes the setStatus
                            // branch.
                            playingAudioIndex = 0
                            audioAnimationView?.cancelAnimation()
                            audioAnimationView?.progress = 0f
                        }

                        override fun onRecordDiscarded(path: Uri) {
                            playingAudioIndex = 0
                            audioAnimationView?.cancelAnimation()
                            audioAnimationView?.progress = 0f
                        }
                    })
                }
            }
            R.id.audio_record_bubble_cancel -> {
                // Stops the animation of the bubble that started last, whichever row was tapped,
                // and then passes the position to the presenter's setProgress.
                audioAnimationView?.apply {

                    // 立即取消动画
                    cancelAnimation()

                    // 强制进度归零（避免残留）
                    progress = 0f
                }

                audioPresenter?.setProgress(position)

            }
        }
    }

    /**
     * Animation of the bubble whose playback started most recently; it stays set after playback
     * ends.
     */
    var audioAnimationView: LottieAnimationView? = null
    var playingAudioIndex: Int = 0 // 当前播放的录音占位符
    /**
     * Only the value 2 is treated specially here: it hides the editing layers and turns off
     * highlighting.
     */
    var correctionMode:Int = 0 // 批改模式
    private fun updateAudioVisibility(visibility: String) {
        // Any key other than the two below leaves visibility unchanged.
        when (visibility) {
            "homework_audio_gone" -> {
                requireView().findViewById<RecyclerView>(R.id.audio_message).visibility = View.GONE
            }
            "homework_audio_visible" -> {
                requireView().findViewById<RecyclerView>(R.id.audio_message).visibility = View.VISIBLE
            }
        }
    }

    //--------------------------------------------------------------------------------------------------------
    // ------------------------------------编辑功能处理划分才分界线----------------------------------------- //
    //---------------------------------------------------------------------------------------------------------
    fun onSelectionChanged(selection: String) {
        // Every call first clears all mode flags, hides the audio list and clears the selection,
        // so only the branch for the new key turns a mode back on; an unknown key leaves every
        // mode off.
        resetEditState()
        when (selection) {
            "homework_edit_disable" -> {
                // Resetting both edited flags lets the next entry into text mode add a default
                // sticker again.
                isTextStickerEdited = false
                isImageStickerEdited = false
                // 重置所有贴纸
                requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).deselectAll()
                requireView().findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view).deselectAll()
            }
            "homework_drawboard_enable" -> {
                isDrawBoardEnabled = true
                requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).deselectAll()
                requireView().findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view).deselectAll()
            }
            "homework_text_sticker_enable" -> {
                // Both sticker modes turn on both sticker flags, so both panels take touches; each
                // mode deselects the other kind's stickers.
                requireView().findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view).deselectAll()
                isImageStickerEnabled = true
                isTextStickerEnabled = true
                // Traced from a fresh state: both flags become true here, then the check below
                // clears the text flag and adds a default sticker if the panel is empty. On the
                // next text entry the image flag is still true, so no default is added until
                // homework_edit_disable clears both flags.
                if (!isTextStickerEdited && !isImageStickerEdited) {
                    isTextStickerEdited = true // 只有图和文均无操作才触发编辑状态
                    isImageStickerEdited = true
                }
            }
            "homework_image_sticker_enable" -> {
                requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).deselectAll()
                isImageStickerEnabled = true
                isTextStickerEnabled = true
            }
            "homework_audio_enable" -> {
                // Audio mode shows the list; resetEditState hides it again on the next switch.
                isAudioEnabled = true
                updateAudioVisibility("homework_audio_visible")
                requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).deselectAll()
                requireView().findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view).deselectAll()
            }
            else -> {
            }
        }

        if (isTextStickerEdited && TextUtils.equals(selection, "homework_text_sticker_enable")) {
            isTextStickerEdited = false
            adjustTextStickers()
        }

        // The selection is cleared again after the mode change, as resetEditState already did
        // before it.
        val optResultView : CorrectionResultGroupView? = view?.findViewById<CorrectionResultGroupView>(R.id.correction_result_view)
        optResultView?.clearSelection()
    }

    fun isEditing(): Boolean {
        // True when any mode is on; while it holds, the highlight lambda in initViews blocks
        // highlighting.
        return isDrawBoardEnabled || isAudioEnabled || isImageStickerEnabled || isTextStickerEnabled
    }

    private fun adjustTextStickers() {
        // A default text sticker is added only when the panel holds none.
        if (requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).stickerSize == 0) {
            requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).addDefaultTextSticker()
        }
    }

    // 在切换type时调用此方法
    private fun resetEditState() {
        isDrawBoardEnabled = false
        isAudioEnabled = false
        isImageStickerEnabled = false
        isTextStickerEnabled = false
        updateAudioVisibility("homework_audio_gone")

        val optResultView : CorrectionResultGroupView? = view?.findViewById<CorrectionResultGroupView>(R.id.correction_result_view)
        optResultView?.clearSelection()
    }

    /**
     * 进入编辑态时保存快照
     */
    fun snapshotStickers() {
        // Called on entering an edit session. Graffiti comes from the last synced list and
        // stickers from the panels, the current sticker lists are set to the snapshot so diffs
        // start from it, and playback pauses.
        graffitiSnapshot = currentGraffiti.toList()
        snapshotTextStickers = requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).allTextStickerPortrait
        snapshotImageStickers = requireView().findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view).allImageStickerPortrait
        currentTextStickers = snapshotTextStickers
        currentImageStickers = snapshotImageStickers

        audioPresenter?.pausePlayback()
    }
    fun restoreSnapshot() {
        // Copies the snapshots into the origin baselines, so hasUnsavedChanges now compares
        // against the state taken by snapshotStickers, and then resumes playback.
        originGraffiti = graffitiSnapshot.toList()
        originTextStickers = snapshotTextStickers.toList()
        originImageStickers = snapshotImageStickers.toList()
        audioPresenter?.resumePlayback()
    }

    /**
     * 退出编辑态时恢复快照
     */
    fun discardChanges() {
        // 恢复涂鸦（DrawingBoard的setGraffitiNote会自动转原始比例并设置）
        currentGraffiti = graffitiSnapshot.toList()
        currentTextStickers = snapshotTextStickers.toList()
        currentImageStickers = snapshotImageStickers.toList()


        // Only the offset is recomputed, from the board's current size, for setGraffitiNote; the
        // fit scale already on the board is left as it was.
        val fitScreenValue = Math.min(requireView().findViewById<DrawingBoard>(R.id.draw_board).width.toFloat() / imageWidth, requireView().findViewById<DrawingBoard>(R.id.draw_board).height.toFloat() / imageHeight)
        val offset = computeCoordinateOffset(fitScreenValue, imageWidth, imageHeight)
        requireView().findViewById<DrawingBoard>(R.id.draw_board).setGraffitiNote(graffitiSnapshot.toMutableList(),offset)

        // Playback is set to stopped before the sticker panels are rebuilt from the snapshot.
        audioPresenter?.setPlaying(false)

        refreshStickerPanels()
    }

    private fun refreshStickerPanels() {
        // Clearing before restoring keeps the snapshot stickers from being added on top of the
        // ones already on the panels.
        requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).clearStickers()
        requireView().findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view).clearStickers()
        requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).restoreTextStickers(snapshotTextStickers)
        requireView().findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view).restoreImageStickers(snapshotImageStickers)
    }

    fun interceptAudioTouch(ev: MotionEvent?): Boolean {
        // Returns true, meaning intercept, except in audio mode when the touch falls inside the
        // list bounds; there the list's own intercept result is returned. The bounds are compared
        // with the event's x and y as given.
        if (isAudioEnabled) {
            // 录音编辑场景：检测触摸点是否在录音条上
            if (ev != null &&
                ev.x >= requireView().findViewById<RecyclerView>(R.id.audio_message).left &&
                ev.x <= requireView().findViewById<RecyclerView>(R.id.audio_message).right &&
                ev.y <= requireView().findViewById<RecyclerView>(R.id.audio_message).bottom &&
                ev.y >= requireView().findViewById<RecyclerView>(R.id.audio_message).top) {
                return requireView().findViewById<RecyclerView>(R.id.audio_message).onInterceptTouchEvent(ev)
            }
        }
        return true
    }


    /**
     * 分发MarkBoard手势事件（缩放/平移）
     */
    private fun dispatchMarkBoardTouch(event: MotionEvent?) {
        val markBoard = getMarkBoard()
        markBoard?.dispatchTouchEvent(event)
    }

    private fun getBoardMatrix(): Matrix? {
        // Returns null when there is no MarkBoard or no background container; setEditable skips
        // its work on null.
        return getMarkBoard()?.backgroundContainerView?.a(null)
    }

    /**
     * 分发编辑态触摸事件到MarkBoard和DrawingBoard
     */
    fun dispatchEditTouch(event: MotionEvent): Boolean {
        // Returns false only when no mode is active; every other path returns true.
        if (!isDrawBoardEnabled && !isImageStickerEnabled && !isTextStickerEnabled) {
            // In audio mode a DOWN reaches the list and then the MarkBoard, later events reach
            // only the MarkBoard, and the event is always consumed.
            if (isAudioEnabled) {
                // 录音模式：先分发给录音列表处理滚动
                if (event.actionMasked != MotionEvent.ACTION_DOWN) {
                    // 非DOWN事件直接分发给MarkBoard
                    dispatchMarkBoardTouch(event)
                } else {
                    // DOWN事件先给录音列表
                    requireView().findViewById<RecyclerView>(R.id.audio_message).onTouchEvent(event)
                    dispatchMarkBoardTouch(event)
                }
                return true // 消费事件
            }
            // 没有任何编辑模式开启：事件传递到MarkBoard处理缩放/平移
            dispatchMarkBoardTouch(event)
            return false
        }
        // 有编辑模式开启：处理编辑模式下的事件分发
        when (event.actionMasked) {
            // DOWN goes to the board in graffiti mode or to the stickers in sticker mode, and then
            // always to the MarkBoard as well.
            MotionEvent.ACTION_DOWN -> {
                if (isDrawBoardEnabled) {
                    // 涂鸦模式：事件给DrawingBoard处理绘画
                    requireView().findViewById<DrawingBoard>(R.id.draw_board).onTouchEvent(event)
                } else if (isImageStickerEnabled || isTextStickerEnabled) {
                    // 先分发给文字贴纸，未消费再给图片贴纸
                    if (!requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).dispatchTouchEvent(StickerConverter.transformMotionEvent(event, getBoardMatrix()))) {
                        // Sticker panels get the event passed through
                        // StickerConverter.transformMotionEvent with the board matrix; the image
                        // panel gets it only when the text panel did not consume it.
                        requireView().findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view).dispatchTouchEvent(StickerConverter.transformMotionEvent(event, getBoardMatrix()))
                    }
                }
                dispatchMarkBoardTouch(event)
            }
            // POINTER_UP takes the same route as UP, so the board or the stickers also see a
            // second finger lifting.
            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_UP -> {
                // 事件分发
                if (isDrawBoardEnabled) {
                    requireView().findViewById<DrawingBoard>(R.id.draw_board).onTouchEvent(event)
                } else if (isImageStickerEnabled || isTextStickerEnabled) {
                    // 再分发给贴纸确保状态更新
                    if (!requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).dispatchTouchEvent(StickerConverter.transformMotionEvent(event, getBoardMatrix()))) {
                        requireView().findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view).dispatchTouchEvent(StickerConverter.transformMotionEvent(event, getBoardMatrix()))
                    }
                }
                // 最后分发给MarkBoard结束手势
                dispatchMarkBoardTouch(event)
            }
            // A second finger going down is sent only to the MarkBoard, not to the board or the
            // stickers.
            MotionEvent.ACTION_POINTER_DOWN -> {
                // 双指按下：直接传递给MarkBoard处理缩放/平移
                dispatchMarkBoardTouch(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // With two or more pointers, moves go only to the MarkBoard. A single pointer
                // draws or drags, and those moves never reach the MarkBoard.
                return if (event.pointerCount > 1) {
                    // 双指及以上：直接给MarkBoard处理缩放/平移
                    dispatchMarkBoardTouch(event)
                    true
                } else if (isDrawBoardEnabled) {
                    // 涂鸦模式下的单指移动：给DrawingBoard处理绘画
                    requireView().findViewById<DrawingBoard>(R.id.draw_board).onTouchEvent(event)
                    true
                } else if (isImageStickerEnabled || isTextStickerEnabled) {
                    // 贴纸模式下的单指移动：先给贴纸处理拖动
                    if (!requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).dispatchTouchEvent(StickerConverter.transformMotionEvent(event, getBoardMatrix()))) {
                        requireView().findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view).dispatchTouchEvent(StickerConverter.transformMotionEvent(event, getBoardMatrix()))
                    }
                    true
                } else {
                    true
                }
            }
            // A cancelled gesture follows the same route as UP: board or stickers first, then the
            // MarkBoard.
            MotionEvent.ACTION_CANCEL -> {
                // 事件取消：更新编辑操作状态
                if (isDrawBoardEnabled) {
                    requireView().findViewById<DrawingBoard>(R.id.draw_board).onTouchEvent(event)
                } else if (isImageStickerEnabled || isTextStickerEnabled) {
                    if (!requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).dispatchTouchEvent(StickerConverter.transformMotionEvent(event, getBoardMatrix()))) {
                        requireView().findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view).dispatchTouchEvent(StickerConverter.transformMotionEvent(event, getBoardMatrix()))
                    }
                }
                // 最后分发给MarkBoard结束手势
                dispatchMarkBoardTouch(event)
            }
            else -> {
                // 其他事件给MarkBoard
                dispatchMarkBoardTouch(event)
            }
        }
        return true
    }

    // 停止录音
    fun stopAudio() {
        audioPresenter?.setStatus(0)
    }

    // 设置播放状态
    fun setCapturing(isStart: Boolean) {
        audioPresenter?.setPlaying(isStart)
    }

    /**
     * 音频变更回调
     * 1、更新音频列表到audioAdapter
     * 2、利用回调更新音频数量
     */
    override fun onAudiosChanged(list : List<AudioStruct>) {
        // Replaces the adapter data and reports the new list size as the audio count.
        audioAdapter.setList(list)
        callbackListener?.onAudioCountUpdated(list?.size?:0)
    }

    override fun onStatusChanged(i : Int) {
        // The status value itself is passed on as the count.
        callbackListener?.onAudioCountUpdated(i)
    }

    /**
     * 录音结束，通知回调
     */
    override fun onRecordFinished() {
        callbackListener?.onSaveRequest()
    }

    fun queryAudioProgress() {
        audioPresenter?.getCurrentDuration()
    }

    // MARK: - Setter

    fun setGraffitiChangeListener(listener: GraffitiChangeListener) {
        this.graffitiChangeListener = listener
    }

    fun setCallbackListener(listener: CorrectionCallback) {
        this.callbackListener = listener
    }
    fun setStickerChangeListener(listener: StickerChangeListener) {
        this.stickerChangeListener = listener
    }

    fun resetMarkBoardView() {
        // Resets the MarkBoard to zero translation and scale 1.0, with 300 as the last argument,
        // then clears its selection; each call does nothing when there is no MarkBoard.
        getMarkBoard()?.translateAndScale(0f, 0f, 1.0f, 300L)
        getMarkBoard()?.resetSelection()
    }

    private fun captureBoardBitmap(): Bitmap? {
        // Returns null when there is no MarkBoard or the fragment is detached.
        val markBoard = getMarkBoard() ?: return null
        if (!isAdded)return null

        // When isCapturing is false, the render driver is enabled and the flag set to true only
        // for the snapshot, and both are put back right after it.
        val bitmap: Bitmap = if(isCapturing){
            UIUtils.viewToBitmapByApplicationDensity(requireView().findViewById<FrameLayout>(R.id.fl_image_container))
        }else{
            isCapturing = true
            val presenter = markBoard.getDeviceDetailRenderDriver()
            presenter?.setEnabled(true)
            val b = UIUtils.viewToBitmapByApplicationDensity(requireView().findViewById<FrameLayout>(R.id.fl_image_container))
            // 恢复原状
            isCapturing = false
            markBoard.getDeviceDetailRenderDriver()?.let { it.setEnabled(false) }
            b
        }
        // The scale uses the MarkBoard's measured size, while the offset comes from the draw
        // board's size. For a 1080x1920 view and a 1000x1000 image, scale 1.08 and offset y 388.9
        // give a 1080 by 1080 px crop starting about 420 px down; createBitmap throws if that
        // rectangle falls outside the captured bitmap.
        val scale = Math.min(
            markBoard.measuredHeight /imageHeight.toFloat(),
            markBoard.measuredWidth/imageWidth.toFloat(),
        )

        val offset = computeCoordinateOffset(scale, imageWidth, imageHeight)
        val targetHeight = (imageHeight * scale).toInt()
        val targetWidth = (imageWidth * scale).toInt()
        // A zero image size gives a zero target size and no bitmap.
        if (targetHeight == 0 || targetWidth == 0) {
            return null
        }
        return Bitmap.createBitmap(bitmap, (offset.x * scale).toInt(), (offset.y * scale).toInt(), targetWidth, targetHeight)
    }

    fun shareCommentedImage(): Uri? {
        // Needs imageSearchPage to be set. The file name depends only on the search page id, so
        // each share of a page uses the same cache path; returns null when capture fails.
        var bitmap = captureBoardBitmap()

        // 在分享调用时再生成分享文件路径
        var sharePath = HPath.cache + File.separator + "commented_share_" + imageSearchPage.searchPageId + ".jpeg"
        if (bitmap != null) {
            HImageUtils.saveBitmap(bitmap, sharePath)
            return HImageUtils.uriTransform(sharePath)
        }
        return null
    }

    override fun onDestroyView() {
        // The result view is released before super, while requireView still returns it; then the
        // host is dropped and true is passed to setPlaying.
        requireView().findViewById<CorrectionResultGroupView>(R.id.correction_result_view).release()
        super.onDestroyView()
        hostListener = null
        audioPresenter?.setPlaying(true)
    }


    /**
     * Accepts every search item.
     */
    private object ImageItemFilter : Function1<Pb_SEARCH_SDK.ImageSearchItemV2, Boolean> {
        override fun invoke(p1: Pb_SEARCH_SDK.ImageSearchItemV2): Boolean {
            return true
        }
    }


    /**
     * Copies homework_id from the top page's extras into the event when it is present; events on
     * pages without it pass through unchanged.
     */
    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        //将 homework_id 加入到 event 的 parms 中
        val pageInfo = PageStack2.peekPage()?.pageInfo
        val extras = pageInfo?.extras
        val homeworkIdObj = extras?.get("homework_id")
        if (homeworkIdObj != null) {
            event.params.put("homework_id", homeworkIdObj)
        }
    }

    /**
     * Read from the arguments and only stored in this fragment.
     */
    private var isCorrectComplete = false
    private var isAllRight = false
    private lateinit var photoUri: String
    private var manualCorrectionInfo: Model_Lamp_Homework.ManualPageCorrectionInfo? = null
    private lateinit var homeworkPage : Model_Lamp_Homework.LampHomeworkPage

    private fun applyStickerState() {
        // Only the text panel receives display params: fitScale, the offset plus the panel's own x
        // and y, and the image size. Both panels are then filled from the origin lists.
        if (isAdded) {
            requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).setDisplayParams(fitScale,
                (coordinateOffset.x + requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).x),
                (coordinateOffset.y + requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).y),
                imageWidth,
                imageHeight
            )
            requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).restoreTextStickers(originTextStickers)
            requireView().findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view).restoreImageStickers(originImageStickers)
        }
    }

    /**
     * 裁剪范围自适应
     */
    private fun updateStickerClipBounds() {

        val matrixValues = FloatArray(9)
        // setEditable calls this only after confirming a matrix exists; the !! throws for a caller
        // that has none.
        getBoardMatrix()!!.getValues(matrixValues)
        // Only the x scale is read from the matrix.
        val currentScale = matrixValues[Matrix.MSCALE_X]

        // 计算图片在屏幕上的实际显示区域
        val imageLeft = coordinateOffset.x.times(fitScale).toInt()
        val imageTop = coordinateOffset.y.times(fitScale).toInt()
        val imageRight = imageLeft + (imageWidth * fitScale).toInt()
        val imageBottom = imageTop + (imageHeight * fitScale).toInt()

        // 创建图片的真实边界
        val realImageBounds = Rect(imageLeft, imageTop, imageRight, imageBottom)

        // The rectangle grows only along the letterboxed axis, by (zoom - 1) times the image's
        // screen size, half on each side. With fitScale 1.08 and offset y 388.9 it is about (0,
        // 420, 1080, 1500); at zoom 2 the inset is -540, so top and bottom become about -120 and
        // 2040. When both offsets are 0, no clip is set.
        if(coordinateOffset.x > 0) {
            realImageBounds.inset(-(currentScale-1).times(imageWidth*fitScale)
                .div(2).toInt(),0)
            requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).setClipBounds(realImageBounds)
            requireView().findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view).setClipBounds(realImageBounds)
        }else if(coordinateOffset.y > 0){
            realImageBounds.inset(0, -(currentScale-1).times(imageHeight*fitScale)
                .div(2).toInt())
            requireView().findViewById<TextStickerPanelView>(R.id.text_sticker_panel_view).setClipBounds(realImageBounds)
            requireView().findViewById<ImageStickerPanelView>(R.id.image_sticker_panel_view).setClipBounds(realImageBounds)
        }
    }
    fun setLineStyle(style: LineConfig) {
        // Does nothing when the view is gone.
        val drawBoard = view?.findViewById<DrawingBoard>(R.id.draw_board)
        drawBoard?.setLineStyle(style)
    }

    fun setCapturingFlag(isCapturing: Boolean) {
        // Sets the flag that the highlight lambda and captureBoardBitmap read, and clears the
        // current selection.
        this.isCapturing = isCapturing
        var optResultView : CorrectionResultGroupView? = view?.findViewById<CorrectionResultGroupView>(R.id.correction_result_view)
        optResultView?.clearSelection()
    }

    fun getSearchPageId(): Long {
        // Returns 0 when no search page was provided.
        return if (this::imageSearchPage.isInitialized) imageSearchPage.searchPageId else 0
    }

    fun hasAudioItems(): Boolean {
        // 检查录音adapter
        val recordAudioCount = audioAdapter.itemCount > 0

        return recordAudioCount
    }

    /**
     * The record button is held: the recorder starts a recording (its stopRecording stops any
     * playback and starts the recorder).
     */
    fun resumeAudio() {
        audioPresenter?.stopRecording()
    }

    /**
     * The record button is let go: the recorder ends the recording (its setLoading), and drops it
     * when [canceled].
     */
    fun setAudioRecordingPaused(canceled: Boolean) {
        audioPresenter?.setLoading(canceled)
    }
}
