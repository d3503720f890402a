/*
 * Adapts the async service's result hooks to a suspended coroutine: a response resumes the
 * continuation with that value, and an RpcException resumes it with the exception, which the
 * awaiting code then throws.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.a.a_2
import com.welsato.h.launcher.proto.PB_Launcher

import kotlinx.coroutines.CancellableContinuation

class MetaDataCallback(private val continuation: CancellableContinuation<PB_Launcher.GetChildrenOutputMetaResp>) : a_2<PB_Launcher.GetChildrenOutputMetaResp> {
    override fun a(data: PB_Launcher.GetChildrenOutputMetaResp) {
        continuation.resumeWith(kotlin.Result.success(data))
    }

    override fun a(error: RpcException) {
        continuation.resumeWith(kotlin.Result.failure(error))
    }
}
