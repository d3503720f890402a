/*
 * Provides a pull-to-refresh header that inflates its own layout, reads colors and five hint
 * strings from the CustomHeader styleable, and swaps the hint text as the refresh layout reports
 * state changes. The constructor must run fully first, because it fills every hint field and the
 * progress view that the two callbacks later use. State callbacks set the pull, release and
 * refreshing hints and start the progress animation. The finish callback then shows the success or
 * failure hint and stops the animation.
 */
package com.welsato.parent.module.feedcore.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.scwang.smartrefresh.layout.a.f
import com.scwang.smartrefresh.layout.a.i
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.b_2
import com.scwang.smartrefresh.layout.e.c_2

/**
 * Pull-to-refresh header showing a progress drawable and a hint text for each refresh state.
 */
class CustomHeader : FeedHeaderBase, f {

    private val pullDownText: TextView
    private val pullDownHint: String
    private var refreshingHint: String
    private var releaseHint: String
    private var successHint: String
    private var failureHint: String

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.f1, this)
        progressView = findViewById(R.id.qd)
        pullDownText = findViewById(R.id.ab6)
        x = b_2.a
        val attributes = context.obtainStyledAttributes(attrs, com.welsato.parent.module.feedcore.R.styleable.CustomHeader)
        // Attribute indices within the CustomHeader styleable
        primaryColor = attributes.getColor(1, Color.TRANSPARENT)
        // White is the fallback text color. It is applied both to the label and to the object
        // built by c_2 before that object becomes the progress view's image.
        val textColor = attributes.getColor(0, Color.WHITE)
        pullDownText.setTextColor(textColor)
        c_2()?.apply {
            a(textColor)
            progressView.setImageDrawable(this)
        }
        // Each hint falls back to a built-in default when the attribute is absent. Because the
        // defaults are applied with ?:, an attribute explicitly set to an empty string is kept as
        // empty.
        pullDownHint = attributes.getString(5) ?: "下拉推荐"
        refreshingHint = attributes.getString(4) ?: "推荐中"
        releaseHint = attributes.getString(6) ?: "松开推荐"
        successHint = attributes.getString(3) ?: "推荐成功"
        failureHint = attributes.getString(2) ?: "推荐失败"
        // Recycling happens only after every attribute read; reading from the array after this
        // call is not allowed.
        attributes.recycle()
    }

    /**
     * Sets the text before stopping the animation, so the result hint stays visible. The return
     * value comes unchanged from the base class.
     */
    override fun a(refreshLayout: i, success: Boolean): Int {
        if (success) {
            pullDownText.text = successHint
        } else {
            pullDownText.text = failureHint
        }
        stopProgressAnimation()
        return super.a(refreshLayout, success)
    }

    /**
     * Only newState is examined. States without a branch leave the current text as it is, and
     * RefreshReleased starts the animation without changing the text, so the release hint stays
     * until Refreshing arrives.
     */
    override fun a(refreshLayout: i, oldState: RefreshState, newState: RefreshState) {
        fun onStateChanged(state: RefreshState) {
            when (state) {
                RefreshState.PullDownToRefresh -> pullDownText.text = pullDownHint
                RefreshState.ReleaseToRefresh -> pullDownText.text = releaseHint
                RefreshState.RefreshReleased -> startProgressAnimation()
                RefreshState.Refreshing -> pullDownText.text = refreshingHint
            }
        }
        onStateChanged(newState)

    }

}
