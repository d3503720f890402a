/*
 * Inflates a fixed guide layout into this FrameLayout and fills its title and subtitle TextViews
 * from the tgv_title and tgv_subtitle XML attributes. When an attribute is absent, the text falls
 * back to an app string resource. All the work happens once, during construction, through the
 * private init. If PatchProxy.proxy reports that call as supported, init returns before anything
 * is inflated, and the view stays empty.
 */
package com.welsato.parent.module.basebiz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext

class TaskGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        init(context, attrs)
    }
    private fun init(context: Context, attrs: AttributeSet?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context, attrs),
                this,
                changeQuickRedirect,
                false,
                13226
            ).isSupported
        ) {
            return
        }
        // Passing this as the root attaches the inflated layout to this view and returns this view
        // itself, so the findViewById calls below search the whole inflated tree.
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.basebiz_layout_task_guide,
                this
            )
        val typedArray =
            context.obtainStyledAttributes(attrs, com.welsato.parent.module.basebiz.R.styleable.TaskGuideView)
        val title = typedArray.getString(R.styleable.TaskGuideView_tgv_title)
        val subtitle = typedArray.getString(R.styleable.TaskGuideView_tgv_subtitle)
        // The typed array is recycled as soon as both strings are read, so it is not held past
        // construction.
        typedArray.recycle()
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvSubtitle = view.findViewById<TextView>(R.id.tv_subtitle)
        // getString gives null when the attribute was not set in XML. The fallback text is then
        // read through NCAppContext's app context rather than the view's own context.
        tvTitle.text = if (title != null) {
            title
        } else {
            NCAppContext.getAppContext().getString(R.string.basebiz_new_user_task_guide_title)
        }
        tvSubtitle.text = subtitle ?: NCAppContext.getAppContext().getString(R.string.basebiz_new_user_task_guide_subtitle)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
