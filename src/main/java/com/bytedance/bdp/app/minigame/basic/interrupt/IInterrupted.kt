/*
 * Contract for entries managed by GameInterruptService: role is passed to other entries as
 * causeRole, a false isValid gets an entry marked and skipped, and Stub is a no-op entry with a
 * fixed role.
 */
package com.bytedance.bdp.app.minigame.basic.interrupt

/**
 * 可中断项，由[GameInterruptService]管理中断与继续
 */
interface IInterrupted {

    /**
     * 角色值，看到是哪个中断触发的
     */
    val role: Int
        get() = 0

    /**
     * 是否合法，返回false时会被加入删除列表，不再触发[onInterrupt]/[onContinue]
     */
    fun isValid(): Boolean {
        return true
    }

    fun onInterrupt(causeRole: Int)

    fun onContinue(causeRole: Int)

    class Stub(private val mRole: Int) : IInterrupted {

        override val role: Int
            get() = mRole

        override fun onInterrupt(causeRole: Int) {

        }

        override fun onContinue(causeRole: Int) {

        }
    }

    companion object
}
