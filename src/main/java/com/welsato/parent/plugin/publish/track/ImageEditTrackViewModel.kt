/*
 * Records analytics events for an image-editing screen, sending each one to a track handler that
 * is held only through a weak reference. setTrackParams supplies the handler, the source and the
 * guide flag, and the other methods read them. Until setTrackParams runs, the reference yields
 * null, the source is "" and the guide flag is false. A tool click flips a one-way edited flag,
 * which the later next-click event reports.
 */
package com.welsato.parent.plugin.publish.track

import androidx.lifecycle.ViewModel
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log
import java.lang.ref.WeakReference

class ImageEditTrackViewModel : ViewModel() {
    /**
     * Set to true by logToolClick and never reset; logNextClick sends it as "1" or "0".
     */
    private var isEdit: Boolean = false
    private var hasGuide: Boolean = false
    /**
     * Held weakly, so the handler can be collected while this view model lives; get() then returns
     * null, as it does before setTrackParams.
     */
    private var trackHandlerRef = WeakReference<ITrackHandler?>(null)
    private var fromSource: String = ""

    /**
     * Each call replaces the handler, source and guide flag, but leaves isEdit as it was.
     */
    fun setTrackParams(handler: ITrackHandler, fromSource: String, hasGuide: Boolean) {
        trackHandlerRef = WeakReference(handler)
        this.fromSource = fromSource
        this.hasGuide = hasGuide
    }

    fun logPageShow() {
        val event = Event.create("parentcomm_publish_edit_page_show")
        event.addParams("from_source", fromSource)
        event.log(trackHandlerRef.get())
    }

    fun logToolClick(toolName: String) {
        // Marked before the event is built, so any later logNextClick sends is_edit "1".
        markEdited()
        val event = Event.create("parentcomm_publish_edit_page_click")
        event.addParams("tool_name", toolName)
        event.addParams("has_guide", if (hasGuide) "1" else "0")
        event.log(trackHandlerRef.get())
    }

    fun logNextClick() {
        val event = Event.create("parentcomm_publish_edit_page_next")
        event.addParams("is_edit", if (isEdit) "1" else "0")
        event.log(trackHandlerRef.get())
    }

    fun logCutPageClick(toolName: String) {
        val event = Event.create("parentcomm_publish_edit_cut_page_click")
        event.addParams("tool_name", toolName)
        event.log(trackHandlerRef.get())
    }

    fun logCutPageConfirm(finalToolName: String) {
        val event = Event.create("parentcomm_publish_edit_cut_page_confirm")
        event.addParams("final_tool_name", finalToolName)
        event.log(trackHandlerRef.get())
    }

    fun logFilterPageClick() {
        "parentcomm_publish_edit_filter_page_click".log(trackHandlerRef.get())
    }

    // 文本插入 && 文本编辑
    fun logContextPageInsert(text: String) {
        val event = Event.create("parentcomm_publish_edit_context_page_insert")
        event.addParams("text", text)
        event.log(trackHandlerRef.get())
    }

    fun logContextPageEdit(type: String) {
        val event = Event.create("parentcomm_publish_edit_context_page_edit")
        event.addParams("edit_type", type)
        event.log(trackHandlerRef.get())
    }

    fun logContextItemClick(tabName: String, itemName: String) {
        val event = Event.create("parentcomm_publish_edit_context_page_item_click")
        event.addParams("item_tab_name", tabName)
        event.addParams("item_name", itemName)
        event.log(trackHandlerRef.get())
    }

    /**
     * The counts go in as integers, the two flags become "1" or "0", and the bubble names are
     * joined with commas.
     */
    fun logContextPageLeave(contextNum: Int, bubbleNum: Int, hasColor: Boolean, hasFont: Boolean, bubbleList: List<String>, type: String) {
        val event = Event.create("parentcomm_publish_edit_context_page_leave")
        event.addParams("context_num", contextNum)
        if (hasColor) {
            event.addParams("has_color", "1")
        } else {
            event.addParams("has_color", "0")
        }

        if (hasFont) {
            event.addParams("has_font", "1")
        } else {
            event.addParams("has_font", "0")
        }
        event.addParams("bubble_num", bubbleNum)
        // For example, ["heart", "cloud"] becomes "heart,cloud", and an empty list becomes "".
        event.addParams("bubble_list", bubbleList.joinToString(","))
        event.addParams("click_type", type)

        event.log(trackHandlerRef.get())
    }

    private fun markEdited() {
        isEdit = true
    }
}
