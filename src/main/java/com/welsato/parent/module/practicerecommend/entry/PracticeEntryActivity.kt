/*
 * Shows a screen with two clickable entries, each of which opens a practice activity and then logs
 * a click event. Callers open the screen through LAUNCHER.start. initViews attaches one listener
 * to both entries, and onClick picks the branch by view id. Nearly every method first asks
 * PatchProxy whether a patch is registered in changeQuickRedirect; if one is, the call is
 * forwarded and the method's own body is skipped. The lifecycle overrides surround their
 * superclass calls with ActivityAgent trace markers.
 */
package com.welsato.parent.module.practicerecommend.entry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.widget.AntiShakeClickListener
import com.welsato.common.ui.widget.roundview.RoundConstraintLayout
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.practicerecommend.generate.CustomPracticeActivity
import com.welsato.parent.module.practicerecommend.generate.SelectionPracticeActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 练习入口Activity
 * 提供两种练习入口：定制提分练习、同步练习
 */
class PracticeEntryActivity : BaseParentActivity(), View.OnClickListener {

    /**
     * changeQuickRedirect is the patch slot that every PatchProxy check in the activity's methods
     * reads; while it stays null, the bodies below run as written.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val LAUNCHER = Launcher()
    }

    /**
     * Launcher has its own changeQuickRedirect, separate from the activity's, because its
     * PatchProxy check is made against the Launcher instance and not against an activity.
     */
    class Launcher {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        fun start(context: Context) {
            // The argument array and the parameter-type array passed here must describe
            // start(Context), so that a registered patch receives the same context.
            if (PatchProxy.isSupport(arrayOf<Any>(context), this, changeQuickRedirect, false, 12475, arrayOf(Context::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(
                    arrayOf<Any>(context),
                    this,
                    changeQuickRedirect,
                    false,
                    12475,
                    arrayOf(Context::class.java),
                    Void.TYPE
                )
                return
            }
            // The explicit Intent carries no extras or flags, so the screen needs no input to
            // open.
            val intent = Intent(context, PracticeEntryActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.ii

    override fun getToolbarTitle(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 12460, arrayOf(), String::class.java)) {
            return PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                12460,
                arrayOf(),
                String::class.java
            ) as String
        }
        // The title comes from a string resource, not from the layout.
        return getString(R.string.a3d)
    }

    override fun initViews() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 12461, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 12461, arrayOf(), Void.TYPE)
            return
        }
        // The base setup runs first. If toolbar is null, the safe call skips back navigation and
        // listener setup still continues.
        super.initViews()
        toolbar?.activateNavigationBack(this)

        setupClickListeners()
    }

    private fun setupClickListeners() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 12462, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 12462, arrayOf(), Void.TYPE)
            return
        }
        // Both views share one AntiShakeClickListener wrapping this activity, so every click
        // reaches onClick below, where the two views are told apart only by id.
        clickListeners(
            AntiShakeClickListener(this),
            findViewById<RoundConstraintLayout>(R.id.yy),
            findViewById<RoundConstraintLayout>(R.id.yz)
        )
    }

    override fun onClick(v: View) {
        if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 12463, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 12463, arrayOf(View::class.java), Void.TYPE)
            return
        }
        // The click is reported to ClickAgent before the id dispatch, so this happens even for ids
        // that match no branch.
        ClickAgent.onClick(v)
        // Any id other than yy and yz falls through without opening a screen or logging an event.
        when (v.id) {
            R.id.yy -> {
                // Navigation starts before tracking, so if the start call throws, no click event
                // is logged.
                openCustomPractice()
                onCustomPracticeClick()
            }
            R.id.yz -> {
                openSelectionPractice()
                onSyncPracticeClick()

            }
        }
    }

    /**
     * 打开同步练习界面
     */
    private fun openSelectionPractice() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 12464, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 12464, arrayOf(), Void.TYPE)
            return
        }
        SelectionPracticeActivity.start(this)
    }

    /**
     * 打开定制提分练习界面
     */
    private fun openCustomPractice() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 12465, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 12465, arrayOf(), Void.TYPE)
            return
        }
        CustomPracticeActivity.start(this)
    }

    override fun getPageInfo(): PageInfo {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 12466, arrayOf(), PageInfo::class.java)) {
            return PatchProxy.accessDispatch(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                12466,
                arrayOf(),
                PageInfo::class.java
            ) as PageInfo
        }
        // curPageInfo is created once, on the first call, and reused afterwards. The non-null
        // assertion below holds because this branch assigns it whenever it is null.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("math_practice")
        }
        return curPageInfo!!
    }

    private fun onCustomPracticeClick() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 12467, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 12467, arrayOf(), Void.TYPE)
            return
        }
        // This label is sent verbatim as module_name, so changing the text changes the logged
        // value.
        trackModuleClick("定制提分练习")
    }

    private fun onSyncPracticeClick() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 12468, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 12468, arrayOf(), Void.TYPE)
            return
        }
        // Sync-practice clicks log this label as module_name.
        trackModuleClick("同步练习")
    }

    private fun trackModuleClick(module: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(module), this, changeQuickRedirect, false, 12469, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(module),
                this,
                changeQuickRedirect,
                false,
                12469,
                arrayOf(String::class.java),
                Void.TYPE
            )
            return
        }
        // Both entries log the same event name; only the module_name parameter tells them apart.
        // For example, a tap on yz logs math_practice_click with module_name set to 同步练习.
        val event = Event.create("math_practice_click")
        event.params.put("module_name", module)
        EventLogger.log(this, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 12472, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                12472,
                arrayOf(Bundle::class.java),
                Void.TYPE
            )
            return
        }
        // The true/false marker pair brackets super.onCreate, so the traced span covers only the
        // base-class creation work.
        ActivityAgent.onTrace("com.welsato.parent.module.practicerecommend.entry.PracticeEntryActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.practicerecommend.entry.PracticeEntryActivity", "onCreate", false)
    }

    override fun onResume() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 12473, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 12473, arrayOf(), Void.TYPE)
            return
        }
        // As in onCreate, the two markers bracket super.onResume.
        ActivityAgent.onTrace("com.welsato.parent.module.practicerecommend.entry.PracticeEntryActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.practicerecommend.entry.PracticeEntryActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The patch dispatcher receives the flag as a byte
        val focusFlag = (if (hasFocus) 1 else 0).toByte()
        if (PatchProxy.isSupport(arrayOf<Any>(focusFlag), this, changeQuickRedirect, false, 12474, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(focusFlag),
                this,
                changeQuickRedirect,
                false,
                12474,
                arrayOf(Boolean::class.javaPrimitiveType),
                Void.TYPE
            )
            return
        }
        // Only the starting marker is emitted here, before the superclass is notified of the focus
        // change.
        ActivityAgent.onTrace("com.welsato.parent.module.practicerecommend.entry.PracticeEntryActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
