package com.bytedance.bdp.appbase.chain

import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdp.appbase.base.bdptask.BdpTask

/**
 * Where a chain's steps run: on* settings apply to the last step, head* settings to the first.
 */
interface ITaskOn<T> {
    fun onIO(): T
    fun headIO(): T
    fun onCPU(): T
    fun headCPU(): T
    fun onOWN(): T
    fun headOwn(): T
    fun onMain(): T
    fun headMain(): T
    fun onLogic(): T
    fun headLogic(): T
    fun onBuilder(block: (BdpTask.Builder) -> BdpTask.Builder): T
    fun headBuilder(block: (BdpTask.Builder) -> BdpTask.Builder): T
    fun onLifecycle(lifecycle: LifecycleOwner): T
    fun headLifecycle(lifecycle: LifecycleOwner): T
    fun onLifecycleOnlyDestroy(lifecycle: LifecycleOwner): T
    fun headLifecycleOnlyDestroy(lifecycle: LifecycleOwner): T
    fun onPost(): T
    fun headPost(): T
}
