/*
 * A menu entry that inflates an icon and a label from publish_image_edit_menu_item and colors both
 * with the normal and selected colors given in XML. The icon gets a tint list, so its color
 * follows the selected state that setSelected passes down to child views. The label's color is
 * switched by hand in setSelected. Both colors fall back to white when the attributes are absent.
 */
package com.welsato.parent.plugin.publish.imageedit.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.welsato.android.h.parent.R

class ImageEditMenuItem @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private var normalColor: Int = ContextCompat.getColor(context, R.color.white)
    /**
     * Copies the white fallback, so an item that sets only a normal color looks the same when
     * selected.
     */
    private var selectedColor = normalColor

    init {
        LayoutInflater.from(context).inflate(R.layout.publish_image_edit_menu_item, this, true)
        val ta = context.obtainStyledAttributes(
            attributeSet, com.welsato.parent.plugin.publish.R.styleable.ImageEditMenuItem
        )
        // Both colors must be read before setImageViewDrawable runs, because the tint list built
        // there captures their values at that moment.
        normalColor = ta.getColor(R.styleable.ImageEditMenuItem_menuItemNormalColor, normalColor)
        selectedColor = ta.getColor(R.styleable.ImageEditMenuItem_menuItemSelectedColor, selectedColor)
        ta.getDrawable(R.styleable.ImageEditMenuItem_android_src)?.let {
            setImageViewDrawable(it)
        }
        val text = ta.getText(R.styleable.ImageEditMenuItem_android_text)
        findViewById<TextView>(R.id.tv_image_edit_menu_item).apply {
            this.text = text
        }
        findViewById<TextView>(R.id.tv_image_edit_menu_item).setTextColor(normalColor)
        // Recycled only after every attribute has been read, since a TypedArray must not be used
        // after recycle.
        ta.recycle()
    }

    private fun setImageViewDrawable(drawable: Drawable) {
        // Order matters: ColorStateList returns the first entry whose state set matches, and the
        // empty set matches everything, so it has to come last; a selected view gets selectedColor
        // and any other gets normalColor.
        val colors = intArrayOf(selectedColor, normalColor)
        val states  = arrayOf(
            intArrayOf(android.R.attr.state_selected), intArrayOf()
        )
        val colorList = ColorStateList(states, colors)
        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(states[0], drawable)
        stateListDrawable.addState(states[1], drawable)
        val constantState = stateListDrawable.constantState
        // Wrapping and mutating gives this item its own drawable state, so the tint does not
        // spread to other users of the same source drawable.
        val d = DrawableCompat.wrap(constantState?.newDrawable() ?: stateListDrawable).mutate()
        DrawableCompat.setTintList(d, colorList)
        findViewById<ImageView>(R.id.iv_image_edit_menu_item).setImageDrawable(d)
    }

    override fun setSelected(selected: Boolean) {
        // super.setSelected also marks the child ImageView selected, which switches its tint; the
        // label color was set as a plain int with no state list, so it is switched explicitly
        // here.
        super.setSelected(selected)
        if (selected) {
            findViewById<TextView>(R.id.tv_image_edit_menu_item).setTextColor(selectedColor)
        } else {
            findViewById<TextView>(R.id.tv_image_edit_menu_item).setTextColor(normalColor)
        }
    }
}
