/*
 * Shows a screen whose toolbar offers back navigation and whose two clickable views open the user
 * privacy and user agreement pages in a web activity, taking both URLs from HSettings protocol
 * settings. Every method except getLayoutId first asks PatchProxy.isSupport whether a redirect
 * applies; if so it calls accessDispatch with the same arguments and returns, using the dispatched
 * value where the method has a result, and skips the body below. The lifecycle overrides wrap
 * their super calls in ActivityAgent trace marks, and onClick reports each click to ClickAgent
 * before routing by view id.
 */
package com.welsato.parent.module.usercenter.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.setting.HSettings
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PrivacyActivity : BaseParentActivity(), View.OnClickListener {

    companion object {
        /**
         * Static field shared by every PatchProxy check in this class, including the companion's
         * start.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * Starts this activity with a plain explicit Intent from the given Context.
         */
        fun start(context: Context) {
            if (PatchProxy.isSupport(arrayOf(context), this, patchRedirect, false, 14304, arrayOf(Context::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(context), this, patchRedirect, false, 14304, arrayOf(Context::class.java), Void.TYPE)
                return
            }
            context.startActivity(Intent(context, PrivacyActivity::class.java))
        }
    }

    override fun getToolbarTitle(): String {
        // The dispatched value is cast to String; without a redirect the title comes from
        // R.string.acc.
        return if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 14296, arrayOf(), String::class.java)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 14296, arrayOf(), String::class.java) as String
        } else getString(R.string.acc)

    }

    override fun initViews() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 14297, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 14297, arrayOf(), Void.TYPE)
            return
        }
        super.initViews()
        // toolbar may be null, in which case back navigation is not activated.
        toolbar?.activateNavigationBack(this)
        // Registers this activity as click listener for R.id.s8 and R.id.s7, the ids onClick
        // handles.
        clickListeners(this, R.id.s8, R.id.s7)
    }

    override fun onClick(v: View) {
        if (PatchProxy.isSupport(arrayOf(v), this, patchRedirect, false, 14298, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(v), this, patchRedirect, false, 14298, arrayOf(View::class.java), Void.TYPE)
            return
        }
        // Every click is reported here, including ids that fall to the empty else branch.
        ClickAgent.onClick(v)
        when (v.id) {
            // Loads the first WebViewService through ClaymoreServiceLoader and opens the
            // userPrivacy URL; R.id.s8 below does the same with userAgreement.
            R.id.s7 -> {
                ClaymoreServiceLoader.loadFirst(WebViewService::class.java).startWebActivity2(this, HSettings.protocolSettings().userPrivacy)
            }
            R.id.s8 -> {
                ClaymoreServiceLoader.loadFirst(WebViewService::class.java).startWebActivity2(this, HSettings.protocolSettings().userAgreement)
            }
            else -> {
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.kt

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, patchRedirect, false, 14301, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, patchRedirect, false, 14301, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        // Start and end trace marks bracket super.onCreate, so the span measures the base class
        // work.
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.activity.PrivacyActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.activity.PrivacyActivity", "onCreate", false)
    }

    override fun onResume() {
        if (PatchProxy.isSupport(arrayOf(), this, patchRedirect, false, 14302, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, patchRedirect, false, 14302, arrayOf(), Void.TYPE)
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.activity.PrivacyActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.activity.PrivacyActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // the flag is passed to the patch proxy boxed as a byte
        if (PatchProxy.isSupport(arrayOf<Any>((if (hasFocus) 1 else 0).toByte()), this, patchRedirect, false, 14303, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>((if (hasFocus) 1 else 0).toByte()), this, patchRedirect, false, 14303, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE)
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.activity.PrivacyActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
