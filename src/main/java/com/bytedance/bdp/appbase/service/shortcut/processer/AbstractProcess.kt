/*
 * Base for one step in a shortcut chain: each step shares the chain, may hold a next step, passes
 * the action on with next, and reports an end result through the chain.
 */
package com.bytedance.bdp.appbase.service.shortcut.processer

import com.bytedance.bdp.appbase.service.shortcut.chain.AbstractProcessChain
import com.bytedance.bdp.appbase.service.shortcut.entity.ResultType

/**
 * <p>
 * 快捷方式抽象流程类
 */
abstract class AbstractProcess(val chain: AbstractProcessChain, private val nextProcess: AbstractProcess?) {

    abstract fun onRelease()

    abstract fun proceed(action: Action?)

    fun next(action: Action?) {
        // When there is no next step, the whole chain has run through, so PROCESS_FINISH is
        // reported with no data.
        nextProcess?.proceed(action) ?: onProcessChainCompleted(ResultType.PROCESS_FINISH, null)
    }

    internal fun onProcessChainCompleted(result: ResultType, data: Any?) {
        chain.onCompleted(result, data)
    }

    enum class Action {
        UPDATE_ONLY, // 仅仅执行更新操作
        CHECK_STATE, // 查询快捷方式状态
    }
}
