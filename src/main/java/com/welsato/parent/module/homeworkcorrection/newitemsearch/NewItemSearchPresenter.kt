package com.welsato.parent.module.homeworkcorrection.newitemsearch

import android.graphics.Bitmap
import android.graphics.PointF
import com.welsato.common.base.NCAppContext
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import java.io.File
import java.io.FileOutputStream

/**
 * The single-question search page's data: each item's cut-out of the photo (saved for its card),
 * its corners in photo pixels (for the wrong book), a re-cut box mapped back onto the photo.
 */
class NewItemSearchPresenter : BaseParentPresenter<BaseParentView>() {
    private val cutImages = HashMap<Int, String>()
    private var emptyResult = false

    /** The search found nothing. */
    fun handleEmptyResult() {
        emptyResult = true
    }

    fun getCutImages(): HashMap<Int, String> = cutImages

    /** "empty" when the search found nothing, else "result". */
    fun getCardType(page: Model_ImageSearch.ImageSearchPage): String =
        if (emptyResult || page.items.isNullOrEmpty()) "empty" else "result"

    /** The box's corners on the photo, in photo pixels, from its start and end in the view. */
    fun mapCutRegion(start: PointF?, end: PointF?, sourceWidth: Int, sourceHeight: Int, viewWidth: Int, viewHeight: Int): List<Model_Common.CoordinatePoint> {
        if (start == null || end == null || viewWidth == 0 || viewHeight == 0) return emptyList()
        val sx = sourceWidth.toDouble() / viewWidth
        val sy = sourceHeight.toDouble() / viewHeight
        val left = (start.x * sx).coerceIn(0.0, sourceWidth.toDouble())
        val top = (start.y * sy).coerceIn(0.0, sourceHeight.toDouble())
        val right = (end.x * sx).coerceIn(0.0, sourceWidth.toDouble())
        val bottom = (end.y * sy).coerceIn(0.0, sourceHeight.toDouble())
        return listOf(point(left, top), point(right, top), point(right, bottom), point(left, bottom))
    }

    private fun point(x: Double, y: Double) = Model_Common.CoordinatePoint().apply { this.x = x; this.y = y }

    fun cutImages(bitmap: Bitmap, items: List<Model_ImageSearch.ImageSearchItem>) {
        items.forEachIndexed { index, item -> cutImage(bitmap, item.cutFrame?.points.orEmpty(), index) }
    }

    /** Saves the part of the photo inside the points (fractions of the photo) as the card's picture. */
    fun cutImage(bitmap: Bitmap, points: List<Model_ImageSearch.ImageSearchPoint>, index: Int) {
        if (points.isEmpty() || bitmap.isRecycled) return
        val left = (points.minOf { it.x } * bitmap.width).toInt().coerceIn(0, bitmap.width - 1)
        val top = (points.minOf { it.y } * bitmap.height).toInt().coerceIn(0, bitmap.height - 1)
        val right = (points.maxOf { it.x } * bitmap.width).toInt().coerceIn(left + 1, bitmap.width)
        val bottom = (points.maxOf { it.y } * bitmap.height).toInt().coerceIn(top + 1, bitmap.height)
        val cut = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
        val file = File(NCAppContext.getAppContext().cacheDir, "item_search_cut_${System.identityHashCode(this)}_$index.jpg")
        FileOutputStream(file).use { cut.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        if (cut !== bitmap) cut.recycle()
        cutImages[index] = file.absolutePath
    }

    fun clearCutImage(index: Int) {
        cutImages.remove(index)?.let { File(it).delete() }
    }

    /** Nothing is kept by item id here; the cut-outs go by card index. */
    fun onItemReplaced(oldSearchItemId: Long, oldSearchCorrectId: Long) {}

    /** Each item's corners in photo pixels, under the item's key (its two ids). */
    fun fillItemPoints(
        pointsMap: HashMap<String, ArrayList<Model_Homework.Point>>, imageWidth: Int, imageHeight: Int,
        items: List<Model_ImageSearch.ImageSearchItem>
    ) {
        for (item in items) {
            pointsMap["${item.searchItemId}${item.searchCorrectId}"] = item.cutFrame?.points.orEmpty().mapTo(ArrayList()) {
                Model_Homework.Point().apply { x = it.x * imageWidth; y = it.y * imageHeight }
            }
        }
    }
}
