/*
 * Loads a device user's daily assignment and habit info through RxJava service calls, caches each
 * result per user id, and drives a HomeworkTaskView with the outcome. refreshDailyAssignment
 * fetches the assignment first. Rendering it decides whether habit info is shown from cache or
 * fetched, and that later request reuses the day timestamp the assignment request just set. The
 * getters read the current user from deviceUserInfo at each access, so changing it changes which
 * cache entries they return, and detachView empties the cache. Opening a task result and sending a
 * parent notification are separate paths, and each logs a tracking event.
 */
package com.welsato.parent.module.myhomework.fragment

import android.app.Activity
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.net.ttnet.NoNullInterceptor
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.h.assigment.proto.PB_Assignment.LoadDailyAssignmentReq
import com.welsato.h.assigment.proto.PB_Assignment.LoadDailyAssignmentResp
import com.welsato.h.assigment.proto.PB_Assignment.LoadHabitInfoReq
import com.welsato.h.assigment.proto.PB_Assignment.LoadHabitInfoResp
import com.welsato.h.assigment.proto.PB_Assignment.SendAssignmentInformReq
import com.welsato.h.assigment.proto.PB_Assignment.SendAssignmentInformResp
import com.welsato.h.auth.proto.PB_Auth.DeviceUserInfo
import com.welsato.h.model_assignment.proto.Model_Assignment.AssignmentTaskResult
import com.welsato.h.model_assignment.proto.Model_Assignment.DailyAssignment
import com.welsato.h.model_homework.proto.Model_Homework.GeneralHomework
import com.welsato.h.service.proto.Pb_Service
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.homeworkdetail.device.api.IStudentHomeworkService
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Calendar

class HomeworkTaskPresenter : BaseParentPresenter<HomeworkTaskView>() {

    // Per-user cache of loaded data, keyed by user id
    private val userCache: MutableMap<Long, MutableMap<String, Any?>> = mutableMapOf()

    /**
     * Current user. Getters and cache writers read its user id, falling back to 0 when it or its
     * userInfo is null.
     */
    var deviceUserInfo: DeviceUserInfo? = null
        set(value) {
            field = value
        }

    /**
     * Written only by getDayStartTimeStamp; 0 means it has not been computed yet.
     */
    var dayTimeStamp: Long = 0
        private set

    val dailyAssignment: DailyAssignment?
        get() {
            return getCachedValue(
                "daily_assignment",
                null as DailyAssignment?,
                deviceUserInfo?.userInfo?.userId ?: 0
            )
        }

    private fun cacheDailyAssignment(dailyAssignment: DailyAssignment) {
        putCachedValue(
            "daily_assignment",
            dailyAssignment,
            deviceUserInfo?.userInfo?.userId ?: 0
        )
    }

    val habitInfo: LoadHabitInfoResp?
        get() = getCachedValue(
            "daily_habit",
            null as LoadHabitInfoResp?,
            deviceUserInfo?.userInfo?.userId ?: 0
        )

    private fun cacheHabitInfo(resp: LoadHabitInfoResp) {
        putCachedValue("daily_habit", resp, deviceUserInfo?.userInfo?.userId ?: 0)
    }

    fun openTaskResult(activity: Activity, result: AssignmentTaskResult) {
        // Each state number picks a toast message; 0 means no toast, which is also the result for
        // unlisted states.
        val message = when (result.state) {
            2, 3 -> R.string.myhomework_msg_homework_task_unstart
            4 -> R.string.myhomework_msg_homework_task_doing
            5 -> R.string.myhomework_msg_homework_task_pause
            // For 8 and 10, a result with at least one homework opens the first one and yields 0,
            // so no toast shows. An empty list shows the finish-without-submit toast.
            8, 10 -> {
                if (result.homework.size > 0) {
                    val homework = result.homework[0]
                    openHomework(activity, homework)
                    0
                } else {
                    R.string.myhomework_msg_homework_task_finish_without_submit
                }
            }
            else -> 0
        }
        if (message != 0) {
            view.showToast(message)
        }
    }

    private fun openHomework(activity: Activity, homework: GeneralHomework) {
        when (homework.homeworkMode) {
            // Modes 2, 3 and 5 open jumpEntrance in a web page only when it is non-null and
            // non-empty. Other modes open the student homework screen by homework id and creator
            // id.
            2, 3, 5 -> {
                val url = homework?.jumpEntrance
                if (url != null
                    && url.run { if (length > 0) this else null } != null) {
                    load(WebViewService::class.java).startWebActivity2(activity, url)
                }
            }
            else -> {
                load(IStudentHomeworkService::class.java).startFromStudent(
                    HomeworkLogData(frontPage = "4"),
                    activity,
                    homework.homeworkId,
                    homework.creatorId,
                    false,
                    1103
                )
            }
        }
        // Runs after either branch, so the click is logged even when an empty URL opened nothing.
        // The view must implement ITrackHandler or this cast throws.
        log(
            "hardware_homework_result_click",
            view as ITrackHandler,
            "homework_id" to homework.homeworkId.toString()
        )
    }

    fun refreshDailyAssignment(showContent: Boolean, loading: Boolean) {
        // Does nothing until deviceUserInfo is set.
        deviceUserInfo?.let {
            fetchDailyAssignment(it, showContent, loading)
        }
    }

    private fun fetchDailyAssignment(info: DeviceUserInfo, showContent: Boolean, loading: Boolean) {
        val request = LoadDailyAssignmentReq().apply {
            this.assignmentUserId = mutableListOf(info.userInfo.userId)
            this.needHomeworkDetail = true
            // Passing true recomputes dayTimeStamp on every assignment load, and the habit request
            // that follows reuses that stored value.
            this.day = getDayStartTimeStamp(true)
        }
        // retry is true only when both flags are false. It controls the loading state on subscribe
        // and is passed as the first flag to updateAssignmentView and showLoadError.
        val retry = !showContent && !loading
        Pb_Service.loadDailyAssignmentRxJava(request)
            .ioMain()
            .bindObservableLifeCycle<LoadDailyAssignmentResp>()
            .subscribe(object : Observer<LoadDailyAssignmentResp> {
                override fun onSubscribe(d: Disposable) {
                    if (retry) {
                        view.showRetryLoading()
                        view.showContent(false)
                    }
                }

                private fun handleResponse(resp: LoadDailyAssignmentResp) {
                    // When the response has no entry for this user, a noNull-filled empty
                    // DailyAssignment with totalTask set to -1 is cached and rendered instead.
                    val dailyAssignment = resp.dailyAssignment[info.userInfo.userId]
                        ?: (NoNullInterceptor.noNull(
                            DailyAssignment(),
                            DailyAssignment::class.java
                        ) as DailyAssignment).apply {
                            this.totalTask = -1
                        }
                    cacheDailyAssignment(dailyAssignment)
                    // 渲染数据
                    updateAssignmentView(dailyAssignment, retry, showContent, false)
                }

                override fun onNext(resp: LoadDailyAssignmentResp) {
                    handleResponse(resp)
                }

                override fun onError(e: Throwable) {
                    // Only this exact message is recovered. The empty response has no entry for
                    // the user, so handleResponse falls back to the totalTask -1 assignment.
                    if ("Map entry with null value" == e.message) {
                        // A map entry came back with a null value; use an empty response instead
                        val dummyHabitInfo =
                            NoNullInterceptor.noNull(
                                LoadDailyAssignmentResp(),
                                LoadDailyAssignmentResp::class.java
                            ) as LoadDailyAssignmentResp
                        handleResponse(dummyHabitInfo)
                    } else {
                        showLoadError(e, retry, showContent)
                    }
                }

                override fun onComplete() {}
            })
    }

    private fun updateAssignmentView(
        assignment: DailyAssignment,
        showContent: Boolean,
        loading: Boolean,
        tryLoadHabit: Boolean
    ) {
        // The first flag shows the retry content state, and the second turns the loading indicator
        // on after rendering.
        if (showContent) {
            view.showRetryContent()
        }
        val habited = view.renderAssignment(assignment, tryLoadHabit)
        if (loading) {
            view.setLoading(true)
        }
        // renderAssignment's result decides the habit step. false clears habit info. When true,
        // tryLoadHabit shows the cached habit response, or nothing if none is cached; otherwise a
        // fresh fetch is started.
        if (!habited) {
            view.showHabitInfo(null)
        } else {
            if (tryLoadHabit) {
                habitInfo?.apply {
                    view.showHabitInfo(this.habitInfo)
                    showHint("updateHomeworkHabit cache")
                }
            } else {
                deviceUserInfo?.let {
                    fetchHabitInfo(it)
                    showHint("updateHomeworkHabit ...")
                }
            }
        }
    }

    private fun showLoadError(e: Throwable, showContent: Boolean, loading: Boolean) {
        // The error text is shown only if the exception carries a message.
        if (showContent) {
            e.message?.let { view.showRetryError(it) }
        }
        if (loading) {
            view.setLoading(true)
        }
        if (showContent) {
            view.showContent(false)
        }
    }

    fun notifyHomeworkTask(user: DeviceUserInfo, noArrange: Boolean) {
        val request = SendAssignmentInformReq().apply {
            this.assignmentUserId = user.userInfo.userId
            // noArrange selects inform type 1, otherwise 2, matching the no_arrange and overtime
            // situations in trackNotifySent.
            this.informType = if (noArrange) 1 else 2
        }
        Pb_Service.sendAssignmentInformRxJava(request)
            .ioMain()
            .bindObservableLifeCycle<SendAssignmentInformResp>()
            .subscribe(Consumer<SendAssignmentInformResp> {
                // Only on success are the per-user notify time stored and the success toast shown;
                // failures are only logged.
                BabyCenterPs.setNotifyTimeByUser(
                    user.userInfo.userId,
                    System.currentTimeMillis()
                )
                view.showToast(R.string.myhomework_msg_homework_task_notify_success)
            }, Consumer<Throwable> {
                HLogger.tag("module-myhomework")
                    .e(it, "${javaClass.simpleName} notifyHomeworkTask failed")
            })
        // Runs right after subscribing, before any response, so the event records the attempt
        // whether or not sending succeeds.
        trackNotifySent(noArrange)
    }

    private fun fetchHabitInfo(info: DeviceUserInfo) {
        // Captured before the call so the response can be checked against the user who is current
        // when it arrives.
        val userId = info.userInfo.userId
        val request = LoadHabitInfoReq().apply {
            this.assignmentUserId = userId
            this.dayTimeStamp = getDayStartTimeStamp(false)
        }
        Pb_Service.loadHabitInfoRxJava(request)
            .ioMain()
            .bindObservableLifeCycle<LoadHabitInfoResp>()
            .subscribe(Consumer<LoadHabitInfoResp> {
                // If deviceUserInfo changed in the meantime, the response is cached under the
                // requesting user's id and not shown.
                if (userId == deviceUserInfo?.userInfo?.userId) {
                    cacheHabitInfo(it)
                    showHint("updateHomeworkHabit new")
                    view?.showHabitInfo(it.habitInfo)
                } else {// 用户切换了，需要缓存习惯
                    putCachedValue("daily_habit", it, userId)
                }
            }, Consumer<Throwable> {
                HLogger.tag("module-myhomework")
                    .e(it, "${javaClass.simpleName} fetchHomeworkHabit failed")
            })
    }

    private fun getDayStartTimeStamp(force: Boolean): Long {
        // Recomputes when forced or still 0; otherwise returns the stored value. The value is the
        // current instant, not midnight. For example, 03:00 on the 10th becomes 15:00 on the 9th.
        if (force || dayTimeStamp == 0L) {
            // Before 7 a.m. the time is moved back 12 hours, into the previous day
            dayTimeStamp = Calendar.getInstance().apply {
                if (get(Calendar.HOUR_OF_DAY) in 0..6) {
                    add(Calendar.HOUR_OF_DAY, -12)
                }
            }.timeInMillis
        }
        return dayTimeStamp
    }

    override fun detachView() {
        super.detachView()
        // Because the cache is emptied here, the getters return null after detach until new data
        // is fetched and cached.
        userCache.clear()
    }

    private fun <T> getCachedValue(key: String, default: T?, userId: Long): T? {
        val userCached = userCache[userId]
        // Returns default when the user has no map or the key is absent or null. T is erased, so
        // the cast does not check the stored type; a mismatch surfaces only where the caller uses
        // the value.
        @Suppress("unchecked_cast")
        return userCached?.get(key) as? T? ?: default
    }

    private fun putCachedValue(key: String, value: Any?, userId: Long) {
        // Creates the user's map on the first write. A null value removes the key instead of
        // storing null.
        var userCached = userCache[userId]
        if (userCached == null) {
            userCached = mutableMapOf()
            userCache[userId] = userCached
        }
        if (value == null) {
            userCached.remove(key)
        } else {
            userCached[key] = value
        }
    }

    private fun trackNotifySent(noArrange: Boolean) {
        val event = Event.create("hardware_homework_infor_send")
        event.addParams("situation", if (noArrange) "no_arrange" else "overtime")
        // Like openHomework, this needs the view to implement ITrackHandler, or the cast throws.
        EventLogger.log(view as ITrackHandler, event)
    }

    /**
     * Forwards debug text only when the view is a HomeworkTaskFragment; for any other view it does
     * nothing.
     */
    private fun showHint(msg: CharSequence) {
        (view as? HomeworkTaskFragment)?.logMessage(msg)
    }
}
