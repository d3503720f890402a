/*
 * Applies show, hide, destroy or update operations to a button already registered in
 * GameButtonManager, and reports the outcome through callbacks instead of a return value. Each
 * request first needs a rendered manager and a button id whose text parses as an integer. The
 * operation type is then matched ignoring case. An update rebuilds the layout for the button's
 * existing type, optionally resolving a new image with the same more-game fallback used at
 * creation, and may pass a fade animation to the manager.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.btn

import android.text.TextUtils
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsOperateInteractiveButtonApiHandler
import com.tt.miniapp.component.game.GameButtonManager
import com.tt.miniapp.component.game.ButtonStyle
import com.tt.miniapp.component.game.GameButtonHelper
import com.tt.miniapp.component.game.ButtonLayout
import com.tt.miniapp.game.more.common.MGDataManager

class OperateInteractiveButtonApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsOperateInteractiveButtonApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(input: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val manager = context.getService(GameButtonManager::class.java)
        if (!manager.isRendered) {
            callbackNoRenderFound()
            return
        }

        val buttonId: Int
        try {
            // The id is parsed from its string form. Any value whose text is not an integer, such
            // as "3.0", is reported as no button found rather than as a parameter error.
            buttonId = Integer.parseInt(input.buttonId.toString())
        } catch (e: NumberFormatException) {
            callbackNoButtonFound()
            return
        }

        if ("show".equals(input.type, true) || "hide".equals(input.type, true)) {
            // A false result from the manager is reported as no button found.
            if (manager.setVisible(buttonId, "show".equals(input.type, true))) {
                callbackOk()
            } else {
                callbackNoButtonFound()
            }
            return
        }

        if ("destroy".equals(input.type, true)) {
            if (manager.removeButton(buttonId)) {
                callbackOk()
            } else {
                callbackNoButtonFound()
            }
            return
        }

        // A type that matches none of the branches returns without invoking any callback.
        if ("update".equals(input.type, true)) {
            updateGameButton(manager, buttonId, input)
            return
        }
    }

    private fun updateGameButton(manager: GameButtonManager, buttonId: Int, inputModel: ParamParser) {
        val style = inputModel.style
        val buttonType = inputModel.buttonType
        val button = manager.getButton(buttonId)
        if (button == null) {
            callbackNoButtonFound()
            return
        }

        val content: String?
        if ("image".equals(buttonType, true) && 1 == button.model.type) {
            val source = inputModel.image
            if (!TextUtils.isEmpty(source)) {
                val emsg = StringBuilder()
                var imagePath = GameButtonHelper.resolveImagePath(context, true, source, emsg)
                // fall back to the more-game default button image
                if (TextUtils.isEmpty(imagePath) && "more_game_define_btn".equals(inputModel.nativeType, true)) {
                    val mdm = context.getService(MGDataManager::class.java)
                    val setting = mdm.getSetting()
                    imagePath = setting.buttonImage
                    if (TextUtils.isEmpty(imagePath)) {
                        emsg.append("no button image")
                    }
                }
                if (TextUtils.isEmpty(imagePath)) {
                    callbackErrorImagePath(emsg.toString())
                    return
                }
                content = imagePath
            } else {
                // An empty image source is passed on unchanged as the content, without resolving
                // or falling back.
                content = source
            }
        } else {
            content = inputModel.text
        }
        // parseForType is given the button's original type, so an update never switches a button's
        // kind.
        val model = ButtonLayout.parseForType(button.model.type, context.applicationContext, content, style)
        val anim = buildAnim(inputModel.transitionType)
        if (manager.updateButton(buttonId, model, anim)) {
            callbackOk()
        } else {
            callbackNoButtonFound()
        }
    }

    private fun buildAnim(transName: String?): ButtonStyle? {
        if ("fade".equals(transName, true)) {
            // Fades from full opacity to 0.1 over 220 ms, then plays once more in reverse, so the
            // button dims and recovers over about 440 ms. ButtonStyle receives the 220 ms of one
            // leg.
            val alphaAnimation = AlphaAnimation(1.0f, 0.10f)
            alphaAnimation.setInterpolator(AccelerateInterpolator())
            alphaAnimation.duration = 220
            alphaAnimation.repeatCount = 1
            alphaAnimation.repeatMode = Animation.REVERSE
            return ButtonStyle(alphaAnimation, 220)
        }
        // Any other transition name, including null, means no animation.
        return null
    }
}
