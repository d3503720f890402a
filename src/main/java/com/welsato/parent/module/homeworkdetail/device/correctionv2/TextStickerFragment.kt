/*
 * A fragment for adding text stickers that sends user actions to a host callback and keeps its
 * color group in step with stickers. Tapping the add-text button asks the callback whether more
 * text fits. If it does, a TextStickerDialog opens with empty text and the checked color; if not,
 * an overflow toast is shown. The dialog's show, dismiss and confirm events are passed on to the
 * callback, and a confirm also moves the color group to the confirmed color.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.ColorInt

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.homeworkdetail.device.correctionv2.dialog.TextStickerDialog
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.StickerColorGroup
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerData
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerView

class TextStickerFragment : BaseParentFragment(), DialogInterface.OnDismissListener, DialogInterface.OnShowListener,
    RadioGroup.OnCheckedChangeListener, TextStickerDialog.TextConfirmListener {

    /**
     * Set on attach and cleared on detach; every use is null-safe, so events that arrive without a
     * host are dropped.
     */
    var callback: TextStickerCallback? = null

    override fun onAttach(context: Context) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context),
                this,
                changeQuickRedirect,
                false,
                20126
            ).isSupported
        ) {
            return
        }

        super.onAttach(context)
        // Only the context is checked, so a parent fragment that implements the interface is not
        // picked up.
        if (context is TextStickerCallback) {
            callback = context
        }
    }

    override fun onDetach() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                20134
            ).isSupported
        ) {
            return
        }

        super.onDetach()
        // After this, events from a dialog that is still open reach no host.
        callback = null
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_device_layout_text
    }

    override fun initViews(view: View) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view),
                this,
                changeQuickRedirect,
                false,
                20128
            ).isSupported
        ) {
            return
        }

        super.initViews(view)
        // requireView() throws IllegalStateException when the fragment has no view; every later
        // lookup of cg_colors has the same requirement.
        requireView().findViewById<TextView>(R.id.text_sticker_add_text).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(v),
                        this,
                        changeQuickRedirect,
                        false,
                        20123
                    ).isSupported
                ) {
                    return
                }

                ClickAgent.onClick(v)
                // A null callback does not equal true, so without a host the overflow toast is
                // shown instead of the dialog.
                if (callback?.canAddText() == true){
                    showStickerDialog()
                }else {
                    showToast(R.string.homeworkdetail_device_text_sticker_overflow_tip)
                }
            }
        })

        requireView().findViewById<StickerColorGroup>(R.id.cg_colors).setOnCheckedChangeListener(this)
    }

    private fun showStickerDialog() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                20135
            ).isSupported
        ) {
            return
        }

        // The fragment listens for confirm, show and dismiss, so the host learns when the dialog
        // appears and disappears through onShow and onDismiss.
        val dialog = TextStickerDialog(context, this)
        dialog.setOnShowListener(this)
        dialog.setOnDismissListener(this)
        val colors = requireView().findViewById<StickerColorGroup>(R.id.cg_colors)
        dialog.setTextSticker(TextStickerData("", colors.checkColor))
        dialog.show()
    }

    override fun onShow(dialog: DialogInterface?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(dialog),
                this,
                changeQuickRedirect,
                false,
                20129
            ).isSupported
        ) {
            return
        }

        callback?.onTextStickerDialogShown()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(dialog),
                this,
                changeQuickRedirect,
                false,
                20133
            ).isSupported
        ) {
            return
        }

        callback?.onTextStickerDialogDismissed()
    }

    override fun onConfirm(textData: TextStickerData?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(textData),
                this,
                changeQuickRedirect,
                false,
                20124
            ).isSupported
        ) {
            return
        }

        val colors = requireView().findViewById<StickerColorGroup>(R.id.cg_colors)
        // textData is asserted non-null, so a confirm with null data throws NullPointerException
        // before the host is told; the color group is updated before the callback runs.
        colors.checkColor = textData!!.color
        callback?.onTextDataApplied(textData)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(group, checkedId),
                this,
                changeQuickRedirect,
                false,
                20130
            ).isSupported
        ) {
            return
        }

        // The color and the target background are both read from the group after the change and
        // are not derived from checkedId.
        callback?.onStickerColorChanged(
            requireView().findViewById<StickerColorGroup>(R.id.cg_colors).checkColor,
            requireView().findViewById<StickerColorGroup>(R.id.cg_colors).targetBackgroundDrawable
        )
    }

    fun syncColorFromSticker(textSticker: TextStickerView) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(textSticker),
                this,
                changeQuickRedirect,
                false,
                20132
            ).isSupported
        ) {
            return
        }

        // Moves the group's check to the sticker's text color, so the picker matches an existing
        // sticker.
        requireView().findViewById<StickerColorGroup>(R.id.cg_colors).checkColor = textSticker.textData.color
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                20136
            ).isSupported
        ) {
            return
        }

        super.onDestroyView()
    }

    companion object {
        /**
         * Shared by every instance; each PatchProxy call in this class passes it with its own
         * numeric id, and a supported result skips the method body.
         */
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }

    /**
     * canAddText decides whether the dialog may open. onTextStickerDialogShown and
     * onTextStickerDialogDismissed mark each dialog's start and end. onTextDataApplied receives
     * the confirmed text.
     */
    interface TextStickerCallback {
        fun onStickerColorChanged(@ColorInt color: Int, background: Drawable)
        fun onTextDataApplied(textData: TextStickerData?)
        fun onTextStickerDialogShown()
        fun onTextStickerDialogDismissed()
        fun canAddText(): Boolean
    }
}
