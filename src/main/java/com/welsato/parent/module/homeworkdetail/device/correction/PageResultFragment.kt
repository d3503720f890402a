/*
 * Shows one corrected homework page and lets a parent add manual marks to it.
 * correction_result_view renders the photo and its recognized items. A drawing board, text and
 * image sticker panels and an audio list sit over it. initData and initViews read the page, the
 * manual corrections and the settings from the arguments. When the result view reports the bitmap
 * size through setProgress, the fit scale and letterbox offset are computed and the server's
 * strokes and stickers are loaded into the layers. Edits move through three generations of lists:
 * server, view mode (saved) and edit mode (live). saveAllBoardsData, saveAlreadySendAllBoardsData
 * and restoreAllBoards copy data between them, while setEditingState picks the active layer that
 * onTouch routes gestures to.
 */
package com.welsato.parent.module.homeworkdetail.device.correction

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
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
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
import com.welsato.common.image.FrescoHelper
import com.welsato.common.image.HImageUtils
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageStack2
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.ui.utils.UIUtils
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.h.stroke.proto.PB_Stroke
import com.welsato.parent.module.audiorecorder.AudioRecordCallback
import com.welsato.parent.module.audiorecorder.AudioPlayer
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.homeworkdetail.device.HomeworkDevicePage
import com.welsato.parent.module.homeworkdetail.device.audiorecorderview.AudioStruct
import com.welsato.parent.module.homeworkdetail.device.audiorecorderview.AudioRecorderPresenter
import com.welsato.parent.module.homeworkdetail.device.audiorecorderview.AudioRecorderContract
import com.welsato.parent.module.homeworkdetail.device.audiorecorderview.VideoAdapter
import com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity
import com.welsato.parent.module.homeworkdetail.device.correctionv3.CorrectionResultV3Activity
import com.welsato.parent.module.homeworkdetail.device.model.ItemAnnotationV2Wrapper
import com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionV2Presenter
import com.welsato.parent.module.homeworkdetail.device.correctionv2.HomeworkDrawFragment
import com.welsato.parent.module.homeworkdetail.device.photosearchsdk.markboard.getDeviceDetailRenderDriver
import com.welsato.parent.module.homeworkdetail.device.tools.GraffitiConvert
import com.welsato.parent.module.homeworkdetail.device.tools.StickerConverter
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image.StickerImageInfo
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.StickerTextInfo
import com.welsato.parent.module.questioncard_device.cardcontainer.CardContainerFragment
import com.welsato.parent.module.basebiz.store.HPath
import kotlinx.android.synthetic.main.homeworkdetail_device_fragment_correction.*
import java.io.File

/**
 * Serves as the result view's CorrectionView callback target, the audio presenter's
 * RecorderListener and the click listener for audio bubbles, so most overrides below are called by
 * those collaborators rather than by the host.
 */
class PageResultFragment : BaseMVPParentFragment<CorrectionView, CorrectionV2Presenter>(), OnItemChildClickListener,
    AudioRecorderContract.RecorderListener, CorrectionView {
    /**
     * Set in onAttach, which throws unless the host implements HomeworkDevicePage, and cleared in
     * onDestroyView.
     */
    private var interaction: HomeworkDevicePage? = null
    /**
     * Position of this page among its siblings; passed to the result view and echoed back through
     * onPageResultShown.
     */
    private var index = 0
    private var pageId: Long = 0
    private lateinit var imageSearchPage: Pb_SEARCH_SDK.ImageSearchPage
    private lateinit var photoUri: String
    private var isCorrectComplete: Boolean = false
    private var isAllRight: Boolean = false
    private var correctionMode = 0
    /**
     * Bitmap size reported by setProgress; both stay 0 until then, so every method that divides by
     * them to get a fit scale has to run after that callback.
     */
    private var bitmapWidth = 0
    private var bitmapHeight = 0
    /**
     * Fit-to-board scale, the smaller of the width and height ratios. A 1080x1920 board over a
     * 2160x2880 bitmap gives ratios 0.5 and 0.667, so the scale is 0.5.
     */
    private var bitmapScale = 1f
    /**
     * Letterbox offset in bitmap pixels that centres the scaled image inside the board; only one
     * of x and y is non-zero, as chosen by getOffsetPoint.
     */
    private var bitmapOffsetPoint = PointF(0f, 0f)
    private var graffitiListener: GraffitiListener? = null
    private var questionCardListener: QuestionCardListener? = null
    private var audioRecordListener: AudioRecordListener? = null
    /**
     * hasModified compares the server generation against the edit generation, and
     * saveAlreadySendAllBoardsData moves the view generation into the server one.
     */
    private var serverGraffitiList: List<Graffiti> = ArrayList() //涂鸦列表，记录服务器的数据
    private var viewModeGraffitiList: List<Graffiti> = ArrayList() //注：每次退出编辑模式记录点击保存后的数据；从显示模式切去编辑模式时使用
    private var editModeGraffitiList: List<Graffiti> = ArrayList() //注：每修改一次都记录
    /**
     * The sticker lists follow the same three generations as the strokes: server original, view
     * mode (saved) and edit-mode display.
     */
    private var editModeDisplayStickerTextPortraitList: List<StickerTextInfo> = ArrayList()
    private var serverOriginalStickerTextPortraitList: List<StickerTextInfo> = ArrayList()
    private var viewModeTextStickerList: List<StickerTextInfo> = ArrayList()
    private var editModeDisplayStickerImagePortraitList: List<StickerImageInfo> = ArrayList()
    private var serverOriginalStickerImagePortraitList: List<StickerImageInfo> = ArrayList()
    private var viewModeImageStickerList: List<StickerImageInfo> = ArrayList()
    /**
     * At most the draw flag, the audio flag or the pair of sticker flags is set at once, because
     * setEditingState clears all four first; isEditing is their OR.
     */
    private var isDrawBoardEditing = false
    private var isAudioEditing = false
    private var isTextStickerEditing = false
    private var isImageStickerEditing = false
    /**
     * Together these two make the default text sticker get added only on the first entry into the
     * text tab per editing session, until edit_disable or manualModeBreak clears them.
     */
    private var isTextStickerTabFirstEnter = false
    private var hasResponseTextStickerTabFirstEnter = false
    /**
     * Built in initData with the page's existing audios; stays null if initData never runs, and
     * every use goes through a safe call.
     */
    private var mAudioPresenter: AudioRecorderContract.RecorderView? = null
    private var mAudioAdapter: VideoAdapter = VideoAdapter()
    private val mAudioPlayerManager = AudioPlayer
    private var currentPlayingLottieView: LottieAnimationView? = null
    /**
     * Adapter position of the bubble whose animation is running; a tap on that same position while
     * audio is playing is routed to setStatus instead of starting playback.
     */
    private var currentPlayingRecordPosition = 0
    private var homeworkManual: Model_Lamp_Homework.ManualPageCorrectionInfo? = null
    private lateinit var homeworkData: Model_Lamp_Homework.LampHomeworkPage
    private var homeworkLogData: HomeworkLogData? = null
    /**
     * Read by the result view's auto-correction predicate in initViews; commentHomeworkBitmap
     * flips it on temporarily to capture the marks.
     */
    private var canShowAutoCorrection = true

    fun getCanShowAutoCorrection(): Boolean {
        return canShowAutoCorrection
    }

    fun setCanShowAutoCorrection(canShowAutoCorrection: Boolean) {
        this.canShowAutoCorrection = canShowAutoCorrection
    }

    /**
     * Null once the result view is gone, which makes the touch forwarding and matrix lookups below
     * silently do nothing.
     */
    private val markBoard: MarkBoard?
        get() {
            return correction_result_view?.markBoard
        }

    fun getBitmapScale(): Float {
        return bitmapScale
    }

    fun getBitmapOffset(): PointF {
        return bitmapOffsetPoint
    }

    fun getPageId(): Long {
        return pageId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initViews hands childFragmentManager to the result view, so any earlier card
        // is removed from that manager first.
        CardContainerFragment.removeOldCard(childFragmentManager, this)
    }

    override fun onCreatePresenter(): CorrectionV2Presenter {
        return CorrectionV2Presenter()
    }

    /**
     * The argument keys match the ones newInstance writes. photoUri and homeworkData are lateinit
     * and are read later in initViews, so they depend on the arguments being present.
     */
    override fun initData() {
        val isRecognizeSuccess: Boolean
        val bundle: Bundle? = arguments
        if (bundle != null) {
            imageSearchPage = bundle.getSerializable("extra_image_search_page") as Pb_SEARCH_SDK.ImageSearchPage
            photoUri = bundle.getString("extra_photo_path")!!
            isCorrectComplete = bundle.getBoolean("extra_is_correct_complete")
            isAllRight = bundle.getBoolean("extra_is_all_right")
            index = bundle.getInt("extra_index")
            homeworkManual = bundle.getSerializable("extra_homework_manual") as Model_Lamp_Homework.ManualPageCorrectionInfo?
            correctionMode = bundle.getInt("extra_correction_mode")
            pageId = bundle.getLong("extra_homework_pageid")
            homeworkLogData = bundle.getSerializable("extra_homework_log_data") as HomeworkLogData?
            homeworkData = bundle.getSerializable("homework_data") as Model_Lamp_Homework.LampHomeworkPage
        }
        // Recognition counts as successful only when the page was initialised and has at least one
        // itemV2 entry; an empty page falls to the user grade load below.
        if (this::imageSearchPage.isInitialized) {
            isRecognizeSuccess = imageSearchPage.itemV2S.isNotEmpty()
        } else {
            isRecognizeSuccess = false
        }
        if (!isRecognizeSuccess) {
            presenter.loadUserGrade()
        }
        // Chains tracking events to the host activity, so events raised here also pass through the
        // activity's handler.
        if (activity is BaseParentActivity) {
            val baseParentActivity: BaseParentActivity? = activity as BaseParentActivity?
            setNextHandler(baseParentActivity as ITrackHandler)
        }
        // Pages without manual corrections or audios start the recorder presenter with an empty
        // mutable list.
        val audioList: MutableList<Model_Common.Audio> =
            homeworkManual?.audios?.toMutableList() ?: ArrayList()
        mAudioPresenter = AudioRecorderPresenter(
            this,
            context!!,
            homeworkManual?.homeworkId,
            homeworkManual?.pageId,
            audioList
        )
    }

    /**
     * Used once at setup: red from resources and the width shared with HomeworkDrawFragment,
     * applied before any stroke is drawn; setDrawBoardLineStyle can replace it later.
     */
    private fun resetPaintWidthToDefault() {
        draw_board.setLineStyle(
            LineConfig(
                RGBA.build(
                    getColor(R.color.homeworkdetail_device_color_red)
                ), HomeworkDrawFragment.defaultPaintWidth
            )
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun initViews(view: View) {
        super.initViews(view)
        // Calls the presenter's startRecording before the result view is initialised, so the
        // presenter exists only if initData ran first.
        mAudioPresenter?.startRecording()
        // The annotation map is optional; without the key the result view gets an empty map
        // instead of null.
        var hasAnnoMap: HashMap<String, Model_Lamp_Homework.LampHomeworkItem> = HashMap()
        if (arguments != null && arguments!!.containsKey("hasAnnoMap")) {
            hasAnnoMap =
                arguments?.getSerializable("hasAnnoMap") as HashMap<String, Model_Lamp_Homework.LampHomeworkItem>
        }
        correction_result_view
            .init(
                this as CorrectionView,
                index,
                imageSearchPage,
                childFragmentManager,
                this as ITrackHandler,
                this as LifecycleOwner,
                object : Function1<Pb_SEARCH_SDK.ImageSearchItemV2, Boolean> {
                    // Item filter that accepts every recognized item, so none is filtered out
                    // here.
                    override fun invoke(itemV2: Pb_SEARCH_SDK.ImageSearchItemV2): Boolean {
                        return true
                    }
                },
                object : Function0<Boolean> {
                    override fun invoke(): Boolean {
                        // Lets the result view ask whether the fragment is still attached before
                        // it touches fragment state.
                        return isAdded
                    }
                },
                arguments?.getSerializable("extra_banner_ad") as? Model_Ops.BannerAd,
                arguments?.getSerializable("extra_commercial_banner_ad") as? Model_Ops.BannerAd,
                arguments?.getInt("extra_video_style") ?: 0,
                homeworkLogData?.pageSearchImageUrl ?: "",
                object : Function0<Boolean> {
                    override fun invoke(): Boolean {
                        // Auto-correction marks show only when the host allows them, the
                        // correction mode is not 2 and no edit mode is active; setEditingState and
                        // setAutoCorrectionVisible call refresh so the result view reevaluates
                        // this.
                        return canShowAutoCorrection && correctionMode != 2 && !isEditing
                    }
                },
                hasAnnoMap,
                arguments?.getLong("creatorId") ?: 0L,
                homeworkData
            )
        // One-shot layout listener: after the first layout it records the container's window Y for
        // the highlight offset, then removes itself so later layouts don't overwrite it.
        fl_image_container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val location = IntArray(2)
                fl_image_container.getLocationInWindow(location)
                correction_result_view.adjustHighlightPositionOffsetHeight = location[1]
                fl_image_container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        val currentActivity = activity
        if (currentActivity != null) {
            // The highlight baseline sits at 28% of the app screen height; a 2000 px screen gives
            // 560.
            correction_result_view
                .adjustHighlightPositionBaseLine = (UIUtils.getAppScreenHeight(currentActivity) * 0.28).toInt()
        }
        correction_result_view.loadImage(photoUri)
        // The blurred background is built from the same photo that the result view loads.
        FrescoHelper.blurBitmap(sdv_homework_bg, photoUri, 1, 20)
        //配置画笔
        draw_board.enableEdit(true)
        draw_board.setMinFrameSpace(30)
        draw_board.setBackgroundColor(Color.TRANSPARENT)
        resetPaintWidthToDefault()

        // Mode 2 hides the board and both sticker panels and refreshes the result view; the same
        // mode also turns off auto-correction in the predicate above.
        if (correctionMode == 2) {
            correction_result_view?.refresh()
            if (draw_board.visibility != View.INVISIBLE) {
                draw_board.visibility = View.INVISIBLE
            }
            if (image_sticker_panel_view.visibility != View.INVISIBLE) {
                image_sticker_panel_view.visibility = View.INVISIBLE
            }
            if (text_sticker_panel_view.visibility != View.INVISIBLE) {
                text_sticker_panel_view.visibility = View.INVISIBLE
            }
        }

        val filter: ItemMatcher =
            object : ItemMatcher {
                // Both ids are ignored: the intercept answers only with the current edit state, so
                // item clicks are intercepted exactly while any edit mode is on.
                override fun matches(searchItemId: Long, searchCorrectId: Long): Boolean {
                    return isEditing
                }
            }
        correction_result_view.onItemClickIntercept = filter
        // Vertical scrolling is off, so the list shows its bubbles in place without scrolling.
        audio_message.layoutManager = object :
            LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // Both registered ids reach onItemChildClick: the bubble plays or toggles, and the cancel
        // id stops the animation.
        mAudioAdapter.addChildClickViewIds(R.id.audio_record_bubble, R.id.audio_record_bubble_cancel)
        mAudioAdapter.setOnItemChildClickListener(this)
        audio_message.adapter = mAudioAdapter
        // Hidden until setEditingState enters audio mode, and hidden again by resetEditingState.
        audio_message.visibility = View.GONE

        HLogger.tag("module-homeworkcorre-device").d {
            "PageResultFragment initViews index:$index isRecognizeSuccess:${this::imageSearchPage.isInitialized && imageSearchPage.itemV2S.isNotEmpty()}, userVisibleHint:$userVisibleHint"
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeworkDevicePage) {
            interaction = context
        } else {
            throw RuntimeException("$context must implement OnConfirmFragmentInteractionListener")
        }
    }

    override fun onInflateComplete() {}
    override fun setEditable(hasRender: Boolean) {
        // Without a mark board matrix nothing is updated. Otherwise the board and both sticker
        // panels get the same matrix, so strokes and stickers follow the image's pan and zoom, and
        // the sticker clip area is recomputed for that zoom.
        val matrix: Matrix =
            getMarkBoardDrawMatrix() ?: return
        draw_board.updateMatrix(matrix)
        text_sticker_panel_view.updateMatrix(matrix)
        image_sticker_panel_view.updateMatrix(matrix)
        refreshStickerPanelDrawArea()
    }

    override fun onRefresh() {
        // Forwards the result view's refresh to the question card listener, if one is set.
        questionCardListener?.onPanelShown()
    }

    override fun selectItem(searchItemId: Long, searchCorrectId: Long) {
        (activity as? CorrectionResultV2Activity)?.logAnswerCheck("2")
        (activity as? CorrectionResultV3Activity)?.onAnswerCheck("2")
    }

    override fun setProgress(width: Int, height: Int) {
        // The size is stored and the page reported as shown before the zero check, so a zero-sized
        // bitmap still counts as shown but never initialises the boards.
        bitmapWidth = width
        bitmapHeight = height
        interaction?.onPageResultShown(index)
        if (height == 0 || width == 0) {
            return
        }
        draw_board.setOnGraffitiListener(object : OnGraffitiDrawingListener {
            override fun onStart(edittingGraffiti: GraffitiWrapper) {
            }

            override fun onMove(edittingGraffiti: GraffitiWrapper) {
            }

            // After each finished stroke the live edit list is re-exported and the listener told,
            // which keeps isUndoable and hasModified current.
            override fun onEnd(edittingGraffiti: GraffitiWrapper) {
                setNowFragmentNote()
                graffitiListener?.onGraffitiChanged()
            }
        })
        // Deferred to a later main-thread turn so the board's width and height are read after
        // layout; the null check covers the view lookup returning null once the view is gone.
        draw_board.post {
            if (draw_board != null) {
                val scaleWidth: Float = draw_board.width.toFloat() / width
                val scaleHeight: Float = draw_board.height.toFloat() / height
                // Scale and offset must be set before initAllBoardsNotes, because sticker
                // conversion reads them; the board and sticker setup then use the same values.
                bitmapScale = Math.min(scaleWidth, scaleHeight)
                bitmapOffsetPoint = getOffsetPoint(bitmapScale, width, height)
                initAllBoardsNotes()
                drawBoardInit(width, height)
                stickerBoardInit()
            }
        }
    }

    override fun onDismiss() {
        (activity as? CorrectionResultV2Activity)?.logAnswerIgnore()
        (activity as? CorrectionResultV3Activity)?.onAnswerIgnored()
        (activity as? CorrectionResultV2Activity)?.refreshCardState()
        (activity as? CorrectionResultV3Activity)?.refreshAnswerSetting()
    }

    override fun setLoading(correctResult: Boolean) {
        // Mark count is the result view's edited annotation count, or 0 when detached; the
        // judgement is then logged on the host activity.
        interaction?.onMarkCountChanged(editAnnos?.size ?: 0)
        (activity as? CorrectionResultV2Activity)?.logAnswerResult(correctResult)
        (activity as? CorrectionResultV3Activity)?.onAnswerJudged(correctResult)
    }

    override fun deselectItem(searchItemId: Long, searchCorrectId: Long) {
        (activity as? CorrectionResultV2Activity)?.logAnswerCheck("1")
        (activity as? CorrectionResultV3Activity)?.onAnswerCheck("1")
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.audio_record_bubble -> {
                // A tap on the bubble that is already playing goes to setStatus. Any other tap
                // selects that audio, and the animation starts only when the callback reports the
                // record as saved.
                if (mAudioPlayerManager.isPlaying() && position == currentPlayingRecordPosition) {
                    mAudioPresenter?.setStatus(position)
                } else {
                    mAudioPresenter?.onAudioSelected(position, object : AudioRecordCallback {
                        override fun onRecordSaved(uri: Uri) {
                            currentPlayingRecordPosition = position
                            // The animation view is looked up in the bubble's parent, which the
                            // cast requires to be a RelativeLayout; a different parent throws
                            // ClassCastException.
                            currentPlayingLottieView =
                                (view.parent as RelativeLayout).findViewById(R.id.lottie_audio)
                            currentPlayingLottieView!!.loop(true)
                            currentPlayingLottieView!!.playAnimation()
                        }

                        override fun onRecordFailed(uri: Uri) {
                            // Failure and discard both clear the playing position and rewind the
                            // animation to its first frame.
                            currentPlayingRecordPosition = 0
                            currentPlayingLottieView?.cancelAnimation()
                            currentPlayingLottieView?.progress = 0f
                        }

                        override fun onRecordDiscarded(uri: Uri) {
                            currentPlayingRecordPosition = 0
                            currentPlayingLottieView?.cancelAnimation()
                            currentPlayingLottieView?.progress = 0f
                        }
                    })
                }
            }

            R.id.audio_record_bubble_cancel -> {
                // Rewinds the running animation and passes the position to the presenter's
                // setProgress.
                currentPlayingLottieView?.cancelAnimation()
                currentPlayingLottieView?.progress = 0f
                mAudioPresenter?.setProgress(position)
            }
        }
    }

    /**
     * Strokes are converted without scale, while sticker conversion takes bitmapScale and
     * bitmapOffsetPoint. All three generations get their own copy of each list, so later
     * reassigning one leaves the others unchanged.
     */
    private fun initAllBoardsNotes() {
        val drawBoards: MutableList<Graffiti> = ArrayList()
        val stickerTexts: MutableList<StickerTextInfo> = ArrayList()
        val stickerImages: MutableList<StickerImageInfo> = ArrayList()
        val homeworkManual = this.homeworkManual
        val graffitiList = homeworkManual?.strokeInfo?.graffiti
        if (graffitiList != null) {
            for (graffiti in graffitiList) {
                drawBoards.add(GraffitiConvert.pbToDrawBoard(graffiti))
            }
        }
        val patchImgList = homeworkManual?.strokeInfo?.patchImg
        if (patchImgList != null) {
            for (patchImg in patchImgList) {
                stickerImages.add(StickerConverter.protoToImage(patchImg, bitmapScale, bitmapOffsetPoint))
            }
        }
        val textList = homeworkManual?.strokeInfo?.text
        if (textList != null) {
            for (text in textList) {
                stickerTexts.add(StickerConverter.protoToText(text, bitmapScale, bitmapOffsetPoint))
            }
        }
        serverGraffitiList = drawBoards.toList()
        viewModeGraffitiList = drawBoards.toList()
        editModeGraffitiList = drawBoards.toList()
        serverOriginalStickerTextPortraitList = stickerTexts.toList()
        editModeDisplayStickerTextPortraitList = stickerTexts.toList()
        viewModeTextStickerList = stickerTexts.toList()
        serverOriginalStickerImagePortraitList = stickerImages.toList()
        editModeDisplayStickerImagePortraitList = stickerImages.toList()
        viewModeImageStickerList = stickerImages.toList()
    }

    /**
     * The letterbox goes on the axis with spare room and is divided by scale so it stays in bitmap
     * pixels. Board 1080x1920 and bitmap 1000x1000: 1.08 is not above 1.92, so x = 0 and y = (1920
     * - 1000*1.08)/2/1.08 ≈ 388.9.
     */
    private fun getOffsetPoint(scale: Float, bitmapWidth: Int, bitmapHeight: Int): PointF {
        val drawBoardMatrixOffset = PointF(0.0f, 0.0f)
        val screenWidth: Float = draw_board.width.toFloat()
        val imageWidth: Float = bitmapWidth.toFloat()
        val screenHeight: Float = draw_board.height.toFloat()
        val imageHeight: Float = bitmapHeight.toFloat()
        if (screenWidth / imageWidth > screenHeight / imageHeight) {
            drawBoardMatrixOffset.x =
                (screenWidth - imageWidth * scale) / 2 / scale
            drawBoardMatrixOffset.y = 0f
        } else {
            drawBoardMatrixOffset.x = 0f
            drawBoardMatrixOffset.y =
                (screenHeight - imageHeight * scale) / 2 / scale
        }
        return drawBoardMatrixOffset
    }

    private fun drawBoardInit(bitmapWidth: Int, bitmapHeight: Int) {
        // Runs inside the posted block, so the isAdded check skips setup after the fragment is
        // detached. The listener gets the number of server strokes drawn.
        if (isAdded) {
            draw_board.setFitScreenValue(bitmapScale, bitmapScale)
            draw_board.setCoordinateOffset(bitmapOffsetPoint)
            draw_board.setGraffitiNote(
                serverGraffitiList.toMutableList(),
                bitmapOffsetPoint
            )
            graffitiListener?.onGraffitiLoaded(serverGraffitiList.size)
        }
    }

    private fun stickerBoardInit() {
        if (isAdded) {
            // Places the text panel's origin at its own position plus the letterbox offset and
            // gives it the bitmap size and scale, so restored text stickers line up with the
            // image.
            text_sticker_panel_view.setDisplayParams(
                bitmapScale,
                text_sticker_panel_view.x + bitmapOffsetPoint.x,
                text_sticker_panel_view.y + bitmapOffsetPoint.y,
                bitmapWidth, bitmapHeight
            )
            text_sticker_panel_view.restoreTextStickers(serverOriginalStickerTextPortraitList)
            image_sticker_panel_view.restoreImageStickers(serverOriginalStickerImagePortraitList)
        }
    }

    private fun refreshStickerPanelDrawArea() {
        // The clip rectangle is the image's on-screen area at fit scale; matrix value 0 is the
        // mark board's horizontal scale.
        val matrixValues = FloatArray(9)
        getMarkBoardDrawMatrix()!!.getValues(matrixValues)
        val scaleX = matrixValues[0]
        // Offset times scale turns bitmap pixels into screen pixels. With offset y 388.9 and scale
        // 1.08 the top is 420, and a 1000x1000 bitmap gives a 1080x1080 rectangle.
        val bitmapRect = Rect(
            (bitmapOffsetPoint.x * bitmapScale).toInt(),
            (bitmapOffsetPoint.y * bitmapScale).toInt(),
            (bitmapOffsetPoint.x * bitmapScale).toInt() + (bitmapWidth * bitmapScale).toInt(),
            (bitmapOffsetPoint.y * bitmapScale).toInt() + (bitmapHeight * bitmapScale).toInt()
        )
        // Zooming widens the clip along the letterboxed axis by half the extra size on each side.
        // With scaleX 2 and an image 1080 px wide, the inset is -540, so the rectangle grows to
        // 2160. With no offset on either axis no clip is set.
        if (bitmapOffsetPoint.x > 0) {
            bitmapRect.inset(
                -((scaleX - 1) * (bitmapWidth * bitmapScale) / 2).toInt(),
                0
            )
            text_sticker_panel_view.setClipBounds(bitmapRect)
            image_sticker_panel_view.setClipBounds(bitmapRect)
        } else if (bitmapOffsetPoint.y > 0) {
            bitmapRect.inset(
                0,
                -((scaleX - 1) * (bitmapHeight * bitmapScale) / 2).toInt()
            )
            text_sticker_panel_view.setClipBounds(bitmapRect)
            image_sticker_panel_view.setClipBounds(bitmapRect)
        }
    }

    /**
     * audioCount reports the presenter's getMaxDuration and editModeAudioCount its
     * getCurrentDuration, each 0 when there is no presenter.
     */
    val audioCount: Int
        get() = mAudioPresenter?.getMaxDuration() ?: 0

    val editModeAudioCount: Int
        get() = mAudioPresenter?.getCurrentDuration() ?: 0

    /**
     * Exports the live edit-mode strokes, not the saved view-mode ones, converted back to protobuf
     * in order.
     */
    fun getGraffitiList(): List<PB_Stroke.Graffiti> {
        val graffitiPbList: MutableList<PB_Stroke.Graffiti> = ArrayList(editModeGraffitiList.size)
        for (graffiti in editModeGraffitiList) {
            graffitiPbList.add(GraffitiConvert.drawBoardToPB(graffiti))
        }
        return graffitiPbList
    }

    fun getStickerTextPbList(): List<PB_Stroke.Text> {
        // Sticker exports read the panels' current contents and convert them back with the same
        // scale and offset that were used when loading, so coordinates round-trip into bitmap
        // space.
        val allTextStickerPortrait: List<StickerTextInfo> = text_sticker_panel_view.allTextStickerPortrait
        val textPbList: MutableList<PB_Stroke.Text> = ArrayList(allTextStickerPortrait.size)
        for (textSticker in allTextStickerPortrait) {
            textPbList.add(StickerConverter.textToProto(textSticker, bitmapScale, bitmapOffsetPoint))
        }
        return textPbList
    }

    fun getStickerImagePbList(): List<PB_Stroke.PatchImg> {
        val allImageStickerPortrait: List<StickerImageInfo> = image_sticker_panel_view.allImageStickerPortrait
        val imagePbList: MutableList<PB_Stroke.PatchImg> = ArrayList(allImageStickerPortrait.size)
        for (imageSticker in allImageStickerPortrait) {
            imagePbList.add(StickerConverter.imageToProto(imageSticker, bitmapScale, bitmapOffsetPoint))
        }
        return imagePbList
    }

    /**
     * One-shot relayout handler: recomputes the fit for the board's new size, clears the board and
     * redraws the saved view-mode strokes, then removes itself.
     */
    fun setGraffitiGlobalListener() {
        draw_board.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val scaleWidth =
                        draw_board.width.toFloat() / bitmapWidth
                    val scaleHeight =
                        draw_board.height.toFloat() / bitmapHeight
                    val newScale = Math.min(scaleWidth, scaleHeight)
                    val newBitmapOffset =
                        getOffsetPoint(newScale, bitmapWidth, bitmapHeight)
                    draw_board.setFitScreenValue(newScale, newScale)
                    draw_board.setCoordinateOffset(newBitmapOffset)
                    //重新绘制笔记
                    draw_board.clearBoard()
                    draw_board.setGraffitiNote(viewModeGraffitiList.toMutableList(), newBitmapOffset)
                    draw_board.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }

    suspend fun uploadAndGenerateAudio(): List<Model_Common.Audio> {
        // Suspends on the presenter's loadAudioList; the !! throws NullPointerException when there
        // is no presenter or the result is null.
        val audioList = mAudioPresenter?.loadAudioList()
        return audioList!!
    }

    fun uploadCurrentAudios() {
        mAudioPresenter?.deleteRecording()
    }

    fun undoDrawBoard() {
        // Undo and clear both end with setNowFragmentNote, so the edit list and the mark update
        // event follow every change.
        draw_board.undo()
        setNowFragmentNote()
    }

    fun clearDrawBoard() {
        draw_board.clearBoard()
        setNowFragmentNote()
    }

    /**
     * Recomputes the fit from the board's current size before exporting, so the exported strokes
     * share the coordinate frame of the loaded ones. It then publishes homework_device_mark_update
     * on the main thread.
     */
    private fun setNowFragmentNote() {
        val scaleWidth = draw_board.width.toFloat() / bitmapWidth
        val scaleHeight = draw_board.height.toFloat() / bitmapHeight
        val newScale = Math.min(scaleWidth, scaleHeight)
        val newBitmapOffset = getOffsetPoint(newScale, bitmapWidth, bitmapHeight)
        // The offset stays in bitmap pixels, as in the other board setups, so the exported
        // strokes use the same coordinate offset as the loaded ones.
        draw_board.setFitScreenValue(newScale, newScale)
        draw_board.setCoordinateOffset(newBitmapOffset)
        editModeGraffitiList = draw_board.exportNote().toList()
        HEventPool.asyncPublishInMain(HEvent("homework_device_mark_update", null))
    }

    /**
     * Clear and undo share one condition: any stroke in the live edit list.
     */
    val isClearAble: Boolean
        get() = editModeGraffitiList.isNotEmpty()
    val isUndoable: Boolean
        get() = editModeGraffitiList.isNotEmpty()

    fun hasTextSticker(): Boolean {
        return editModeDisplayStickerTextPortraitList.isNotEmpty()
    }

    fun hasImageSticker(): Boolean {
        return editModeDisplayStickerImagePortraitList.isNotEmpty()
    }

    fun hasModified(): Boolean {
        // Strokes are compared with List equality, element by element in order. Stickers are
        // compared through compareWith. An active recording also counts as a change even when
        // nothing was drawn.
        return serverGraffitiList != editModeGraffitiList || isTextStickerModified() || isImageStickerModified() ||
            mAudioPresenter?.isRecording() == true
    }

    private fun isTextStickerModified(): Boolean {
        // A size mismatch returns at once. Otherwise stickers are compared by position, so the
        // same stickers in a new order count as modified, and two empty lists count as unchanged.
        if (serverOriginalStickerTextPortraitList.size != editModeDisplayStickerTextPortraitList.size) {
            return true
        }
        val size = serverOriginalStickerTextPortraitList.size
        for (i in 0 until size) {
            if (serverOriginalStickerTextPortraitList[i].compareWith(
                    editModeDisplayStickerTextPortraitList[i]
                ) != 0
            ) {
                return true
            }
        }
        return false
    }

    private fun isImageStickerModified(): Boolean {
        if (serverOriginalStickerImagePortraitList.size != editModeDisplayStickerImagePortraitList.size) {
            return true
        }
        val size: Int = serverOriginalStickerImagePortraitList.size
        for (i in 0 until size) {
            if (serverOriginalStickerImagePortraitList[i].compareWith(
                    editModeDisplayStickerImagePortraitList[i]
                ) != 0
            ) {
                return true
            }
        }
        return false
    }

    private fun setAudioViewVisible(selection: String) {
        // Only the two known selections change visibility; any other string is ignored.
        when (selection) {
            "homework_audio_visible" -> {
                audio_message.visibility = View.VISIBLE
            }

            "homework_audio_gone" -> audio_message.visibility =
                View.GONE
            else -> {}
        }
    }

    fun setEditingState(selection: String) {
        // Resetting first makes the selection exclusive. Image and text sticker modes both set
        // both sticker flags, so either tab enables touch routing to both panels.
        resetEditingState()
        when (selection) {
            "homework_drawboard_enable" -> {
                isDrawBoardEditing = true
                text_sticker_panel_view.deselectAll()
                image_sticker_panel_view.deselectAll()
            }

            "homework_audio_enable" -> {
                isAudioEditing = true
                setAudioViewVisible("homework_audio_visible")
                text_sticker_panel_view.deselectAll()
                image_sticker_panel_view.deselectAll()
            }

            "homework_image_sticker_enable" -> {
                text_sticker_panel_view.deselectAll()
                isTextStickerEditing = true
                isImageStickerEditing = true
            }

            "homework_text_sticker_enable" -> {
                image_sticker_panel_view.deselectAll()
                isTextStickerEditing = true
                isImageStickerEditing = true
                // Only the first text-tab entry of a session sets both flags. hasResponse stays
                // true afterwards, so re-entering the tab doesn't mark it as a first entry again.
                if (!isTextStickerTabFirstEnter && !hasResponseTextStickerTabFirstEnter) {
                    isTextStickerTabFirstEnter = true
                    hasResponseTextStickerTabFirstEnter = true
                }
            }

            "homework_edit_disable" -> {
                isTextStickerTabFirstEnter = false
                hasResponseTextStickerTabFirstEnter = false
                text_sticker_panel_view.deselectAll()
                image_sticker_panel_view.deselectAll()
            }

            else -> {}
        }
        // Consumes the first-entry flag right away. The first entry adds a default sticker only if
        // the panel holds none, and later entries add nothing.
        if (isTextStickerTabFirstEnter && TextUtils.equals(
                selection,
                "homework_text_sticker_enable"
            )
        ) {
            isTextStickerTabFirstEnter = false
            check2AddDefaultTextSticker()
        }
        // Refreshes so the auto-correction predicate sees the new isEditing value.
        correction_result_view?.refresh()
    }

    val isEditing: Boolean
        get() = isDrawBoardEditing || isAudioEditing || isTextStickerEditing || isImageStickerEditing
    /**
     * Null while detached; otherwise it holds the result view's edited annotations, which
     * setLoading counts.
     */
    val editAnnos: List<ItemAnnotationV2Wrapper>?
        get() {
            if (activity == null) {
                return null
            }
            return correction_result_view?.getEditAnnos()
        }

    fun manualModeBreak() {
        // Clears the first-entry flags and selections like edit_disable does, but leaves the
        // edit-mode flags as they are.
        isTextStickerTabFirstEnter = false
        hasResponseTextStickerTabFirstEnter = false
        text_sticker_panel_view.deselectAll()
        image_sticker_panel_view.deselectAll()
        correction_result_view?.refresh()
    }

    private fun check2AddDefaultTextSticker() {
        // Adds the default sticker only when the panel is empty, so stickers restored from the
        // server are never joined by a default one.
        if (text_sticker_panel_view.stickerSize == 0) {
            text_sticker_panel_view.addDefaultTextSticker()
        }
    }

    private fun resetEditingState() {
        // Also hides the audio list and refreshes the result view; setEditingState relies on this
        // running before it sets the new mode.
        isDrawBoardEditing = false
        isAudioEditing = false
        isTextStickerEditing = false
        isImageStickerEditing = false
        setAudioViewVisible("homework_audio_gone")
        correction_result_view?.refresh()
    }

    fun saveAllBoardsData() {
        // Promotes the live edits to the saved view generation. Stickers are read from the panels,
        // and the edit-mode display lists are pointed at the same list objects.
        viewModeGraffitiList = editModeGraffitiList.toList()
        HLogger.tag("uplink").d("save-viewModeGraffitiList=${viewModeGraffitiList.size}")
        viewModeTextStickerList = text_sticker_panel_view.allTextStickerPortrait
        HLogger.tag("uplink").d("save-viewModeTextStickerList=${viewModeTextStickerList.size}")
        viewModeImageStickerList = image_sticker_panel_view.allImageStickerPortrait
        HLogger.tag("uplink").d("save-viewModeImageStickerList=${viewModeImageStickerList.size}")
        editModeDisplayStickerTextPortraitList = viewModeTextStickerList
        editModeDisplayStickerImagePortraitList = viewModeImageStickerList
        // Pauses the presenter's playback as part of the save.
        mAudioPresenter?.pausePlayback()
    }

    fun saveAlreadySendAllBoardsData() {
        // After sending, the saved generation becomes the server baseline, so hasModified reports
        // false for strokes and stickers until the next edit.
        serverGraffitiList = viewModeGraffitiList.toList()
        serverOriginalStickerTextPortraitList = viewModeTextStickerList.toList()
        serverOriginalStickerImagePortraitList = viewModeImageStickerList.toList()
        mAudioPresenter?.resumePlayback()
    }

    fun restoreAllBoards() {
        // Throws away the live edits and puts the saved view generation back on the board and the
        // panels. The board's fit values are left unchanged; only the stroke offset is recomputed.
        editModeGraffitiList = viewModeGraffitiList.toList()
        editModeDisplayStickerTextPortraitList = viewModeTextStickerList.toList()
        editModeDisplayStickerImagePortraitList = viewModeImageStickerList.toList()
        val scaleWidth: Float = draw_board.width.toFloat() / bitmapWidth
        val scaleHeight: Float = draw_board.height.toFloat() / bitmapHeight
        val newScale: Float = Math.min(scaleWidth, scaleHeight)
        val newBitmapOffset: PointF = getOffsetPoint(newScale, bitmapWidth, bitmapHeight)
        draw_board.setGraffitiNote(viewModeGraffitiList.toMutableList(), newBitmapOffset)
        mAudioPresenter?.setPlaying(false)
        restoreStickerPanel()
    }

    private fun restoreStickerPanel() {
        // The panels are cleared first so restoring doesn't add the saved stickers on top of the
        // existing ones.
        text_sticker_panel_view.clearStickers()
        image_sticker_panel_view.clearStickers()
        text_sticker_panel_view.restoreTextStickers(viewModeTextStickerList)
        image_sticker_panel_view.restoreImageStickers(viewModeImageStickerList)
    }

    fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Intercepts everything unless audio mode is on and the touch falls inside the audio
        // list's bounds, edges included; in that case the list decides.
        if (!isAudioEditing || event == null || event.x < audio_message.left
            || event.x > audio_message.right || event.y > audio_message.bottom
            || event.y < audio_message.top
        ) {
            return true
        }
        return audio_message.onInterceptTouchEvent(event)
    }

    private fun dispatchTouchEventToMarkBoard(event: MotionEvent) {
        markBoard?.dispatchTouchEvent(event)
    }

    private fun getMarkBoardDrawMatrix(): Matrix? {
        // Null when there is no mark board or background container, which makes setEditable return
        // early.
        return markBoard?.backgroundContainerView?.a(null as Matrix?)
    }

    /**
     * Outside draw and sticker editing, audio mode consumes every event. ACTION_DOWN also goes
     * to the audio list so a tap there can start. Otherwise events pass to the mark
     * board and false is returned.
     */
    fun onTouch(event: MotionEvent): Boolean {
        if (!isDrawBoardEditing && !isTextStickerEditing && !isImageStickerEditing) {
            if (isAudioEditing) {
                if (event.actionMasked != MotionEvent.ACTION_DOWN) {
                    dispatchTouchEventToMarkBoard(event)
                } else {
                    audio_message.onTouchEvent(event)
                    dispatchTouchEventToMarkBoard(event)
                }
                return true
            }
            dispatchTouchEventToMarkBoard(event)
            return false
        }
        // In an edit mode a second finger goes only to the mark board. Down, up and pointer-up go
        // to the active layer and the mark board. The text panel sees sticker events first, and
        // the image panel gets them only when the text panel returns false. Sticker events are
        // first mapped through the mark board matrix.
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> dispatchTouchEventToMarkBoard(event)
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP -> {
                if (isDrawBoardEditing) {
                    draw_board.onTouchEvent(event)
                } else if ((isTextStickerEditing || isImageStickerEditing) && !text_sticker_panel_view.dispatchTouchEvent(
                        StickerConverter.transformMotionEvent(
                            event,
                            getMarkBoardDrawMatrix()
                        )
                    )
                ) {
                    image_sticker_panel_view
                        .dispatchTouchEvent(
                            StickerConverter.transformMotionEvent(
                                event,
                                getMarkBoardDrawMatrix()
                            )
                        )
                }
                dispatchTouchEventToMarkBoard(event)
            }

            MotionEvent.ACTION_CANCEL -> {
                if (isDrawBoardEditing) {
                    draw_board.onTouchEvent(event)
                } else if (isTextStickerEditing || isImageStickerEditing) {
                    if (!text_sticker_panel_view
                            .dispatchTouchEvent(
                                StickerConverter.transformMotionEvent(
                                    event,
                                    getMarkBoardDrawMatrix()
                                )
                            )
                    ) {
                        image_sticker_panel_view
                            .dispatchTouchEvent(
                                StickerConverter.transformMotionEvent(
                                    event,
                                    getMarkBoardDrawMatrix()
                                )
                            )
                    }
                }
                dispatchTouchEventToMarkBoard(event)
            }

            MotionEvent.ACTION_MOVE -> {
                // Multi-finger moves go only to the mark board so that pinching pans and zooms the
                // image. Single-finger moves go only to the active layer and never reach the mark
                // board.
                if (event.pointerCount > 1) {
                    dispatchTouchEventToMarkBoard(event)
                    return true
                }
                if (isDrawBoardEditing) {
                    draw_board.onTouchEvent(event)
                } else if (isTextStickerEditing || isImageStickerEditing) {
                    if (!text_sticker_panel_view
                            .dispatchTouchEvent(
                                StickerConverter.transformMotionEvent(
                                    event,
                                    getMarkBoardDrawMatrix()
                                )
                            )
                    ) {
                        image_sticker_panel_view
                            .dispatchTouchEvent(
                                StickerConverter.transformMotionEvent(
                                    event,
                                    getMarkBoardDrawMatrix()
                                )
                            )
                    }
                }
                return true
            }

            else -> {
                dispatchTouchEventToMarkBoard(event)
            }
        }
        return true
    }

    fun startRecord() {
        mAudioPresenter?.stopRecording()
    }

    fun stopRecord(isCancel: Boolean) {
        mAudioPresenter?.setLoading(isCancel)
    }

    /**
     * Replaces the bubbles and reports the new count to the audio listener.
     */
    override fun onAudiosChanged(list: List<AudioStruct>) {
        mAudioAdapter.setList(list)
        audioRecordListener?.onMarkCountChanged(list.size)
    }

    override fun onStatusChanged(count: Int) {
        audioRecordListener?.onMarkCountChanged(count)
    }

    override fun onRecordFinished() {
        audioRecordListener?.resetAudioTip()
    }

    /**
     * Reuses the status callback so the listener sees audioCount, which is 0 without a presenter.
     */
    fun updateDisplayAudioCount() {
        onStatusChanged(audioCount)
    }

    fun setGraffitiListener(listener: GraffitiListener) {
        this.graffitiListener = listener
    }

    fun setVoiceRecordListener(listener: AudioRecordListener) {
        this.audioRecordListener = listener
    }

    fun setQuestionCardClickLisener(listener: QuestionCardListener) {
        this.questionCardListener = listener
    }

    /**
     * Left empty, so single and double tap stay as they are whatever the argument.
     */
    fun setPhotoDrawnViewSingleAndDoubleTapEnable(enable: Boolean) {}
    fun resetPhotoDraweeViewScale() {
        // Animates the mark board back to no translation at scale 1 over 300 ms.
        markBoard?.translateAndScale(0.0f, 0.0f, 1.0f, 300L)
        markBoard?.invalidateView()
    }

    val commentedBitmapLocalUri: Uri?
        get() {
            val commentHomeworkBitmap: Bitmap? = commentHomeworkBitmap
            val sharePath: String =
                "${HPath.cache}${File.separator}commented_share_${imageSearchPage.searchPageId}.jpeg"
            if (commentHomeworkBitmap != null) {
                HImageUtils.saveBitmap(commentHomeworkBitmap, sharePath)
                return HImageUtils.uriTransform(sharePath)
            }
            return null
        }

    private val commentHomeworkBitmap: Bitmap?
        get() {
            val markBoard: MarkBoard = markBoard ?: return null
            if (!isAdded) {
                return null
            }
            val autoCorrectionVisible: Boolean = canShowAutoCorrection
            val outputBitmap: Bitmap
            if (autoCorrectionVisible) {
                outputBitmap = UIUtils.viewToBitmapByApplicationDensity(fl_image_container)
            } else {
                canShowAutoCorrection = true
                markBoard.getDeviceDetailRenderDriver()?.setEnabled(true)
                outputBitmap = UIUtils.viewToBitmapByApplicationDensity(fl_image_container)
                canShowAutoCorrection = false
                markBoard.getDeviceDetailRenderDriver()?.setEnabled(false)
            }
            // The crop reuses the fit math on the mark board's measured size. A 1080x1920 board
            // over a 1000x1000 bitmap gives scale 1.08 and offset y ≈ 388.9, so the crop starts at
            // (0, 420) and is 1080x1080; a zero size returns null.
            val scaleWidth: Float = markBoard.measuredWidth.toFloat() / bitmapWidth
            val scaleHeight: Float = markBoard.measuredHeight.toFloat() / bitmapHeight
            val newScale: Float = Math.min(scaleHeight, scaleWidth)
            val newBitmapOffset: PointF = getOffsetPoint(newScale, bitmapWidth, bitmapHeight)
            val height: Int = (bitmapHeight * newScale).toInt()
            val width: Int = (bitmapWidth * newScale).toInt()
            return if (height == 0 || width == 0) {
                null
            } else Bitmap.createBitmap(
                outputBitmap,
                (newBitmapOffset.x * newScale).toInt(),
                (newBitmapOffset.y * newScale).toInt(),
                width, height
            )
        }

    override fun onDestroyView() {
        // Releases the result view before super tears down the view, while its view reference is
        // still available, and then calls the presenter's setPlaying(true).
        correction_result_view.release()
        super.onDestroyView()
        interaction = null
        mAudioPresenter?.setPlaying(true)
    }

    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        // Adds homework_id from the extras of the top page on the stack when it is present;
        // otherwise the event stays as it is.
        val eventProcessor = PageStack2.peekPage()
        if (eventProcessor != null) {
            val extras = eventProcessor.pageInfo?.extras
            if (extras != null) {
                val homeworkId: Any? = extras.get("homework_id")
                if (homeworkId != null) {
                    event.params.put("homework_id", homeworkId)
                }
            }
        }
    }

    fun getImageSearchPageId(): Long {
        // Returns 0 when initData never set the page.
        return if (this::imageSearchPage.isInitialized) imageSearchPage.searchPageId else 0L
    }

    fun hasVoice(): Boolean {
        // Counts the bubbles from the last onAudiosChanged.
        return mAudioAdapter.itemCount > 0
    }

    fun setDrawBoardLineStyle(style: LineConfig) {
        draw_board?.setLineStyle(style)
    }

    fun setAutoCorrectionVisible(canShowAutoCorrection: Boolean) {
        // Unlike setCanShowAutoCorrection, this also refreshes the result view so the change shows
        // right away.
        this.canShowAutoCorrection = canShowAutoCorrection
        correction_result_view?.refresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_device_fragment_correction
    }

    /**
     * onGraffitiChanged fires after each finished stroke; onGraffitiLoaded fires once with the
     * number of server strokes drawn.
     */
    interface GraffitiListener {
        fun onGraffitiChanged()
        fun onGraffitiLoaded(count: Int)
    }

    /**
     * onMarkCountChanged gets the bubble count or the presenter's status count; resetAudioTip
     * fires when a recording finishes.
     */
    interface AudioRecordListener {
        fun resetAudioTip()
        fun onMarkCountChanged(count: Int)
    }

    /**
     * Fired from onRefresh whenever the result view refreshes.
     */
    interface QuestionCardListener {
        fun onPanelShown()
    }

    companion object {
        /**
         * Writes every key that initData and initViews read; the annotation map is stored under
         * hasAnnoMap and the creator under creatorId.
         */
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
            pageId: Long,
            videoStyle: Int,
            annoMap: HashMap<String, Model_Lamp_Homework.LampHomeworkItem>,
            creatorId: Long,
            homeworkData: Model_Lamp_Homework.LampHomeworkPage
        ): PageResultFragment {
            val fragment = PageResultFragment()
            val bundle = Bundle()
            bundle.putSerializable("extra_homework_log_data", homeworkLogData)
            bundle.putSerializable("extra_image_search_page", imageSearchPage)
            bundle.putString("extra_photo_path", photoUri)
            bundle.putBoolean("extra_is_correct_complete", isCorrectComplete)
            bundle.putBoolean("extra_is_all_right", isAllRight)
            bundle.putInt("extra_index", index)
            bundle.putSerializable("extra_banner_ad", bannerAd)
            bundle.putSerializable("extra_commercial_banner_ad", commercialBannerAd)
            bundle.putSerializable("extra_homework_manual", homeworkManual)
            bundle.putInt("extra_correction_mode", correctionMode)
            bundle.putLong("extra_homework_pageid", pageId)
            bundle.putInt("extra_video_style", videoStyle)
            bundle.putSerializable("hasAnnoMap", annoMap)
            bundle.putLong("creatorId", creatorId)
            bundle.putSerializable("homework_data", homeworkData)
            fragment.arguments = bundle
            return fragment
        }
    }
}
