/*
 * Lets a running task hand control to whatever comes next.
 */
package com.welsato.parent.module.homeworkdetail.device.guide

public interface QueueNext {

    /**
     * 执行下一步
     */
    fun proceed()

}
