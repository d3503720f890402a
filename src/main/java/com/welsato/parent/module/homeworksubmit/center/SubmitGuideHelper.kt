/*
 * Manages three guide bars anchored to views: a first guide, a message guide and a flash tip.
 * Boolean flags record which guides are showing. Showing the message guide hides the first guide,
 * and the first guide is refused while the message guide is up. A click count kept in shared
 * preferences turns the first guide off for good after three clicks. dismiss hides both guides but
 * leaves the flash tip, which has its own show and dismiss pair.
 */
package com.welsato.parent.module.homeworksubmit.center

import android.content.Context
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.widget.NewUserGuideBar

class SubmitGuideHelper(private val context: Context) {

    private var messageGuideBar: NewUserGuideBar? = null
    private var firstGuideBar: NewUserGuideBar? = null
    private var messageGuideShown: Boolean = false
    private var firstGuideShown: Boolean = false
    /**
     * The true default is always replaced in init.
     */
    private var firstGuideEnabled: Boolean = true
    private var flashTipBar: NewUserGuideBar? = null

    /**
     * The count is read once per instance, so changes made by other instances are not seen until a
     * new one is built.
     */
    init {
        // 3 次之后不再引导
        firstGuideEnabled = DefaultSharedPs.submitGuideClickCount < 3
    }

    fun checkAndShowFirstGuide(anchorView: View): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(anchorView), this, changeQuickRedirect, false, 21575)
        if (result.isSupported) {
            return result.result as Boolean
        }
        HLogger.tag(GUIDE_TAG).d("checkNeedShowFirstGuideBar")
        // Returns true only when a new first guide bar was actually shown.
        return if (firstGuideEnabled && !messageGuideShown) {
            showFirstGuideBar(anchorView)
        } else false
    }

    private fun showFirstGuideBar(anchorView: View): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(anchorView), this, changeQuickRedirect, false, 21577)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // This flag means the bar is currently on screen, not that it was ever shown.
        if (firstGuideShown) {
            HLogger.tag(GUIDE_TAG).d("showFirstGuideBar  false  正在展示不需要再次展示")
            return false
        }
        HLogger.tag(GUIDE_TAG).d("showFirstGuideBar  true  展示")
        firstGuideShown = true
        // Hides the content view of any earlier bar before the reference is replaced.
        firstGuideBar?.contentView?.setVisibility(View.GONE)
        firstGuideBar = NewUserGuideBar.newBuilder()
            .anchorView(anchorView)
            .content(getFirstGuideContent())
            .direction(NewUserGuideBar.Direction.UP)
            .offsetY(-UIUtils.dp2px(context, 8f))
            .defBackgroundTintColor(getColor(R.color.brandThemeColor))
            .textSize(14f)
            .build()
        firstGuideBar?.show()
        return true
    }

    private fun getFirstGuideContent(): CharSequence {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21578)
        if (result.isSupported) {
            return result.result as CharSequence
        }
        // The guide text comes from the homework config setting, not from string resources.
        return HSettings.homeworkConfigSetting().pageSearchGuideText
    }

    fun showMessageGuideBar(anchorView: View) {
        if (PatchProxy.proxy(arrayOf<Any>(anchorView), this, changeQuickRedirect, false, 21576).isSupported) {
            return
        }
        // The first guide is hidden even when the message guide is already showing.
        if (firstGuideShown) {
            hideFirstGuideBar()
        }
        if (messageGuideShown) {
            return
        }
        messageGuideShown = true
        messageGuideBar = NewUserGuideBar.Builder()
            .anchorView(anchorView)
            .defBackgroundTintColor(getColor(R.color.buttonNormalColor))
            .content(NCAppContext.getAppContext().getString(R.string.homeworksubmit_new_guide_message_guide))
            .direction(NewUserGuideBar.Direction.UP)
            .offsetY(-dp2px(32f))
            .build()
            .show()
    }

    fun hideMessageGuideBar() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21579).isSupported) {
            return
        }
        // Clearing the flag lets showMessageGuideBar display the bar again later.
        if (messageGuideShown) {
            messageGuideBar?.hide()
            messageGuideShown = false
        }
    }

    fun hideFirstGuideBar() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21580).isSupported) {
            return
        }
        if (firstGuideShown) {
            HLogger.tag(GUIDE_TAG).d("hideFirstGuideBar  隐藏了")
            // Both the content view and the bar itself are hidden.
            firstGuideBar?.contentView?.setVisibility(View.GONE)
            firstGuideBar?.hide()
            firstGuideShown = false
        } else {
            HLogger.tag(GUIDE_TAG).d("hideFirstGuideBar  不需要隐藏")
        }
    }

    /**
     * The flash tip is not touched here.
     */
    fun dismiss() {
        hideMessageGuideBar()
        hideFirstGuideBar()
    }

    /**
     * Has no patch check. Any previous tip is hidden first, so repeated calls replace the tip
     * instead of stacking tips.
     */
    fun showFlashTip(anchorView: View) {
        flashTipBar?.hide()
        flashTipBar = NewUserGuideBar.newBuilder()
            .anchorView(anchorView)
            .content(NCAppContext.getAppContext().getString(R.string.homeworksubmit_flash_tip))
            .direction(NewUserGuideBar.Direction.UP)
            .defBackgroundTintColor(getColor(R.color.buttonNormalColor))
            .build()
        flashTipBar?.show()
    }

    fun dismissFlashTip() {
        flashTipBar?.hide()
        // Clearing the reference makes a second dismiss do nothing.
        flashTipBar = null
    }

    fun onFirstGuideClicked() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21581).isSupported) {
            return
        }
        // Counts at most one click per instance. For example, a stored count of 2 becomes 3, so
        // the next instance's init sees 3 < 3 as false and turns the guide off.
        if (firstGuideEnabled) {
            DefaultSharedPs.submitGuideClickCount = DefaultSharedPs.submitGuideClickCount + 1
            firstGuideEnabled = false
        }
        // Hides the bar whether or not this click was counted.
        hideFirstGuideBar()
    }

    companion object SubmitGuideCompanion {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Tag used for every log line in this class.
         */
        private const val GUIDE_TAG = "Guide_TAG"
    }
}
