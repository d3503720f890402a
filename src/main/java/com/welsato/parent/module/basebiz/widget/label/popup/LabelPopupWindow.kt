/*
 * Shows popup windows next to items of a LabelView, keeping at most one window per AbsLabelItem in
 * a map keyed by item. showPopWindow measures the free space around the item's bounds and picks a
 * side, or uses Params.gravity. It then sizes the content from getView under AT_MOST limits, picks
 * a corner background and places a SafePopupWindow at screen coordinates. dismissPopWindow and
 * dismissAll remove entries and notify OnAllDismissedListener when the map ends up empty. Each
 * guarded member first calls PatchProxy.proxy and skips its own body when that reports
 * isSupported.
 */
package com.welsato.parent.module.basebiz.widget.label.popup

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.ui.safeview.SafePopupWindow
import com.welsato.parent.module.basebiz.widget.label.page.AbsLabelItem
import com.welsato.parent.module.homeworkcorrection.refactor.LabelView
import kotlin.math.min

/**
 * getView builds the popup content for each item and defaults to defaultGetView, which returns a
 * white, scrollable TextView.
 */
class LabelPopupWindow(
    params: Params,
    val getView: (Context, AbsLabelItem) -> View = defaultGetView
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Read fresh on every showPopWindow call, so a new value affects only popups shown afterwards;
     * the assignment is skipped when the proxy reports isSupported.
     */
    var params: Params = params
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 13548).isSupported) {
                return
            }
            field = value
        }

    /**
     * LEFT_RIGHT places the popup beside the item and TOP_BOTTOM above or below it; NO_SPECIFY
     * makes showPopWindow choose by comparing the larger free space on each axis.
     */
    enum class Gravity {
        LEFT_RIGHT,
        TOP_BOTTOM,
        NO_SPECIFY;

        companion object {
            @JvmField
            var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
        }
    }

    private val TAG = "LabelPopupWindow"

    var onAllDismissedListener: OnAllDismissedListener? = null

    private var showingFlag = false

    fun setShowing(isShowing: Boolean) {
        showingFlag = isShowing
    }

    /**
     * Derived from popupWindows alone: true while any window is tracked.
     */
    val isShowing: Boolean
        get() {
            val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 13549)
            return if (proxy.isSupported) {
                proxy.result as Boolean
            } else !popupWindows.isEmpty()
        }

    /**
     * Keyed by item, so AbsLabelItem equality decides whether showPopWindow treats a request as a
     * duplicate.
     */
    private val popupWindows: HashMap<AbsLabelItem, PopupWindow> = hashMapOf()

    /**
     * padding is the margin kept from the LabelView edges; exclusive closes tracked popups before
     * a new one opens; the eight drawables are chosen by the side and corner the popup occupies.
     */
    data class Params(
        val padding: Int = 0,
        val exclusive: Boolean = true,
        @DrawableRes val bottomLeftBg: Int = 0,
        @DrawableRes val bottomRightBg: Int = 0,
        @DrawableRes val topLeftBg: Int = 0,
        @DrawableRes val topRightBg: Int = 0,
        @DrawableRes val leftTopBg: Int = 0,
        @DrawableRes val leftBottomBg: Int = 0,
        @DrawableRes val rightTopBg: Int = 0,
        @DrawableRes val rightBottomBg: Int = 0,
        val gravity: Gravity = Gravity.NO_SPECIFY
    ) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * 如果需要移除需要判空，不然多次调用存在崩溃风险
     */
    fun dismissPopWindow(labelItem: AbsLabelItem) {
        if (PatchProxy.proxy(arrayOf<Any?>(labelItem), this, changeQuickRedirect, false, 13550).isSupported) {
            return
        }
        // Untracked items are ignored, so a repeated call after removal does nothing; if the
        // stored window is no longer showing, error throws IllegalStateException and the entry
        // stays in the map.
        if (popupWindows.containsKey(labelItem)) {
            val remove = popupWindows[labelItem]
            if (remove != null) {
                if (!remove.isShowing) {
                    error("popupwindow leak happens")
                } else {
                    remove.dismiss()
                    popupWindows.remove(labelItem)
                    // The listener fires only when this removal leaves the map empty.
                    if (popupWindows.isEmpty()) {
                        onAllDismissedListener?.onAllDismissed()
                    }
                }
            }
        }
    }

    fun dismissAll() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 13552).isSupported) {
            return
        }
        // Removing through the iterator avoids ConcurrentModificationException while the map is
        // cleared during traversal.
        val iterator = popupWindows.iterator()
        while (iterator.hasNext()) {
            iterator.next().value.dismiss()
            iterator.remove()
        }
        // Called even when the map was already empty.
        onAllDismissedListener?.onAllDismissed()
    }

    fun showPopWindow(context: Context, labelItem: AbsLabelItem, labelView: LabelView) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, labelItem, labelView), this, changeQuickRedirect, false, 13551).isSupported) {
            return
        }
        // A second request for a tracked item is ignored, and its window is not repositioned.
        if (popupWindows.containsKey(labelItem)) {
            return
        }
        // Windows cleared here do not trigger onAllDismissedListener.
        if (params.exclusive) {
            val iterator = popupWindows.iterator()
            while (iterator.hasNext()) {
                val window: PopupWindow = iterator.next().value
                window.dismiss()
                iterator.remove()
            }
        }
        val padding = params.padding

        val labelRect: Rect = labelView.getItemBounds(labelItem)
        // Free space on each side of the item inside the LabelView, minus padding; a value goes
        // negative when the item lies within padding of that edge.
        val leftSpace: Int = labelRect.left - padding
        val rightSpace: Int = labelView.width - labelRect.right - padding
        val topSpace: Int = labelRect.top - padding
        val bottomSpace: Int = labelView.height - labelRect.bottom - padding
        val contentView: View = getView(context, labelItem)

        // Example: view 1000x400, padding 10, item left 100, right 200, top 50, bottom 80 gives
        // left 90, right 790, top 40, bottom 310; max(40,310)=310 < max(90,790)=790, so
        // LEFT_RIGHT.
        val gravity = if (params.gravity == Gravity.NO_SPECIFY) {
            if (topSpace.coerceAtLeast(bottomSpace) < (leftSpace.coerceAtLeast(rightSpace)))
                Gravity.LEFT_RIGHT
            else
                Gravity.TOP_BOTTOM
        } else {
            params.gravity
        }

        var bgRes = params.bottomLeftBg

        // Initial limits span the view minus padding on both sides.
        var maxWidth: Int = labelView.width - (padding * 2)
        var maxHeight: Int = labelView.height - (padding * 2)
        when (gravity) {
            Gravity.TOP_BOTTOM -> {
                // Goes below when there is more room below, otherwise above; the width extends
                // toward the wider horizontal side, starting from the item's width, and padding is
                // subtracted from the vertical space a second time.
                if (topSpace < bottomSpace) {
                    maxHeight = bottomSpace - padding
                    if (leftSpace < rightSpace) {
                        maxWidth = labelRect.width() + rightSpace
                        bgRes = params.bottomLeftBg
                    } else {
                        maxWidth = labelRect.width() + leftSpace
                        bgRes = params.bottomRightBg
                    }
                } else {
                    maxHeight = topSpace - padding
                    if (leftSpace < rightSpace) {
                        maxWidth = labelRect.width() + rightSpace
                        bgRes = params.topLeftBg
                    } else {
                        maxWidth = labelRect.width() + leftSpace
                        bgRes = params.topRightBg
                    }
                }
            }
            Gravity.LEFT_RIGHT -> {
                // In the example, 90 < 790 gives maxWidth 790 - 10 = 780; 40 < 310 gives maxHeight
                // 310 + 30 = 340 and the rightTopBg drawable.
                if (leftSpace < rightSpace) {
                    maxWidth = rightSpace - padding
                    if (topSpace < bottomSpace) {
                        maxHeight = bottomSpace + labelRect.height()
                        bgRes = params.rightTopBg
                    } else {
                        maxHeight = topSpace + labelRect.height()
                        bgRes = params.rightBottomBg
                    }
                } else {
                    maxWidth = leftSpace - padding
                    if (topSpace < bottomSpace) {
                        maxHeight = bottomSpace + labelRect.height()
                        bgRes = params.leftTopBg
                    } else {
                        maxHeight = topSpace + labelRect.height()
                        bgRes = params.leftBottomBg
                    }
                }
            }
            else -> {
            }
        }

        contentView.setBackgroundResource(bgRes)

        // AT_MOST lets the content wrap smaller than the limits; the window is then created with
        // the smaller of the measured and maximum sizes.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(
                maxWidth,
                View.MeasureSpec.AT_MOST
            ),
            View.MeasureSpec.makeMeasureSpec(
                maxHeight,
                View.MeasureSpec.AT_MOST
            )
        )

        val measuredWidth: Int = contentView.measuredWidth
        val measuredHeight: Int = contentView.measuredHeight
        // Offsets are relative to the LabelView's top-left corner; in the example offsetX = 200 +
        // 10 = 210 and offsetY = 50, the item's top.
        val offsetX = when (gravity) {
            Gravity.TOP_BOTTOM -> {
                if (leftSpace < rightSpace) labelRect.left else labelRect.right - measuredWidth
            }
            Gravity.LEFT_RIGHT -> {
                if (leftSpace < rightSpace) labelRect.right + padding else maxWidth - measuredWidth + padding - padding
            }
            else -> 0
        }
        val offsetY = when (gravity) {
            Gravity.TOP_BOTTOM -> {
                if (topSpace < bottomSpace) labelRect.bottom + padding - 4 else maxHeight - measuredHeight + padding + 12
            }
            Gravity.LEFT_RIGHT -> {
                if (topSpace < bottomSpace) labelRect.top else labelRect.bottom - measuredHeight
            }
            else -> 0
        }
        // Adding the LabelView's screen position converts the view-relative offsets into absolute
        // coordinates for showAtLocation with NO_GRAVITY.
        val location = IntArray(2)
        labelView.getLocationOnScreen(location)
        val windowX = location[0]
        val windowY = location[1]
        val popupWindow =
            SafePopupWindow(
                contentView,
                min(measuredWidth, maxWidth),
                min(measuredHeight, maxHeight),
                false
            )
        // The window is created non-focusable and ignores outside touches, so closing is left to
        // dismissPopWindow, dismissAll or exclusive replacement.
        popupWindow.isOutsideTouchable = false
        popupWindow.showAtLocation(labelView, android.view.Gravity.NO_GRAVITY, windowX + offsetX, windowY + offsetY)

        // Recorded after showing, so isShowing and later dismiss calls see the window.
        this.popupWindows[labelItem] = popupWindow
    }

    /**
     * Fired when dismissPopWindow empties the map, and after every dismissAll.
     */
    interface OnAllDismissedListener {
        fun onAllDismissed()
    }
}
