/*
 * An EditFunction for the Adjust tool. createView builds its panel of cancel, confirm and an
 * enhance switch. createController wraps the VEImage in an AdjustController, and createEditSurface
 * renders through that controller. Each tap copies the switch's selected state into the
 * controller's enhanced flag. isModified reads only that flag, so confirm runs only while the
 * switch is on.
 */
package com.welsato.parent.plugin.publish.imageedit.adjust

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.vesdk.VEImage
import com.welsato.android.h.parent.R
import com.welsato.parent.plugin.publish.imageedit.ImageEditContract.ImageEditFunc
import com.welsato.parent.plugin.publish.imageedit.base.EditController
import com.welsato.parent.plugin.publish.imageedit.base.EditFunction
import com.welsato.parent.plugin.publish.imageedit.base.EditRenderView
import com.welsato.parent.plugin.publish.imageedit.base.EditSurface
import com.welsato.parent.plugin.publish.imageedit.base.ImageEditCallback

/**
 * The beautify tool: one switch that has the engine enhance the picture with its HDR model.
 * Confirming with the switch on saves the enhanced picture; with it off the tool just closes.
 */
class AdjustFunction(resultListener: ImageEditCallback) : EditFunction(resultListener), View.OnClickListener {
    override val type: ImageEditFunc
        get() = ImageEditFunc.Adjust

    override fun createView(activity: AppCompatActivity, layout: FrameLayout): View {
        // Inflated with layout for its layout params but not attached to it.
        val root = LayoutInflater.from(activity).inflate(R.layout.publish_image_edit_adjust, layout, false)
        root.findViewById<TextView>(R.id.tv_function_name).text = type.label
        root.findViewById<View>(R.id.iv_function_cancel).setOnClickListener(this)
        root.findViewById<View>(R.id.iv_function_confirm).setOnClickListener(this)
        root.findViewById<View>(R.id.tv_adjust_enhance).setOnClickListener(this)
        return root
    }

    /**
     * Reads controller and its renderConfig, so createController has to have run before this.
     */
    override fun createEditSurface(context: Context): EditSurface =
        EditRenderView(context, controller, controller.renderConfig)

    override fun createController(image: VEImage): EditController = AdjustController(image)

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_function_cancel -> cancel()
            // With the switch off, finish closes the tool without saving.
            R.id.iv_function_confirm -> if (controller.isModified()) confirm() else finish()
            R.id.tv_adjust_enhance -> {
                // The view holds the switch state and the controller mirrors it. The cast holds
                // because createController always returns an AdjustController.
                view.isSelected = !view.isSelected
                (controller as AdjustController).enhanced = view.isSelected
                // Logged on every tap, whether the switch turns on or off.
                trackModel.logFilterPageClick()
            }
        }
    }

    private class AdjustController(image: VEImage) : EditController(image) {
        /**
         * Starts false, so a tool that is opened and confirmed without a tap counts as unmodified.
         */
        var enhanced = false

        override fun isModified(): Boolean = enhanced
    }
}
