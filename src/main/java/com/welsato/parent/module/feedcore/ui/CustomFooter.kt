/*
 * Inflates a load-more footer and reads its text color, background color and six state messages
 * from CustomFooter styleable attributes. It then updates the message and the progress image as
 * the layout reports state changes. The noMoreData flag is state shared by the overrides. Once the
 * boolean override sets it, the drag override skips its superclass call, the finish override
 * returns 0 without changing the text, and PullUpToLoad shows the no-more-data message.
 */
package com.welsato.parent.module.feedcore.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.u5176u4e00.u54c0u6028u8d77u9a9au4eba
import com.scwang.smartrefresh.layout.u5176u4e00.u6218u56fdu591au8346u699b

/**
 * 上拉加载更多的 footer，各状态的文字和颜色可通过 CustomFooter 属性配置
 */
class CustomFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseLoadMoreFooter(context, attrs), u6218u56fdu591au8346u699b {
    private val loadMoreView: TextView
    /**
     * The boolean override writes this flag, and the other overrides read it to decide whether to
     * run progress and result handling.
     */
    var noMoreData = false

    private val pullUpText: String
    private val loadingText: String
    private val refreshingText: String
    private val finishedText: String
    private val failedText: String
    private val noMoreDataText: String

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_custom_footer, this)
        (findViewById<ImageView>(R.id.iv_progress)).run {
            setProgressView(this)
        }
        loadMoreView = findViewById(R.id.tv_load_more)
        希圣如有立 = com.scwang.smartrefresh.layout.constant.u5927u96c5u4e45u4e0du4f5c_2.其一

        // Values are read by index: 0 is the text color (white by default), 1 is the primary color
        // (transparent by default), and 2 through 7 are the message strings.
        val ta = context.obtainStyledAttributes(attrs, com.welsato.parent.module.feedcore.R.styleable.CustomFooter)
        setPrimaryColor(ta.getColor(1, Color.TRANSPARENT))
        val textColor = ta.getColor(0, Color.WHITE)
        loadMoreView.run {
            setTextColor(textColor)
        }
        getProgressView().setImageDrawable(com.scwang.smartrefresh.layout.u6218u56fdu591au8346u699b.u543eu8870u7adfu8c01u9648_2().apply {
            this.其一(textColor)
        } as Drawable?)

        // A missing string attribute falls back to the built-in message, so every text field is
        // non-null.
        pullUpText = ta.getString(6)?:"释放立即加载"

        loadingText = ta.getString(4)?:"正在努力加载"
        refreshingText = ta.getString(7)?:"正在努力加载"
        finishedText = ta.getString(3)?:"加载完成"
        failedText = ta.getString(2)?:"加载失败"
        noMoreDataText = ta.getString(5)?:"已经到底啦"

        // Recycled only after every index has been read, because a TypedArray must not be used
        // after recycle.
        ta.recycle()
    }

    override fun 其一(refreshLayout: u54c0u6028u8d77u9a9au4eba, height: Int, maxDragHeight: Int) {
        // 没有更多数据时不播放加载动画
        if (!noMoreData) {
            super.其一(refreshLayout, height, maxDragHeight)
        }
    }

    override fun 其一(refreshLayout: u54c0u6028u8d77u9a9au4eba, success: Boolean): Int {
        // The animation stops before noMoreData is checked, so it stops in both branches. With
        // success false, failedText is shown.
        stopProgressAnimation()
        if (!noMoreData) {
            loadMoreView.text = if (success) finishedText else failedText
            return super.其一(refreshLayout, success)
        }
        return 0
    }

    /**
     * Text and progress visibility change only when the flag actually flips, so repeated calls
     * with the same value do nothing. The method returns true in every case.
     */
    override fun 其一(noMoreData: Boolean): Boolean {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData
            if (noMoreData) {
                loadMoreView.text = noMoreDataText
                getProgressView().visibility = View.GONE
            } else {
                loadMoreView.text = pullUpText
                getProgressView().visibility = View.VISIBLE
            }
        }
        return true
    }

    override fun 其一(refreshLayout: u54c0u6028u8d77u9a9au4eba, oldState: RefreshState, newState: RefreshState) {
        // PullUpToLoad picks its message from noMoreData, and LoadReleased starts the progress
        // animation without changing the text. States not listed leave the footer as it is.
        when (newState) {
            RefreshState.PullUpToLoad -> {
                loadMoreView.text = if (noMoreData) noMoreDataText else pullUpText
            }
            RefreshState.Loading -> {
                loadMoreView.text = loadingText
            }
            RefreshState.LoadReleased -> startProgressAnimation()
            RefreshState.Refreshing -> loadMoreView.text = refreshingText
            else -> {
            }
        }
    }

    companion object
}
