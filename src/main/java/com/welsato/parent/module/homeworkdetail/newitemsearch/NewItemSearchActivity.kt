package com.welsato.parent.module.homeworkdetail.newitemsearch

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.core.view.ViewCompat
import com.welsato.android.h.parent.R
import com.welsato.common.homework.correction.correctitem.CorrectItem
import com.welsato.common.homework.correction.correctitem.ScaleInfo
import com.welsato.common.homework.correction.create.CorrectionBuilder
import com.welsato.common.homework.correction.create.CorrectionItem
import com.welsato.common.homework.correction.widget.CorrectItemContainerView
import com.welsato.common.homework.photodraweeview.PhotoDraweeView
import com.welsato.h.model_image_search.proto.Model_ImageSearch

class NewItemSearchActivity : Activity() {

    class CorrectItemsRunnable(
        private val activity: NewItemSearchActivity,
        private val bitmap: Bitmap,
        private val page: Model_ImageSearch.ImageSearchPage
    ) : Runnable {
        override fun run() {
            // A posted runnable can run after the activity is closing, so it skips touching its
            // views then.
            if (activity.isFinishing || activity.isDestroyed) return
            val items = activity.findViewById<CorrectItemContainerView>(R.id.v_correct_item)
            val imageView = activity.findViewById<PhotoDraweeView>(R.id.pdv_image)

            // The mapper keeps a reference to this runnable so it can reach the activity, bitmap
            // and page.
            items.inflateCorrectItems(imageView, bitmap, CorrectItemsMapper(this))
        }

        /**
         * Called with the current ScaleInfo. Builds the map from the page items using the bitmap's
         * own width and height.
         */
        class CorrectItemsMapper(private val runnable: CorrectItemsRunnable) : (ScaleInfo) -> Map<String, CorrectItem> {
            override fun invoke(scaleInfo: ScaleInfo): Map<String, CorrectItem> = CorrectionBuilder.CorrectionBuilderFactory.create()
                .setContext(runnable.activity)
                .setBitmap(runnable.bitmap)
                .setWidth(runnable.bitmap.width)
                .setHeight(runnable.bitmap.height)
                .setScaleInfo(scaleInfo)
                .setItems(runnable.page.items)
                .setItemPreprocessor(PendingItemDismisser)
                .build()

            object PendingItemDismisser : (CorrectionItem) -> Unit {
                override fun invoke(item: CorrectionItem) {
                    if (item.status.value == 0) { // 状态值为0时移除该小题框
                        item.dismiss()
                    }
                }
            }
        }
    }

    class OffsetAnimatorListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // Moves the view so its top equals the animated value. For example, a value of 120
            // with a top of 100 offsets it by 20.
            val top = animation.animatedValue as Int
            ViewCompat.offsetTopAndBottom(view, top - view.top)
        }
    }

    /**
     * The message text is built only when this is invoked.
     */
    class CardStateChangedMessage(private val state: Int) : () -> String {
        override fun invoke(): String = "onCardStateChanged state=$state"
    }

}
