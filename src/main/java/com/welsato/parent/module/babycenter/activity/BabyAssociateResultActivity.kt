/*
 * Shows the result screen after a parent tries to associate with a baby. The caller starts it
 * through start with a result code and message, initData copies them into fields, and initViews
 * picks an icon, title, tips and button text for that code. Once the tips text is laid out, its
 * alignment is set from its line count. The confirm button, and a return with request code 1001,
 * both lead to the main activity with "lamp". Each method first asks PatchProxy and returns early
 * when it reports the call as supported.
 */
package com.welsato.parent.module.babycenter.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.view.OneShotPreDrawListener

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.track.PageInfo
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.home.api.IHomeService
import com.welsato.android.h.parent.R
import kotlinx.android.synthetic.main.babycenter_activity_associate_result.*

class BabyAssociateResultActivity : BaseParentActivity(), View.OnClickListener {
    // Filled from the intent in initData; it is passed on to updateResultUi, which does not read
    // it.
    private var resultMsg = ""
    // Defaults to 0 when the extra is absent, and 0 matches no branch in updateResultUi.
    private var resultCode = 0

    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class; JvmField exposes it as a plain
         * static field.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        fun start(context: Context, resultCode: Int, reason: String){
            if (PatchProxy.proxy(arrayOf<Any?>(context, resultCode, reason), this, changeQuickRedirect, false, 10700).isSupported) {
                return
            }

            val intent = Intent(context, BabyAssociateResultActivity::class.java)
            // These extra keys must match the ones initData reads, or the screen falls back to
            // code 0 and an empty message.
            intent.putExtra("extra_result_code", resultCode)
            intent.putExtra("extra_result_msg", reason)
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        if (PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 10706).isSupported) {
            return
        }

        // updateResultUi below reads the fields that initData sets, so initData must have run
        // before this method.
        super.initViews()
        setSlideable(false)
        // The confirm button's clicks go through an AntiShakeClickListener that wraps this
        // activity's onClick.
        clickListeners(AntiShakeClickListener(this), R.id.fb_confirm)
        updateResultUi(resultCode, resultMsg)
    }

    // Back navigation is disabled on this page
    override fun onBackPressed() {
    }

    private fun updateResultUi(code: Int, msg: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(code, msg), this, changeQuickRedirect, false, 10710).isSupported) {
            return
        }
        // Codes 1 and 5 share the success layout, 2 and 3 get their own, and any other code leaves
        // the layout's default views unchanged.
        when (code) {
            1, 5 -> {
                iv_concern_result.setImageResource(R.drawable.basebiz_icon_success)
                tv_concern_title.setText(R.string.babycenter_concern_success)
                tv_concern_tips.setText(R.string.babycenter_tips_concern_success)
                // Only the success case changes the button text; the other cases keep the layout's
                // own text.
                fb_confirm.setText(R.string.babycenter_concern_finish)
                // Only a success publishes this event through HEventPool.
                HEventPool.publish(HEvent("associate_or_bind_success", null))
            }
            2 -> {
                iv_concern_result.setImageResource(R.drawable.basebiz_icon_error)
                tv_concern_title.setText(R.string.babycenter_concern_exceed)
                tv_concern_tips.setText(R.string.babycenter_tips_concern_exceed)
            }
            3 -> {
                iv_concern_result.setImageResource(R.drawable.basebiz_icon_warn)
                tv_concern_title.setText(R.string.babycenter_concern_repeat)
                tv_concern_tips.setText(R.string.babycenter_tips_concern_repeat)
            }
        }
        // Multi-line tips are left-aligned, a single line stays centered
        runOnPreDraw(tv_concern_tips) { text, lineCount -> text.gravity = if (lineCount > 1) Gravity.LEFT else Gravity.CENTER }
    }

    // Runs action once, just before the view's next draw, when layout has set lineCount; for
    // example, tips that wrap to 2 lines give 2, so the caller sets LEFT gravity.
    private fun runOnPreDraw(view: TextView, action: (TextView, Int) -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, action), this, changeQuickRedirect, false, 10712).isSupported) {
            return
        }
        OneShotPreDrawListener.add(view) {
            try {
                // Any exception from the action is caught and dropped, so a failed adjustment
                // leaves the current gravity in place.
                action(view, view.lineCount)
            } catch (e: Exception) {
                // failures while adjusting the layout are ignored
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.babycenter_activity_associate_result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 10704).isSupported) {
            return
        }
        // Trace calls bracket super.onCreate, with true before it and false after it, under this
        // class name.
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.BabyAssociateResultActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.BabyAssociateResultActivity", "onCreate", false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 10705).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.BabyAssociateResultActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.BabyAssociateResultActivity", "onStart", false)
    }

    override fun initData() {
        if (PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 10709).isSupported) {
            return
        }

        val intent = intent
        // Uses the current field values as fallbacks, so a missing code stays 0 and a missing
        // message stays empty.
        this.resultCode = intent.getIntExtra("extra_result_code", this.resultCode)
        this.resultMsg = intent.getStringExtra("extra_result_msg") ?: this.resultMsg
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 10707).isSupported) {
            return
        }
        // Every click is reported to ClickAgent before the id is checked.
        ClickAgent.onClick(v)
        if (v.id == R.id.fb_confirm) {
            // Leaves for the main activity through the IHomeService implementation that load
            // returns.
            load(IHomeService::class.java).toMainActivity(this, "lamp")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(requestCode, resultCode, data), this, changeQuickRedirect, false, 10715).isSupported) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code leads to the main activity; other results just reach super.
        if (requestCode == 1001) {
            load(IHomeService::class.java).toMainActivity(this, "lamp")
        }
    }

    override fun getPageInfo(): PageInfo? {
        // When PatchProxy reports the call as supported, its stored result is returned as the page
        // info.
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 10708)
        if (result.isSupported) {
            return result.result as PageInfo?
        }
        // Created on the first call and kept in curPageInfo, so later calls return the same
        // object.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("baby_concern_result")
        }
        return curPageInfo
    }

    override fun onResume() {
        if (PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 10713).isSupported) {
            return
        }
        // Like onCreate and onStart, brackets super.onResume with start and end trace calls.
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.BabyAssociateResultActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.BabyAssociateResultActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The Boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any?>((if (hasFocus) 1 else 0).toByte()), this, changeQuickRedirect, false, 10711).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.babycenter.activity.BabyAssociateResultActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
