/*
 * Builds a one-element behavior list that registers a "canvas" tag, whose UI is a LynxCanvas tied
 * to the app context and initialized before it is returned.
 */
package com.bytedance.bdp.app.miniapp.business.render.page.lynx

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.tt.miniapp.component.nativeview.canvas.LynxCanvas

object LynxAppBehaviorFlavor {
    fun createBehaviors(appContext: BdpAppContext): List<Behavior> {
        return listOf<Behavior>(object : Behavior("canvas") {
            override fun createUI(context: LynxContext?): LynxUI<*> {
                // Throws a NullPointerException if no LynxContext is passed in.
                val canvas = LynxCanvas(appContext, context!!)
                canvas.initialize()
                return canvas
            }
        })
    }
}
