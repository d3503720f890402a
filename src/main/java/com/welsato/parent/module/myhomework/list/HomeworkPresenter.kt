/*
 * Base presenter for homework list screens that takes counter and homework changes from server
 * calls and websocket streams and passes them to a HomeworkView. As soon as an instance is built,
 * it subscribes to the send-back and wrong-set streams. Wrong-set pushes either go straight to the
 * view or fall back to loadCounter, which asks the server for the user counter. Check-task pushes
 * pass a 300 ms throttle before the subclass's loadHomework runs. Every subscription goes through
 * bindObservableLifeCycle, and the callbacks share the mistakeCount, lastUpdateTime and
 * childListDisposable fields.
 */
package com.welsato.parent.module.myhomework.list

import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.myhomework.view.HomeworkView
import com.welsato.parent.module.ws.api.IHomeworkWsService
import com.welsato.parent.module.ws.api.WrongSetWsService
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

abstract class HomeworkPresenter<V: HomeworkView>: BaseParentPresenter<V>() {
    var userInfo: Model_User.UserInfo? = null
    var childId: Long = 0L
    var creatorId: Long = 0L
    /**
     * -1 means no count is known yet; clearAll resets it to -1, and subscribeMistakeCount uses the
     * stored value only when it is above 0.
     */
    var mistakeCount: Int = -1
    var checkedCount: Long = 0
    /**
     * Time in ms of the last reload triggered by a websocket push; starting at 0 lets the first
     * push through the 300 ms check.
     */
    private var lastUpdateTime: Long = 0
    /**
     * Kept so that subscribeChildList can tell whether a child list subscription is still live.
     */
    private var childListDisposable: Disposable? = null

    init {
        // Both streams are subscribed once for each presenter instance; the view is read only when
        // a value arrives.
        subscribeHomeworkSendBack()
        subscribeMistakeCount()
    }

    abstract fun loadHomework(pagination: Boolean, showLoading: Boolean)

    /** Forgets the user and the counts, as for a list of all children. */
    fun clearAll() {
        userInfo = null
        checkedCount = 0
        mistakeCount = -1
    }

    fun loadCounter() {
        bindObservableLifeCycle(Pb_Service.counterRxJava(PB_User.CounterReq())
            .ioMain())
            .subscribe(object : Observer<PB_User.CounterResp> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(resp: PB_User.CounterResp) {
                    // Both numbers come from the same userCounter in a single response.
                    val checkedItems = resp.userCounter.userItemChecked
                    val mistakeCount = resp.userCounter.userItemAddedWrongSet
                    getHomeworkView().showTaskProgress(checkedItems, mistakeCount)
                    this@HomeworkPresenter.mistakeCount = resp.userCounter.userItemChecked
                }

                override fun onError(e: Throwable) {
                    // Failures are only logged, so the view keeps the progress it last showed.
                    HLogger.tag("module-myhomework").e(e, "${this@HomeworkPresenter.javaClass.simpleName} loadCounter failed")
                }

                override fun onComplete() {
                }
            })
    }

    fun deleteAllHomework() {
        val deleteAllReq = PB_Homework.DeleteAllReq()
        // creatorIds is set only for a known user whose userId is not 0; otherwise the request
        // goes out with no creator ids.
        if (userInfo != null && userInfo?.userId != 0L) {
            deleteAllReq.creatorIds = mutableListOf(userInfo!!.userId)
        }
        bindObservableLifeCycle(Pb_Service.deleteAllHomeworkRxJava(deleteAllReq)
            .ioMain())
            .subscribe({ _ ->
               getHomeworkView().showError()
            }, { e ->
                HLogger.tag("module-myhomework").e("${javaClass.simpleName} delete all homework failed: ${e.message}")
            })
    }

    private fun getHomeworkView(): HomeworkView {
        // V is bound to HomeworkView, so the cast holds while a view is attached; with a null view
        // it throws.
        return view as HomeworkView
    }

    fun subscribeHomeworkSendBack() {
        bindObservableLifeCycle(load(IHomeworkWsService::class.java).homeworkSendBack)
            .subscribe({ homeworkValue ->
                getHomeworkView().showHabitStatus(homeworkValue.homeworkId.toLongOrNull() ?: 0L, 6)
            }, { e ->
                HLogger.tag("module-myhomework").e(e, "${javaClass.simpleName} subscribeHomeworkGetSendback failed")
            })
    }

    fun subscribeMistakeCount() {
        bindObservableLifeCycle(load(WrongSetWsService::class.java).getAddInWrongSetObservable())
            .subscribe({ userCounterValue ->
                val countNum = userCounterValue.countValue.toIntOrNull() ?: 0
                // The pushed count is shown directly only when it and the stored count are both
                // positive; countValue "3" with mistakeCount -1, or a non-numeric countValue (0),
                // falls through to a server reload.
                if (countNum > 0 && mistakeCount > 0) {
                    getHomeworkView().showTaskProgress(mistakeCount, countNum)
                } else {
                    loadCounter()
                }
            }, { e ->
                HLogger.tag("module-myhomework").e(e, "${javaClass.simpleName} subscribeMistakeCount failed")
                // A failed stream still triggers a fresh read of the counter from the server.
                loadCounter()
            })
    }

    // 标记作业为已读
    fun updateHomeworkRead(homeworkId: Long, creatorId: Long, homeworkMode: Int) {
        PB_Homework.MarkGeneralHomeworkReadReq().apply {
            this.homeworkId = homeworkId
            this.creatorId = creatorId
            this.homeworkMode = homeworkMode
        }.let { it ->
            bindObservableLifeCycle(Pb_Service.markGeneralHomeworkReadRxJava(it)
                .ioMain())
                .subscribe({ _ ->
                    getHomeworkView().showHabitDetail(homeworkId)
                    HLogger.tag("module-myhomework").i("${javaClass.simpleName} updateHomeworkRead success")
                }, { e ->
                    HLogger.tag("module-myhomework").e(e, "${javaClass.simpleName} updateHomeworkRead failed")
                })
        }
    }


    fun refreshOnCheckTask(subscribe: Boolean) {
        // Each call adds another subscription, so calling it twice gives two reload attempts per
        // push; the 300 ms throttle lets only the first through.
        bindObservableLifeCycle(load(IHomeworkWsService::class.java).homeworkCheckTask)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateHomeworkWhenReceiveWsMessage(true)
            }
    }

    fun subscribeChildList(): Boolean {
        // A new subscription is made only when there is none or the old one was disposed; true
        // reports that one was made.
        if (childListDisposable == null || childListDisposable?.isDisposed == true) {
            childListDisposable = bindObservableLifeCycle(load(IEHAccountService::class.java).getChildListObserver())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only a null or empty list reaches the view here; non-empty lists are
                    // ignored.
                    if (it.isNullOrEmpty()) {
                        getHomeworkView().showEmpty()
                    }
                }
            return true
        }
        return false
    }

    private fun updateHomeworkWhenReceiveWsMessage(subscribe: Boolean) {
        val now = System.currentTimeMillis()
        // With the last reload at 800 ms, a push at 1000 ms is dropped (200 ≤ 300) and a push at
        // 1200 ms passes (400 > 300).
        if (now - lastUpdateTime > 300) {
            // 两次ws推送触发的刷新至少间隔300ms
            lastUpdateTime = now
            HLogger.tag("module-myhomework").i("${javaClass.simpleName} updateHomeworkWhenReceiveWsMessage(generalHomework=$subscribe)")
            // Loads with pagination and without a loading indicator, since the refresh comes from
            // the background.
            loadHomework(true, false)
        }
    }
}
