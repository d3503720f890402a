/*
 * Screen where the user picks the kind of material to upload: exercise book, test paper or other.
 * launch stores the source type and request code as extras, and initData reads them back with the
 * same defaults. Each button opens the matching upload page and forwards both values. An OK result
 * that comes back may be passed on to the caller and may close this screen.
 */
package com.welsato.parent.module.exercisesubmit.uploadcover

import android.app.Activity
import android.content.Intent
import android.view.View
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.ext.log

class ExerciseTypeSelectActivity : BaseParentActivity(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun launch(activity: Activity, requestCode: Int, sourceType: Int) {
            val intent = Intent(activity, ExerciseTypeSelectActivity::class.java)
            intent.putExtra("extra_source_type", sourceType)
            intent.putExtra("extra_request_code", requestCode)
            // -1 marks a launch that expects no result; initData also defaults to -1, so a missing
            // extra behaves the same way.
            if (-1 == requestCode) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    private var sourceType = 0
    private var requestCode = -1

    override fun initData() {
        sourceType = intent.getIntExtra("extra_source_type", 0)
        requestCode = intent.getIntExtra("extra_request_code", -1)
    }

    override fun initViews() {
        super.initViews()
        setupToolbar()
        setupClickListeners()
    }

    /**
     * Registers this activity as the listener for the three buttons; onClick's when has no else
     * branch, so any other id is ignored.
     */
    private fun setupClickListeners() = clickListeners(
        this,
        R.id.fb_exercise_book,
        R.id.fb_papers,
        R.id.fb_other
    )

    private fun setupToolbar() {
        toolbar?.activateNavigationBack(this)
        toolbar?.setBackgroundColor(resources.getColor(android.R.color.transparent))
    }

    override fun onClick(view: View) {
        val targetId = view.id
        when (targetId) {
            R.id.fb_exercise_book -> {
                openBookUploadPage()
            }
            R.id.fb_papers -> {
                openPapersPage()
            }
            R.id.fb_other -> {
                openOtherUploadPage()
            }

        }
    }

    private fun openOtherUploadPage() {
        log("no_bardcode_homework_type_click", this, "type" to "other")
        // book type 4: other material
        ExerciseBookUploadActivity.start(
            this, 4, requestCode,
            sourceType
        )
    }

    private fun openPapersPage() {
        log("no_bardcode_homework_type_click", this, "type" to "test_paper")
        PapersActivity.start(this, requestCode, sourceType)
    }

    private fun openBookUploadPage() {
        log("no_bardcode_homework_type_click", this, "type" to "book")
        // book type 2: exercise book
        ExerciseBookUploadActivity.start(
            this,
            2,
            requestCode,
            sourceType
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            // for source type 3 the result is passed back to the caller
            if (sourceType == 3) {
                setResult(Activity.RESULT_OK, data)
            }
            // Compares the returned code with the one this screen was launched with, which it
            // forwarded to the child page. Other OK results are still passed on for source type 3
            // but leave the screen open. setResult above runs first, so the caller gets the data
            // once this screen finishes.
            if (this.requestCode == requestCode) {
                finish()
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.exercisesubmit_activity_book_type_select
    }

}
