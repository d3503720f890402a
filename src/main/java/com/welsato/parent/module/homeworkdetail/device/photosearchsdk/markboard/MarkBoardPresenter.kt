/*
 * Turns an image search result and homework data into mark board widgets, and records which box id
 * belongs to which search item and correct id pair. setPageData stores both payloads, rebuilds the
 * annotation flags and numbers every box from 1, then refreshes the board. loadBoxes walks the
 * same data through two iterators, adding status marks first and correct-box marks after them. The
 * update methods change the flags or the search records in place and then refresh the board.
 */
package com.welsato.parent.module.homeworkdetail.device.photosearchsdk.markboard

import com.bytedance.photosearch.markboard.markboard.BoardSource
import com.bytedance.photosearch.markboard.markboard.MarkBoard
import com.bytedance.photosearch.markboard.widget.WidgetWrapper
import com.bytedance.photosearch.markboard.widget.attach
import com.bytedance.photosearch.markboard.widget.bindId
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK.CorrectBox
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK.ImageSearchItemV2
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK.ImageSearchPage
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK.RenderBoxInfo
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework.LampHomeworkPage
import com.welsato.parent.module.homeworkdetail.device.correction.getDisplayEnableItems
import com.welsato.parent.module.homeworkdetail.device.correction.searchCorrectId

/**
 * Supplies the mark board with widgets built from the search result and the homework data.
 */
class MarkBoardPresenter(private val markBoard: MarkBoard) : BoardSource {

    /**
     * Identifies a box by its search item id and correct id. Equality compares both fields, so two
     * instances built separately with the same ids are equal.
     */
    class BoxInfo(val searchItemId: Long, val searchCorrectId: Long) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BoxInfo) return false
            if (searchItemId != other.searchItemId) return false
            if (searchCorrectId != other.searchCorrectId) return false
            return true
        }

        /**
         * Uses the usual multiply-by-31 combination. For example, ids 1 and 2 give 31 * 1 + 2 =
         * 33, because Long.hashCode of a small non-negative value is the value itself.
         */
        override fun hashCode(): Int {
            var result = searchItemId.hashCode()
            result = 31 * result + searchCorrectId.hashCode()
            return result
        }

        override fun toString(): String {
            return "BoxInfo(searchItemId=$searchItemId, searchCorrectId=$searchCorrectId)"
        }

    }

    /**
     * Set through setPhotoUri. When present, it takes priority over the image in the search data.
     */
    private var photoUri: String? = null
    private var searchData: ImageSearchPage? = null
    private var homeworkData: LampHomeworkPage? = null
    /**
     * Holds the last id given out. registerBox increments before storing, so ids start at 1 and 0
     * can mean "no box".
     */
    private var nextBoxId = 0
    /**
     * Maps each box id to its pair. mutableMapOf keeps insertion order, and the same pair may be
     * stored under several ids.
     */
    private val boxInfos = mutableMapOf<Int, BoxInfo>()
    /**
     * Maps a BoxKeys key to whether that question has annotations. A missing key reads as not
     * annotated.
     */
    private val annotationFlags = mutableMapOf<String, Boolean>()
    /**
     * When false, loadBoxes adds no widgets but still runs the draw callback.
     */
    private var enabled = true

    private var drawCallback: () -> Unit = {}

    /**
     * The flags and box ids must be rebuilt from the new data before the refresh, because building
     * the widgets reads both.
     */
    fun setPageData(searchData: ImageSearchPage, homeworkData: LampHomeworkPage) {
        this.searchData = searchData
        this.homeworkData = homeworkData
        rebuildAnnotationFlags()
        registerRenderCallbacks()
        markBoard.refresh()
    }

    /**
     * Clearing first stops flags from a previous page from carrying over. If two items produce the
     * same key, the last one wins.
     */
    private fun rebuildAnnotationFlags() {
        annotationFlags.clear()
        homeworkData?.items?.forEach {
            val key = BoxKeys.key(it.searchItemId, it.searchCorrectId)
            annotationFlags[key] = it.itemAnnotation.annotations.isNotEmpty()
        }
    }

    /**
     * Correct boxes are numbered before render boxes. For a pair registered in both passes, the
     * lower id, which findBoxId returns, comes from the first pass.
     */
    private fun registerRenderCallbacks() {
        reset()
        // The id passed to this callback is looked up while the map is still filling, and it is
        // ignored here. The pair registered uses the correct box's own correct id, and null boxes
        // get no id.
        forEachCorrectBox { _, item, _, box ->
            if (box == null) {
                return@forEachCorrectBox
            }
            registerBox(item.searchItemId, box.searchCorrectId)
        }
        // Each render box registers its item's pair again. For example, an item with two render
        // boxes gets two ids, and lookups resolve to the lower one.
        forEachRenderBox { _, item, _, _ ->
            registerBox(item.searchItemId, item.searchCorrectId)
        }
    }

    /**
     * The scale factors are not used. With no search data or an empty item list, nothing is added
     * and the draw callback is skipped.
     */
    override fun loadBoxes(widthScale: Float, heightScale: Float) {
        val data = searchData
        if (data == null || data.itemV2S.isEmpty()) {
            return
        }
        if (enabled) {
            addStatusBoxes()
            addCorrectedBoxes()
        }
        drawCallback()
    }

    /**
     * A correct result of 1 attaches an arrow to the correct box. A result of 2 adds an outline
     * only when the render box holds more than one correct box.
     */
    private fun addCorrectedBoxes() {
        forEachCorrectBox { id, _, info, box ->
            if (box == null) {
                return@forEachCorrectBox
            }
            when (box.correctResult) {
                1 -> {
                    val corrrectBox = box.box.attach(
                        arrow()
                    ).bindId(id)
                    markBoard.addWidget(corrrectBox)
                }
                2 -> {
                    if (info.correctBox.size > 1) {
                        markBoard.addWidget(box.box.attach(highlightOutline()).bindId(id))
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Chooses a widget from each render box's correctStatus. Status 0 uses the status box. Status
     * 1 uses the status box for auto-corrected boxes and the alternate box otherwise. Any other
     * status adds nothing, and null widgets are dropped.
     */
    private fun addStatusBoxes() {
        forEachRenderBox { id, item, info, box ->
            val widget = when (info.correctStatus) {
                0 -> {
                    createCorrectStatusBox(item, info)?.bindId(id)
                }
                1 -> {
                    if (info.autoCorrected) {
                        createCorrectStatusBox(item, info)?.bindId(id)
                    } else {
                        createAlternateBox(item, info)?.bindId(id)
                    }
                }
                else -> null
            }
            if (widget != null) {
                markBoard.addWidget(widget)
            }
        }
    }

    /**
     * Picks the widget from the item's correctResult and its annotation flag. Unknown results
     * return null.
     */
    private fun createCorrectStatusBox(item: ImageSearchItemV2, info: RenderBoxInfo): WidgetWrapper? {
        val annotated = isAnnotated(item.searchItemId, item.searchCorrectId)
        return when (item.correctResult) {
            0 -> {
                info.box.attach(defaultMark(annotated))
            }
            1 -> {
                info.box.attach(correctFrame(annotated))
            }
            2 -> {
                // With several correct boxes, the mark sits on the render box. With exactly one,
                // it moves onto that box with the extra flag. A null or empty list counts as size
                // 0 and yields null.
                if ((info.correctBox?.size ?: 0) > 1) {
                    info.box.attach(correctMark(annotated))
                } else {
                    // With a single correct box, the widget goes on that box
                    info.correctBox?.getOrNull(0)?.box?.let { it.attach(correctMark(annotated, true)) }
                }
            }
            else -> return null
        }
    }

    /**
     * Used for status-1 render boxes that are not auto-corrected. A result of 1 gives a right
     * mark, 2 gives a wrong mark, and anything else gives null.
     */
    private fun createAlternateBox(item: ImageSearchItemV2, info: RenderBoxInfo): WidgetWrapper? {
        val annotated = isAnnotated(item.searchItemId, item.searchCorrectId)
        return when (item.correctResult) {
            1 -> {
                info.box.attach(rightMark(annotated))
            }
            2 -> {
                info.box.attach(wrongMark(annotated))
            }
            else -> return null
        }
    }

    fun setPhotoUri(photoUri: String) {
        this.photoUri = photoUri
    }

    /**
     * Returns an empty string when neither a photo uri nor search data is set.
     */
    override fun getImagePath(): String = photoUri ?: searchData?.image.orEmpty()

    fun setEnabled(enabled: Boolean) {
        if (enabled == this.enabled) {
            return
        }
        this.enabled = enabled
        markBoard.refresh()
    }

    private fun reset() {
        nextBoxId = 0
        boxInfos.clear()
    }

    /**
     * Does not check for an existing entry, so the same pair can be stored more than once. Returns
     * the new id.
     */
    private fun registerBox(searchItemId: Long, searchCorrectId: Long): Int {
        ++nextBoxId
        boxInfos[nextBoxId] = BoxInfo(searchItemId, searchCorrectId)
        return nextBoxId
    }

    /**
     * Scans the map in id order and returns the first match. Returns 0 when the pair was never
     * registered.
     */
    fun findBoxId(searchItemId: Long, searchCorrectId: Long): Int {
        return boxInfos
            .filterValues { it.searchItemId == searchItemId && it.searchCorrectId == searchCorrectId }
            .keys
            .firstOrNull()
            ?: 0
    }

    private fun isAnnotated(searchItemId: Long, searchCorrectId: Long): Boolean {
        return annotationFlags[BoxKeys.key(searchItemId, searchCorrectId)] ?: false
    }

    fun getBoxInfo(boxId: Int): BoxInfo? {
        return boxInfos[boxId]
    }

    /**
     * The next setPageData overwrites this flag, because it rebuilds all flags from the homework
     * data.
     */
    fun updateAnnotation(searchItemId: Long, searchCorrectId: Long, annotated: Boolean) {
        annotationFlags[BoxKeys.key(searchItemId, searchCorrectId)] = annotated
        markBoard.refresh()
        markBoard.selectWidget()
    }

    /**
     * Correct maps to result 1 and wrong maps to 2. The item and its render boxes get status 1,
     * which sends them down the status-1 branch of addStatusBoxes. Matching correct boxes take the
     * same result, which decides between arrow and outline.
     */
    fun updateCorrectResult(searchItemId: Long, searchCorrectId: Long, correct: Boolean) {
        val result = if (correct) {
            1
        } else {
            2
        }
        val item = findItem(searchItemId, searchCorrectId)
        if (item != null) {
            item.correctStatus = 1
            item.correctResult = result
        }

        // Correct boxes are matched by the id of their item's pair, not by each correct box's own
        // correct id.
        val boxes = findCorrectBoxes(searchItemId, searchCorrectId)
        for (it in boxes) {
            it.correctResult = result
        }

        val labels = findRenderBoxes(searchItemId, searchCorrectId)
        for (it in labels) {
            it.correctStatus = 1
        }
        markBoard.refresh()
        markBoard.selectWidget()
    }

    /**
     * Collects every match rather than the first, because one item can carry several correct boxes
     * that share an id.
     */
    private fun findCorrectBoxes(
        searchItemId: Long,
        searchCorrectId: Long
    ): List<CorrectBox> {
        val result = mutableListOf<CorrectBox>()
        val boxId = findBoxId(searchItemId, searchCorrectId)
        forEachCorrectBox { id, _, _, box ->
            if (id == boxId && box != null) {
                result.add(box)
            }
        }
        return result
    }

    private fun findRenderBoxes(
        searchItemId: Long,
        searchCorrectId: Long
    ): List<RenderBoxInfo> {
        val result = mutableListOf<RenderBoxInfo>()
        val boxId = findBoxId(searchItemId, searchCorrectId)
        forEachRenderBox { id, _, info, _ ->
            if (id == boxId) {
                result.add(info)
            }
        }
        return result
    }

    /**
     * If several render boxes match the id, the last one visited wins.
     */
    private fun findItem(
        searchItemId: Long,
        searchCorrectId: Long
    ): ImageSearchItemV2? {
        var result: ImageSearchItemV2? = null
        val boxId = findBoxId(searchItemId, searchCorrectId)
        forEachRenderBox { id, item, _, _ ->
            if (id == boxId) {
                result = item
            }
        }
        return result
    }

    /**
     * Walks every item in the search data, not only the display-enabled ones. Only auto-corrected
     * render boxes with a correct-box list are visited.
     */
    private fun forEachCorrectBox(
        function: (
            id: Int,
            item: ImageSearchItemV2,
            renderBoxInfo: RenderBoxInfo,
            correctBox: CorrectBox?
        ) -> Unit
    ) {
        searchData?.itemV2S?.forEach { item ->
            item.renderBoxList.forEach{ info ->
                // Only auto-corrected render boxes are walked for their correct boxes
                if (info.autoCorrected && info.correctBox != null) {
                    for (it in info.correctBox) {
                        // The id comes from the item's own pair, so all correct boxes of an item
                        // share it. Each call scans the whole id map.
                        val id = findBoxId(
                            item.searchItemId,
                            item.searchCorrectId
                        )
                        function(id, item, info, it)
                    }
                }
            }
        }
    }

    /**
     * Walks the items from getDisplayEnableItems once per render box, always passing null as the
     * correct box.
     */
    private fun forEachRenderBox(
        function: (
            id: Int,
            item: ImageSearchItemV2,
            renderBoxInfo: RenderBoxInfo,
            correctBOx: CorrectBox?
        ) -> Unit
    ) {
        searchData?.getDisplayEnableItems()?.forEach { item ->
            item.renderBoxList.forEach{ info ->
                val id = findBoxId(
                    item.searchItemId,
                    item.searchCorrectId
                )
                function(id, item, info, null)
            }
        }
    }

    /**
     * Invalidate goes through invalidateMarkBoard. The default takes the plain refresh path used
     * elsewhere in this class.
     */
    fun refreshBoard(invalidate: Boolean = false) {
        if (invalidate) {
            markBoard.invalidateMarkBoard()
        } else {
            markBoard.refresh()
        }
    }


}
