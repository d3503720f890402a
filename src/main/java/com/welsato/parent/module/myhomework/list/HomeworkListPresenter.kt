/*
 * Loads a user's general homework from the service one page at a time, groups each page by
 * calendar day with the newest day first, and passes the groups to a HomeworkTaskView; it also
 * sends bulk deletions. loadHomework sends the stored cursor only when loading more, and runs the
 * call on io/main threads bound to the presenter lifecycle. The response handler then updates
 * cursor, checkedCount and current. current is written by the grouping extension and read by
 * onSubscribe, isOnCursorDay and the empty check, so the order of steps in handleResponse matters.
 * A refresh clears current and checkedCount before the request is sent.
 */
package com.welsato.parent.module.myhomework.list

import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.utils.DateUtil
import com.welsato.common.utils.ResUtils
import com.welsato.h.comm_req.proto.PB_CommReq.ScanReq
import com.welsato.h.homework.proto.PB_Homework.RemoveGeneralHomeworkReq
import com.welsato.h.homework.proto.PB_Homework.ScanGeneralHomeworkReq
import com.welsato.h.homework.proto.PB_Homework.ScanGeneralHomeworkResp
import com.welsato.h.model_homework.proto.Model_Homework.GeneralHomework
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.myhomework.SelectableHomework
import com.welsato.parent.module.myhomework.view.HomeworkTaskView

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class HomeworkListPresenter : HomeworkPresenter<HomeworkTaskView>() {

    /** insertTime of the first homework of the oldest day loaded so far; 0 before any. */
    private var current = 0L

    /** The server's cursor for the next page. */
    private var cursor = 0L

    override fun loadHomework(refresh: Boolean, loadMore: Boolean) {
        if (refresh) {
            current = 0L
            checkedCount = 0L
        }
        HLogger.tag("module-myhomework")
                .i("${this::class.java.simpleName} getHomeworkList start %d, refresh: %s", cursor, refresh.toString())
        val req = ScanGeneralHomeworkReq().apply {
            creatorId = userInfo?.userId ?: 0L
            scanReq = ScanReq().apply {
                scanType = 1
                // A refresh or first load starts at cursor 0, so paging starts over even if an
                // older cursor is stored.
                cursor = if (loadMore) this@HomeworkListPresenter.cursor else 0L
                limit = 12
            }
        }
        bindObservableLifeCycle(Pb_Service.scanGeneralHomeworkRxJava(req)
                .ioMain())
                .subscribe(object : Observer<ScanGeneralHomeworkResp> {
                    override fun onSubscribe(d: Disposable) {
                        // The full-screen loading state appears only while no day has been loaded,
                        // so loading more keeps the list on screen.
                        if (current == 0L) {
                            view.showRetryLoading()
                        }
                    }

                    override fun onNext(resp: ScanGeneralHomeworkResp) {
                        handleResponse(resp)
                    }

                    override fun onError(e: Throwable) {
                        HLogger.tag("module-myhomework").e(e,
                            "${this@HomeworkListPresenter::class.java.simpleName} getHomeworkList failed")
                        // A refresh failure shows the retry screen only when the error has a
                        // message. Otherwise the view is told to stop loading, with false.
                        if (refresh) {
                            e.message?.apply {
                                view.showRetryError(this)
                            }
                        } else {
                            view.setLoading(refresh)
                        }
                    }

                    override fun onComplete() {
                    }

                    private fun handleResponse(resp: ScanGeneralHomeworkResp) {
                        HLogger.tag("module-myhomework")
                                .i("${this@HomeworkListPresenter::class.java.simpleName} getHomeworkList success")
                        val homeworkList = resp.homeworks
                        if (refresh) {
                            // On refresh, checkedCount records the id of the newest homework
                            // returned, or 0 for an empty page.
                            checkedCount = homeworkList.firstOrNull()?.homeworkId
                                    ?: 0L
                        }
                        // This must run before grouping, because grouping overwrites current. It
                        // compares the new page's first item with the oldest day already shown, so
                        // the view knows whether the page continues that day.
                        val firstInCurrentDay = homeworkList.firstOrNull().isOnCursorDay()
                        val grouped = homeworkList.groupHomeworksByDay()
                        cursor = resp.newCursor

                        // current stays 0 only when no page has held any homework since the last
                        // refresh. An empty load-more page keeps the earlier value and still
                        // reaches the content branch.
                        if (current == 0L) {
                            view.showRetryEmpty(ResUtils.string(R.string.myhomework_error_msg1))
                        } else {
                            view.showRetryContent()
                            view.showHabitList(refresh, grouped, firstInCurrentDay, resp.hasMore)
                        }
                    }
                })
    }

    /**
     * Example: a page with items A1 and A2 from Monday and B1 from Sunday gives [[A1, A2], [B1]].
     * Items stay in page order within a day, and current becomes B1's insertTime. An empty page
     * leaves current unchanged.
     */
    private fun List<GeneralHomework>.groupHomeworksByDay(): List<List<SelectableHomework>> {
        return this.asSequence()
            .groupBy { homework ->
                DateUtil.getZeroMillisecondOfADay(homework.insertTime)
            }// 每天的作业集合
            .toList()
            .sortedWith { o1, o2 ->
                // 按时间降序排列
                compareValues(o2.first, o1.first)
            }.map { (_, homeworks) ->
                // 每天的作业包装为可选中项
                homeworks.map { homework ->
                    SelectableHomework(homework, false)
                }.toMutableList()
            }.toMutableList().also {
                // 记录最后一天首条作业的创建时间
                this@HomeworkListPresenter.current = it.lastOrNull()?.firstOrNull()?.homework?.insertTime
                        ?: this@HomeworkListPresenter.current
            }
    }

    /**
     * A null homework, such as the first item of an empty page, never counts as being on the
     * cursor day.
     */
    private fun GeneralHomework?.isOnCursorDay(): Boolean {
        return if (this == null) false
        else DateUtil.getZeroMillisecondOfADay(this.insertTime) == DateUtil.getZeroMillisecondOfADay(this@HomeworkListPresenter.current)
    }

    /**
     * All selected homework goes in one request. A failure is only logged and the view is not
     * updated.
     */
    fun deleteHomeworks(homeworks: Set<GeneralHomework>) {
        HLogger.tag("module-myhomework").d("deleteHomeworks: ${homeworks.joinToString()}")

        val req = RemoveGeneralHomeworkReq().apply {
            this.homeworks = homeworks.toMutableList()
        }
        bindObservableLifeCycle(Pb_Service.removeGeneralHomeworkRxJava(req)
                .ioMain())
                .subscribe(
                        {
                            view.showError()
                        },
                        { e ->
                            HLogger.tag("module-myhomework").e(
                                    "${this@HomeworkListPresenter::class.java.simpleName} delete selected homework failed: ${e.message}")
                        }
                )
    }
}
