/*
 * Adapts the caller's map function into an RxJava Function for loadSilence. apply goes through
 * mapResponse, which returns PatchProxy's result when the call is supported and otherwise invokes
 * the wrapped function once per response.
 */
package com.welsato.parent.module.basebiz.base.presenter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import io.reactivex.functions.Function

class SilentLoadResultMapper<Resp : Any, T>(private val mapper: (Resp) -> LoadResult<T>): Function<Resp, LoadResult<T>> {
    override fun apply(resp: Resp): LoadResult<T> {
        return this.mapResponse(resp)
    }

    fun mapResponse(resp: Resp): LoadResult<T> {
        val result = PatchProxy.proxy(
                arrayOf<Any?>(resp),
                this,
                quickRedirect,
                false,
                11193
            )
        if(result.isSupported) {
            return result.result as LoadResult<T>
        } else {
            return this.mapper.invoke(resp)
        }
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
