/*
 * Turns each effect from the view model's effect flow into a UI action on the activity.
 * collectEffects passes this object as the collector, so emit runs once per effect, in emission
 * order. It stays suspended while the flow is collected. Loading effects toggle the dialog, cancel
 * and open effects reload rotation or image, and close hides the user guide.
 */
package com.welsato.parent.plugin.publish.imageedit

import com.welsato.common.thread.HExecutors
import kotlinx.coroutines.flow.FlowCollector

/**
 * 初始化监听 - 效果收集器
 */
internal class InitListenersEffectCollector(private val activity: ImageEditActivity) : FlowCollector<ImageEditContract.ImageEditEffect> {

    /**
     * 收集页面效果
     */
    suspend fun collectEffects() {
        activity.getViewModel().getEffect().collect(this)
    }

    /**
     * 处理图片编辑效果
     * @param effect 图片编辑效果
     */
    override suspend fun emit(effect: ImageEditContract.ImageEditEffect) {
        when (effect) {
            is ImageEditContract.ImageEditEffect.CancelEffect -> ImageEditActivity.getRotationDegree(activity, effect.path)
            is ImageEditContract.ImageEditEffect.ShowLoadingEffect -> activity.showLoadingDialog("")
            is ImageEditContract.ImageEditEffect.HideLoadingEffect -> activity.hideLoadingDialog()
            is ImageEditContract.ImageEditEffect.OpenEffect -> ImageEditActivity.loadImage(activity, effect.path)
            is ImageEditContract.ImageEditEffect.ConfirmEffect -> {
                // Throws ClassCastException if the current state is not an ImageEditState. The
                // index is the one current when the effect arrives.
                activity.mAdapter.notifyItemChanged((activity.getViewModel().getCurrentState() as ImageEditContract.ImageEditState).getIndex())
                HExecutors.main().postDelayed({
                    activity.hideLoadingDialog()
                    ImageEditActivity.getRotationDegree(activity, effect.path)
                    val state = activity.getViewModel().getCurrentState() as ImageEditContract.ImageEditState
                    ImageEditActivity.loadImage(activity, state.getPath())
                }, 100L)
            }
            is ImageEditContract.ImageEditEffect.CloseEffect -> ImageEditActivity.hideUserGuideStatic(activity)
        }
    }
}
