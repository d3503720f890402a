/*
 * Provides two one-time setup routines. initLynxEnvIfNeed initializes the shared LynxEnv with the
 * application and returns early, with a log, when the check on LynxEnv.d() passes. In debug mode
 * or on the "local_test" channel it also sets extra flags and initializes Fresco first.
 * initBdpLynxRenderIfNeeded loads two native libraries at most once per process.
 */
package com.bytedance.bdp.app.render.lynx

import android.app.Application
import com.bytedance.bdp.appbase.base.info.BdpAppInfoUtil
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.he.Library
import com.zenlafen.tasm.LynxEnv

object AppLynxEnv {
    @Volatile
    private var bdpLynxRenderInited = false

    fun initLynxEnvIfNeed(application: Application){
        //判断是否已经初始化过
        if (LynxEnv.d().j()) {
            BdpLogger.i(TAG,"LynxEnv has inited")
            return
        }

        //判断是否是需要开启debug
        val bdpManager = BdpManager.getInst()
        // A null channel gives null == true, which is false, so only debug mode or the exact
        // string "local_test" selects this branch.
        if (bdpManager.isDebugMode
            || BdpAppInfoUtil.getInstance().channel?.equals("local_test") == true) {
            val lynxEnv = LynxEnv.d()
            lynxEnv.d(true)

            LynxEnv.d().a(true)

            LynxEnv.d().b(true)

            lynxEnv.e(false)

            //初始化Fresco
            Fresco.initialize(application)

            //初始化lynx
            LynxEnv.d().c(false)
            // Fresco is initialized before this call only in this branch; the else branch makes
            // the same two LynxEnv calls without it.
            LynxEnv.d().a(application, null, null, null, null)
        } else {
            LynxEnv.d().c(false)
            LynxEnv.d().a(application, null, null, null, null)
        }

        BdpLogger.i(TAG,"LynxEnv init done")
    }

    @Synchronized
    fun initBdpLynxRenderIfNeeded() {
        // The flag is set only after both loads return, so if a load throws, the flag stays false
        // and a later call tries again.
        if (!bdpLynxRenderInited) {
            Library.load("lynxv8")
            Library.load("bdp_apprender_lynx")
            bdpLynxRenderInited = true
        }
    }

    private const val TAG = "LynxEnv"
}
