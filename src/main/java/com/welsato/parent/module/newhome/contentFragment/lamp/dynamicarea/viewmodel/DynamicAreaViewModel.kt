/*
 * Holds the dynamic area's dashboard status, highlight list and fast-entrance list, seeded from
 * constructor values and later replaced by repository fetches. UI events arrive as Effect values
 * through handleEvent or dispatchEvent. Refresh and Reload fetch on the main dispatcher, publish a
 * new DynamicAreaUiState via setState, then overwrite the baseline fields that click handling and
 * tracking read. Clicks resolve an index against those baseline fields, open a deep link in the
 * current activity and report to the tracker. Websocket learning events with code 86 trigger a
 * Reload, and a granted contacts permission starts the urgent-phone query.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.viewmodel

import android.Manifest
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.ui.lifecycle.bindObservableLifeCycle
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.components.mvi.BaseViewModel
import com.welsato.parent.module.basebiz.components.mvi.UiEffect
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.DashBoardStatus
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.FastEntranceItem
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.HighLightItem
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.DynamicAreaRepository
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.track.DynamicAreaTracker
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.viewmodel.DynamicAreaContract.DynamicAreaUiState
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.viewmodel.DynamicAreaContract.Effect
import com.welsato.parent.module.permission.PermissionUtils
import com.welsato.parent.module.devicesetting.api.UrgentService
import com.welsato.parent.module.ws.api.WsEventService
import com.welsato.parent.module.ws.api.model.WsMessage
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 动态区域ViewModel.
 */
class DynamicAreaViewModel(private val initDashBoardStatus: DashBoardStatus = DashBoardStatus.empty(),
                           private val initHighLightStatus: List<HighLightItem> = emptyList(),
                           private val initFastEntrance: List<FastEntranceItem> = emptyList()) : BaseViewModel<DynamicAreaUiState, Effect, UiEffect>() {

    /**
     * Passed the CoroutineExceptionHandler key in the launches below, so launch uses it as the
     * handler and a failing fetch is logged. The coroutine still stops, so the setState and
     * baseline updates after the failing call never run.
     */
    class ErrorLogHandler(key:CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            HLogger.tag("DynamicAreaViewModel").e { "net error:$exception" }
        }
    }

    /**
     * Source of all three fetches in dispatchEvent.
     */
    private val repository = DynamicAreaRepository()

    /**
     * 数据状态值
     */
    private var dashBoardStatus: DashBoardStatus = DashBoardStatus.empty()

    /**
     * Baseline highlights that click handling indexes into; buildState and Reload pass this same
     * instance into the UI state.
     */
    private val highLightList = mutableListOf<HighLightItem>()

    /**
     * Baseline fast entrances; FastEntranceClick reads the link and tracking data from here by
     * index.
     */
    private val fastEntranceList = mutableListOf<FastEntranceItem>()

    /**
     * 上报埋点
     */
    val tracker = DynamicAreaTracker()

    /**
     * Built from the baseline fields as they stand when the base class asks for the initial state.
     */
    override fun createInitialState(): DynamicAreaUiState = buildState()

    init {
        // Copies constructor values into the baseline; empty initial lists add nothing, so the
        // baseline lists stay empty.
        initDashBoardStatus?.let { dashBoardStatus = it }
        initHighLightStatus?.let { it.takeIf { list -> list.isNotEmpty() }
            ?.let { li -> highLightList.addAll(li) } }
        initFastEntrance?.let { it.takeIf { list -> list.isNotEmpty() }
            ?.let { li -> fastEntranceList.addAll(li) } }
    }

    /**
     * Passes the handler on to the tracker that all show and click reports below go through.
     */
    fun track(trackHandler: ITrackHandler) {
        tracker.setTrackHandler(trackHandler)
    }

    override fun handleEvent(event: Effect) {
        // Every incoming Effect is routed to dispatchEvent.
        dispatchEvent(event as Effect)
    }

    /**
     * 处理UI事件.
     */
    fun dispatchEvent(event: Effect) {
        when (event) {
            is Effect.Refresh -> viewModelScope.launch(Dispatchers.Main + ErrorLogHandler(CoroutineExceptionHandler)) {
                // The dashboard uses the selected child's id, while highlights and entrances use
                // event.userId. The three fetches run one after another, and a throw in any of
                // them leaves both state and baseline unchanged.
                val uid = load(IEHAccountService::class.java).getSelectedChildUserId().toLong()
                val dashBoard = repository.fetchDashBoardStatus(uid)
                val highLight = repository.fetchHighLights(event.userId)
                val fastLight = repository.fetchFastEntrances(event.userId)
                // State is published first. The baseline lists are then cleared and refilled, so
                // later clicks index into the fetched data.
                setState { DynamicAreaUiState(dashBoard, highLight, fastLight) }
                // 更新基线
                dashBoardStatus = dashBoard
                highLightList.clear()
                highLightList.addAll(highLight)
                fastEntranceList.clear()
                fastEntranceList.addAll(fastLight)
                // 埋点
                tracker.trackDashBoardShow(dashBoardStatus)
                // One show report per highlight, sent after the dashboard report.
                highLightList.forEach { tracker.trackHighLightShow(it) }
            }
            is Effect.FastEntranceClick -> if (event.index < fastEntranceList.size)
                // Jumps only when there is a current activity and the entry's link is non-empty;
                // otherwise the click is dropped without tracking.
                ActivityManager.getInstance().currentActivity
                    ?.takeIf { fastEntranceList[event.index].link.isNotEmpty() }
                    ?.let {
                        load(IDeepLinkService::class.java).jump(it, fastEntranceList[event.index].link)
                        tracker.trackFastEntranceClick(fastEntranceList[event.index])
                    }
            is Effect.HighLightClick -> ActivityManager.getInstance().currentActivity
                ?.takeIf { dashBoardStatus.link.isNotEmpty()
                                && highLightList.size >= event.index && event.index >= 0 }
                ?.let {
                    // Opens the dashboard's link, not a link taken from the clicked highlight.
                    load(IDeepLinkService::class.java).jump(it, dashBoardStatus.link)
                    // The index is treated as one-based: index 2 reports highLightList[1], while
                    // both 0 and 1 report the first item.
                    tracker.trackHighLightClick(dashBoardStatus, highLightList[(event.index-1).coerceAtLeast(0)])
                }
            is Effect.Reload -> viewModelScope.launch(Dispatchers.Main + ErrorLogHandler(CoroutineExceptionHandler)) {
                // dashBoard进度数据重新加载.
                val uid = load(IEHAccountService::class.java).getSelectedChildUserId().toLong()
                // Only the dashboard is refetched. Highlights and entrances are reused from the
                // baseline as set by the last Refresh or by construction.
                val dashBoard = repository.fetchDashBoardStatus(uid)
                setState { DynamicAreaUiState(dashBoard, highLightList, fastEntranceList) }
                dashBoardStatus = dashBoard
                tracker.trackDashBoardShow(dashBoardStatus)
            }
        }
    }


    /**
     * 构建状态
     */
    fun buildState() = DynamicAreaUiState(
            dashBoardStatus, highLightList, fastEntranceList)


    /**
     * 监听学习事件, 收到类型86的事件时重新加载dashBoard.
     */
    fun observeLearningEvents(lifecycleOwner: LifecycleOwner) {
        load(WsEventService::class.java)
            .learningEventSubject.bindObservableLifeCycle(lifecycleOwner)
            .subscribe(object : Consumer<Any> {
                override fun accept(t: Any) {
                    // Every event on the subject is cast to WsMessage.
                    handleWsMessage(t as WsMessage)
                }

                private fun handleWsMessage(message: WsMessage) {
                    if (message.code == 86) {
                        // Takes the Reload path, so only the dashboard is refetched.
                        sendEvent(Effect.Reload)
                    }
                }
            })
    }

    /**
     * 检查通信录读写权限, 权限都已授予时查询紧急联系人.
     */
    fun checkContactsPermission(context: Context) {
        val permissions = arrayListOf<String>()
        permissions.add(Manifest.permission.READ_CONTACTS)
        permissions.add(Manifest.permission.WRITE_CONTACTS)
        // An empty result is taken to mean both contact permissions are granted. Otherwise no
        // urgent-phone query is made.
        val checkPermissions = PermissionUtils.checkPermissions(context, permissions)
        if (checkPermissions.isEmpty()) {
            load(UrgentService::class.java).hasNewlyUrgentPhone(true,
                UrgentPhoneObserver()
            )
        }
    }

    /**
     * Receives the urgent-phone count. A positive count or -1 triggers insertNewlyUrgentPhone with
     * an empty callback, while subscription, errors and completion are ignored.
     */
    class UrgentPhoneObserver : Observer<Int> {
        override fun onSubscribe(d: Disposable) {}

        override fun onNext(count: Int) {
            if (count > 0 || count == -1) {
                load(UrgentService::class.java)
                    .insertNewlyUrgentPhone { _, _ -> }
            }
        }

        override fun onError(e: Throwable) {}

        override fun onComplete() {}
    }

}
