/*
 * A bottom-anchored, cancelable dialog that asks whether a video was helpful. The helpful,
 * helpless and close buttons map to onHelpful, onHelpless and onClose, and a cancel also maps to
 * onClose. Each handler calls reportFeedback with true, false or null and then dismisses the
 * dialog. Subclasses supply reporting and texts by overriding the open methods.
 */
package com.welsato.parent.module.basebiz.feedback

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.thread.HExecutors
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.parent.module.basebiz.store.sp.HomeworkSp

/**
 * Description:视频反馈
 */
open class FeedbackDialog2(context: Context, isNewUI: Boolean = false) : CustomerDialog(context) {

    init {
        // isNewUI only selects the layout, and both layouts must contain every view id used below.
        contentView(if (isNewUI) R.layout.basebiz_dialog_feedback_new else R.layout.basebiz_dialog_feedback_old)
                .gravity(Gravity.BOTTOM)
                .customerMargin(0)
                .background(ColorDrawable(Color.TRANSPARENT))
                .cancelable(true)
                .listeners(View.OnClickListener {
                    when (it.id) {
                        R.id.rlt_helpful -> {
                            onHelpful()
                        }
                        R.id.rlt_helpless -> {
                            onHelpless()
                        }
                        R.id.ivClose -> {
                            onClose()
                        }
                    }
                }, R.id.rlt_helpful, R.id.rlt_helpless, R.id.ivClose)
                .setOnCancelListener {
                    onClose()
                }.apply {
                    // These open getters are called during construction, so overrides must not
                    // read a subclass's own properties, which are not yet initialized.
                    findViewById<TextView>(R.id.tvTitle).text = getTitle()
                    findViewById<TextView>(R.id.tv_subtitle).text = getSubtitle()
                }
    }

    open fun onHelpful() {
        reportFeedback(true)
        dismiss()
    }

    open fun onHelpless() {
        reportFeedback(false)
        // Unlike the other two choices, this one dismisses 80 ms later, posted to the main thread.
        HExecutors.main().postDelayed({ dismiss() }, 80)
    }

    open fun onClose() {
        reportFeedback(null)
        dismiss()
    }

    /**
     * Does nothing by default, so feedback is only recorded by subclasses that override it.
     */
    open fun reportFeedback(isHelpful: Boolean?) {}

    /**
     * Records the id in HomeworkSp's set of shown videos; nothing in this dialog calls it.
     */
    fun saveVideoId(videoId: String) {
        HomeworkSp.instance.addShowedVideo(videoId)
    }

    open fun getTitle(): String {
        return NCAppContext.getAppContext().getString(R.string.basebiz_feedback_title)
    }

    open fun getSubtitle(): String {
        return NCAppContext.getAppContext().getString(R.string.basebiz_feedback_annotation)
    }
}
