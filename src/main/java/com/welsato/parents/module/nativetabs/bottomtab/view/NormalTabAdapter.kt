/*
 * Binds each TabEntry whose tab item is a NormalTabItem into a bottom-tab cell: the name text,
 * name style, red point, and either a static icon or a Lottie animation. The icon info depends on
 * whether the entry is selected. bindTabItem chooses the icon, and updateTabIcon switches between
 * the Lottie view and the image view. playTabAnimation then picks a direction from the start and
 * end progress stored in the TabAnimationInfo. That info is shared with the end listeners, which
 * write new progress values back once a run finishes.
 */
package com.welsato.parents.module.nativetabs.bottomtab.view

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.parents.module.nativetabs.tab.NormalTabItem
import com.welsato.parents.module.nativetabs.bean.anim.TabAnimationInfo
import com.welsato.parents.module.nativetabs.bottomtab.model.TabEntry

/**
 * The list is copied with toMutableList, so later changes to the caller's list do not reach the
 * adapter's data.
 */
class NormalTabAdapter(layoutResId: Int, tabList: List<TabEntry>) :
    BaseQuickAdapter<TabEntry, BaseViewHolder>(layoutResId, tabList.toMutableList()) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun convert(holder: BaseViewHolder, item: TabEntry) {
        bindTabItem(holder, item)
    }

    fun bindTabItem(holder: BaseViewHolder, item: TabEntry) {
        // Like every method here, this one first calls PatchProxy.proxy with its own id and
        // returns without running its body when the result is supported.
        if (PatchProxy.proxy(
                arrayOf(holder, item),
                this,
                patchRedirect,
                false,
                31940
            ).isSupported
        ) {
            return
        }
        val lottieView = holder.getView<LottieAnimationView>(R.id.lav_tab_icon)
        val iconView = holder.getView<ImageView>(R.id.iv_tab_icon)
        val nameView = holder.getView<TextView>(R.id.tv_tab_name)
        val redPoint = holder.getView<ImageView>(R.id.iv_red_point)
        // Entries whose tab item is not a NormalTabItem are left unbound, so their views keep
        // whatever a recycled holder last showed.
        if (item.getTabItem() is NormalTabItem) {
            val animInfo = if (item.isSelected()) {
                (item.getTabItem() as NormalTabItem).getSelectedIcon()
            } else {
                (item.getTabItem() as NormalTabItem).getUnselectedIcon()
            }
            updateTabIcon(lottieView, iconView, animInfo)

            // Setting isVisible to false makes the red point GONE, not INVISIBLE.
            redPoint.isVisible = (item.getTabItem() as NormalTabItem).getShowRedPoint()
            if (item.isSelected()) {
                nameView.text = (item.getTabItem() as NormalTabItem).getSelectedName()
                nameView.setSelectedTextStyle()
            } else {
                nameView.text = (item.getTabItem() as NormalTabItem).getUnselectedName()
                nameView.setUnselectedTextStyle()
            }

        }

    }

    private fun updateTabIcon(
        lottieView: LottieAnimationView,
        iconView: ImageView,
        animInfo: TabAnimationInfo
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(lottieView, iconView, animInfo),
                this,
                patchRedirect,
                false,
                31942
            ).isSupported
        ) {
            return
        }

        // The Lottie path hides the image view as INVISIBLE, so it keeps its space. It also
        // cancels any running animation before swapping in the new asset. A repeatCount of 0 plays
        // the asset once.
        if (animInfo.isLottie()) {
            iconView.isInvisible = true
            lottieView.cancelAnimation()
            lottieView.setAnimation(animInfo.getLottieAsset())
            lottieView.repeatCount = 0
            lottieView.isVisible = true
            playTabAnimation(lottieView, animInfo)
        } else {
            // An icon resource of 0 counts as absent: neither view changes, and both keep their
            // previous visibility and content.
            animInfo.getIconRes().takeIf { it != 0 }?.let {
                if (lottieView.isAnimating) {
                    lottieView.cancelAnimation()
                }
                lottieView.isInvisible = true
                iconView.setImageDrawable(context.getDrawable(it))
                iconView.isVisible = true
            }
        }
    }

    /**
     * Only assets whose name contains the substring checked below use the stored progress range.
     * Example: with start 1 and end 0.5, the range becomes 0.5..1 and plays backward at speed -1.
     * ReverseEndListener then pins both values.
     */
    private fun playTabAnimation(lottieView: LottieAnimationView, animInfo: TabAnimationInfo) {
        if (PatchProxy.proxy(
                arrayOf<Any>(lottieView, animInfo),
                this,
                patchRedirect,
                false,
                31941
            ).isSupported
        ) {
            return
        }

        if (animInfo.getLottieAsset().contains("shouye")) {
            if (animInfo.getStartProgress() > animInfo.getEndProgress()) {
                lottieView.setMinAndMaxProgress(animInfo.getEndProgress(), animInfo.getStartProgress())
                lottieView.speed = -1.0F
                lottieView.addAnimatorListener(ReverseEndListener(animInfo, lottieView))
                lottieView.playAnimation()
            } else if (animInfo.getStartProgress() < animInfo.getEndProgress()) {
                lottieView.setMinAndMaxProgress(animInfo.getStartProgress(), animInfo.getEndProgress())
                lottieView.speed = 1.0F
                lottieView.addAnimatorListener(ForwardEndListener(animInfo, lottieView))
                lottieView.playAnimation()
            } else {
                // With equal values, such as 1 and 1, min equals max, so only that single frame is
                // shown.
                lottieView.setMinAndMaxProgress(animInfo.getStartProgress(), animInfo.getEndProgress())
                lottieView.playAnimation()
            }
        } else {
            // Other assets play forward, and the info is reset to the full range 0..1. The view's
            // min and max progress are not set here.
            lottieView.speed = 1.0F
            animInfo.setStartProgress(0F)
            animInfo.setEndProgress(1F)
            lottieView.playAnimation()
        }
    }
}
