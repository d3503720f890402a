/*
 * Shows a frameless dialog whose layout, tip text and size depend on an ad dialog style, and
 * reports the user's choice through a ShareCallback. onCreate copies the constructor style into
 * mDialogStyle before onCreateView runs, so getLayoutResId sees the chosen style. initView and
 * onActivityCreated read the constructor style directly. Both buttons dismiss the dialog before
 * calling the callback, and onDismiss can call onShare again for the toast styles.
 */
package com.tt.miniapp.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.welsato.android.h.parent.R
import com.tt.miniapp.eum.AdDialogStyle
import com.tt.miniapp.game.health.ui.AbsDialog
import com.tt.miniapphost.util.AnimationUtils2

class VideoInspireDialogFragment(
        private val style: AdDialogStyle,
        private val delayDismiss: Int,
        val shareCallback: ShareCallback) : AbsDialog() {

    private var mView: View? = null
    private var mDismissDelay: Int = 0
    var mDialogStyle: AdDialogStyle = AdDialogStyle.DEFAULT

    /**
     * Reads mDialogStyle, which stays DEFAULT until onCreate assigns it. DEFAULT and
     * TOAST_STYLE_VIDEO fall to the else branch and share the video toast layout.
     */
    fun getLayoutResId(): Int {
        return when (mDialogStyle) {
            AdDialogStyle.DIALOG_STYLE -> {
                R.layout.microapp_m_dialog_noad_conversation
            }
            AdDialogStyle.TOAST_STYLE_SHARE_FRIEND -> {
                R.layout.microapp_m_dialog_noad_share_friend_toast
            }
            else -> {
                R.layout.microapp_m_dialog_noad_share_video_toast
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied here because setStyle has no effect once the fragment's dialog has
        // been created.
        setStyle(DialogFragment.STYLE_NO_FRAME, getThemeResId())
        mDismissDelay = delayDismiss
        mDialogStyle = style
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initView looks up its views in mView, so it must run after this assignment.
        mView = inflater.inflate(getLayoutResId(), container, false)
        initView()
        return mView!!
    }

    fun initView() {
        val cancelTxtView = mView?.findViewById<TextView>(R.id.microapp_m_no_ad_dialog_cancel)
        val shareTxtView = mView?.findViewById<TextView>(R.id.microapp_m_no_ad_dialog_share)
        val tipsTxtView = mView?.findViewById<TextView>(R.id.microapp_m_no_ad_dialog_tips)
        // Lookups are null-safe, so a layout without one of these ids skips that view. DEFAULT and
        // TOAST_STYLE_VIDEO show the same tip string.
        tipsTxtView?.let {
            it.text = when (style) {
                AdDialogStyle.DEFAULT -> {
                    resources.getString(R.string.microapp_m_no_ad_toast_tips)
                }
                AdDialogStyle.TOAST_STYLE_VIDEO -> {
                    resources.getString(R.string.microapp_m_no_ad_toast_tips)
                }
                AdDialogStyle.DIALOG_STYLE -> {
                    resources.getString(R.string.microapp_m_no_ad_conversation_tips)
                }
                AdDialogStyle.TOAST_STYLE_SHARE_FRIEND -> {
                    resources.getString(R.string.microapp_m_no_ad_share_app_toast_tips)
                }
            }
        }

        cancelTxtView?.setOnClickListener {
            // For the two toast styles, the dismissal also reaches onDismiss, which calls onShare.
            // So the callback gets onShare as well as onCancel.
            dismiss()
            shareCallback.onCancel()
        }

        shareTxtView?.setOnClickListener {
            dismiss()
            // Passes mDialogStyle so the receiver knows which variant was shared. For toast
            // styles, onDismiss reports onShare with the same style too.
            shareCallback.onShare(mDialogStyle)
        }

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Dialog size in dp for each style
        val ( width, height) = when (style) {
            AdDialogStyle.DIALOG_STYLE -> {
                Pair(290f ,140f)
            }
            AdDialogStyle.TOAST_STYLE_SHARE_FRIEND -> {
                Pair(276f, 32f)

            }
            else -> {
                Pair(235f, 40f)
            }
        }
        // layoutParams can be null here; the size then stays as the layout defines it. For
        // example, TOAST_STYLE_SHARE_FRIEND asks for 276 by 32 dp, converted to pixels.
        mView?.run {
            val params = layoutParams
            params?.width = AnimationUtils2.dip2Px(context, width).toInt()
        }
        mView?.run {
            val params = layoutParams
            params?.height = AnimationUtils2.dip2Px(context, height).toInt()
        }

        mView?.requestLayout()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        // The fullscreen flag is set only once both the dialog window and the fragment view exist.
        if (window != null && view != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal, however triggered, counts as a share for the two toast styles. DEFAULT
        // and DIALOG_STYLE report nothing here.
        if(mDialogStyle == AdDialogStyle.TOAST_STYLE_VIDEO){
            shareCallback.onShare(AdDialogStyle.TOAST_STYLE_VIDEO)
        }else if(mDialogStyle == AdDialogStyle.TOAST_STYLE_SHARE_FRIEND){
            shareCallback.onShare(AdDialogStyle.TOAST_STYLE_SHARE_FRIEND)
        }
    }

    fun getThemeResId(): Int = R.style.microapp_m_NoAd_DialogTheme

    /**
     * onCancel is called only from the cancel button, while onShare can come from the share button
     * or from onDismiss.
     */
    interface ShareCallback {
        fun onShare(style: AdDialogStyle)
        fun onCancel()
    }
}
