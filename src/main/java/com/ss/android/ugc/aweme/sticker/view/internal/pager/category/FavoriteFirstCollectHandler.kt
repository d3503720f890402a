/*
 * Reacts to the favorite repository's first-collect signal by marking and bouncing the favorite
 * tab in a tab layout. attachTabLayout stores the layout once and starts observing that live data
 * with this handler as the observer. The lateinit presenter, repository provider, lifecycle owner
 * and favorite manager must therefore be set before it is called. Each true value that arrives
 * while the favorite tab is not selected can mark the tab, flash its text color and lift it up and
 * back.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.category

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.welsato.android.h.parent.R
import com.ss.android.ugc.aweme.shortvideo.sticker.widget.tablayout.TabLayout
import com.ss.android.ugc.aweme.sticker.extension.StickerExtensions
import com.ss.android.ugc.aweme.sticker.favorite.FavoriteStickerManager
import com.ss.android.ugc.aweme.sticker.presenter.StickerDataManager
import com.ss.android.ugc.aweme.sticker.repository.internals.StickerRepositoryProvider
import com.ss.android.ugc.tools.view.style.StyleTabItemView

class FavoriteFirstCollectHandler : Observer<Boolean> {
    private lateinit var presenter: StickerDataManager
    private lateinit var repositoryProvider: StickerRepositoryProvider
    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var favoriteManager: FavoriteStickerManager
    private var tabLayout: TabLayout? = null

    override fun onChanged(state: Boolean?) {
        onCollectStateChanged(state)
    }

    fun attachTabLayout(tabLayout: TabLayout) {
        // A second call is ignored, so the observer is never registered twice.
        if (this.tabLayout != null) {
            return
        }
        this.tabLayout = tabLayout

        presenter.getRepository().getFavoriteRepository().getCollectState().getFirstCollectLiveData()
            .observe(lifecycleOwner, this)
    }

    fun onCollectStateChanged(state: Boolean?) {
        tabLayout?.let { tabLayout ->
            if (state == null || !state) {
                return
            }
            tabLayout.findTab(StickerExtensions.getFavoriteTabKey(presenter))?.let { collectTab ->

                if (collectTab === tabLayout.curSelectedTab) {
                    return
                }
                // The marker is shown only while the stored first flag is still set, and the flag
                // is cleared right after, so later signals skip this step.
                if (repositoryProvider.getStickerFirst(true)) {
                    CollectTabHelper.updateTabState(collectTab, true)
                    repositoryProvider.setStickerFirst(false)
                }
                if (!favoriteManager.isCollectAnimationEnabled()) {
                    return
                }
                // This assumes the tab's custom view is a StyleTabItemView, and any other view
                // type throws a ClassCastException.
                val textView = collectTab.customView as StyleTabItemView
                // For a tab that is not collected yet, the text takes the selected color and goes
                // back to the unselected color 250 ms later, unless the tab became collected in
                // the meantime.
                if (!collectTab.isCollected()) {
                    collectTab.view.post {
                        textView.setColor(textView.selectColor)
                    }
                    collectTab.view.postDelayed({
                        if (!collectTab.isCollected()) {
                            collectTab.view.post {
                                textView.setColor(textView.unSelectColor)
                            }
                        }

                    }, 250)
                }
                // This lifts the tab by collect_tab_up_height over 150 ms, and backToOrigin below
                // does the reverse. The set plays the two in sequence, so the whole bounce takes
                // 300 ms.
                val translateAni = ValueAnimator.ofFloat(0f, -tabLayout.context.resources.getDimension(R.dimen.collect_tab_up_height)).apply {
                    setTarget(collectTab.view)
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        collectTab.view.translationY = it.animatedValue as Float
                    }
                    duration = 150
                }

                val backToOrigin = ValueAnimator.ofFloat(-tabLayout.context.resources.getDimension(R.dimen.collect_tab_up_height), 0f).apply {
                    setTarget(collectTab.view)
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        collectTab.view.translationY = it.animatedValue as Float
                    }
                    duration = 150
                }

                val animatorSet = AnimatorSet()
                animatorSet.play(translateAni).before(backToOrigin)

                animatorSet.start()

            }
        } ?: return
    }

}
