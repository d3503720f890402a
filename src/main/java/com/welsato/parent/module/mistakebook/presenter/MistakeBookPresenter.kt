/*
 * Feeds the mistake book page. Wrong items are read page by page from a scanner and wrapped as
 * rows, and remove or clear requests go to the back end. Each request is bound to the page
 * lifecycle, and the view hears of its success or failure.
 */
package com.welsato.parent.module.mistakebook.presenter

import com.welsato.common.base.NCAppContext
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.mistakebook.MistakeItem
import com.welsato.parent.module.mistakebook.generator.MistakeBookScanner
import com.welsato.parent.module.mistakebook.view.MistakeBookView

/**
 * Pages through the wrong items of the scanner that the page was opened with, and removes the
 * picked ones or all of a subject's.
 */
class MistakeBookPresenter : BaseParentPresenter<MistakeBookView>() {
    /**
     * setScanner must run before loadData; reading the scanner earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scanner: MistakeBookScanner

    fun setScanner(scanner: MistakeBookScanner) {
        this.scanner = scanner
    }

    fun isLoggedIn(): Boolean = load(ILoginService::class.java).isLogin(NCAppContext.getAppContext())

    fun loadData(refresh: Boolean) {
        // Each result is split into hasMore, then items. If the view is already in select mode,
        // rows are created selectable, so a page loaded while picking can be picked at once.
        scanner.scanWrongItem(refresh)
            .ioMain()
            .bindObservableLifeCycle()
            .subscribe({ (hasMore, items) ->
                val rows = items.mapTo(ArrayList()) { MistakeItem(it).apply { setEditable(view.isSelectMode()) } }
                view.onWrongItemsLoaded(refresh, rows, hasMore)
            }, {
                // Only the refresh flag reaches the view; the error itself is not passed on.
                view.onLoadError(refresh)
            })
    }

    fun selectedIds(items: List<MistakeItem>): List<Long> =
        items.filter { it.isSelected }.map { it.wrongItem().wrongItemId }

    fun deleteSelected(items: List<MistakeItem>) {
        val req = PB_Homework.RemoveWrongItemReq()
        // Only rows marked selected are sent; if none are marked, the list is empty.
        req.wrongItemIds = selectedIds(items)
        Pb_Service.removeWrongItemRxJava(req)
            .ioMain()
            .bindObservableLifeCycle()
            .subscribe({ view.onDeleteSuccess() }, { view.showToast(it.message) })
    }

    fun clearAll(subject: Int) {
        val req = PB_Homework.DeleteAllReq()
        // Success calls onDataCleared, not onDeleteSuccess, so the page can tell a full clear from
        // a partial delete.
        req.subject = subject
        Pb_Service.deleteAllWrongItemRxJava(req)
            .ioMain()
            .bindObservableLifeCycle()
            .subscribe({ view.onDataCleared() }, { view.showToast(it.message) })
    }

    /** position counts from 1. */
    fun reportItemClick(position: String) {
        // A view that is not an ITrackHandler passes null as the handler.
        EventLogger.log(view as? ITrackHandler, Event.create("wrongbook_question_click").addParams("position", position))
    }
}
