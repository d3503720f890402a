/*
 * Bottom settings dialog with a close button and one switch for showing Chinese translation. The
 * switch starts from TapReadSp.isShowChineseTransform and writes every toggle straight back to it,
 * so the stored value changes while the dialog is open, not on close. isShowChinese reads the
 * switch's current state.
 */
package com.welsato.parent.module.tapread.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.common.ui.widget.SwitchButton
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.store.sp.TapReadSp

class SettingDialog(context: Context) : CustomerDialog(context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Assigned in initSwitch during construction; isShowChinese reads it.
     */
    private lateinit var isShowCNView: SwitchButton

    init {
        contentView(R.layout.tapread_dialog_setting)
            .gravity(Gravity.BOTTOM)
            .background(ColorDrawable(Color.TRANSPARENT))
            .cancelable(true)
            .anim(R.style.CommonAnimDialog)
            .customerMargin(0)
            .listeners(
                {
                    if (PatchProxy.proxy(arrayOf<Any>(it),
                            this, changeQuickRedirect, false,
                            25487).isSupported) {
                        return@listeners;
                    } else {
                        // Only iv_close is wired, and tapping it dismisses the dialog.
                        if (it.id == R.id.iv_close) {
                            dismiss();
                        }
                    }
                },
                *intArrayOf(R.id.iv_close)
            )
        // Runs after contentView, since it looks up the switch through getView.
        initSwitch();
    }

    private fun initSwitch() {
        if (PatchProxy.proxy(arrayOf<Any>(), this,
                changeQuickRedirect, false, 25489).isSupported) {
            return;
        }
        isShowCNView = getView(R.id.sb_show_chinese) as SwitchButton
        isShowCNView.isChecked = TapReadSp.isShowChineseTransform
        // The checked flag goes to PatchProxy as a byte, 1 or 0; a redirected call skips both the
        // log and the write.
        isShowCNView.setOnCheckedChangeListener { switchButton, isChecked ->
            if (PatchProxy.proxy(arrayOf<Any?>(switchButton, if (isChecked) 1.toByte() else 0.toByte()),
                    this, changeQuickRedirect, false,
                    25488).isSupported) {
                return@setOnCheckedChangeListener;
            }
            HLogger.tag("module-tapread").d("TapReadSettingDialog isShowChineseTransform isChecked = $isChecked")
            TapReadSp.isShowChineseTransform = isChecked
        }
    }

    fun isShowChinese(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this,
            changeQuickRedirect, false, 25490)
        // The redirected result is cast to Boolean and returned in place of the switch state.
        if (result.isSupported) {
            return result.result as Boolean;
        } else {
            return isShowCNView.isChecked
        }
    }
}
