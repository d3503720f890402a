/*
 * Shows a photo of homework in a crop view, lets the user rotate it and drag a crop box, and on
 * confirm sends two corner points of the box to the homework correction service. onViewCreated
 * reads the bundle written by buildArguments, turns the controls to match the sensor direction,
 * and decodes the photo from savePath. Once the image is laid out, it centres a crop box sized
 * from the image. Submitting undoes any sensor rotation, maps the crop points through rotateCount,
 * and starts the search. It then slides the image up and hands the search a callback that slides
 * it back. cropBitmap is shared state: it is set on load, read by the search and the scaling, and
 * recycled in onDestroyView.
 */
package com.welsato.parent.module.homeworksubmit.crop.page

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.Size
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.OneShotPreDrawListener

import com.bytedance.common.utility.UIUtils
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.extutils.dp2pxFloat
import com.welsato.common.ui.extutils.getScreenWidth
import com.welsato.h.ehp.activity.proto.PB_Ehp_Activity.ReportNewbieActionReq
import com.welsato.h.ehp.activity.proto.PB_Ehp_Activity.ReportNewbieActionResp
import com.welsato.h.ehp_api.proto.Pb_Ehp_Api_Service
import com.welsato.h.model_comm.proto.Model_Common.CoordinatePoint
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.basebiz.store.sp.NewUserTaskSp
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.homeworkdetail.api.IHomeworkCorrectionService
import com.welsato.parent.module.homeworksubmit.center.SensorAction
import com.welsato.parent.module.homeworksubmit.crop.constants.Direction
import com.welsato.parent.module.homeworksubmit.crop.constants.PicFrom
import com.welsato.parent.module.homeworksubmit.crop.cropper.CropOverlayView
import com.welsato.parent.module.homeworksubmit.crop.cropper.GestureCropImageView
import com.welsato.parent.module.login.api.ILoginService

import io.reactivex.Observable

import kotlin.math.max

class SubmitCropFragment : BaseParentFragment() {

    /**
     * Set only by applyBitmap and recycled in onDestroyView. Its width and height turn crop points
     * into ratios, and it is the source for createScaledBitmap.
     */
    private var cropBitmap: Bitmap? = null
    /**
     * Goes up by one on each tap of the rotate button and is never reset. searchCroppedItem uses
     * rotateCount % 4 to choose how point coordinates are paired. Sensor rotation in applyBitmap
     * and resetSensorRotation does not change it.
     */
    private var rotateCount = 0
    private var searchId: Long = 0
    /**
     * Passed through unchanged to the search service and written to logs and the drag event.
     */
    private var imageTosKey = ""
    /**
     * Chooses between searchSingleItemOnPolymeric, which also gets a scaled bitmap, and
     * searchSingleItem.
     */
    private var polymericQuestions = false
    private var savePath = ""
    /**
     * Horizontal values make calculateCropSize build a tall, narrow box. Any other value gives a
     * wide, short box.
     */
    private var cropDirection = Direction.VERTICAL

    private var picFrom = PicFrom.DEFAULT

    /**
     * The starting crop box is widthRatio of the base side wide and widthRatio * heightRatio of it
     * high. For a base of 1000 px that is 890 × 231 before the minimums and clamping below.
     */
    private val widthRatio = 0.89f
    private val heightRatio = 0.26f

    //是否处于传感器旋转状态的标志
    private var hasSensorRotation: Boolean = false
    /**
     * Comes from the bundle and is fixed after initFromArguments. currentDirection starts equal to
     * it but becomes ERECT_POSITIVE once resetSensorRotation runs, so the hint position follows
     * currentDirection.
     */
    private var sensorDirection = SensorAction.Direction.ERECT_POSITIVE
    private var currentDirection = sensorDirection
    /**
     * When false, the image itself is never turned for the sensor direction; only the controls
     * are.
     */
    private var rectifyEnabled = true

    /**
     * Fires on the profile-changed-from-login event. When login is required, it resumes the submit
     * that the confirm button stopped to show the login dialog.
     */
    private val profileChangeListener = object : HEventListener() {
        override fun callback(event: HEvent): Boolean {
            if (HSettings.homeworkSearchAliveSetting().questionCardNeedLogin) {
                onSubmitClicked()
            }
            return false
        }
    }

    /**
     * Order matters. initFromArguments sets the sensor direction and rectifyEnabled before
     * applyBitmap reads them. readArguments must fill savePath and cropDirection before
     * setupImageView decodes the file and sizes the crop box.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFromArguments()
        readArguments()
        setupImageView()
        setupListeners()
    }

    /**
     * 从构造参数中获取传递进来的参数
     */
    private fun initFromArguments() {
        // Set before any early return, so resetSensorRotation still resets the control rotation
        // once, even with no direction argument.
        hasSensorRotation = true
        //1 初始化基础参数
        //获取进入当前页面携带的
        var direction: String?
        arguments?.also {
            direction = it.getString(ARGS_SENSOR_DIRECTION)
            // A non-local return from initFromArguments. It leaves sensorDirection at
            // ERECT_POSITIVE and rectifyEnabled at true.
            if (direction == null) return

            rectifyEnabled = arguments?.getBoolean(ARGS_RECTIFY_ENABLE) ?: true

            // valueOf throws if the string is not an exact constant name. buildArguments stores
            // sensorDirection.name, so a bundle built there round-trips.
            sensorDirection = SensorAction.Direction.valueOf(direction!!)
            currentDirection = sensorDirection

            //根据不同的方向旋转布局内容
            when (currentDirection) {
                //旋转后正向观察的
                SensorAction.Direction.CROSSWISE_POSITIVE -> {
                    // The toast shows -90, while the views turn by 270, which is the same quarter
                    // turn expressed as a positive angle.
                    showRectifyToast(-90)
                    setViewsRotation(270f)
                }
                //旋转后反向观察的
                SensorAction.Direction.CROSSWISE_OPPOSITE -> {
                    showRectifyToast(90)
                    setViewsRotation(90f)
                }
                //垂直方向观察的，不用旋转
                else -> {
                    showRectifyToast(0)
                    // Upright directions leave the controls unrotated.
                    return
                }
            }
        }
    }

    /**
     * Shown only when the debug panel switch is on. Posting on the submit button with a 1500 ms
     * delay makes it appear after the page is up.
     */
    private fun showRectifyToast(degree: Int) {
        if (!DebugPanelSharedPs.rectifyToastDebugEnable) return

        requireView().findViewById<ImageView>(R.id.cropper_btn_submit).postDelayed({
            HToast.show("RD 转了 $degree")
        }, 1500)
    }

    /**
     * Turns only the four controls so they read upright for a device held sideways. The image is
     * turned separately by resetAll in applyBitmap.
     */
    private fun setViewsRotation(degree: Float) {
        requireView().findViewById<LinearLayout>(R.id.cropper_ll_retake).rotation = degree
        requireView().findViewById<ImageView>(R.id.cropper_btn_submit).rotation = degree
        requireView().findViewById<LinearLayout>(R.id.cropper_ll_rotate).rotation = degree
        requireView().findViewById<TextView>(R.id.cropper_tv_hint).rotation = degree
    }

    /**
     * 获取来源页面的 PageInfo，取自所在的 Activity
     */
    override fun getFromPageInfo(): PageInfo? {
        // Delegates to the host activity and gives null when the fragment is detached.
        val activity = activity as BaseParentActivity?
        return activity?.let { it.getFromPageInfo() }
    }

    override fun getPageInfo(): PageInfo? {
        // Created on first call and cached in curPageInfo, so later calls return the same object.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("homework_item_detail")
        }
        return curPageInfo
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworksubmit_fragment_submit_crop
    }

    private fun readArguments() {
        //1 初始化基础参数
        //获取进入当前页面携带的
        arguments?.also {
            // A missing path becomes an empty string. decodeFile then yields null and nothing is
            // shown.
            savePath = it.getString(ARGS_SAVE_PATH) ?: ""
            imageTosKey = it.getString(ARGS_IMAGE_TOS_KEY) ?: ""
            cropDirection = it.getParcelable(ARGS_CROP_DIRECTION) ?: Direction.VERTICAL
            // A missing or null value falls back to CAMERA here, even though the field itself
            // starts as DEFAULT.
            picFrom = it.getParcelable(ARGS_PIC_FROM) ?: PicFrom.CAMERA
            searchId = it.getLong(ARGS_SEARCH_ID, 0L)
            polymericQuestions = it.getBoolean(ARGS_IS_POLYMERIC_QUESTIONS, false)
        }
    }

    private fun setupImageView() {
        //初始化配置参数
        requireView().findViewById<GestureCropImageView>(R.id.cropper_image_view).apply {
            // The view is made 48dp narrower than the screen with a 24dp bottom margin. This runs
            // before loadBitmap, so the later layout pass uses this width.
            val imageLp = layoutParams as ViewGroup.MarginLayoutParams
            imageLp.bottomMargin = dp2px(24f)
            imageLp.width =
                UIUtils.getScreenWidth(NCAppContext.getAppContext()) - dp2px(48f)
            layoutParams = imageLp
        }
        setupTouchListener()
        loadBitmap()
    }

    /**
     * decodeFile decodes synchronously on the calling thread. It returns null for a missing or
     * unreadable file, which makes applyBitmap return false.
     */
    private fun loadBitmap() {
        //加载图片
        HLogger.tag(TAG).i("savePath:$savePath  tosKey:$imageTosKey")
        HLogger.tag(TAG).i("loadBitmapFromLocal start")
        applyBitmap(BitmapFactory.decodeFile(savePath))
    }

    /**
     * 获得图片后设置到裁剪控件上，并按传感器方向旋转
     */
    private fun applyBitmap(bmp: Bitmap?): Boolean {
        // A finishing activity skips setup but still reports true; no caller reads the result.
        if (activity?.isFinishing == true) {
            return true
        }
        if (bmp != null) {
            requireView().findViewById<GestureCropImageView>(R.id.cropper_image_view)?.also { view ->
                cropBitmap = bmp
                bmp.density = resources.displayMetrics.densityDpi
                view.setImageBitmap(bmp)
                // We have to wait for the image to be completely laid out before we can crop it.
                OneShotPreDrawListener.add(view) {
                    setCropRectFromImage()
                }
                // Returns only from the also block. The crop-rect listener above stays registered
                // either way.
                if (!rectifyEnabled) return@also
                //根据不同的方向旋转布局内容
                when (sensorDirection) {
                    //设备旋转后正向观察
                    SensorAction.Direction.CROSSWISE_POSITIVE -> {
                        // resetSensorRotation later passes 90 for this case and 270 for the
                        // opposite case, so each pair adds up to 360 degrees.
                        view.resetAll(270)
                    }
                    //设备旋转后反向观察
                    SensorAction.Direction.CROSSWISE_OPPOSITE -> {
                        view.resetAll(90)
                    }
                    //设备正常垂直观察
                    SensorAction.Direction.ERECT_POSITIVE -> {
                    }

                    SensorAction.Direction.ERECT_OPPOSITE -> {
                    }
                }
            }
        } else {
            return false
        }
        return true
    }

    private fun setupListeners() {
        requireView().findViewById<GestureCropImageView>(R.id.cropper_image_view).apply {
            // The first drag of the crop box hides the hint for good. positionHintText then does
            // nothing, because it only moves a visible hint.
            cropOverlayView.touchListener = object : CropOverlayView.OnCropTouchListener {
                override fun onCropTouch(event: MotionEvent?) {
                    if (event?.actionMasked == MotionEvent.ACTION_MOVE) {
                        requireView().findViewById<TextView>(R.id.cropper_tv_hint).visibility =
                            View.GONE
                    }
                }

            }
        }

        // 旋转
        requireView().findViewById<ImageView>(R.id.cropper_iv_rotate).setOnClickListener(
            AntiShakeClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    log("homework_item_action", this@SubmitCropFragment, "action" to "rotate")
                    // Each tap adds a quarter turn through resetAll(90). It also bumps
                    // rotateCount, which is what searchCroppedItem uses to remap the points.
                    requireView().findViewById<GestureCropImageView>(R.id.cropper_image_view)
                        ?.resetAll(90)
                    rotateCount += 1
                    positionHintText()
                }
            })
        )
        // 重新拍
        requireView().findViewById<ImageView>(R.id.cropper_iv_retake).setOnClickListener(
            AntiShakeClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    log("homework_item_action", this@SubmitCropFragment, "action" to "rephoto")
                    // Retaking just finishes the hosting activity; no result is set here.
                    activity?.finish()
                }
            })
        )
        // 确定
        requireView().findViewById<ImageView>(R.id.cropper_btn_submit).setOnClickListener(
            AntiShakeClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    val disabledTip = HSettings.homeworkSearchAliveSetting().questionCardForbiddenTip
                    // A non-empty tip from settings blocks submitting entirely and only shows the
                    // tip.
                    if (disabledTip.isNotEmpty()) {
                        HToast.show(disabledTip)
                        return
                    }

                    if (HSettings.homeworkSearchAliveSetting().questionCardNeedLogin) {
                        // If the user is not logged in, the dialog is shown and the submit stops
                        // here. After login, profileChangeListener calls onSubmitClicked directly.
                        if (!load(ILoginService::class.java).isLogin(activity!!)) {
                            load(ILoginService::class.java).showLoginDialog("homeworkDetail", activity!!)
                            return
                        }
                    }
                    onSubmitClicked()
                }
            })
        )
        //调整框滑动的回调
        requireView().findViewById<GestureCropImageView>(R.id.cropper_image_view).apply {
            // Every crop move is logged. The rotation label comes from the original
            // sensorDirection, not from currentDirection.
            cropOverlayView.setCropMoveGestureListener { type ->
                val hintType = when (sensorDirection) {
                    SensorAction.Direction.ERECT_OPPOSITE,
                    SensorAction.Direction.ERECT_POSITIVE -> "vertical"
                    SensorAction.Direction.CROSSWISE_POSITIVE,
                    SensorAction.Direction.CROSSWISE_OPPOSITE -> "horizontal"
                }
                log(
                    "homework_item_search_drag", this@SubmitCropFragment,
                    "image" to imageTosKey,
                    "rotation" to hintType
                )
            }
        }
        // Paired with removeListener in onDestroyView, so the listener lives only as long as the
        // view.
        HEventPool.addListener("parent_profile_changed_from_login", profileChangeListener)
    }

    /**
     * resetSensorRotation runs before searchCroppedItem, so crop points are read with the image
     * turned back upright. moveImageAboveKeyboard runs last, after the points are read.
     */
    private fun onSubmitClicked() {
        log("homework_item_action", this, "action" to "confirm")
        resetSensorRotation()
        searchCroppedItem()
        moveImageAboveKeyboard()

        //触发新手提交任务事件
        val isRequestNewUserTask = NewUserTaskSp.newUserTaskBannerShowed
        // The newbie action is reported only if the task banner has been shown.
        if (isRequestNewUserTask) {
            reportNewbieAction()
        }
        //在显示了答疑任务banner之后，点击提交才认为新手已经完成
        if (
            (!DebugPanelSharedPs.isNewUserTaskFinishedDisabled && !NewUserTaskSp.searchTaskFinished) ||
            //调试开关打开时直接完成
            DebugPanelSharedPs.isNewUserTaskFinishedDisabled) {
            if (isRequestNewUserTask) {
                NewUserTaskSp.searchTaskFinished = true
            }
        }
    }

    private fun resetSensorRotation() {
        // After one successful reset the flag is cleared, so later submits skip this. Upright
        // directions return from the when block before clearing it, but they only reset control
        // rotation, which repeats harmlessly.
        if (!hasSensorRotation) return
        setViewsRotation(0f)
        val rotationDirection = when (currentDirection) {
            SensorAction.Direction.CROSSWISE_POSITIVE -> 90
            SensorAction.Direction.CROSSWISE_OPPOSITE -> 270
            else -> return
        }
        currentDirection = SensorAction.Direction.ERECT_POSITIVE
        val imageView = requireView().findViewById<GestureCropImageView>(R.id.cropper_image_view)
        // The image is turned back only when applyBitmap turned it, since both steps test
        // rectifyEnabled.
        if (rectifyEnabled) imageView.resetAll(rotationDirection)
        positionHintText()
        hasSensorRotation = false
    }

    private fun setupTouchListener() {
        // These rects live in the closure and are refilled on every ACTION_DOWN. The offsets hold
        // the shift worked out at DOWN for use by later events in the same gesture.
        val containerTouchArea = Rect()
        val rotateTouchArea = Rect()
        val retakeTouchArea = Rect()
        val confirmTouchArea = Rect()
        val effectRect = RectF()
        var horizontalOffset = 0f
        var verticalOffset = 0f
        var isCropMove = false
        //落在裁剪框触摸范围内（且不在按钮上）的触摸事件转发给裁剪框
        requireView().findViewById<LinearLayout>(R.id.cropper_ll_container)?.setOnTouchListener { _, originEvent ->
            fun transferEvent(originEvent: MotionEvent): MotionEvent? {
                // A touch is taken if it lies inside effectRect and on none of the three buttons.
                // It is then clamped to the image view's hit rect and made local to it. For
                // example, with a hit-rect left of 24 and a touch at x=10: x clamps to 24, becomes
                // 0, and horizontalOffset is -10, so a later MOVE at x=50 is sent as 40.
                if (effectRect.contains(originEvent.x, originEvent.y)
                    && !rotateTouchArea.contains(originEvent.x.toInt(), originEvent.y.toInt())
                    && !retakeTouchArea.contains(originEvent.x.toInt(), originEvent.y.toInt())
                    && !confirmTouchArea.contains(originEvent.x.toInt(), originEvent.y.toInt())
                ) {
                    val x =
                        originEvent.x.coerceAtLeast(containerTouchArea.left.toFloat())
                            .coerceAtMost(containerTouchArea.right.toFloat()) - containerTouchArea.left
                    val y =
                        originEvent.y.coerceAtLeast(containerTouchArea.top.toFloat())
                            .coerceAtMost(containerTouchArea.bottom.toFloat()) - containerTouchArea.top
                    horizontalOffset = x - originEvent.x
                    verticalOffset = y - originEvent.y
                    return MotionEvent.obtain(
                        originEvent.downTime,
                        originEvent.eventTime,
                        originEvent.action,
                        x,
                        y,
                        originEvent.metaState
                    )
                }
                return null
            }

            // Only these four actions are matched. Events for other pointers go through the when
            // block unhandled and just return the current isCropMove.
            when (originEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    requireView().findViewById<GestureCropImageView>(R.id.cropper_image_view)
                        .getHitRect(containerTouchArea)
                    requireView().findViewById<GestureCropImageView>(R.id.cropper_image_view).apply {
                        // effectRect is the image view's hit rect with each edge moved by the
                        // matching edge of the view's cropTouchRect.
                        effectRect.set(
                            containerTouchArea.left + cropTouchRect.left,
                            containerTouchArea.top + cropTouchRect.top,
                            containerTouchArea.right + cropTouchRect.right,
                            containerTouchArea.bottom + cropTouchRect.bottom
                        )
                    }
                    requireView().findViewById<ImageView>(R.id.cropper_iv_retake)
                        .getHitRect(retakeTouchArea)
                    requireView().findViewById<ImageView>(R.id.cropper_iv_rotate)
                        .getHitRect(rotateTouchArea)
                    requireView().findViewById<ImageView>(R.id.cropper_btn_submit)
                        .getHitRect(confirmTouchArea)

                    isCropMove = false
                    horizontalOffset = 0f
                    verticalOffset = 0f
                    //转发down事件
                    transferEvent(originEvent)?.also { transferEvent ->
                        isCropMove = true
                        requireView().findViewById<GestureCropImageView>(R.id.cropper_image_view)
                            .cropOverlayView.parent.requestDisallowInterceptTouchEvent(true)
                        requireView().findViewById<GestureCropImageView>(R.id.cropper_image_view)
                            .cropOverlayView.onTouchEvent(transferEvent)
                    }
                }
                MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    if (isCropMove) {
                        // Later events reuse the DOWN offset without clamping again, so a drag can
                        // carry the box past where DOWN was clamped.
                        val transferEvent = MotionEvent.obtain(
                            originEvent.downTime,
                            originEvent.eventTime,
                            originEvent.action,
                            originEvent.x + horizontalOffset,
                            originEvent.y + verticalOffset,
                            originEvent.metaState
                        )
                        requireView().findViewById<GestureCropImageView>(R.id.cropper_image_view)
                            .cropOverlayView.onTouchEvent(transferEvent)
                    }
                }
            }
            // Returning true consumes the gesture for the container only when the DOWN was handed
            // to the overlay.
            isCropMove
        }
    }

    /**
     * 图片布局完成后，按图片尺寸设置截图框的位置和大小
     */
    private fun setCropRectFromImage() {
        requireView().apply {
            // The displayed image width and height go into calculateCropSize as width and height,
            // despite the local names left and top.
            val left = findViewById<GestureCropImageView>(R.id.cropper_image_view).showImageWidth.toInt()
            val top = findViewById<GestureCropImageView>(R.id.cropper_image_view).showImageHeight.toInt()

            val staticSize = calculateCropSize(left, top)
            findViewById<GestureCropImageView>(R.id.cropper_image_view).setCropRect(Rect().apply {
                //左 = (图片宽度 - 截取框宽度) / 2，再乘以图片实际呈现宽度与画质宽度之比
                this.left =
                    (((left - staticSize.width) / 2) * findViewById<GestureCropImageView>(R.id.cropper_image_view).widthScale).toInt()
                this.top =
                    (((top - staticSize.height) / 2) * findViewById<GestureCropImageView>(R.id.cropper_image_view).heightScale).toInt()
                this.right =
                    this.left + (staticSize.width * findViewById<GestureCropImageView>(R.id.cropper_image_view).widthScale)
                        .toInt()
                this.bottom =
                    this.top + (staticSize.height * findViewById<GestureCropImageView>(R.id.cropper_image_view).heightScale)
                        .toInt()
            })
            // The hint is placed only after the crop rect exists, because its margins come from
            // cropWindowRect.
            positionHintText()
        }
    }

    private fun positionHintText() {
        requireView().apply {
            // A hidden hint (GONE after the first drag) is never moved again.
            if (findViewById<TextView>(R.id.cropper_tv_hint).visibility == View.VISIBLE) {
                (findViewById<TextView>(R.id.cropper_tv_hint).layoutParams as? FrameLayout.LayoutParams)?.also { lp ->
                    val distance = 17f.dp2pxFloat()
                    val horizontalGap = 10f.dp2pxFloat()
                    val cropRect = findViewById<GestureCropImageView>(R.id.cropper_image_view).cropOverlayView.cropWindowRect
                    // 根据不同的方向显示在不同的区域
                    when (currentDirection) {
                        // 设备垂直观察时显示在截图框下方
                        SensorAction.Direction.ERECT_POSITIVE,
                        SensorAction.Direction.ERECT_OPPOSITE -> {
                            lp.gravity = Gravity.CENTER_HORIZONTAL
                            lp.setMargins(0, (cropRect.bottom + distance).toInt(), 0, 0)
                        }
                        // 设备正向水平观察时显示在右边
                        SensorAction.Direction.CROSSWISE_POSITIVE -> {
                            lp.gravity = Gravity.CENTER
                            // With CENTER gravity, a left margin pushes the hint right of the box
                            // centre. For a 600 px box at density 3, the margin is 300 + 51 + 30 =
                            // 381 px.
                            lp.setMargins(
                                (cropRect.width() / 2f + distance + horizontalGap).toInt(),
                                0, 0, 0
                            )
                        }
                        // 设备反向水平观察时显示在左边
                        SensorAction.Direction.CROSSWISE_OPPOSITE -> {
                            lp.gravity = Gravity.CENTER
                            lp.setMargins(
                                0, 0, (cropRect.width() / 2f + distance + horizontalGap).toInt(),
                                0
                            )
                        }
                    }
                    findViewById<TextView>(R.id.cropper_tv_hint).layoutParams = lp
                }
            }
        }
    }

    //根据图片尺寸计算截取框的宽高
    private fun calculateCropSize(width: Int, height: Int): Size {
        // In the horizontal case, the image height is the base and the sizes are swapped at the
        // end. For a 1000 × 1500 image, the base size is 1335 × 347, which stays 1335 × 347 after
        // the minimums and clamp (1500 wide, 1000 high) if 30% of the screen width is under 1335.
        // The swap gives a 347 × 1335 box.
        return when (cropDirection) {
            // 横向
            Direction.LEFT_HORIZONTAL,
            Direction.RIGHT_HORIZONTAL -> {
                clampSize(
                    computeHorizontalCropSize(
                        Size(
                            (height * widthRatio).toInt(),
                            (height * widthRatio * heightRatio).toInt()
                        ), height, width
                    ), height, width
                ).swapSize()
            }

            // 纵向
            else -> {
                // In the vertical case, a 1000 × 1500 image gives 890 × 231. The minimums raise
                // the width to 30% of the screen width and the height to 5% of the image height or
                // 24dp, and each side is then capped at the image size.
                clampSize(
                    computeVerticalCropSize(
                        Size(
                            (width * widthRatio).toInt(),
                            (width * widthRatio * heightRatio).toInt()
                        ), width, height
                    ), width, height
                )
            }
        }
    }


    private fun searchCroppedItem() {
        val first = arrayListOf<CoordinatePoint>()
        val second = arrayListOf<CoordinatePoint>()
        // The code reads indices 0 to 7 of cropPoints as x,y pairs. Only pairs (0,1) and (4,5) are
        // sent on.
        val points =
            requireView().findViewById<GestureCropImageView>(R.id.cropper_image_view).cropPoints
        HLogger.tag(TAG).i("(0—>${points[0].toInt()},1—>${points[1].toInt()}}) (2—>${points[2].toInt()}},3—>${points[3].toInt()}})")
        HLogger.tag(TAG).i("(6—>${points[6].toInt()}},7—>${points[7].toInt()}}) (4—>${points[4].toInt()}},5—>${points[5].toInt()}})")

        // When the bitmap is null, the divisor falls back to 1 so the ratios below never divide by
        // zero.
        val imageWidth = cropBitmap?.width ?: 1
        val imageHeight = cropBitmap?.height ?: 1
        var firstX = 0
        var firstY = 1
        var secondX = 4
        var secondY = 5
        var x: String
        // rotateCount only grows, so type is 0 to 3. For example, five taps give 1.
        val type = rotateCount % 4
        if (type == 0) {
            x = "~tplv-crop-xy"
        } else if (type == 1) {
            firstX = 0
            firstY = 5
            secondX = 4
            secondY = 1
            x = "~tplv-bh0wxe5ouj-c-r-v2"
        } else if (type == 2) {
            firstX = 4
            firstY = 5
            secondX = 0
            secondY = 1
            x = "~tplv-bh0wxe5ouj-c-r-v1"
        } else if (type == 3) {
            firstX = 4
            firstY = 1
            secondX = 0
            secondY = 5
            x = "~tplv-bh0wxe5ouj-c-r"
        } else {
            firstX = 0
            firstY = 0
            secondX = 0
            secondY = 0
            x = ""
        }
        first.add(CoordinatePoint().apply {
            this.x = points[firstX].toDouble()
            this.y = points[firstY].toDouble()
        })
        first.add(CoordinatePoint().apply {
            this.x = points[secondX].toDouble()
            this.y = points[secondY].toDouble()
        })
        //相对图片尺寸的比例坐标
        second.add(CoordinatePoint().apply {
            // These are the same two points divided by the bitmap's pixel size.
            this.x = points[firstX] / imageWidth.toDouble()
            this.y = points[firstY] / imageHeight.toDouble()
        })
        second.add(CoordinatePoint().apply {
            this.x = points[secondX] / imageWidth.toDouble()
            this.y = points[secondY] / imageHeight.toDouble()
        })
        HLogger.tag(TAG).i("绝对坐标：first（${first[0].x.toInt()},${first[0].y.toInt()}）  second（${first[1].x.toInt()},${first[1].y.toInt()}）")
        HLogger.tag(TAG).i("相对坐标：first（${second[0].x},${second[0].y}）  second（${second[1].x},${second[1].y}）")
        HLogger.tag(TAG).i("http://p3.image-cdn.example/img/$imageTosKey$x:${first[0].x.toInt()}:${first[0].y.toInt()}:${first[1].x.toInt()}:${first[1].y.toInt()}.jpg")
        HLogger.tag(TAG).i("RotateType:$type")

        // With no activity, no search is started. resetImagePersist is handed to the service so it
        // can slide the image back later.
        activity?.also { activity ->
            val resetImagePersist: (() -> Unit) = {
                resetImageTranslation()
            }
            if (polymericQuestions) {
                // Built only for the polymeric path. It can be null if the bitmap is missing or
                // recycled.
                val scaledBitmap = createScaledBitmap()
                load(IHomeworkCorrectionService::class.java).searchSingleItemOnPolymeric(
                    activity, type, imageTosKey, scaledBitmap, first, second,
                    (cropBitmap?.width ?: 1).toDouble(), (cropBitmap?.height ?: 1).toDouble(),
                    searchId, resetImagePersist
                )
            } else {
                load(IHomeworkCorrectionService::class.java).searchSingleItem(
                    activity, type, imageTosKey, first, second,
                    (cropBitmap?.width ?: 1).toDouble(), (cropBitmap?.height ?: 1).toDouble(),
                    searchId, resetImagePersist
                )
            }
        }
    }

    private fun createScaledBitmap(): Bitmap? {
        if (cropBitmap == null || cropBitmap?.isRecycled == true) {
            return null
        }
        val source = cropBitmap!!
        val srcWidth = source.width
        val srcHeight = source.height

        val matrix = Matrix()
        // The target width is the screen width minus 40dp, then a further factor of 0.9 is
        // applied. For a 1080 px screen at density 3, that is 960. A 3000 px image gets 0.32 × 0.9
        // = 0.288, about 864 px wide. An image of 960 px or less just gets 0.9.
        val sW = getScreenWidth()-(40 * resources.displayMetrics.density)
        val scale = if (srcWidth > sW) {
            sW * 1.0f / srcWidth
        } else 1.0f
        val scaleFactor = scale * 0.9F
        matrix.setScale(scaleFactor, scaleFactor)

        // The last argument, true, turns on filtering while scaling, so the output is smoothed.
        return Bitmap.createBitmap(source, 0, 0, srcWidth, srcHeight, matrix, true)
    }

    private fun moveImageAboveKeyboard() {
        // The box bottom is taken in the parent's coordinates by adding the image view's top.
        val cropRectBottom =
            requireView().findViewById<GestureCropImageView>(R.id.cropper_image_view).cropOverlayView.cropWindowRect.bottom +
                    requireView().findViewById<GestureCropImageView>(R.id.cropper_image_view).top
        // The limit is 30% of the screen below the status bar, less 50dp. For example, (2400 -
        // 100) × 0.3 - 150 = 540 px, so a box bottom at 900 slides the image up 360 px over 300
        // ms.
        val halfScreenHeight = (UIUtils.getScreenHeight(NCAppContext.getAppContext()) - UIUtils.getStatusBarHeight(
            NCAppContext.getAppContext()
        )) * 0.3 - UIUtils.dip2Px(NCAppContext.getAppContext(), 50f)
        if (cropRectBottom > halfScreenHeight) {
            requireView().findViewById<GestureCropImageView>(R.id.cropper_image_view).animate()
                .translationY((halfScreenHeight - cropRectBottom).toFloat())
                .setDuration(300)
                .start()
        }
    }

    private fun resetImageTranslation() {
        // Uses the nullable view because the search service may call back after the view is gone.
        // A duration of 0 jumps straight back.
        view?.findViewById<GestureCropImageView>(R.id.cropper_image_view)?.apply {
            animate()
                .translationY(0f)
                .setDuration(0)
                .start()
        }
    }

    /**
     * The width is at least 30% of the screen width. The height is at least 5% of imageHeight and
     * at least 24dp. imageWidth is not read.
     */
    private fun computeVerticalCropSize(originSize: Size, imageWidth: Int, imageHeight: Int): Size {
        val safeWidth =
            max((UIUtils.getScreenWidth(NCAppContext.getAppContext()) * 0.3).toInt(), originSize.width)
        val safeHeight = max(
            max((imageHeight * 0.05).toInt(), originSize.height),
            dp2px(24f)
        )
        return Size(safeWidth, safeHeight)
    }

    private fun computeHorizontalCropSize(
        originSize: Size,
        imageWidth: Int,
        imageHeight: Int
    ): Size {
        val safeWidth =
            max((UIUtils.getScreenWidth(NCAppContext.getAppContext()) * 0.3).toInt(), originSize.width)
        // calculateCropSize passes the image's height and width in swapped order here, so this
        // minimum is 10% of the real image width, which becomes the box width after swapSize.
        val safeHeight = max((imageHeight * 0.1).toInt(), originSize.height)
        return Size(safeWidth, safeHeight)
    }

    private fun clampSize(size: Size, width: Int, height: Int): Size {
        // Caps each side at the given bounds only. The minimums come from the compute functions
        // before this.
        return Size(Math.min(width, size.width), Math.min(height, size.height))
    }

    private fun Size.swapSize(): Size {
        // Turns a wide box into a tall one for the horizontal crop directions.
        return Size(height, width)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with addListener in setupListeners, so no login event reaches a destroyed view.
        HEventPool.removeListener("parent_profile_changed_from_login", profileChangeListener)
        // After recycling, createScaledBitmap returns null and searchCroppedItem falls back to
        // sizes of 1.
        cropBitmap?.recycle()
        cropBitmap = null
    }

    private fun reportNewbieAction() {
        val req = ReportNewbieActionReq().apply {
            // Reports mission type 1 with the stored activity id. The response and any error are
            // only logged.
            newbieMissionType = 1
            activityId = NewUserTaskSp.newUserTaskActivityId
        }
        val observable: Observable<ReportNewbieActionResp> = Pb_Ehp_Api_Service.reportNewbieActionRxJava(req)
        observable.ioMain().subscribe(object : HObserver<ReportNewbieActionResp>() {
            override fun onNext(t: ReportNewbieActionResp) {
                val tag = HLogger.tag(TAG)
                tag.i("$t")
            }

            override fun onError(msg: String, e: Throwable) {
                HLogger.tag(TAG).e("%s %s", msg, e.toString())
            }
        })
    }

    companion object {
        /**
         * sensorDirection is stored by name so initFromArguments can restore it with valueOf. A
         * null picFrom is read back as CAMERA in readArguments.
         */
        fun buildArguments(
            savePath: String,
            tosKey: String,
            cropDirection: Direction = Direction.VERTICAL,
            picFrom: PicFrom? = PicFrom.DEFAULT,
            searchId: Long,
            sensorDirection: SensorAction.Direction,
            rectifyEnable: Boolean,
            polymericQuestions: Boolean
        ): Bundle {
            return Bundle().apply {
                putString(ARGS_SAVE_PATH, savePath)
                putString(ARGS_IMAGE_TOS_KEY, tosKey)
                putParcelable(ARGS_CROP_DIRECTION, cropDirection)
                putParcelable(ARGS_PIC_FROM, picFrom)
                putLong(ARGS_SEARCH_ID, searchId)
                putString(ARGS_SENSOR_DIRECTION, sensorDirection.name)
                putBoolean(ARGS_RECTIFY_ENABLE, rectifyEnable)
                putBoolean(ARGS_IS_POLYMERIC_QUESTIONS, polymericQuestions)
            }
        }

        /**
         * The log tag shared by every HLogger call in this fragment.
         */
        private const val TAG = "PhotoSearch_SubmitCropFragment"
        private const val ARGS_SAVE_PATH = "save_path"
        private const val ARGS_IMAGE_TOS_KEY = "image_tos_key"
        /**
         * Read back in readArguments, falling back to VERTICAL when absent.
         */
        private const val ARGS_CROP_DIRECTION = "crop_direction"  // 拍摄图片的方向
        private const val ARGS_PIC_FROM = "pic_from"
        private const val ARGS_SEARCH_ID = "search_id"
        private const val ARGS_IS_POLYMERIC_QUESTIONS = "is_polymeric_questions"
        /**
         * Holds the SensorAction.Direction name that initFromArguments reads back with valueOf.
         */
        private const val ARGS_SENSOR_DIRECTION = "sensor_direction" // 拍摄时开启重力感应后设置的角度
        /**
         * Controls whether applyBitmap and resetSensorRotation turn the image itself.
         */
        private const val ARGS_RECTIFY_ENABLE = "rectify_enable" // 用户是否开启重力感应

    }
}
