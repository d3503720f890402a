/*
 * Base label item whose drawing and hit region both come from the child drawers a subclass returns
 * from getRenderItems. Drawing runs each child in list order, and the region is the union of the
 * children's regions. invalidate only reaches a view after attachToLabelView has been called.
 */
package com.welsato.parent.module.basebiz.widget.label.page

import android.graphics.Canvas
import android.graphics.Region
import androidx.annotation.CallSuper
import com.welsato.parent.module.homeworkcorrection.refactor.LabelView
import com.welsato.parent.module.homeworkcorrection.refactor.drawing.RegionDrawer
import com.welsato.parent.module.homeworkcorrection.refactor.label.LabelItemHolder

abstract class AbsLabelItem(val rawItem: IRawItem) : RegionDrawer {

    /**
     * Stays null until attachToLabelView runs, so invalidate does nothing before then.
     */
    var labelView: LabelView? = null

    @CallSuper
    fun attachToLabelView(labelView: LabelView) {
        this.labelView = labelView
    }

    abstract fun onClicked()

    @CallSuper
    open fun handleAction(action: LabelItemHolder) {
    }

    @CallSuper
    override fun onDraw(canvas: Canvas, bitmapWidth: Int, bitmapHeight: Int) {
        // getRenderItems is called again on every draw and region query, so both follow the
        // current list.
        getRenderItems().forEach {
            it.onDraw(canvas, bitmapWidth, bitmapHeight)
        }
    }

    @CallSuper
    override fun getRegion(bitmapWidth: Int, bitmapHeight: Int): Region {
        // Starts empty, so an item with no render items yields an empty region.
        val targetRegion = Region()
        getRenderItems().forEach {
            val regionOfIt = it.getRegion(bitmapWidth, bitmapHeight)
            targetRegion.op(regionOfIt, Region.Op.UNION)
        }
        return targetRegion
    }

    fun invalidate() {
        labelView?.invalidate()
    }

    abstract fun getRenderItems(): List<RegionDrawer>

    open fun getPopupContent(): String {
        // An empty string means the item has no popup text unless a subclass overrides this.
        return ""
    }

}
