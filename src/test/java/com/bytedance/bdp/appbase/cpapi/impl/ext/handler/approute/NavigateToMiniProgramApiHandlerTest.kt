package com.bytedance.bdp.appbase.cpapi.impl.ext.handler.approute

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.approute.contextservice.AppRouterService
import com.bytedance.bdp.appbase.approute.contextservice.entity.NavigateToMiniAppEntity
import com.bytedance.bdp.appbase.approute.contextservice.entity.NavigateToMiniAppError
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.service.operate.ExtendOperateListener
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendOperateResult
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.apt.api.cpapiext.fetcher.CpapiextApiHandlerFetcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * navigateToMiniProgram as the ext fetcher hands it, on a launch's context whose app router
 * answers as the test says: a good call reaches the router with the parsed jump and its answer
 * becomes the script's; a missing appId gets the handler's own error and never reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class NavigateToMiniProgramApiHandlerTest {

    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt63"), "navigate-launch")
    private val runtime = context.getService(CpApiService::class.java).apiRuntime

    private fun call(params: String): String {
        var answer: ApiCallbackData? = null
        val invokeInfo = ApiInvokeInfo.Builder.create(runtime, "navigateToMiniProgram",
            BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build()
        CpapiextApiHandlerFetcher().fetchApiHandler(runtime, invokeInfo).handleApiInvoke(invokeInfo)
        return answer!!.toJson().getString("errMsg")
    }

    @Test
    fun aJumpReachesTheRouterAndItsAnswerBecomesTheScripts() {
        val asked = mutableListOf<NavigateToMiniAppEntity>()
        var answer: ExtendOperateResult<NavigateToMiniAppError> = ExtendOperateResult.createOK()
        context.registerService(AppRouterService::class.java, object : AppRouterService(context) {
            override fun navigateToMiniApp(
                navigateToMiniAppEntity: NavigateToMiniAppEntity,
                navigateMiniAppListener: ExtendOperateListener<NavigateToMiniAppError>
            ) {
                asked += navigateToMiniAppEntity
                navigateMiniAppListener.onCompleted(answer)
            }
        })
        val jump = """{"appId":"tt64","startPage":"pages/a","extraData":"{\"from\":\"tt63\"}"}"""

        assertEquals("navigateToMiniProgram:ok", call(jump))
        assertEquals(listOf("tt64", "pages/a", null, "tt63", "current"),
            asked.single().let { listOf(it.appId, it.startPage, it.query, it.extraData.getString("from"), it.versionType) })

        answer = ExtendOperateResult.createCustomizeFail(NavigateToMiniAppError.NAVIGATE_APP_ID_NOT_IN_JUMP_LIST)
        assertEquals("navigateToMiniProgram:fail appId tt64 is not in navigateToMiniProgramAppIdList", call(jump))

        assertEquals("navigateToMiniProgram:fail parameter error: parameter.appId is required",
            call("""{"startPage":"pages/a"}"""))
        assertEquals(2, asked.size)
    }
}
