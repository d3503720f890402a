/*
 * Pages through wrong items for one subject. setParameters sets the subject from its first
 * argument. scanWrongItem builds a ScanWrongItemReq from the inherited ScanReq and that subject,
 * and sends it through Pb_Service. It maps each response to a (hasMore, items) pair and saves
 * newCursor as the next cursor. The subscription is placed on the IO scheduler.
 */
package com.welsato.parent.module.mistakebook.generator

import com.welsato.h.homework.proto.PB_Homework.ScanWrongItemReq
import com.welsato.h.homework.proto.PB_Homework.ScanWrongItemResp
import com.welsato.h.model_homework.proto.Model_Homework.WrongItem
import com.welsato.h.service.proto.Pb_Service
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class SubjectMistakeBookScanner : AbstractMistakeBookScanner() {
    /**
     * Stays 0 until setParameters supplies a subject.
     */
    private var subject = 0

    override fun subject(): Int {
        return subject
    }

    override fun setParameters(vararg params: Any?) {
        if (PatchProxy.isSupport(arrayOf<Any>(params), this, SubjectMistakeBookScanner.changeQuickRedirect, false, 11590, arrayOf<Class<*>>(Array<Any>::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(params), this, SubjectMistakeBookScanner.changeQuickRedirect, false, 11590, arrayOf<Class<*>>(Array<Any>::class.java), Void.TYPE)
            return
        }
        // Only an Int in the first slot is taken. No arguments, a null, or another type such as
        // the string "3" all set subject to 0.
        subject = params.getOrNull(0) as? Int ?: 0
    }

    override fun toString(): String {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, SubjectMistakeBookScanner.changeQuickRedirect, false, 11592, arrayOf<Class<*>>(),
                String::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, SubjectMistakeBookScanner.changeQuickRedirect, false, 11592, arrayOf<Class<*>>(),
                String::class.java
            ) as String
        }
        // Describes the scanner by its subject only; the cursor is left out.
        return "SubjectScanner(subject: $subject)"
    }

    override fun scanWrongItem(refresh: Boolean): Observable<Pair<Boolean, List<WrongItem>>> {
        if (PatchProxy.isSupport(arrayOf<Any>((if (refresh) 1 else 0).toByte()), this, SubjectMistakeBookScanner.changeQuickRedirect, false, 11591, arrayOf<Class<*>>(Boolean::class.java),
                Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>((if (refresh) 1 else 0).toByte()), this, SubjectMistakeBookScanner.changeQuickRedirect, false, 11591, arrayOf<Class<*>>(Boolean::class.java),
                Observable::class.java
            ) as Observable<Pair<Boolean, List<WrongItem>>>
        }
        val req = ScanWrongItemReq()
        // The cursor is read here, when scanWrongItem is called, not when the Observable is
        // subscribed. A second load-more call made before the first response arrives therefore
        // sends the same cursor.
        req.scanReq = getScanReq(refresh)
        req.subject = subject

        return Pb_Service.scanWrongItemRxJava(req)
            .map(object : Function<ScanWrongItemResp, Pair<Boolean, List<WrongItem>>> {
                private var changeQuickRedirect: ChangeQuickRedirect? = null

                @Throws(Exception::class)
                override fun apply(o: ScanWrongItemResp): Pair<Boolean, List<WrongItem>> {
                    if (PatchProxy.isSupport(arrayOf<Any>(o), this, changeQuickRedirect, false, 11593, arrayOf<Class<*>>(Any::class.java),
                            Any::class.java)) {
                        return PatchProxy.accessDispatch(arrayOf<Any>(o), this, changeQuickRedirect, false, 11593, arrayOf<Class<*>>(Any::class.java),
                            Any::class.java
                        ) as Pair<Boolean, List<WrongItem>>
                    }
                    return toPageResult(o)
                }

                fun toPageResult(resp: ScanWrongItemResp): Pair<Boolean, List<WrongItem>> {
                    if (PatchProxy.isSupport(arrayOf<Any>(resp), this, changeQuickRedirect, false, 11594, arrayOf<Class<*>>(
                            ScanWrongItemResp::class.java),
                            Pair::class.java)) {
                        return PatchProxy.accessDispatch(arrayOf<Any>(resp), this, changeQuickRedirect, false, 11594, arrayOf<Class<*>>(
                            ScanWrongItemResp::class.java),
                            Pair::class.java
                        ) as Pair<Boolean, List<WrongItem>>
                    }
                    // The cursor is updated as a side effect of mapping, so only a response that
                    // reaches this map moves it. A failed request leaves the previous cursor in
                    // place.
                    cursor = resp.newCursor
                    return resp.hasMore to resp.items
                }
            }).subscribeOn(Schedulers.io())
    }

    override fun hasSubjectTab(): Boolean {
        // Subject scanners show a subject tab, unlike the weekly scanner.
        return true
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
