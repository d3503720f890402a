/*
 * Lets the user photograph the front and back of an exercise book, preview both shots and hand
 * them to the presenter for upload, then route the outcome by the caller's source type. The
 * activity holds the local photo paths, and the presenter holds the matching upload URLs; the two
 * are cleared together whenever a side is retaken or deleted. Tapping a tile checks the
 * presenter's camera state, and takePhoto then feeds setPrePositiveImg or setPreOppositeImg, which
 * show the preview and set the complete button. Tapping complete calls
 * presenter.uploadExerciseBook, which answers through showBookStatus or showUploadError.
 */
package com.welsato.parent.module.exercisesubmit.uploadcover

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.imageselector.HImageSelector
import com.welsato.common.ui.widget.roundview.RoundRelativeLayout
import java.io.File

class ExerciseBookUploadActivity : BaseMVPParentActivity<ExerciseBookUploadView, ExerciseBookUploadPresenter>(),
    ExerciseBookUploadView, View.OnClickListener {
    companion object {
        /**
         * A requestCode of -1 opens the screen with no result expected; any other value makes the
         * caller receive one, which showBookStatus and finishWithResult fill in.
         */
        fun start(activity: Activity, uploadPhotoType: Int, requestCode: Int, from: Int) {
            val intent = Intent(activity, ExerciseBookUploadActivity::class.java)
            intent.putExtra("extra_upload_type", uploadPhotoType)
            intent.putExtra("extra_source_type", from)
            if (-1 == requestCode) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * Chooses both the result handling in showBookStatus and the source label in logUploadSuccess;
     * it is 0 when the extra is absent.
     */
    @JvmField
    var sourceType = 0
    /**
     * Read from the intent in initData with the same fallback of 4, which logUploadSuccess reports
     * as "other".
     */
    private var uploadType = 4
    /**
     * Stays empty until a capture succeeds; together with oppositeImagePath it decides whether the
     * complete button is enabled.
     */
    @JvmField
    var positiveImagePath = ""
    @JvmField
    var oppositeImagePath = ""

    override fun getLayoutId() = R.layout.exercisesubmit_activity_exercise_book_upload

    override fun onCreatePresenter(): ExerciseBookUploadPresenter {
        return ExerciseBookUploadPresenter()
    }

    override fun initData() {
        uploadType = intent.getIntExtra("extra_upload_type", 4)
        sourceType = intent.getIntExtra("extra_source_type", 0)
    }

    override fun initViews() {
        super.initViews()
        setupToolbar()
        setClickListeners()
    }

    private fun setClickListeners() {
        val listener: View.OnClickListener = this
        clickListeners(
            listener,
            R.id.fb_complete,
            R.id.iv_positive_delete,
            R.id.iv_opposite_delete
        )
        // Only the two capture tiles are wrapped in AntiShakeClickListener; the complete and
        // delete buttons get the activity directly.
        clickListeners(
            AntiShakeClickListener(listener),
            R.id.rrl_positive,
            R.id.rrl_opposite
        )
    }

    private fun setupToolbar() {
        toolbar?.activateNavigationBack(this)
        toolbar?.setBackgroundColor(resources.getColor(android.R.color.transparent))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.rrl_positive -> startPositiveCapture()
            R.id.rrl_opposite -> startOppositeCapture()
            R.id.fb_complete -> presenter.uploadExerciseBook(
                uploadType,
                positiveImagePath,
                oppositeImagePath,
                this
            )
            R.id.iv_positive_delete -> clearPositiveImage()
            R.id.iv_opposite_delete -> clearOppositeImage()
        }
    }

    /**
     * For sources 0 and 1 the success screen's fourth argument is always true, since sourceType
     * cannot be 3 in that branch. Source 2 returns the presenter's front and back URLs to the
     * caller. Source 3 passes result=true through finishWithResult first and then opens the
     * success screen with false. Any other source only finishes.
     */
    override fun showBookStatus(bookStatus: Int) {
        logUploadSuccess()
        when (sourceType) {
            0, 1 -> {
                if (sourceType == 1) setResult(Activity.RESULT_OK)
                ExerciseSubmitSuccessActivity.startNoBarcode(this, true, 0, sourceType != 3, 3)
            }
            2 -> {
                val intent = Intent()
                intent.putExtra(
                    "front_page_url",
                    presenter.positivePhotoUrl
                )
                intent.putExtra(
                    "back_page_url",
                    presenter.oppositePhotoUrl
                )
                setResult(Activity.RESULT_OK, intent)
            }
            3 -> {
                finishWithResult(true)
                ExerciseSubmitSuccessActivity.startNoBarcode(this, true, 0, sourceType != 3, 3)
            }
        }
        finish()
    }

    override fun showUploadError() {
        showToast(NCAppContext.getAppContext().getString(R.string.exercisesubmit_upload_fail))
        finishWithResult(false)
    }

    /**
     * Does anything only for source 3. On failure it sets a result of false but keeps the screen
     * open, so the user can retry. On any other source a failed upload leaves no result set.
     */
    private fun finishWithResult(success: Boolean) {
        if (sourceType == 3) {
            val intent = Intent()
            intent.putExtra("result", success)
            setResult(Activity.RESULT_OK, intent)
            if (success) finish()
        }
    }

    private fun startPositiveCapture() {
        // If the presenter reports the camera as busy, a toast is shown and no capture starts.
        if (presenter.isCameraFree()) {
            takePhoto(1)
        } else {
            showToast(getString(R.string.basebiz_cannot_enter))
        }
    }

    private fun startOppositeCapture() {
        if (presenter.isCameraFree()) {
            takePhoto(2)
        } else {
            showToast(getString(R.string.basebiz_cannot_enter))
        }
    }

    /**
     * Resets this side to its empty state: it drops both the presenter URL and the local path,
     * shows the placeholder again and disables completion, because one side is now missing.
     */
    private fun clearPositiveImage() {
        presenter.positivePhotoUrl = ""
        positiveImagePath = ""
        findViewById<ImageView>(R.id.iv_positive_add).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_positive).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_positive_delete).visibility = View.INVISIBLE
        findViewById<SimpleDraweeView>(R.id.iv_positive).visibility = View.INVISIBLE
        findViewById<RoundRelativeLayout>(R.id.rrl_positive).delegate.setStrokeColor(resources.getColor(R.color.brandThemeColor))
        updateCompleteButton(false)
    }

    private fun clearOppositeImage() {
        presenter.oppositePhotoUrl = ""
        oppositeImagePath = ""
        findViewById<ImageView>(R.id.iv_opposite_add).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_opposite).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_opposite_delete).visibility = View.INVISIBLE
        findViewById<SimpleDraweeView>(R.id.iv_opposite).visibility = View.INVISIBLE
        findViewById<RoundRelativeLayout>(R.id.rrl_opposite).delegate.setStrokeColor(resources.getColor(
            R.color.brandThemeColor
        ))
        updateCompleteButton(false)
    }

    private fun showPositiveImage() {
        findViewById<ImageView>(R.id.iv_positive_add).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_positive).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_positive_delete).visibility = View.VISIBLE
        findViewById<SimpleDraweeView>(R.id.iv_positive).visibility = View.VISIBLE
        findViewById<RoundRelativeLayout>(R.id.rrl_positive).delegate.setStrokeColor(resources.getColor(
            R.color.dividingLineColor
        ))
    }

    private fun showOppositeImage() {
        findViewById<ImageView>(R.id.iv_opposite_add).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_opposite).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.iv_opposite_delete).visibility = View.VISIBLE
        findViewById<SimpleDraweeView>(R.id.iv_opposite).visibility = View.VISIBLE
        findViewById<RoundRelativeLayout>(R.id.rrl_opposite).delegate.setStrokeColor(resources.getColor(
            R.color.dividingLineColor
        ))
    }

    /**
     * The enabled state ends equal to `enable`, so callers must pass the both-sides check
     * themselves, as the setPre methods do.
     */
    private fun updateCompleteButton(enable: Boolean) {
        findViewById<FlatButton>(R.id.fb_complete).isEnabled =
            !(positiveImagePath.isEmpty() || oppositeImagePath.isEmpty())
        findViewById<FlatButton>(R.id.fb_complete).isEnabled = enable
    }

    // requestCode 1 fills the front page, 2 the back page
    private fun takePhoto(requestCode: Int) {
        // The callback may arrive after the user has left, so it touches no views once the
        // activity is finishing or destroyed.
        HImageSelector.with(this).camera().select { result ->
            if (!isFinishing && !isDestroyed) {
                when (requestCode) {
                    1 -> setPrePositiveImg(result.imageUrl)
                    2 -> setPreOppositeImg(result.imageUrl)
                }
            }
        }
    }

    /**
     * A null or empty path shows a toast and keeps whatever front image was there before. Clearing
     * presenter.positivePhotoUrl stops the presenter's stored URL from standing for the earlier
     * photo.
     */
    private fun setPrePositiveImg(photoPath: String?) {
        if (photoPath.isNullOrEmpty()) {
            showToast(R.string.exercisesubmit_image_acquire_fail)
            return
        }
        HLogger.tag("module-exercisesubmit").i { "ExerciseBookUploadActivity setPrePositiveImg photoPath:$photoPath" }
        presenter.positivePhotoUrl = ""
        positiveImagePath = photoPath
        showPositiveImage()

        // For example, if the front has just been set but the back path is still "", this gives
        // false and the button stays disabled.
        val mode = !(positiveImagePath.isEmpty() || oppositeImagePath.isEmpty())
        updateCompleteButton(mode)
        val previewDraweeView = findViewById<SimpleDraweeView>(R.id.iv_positive)
        previewDraweeView.setImageURI(Uri.fromFile(File(positiveImagePath)))
    }

    /**
     * Mirrors setPrePositiveImg for the back page, clearing presenter.oppositePhotoUrl before the
     * new path is stored.
     */
    private fun setPreOppositeImg(photoPath: String?) {
        if (photoPath.isNullOrEmpty()) {
            showToast(R.string.exercisesubmit_image_acquire_fail)
            return
        }
        HLogger.tag("module-exercisesubmit").i { "ExerciseBookUploadActivity setPreOppositeImg photoPath:$photoPath" }
        presenter.oppositePhotoUrl = ""
        oppositeImagePath = photoPath
        showOppositeImage()

        // This is true only once both sides hold a path, whichever side was captured last.
        val mode = !(positiveImagePath.isEmpty() || oppositeImagePath.isEmpty())
        updateCompleteButton(mode)
        val previewDraweeView = findViewById<SimpleDraweeView>(R.id.iv_opposite)
        previewDraweeView.setImageURI(Uri.fromFile(File(oppositeImagePath)))
    }

    /**
     * For example, uploadType 3 from sourceType 4 logs homework_type "test_paper" with source
     * "question_card". Sources 0 and 1 fall to "not_hit", and source 2 logs a null source.
     */
    private fun logUploadSuccess() {
        val type = when (uploadType) {
            2 -> "book"
            3 -> "test_paper"
            else -> "other"
        }
        val source = when (sourceType) {
            2 -> null
            3 -> "how_check"
            4 -> "question_card"
            else -> "not_hit"
        }
        log(
            "upload_success",
            this,
            "type" to "no_barcode",
            "homework_type" to type,
            "source" to source
        )
    }
}
