package com.welsato.parent.plugin.publish.imageedit.crop

import com.welsato.parent.plugin.publish.imageedit.widget.MenuItemManager
import com.welsato.parent.plugin.publish.track.ImageEditTrackViewModel

/**
 * The crop panel's actions: each changes the controller, keeps the ratio menu and the reset button
 * in step with it, and is logged under its tool name.
 */
class CropEventCenter(
    private val controller: VECropController,
    private val actions: CropActions,
    private val menuManager: MenuItemManager<CropFunction.CropRatio>,
    private val trackModel: ImageEditTrackViewModel
) {
    private var lastTool = toolName(CropFunction.CropRatio.RFREE)

    init {
        controller.cropChangedListener = { showReset() }
    }

    fun changeCropRatio(ratio: CropFunction.CropRatio) {
        menuManager.select(ratio)
        controller.setRatio(ratio)
        log(toolName(ratio))
        showReset()
    }

    fun rotateCrop() {
        controller.rotate()
        log("rotate")
        showReset()
    }

    fun flipCrop() {
        controller.flip()
        log("flip")
        showReset()
    }

    fun resetCrop() {
        controller.reset()
        menuManager.select(CropFunction.CropRatio.RFREE)
        log("reset")
        actions.hideResetButton()
    }

    /** The last tool used, as the confirm event names it. */
    fun getCropState(): String = lastTool

    fun prepareSave() {
        actions.hideResetButton()
    }

    private fun log(tool: String) {
        lastTool = tool
        trackModel.logCutPageClick(tool)
    }

    private fun showReset() {
        if (controller.isModified()) {
            actions.onCropBoundsChanged(controller.cropArea())
        } else {
            actions.hideResetButton()
        }
    }

    private fun toolName(ratio: CropFunction.CropRatio): String =
        if (ratio == CropFunction.CropRatio.RFREE) "free" else ratio.name.substring(1).replace('_', ':')
}
