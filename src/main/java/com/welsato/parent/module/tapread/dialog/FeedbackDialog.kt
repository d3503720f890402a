/*
 * Bottom-sheet dialog that lets the user pick a feedback reason and reports it to the caller. The
 * init block styles the dialog and routes clicks on six views through one listener to onItemClick.
 * onItemClick maps the view id to a handle type and passes the tapped label text to onItemSelected
 * before closing.
 */
package com.welsato.parent.module.tapread.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.CustomerDialog

class FeedbackDialog(context: Context, private val onItemSelected: (handleType: Int, handleContent: String) -> Unit) : CustomerDialog(context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        contentView(R.layout.tapread_dialog_feedback)
            .gravity(Gravity.BOTTOM)
            .background(ColorDrawable(Color.TRANSPARENT))
            .cancelable(true)
            .anim(R.style.CommonAnimDialog)
            .customerMargin(0)
        // All six ids share this listener; when the PatchProxy call is redirected, the click is
        // swallowed.
        listeners(
            {
                if (PatchProxy.proxy(arrayOf<Any>(it),
                        this, changeQuickRedirect, false,
                        25480).isSupported) {
                    return@listeners;
                } else {
                    onItemClick(id = it.id);
                }
            },
            *intArrayOf(
                R.id.tv_feedback_translation_err,
                R.id.tv_feedback_cannot_read,
                R.id.tv_feedback_voice_not_match_content,
                R.id.tv_feedback_misspeak,
                R.id.tv_feedback_other,
                R.id.tv_feedback_cancel
            ),
        )
    }

    private fun onItemClick(id: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(id),
                this, changeQuickRedirect, false,
                25481).isSupported) {
            return;
        }
        // The label text falls back to an empty string when the view is missing or is not a
        // TextView.
        val view: View? = getView(id)
        val content = if (view is TextView) (view.text.toString()) else ("")
        // Reasons map to types 1 to 5; tapping tv_feedback_misspeak calls onItemSelected(4, its
        // label). tv_feedback_cancel matches no branch, so no callback fires.
        when (id) {
            R.id.tv_feedback_translation_err -> {
                onItemSelected(1, content);
            }
            R.id.tv_feedback_cannot_read -> {
                onItemSelected(2, content);
            }
            R.id.tv_feedback_voice_not_match_content -> {
                onItemSelected(3, content);
            }
            R.id.tv_feedback_misspeak -> {
                onItemSelected(4, content);
            }
            R.id.tv_feedback_other -> {
                onItemSelected(5, content);
            }
        }
        // Every handled click closes the dialog, including cancel.
        dismiss();
    }
}
