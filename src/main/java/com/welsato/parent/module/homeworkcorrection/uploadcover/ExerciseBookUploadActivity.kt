/*
 * Lets a parent photograph the front and back of an exercise book cover, upload each image through
 * ExerciseBookUploadPresenter, and then submit both returned urls. Tapping an add button asks the
 * presenter whether a photo may be taken, then opens the camera with a request code for that side.
 * onActivityResult passes the saved file path to the matching upload method. The presenter answers
 * through the ExerciseBookUploadView callbacks, which store the url, switch that side to its
 * preview state and re-check the submit button. After submission, finishWithResult either returns
 * both urls to the caller or opens the success page, depending on how the activity was started.
 */
package com.welsato.parent.module.homeworkcorrection.uploadcover

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.ui.utils.PathUtils
import com.welsato.common.ui.utils.StatusBarUtil
import com.welsato.common.ui.widget.AntiShakeClickListener
import com.welsato.common.ui.widget.FlatButton
import com.welsato.common.ui.widget.roundview.RoundRelativeLayout
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.module.permission.HPermission
import java.io.File

/**
 * 习题册上传
 */
class ExerciseBookUploadActivity : BaseMVPParentActivity(), ExerciseBookUploadView, View.OnClickListener {
    
    companion object Launcher {
        
        /** 拍照请求码，区分正面和反面 */
        private const val PHOTO_REQ_FRONT_PAGE = 1
        /**
         * Evaluates to 2, distinct from the front code 1, so onActivityResult can route the
         * captured photo to the right side.
         */
        private const val PHOTO_REQ_BACK_PAGE = PHOTO_REQ_FRONT_PAGE + 1
        
        @JvmStatic
        fun start(context: Context) {
            // Started this way there are no extras, so initData leaves isFromPage false and a
            // finished submission opens ExerciseSubmitSuccessActivity.
            context.startActivity(Intent(context, ExerciseBookUploadActivity::class.java))
        }

        @JvmStatic
        fun start(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, ExerciseBookUploadActivity::class.java)
            // Only the presence of the key matters: initData checks containsKey, so this empty
            // value still makes isFromPage true, and the two urls are returned through setResult.
            intent.putExtra("extra_from_page", "")
            activity.startActivityForResult(intent, requestCode)
        }
        
    }
    
    /**
     * The click and upload handlers cast presenter to ExerciseBookUploadPresenter, so this must
     * keep returning that type or those casts fail at runtime.
     */
    override fun onCreatePresenter(): BaseParentPresenter = createPresenter()
    
    fun createPresenter() = ExerciseBookUploadPresenter()
    
    /** 习题册封面类型：2 为习题册，4 为其他 */
    private var mCoverType = 2
    
    /** 是否由其他页面带 extra_from_page 启动，需要回传封面 url */
    private var isFromPage = false
    
    /** 上传到服务端的习题册图片的 url */
    private var frontPageUrl = ""
    /**
     * Both urls stay empty until the presenter reports an upload, and the delete buttons clear
     * them again; submit is enabled only while both are non-empty.
     */
    private var backPageUrl = ""
    
    /** 当前拍照的文件路径 */
    private var mCurrentPhotoPath: String = ""
    
    /** 正、反面图片本地存储路径 */
    private var positivePhotoLocalPath = ""
    /**
     * Set just before an upload starts, and read back in showPositivePhoto/showOppositePhoto to
     * draw the preview from the local file.
     */
    private var oppositePhotoLocalPath = ""
    
    override fun getLayoutId() = R.layout.e4
    
    override fun initViews() {
        super.initViews()
        setupToolbar()
        initClickListeners()
    }
    
    override fun initData() {
        super.initData()
        // extras is null when the activity is started through start(context), and the elvis
        // operator then yields false.
        isFromPage = intent.extras?.containsKey("extra_from_page") ?: false
    }
    
    private fun initClickListeners() {
        // Submit and the two delete buttons get this activity as their listener directly.
        clickListeners(this, findViewById<FlatButton>(R.id.fz), findViewById<ImageView>(R.id.lq), findViewById<ImageView>(R.id.lj))
        // The two add buttons, which open the camera, get the same onClick wrapped in an
        // AntiShakeClickListener.
        AntiShakeClickListener(this).let { clickListeners(it, findViewById<ImageView>(R.id.lp), findViewById<ImageView>(R.id.li)) }
    }
    
    private fun setupToolbar() {
        getToolbar()?.activateNavigationBack(this)
        getToolbar()?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        
    }
    
    override fun setImmerse() {
        StatusBarUtil.setTranslucentForImageView(this, 0, getToolbar())
        StatusBarUtil.setLightMode(this)
    }
    
    /**
     * Routes each view id to its handler; any id not listed here is ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.lp -> onPositiveAddClick()
            R.id.li -> onOppositeAddClick()
            R.id.fz -> submitCover()
            R.id.lq -> onPositiveDeleteClick()
            R.id.lj -> onOppositeDeleteClick()
        }
    }

    /**
     * The positivePhotoPath argument is not read; the preview comes from positivePhotoLocalPath,
     * stored by uploadPositive before the upload began. It is skipped if a delete cleared that
     * path in the meantime. The url is stored before updateSubmitButton so the check sees it.
     */
    override fun showPositivePhoto(positivePhotoUrl: String, positivePhotoPath: String) {
        frontPageUrl = positivePhotoUrl
        showPositivePhotoState()
        updateSubmitButton()
        
        if (positivePhotoLocalPath.isNotEmpty()) {
            val fileUri = Uri.fromFile(File(positivePhotoLocalPath))
            findViewById<SimpleDraweeView>(R.id.lo).setImageURI(fileUri)
        }
    }
    
    override fun showPositiveError(msg: String) {
        showToast(msg)
    }
    
    override fun showOppositePhoto(oppositePhotoUrl: String, oppositePhotoPath: String) {
        backPageUrl = oppositePhotoUrl
        showOppositePhotoState()
        updateSubmitButton()
        
        if (oppositePhotoLocalPath.isNotEmpty()) {
            val fileUri = Uri.fromFile(File(oppositePhotoLocalPath))
            findViewById<SimpleDraweeView>(R.id.lh).setImageURI(fileUri)
        }
    }
    
    override fun showOppositeError(msg: String) {
        showToast(msg)
    }
    
    /**
     * Logs the upload event first. With isFromPage it returns front_page_url and back_page_url
     * with RESULT_OK; otherwise it opens ExerciseSubmitSuccessActivity. finish runs in both cases.
     */
    override fun finishWithResult() {
        logCoverUpload()
        if (isFromPage) {
            val intent = Intent()
            intent.putExtra("front_page_url", frontPageUrl)
            intent.putExtra("back_page_url", backPageUrl)
            setResult(Activity.RESULT_OK, intent)
        } else {
            ExerciseSubmitSuccessActivity.start(this, true, 0L)
        }
        finish()
    }
    
    override fun showUploadError(msg: String) {

    }
    
    private fun onPositiveAddClick() {
        // The presenter decides whether a new photo may be taken; when it refuses, a toast is
        // shown and the camera is not opened.
        if ((presenter as ExerciseBookUploadPresenter).canTakePhoto()) {
            takePhoto(PHOTO_REQ_FRONT_PAGE)
        } else {
            showToast(getString(R.string.aq))
        }
    }
    
    private fun onOppositeAddClick() {
        if ((presenter as ExerciseBookUploadPresenter).canTakePhoto()) {
            takePhoto(PHOTO_REQ_BACK_PAGE)
        } else {
            showToast(getString(R.string.aq))
        }
    }
    
    /**
     * Restores the empty front side: add icon and label visible, delete icon and preview hidden,
     * card background reset. Clearing the url then disables submit.
     */
    private fun onPositiveDeleteClick() {
        frontPageUrl = ""
        positivePhotoLocalPath = ""
        findViewById<ImageView>(R.id.lp).visibility = View.VISIBLE
        findViewById<TextView>(R.id.a1q).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.lq).visibility = View.INVISIBLE
        findViewById<SimpleDraweeView>(R.id.lo).visibility = View.INVISIBLE
        findViewById<RoundRelativeLayout>(R.id.ta).delegate.setBackgroundColor(resources.getColor(R.color.ev))
        updateSubmitButton()
    }
    
    private fun onOppositeDeleteClick() {
        backPageUrl = ""
        oppositePhotoLocalPath = ""
        findViewById<ImageView>(R.id.li).visibility = View.VISIBLE
        findViewById<TextView>(R.id.a1f).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.lj).visibility = View.INVISIBLE
        findViewById<SimpleDraweeView>(R.id.lh).visibility = View.INVISIBLE
        findViewById<RoundRelativeLayout>(R.id.t_).delegate.setBackgroundColor(resources.getColor(R.color.ev))
        updateSubmitButton()
    }
    
    /**
     * Reverse of the delete handler: hides the add icon and label, shows the delete icon and
     * preview, and switches the card background colour.
     */
    private fun showPositivePhotoState() {
        findViewById<ImageView>(R.id.lp).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.a1q).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.lq).visibility = View.VISIBLE
        findViewById<SimpleDraweeView>(R.id.lo).visibility = View.VISIBLE
        findViewById<RoundRelativeLayout>(R.id.ta).delegate.setBackgroundColor(resources.getColor(R.color.dd))
    }
    
    private fun showOppositePhotoState() {
        findViewById<ImageView>(R.id.li).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.a1f).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.lj).visibility = View.VISIBLE
        findViewById<SimpleDraweeView>(R.id.lh).visibility = View.VISIBLE
        findViewById<RoundRelativeLayout>(R.id.t_).delegate.setBackgroundColor(resources.getColor(R.color.dd))
    }
    
    private fun uploadPositive(path: String) {
        // An empty path, such as one reset by a cancelled capture, shows a toast and starts no
        // upload.
        if (path.isEmpty()) {
            showToast(getString(R.string.mn))
            return
        }
        HLogger.tag("module-homeworkcorre").i {
            "ExerciseBookUploadActivity uploadPositive "
        }
        // Stored before the presenter call so showPositivePhoto can find the file for the preview;
        // true marks the front side, and uploadOpposite passes false for the back.
        positivePhotoLocalPath = path
        (presenter as ExerciseBookUploadPresenter).uploadPhoto(this, path, true)
    }
    
    private fun uploadOpposite(path: String) {
        if (path.isEmpty()) {
            showToast(getString(R.string.mn))
            return
        }
        HLogger.tag("module-homeworkcorre").i {
            "ExerciseBookUploadActivity uploadOpposite "
        }
        oppositePhotoLocalPath = path
        (presenter as ExerciseBookUploadPresenter).uploadPhoto(this, path, false)
    }
    
    /**
     * mCoverType is never reassigned in this class, so it is submitted as 2 here together with
     * whatever urls are currently held.
     */
    private fun submitCover() {
        (presenter as ExerciseBookUploadPresenter).submit(mCoverType, frontPageUrl, backPageUrl)
    }
    
    private fun updateSubmitButton() {
        // Example: with the front uploaded and backPageUrl still "", this gives false; once
        // showOppositePhoto stores a url, it becomes true.
        findViewById<FlatButton>(R.id.fz).isEnabled = frontPageUrl.isNotEmpty() && backPageUrl.isNotEmpty()
    }

    @SuppressLint("CheckResult")
    private fun takePhoto(reqCode: Int) {
        // Requests camera and storage permissions through HPermission, and the apply block calls
        // toTakePhoto with the same request code.
        HPermission.with(this)
            .permissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
            .apply { toTakePhoto(reqCode) }
    }
    
    private fun toTakePhoto(reqCode: Int) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The path is kept in a field because the camera writes the image to the file given as
        // EXTRA_OUTPUT, and onActivityResult needs this path to upload it.
        mCurrentPhotoPath = HPath.system().basePath() + File.separator + PathUtils.getImageName()
        try {
            val file = File(mCurrentPhotoPath)
            // Creates the folder first so the camera app has a place to write the file.
            if (!file.parentFile!!.exists()) {
                file.parentFile!!.mkdirs()
            }
            val dataUri = PathUtils.getUriForFile(this, file)
            // PathUtils turns the file into the Uri that the camera app receives as its output
            // target.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, dataUri)
            // resolveActivity returns null when no app handles ACTION_IMAGE_CAPTURE; in that case
            // the error is logged and a toast is shown instead of starting the camera.
            if (intent.resolveActivity(packageManager) != null) {
                startActivityForResult(intent, reqCode)
            } else {
                HLogger.tag("module-homeworkcorre")
                    .e { "ExerciseBookUploadActivity takePhoto camera launch failed" }
                showToast(getString(R.string.lj))
            }
        } catch (e: Exception) {
            // Any exception while preparing the file, its Uri or the intent ends with the same
            // toast as the no-camera case, plus a logged error.
            showToast(getString(R.string.lj))
            HLogger.tag("module-homeworkcorre")
                .e(e) { "ExerciseBookUploadActivity toTakePhoto e:$e" }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code does nothing.
        when (resultCode) {
            Activity.RESULT_OK -> {
                HLogger.tag("module-homeworkcorre")
                    .i { "ExerciseBookUploadActivity onActivityResult RESULT_OK" }
                when (requestCode) {
                    // Request code 1 uploads the photo as the front and 2 as the back; any other
                    // request code is ignored.
                    PHOTO_REQ_FRONT_PAGE -> uploadPositive(mCurrentPhotoPath)
                    PHOTO_REQ_BACK_PAGE -> uploadOpposite(mCurrentPhotoPath)
                }
            }
            Activity.RESULT_CANCELED -> {
                // Forgets the path of the abandoned capture; the file itself is not deleted here.
                mCurrentPhotoPath = ""
                HLogger.tag("module-homeworkcorre")
                    .i { "ExerciseBookUploadActivity onActivityResult RESULT_CANCELED" }
            }
        }
    }
    
    /**
     * 上报封面上传埋点
     */
    private fun logCoverUpload() {
        // Both branches log a cover_upload event and differ only in cover_type; a type other than
        // 2 or 4 logs nothing.
        when (mCoverType) {
            2 -> {
                val event = Event.create("cover_upload")
                event.addParams("cover_type", "exercise_book")
                EventLogger.log(this, event)
            }
            4 -> {
                val event = Event.create("cover_upload")
                event.addParams("cover_type", "other")
                EventLogger.log(this, event)
            }
        }
    }
    
}
