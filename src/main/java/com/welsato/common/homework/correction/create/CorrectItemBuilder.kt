package com.welsato.common.homework.correction.create

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import com.welsato.common.homework.correction.correctitem.CorrectItem
import com.welsato.common.homework.correction.correctitem.TargetScaleInfo
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchItem

/**
 * Builds the re-cut boxes of a search page's displayed items, keyed as the container keys its
 * items ("" + searchItemId + searchCorrectId). An item's index is its place in the page's list.
 */
class CorrectItemBuilder private constructor() {
    private var context: Context? = null
    private var bitmap: Bitmap? = null
    private var width = 0
    private var height = 0
    private var scaleInfo = TargetScaleInfo()
    private var items: List<ImageSearchItem> = emptyList()
    private var onItemCreated: ((NewModeCorrectItem) -> Unit)? = null

    companion object {
        fun newBuilder(): CorrectItemBuilder = CorrectItemBuilder()
    }

    fun context(context: Context) = apply { this.context = context }

    fun bitmap(bitmap: Bitmap) = apply { this.bitmap = bitmap }

    fun width(width: Int) = apply { this.width = width }

    fun height(height: Int) = apply { this.height = height }

    fun scaleInfo(scaleInfo: TargetScaleInfo) = apply { this.scaleInfo = scaleInfo }

    fun items(items: List<ImageSearchItem>) = apply { this.items = items }

    fun onItemCreated(block: (NewModeCorrectItem) -> Unit) = apply { onItemCreated = block }

    /** Empty unless there is a context, a bitmap and a size. */
    fun build(): Map<String, CorrectItem> {
        val context = context ?: return emptyMap()
        if (bitmap == null || width == 0 || height == 0) return emptyMap()
        val built = LinkedHashMap<String, CorrectItem>()
        items.forEachIndexed { index, item ->
            val points = item.cutFrame?.points.orEmpty()
            if (!item.display || points.isEmpty()) return@forEachIndexed
            // Points are fractions of the photo; the view shows it scaled and offset.
            val xs = points.map { (it.x * width * scaleInfo.scale + scaleInfo.offsetX).toFloat() }
            val ys = points.map { (it.y * height * scaleInfo.scale + scaleInfo.offsetY).toFloat() }
            val box = NewModeCorrectItem(context, NewModeCorrectItem.SearchInfo(index, item.searchItemId, item.searchCorrectId),
                RectF(xs.minOrNull()!!, ys.minOrNull()!!, xs.maxOrNull()!!, ys.maxOrNull()!!))
            onItemCreated?.invoke(box)
            built["" + item.searchItemId + item.searchCorrectId] = box
        }
        return built
    }
}
