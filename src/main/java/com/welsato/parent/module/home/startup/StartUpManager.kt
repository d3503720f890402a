/*
 * Loads the client startup configuration from the server and fans it out. The RPC callback stores
 * switches, tool entrances and bottom tabs in shared preferences, notifies the
 * recommend-algorithms listener, and then pushes the response into a BehaviorSubject for
 * subscribers. The volatile loading and loaded flags gate requestStartup: only one request is in
 * flight at a time and none follow a success, while a failure clears loading so that a later call
 * retries. Callers should set the new-user flag before requestStartup and the listener before the
 * response arrives, because the request reads the first and response handling reads the second.
 */
package com.welsato.parent.module.home.startup

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.model_cold_start.proto.Model_Cold_Start
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.startup.proto.PB_Startup
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.store.sp.FlutterSharedPrefs
import com.welsato.parent.module.basebiz.store.sp.OnlineClassroomSp
import com.welsato.parent.module.basebiz.store.sp.TapReadSp
import com.welsato.parent.module.flutter.channel.handler.FeatureFlagChannelHandler
import com.welsato.parent.module.home.HomeAbManager
import com.welsato.parent.module.home.model.HomeTabData
import com.welsato.parent.module.home.model.HomeToolEntranceData
import com.welsato.parent.module.login.api.ILoginService
import io.reactivex.subjects.BehaviorSubject

object StartUpManager {
    @kotlin.jvm.JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private const val TAG = "module-home"

    /**
     * Set when a request starts and cleared in both callbacks; together with loaded it blocks
     * duplicate requests.
     */
    @Volatile
    private var loading: Boolean = false
    @Volatile
    private var loaded: Boolean = false
    /**
     * Sent as isNewUser in the request, so it must be set before requestStartup to take effect.
     */
    private var newUser: Boolean = false
    private var recommendAlgorithmsListener: ((List<Int>) -> Unit)? = null
    /**
     * New subscribers get the latest response replayed. After emitError the subject is terminated
     * and delivers only the error, until the next requestStartup replaces it with a fresh subject.
     */
    private var startupSubject: BehaviorSubject<StartupActionData> = BehaviorSubject.create()
    /**
     * Written by updateHomeTabs and copied into each emitted StartupActionData as isFourthToggle;
     * it keeps its last value when a response has no bottom tabs.
     */
    private var homeTabVisible = false

    /**
     * Key prefix for the per-entrance enable flags; for example, an entrance of type 3 is looked
     * up under home_entrance_3.
     */
    val entrancePrefix = "home_entrance_"


    internal fun setNewUser(isNewUser: Boolean) {
        this.newUser = isNewUser
    }


    fun isNewUser(): Boolean {
        return newUser
    }

    fun setRecommendAlgorithmsListener(listener: (List<Int>) -> Unit) {
        recommendAlgorithmsListener = listener
    }

    /**
     * Returns the subject current at call time; anyone holding an older subject that was replaced
     * after an error will not see later results.
     */
    fun getStartupSubject(): BehaviorSubject<StartupActionData> {
        return startupSubject
    }

    fun requestStartup() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 18931).isSupported) {
            return
        }
        // UGC settings are refreshed on every call, even when the guard below skips the network
        // request.
        HomeAbManager.fetchUgcSettings()
        if (loading || loaded) return
        loading = true
        // An errored BehaviorSubject cannot emit again, so a retry after a failure needs a fresh
        // one.
        if (startupSubject.hasThrowable()) {
            startupSubject = BehaviorSubject.create()
        }
        HLogger.tag(TAG).i { "StartUpManager start load" }
        val req = PB_Startup.ClientStartupReq().apply {
            // The grade comes from the logged-in user's data at request time.
            gradeId = ILoginService::class.java.load().userData.grade
            isNewUser = newUser
            resourceMetaKeys = mutableListOf("migration_open_screen_banner", "migration_new_popup")
        }
        HLogger.tag(TAG).i { "StartUpManager start load ${req.isNewUser}" }
        Pb_Service.clientStartupAsync(req, StartUpCallback())
    }

    class StartUpCallback : RpcCallback<PB_Startup.ClientStartupResp> {

        override fun onSuccess(startupResp: PB_Startup.ClientStartupResp) {
            if (PatchProxy.proxy(arrayOf<Any?>(startupResp), this, changeQuickRedirect, false, 18930).isSupported) {
                return
            }
            val baseResp = startupResp.baseResp
            val status = baseResp.error
            HLogger.tag(TAG).i {
                "StartUpManager load success, baseResp.logId = ${baseResp.logId} ," +
                    "baseResp.error = [title = ${status.title}, code = ${status.code}, msg = ${status.eMessage}]"
            }
            // The result is emitted before loaded is set, so a requestStartup call racing here
            // still sees loading as true and sends nothing.
            emitResult(startupResp)
            FeatureFlagChannelHandler.setOverrideFlag(startupResp.enableArticleCorrect)
            // loaded is never reset, so later requestStartup calls send no request for the rest of
            // the process.
            loaded = true
            loading = false

        }

        override fun onFailure(e: RpcException) {
            if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 18929).isSupported) {
                return
            }
            HLogger.tag(TAG).e { "StartUpManager load fail, msg = ${e.message}" }
            emitError(e)
            // loaded stays false, so the next requestStartup sends a new request on a fresh
            // subject.
            loading = false
        }

        companion object {
            @kotlin.jvm.JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

    }

    /**
     * handle server data.
     * important! dont do network IO here.
     */
    private fun handleData(resp: PB_Startup.ClientStartupResp?) {
        if (PatchProxy.proxy(arrayOf<Any?>(resp), this, changeQuickRedirect, false, 18939).isSupported) {
            return
        }
        // A null response leaves every preference and the listener untouched.
        resp ?: return

        HLogger.tag("PhotoSearch_StartUpManager").i("handleData")
        //1. 更新tap read 开关状态
        updateReadingSwitch(resp.enableReading)
        //2. 成长轨迹升级判断
        updateGradeUpgradeAlert(resp.gradePopupTag.toInt())
        //3.在线课开关开关
        updateOnlineClassroom(resp.enableSolution)
        //4. 工具入口
        updateToolEntrance(resp.jinGangPos, resp.featureSwitch?.disableJinGangPos)
        //5. 首页 tab
        updateHomeTabs(resp.bottomTabs)
        val featureSwitch = resp.featureSwitch
        val disableJinGangPos = featureSwitch?.disableJinGangPos

        if (recommendAlgorithmsListener == null) {
            HLogger.tag("PhotoSearch_StartUpManager").i("mRecommendAlgorithmsLoadListener == null")
        } else {
            HLogger.tag("PhotoSearch_StartUpManager").i("mRecommendAlgorithmsLoadListener != null")
        }
        // A registered listener is invoked on each successful response; a listener registered
        // after the response arrives is not called for it.
        recommendAlgorithmsListener?.invoke(resp.recommendAlgorithms)

    }


    /**
     * 根据服务端返回的数据，更新tapread本地开关默认配置
     */
    private fun updateReadingSwitch(enableReading: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (enableReading) 1 else 0).toByte()), this, changeQuickRedirect, false, 18940).isSupported) {
            return
        }
        HLogger.tag(TAG).i("StartUpManager enble reading from server: $enableReading")

        // 当服务返回enableReading开关为true的时候
        // 且本地入口未开启时，开启本地入口
        if (enableReading && !TapReadSp.isEntranceEnabled) {
            HLogger.tag(TAG).i("StartUpManager update local enble reading status to true")
            TapReadSp.isEntranceEnabled = true
        }
    }

    /**
     * 根据服务端返回的数据，同步在线课本地入口开关
     */
    private fun updateOnlineClassroom(enableOnlineClassroom: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (enableOnlineClassroom) 1 else 0).toByte()), this, changeQuickRedirect, false, 18936).isSupported) {
            return
        }
        HLogger.tag(TAG).i("StartUpManager enble OnlineClassroom from server: $enableOnlineClassroom")
        // Unlike the reading switch, this mirrors the server in both directions and writes only
        // when the values differ.
        if (enableOnlineClassroom != OnlineClassroomSp.isEntranceEnable) {
            HLogger.tag(TAG).i("StartUpManager update local enble OnlineClassroom status to true")
            OnlineClassroomSp.isEntranceEnable = enableOnlineClassroom
        }
    }

    /**
     * 首页工具入口：存储入口顺序以及开关状态
     */
    private fun updateToolEntrance(toolEnterList: MutableList<Model_Cold_Start.JinGangPos>?, disableJinGangPos: Boolean?) {
        if (PatchProxy.proxy(arrayOf<Any?>(toolEnterList, disableJinGangPos), this, changeQuickRedirect, false, 18933).isSupported) {
            return
        }
        HLogger.tag(TAG).i("StartUpManager updateToolEntranceData toolEnterList: $toolEnterList disableJinGangPos $disableJinGangPos")
        val homeToolEntranceList = ArrayList<HomeToolEntranceData>()
        // Each entrance keeps its server position as its index and its locally stored enable flag,
        // which defaults to false.
        toolEnterList?.forEachIndexed { index, jinGangPos ->
            val isEnable = FlutterSharedPrefs.instance.getValue(entrancePrefix + jinGangPos.type, false)
            val tempHomeToolEntrance = HomeToolEntranceData(jinGangPos, index, isEnable)
            homeToolEntranceList += tempHomeToolEntrance
        }
        // Defaults are stored only when the server sends no entrances and explicitly sets
        // disableJinGangPos to false; when that flag is true or null, a serialized empty list is
        // stored instead.
        if (homeToolEntranceList.isEmpty() && disableJinGangPos == false) {
            FlutterSharedPrefs.instance.homeToolEntranceList = HomeToolEntranceData.getDefaultEntranceJsonList()
        } else {
            // 更新入口到本地
            FlutterSharedPrefs.instance.homeToolEntranceList = GsonUtils.toJson(homeToolEntranceList)
        }
        HLogger.tag(TAG).i("StartUpManager updateToolEntranceData FlutterDefaultPs.homeToolEntranceList: ${FlutterSharedPrefs.instance.homeToolEntranceList}")
        // Subscribers receive the stored JSON string, which is either the default list or the
        // serialized entrances.
        HEventPool.publish(HEvent("shouldUpdateEntrance", FlutterSharedPrefs.instance.homeToolEntranceList))
    }

    private fun updateGradeUpgradeAlert(response: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 18937).isSupported) {
            return
        }
        HLogger.tag(TAG).i("StartUpManager updateGradeUpdateAlertStatus: $response")
        // Any positive tag enables the popup: 2 gives true, while 0 or a negative value gives
        // false.
        DefaultSharedPs.showAutoUpgradePopup = response > 0
    }

    /**
     * 存储首页底部 tab  相关的所有数据
     */
    private fun updateHomeTabs(bottomTab: MutableList<PB_Startup.BottomTab>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(bottomTab), this, changeQuickRedirect, false, 18941).isSupported) {
            return
        }
        HLogger.tag(TAG).i("StartUpManager updateHomeTabArray")
        // A null or empty tab list leaves the stored tab array and homeTabVisible unchanged.
        if (bottomTab.isNullOrEmpty()) {
            return
        }
        val homeTabList = mutableListOf<HomeTabData>()

        for (tab in bottomTab) {
            // Only a tab of type 7 drives the visibility flag, and if several appear the last one
            // wins; every tab, that one included, is still stored.
            if (tab.bottomTabType == 7) {
                //更新家长社区 tab 的展示状态
                homeTabVisible = tab.isVisible
                FlutterSharedPrefs.instance.parentsCommunityTabVisible = tab.isVisible
            }
            homeTabList += HomeTabData(tab)
        }
        val homeTabListJson = GsonUtils.toJson(homeTabList)
        HLogger.tag(TAG).i("StartUpManager updateHomeTabArray $homeTabListJson")
        FlutterSharedPrefs.instance.homeTabArrayString = homeTabListJson
    }

    private fun emitError(e: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 18934).isSupported) {
            return
        }
        // Terminates the subject: subscribers get onError and no further values until
        // requestStartup replaces it.
        startupSubject.onError(e)
    }

    private fun emitResult(resp: PB_Startup.ClientStartupResp) {
        if (PatchProxy.proxy(arrayOf<Any?>(resp), this, changeQuickRedirect, false, 18938).isSupported) {
            return
        }
        // handleData must run first so that homeTabVisible reflects this response's tabs; for
        // example, a visible type 7 tab makes isFourthToggle true.
        handleData(resp)
        startupSubject.onNext(StartupActionData(resp).apply {
            isFourthToggle = homeTabVisible
        })
    }

}
