/*
 * Runs the operate-game-banner API by dispatching on the parsed type to the GameBannerManager
 * service, which creates, shows, hides, updates or destroys banners. Create is handled only when
 * callFrom is "more_game": FileSelectorContract builds the banner, and its click and state
 * callbacks are sent back as onClickGameBanner and onGameBannerStateChange invocations on a work
 * thread. Update registers a measure listener that reports the container's new size as a "resize"
 * state change. Each call returns its ApiCallbackData at once, and events from the listeners
 * arrive afterwards.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.banner

import android.view.View
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil
import com.bytedance.bdp.appbase.base.utils.NativeDimenUtil
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.builder.OnClickGameBannerApiInvokeParamBuilder
import com.bytedance.bdp.cpapi.apt.api.miniGame.builder.OnGameBannerStateChangeApiInvokeParamBuilder
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsOperateGameBannerApiHandler
import com.tt.miniapp.component.game.GameBannerManager
import com.tt.miniapp.game.more.v2.FileSelectorContract
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.util.JsonBuilder
import org.json.JSONObject

class OperateGameBannerApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity)
    : AbsOperateGameBannerApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        AppBrandLogger.d(TAG, "operateGameBanner: ${paramParser.type}")
        val mgr = context.getService(GameBannerManager::class.java)
        // This check runs before the type is read, so every type, create included, fails with the
        // no-render result until the manager reports it has rendered.
        if (!mgr.isRendered) {
            return buildNoRenderFound()
        }
        // Create is checked first because it needs no bannerId, while every other type needs one.
        when (paramParser.type) {
            TYPE_CREATE ->
                return createGameBanner(apiInvokeInfo, mgr, paramParser)
        }

        // A null bannerId stops here with the no-target result, so the branches below only see a
        // present id.
        paramParser.bannerId ?: return buildNoTargetBannerFound()
        // Unknown type strings fall to the else branch and report no target banner, not an
        // unsupported action.
        return when (paramParser.type) {
            TYPE_SHOW -> {
                // A false return from setVisible is reported as a missing banner, and hide works
                // the same way.
                if (mgr.setVisible(paramParser.bannerId, true)) buildOkResult() else buildNoTargetBannerFound()
            }
            TYPE_HIDE -> {
                if (mgr.setVisible(paramParser.bannerId, false)) buildOkResult() else buildNoTargetBannerFound()
            }
            TYPE_UPDATE -> {
                updateGameBanner(apiInvokeInfo, mgr, paramParser.bannerId, paramParser.style)
            }
            TYPE_DESTROY -> {
                if (mgr.remove(paramParser.bannerId)) buildOkResult() else buildNoTargetBannerFound()
            }
            else ->
                buildNoTargetBannerFound()
        }
    }

    /**
     * The result depends only on the boolean from mgr.update, and the listener may fire after this
     * method has returned.
     */
    private fun updateGameBanner(invoke: ApiInvokeInfo, mgr: GameBannerManager, bannerId: Int, style: JSONObject?): ApiCallbackData {
        val res = mgr.update(bannerId, style, object: GameBannerManager.OnMeasuredListener {
            override fun onMeasured(bannerId: Int, container: View) {
                // The size event is built and sent on a work thread, with the container's measured
                // pixel width and height converted by convertPxToRx.
                BdpThreadUtil.runOnWorkThread(Runnable {
                    OnGameBannerStateChangeApiInvokeParamBuilder.create().run {
                        this.bannerId(bannerId)
                        this.state("resize")
                        val data = JsonBuilder().run {
                            put("width", NativeDimenUtil.convertPxToRx(container.measuredWidth))
                            put("height", NativeDimenUtil.convertPxToRx(container.measuredHeight))
                        }.build()
                        this.data(data)

                        // The event is sent through the runtime of the original invocation, but it
                        // is built against currentApiRuntime.
                        invoke.apiRuntime.handleApiInvoke(ApiInvokeInfo.Builder.create(currentApiRuntime,
                                "onGameBannerStateChange", build()).build()
                        )
                    }
                })
            }
        })
        AppBrandLogger.d(TAG, "updateGameBanner: id=$bannerId, res=$res, style=$style")
        return if (res) buildOkResult() else buildNoTargetBannerFound()
    }

    private fun createGameBanner(invoke: ApiInvokeInfo, mgr: GameBannerManager,
                                 args: ParamParser): ApiCallbackData {
        // The literal comes first, so a null callFrom simply falls through to the
        // unsupported-action result.
        if ("more_game" == args.callFrom) {
            return createMGGameBanner(invoke, mgr, args)
        }
        return buildUnSupportAction()
    }

    private fun createMGGameBanner(invoke: ApiInvokeInfo,
                                   mgr: GameBannerManager,
                                   args: ParamParser): ApiCallbackData {
        // Whatever FileSelectorContract.create returns is wrapped in a SandboxJsonObject and
        // becomes the success payload.
        val obj = FileSelectorContract.create(context, invoke.apiRuntime, currentApiRuntime, mgr,
                args.appLaunchOptions, args.style, object: FileSelectorContract.Effect2 {
            override fun onClick(bannerId: Int) {
                BdpThreadUtil.runOnWorkThread(Runnable {
                    OnClickGameBannerApiInvokeParamBuilder.create().run {
                        bannerId(bannerId)
                        invoke.apiRuntime.handleApiInvoke(ApiInvokeInfo.Builder.create(
                                currentApiRuntime, "onClickGameBanner", build()
                        ).build()
                        )
                    }
                })
            }

            // The state and the nullable data are passed through unchanged, and each event is sent
            // on a work thread like the click event.
            override fun onStateChange(bannerId: Int, state: String, data: JSONObject?) {
                BdpThreadUtil.runOnWorkThread(Runnable {
                    OnGameBannerStateChangeApiInvokeParamBuilder.create().run {
                        bannerId(bannerId)
                        state(state)
                        data(data)

                        invoke.apiRuntime.handleApiInvoke(ApiInvokeInfo.Builder.create(
                                currentApiRuntime, "onGameBannerStateChange", build()
                        ).build())
                    }
                })
            }

        })
        return buildOkResult(SandboxJsonObject(obj))
    }

    /**
     * These strings are matched exactly against paramParser.type, and TAG prefixes the debug logs.
     */
    companion object {
        private const val TAG = "_MG_banner"
        private const val TYPE_CREATE = "create"
        private const val TYPE_SHOW = "show"
        private const val TYPE_HIDE = "hide"
        private const val TYPE_UPDATE = "update"
        private const val TYPE_DESTROY = "destroy"
    }
}
