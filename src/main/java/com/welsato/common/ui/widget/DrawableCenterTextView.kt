/*
 * Builds a rounded constraint layout that holds one text view between an optional left image and
 * an optional right image. They are arranged as a packed horizontal chain, so the icons and text
 * stay together at the horizontal center, and each is centered vertically. The init block reads
 * the dctv_ attributes and adds the images first. It then adds the text view with flags saying
 * which images exist, so its constraints point at the right neighbours. Every method first calls
 * PatchProxy.proxy with its arguments and the shared quickRedirect; when the result reports
 * isSupported, the method returns that result instead of running its own body.
 */
package com.welsato.common.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.roundview.RoundConstraintLayout

class DrawableCenterTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned by addTextView during init, so configureTextView can use it once construction
     * finishes.
     */
    private lateinit var textView: TextView
    /**
     * Null when no left drawable was given, in which case configureLeftView does nothing.
     */
    private var leftView: ImageView? = null
    private var rightView: ImageView? = null
    
    init {
        // These defaults stay in effect when attrs is null, as in construction from code: no
        // images, and empty white text.
        var leftDrawable: Drawable? = null
        var leftWidth = 0
        var leftHeight = 0
        var leftViewMargin = 0

        var rightDrawable: Drawable? = null
        var rightWidth = 0
        var rightHeight = 0
        var rightViewMargin = 0

        var text = ""; var textColor = context.resources.getColor(R.color.white)
        // Kept in pixels to match getDimensionPixelSize below, and later applied with
        // COMPLEX_UNIT_PX so the size is not scaled a second time.
        var textSize = UIUtils.sp2px(context, 15f).toInt()

        if (attrs != null) {
            // Indices into the DrawableCenterTextView styleable
            val typedArray = context.obtainStyledAttributes(attrs, com.welsato.common.R.styleable.DrawableCenterTextView)
            // A width or height of 0, the default when the attribute is absent, later becomes
            // WRAP_CONTENT, so the image takes the drawable's own size.
            leftDrawable = typedArray.getDrawable(R.styleable.DrawableCenterTextView_dctv_leftDrawable)
            leftWidth = typedArray.getDimensionPixelSize(R.styleable.DrawableCenterTextView_dctv_leftWidth, 0)
            leftHeight = typedArray.getDimensionPixelSize(R.styleable.DrawableCenterTextView_dctv_leftHeight, 0)
            leftViewMargin = typedArray.getDimensionPixelSize(R.styleable.DrawableCenterTextView_dctv_leftMargin, 0)

            rightDrawable = typedArray.getDrawable(R.styleable.DrawableCenterTextView_dctv_rightDrawable)
            rightWidth = typedArray.getDimensionPixelSize(R.styleable.DrawableCenterTextView_dctv_rightWidth, 0)
            rightHeight = typedArray.getDimensionPixelSize(R.styleable.DrawableCenterTextView_dctv_rightHeight, 0)
            rightViewMargin =
                typedArray.getDimensionPixelSize(R.styleable.DrawableCenterTextView_dctv_rightMargin, 0)

            // Each read passes the current value as its default, so an absent attribute keeps the
            // white color and 15sp size set above; a missing text becomes an empty string.
            textColor = typedArray.getColor(R.styleable.DrawableCenterTextView_dctv_textColor, textColor)
            text = typedArray.getString(R.styleable.DrawableCenterTextView_dctv_text) ?: ""
            textSize = typedArray.getDimensionPixelSize(R.styleable.DrawableCenterTextView_dctv_textSize, textSize)

            // The TypedArray must not be read after recycling.
            typedArray.recycle()
        }

        // The images are added first so the text view knows which neighbours exist. Constraints
        // naming the text view's id are resolved at layout time, so the images may reference it
        // before it is added.
        val isHasLeft = addLeftView(leftDrawable, leftWidth, leftHeight, leftViewMargin)
        val isHasRight = addRightView(rightDrawable, rightWidth, rightHeight, rightViewMargin)
        addTextView(context = context, text = text, textSize = textSize,
            textColor = textColor, hasLeft = isHasLeft, hasRight = isHasRight)
    }

    /**
     * Returns false and adds nothing when drawable is null. Otherwise it adds the image as the
     * left end of the chain, between the parent's left edge and the text's left edge, and returns
     * true. A non-null tintColor is applied as a one-color tint list.
     */
    private fun addLeftView(drawable: Drawable?, width: Int, height: Int, margin: Int, tintColor: Int? = null): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(drawable, width, height, margin, tintColor), this, quickRedirect, false, 3075)
        if (result.isSupported) {
            return result.result as Boolean
        }
        drawable ?: return false

        leftView = ImageView(context).apply {
            setImageDrawable(drawable)
            id = R.id.drawable_center_left_view
            if (tintColor != null) {
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(tintColor))
            }
        }

        val layoutParams = ConstraintLayout.LayoutParams(
            if (width == 0) ConstraintLayout.LayoutParams.WRAP_CONTENT else width,
            if (height == 0) ConstraintLayout.LayoutParams.WRAP_CONTENT else height,
        ).apply {
            // Tying top and bottom to the parent centers the image vertically.
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            leftToLeft = LayoutParams.PARENT_ID
            rightToLeft = R.id.drawable_center_text_view
            // The margin is the gap between this image and the text; for example, a
            // dctv_leftMargin of 8px leaves 8px between icon and text.
            rightMargin = margin
            // Chain style is taken from the chain's head, which is this image whenever it exists.
            // Packing keeps icon and text together in the middle instead of spreading them across
            // the width.
            horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
        }
        addView(leftView, layoutParams)
        return true
    }

    /**
     * Mirrors addLeftView for the right side. It returns false for a null drawable; otherwise it
     * pins the image between the text's right edge and the parent's right edge, uses margin as the
     * gap to the text, and returns true. It sets no chain style because it is never the chain's
     * head.
     */
    private fun addRightView(drawable: Drawable?, width: Int, height: Int, margin: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(drawable, width, height, margin), this, quickRedirect, false, 3080)
        if (result.isSupported) {
            return result.result as Boolean
        }
        drawable ?: return false

        rightView = ImageView(context).apply {
            setImageDrawable(drawable)
            id = R.id.drawable_center_right_view
        }

        val layoutParams = ConstraintLayout.LayoutParams(
            if (width == 0) ConstraintLayout.LayoutParams.WRAP_CONTENT else width,
            if (height == 0) ConstraintLayout.LayoutParams.WRAP_CONTENT else height,
        ).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            leftToRight = R.id.drawable_center_text_view
            leftMargin = margin
        }
        addView(rightView, layoutParams)
        return true
    }

    /**
     * Adds the text view last and links each of its sides to whichever neighbour exists. hasLeft
     * and hasRight must match what addLeftView and addRightView returned; otherwise the text would
     * point at an id that is not in the layout. The booleans are handed to the proxy as bytes 1 or
     * 0.
     */
    private fun addTextView(
        context: Context, text: String, textSize: Int, textColor: Int, hasLeft: Boolean, hasRight: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    context, text, textSize, textColor,
                    (if (hasLeft) 1 else 0).toByte(), (if (hasRight) 1 else 0).toByte()
                ), this, quickRedirect, false, 3077
            ).isSupported
        ) {
            return
        }
        textView = TextView(context).apply {
            setText(text)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            setTextColor(textColor)
            id = R.id.drawable_center_text_view
        }

        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            // Each side sets one constraint and clears the other with UNSET, so only one anchor
            // applies per side. For example, with a left image only, the chain runs parent-left,
            // image, text, parent-right.
            if (hasRight) {
                rightToLeft = R.id.drawable_center_right_view
                rightToRight = LayoutParams.UNSET
            } else {
                rightToRight = LayoutParams.PARENT_ID
                rightToLeft = LayoutParams.UNSET
            }
            if (hasLeft) {
                leftToRight = R.id.drawable_center_left_view
                leftToLeft = LayoutParams.UNSET
            } else {
                leftToLeft = LayoutParams.PARENT_ID
                leftToRight = LayoutParams.UNSET
            }
            // With no left image the text is the chain's head, so it must carry the packed style
            // itself.
            horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
            verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
        }

        addView(textView, layoutParams)
    }

    /**
     * Runs the block with the text view as receiver, for changes such as text or color after
     * construction.
     */
    fun configureTextView(config: TextView.() -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any?>(config), this, quickRedirect, false, 3084).isSupported) {
            return
        }
        textView.config()
    }

    fun configureLeftView(leftConfig: ImageView.() -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any?>(leftConfig), this, quickRedirect, false, 3083).isSupported) {
            return
        }
        // Does nothing when no left drawable was set.
        leftView?.leftConfig()
    }

    companion object {
        /**
         * Starts as null, is shared by every instance, and is passed to each PatchProxy.proxy call
         * in this class.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
