/*
 * Opens an item-search result card over a FragmentActivity and tears it down once when the
 * container reports back. The companion's searchSingleItem builds the search request and a
 * QuestionMarkItem from the selected points, then calls show(), which creates an
 * ItemSearchCardPresenter and a QuestionCardContainerFragment that receives the request through a
 * shared arguments Bundle. The container then calls back into this class for per-item arguments,
 * hiding and teardown. The presenter reference is shared by all callbacks and is null before
 * show() and after teardown, so every use goes through a safe call.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch.old

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.h.item.proto.PB_Item
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.track.QuestionCardTracker
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.homeworkdetail.itemsearch.QuestionMarkItem
import com.welsato.parent.module.questioncard.base.cardcontainer.CardContainerCallback
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerFragment
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemKey
import java.util.ArrayList

class ItemSearchCardManager(
    private val activity: FragmentActivity,
    req: PB_Item.SubmitItemSearchV2Req,
    private val questionMarkItem: QuestionMarkItem,
    private val imageUri: String,
    private val dismissCallback: () -> Unit,
) : CardContainerCallback {
    /**
     * Request bundle shared with the container fragment at creation; the request travels under the
     * "extra_request_bean" key.
     */
    private val arguments: Bundle = Bundle().apply {
        putSerializable("extra_request_bean", req)
    }
    /**
     * Set only after the fragment is shown and cleared on teardown, so callbacks outside that
     * window act on nothing.
     */
    private var cardManager: ItemSearchCardPresenter? = null
    override fun onPageSelected(position: Int) {
    }

    override fun showCard() {
        HLogger.tag("module-homeworkcorre").i {
            "ItemSearchCardManager onCardDismiss, thread: ${Thread.currentThread()}"
        }
        // Teardown runs at most once per instance; a repeated call is reported to ExceptionMonitor
        // and then ignored.
        if (dismissed) {
            ExceptionMonitor.ensureNotReachHere(Exception("ItemSearchCardManagerErr"), "ItemSearchCardManager onCardDismiss is call again")
            return
        }
        dismissed = true
        // The caller's dismissCallback is handed to the Flutter service here rather than invoked
        // directly.
        load(IFlutterService::class.java).restoreFlutterSingleItemImg(dismissCallback)
        // Detaches the presenter's listener, releases it and clears its bound data before the
        // reference is dropped.
        cardManager?.run {
            unregisterBackgroundListener()
            release()
            bindData(null, null)
        }
        cardManager = null
        // Undoes the scene set in show() so the tracker does not keep "item_search".
        QuestionCardTracker.reset()
    }

    override fun hideCard() {
        cardManager?.dismissItemInternal(null)
    }

    /**
     * Ignores the key and index and only asks the presenter to dismiss the item at position.
     */
    override fun addItem(position: Int, indetityIndex: QuestionItemKey, index: Int) {
        cardManager?.dismissItemInternal(position)
    }

    /**
     * Every item gets the same mark, image URI and image size; only item_index differs between
     * items.
     */
    override fun <ITEM : Any> buildArguments(itemIndex: Int, pageIndex: Int, item: ITEM): Bundle {
        return Bundle().apply {
            putParcelable("question_mark_item", questionMarkItem)
            putString("img_uri", imageUri)
            putInt("item_index", itemIndex)
            putInt("image_width", questionMarkItem.width.toInt())
            putInt("image_height", questionMarkItem.height.toInt())
            putSerializable("banner_ad", cardManager?.takeElapsedTime())
            putSerializable("commercial_banner_ad", cardManager?.getCommercialBannerAd())
            // Falls back to style 0 when no presenter is held.
            putInt("video_style", cardManager?.getItemVideoStyle() ?: 0)
        }
    }

    fun show() {
        // Does nothing on a finishing or destroyed activity, so no presenter or fragment is
        // created.
        if (activity.isFinishing || activity.isDestroyed) return
        QuestionCardTracker.setScene("item_search")
        val cardPresenter = ItemSearchCardPresenter(this)
        // Tracking events from the presenter are forwarded to the activity only when it handles
        // them.
        if (activity is ITrackHandler)
            cardPresenter.setNextHandler(activity)
        val fragment = QuestionCardContainerFragment.createInstance<Model_ImageSearch.ImageSearchItem>(cardPresenter, null, arguments).apply {
            // Cancelling from the container dismisses the fragment even after state has been
            // saved.
            onCallCanel = {
                dismissAllowingStateLoss()
            }
        }
        fragment.showCard(activity.supportFragmentManager)
        // Stored after showCard, so any callback made during showCard still sees no presenter.
        cardManager = cardPresenter
    }

    private var dismissed = false

    companion object {

        fun searchSingleItem(
            activity: Activity,
            rotateType: Int,
            imageUri: String,
            absPoints: ArrayList<Model_Common.CoordinatePoint>,
            rePoints: ArrayList<Model_Common.CoordinatePoint>,
            imageWidth: Double,
            imageHeight: Double,
            searchId: Long,
            dismissCallback: () -> Unit
        ) {
            // Only a FragmentActivity can host the card; any other activity just logs an error and
            // dismissCallback is not passed on.
            if (activity is FragmentActivity) {
                val req = PB_Item.SubmitItemSearchV2Req().apply {
                    this.searchId = searchId
                    this.image = imageUri
                    this.rotateType = rotateType
                    this.points = absPoints
                    this.relativePoints = rePoints
                }
                // Copies the absolute points, in the same order, into homework points for the
                // on-image mark; the relative points go only into the request.
                val pointList = absPoints.mapTo(ArrayList()) {
                    Model_Homework.Point().apply {
                        x = it.x
                        y = it.y
                    }
                }
                val questionMarkItem = QuestionMarkItem(pointList, imageWidth, imageHeight)
                val mCardManager = ItemSearchCardManager(activity, req, questionMarkItem, imageUri, dismissCallback)
                mCardManager.show()
            } else {
                HLogger.tag("module-homeworkcorre").e { "QuestionCardImpl searchSingleItem() activity is not FragmentActivity" }
            }

        }
    }
}
