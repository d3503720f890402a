package com.welsato.parent.module.homeworkdetail.device.widget.popupanim

/**
 * The mesh that PopupAnimView draws its bitmap through: a grid over the bitmap whose rows run from
 * a top to a bottom offset. Progress 0 puts the edges at the start offsets, 1 at the end offsets,
 * and the rows are spread evenly between them; the columns keep the bitmap's width.
 */
class PopupAnimMesh {
    private val meshWidth = 20
    private val meshHeight = 20
    private var bitmapWidth = 0
    private var bitmapHeight = 0
    private var startTop = 0f
    private var startBottom = 0f
    private var endTop = 0f
    private var endBottom = 0f
    private val verts = FloatArray((meshWidth + 1) * (meshHeight + 1) * 2)

    fun getMeshWidth() = meshWidth

    fun getMeshHeight() = meshHeight

    /** Also resets both offsets to the bitmap's own top and bottom. */
    fun setBitmapSize(width: Int, height: Int) {
        bitmapWidth = width
        bitmapHeight = height
        startTop = 0f
        endTop = 0f
        startBottom = height.toFloat()
        endBottom = height.toFloat()
    }

    fun setStart(offsetTop: Float, offsetBottom: Float) {
        startTop = offsetTop
        startBottom = offsetBottom
    }

    fun setEnd(offsetTop: Float, offsetBottom: Float) {
        endTop = offsetTop
        endBottom = offsetBottom
    }

    /** The vertices for progress 0..1, as Canvas.drawBitmapMesh takes them (x, y pairs row by row). */
    fun computeVerts(progress: Float): FloatArray {
        val top = startTop + (endTop - startTop) * progress
        val bottom = startBottom + (endBottom - startBottom) * progress
        var index = 0
        for (row in 0..meshHeight) {
            val y = top + (bottom - top) * row / meshHeight
            for (column in 0..meshWidth) {
                verts[index++] = bitmapWidth.toFloat() * column / meshWidth
                verts[index++] = y
            }
        }
        return verts
    }
}
