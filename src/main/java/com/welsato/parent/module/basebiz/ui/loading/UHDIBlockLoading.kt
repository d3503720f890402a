/*
 * Blocking loading indicator built on one UHDICustomDialog, which is created lazily and reused by
 * every show call. show takes placement options from the per-call lambda, else from globalStyle,
 * else from the LoadingOptions defaults. It writes these into the dialog's model, installs a
 * callback that starts the loading view and shows or hides the tip text, and then shows the
 * dialog. dismiss hides the held dialog and keeps it for the next show.
 */
package com.welsato.parent.module.basebiz.ui.loading

import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R

class UHDIBlockLoading(private var globalStyle: ((LoadingOptions) -> Unit)? = null) {

    enum class Type {
        LOADING_ONLY, // 仅loading，无文案提示
        LOADING_TIPS; // loading+文案提示

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    private var dialog: UHDICustomDialog? = null

    fun show(
        activity: FragmentActivity,
        tips: String = "",
        function: (LoadingOptions.() -> Unit)? = null
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, tips, function), this, changeQuickRedirect, false, 11283).isSupported) return
        // A finishing activity gets nothing, not even a dialog instance.
        if (activity.isFinishing) return
        if (dialog === null) {
            dialog = createDialog()
        }

        val options = LoadingOptions()
        // The first true branch wins, so a per-call lambda replaces globalStyle rather than adding
        // to it: if globalStyle sets a gravity and the call sets only verticalMargin = 10, the
        // gravity falls back to CENTER.
        when {
            function != null -> options.function() // 单独配置
            globalStyle != null -> globalStyle?.invoke(options) // 使用全局配置
        }

        dialog?.apply {
            model.apply {

                gravity = options.gravity

                horizontalMargin = options.horizontalMargin
                verticalMargin = options.verticalMargin

                // The callback is replaced on every show, so it captures this call's tips.
                onViewInflater = { popup ->
                    val loadingView = popup.getView(R.id.loading) as FileSelectorContract
                    loadingView.startLoading()
                    if (tips.isEmpty()) {
                        // With empty tips the text view is hidden and the loading view is centered
                        // with no top margin.
                        popup.visible(R.id.tips, false)
                        (loadingView.layoutParams as FrameLayout.LayoutParams).apply {
                            topMargin = 0
                            gravity = Gravity.CENTER
                        }
                    } else {
                        popup.text(R.id.tips, tips)
                    }
                }
            }

            show(activity)
        }
    }

    private fun createDialog(): UHDICustomDialog {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11286)
        if (result.isSupported) {
            return result.result as UHDICustomDialog
        }
        // Fixed setup of an 80 by 84 dialog that the user cannot cancel.
        return UHDICustomDialog.PopupModel().apply {
            layoutId = R.layout.basebiz_dialog_block_loading
            style = R.style.basebiz_ui_components_blockloading
            dialogWidth = 80
            dialogHeight = 84
            cancelable = false
        }.build()
    }

    fun dismiss() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11284).isSupported) return
        // Does nothing if show never created the dialog.
        dialog?.dismiss()
    }

    /**
     * 各种属性设置,workflow：
     * 1、如果当前 [show] 函数的第三个参数是 {}， 则在 {} 里面进行实时配置
     * 2、否则看当前 [UHDIBlockLoading] 有没有设置过全局配置，有则使用他的属性
     * 3、都没有则使用默认设置
     */
    class LoadingOptions {
        var gravity: Int = Gravity.CENTER

        var verticalMargin: Int = 0
        var horizontalMargin: Int = 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
