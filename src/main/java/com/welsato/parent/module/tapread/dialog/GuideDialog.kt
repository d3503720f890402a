/*
 * Bottom dialog that shows an animated user-guide image whose address comes from the tap-read
 * settings. show checks that the hosting activity is still alive, points the drawee at that image,
 * displays the dialog and then logs a guide-shown event. Tapping fb_next dismisses the dialog.
 */
package com.welsato.parent.module.tapread.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.track.ITrackHandler
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.util.ActivityUtil
import kotlinx.android.synthetic.main.tapread_dialog_guide.*

class GuideDialog(context: Context) : CustomerDialog(context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        contentView(R.layout.tapread_dialog_guide)
            .gravity(Gravity.BOTTOM)
            .background(ColorDrawable(Color.TRANSPARENT))
            .cancelable(true)
            .anim(R.style.CommonAnimDialog)
            .customerMargin(0)
        // Only fb_next is wired, and tapping it closes the dialog.
        listeners(
            {
                if (PatchProxy.proxy(arrayOf<Any>(it),
                        this, changeQuickRedirect, false,
                        25484).isSupported) {
                    return@listeners;
                } else {
                    if (it.id == R.id.fb_next) {
                        dismiss();
                    }
                }
            },
            *intArrayOf(R.id.fb_next)
        )
    }

    // Does nothing when the context maps to no activity or the activity is finishing, so in that
    // case neither the dialog nor the event appears.
    override fun show() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect,
                false, 25486).isSupported) {
            return;
        }
        val activity =
            ActivityUtil.getActivityByContext(getContext());
        if (activity != null && !activity.isFinishing) {
            // The new controller reuses the old one through setOldController and plays animated
            // images automatically.
            findViewById<SimpleDraweeView>(R.id.iv_guide).let { guideView ->
                Fresco.newDraweeControllerBuilder().setOldController(
                    iv_guide.controller).setUri(HSettings.tapReadSetting().userGuideImageUrl)
                    .setAutoPlayAnimations(true).build()
                    .let {
                        guideView.controller = it;
                    }
            }
            // The event is logged only after super.show, once the dialog has been shown.
            super.show();
            logGuideShown();
        }
    }

    fun logGuideShown() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect,
                false, 25485).isSupported) {
            return;
        }
        // The activity is passed as the tracking handler only if it implements ITrackHandler;
        // otherwise log receives null.
        val handler : Activity? =
            ActivityUtil.getActivityByContext(getContext());
        log("point_reading_guide_show",
            handler as? ITrackHandler);
    }
}
