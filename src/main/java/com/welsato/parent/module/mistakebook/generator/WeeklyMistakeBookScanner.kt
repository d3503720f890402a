/*
 * Pages through wrong items for the weeklyId and pointId pair fixed at construction. scanWrongItem
 * builds a ScanUserWeeklyWrongItemReq from those ids and the inherited ScanReq, then calls
 * Pb_Service. It maps each response to a (hasMore, items) pair and saves newCursor for the next
 * page. Unlike the subject scanner, it takes nothing from setParameters and shows no subject tab.
 */
package com.welsato.parent.module.mistakebook.generator

import com.welsato.h.homework.proto.PB_Homework.ScanUserWeeklyWrongItemReq
import com.welsato.h.homework.proto.PB_Homework.ScanUserWeeklyWrongItemResp
import com.welsato.h.model_homework.proto.Model_Homework.WrongItem
import com.welsato.h.service.proto.Pb_Service
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class WeeklyMistakeBookScanner(
    private val weeklyId: Long,
    private val pointId: Long
) : AbstractMistakeBookScanner() {

    override fun subject(): Int {
        // A fixed subject value is reported, whatever the ids are.
        return 2
    }

    override fun toString(): String {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, WeeklyMistakeBookScanner.changeQuickRedirect, false, 11597, arrayOf<Class<*>>(),
                String::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, WeeklyMistakeBookScanner.changeQuickRedirect, false, 11597, arrayOf<Class<*>>(),
                String::class.java
            ) as String
        }
        // Includes both ids, so scanners for different points print differently; the cursor is
        // left out.
        return "WeeklyMistakeScanner(weeklyId: $weeklyId, pointId: $pointId)"
    }

    override fun scanWrongItem(refresh: Boolean): Observable<Pair<Boolean, List<WrongItem>>> {
        if (PatchProxy.isSupport(arrayOf<Any>((if (refresh) 1 else 0).toByte()), this, WeeklyMistakeBookScanner.changeQuickRedirect, false, 11596, arrayOf<Class<*>>(Boolean::class.java),
                Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>((if (refresh) 1 else 0).toByte()), this, WeeklyMistakeBookScanner.changeQuickRedirect, false, 11596, arrayOf<Class<*>>(Boolean::class.java),
                Observable::class.java
            ) as Observable<Pair<Boolean, List<WrongItem>>>
        }
        val req = ScanUserWeeklyWrongItemReq()
        req.pointId = pointId
        req.weeklyId = weeklyId
        // As in the subject scanner, the cursor is read at call time. After a refresh the request
        // carries 0; after a page whose newCursor was 24, a load-more carries 24.
        req.scanReq = getScanReq(refresh)

        return Pb_Service.scanUserWeeklyWrongItemRxJava(req)
            .map(object : Function<ScanUserWeeklyWrongItemResp, Pair<Boolean, List<WrongItem>>> {
                private var changeQuickRedirect: ChangeQuickRedirect? = null

                @Throws(Exception::class)
                override fun apply(o: ScanUserWeeklyWrongItemResp): Pair<Boolean, List<WrongItem>> {
                    if (PatchProxy.isSupport(arrayOf<Any>(o), this, changeQuickRedirect, false, 11598, arrayOf<Class<*>>(Any::class.java),
                            Any::class.java)) {
                        return PatchProxy.accessDispatch(arrayOf<Any>(o), this, changeQuickRedirect, false, 11598, arrayOf<Class<*>>(Any::class.java),
                            Any::class.java
                        ) as Pair<Boolean, List<WrongItem>>
                    }
                    return toPageResult(o)
                }

                fun toPageResult(resp: ScanUserWeeklyWrongItemResp): Pair<Boolean, List<WrongItem>> {
                    if (PatchProxy.isSupport(arrayOf<Any>(resp), this, changeQuickRedirect, false, 11599, arrayOf<Class<*>>(
                            ScanUserWeeklyWrongItemResp::class.java),
                            Pair::class.java)) {
                        return PatchProxy.accessDispatch(arrayOf<Any>(resp), this, changeQuickRedirect, false, 11599, arrayOf<Class<*>>(
                            ScanUserWeeklyWrongItemResp::class.java),
                            Pair::class.java
                        ) as Pair<Boolean, List<WrongItem>>
                    }
                    // Only a response that reaches this map moves the cursor. An error leaves it
                    // at the last page's value, so retrying a load-more asks for the same page
                    // again.
                    cursor = resp.newCursor
                    return resp.hasMore to resp.items
                }
            }).subscribeOn(Schedulers.io())
    }

    override fun hasSubjectTab(): Boolean {
        // Without a subject tab, a subject chosen elsewhere has no effect on which items this
        // request scans.
        return false
    }

    /**
     * Parameters are ignored. The ids come only from the constructor and cannot be changed, so
     * different ids need a new scanner.
     */
    override fun setParameters(vararg params: Any?) {
        if (PatchProxy.isSupport(arrayOf<Any>(params), this, WeeklyMistakeBookScanner.changeQuickRedirect, false, 11595, arrayOf<Class<*>>(Array<Any>::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(params), this, WeeklyMistakeBookScanner.changeQuickRedirect, false, 11595, arrayOf<Class<*>>(Array<Any>::class.java), Void.TYPE)
            return
        }
    }

    companion object {
        /**
         * Static slot that PatchProxy checks; while it is null, every method here runs its own
         * body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
