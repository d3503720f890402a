/*
 * Loads the parent's homework twelve per page. Each page is grouped into days, and the view is
 * told whether the page's first day continues the last day already shown. cursor and lastDay carry
 * state from one page to the next. Delete, clear and counter requests report to the view in the
 * same way.
 */
package com.welsato.parent.module.myhomework.presenter

import com.welsato.common.rx.ioMain
import com.welsato.common.utils.DateUtil
import com.welsato.h.comm_req.proto.PB_CommReq
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.myhomework.HomeworkExtra
import com.welsato.parent.module.myhomework.view.MyHomeworkView

/**
 * Pages through the parent's photographed homework, newest first, 12 at a time, grouped by day;
 * deletes picked or all homework; counts what has been checked.
 */
class MyHomeworkPresenter : BaseParentPresenter<MyHomeworkView>() {
    /**
     * Holds the back end's newCursor from the last page; loadHomework uses it when no cursor is
     * passed.
     */
    private var cursor = 0L

    /** The day of the last homework shown, to tell whether a new page continues it. */
    private var lastDay = 0L

    /**
     * Set only on a refresh, from the newest homework on that page; 0 when the refresh page is
     * empty.
     */
    private var lastSubmittedHomeworkId = 0L

    fun getLastSubmittedHomeworkId(): Long = lastSubmittedHomeworkId

    fun loadHomework(isRefresh: Boolean, cursor: Long = this.cursor) {
        val req = PB_Homework.ScanHomeworkReq()
        req.scanReq = PB_CommReq.ScanReq().apply {
            scanType = 1
            this.cursor = cursor
            limit = 12
        }
        Pb_Service.scanHomeworkRxJava(req)
            .ioMain()
            .bindObservableLifeCycle()
            .subscribe({ resp ->
                val homeworks = resp.homeworks.orEmpty()
                if (isRefresh) {
                    // A refresh clears the remembered day, so its first page is not compared with
                    // a day from the old list.
                    lastDay = 0L
                    lastSubmittedHomeworkId = homeworks.firstOrNull()?.homeworkId ?: 0L
                }
                this.cursor = resp.newCursor
                // groupBy keeps first-seen order, so days stay newest first. Example: the last
                // page ended on Monday and this page holds Monday, Monday, Sunday. Then keys are
                // Monday and Sunday, merge is true, and lastDay becomes Sunday.
                val days = homeworks.groupBy { DateUtil.getZeroMillisecondOfADay(it.insertTime) }
                val merge = days.keys.firstOrNull() == lastDay
                // An empty page has no keys: merge is false and lastDay keeps its value.
                lastDay = days.keys.lastOrNull() ?: lastDay
                // Only an empty first page shows the empty state; an empty later page still shows
                // content.
                if (isRefresh && homeworks.isEmpty()) {
                    view.showRetryEmpty()
                } else {
                    view.showRetryContent()
                }
                view.onHomeworkLoaded(isRefresh, days.values.map { day -> day.map { HomeworkExtra(it) } }, merge, resp.hasMore)
            }, {
                view.onLoadError(isRefresh)
            })
    }

    /** The checked homework and questions shown above the list. */
    fun reload() {
        Pb_Service.counterRxJava(PB_User.CounterReq())
            .ioMain()
            .bindObservableLifeCycle()
            .subscribe({
                // Checked homework count first, then checked item count.
                view.setHeadTipText(it.userCounter.userHomeworkChecked, it.userCounter.userItemChecked)
            }, { (it as java.lang.Throwable).printStackTrace() })
    }

    fun deleteHomework(ids: Set<Long>) {
        val req = PB_Homework.RemoveHomeworkReq()
        // A set cannot hold an id twice, so each id is sent once.
        req.homeworkIds = ids.toList()
        Pb_Service.removeHomeworkRxJava(req)
            .ioMain()
            .bindObservableLifeCycle()
            .subscribe({ view.onDeleteSuccess() }, { view.showToast(it.message) })
    }

    fun clearAll() {
        // An empty request asks the back end to clear everything. Success reuses onDeleteSuccess,
        // the same callback as deleting picked homework.
        Pb_Service.deleteAllHomeworkRxJava(PB_Homework.DeleteAllReq())
            .ioMain()
            .bindObservableLifeCycle()
            .subscribe({ view.onDeleteSuccess() }, { view.showToast(it.message) })
    }
}
