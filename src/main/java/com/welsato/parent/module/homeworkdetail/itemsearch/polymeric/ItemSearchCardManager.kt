/*
 * Opens a question-card fragment with the results of a single-question image search, and tears it
 * down once when the card ends. The companion's searchSingleItem turns crop geometry into a search
 * request and a QuestionMarkItem, then calls show(). show() builds the presenter and the container
 * fragment and keeps the presenter in itemSearchCard. As the container's callback, the manager
 * passes page and item events to that presenter and builds each item's argument Bundle. All items
 * share one image save directory.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch.polymeric

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.hpath.BaseHPathHolder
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
import java.io.File
import java.util.ArrayList

class ItemSearchCardManager(
    private val activity: FragmentActivity,
    req: PB_Item.SubmitItemSearchV4Req,
    private val questionMarkItem: QuestionMarkItem,
    private val imageUri: String,
    private val cropAreaBitmap: Bitmap?,
    private val dismissCallback: () -> Unit
) : CardContainerCallback {

    // 是否已结束
    private var dismissed = false
    /**
     * Stays null until show() has handed the card to the fragment manager, so callbacks that
     * arrive before then do nothing because of the safe calls.
     */
    private var itemSearchCard: ItemSearchCardPresenter? = null
    /**
     * Holds only the request. The container gets it in show(), and the per-item arguments come
     * separately from buildArguments.
     */
    private val bundle = Bundle().apply {
        putSerializable("extra_request_bean", req)
    }

    /**
     * Computed once per manager, so every item built by this search gets the same directory.
     */
    private val imgsSaveDir: String = createSaveDir()

    //图片保存目录, 按天和当天的毫秒数划分
    private fun createSaveDir(): String {
        // Example: at 90,061,000 ms, day = 90,061,000 / 86,400,000 = 1 and time = 3,661,000,
        // giving "<image>/itemsearch_1/3661000/". Because whole-day division is used, days are
        // counted from the epoch in UTC, not local time.
        val currentTime = System.currentTimeMillis()
        val day = currentTime / (1000 * 60 * 60 * 24)
        val time = currentTime % (1000 * 60 * 60 * 24)
        return "${BaseHPathHolder.path.image}${File.separator}itemsearch_${day}${File.separator}${time}${File.separator}"
    }

    override fun showCard() {
        HLogger.tag("module-homeworkcorre").i {
            "ItemSearchCardManager onCardDismiss, thread: ${Thread.currentThread()}"
        }
        // Guards the teardown so a second call is only reported and returns. The Flutter restore,
        // the release and the tracker reset therefore run at most once.
        if (dismissed) {
            ExceptionMonitor.ensureNotReachHere(
                Exception("ItemSearchCardManagerErr"),
                "ItemSearchCardManager onCardDismiss is call again"
            )
            return
        }
        dismissed = true

        //恢复flutter层的单题图片
        load(IFlutterService::class.java).restoreFlutterSingleItemImg(dismissCallback)

        // Releases the presenter, unbinds it from the fragment lifecycle and clears its bitmaps
        // before dropping the reference. After this, every other callback becomes a no-op.
        itemSearchCard?.release()
        itemSearchCard?.unbindLifecycle()
        itemSearchCard?.clearBitmaps()
        itemSearchCard = null
        // Clears the "item_search" scene that show() set on the shared tracker.
        QuestionCardTracker.reset()
    }

    override fun hideCard() {
        itemSearchCard?.onPageChanged(null)
    }

    override fun addItem(position: Int, indetityIndex: QuestionItemKey, index: Int) {
        // Only the position is forwarded; indetityIndex and index are ignored.
        itemSearchCard?.onItemSelected(position)
    }

    override fun onPageSelected(position: Int) {
        // no-op
    }

    /**
     * The item type and index are not used. Every Bundle gets the same directory, mark item and
     * image size, with position as "item_index".
     */
    override fun <ITEM : Any> buildArguments(position: Int, index: Int, item: ITEM): Bundle {
        return Bundle().apply {
            putString("imgs_save_dir", imgsSaveDir)
            putParcelable("question_mark_item", questionMarkItem)
            putString("img_uri", imageUri)
            putInt("item_index", position)
            putInt("image_width", questionMarkItem.width.toInt())
            putInt("image_height", questionMarkItem.height.toInt())
            // The ad values come from the presenter and are null if no presenter exists yet.
            putSerializable("banner_ad", itemSearchCard?.consumeStudyTime())
            putSerializable("commercial_banner_ad", itemSearchCard?.getCommercialBannerAd())
            // Falls back to style 0 when there is no presenter.
            putInt("video_style", itemSearchCard?.getItemVideoStyle() ?: 0)
        }
    }

    /**
     * 显示
     */
    fun show() {
        // Adding a fragment to a finishing or destroyed activity would fail, so the search is
        // dropped silently.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        QuestionCardTracker.setScene("item_search")
        val presenter = ItemSearchCardPresenter(this, cropAreaBitmap, imgsSaveDir)
        //页面埋点交给activity继续处理
        if (activity is ITrackHandler) {
            // Tracking events that the presenter does not handle go on to the activity.
            presenter.setNextHandler(activity)
        }
        val containerFragment = QuestionCardContainerFragment.createInstance<Model_ImageSearch.ImageSearchItemV2>(presenter, null, bundle)
        containerFragment.setNewStructUrl(true)
        // The presenter's lifecycle is tied to the container. showCard later undoes this with
        // unbindLifecycle.
        presenter.bindLifecycle(containerFragment)
        containerFragment.onCallCanel = { containerFragment.dismissAllowingStateLoss() }
        // Sample results are titled "结果1", "结果2", …; other results are titled with just the
        // 1-based number.
        containerFragment.titleFormatter = { position, isSample ->
            if (isSample) {
                "结果${position + 1}"
            } else {
                (position + 1).toString()
            }
        }
        containerFragment.showCard(activity.supportFragmentManager)
        itemSearchCard = presenter
    }

    companion object {

        /**
         * 单题查找
         * searchSingleItem
         * @param activity 执行查找的Activity, 需为FragmentActivity
         * @param clipRotate 旋转类型
         * @param imageUri 裁图结果uri
         * @param cropAreaBitmap 裁剪区域的bitmap
         * @param absPoints 框选区域点
         * @param rePoints 相对点位
         * @param boxHeight 框选区域的高度
         * @param boxWidth 框选区域的宽度
         * @param searchId 搜索id
         *
         * @param dismissCallback 本次搜索结束回调
         *
         */
        fun searchSingleItem(
            activity: Activity,
            clipRotate: Int,
            imageUri: String,
            cropAreaBitmap: Bitmap?,
            absPoints: ArrayList<Model_Common.CoordinatePoint>,
            rePoints: ArrayList<Model_Common.CoordinatePoint>,
            boxHeight: Double,
            boxWidth: Double,
            searchId: Long,
            dismissCallback: () -> Unit
        ) {
            // show() needs supportFragmentManager, so a plain Activity is logged and ignored.
            if (activity !is FragmentActivity) {
                HLogger.tag("module-homeworkcorre")
                    .e { "QuestionCardImpl searchSingleItem() activity is not FragmentActivity" }
                return
            }

            val req = PB_Item.SubmitItemSearchV4Req()
            req.searchId = searchId
            req.image = imageUri
            req.rotateType = clipRotate
            req.points = absPoints
            req.relativePoints = rePoints
            // Copies only x and y of each absolute point into the type QuestionMarkItem takes;
            // relative points stay only in the request.
            val points = ArrayList<Model_Homework.Point>()
            for (point in absPoints) {
                val homeworkPoint = Model_Homework.Point()
                homeworkPoint.x = point.x
                homeworkPoint.y = point.y
                points.add(homeworkPoint)
            }
            val markItem = QuestionMarkItem(
                points,
                boxHeight,
                boxWidth
            )
            val cardManager = ItemSearchCardManager(
                activity,
                req,
                markItem,
                imageUri,
                cropAreaBitmap,
                dismissCallback
            )

            // Nothing keeps a reference to cardManager here; it stays reachable as the presenter's
            // callback.
            cardManager.show()
        }
    }
}
