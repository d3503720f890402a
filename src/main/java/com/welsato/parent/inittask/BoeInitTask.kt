/*
 * Chooses the environment value, header and room for BoeInterceptor, keeps some of them in
 * DebugPanelSharedPs, and then registers the interceptor with RetrofitUtils. shouldUseBoeEnv picks
 * the path: when it is true, the app metadata keys isBoe and env can override the stored values;
 * otherwise the stored values are applied unchanged. In both paths, the interceptor's fields are
 * set before it is added.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.d_2
import com.bytedance.lego.init.util.c_2
import com.bytedance.retrofit2.intercept.Interceptor
import com.bytedance.ttnet.utils.RetrofitUtils
import com.welsato.common.base.AppMetaData
import com.welsato.common.base.ChannelUtil
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.parent.getAppContext
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs

class BoeInitTask : d_2() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10170).isSupported) return
        if (shouldUseBoeEnv()) {
            // isBoe is true only when the metadata value equals "true"; when the key is absent,
            // the default "false" makes it false.
            val isBoe: Boolean = "true".contentEquals(AppMetaData.of(getAppContext(c_2.b))
                    .get("isBoe", "false"))
            val boeHeader = AppMetaData.of(getAppContext(c_2.b)).get("env", "")
            if (isBoe) {
                // Metadata isBoe=true forces env 1 and also writes 1 into DebugPanelSharedPs.env.
                BoeInterceptor.updateEnv(1)
                DebugPanelSharedPs.env = 1
            } else {
                BoeInterceptor.updateEnv(DebugPanelSharedPs.env)
            }
            // A non-blank env header replaces and saves the header; a blank one, including the
            // default, falls back to the saved header.
            if (!boeHeader.isBlank()) {
                BoeInterceptor.envHeader = boeHeader
                DebugPanelSharedPs.envHeader = boeHeader
            } else {
                BoeInterceptor.envHeader = DebugPanelSharedPs.envHeader
            }
            BoeInterceptor.envRoom = DebugPanelSharedPs.envRoom
        } else {
            BoeInterceptor.envHeader = DebugPanelSharedPs.envHeader
            BoeInterceptor.envRoom = DebugPanelSharedPs.envRoom
            BoeInterceptor.updateEnv(DebugPanelSharedPs.env)
        }
        RetrofitUtils.addInterceptor(BoeInterceptor.inst as Interceptor)
    }

    /**
     * Returns true for any channel other than local_test. For local_test, it returns true when the
     * build info is null or blank, or differs from the stored lastBoeTag. Every non-blank call
     * overwrites lastBoeTag, so a second call in the same launch returns false.
     */
    private fun shouldUseBoeEnv(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10171)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (!ChannelUtil.checkChannel(getAppContext(c_2.b), "local_test")) {
            return true
        }
        val buildInfo: String? = ChannelUtil.getBuildInfo(getAppContext(c_2.b))
        return if (buildInfo == null || buildInfo.isBlank()) {
            // lastBoeTag is read before also stores the new tag, so the comparison uses the old
            // value: the first launch of build "b2" after "b1" returns true, and later launches of
            // "b2" return false.
            true
        } else buildInfo != DebugPanelSharedPs.lastBoeTag.also { DebugPanelSharedPs.lastBoeTag = buildInfo }
    }
}
