/*
 * Lets the user type a barcode, submits it through the presenter and, on success, opens the
 * success page. The source type passed at launch is read in initData. It decides the logged source
 * label, the flag given to the success page, and whether a result goes back to the caller. Both
 * presenter callbacks, showSubmitResult and onSubmitFailed, end in finishWithResult.
 */
package com.welsato.parent.module.exercisesubmit.handinput

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.exercisesubmit.submit.ExerciseSubmitPresenter
import com.welsato.parent.module.exercisesubmit.submit.ExerciseSubmitView
import com.welsato.parent.module.exercisesubmit.uploadcover.ExerciseSubmitSuccessActivity

class CodeSubmitHandInputActivity : BaseMVPParentActivity<ExerciseSubmitView, ExerciseSubmitPresenter>(),ExerciseSubmitView {

    /**
     * Stays 0 when the launch intent carries no source type; only 3 and 4 change behaviour below.
     */
    private var sourceType: Int = 0
    private var coverImage: String? = null

    companion object {
        /**
         * Narrows the base class presenter so submitExercise can be called on it.
         */
        private fun presenterOf(activity: CodeSubmitHandInputActivity): ExerciseSubmitPresenter {
            return activity.presenter as ExerciseSubmitPresenter
        }

        /**
         * Opens the hand-input page; a requestCode of -1 starts it without expecting a result.
         */
        fun start(activity: Activity, requestCode: Int, sourceType:Int) {
            val intent = Intent(activity, CodeSubmitHandInputActivity::class.java)
            intent.putExtra("extra_source_type",sourceType)
            if (-1 == requestCode) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    override fun onCreatePresenter(): ExerciseSubmitPresenter {
        return createSubmitPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.exercisesubmit_activity_code_submit_hand_input
    }

    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(this)
        findViewById<FlatButton>(R.id.btn_submit).setOnClickListener {
            // Non-digit characters of the prefix resource are dropped, then the typed text is
            // appended, so the submitted code is the prefix digits followed by nine typed
            // characters.
            val barcode = NCAppContext.getAppContext().getString(R.string.exercisesubmit_isbn_input_prefix).filter { it.isDigit() }+findViewById<EditText>(R.id.et_barcode).text.toString()
            presenterOf(this).submitExercise(1,isbnString = barcode)
        }
        findViewById<EditText>(R.id.et_barcode).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The button is enabled only at exactly nine characters; 8 or 10 disables it
                // again.
                findViewById<FlatButton>(R.id.btn_submit).isEnabled = (s.length == 9)
            }
        })
    }

    override fun initData() {
        coverImage = intent.getStringExtra("param_cover_image")
        sourceType = intent.getIntExtra("extra_source_type",0)

    }

    fun createSubmitPresenter(): ExerciseSubmitPresenter {
        return ExerciseSubmitPresenter()
    }

    override fun getNavigationBarTitle(): String {
        return "输入条形码"
    }

    /**
     * submit success,show success page to user
     */
    override fun showSubmitResult(qid: Long, source: Int) {
        trackUploadSuccess()
        // The fourth argument is false only when the page was opened with source type 3, and true
        // for every other type.
        ExerciseSubmitSuccessActivity.startInputBarcode(this, true, qid, sourceType != 3,source)
        // Runs after the success page has been started, so this page closes only once that page is
        // launched.
        finishWithResult(true)
    }

    /**
     * send upload success event
     */
    private fun trackUploadSuccess() {
        // Source type 3 logs "how_check", 4 logs "question_card", and any other value, including
        // the default 0, logs "not_hit".
        log("upload_success", this, *arrayOf("type" to "input_barcode","source" to when(sourceType) {
            3 -> "how_check"
            4 -> "question_card"
            else -> "not_hit"
        }))
    }

    override fun onSubmitFailed() {
        showToast(NCAppContext.getAppContext().getString(R.string.exercisesubmit_upload_fail))
        // On failure the page stays open unless another path closes it, since finishWithResult
        // only finishes on success.
        finishWithResult(false)
    }

    /**
     * submit result to outside activity
     */
    private fun finishWithResult(result:Boolean) {
        // Only source type 3 sets a result. It reports RESULT_OK even on failure and carries the
        // outcome in the "result" boolean extra. For other types this method neither sets a result
        // nor finishes.
        if (sourceType == 3) {
            val intent = Intent()
            intent.putExtra("result",result)
            setResult(Activity.RESULT_OK,intent)
            if (result) {
                finish()
            }
        }
    }

    override fun onRinging() {
        // Closes the page directly, skipping finishWithResult, so no result extra is set here.
        finish()
    }

}
