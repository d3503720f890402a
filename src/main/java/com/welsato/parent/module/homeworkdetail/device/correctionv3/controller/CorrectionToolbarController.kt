/*
 * Drives the result page's toolbar views through the activity. It writes the page index and unsent
 * count, enables the send, share and more buttons, and builds the more popup from menu ids that
 * callers add and remove. unsentCount is cached, so refreshSendState reflects whatever
 * updateUnsentCount last stored. Methods that touch views go through the nullable activity and do
 * nothing once release() has cleared it.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3.controller

import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.homeworkdetail.device.correctionv3.CorrectionResultV3Activity
import com.welsato.parent.module.homeworkdetail.device.correctionv3.viewmodel.HomeWorkDeviceV3ViewModel

/**
 * The result page's toolbar: page index, unsent count, the send button's state and the more
 * menu with the items the page shows.
 */
class CorrectionToolbarController(
    private var activity: CorrectionResultV3Activity?,
    private val viewModel: HomeWorkDeviceV3ViewModel
) {
    /**
     * Insertion order is kept, so the popup lists items in the order they were first shown, and a
     * repeated id is stored once.
     */
    private val shownMenuItems = LinkedHashSet<Int>()
    private var unsentCount = 0

    fun initViews() {
        activity?.findViewById<TextView>(R.id.tv_toolbar_main_title)?.setText(R.string.homeworkdetail_device_v3_title)
    }

    fun initListeners() {}

    fun showMenuItem(id: Int) {
        shownMenuItems.add(id)
    }

    fun hideMenuItem(id: Int) {
        shownMenuItems.remove(id)
    }

    fun updatePageIndex(index: Int) {
        val page = activity ?: return
        // The total is the loaded page count. For example, index 2 of 5 pages shows 2/5, and with
        // no result loaded it shows 2/0.
        val count = page.getLampResult()?.searchResult?.pages?.size ?: 0
        page.findViewById<TextView>(R.id.tv_toolbar_page_index)?.text = "$index/$count"
    }

    fun onResultLoaded() {
        // The activity's refresh runs before refreshSendState, so the send button reads the count
        // after that refresh.
        activity?.refreshUnsentCount()
        refreshSendState()
    }

    fun updateShareMenu() {
        // Sharing is enabled only when getHomeworkSample() is exactly false, so a null value
        // disables it as well.
        activity?.findViewById<View>(R.id.iv_toolbar_share)?.isEnabled = activity?.getHomeworkSample() == false
    }

    fun updateMoreMenu() {
        activity?.findViewById<View>(R.id.iv_toolbar_more)?.isEnabled = shownMenuItems.isNotEmpty()
    }

    fun updateUnsentCount(count: Int) {
        unsentCount = count
        activity?.findViewById<TextView>(R.id.tv_unsent_count)?.text = count.toString()
    }

    /** The send button is active while marks are not sent yet. */
    fun refreshSendState() {
        activity?.findViewById<View>(R.id.ll_send_result_container)?.isEnabled = unsentCount > 0
    }

    fun showMoreMenu() {
        val page = activity ?: return
        val anchor = page.findViewById<View>(R.id.iv_toolbar_more) ?: return
        val menu = PopupMenu(page, anchor)
        // Every item gets the same invite title; only the id differs between items.
        shownMenuItems.forEach { id -> menu.menu.add(Menu.NONE, id, Menu.NONE, R.string.homeworkdetail_device_v3_invite) }
        menu.show()
    }

    fun release() {
        shownMenuItems.clear()
        activity = null
    }
}
