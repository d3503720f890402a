/*
 * Builds the row of share platform buttons inside a RoundRelativeLayout. showPlatforms picks one
 * of two LinearLayouts by platform count, clears it, fills it with one TextView per platform
 * showing an icon over a label, and hides the other. Each button forwards its platform to
 * shareItemClickListener when tapped. Both fill methods need ll_scrollable_share_items and
 * ll_non_scrollable_share_items among this view's children.
 */
package com.welsato.module.web.share.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.utils.ResUtils
import com.welsato.module.web.share.model.content.SharePlatform
import com.welsato.common.ui.widget.roundview.RoundRelativeLayout

class SharePanel(context: Context, attributes: AttributeSet?, defStyleAttr: Int): RoundRelativeLayout(context, attributes, defStyleAttr) {
    /**
     * The shorter constructors default the attributes to null and the style to 0; the two-argument
     * form is the one layout inflation calls.
     */
    constructor(context: Context): this(context, null)
    constructor(context: Context, attributes: AttributeSet?): this(context, attributes, 0)

    /**
     * Read when an item is clicked, not when it is built, so replacing it later affects existing
     * buttons; null makes taps do nothing.
     */
    var shareItemClickListener: OnPlatformSelectedListener? = null

    fun showPlatforms(platformList: List<SharePlatform>) {
        // 根据分享平台数量, 设置不同的样式
        // 数量不少的话使用水平方向滚动
        if (platformList.size >= 6) {
            setupShareItemsScrollable(platformList)
        } else {
            // 数量不多的话, 平均分布
            setupShareItemsSpaceEvenly(platformList)
        }
    }

    private fun setupShareItemsScrollable(platformList: List<SharePlatform>) {
        val llNonScall = findViewById<LinearLayout>(R.id.ll_non_scrollable_share_items)
        // INVISIBLE rather than GONE keeps the hidden row's space in the layout.
        llNonScall.visibility = View.INVISIBLE
        val llScall = findViewById<LinearLayout>(R.id.ll_scrollable_share_items)
        llScall.visibility = View.VISIBLE
        // Clearing first lets showPlatforms be called again without duplicating buttons.
        llScall.removeAllViews()
        val layoutParams = llScall.layoutParams
        // Wrap-content width lets the row grow wider than the panel when there are many items; it
        // gets 10dp of side padding, and each item gets 6dp margins on both sides.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        llScall.layoutParams = layoutParams
        llScall.setPadding(dp2px(10.0f), 0, dp2px(10.0f), 0)
        for (sharePlatform in platformList) {
            val platformView = createPlatformView(sharePlatform)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER
            layoutParams.marginStart = dp2px(6.0f)
            layoutParams.marginEnd = dp2px(6.0f)
            findViewById<LinearLayout>(R.id.ll_scrollable_share_items).addView(platformView, layoutParams)
        }
    }

    private fun setupShareItemsSpaceEvenly(platformList: List<SharePlatform>) {
        val llScall = findViewById<LinearLayout>(R.id.ll_scrollable_share_items)
        llScall.visibility = View.INVISIBLE
        val llNonScall = findViewById<LinearLayout>(R.id.ll_non_scrollable_share_items)
        llNonScall.visibility = View.VISIBLE
        llNonScall.removeAllViews()
        val layoutParams = llNonScall.layoutParams
        // Match-parent width combined with zero-width, weight-1 items gives each item an equal
        // share, so with four platforms each button takes a quarter of the row.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        llNonScall.layoutParams = layoutParams
        llNonScall.setPadding(0, 0, 0, 0)
        for (sharePlatform in platformList) {
            val platformView = createPlatformView(sharePlatform)
            val layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER
            layoutParams.weight = 1.0f
            findViewById<LinearLayout>(R.id.ll_non_scrollable_share_items).addView(platformView, layoutParams)
        }
    }

    private fun createPlatformView(platform: SharePlatform): View {
        val item = TextView(context)
        item.text = platformLabel(platform)
        item.textSize = 12.0f
        item.setTextColor(ResUtils.color(R.color.text_color_1F2021))
        item.gravity = Gravity.CENTER
        // The icon sits above the label, 6dp away from it.
        item.setCompoundDrawables(null, platformIcon(platform), null, null)
        item.compoundDrawablePadding = dp2px(6.0f)
        item.setOnClickListener {
            this.shareItemClickListener?.onPlatformSelected(platform)
        }
        return item
    }

    private fun platformIcon(platform: SharePlatform): Drawable {
        // Both whens are expressions over the enum, so adding a SharePlatform value will not
        // compile until it gets an icon and a label here.
        var drawable = when (platform) {
            SharePlatform.QQ -> {
                ResUtils.drawable(R.drawable.basebiz_share_qq_icon)
            }
            SharePlatform.WECHAT -> {
                ResUtils.drawable(R.drawable.basebiz_share_wechat_icon)
            }
            SharePlatform.WECHAT_MOMENTS -> {
                ResUtils.drawable(R.drawable.basebiz_share_wechat_moments_icon)
            }
            SharePlatform.QZONE -> {
                ResUtils.drawable(R.drawable.basebiz_share_qzone_icon)
            }
            SharePlatform.SAVE_LOCAL -> {
                ResUtils.drawable(R.drawable.basebiz_share_save_local_icon)
            }
            SharePlatform.COPY -> {
                ResUtils.drawable(R.drawable.basebiz_share_copy_icon)
            }
        }

        // Bounds at the intrinsic size are required because setCompoundDrawables uses the
        // drawable's bounds as given.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }

    private fun platformLabel(platform: SharePlatform): String {
        return when (platform) {
            SharePlatform.QQ -> {
                ResUtils.string(R.string.basebiz_share_qq)
            }
            SharePlatform.WECHAT -> {
                ResUtils.string(R.string.basebiz_share_wechat)
            }
            SharePlatform.WECHAT_MOMENTS -> {
                ResUtils.string(R.string.basebiz_share_wechat_moments)
            }
            SharePlatform.QZONE -> {
                ResUtils.string(R.string.basebiz_share_qzone)
            }
            SharePlatform.SAVE_LOCAL -> {
                ResUtils.string(R.string.basebiz_share_save_local)
            }
            SharePlatform.COPY -> {
                ResUtils.string(R.string.basebiz_share_copy)
            }
        }
    }
}
