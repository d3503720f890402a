/*
 * Runs the crop step of image editing. It inflates the crop panel, builds a VECropController bound
 * to the panel's CropView, and connects eight aspect-ratio buttons and the rotate, flip, reset,
 * cancel and confirm controls to a CropEventCenter. createController and initFunction both read
 * rootView, so the panel must exist before they run, and the event center exists only once
 * initFunction has run. Ratio choices reach the event center through a MenuItemManager listener,
 * and clicks are sorted by view id in onClick. Every method except the type getter first asks
 * PatchProxy, and a supported result replaces the method body.
 */
package com.welsato.parent.plugin.publish.imageedit.crop

import android.content.Context
import android.graphics.RectF
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.runtime.ext.getDimen
import com.welsato.common.ui.widget.roundview.RoundTextView
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.plugin.publish.imageedit.ImageEditContract.ImageEditFunc
import com.welsato.parent.plugin.publish.imageedit.base.EditController
import com.welsato.parent.plugin.publish.imageedit.base.EditFunction
import com.welsato.parent.plugin.publish.imageedit.base.EditRenderView
import com.welsato.parent.plugin.publish.imageedit.base.EditSurface
import com.welsato.parent.plugin.publish.imageedit.base.ImageEditCallback
import com.welsato.parent.plugin.publish.imageedit.widget.ImageEditMenuItem
import com.welsato.parent.plugin.publish.imageedit.widget.MenuItemManager
import com.ss.android.vesdk.VEImage

class CropFunction(resultListener: ImageEditCallback) : EditFunction(resultListener), View.OnClickListener,
    CropActions {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    /**
     * Assigned only in initFunction. onClick, confirm, onSave and the ratio listener all read it,
     * so calling them earlier throws an uninitialized lateinit error.
     */
    private lateinit var eventCenter: CropEventCenter
    override val type: ImageEditFunc
        get() = ImageEditFunc.Crop

    override fun getCropBounds(): RectF {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30389)
        return if (proxy.isSupported) {
            proxy.result as RectF
        } else {
            // Only the bottom edge is nonzero: it is the bottom bar height plus the ratio bar
            // height. For example, 56 plus 48 gives RectF(0, 0, 0, 104).
            RectF(0f, 0f, 0f, getDimen(R.dimen.publish_bottom_bar_height).toFloat() + getDimen(
                R.dimen.publish_crop_ratios_bar_height).toFloat())
        }
    }

    override fun createView(activity: AppCompatActivity, layout: FrameLayout): View {
        val proxy =
            PatchProxy.proxy(arrayOf<Any>(activity, layout), this, changeQuickRedirect, false, 30397)
        return if (proxy.isSupported) {
            proxy.result as View
        } else {
            val root = LayoutInflater.from(activity)
                .inflate(R.layout.publish_image_edit_crop, layout, false)
            root.findViewById<TextView>(R.id.tv_function_name).text = type.label

            ViewClickBinder.bindClickListener(AntiShakeClickListener(this), root)
            root
        }
    }

    override fun createEditSurface(context: Context): EditSurface {
        val proxy = PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 30396)
        return if (proxy.isSupported) {
            proxy.result as EditSurface
        } else {
            // Reads controller and its renderConfig, so a controller has to be available when this
            // is called.
            EditRenderView(context, controller, controller.renderConfig)
        }
    }

    override fun createController(image: VEImage): EditController {
        val proxy = PatchProxy.proxy(arrayOf<Any>(image), this, changeQuickRedirect, false, 30391)
        return if (proxy.isSupported) {
            proxy.result as EditController
        } else {
            VECropController(
                image,
                getCropBounds(),
                rootView.findViewById<CropView>(R.id.cv_image_edit)
            )
        }
    }

    override fun initFunction(activity: AppCompatActivity) {
        if(PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 30392).isSupported) return
        val items = mapOf(
            CropRatio.RFREE to rootView.findViewById<ImageEditMenuItem>(R.id.btn_crop_free),
            CropRatio.R3_4 to rootView.findViewById<ImageEditMenuItem>(R.id.btn_crop_3_4),
            CropRatio.R4_3 to rootView.findViewById<ImageEditMenuItem>(R.id.btn_crop_4_3),
            CropRatio.R1_1 to rootView.findViewById<ImageEditMenuItem>(R.id.btn_crop_1_1),
            CropRatio.R2_3 to rootView.findViewById<ImageEditMenuItem>(R.id.btn_crop_2_3),
            CropRatio.R3_2 to rootView.findViewById<ImageEditMenuItem>(R.id.btn_crop_3_2),
            CropRatio.R9_16 to rootView.findViewById<ImageEditMenuItem>(R.id.btn_crop_9_16),
            CropRatio.R16_9 to rootView.findViewById<ImageEditMenuItem>(R.id.btn_crop_16_9)
        )

        // The listener reports the chosen ratio back from MenuItemManager. Choosing the ratio that
        // is already selected is ignored, so the crop is not reapplied.
        val menuManager = MenuItemManager(items,  object : MenuItemManager.Listener<CropRatio> {
            override fun onMenuItemSelected(
                menuItemManager: MenuItemManager<CropRatio>,
                item: CropRatio,
            ) {
                if(PatchProxy.proxy(arrayOf<Any>(menuItemManager, item), this, changeQuickRedirect, false, 30387).isSupported)return
                if (menuItemManager.selected != item) {
                    eventCenter.changeCropRatio(item)
                }
            }

        })

        // The cast requires controller to be a VECropController, which createController returns
        // unless PatchProxy supplies another object. The event center starts on the free ratio
        // before the base initFunction runs.
        eventCenter = CropEventCenter(controller as VECropController, this,menuManager, trackModel).apply {
            changeCropRatio(CropRatio.RFREE)
        }

        super.initFunction(activity)
    }

    override fun onClick(view: View?) {
        if(PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 30395).isSupported)return
        ClickAgent.onClick(view)
        when (view?.id) {
            R.id.iv_function_cancel -> {
                cancel()
            }
            R.id.iv_function_confirm -> {
                confirm()
            }
            R.id.btn_crop_rotate -> {
                eventCenter.rotateCrop()
            }
            R.id.btn_crop_flip -> {
                eventCenter.flipCrop()
            }
            R.id.tv_crop_reset -> {
                // Hides the reset button at once, setting visibility only when it is not already
                // INVISIBLE, and then resets the crop.
                rootView.findViewById<RoundTextView>(R.id.tv_crop_reset).takeIf { it.visibility != View.INVISIBLE }?.visibility =
                    View.INVISIBLE
                eventCenter.resetCrop()
            }
        }
    }

    override fun confirm() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30388).isSupported) return
        // With no modification, confirm does nothing, so neither the base confirm nor the tracking
        // log runs.
        if (controller.isModified()) {
            super.confirm()
            // The crop state is logged as a string only after the base confirm has finished.
            trackModel.logCutPageConfirm(eventCenter.getCropState().toString())
        }
    }


    override fun onSave(path: String): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any>(path), this, changeQuickRedirect, false, 30398)
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else {
            // The event center prepares the crop before the base save writes to path, and the base
            // result is returned unchanged.
            eventCenter.prepareSave()
            super.onSave(path)
        }
    }

    override fun onCropBoundsChanged(rect: RectF) {
        if (PatchProxy.proxy(arrayOf<Any>(rect), this, changeQuickRedirect, false, 30393).isSupported) return
        rootView.findViewById<RoundTextView>(R.id.tv_crop_reset)
            .apply {
                // centered below the crop bounds, 16dp above their bottom edge
                x = rect.centerX() - width / 2f
                // Example: if rect.bottom is 1600, the button height is 80 and 16dp converts to 48
                // at density 3, y is 1472. The dp value is truncated by toInt, and width and
                // height are 0 until the button has been laid out.
                y = rect.bottom - height - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f, NCAppContext.getAppContext().resources.displayMetrics).toInt()
            }.also {
                // Each bounds change shows the button again. The reset click and hideResetButton
                // hide it again.
                if (it.visibility != View.VISIBLE) {
                    it.visibility = View.VISIBLE
                }
            }
    }

    override fun hideResetButton() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 30390).isSupported) return
        // Uses INVISIBLE rather than GONE, so the button keeps its size, and onCropBoundsChanged
        // can still position it from width and height.
        rootView.findViewById<RoundTextView>(R.id.tv_crop_reset).takeIf { it.visibility != View.INVISIBLE }
            ?.visibility = View.INVISIBLE
    }

    /**
     * Each value is the first number in the name divided by the second, for example R9_16 is
     * 0.5625, while RFREE holds 0 instead of a quotient.
     */
    enum class CropRatio(val ratio: Float) {

        RFREE(0f),
        R3_4(0.75f),
        R4_3(4 / 3f),
        R1_1(1f),
        R2_3(2 / 3f),
        R3_2(1.5f),
        R9_16(9 / 16f),
        R16_9(16 / 9f),

        ;

        companion object {

            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

        }
    }

}
