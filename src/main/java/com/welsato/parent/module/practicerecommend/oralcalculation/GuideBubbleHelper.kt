/*
 * Shows and hides one guide bubble that points up from a bound anchor view and carries text from
 * app resources. bindAnchor has to run before show. The bubble is built lazily on the first show
 * and then reused. A shown flag turns repeated show or hide calls into no-ops.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import android.content.Context
import android.view.View
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.extutils.dp2px
import com.welsato.parent.module.basebiz.widget.NewUserGuideBar

/**
 * className: GuideBubbleHelper
 */
class GuideBubbleHelper(context: Context) {

    /**
     * Must be bound before the first show. The bubble is built once from it, so rebinding later
     * does not move an existing bubble.
     */
    lateinit var anchorView: View

    /**
     * Tracks whether the bubble is currently shown, so show and hide act only on a real state
     * change.
     */
    private var guideShown = false

    /**
     * Calling this before bindAnchor throws, because anchorView is lateinit. The offsets are given
     * in dp and converted to pixels.
     */
    private val firstGuideBubbleLazy = lazy {
        NewUserGuideBar.newBuilder()
            .anchorView(anchorView)
            .content(NCAppContext.getAppContext()
                .getString(R.string.practicerecommend_oral_calculation_handwriting_guide_exchange))
            .textSize(16.0f)
            .direction(NewUserGuideBar.Direction.UP)
            .alignX(NewUserGuideBar.AlignX.LEFT)
            .offsetX(4.0f.dp2px())
            .offsetY(-15.0f.dp2px())
            .backgroundResource(R.drawable.practicerecommend_guide_bubble)
            .build()
    }

    fun bindAnchor(view: View) {
        anchorView = view
    }

    fun show() {
        if (!guideShown) {
            guideShown = true
            getFirstGuideBubble().show()
        }
    }

    fun hide() {
        // This branch runs only after a show, so hide never builds the bubble just to hide it.
        if (guideShown) {
            getFirstGuideBubble().hide()
            guideShown = false
        }
    }

    private fun getFirstGuideBubble(): NewUserGuideBar {
        return firstGuideBubbleLazy.value
    }
}
