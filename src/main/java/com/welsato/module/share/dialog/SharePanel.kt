/*
 * Builds a rounded panel of share targets, with one tappable, labelled icon per SharePlatform, and
 * reports taps to shareItemClickListener. setPlatforms picks one of two rows from the layout: a
 * padded row that wraps its content for six or more platforms, or otherwise a full-width row whose
 * items share the width by weight. Each setup hides the other row, clears its own row, and fills
 * it with views from createPlatformView, which combines createPlatformLabel and
 * createPlatformIcon. Rows are found through findCachedView, which keeps a per-id map until it is
 * cleared. Every method first offers itself to PatchProxy and skips its body when the proxy
 * reports support.
 */
package com.welsato.module.share.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.utils.ResUtils
import com.welsato.module.share.model.content.SharePlatform
import com.welsato.parent.module.commonui.uibase.layout.RoundRelativeLayout

class SharePanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundRelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Created lazily on the first findCachedView call; it maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Read when an item is tapped, not when the item is built, so setting it after setPlatforms
     * still takes effect; when it is null, taps do nothing.
     */
    var shareItemClickListener: ShareItemClickListener? = null

    // Six or more platforms scroll horizontally; fewer are spread evenly.
    fun setPlatforms(list: List<SharePlatform>) {
        if (PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 8586).isSupported) {
            return
        }
        // Example: exactly 6 platforms take the scrollable path and 5 take the even path; an empty
        // list ends in the even path and leaves that row cleared and empty.
        if (list.size >= 6) {
            setupShareItemsScrollable(list)
        } else {
            setupShareItemsSpaceEvenly(list)
        }
    }

    /**
     * Both row ids must resolve to LinearLayouts in the inflated layout; a missing view makes the
     * cast fail.
     */
    private fun setupShareItemsScrollable(list: List<SharePlatform>) {
        if (PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 8589).isSupported) {
            return
        }
        val llNonScrollableShareItems: LinearLayout = findCachedView(R.id.ll_non_scrollable_share_items) as LinearLayout
        // INVISIBLE rather than GONE, so the hidden row still takes up layout space.
        if (llNonScrollableShareItems.getVisibility() != View.INVISIBLE) {
            llNonScrollableShareItems.setVisibility(View.INVISIBLE)
        }
        val llScrollableShareItems: LinearLayout = findCachedView(R.id.ll_scrollable_share_items) as LinearLayout
        if (llScrollableShareItems.getVisibility() != View.VISIBLE) {
            llScrollableShareItems.setVisibility(View.VISIBLE)
        }
        // Cleared first, so calling setPlatforms again replaces the items instead of appending to
        // them.
        llScrollableShareItems.removeAllViews()
        val layoutParams: ViewGroup.LayoutParams = llScrollableShareItems.getLayoutParams()
        // WRAP_CONTENT, so the row grows with its items and may exceed the panel width.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        llScrollableShareItems.setLayoutParams(layoutParams)
        // With the 6dp item margins below, the edge items sit 16dp from the row ends (10 + 6) and
        // neighbouring items sit 12dp apart (6 + 6).
        llScrollableShareItems.setPadding(dp2px(10.0f), 0, dp2px(10.0f), 0)
        // Each addView looks the row up again through the cache, which returns the same view as
        // llScrollableShareItems.
        for (sharePlatform in list) {
            val createPlatformView: View = createPlatformView(sharePlatform)
            val layoutParams2 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams2.gravity = Gravity.CENTER
            layoutParams2.setMarginStart(dp2px(6.0f))
            layoutParams2.setMarginEnd(dp2px(6.0f))
            (findCachedView(R.id.ll_scrollable_share_items) as LinearLayout).addView(createPlatformView, layoutParams2)
        }
    }

    private fun setupShareItemsSpaceEvenly(list: List<SharePlatform>) {
        if (PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 8590).isSupported) {
            return
        }
        val llScrollableShareItems: LinearLayout = findCachedView(R.id.ll_scrollable_share_items) as LinearLayout
        // This mirrors the scrollable setup: the other row becomes INVISIBLE and this one
        // VISIBLE.
        if (llScrollableShareItems.getVisibility() != View.INVISIBLE) {
            llScrollableShareItems.setVisibility(View.INVISIBLE)
        }
        val llNonScrollableShareItems: LinearLayout = findCachedView(R.id.ll_non_scrollable_share_items) as LinearLayout
        if (llNonScrollableShareItems.getVisibility() != View.VISIBLE) {
            llNonScrollableShareItems.setVisibility(View.VISIBLE)
        }
        llNonScrollableShareItems.removeAllViews()
        val layoutParams: ViewGroup.LayoutParams = llNonScrollableShareItems.getLayoutParams()
        // With weight 1 on every wrapped item, the spare width is shared equally among them.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        llNonScrollableShareItems.setLayoutParams(layoutParams)
        // No padding and no margins, so the weights alone decide the spacing.
        llNonScrollableShareItems.setPadding(0, 0, 0, 0)
        for (sharePlatform in list) {
            val createPlatformView = createPlatformView(sharePlatform)
            // Example: four items, each 60px wide, in a 400px row leave 160px to spare; that is
            // split 40px each, so every item gets 100px.
            val layoutParams2 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams2.gravity = Gravity.CENTER
            layoutParams2.weight = 1.0f
            (findCachedView(R.id.ll_non_scrollable_share_items) as LinearLayout).addView(createPlatformView, layoutParams2)
        }
    }

    /**
     * The click listener captures sharePlatform, so each view reports its own platform to
     * whichever listener is set when it is tapped.
     */
    private fun createPlatformView(sharePlatform: SharePlatform): View {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(sharePlatform), this, changeQuickRedirect, false, 8587)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View
        }
        val textView = TextView(getContext())
        textView.setText(createPlatformLabel(sharePlatform))
        textView.setTextSize(12.0f)
        textView.setTextColor(ResUtils.color(R.color.text_color_1F2021))
        textView.setGravity(Gravity.CENTER)
        // The icon goes in the top slot, so it is drawn above the centred label with a 6dp gap.
        textView.setCompoundDrawables(null, createPlatformIcon(sharePlatform), null, null)
        textView.setCompoundDrawablePadding(dp2px(6.0f))
        textView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Here the listener object, not the panel, is passed to the proxy as this.
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 8582).isSupported) {
                    return
                }
                shareItemClickListener?.onItemClick(sharePlatform)
            }
        })
        return textView
    }

    /**
     * The when has no else branch, so a new SharePlatform constant won't compile until it gets an
     * icon here and a label in createPlatformLabel.
     */
    private fun createPlatformIcon(sharePlatform: SharePlatform): Drawable {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(sharePlatform), this, changeQuickRedirect, false, 8585)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Drawable
        }
        val drawable: Drawable = when (sharePlatform) {
            SharePlatform.QQ -> ResUtils.drawable(R.drawable.share_icon_qq)
            SharePlatform.WECHAT -> ResUtils.drawable(R.drawable.share_icon_wechat)
            SharePlatform.WECHAT_MOMENTS -> ResUtils.drawable(R.drawable.share_icon_wechat_moments)
            SharePlatform.QZONE -> ResUtils.drawable(R.drawable.share_icon_qzone)
            SharePlatform.SAVE_LOCAL -> ResUtils.drawable(R.drawable.share_icon_save_local)
            SharePlatform.COPY -> ResUtils.drawable(R.drawable.share_icon_copy)
            SharePlatform.DALI_IM -> ResUtils.drawable(R.drawable.share_icon_dali_im)
            SharePlatform.DOU_YIN -> ResUtils.drawable(R.drawable.share_icon_douyin)
            SharePlatform.XIAO_HONG_SHU -> ResUtils.drawable(R.drawable.share_icon_xiaohongshu)
        }
        // setCompoundDrawables draws using the drawable's existing bounds, so they are set to the
        // intrinsic size; a 48x48 drawable, for example, gets (0, 0, 48, 48).
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
        return drawable
    }

    private fun createPlatformLabel(sharePlatform: SharePlatform): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(sharePlatform), this, changeQuickRedirect, false, 8584)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        val string: String = when (sharePlatform) {
            SharePlatform.QQ -> ResUtils.string(R.string.share_qq)
            SharePlatform.WECHAT -> ResUtils.string(R.string.share_wechat)
            SharePlatform.WECHAT_MOMENTS -> ResUtils.string(R.string.share_wechat_moments)
            SharePlatform.QZONE -> ResUtils.string(R.string.share_qzone)
            SharePlatform.SAVE_LOCAL -> ResUtils.string(R.string.share_save_local)
            SharePlatform.COPY -> ResUtils.string(R.string.share_copy)
            // DALI_IM takes its label from share_parent, not from a resource named after the
            // platform.
            SharePlatform.DALI_IM -> ResUtils.string(R.string.share_parent)
            SharePlatform.DOU_YIN -> ResUtils.string(R.string.share_douyin)
            SharePlatform.XIAO_HONG_SHU -> ResUtils.string(R.string.share_xiaohongshu)
        }
        return string
    }

    /**
     * Empties the map but keeps it, so the next findCachedView calls query the hierarchy afresh.
     */
    override fun `_$_clearFindViewByIdCache`() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8583).isSupported) {
            return
        }
        viewCache?.clear()
    }

    // Looks up a child view by id, remembering the result for later calls.
    fun findCachedView(i: Int): View? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(i), this, changeQuickRedirect, false, 8588)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null from findViewById is stored too, but null reads as a miss, so an id that isn't
        // found is looked up again on every call.
        var view: View? = viewCache!![i]
        if (view == null) {
            view = findViewById(i)
            viewCache!![i] = view
        }
        return view
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
