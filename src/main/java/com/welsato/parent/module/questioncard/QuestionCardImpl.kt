/*
 * Turns a single-item search request into a native card: searchSingleItem copies the marked points
 * into two shapes, one for the search request and one for the mark drawn on the image, builds an
 * ItemSearchCardManager from the FragmentActivity and shows it. Nothing is kept on the instance;
 * the only shared state is the redirect field, checked first.
 */
package com.welsato.parent.module.questioncard

import android.app.Activity

import androidx.annotation.Keep
import com.bytedance.i18n.claymore.ClaymoreImpl
import androidx.fragment.app.FragmentActivity

import com.welsato.common.base.log.HLogger
import com.welsato.h.item.proto.PB_Item
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.parent.module.questioncard.api.IQuestionCardService
import com.welsato.parent.module.homeworkdetail.itemsearch.QuestionMarkItem
import com.welsato.parent.module.homeworkdetail.itemsearch.old.ItemSearchCardManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
@ClaymoreImpl
class QuestionCardImpl : IQuestionCardService {

    override fun searchSingleItem(
        activity: Activity,
        rotateType: Int,
        imageType: Int,
        imageUri: String,
        points: ArrayList<Model_Common.CoordinatePoint>,
        imageWidth: Double,
        imageHeight: Double,
        callNativeCardChannelResult: Any
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    activity,
                    rotateType,
                    imageType,
                    imageUri,
                    points,
                    imageWidth,
                    imageHeight,
                    callNativeCardChannelResult
                ),
                this,
                changeQuickRedirect,
                false,
                11506
            ).isSupported
        ) {
            return
        }
        // The card needs a FragmentActivity. Any other Activity only logs an error below:
        // no search starts and callNativeCardChannelResult is left untouched.
        if (activity is FragmentActivity) {
            // The request carries the rotation, the image URI and the original CoordinatePoint
            // list unchanged.
            val submitSearchReq = PB_Item.SubmitItemSearchV2Req()
            submitSearchReq.rotateType = rotateType
            submitSearchReq.image = imageUri
            submitSearchReq.points = points
            // Each CoordinatePoint becomes a Model_Homework.Point with the same x and y, in the
            // same order; for example (12, 40) and (300, 40) give two Points with those values. An
            // empty list gives an empty mark.
            val listPoint = ArrayList<Model_Homework.Point>()
            for (point in points) {
                val p = Model_Homework.Point()
                p.x = point.x
                p.y = point.y
                listPoint.add(p)
            }
            // The mark pairs the converted points with imageWidth and imageHeight exactly as
            // passed, without scaling.
            val questionMarkItem = QuestionMarkItem(listPoint, imageWidth, imageHeight)
            // The single-item card; closing it needs no answer here.
            val singleItemSearch = ItemSearchCardManager(
                activity,
                submitSearchReq,
                questionMarkItem,
                imageUri
            ) {}
            // The method returns right after show(); it reports nothing back through
            // callNativeCardChannelResult.
            singleItemSearch.show()
        } else {
            HLogger.tag("questioncard-module")
                .e { "QuestionCardImpl searchSingleItem() activity is not FragmentActivity" }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
