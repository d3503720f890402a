/*
 * Contract for a paged source of wrong items: scanWrongItem emits a pair of a has-more flag and
 * the page's items.
 */
package com.welsato.parent.module.mistakebook.generator

import com.welsato.h.model_homework.proto.Model_Homework.WrongItem
import io.reactivex.Observable
import java.io.Serializable

interface MistakeBookScanner : Serializable {
    // 传入不定参数
    fun setParameters(vararg params: Any?)

    fun subject(): Int
    fun hasSubjectTab(): Boolean

    fun scanWrongItem(refresh: Boolean): Observable<Pair<Boolean, List<WrongItem>>>
}
