/*
 * Queues guide tasks grouped by integer type and shows at most one at a time. Tasks enter through
 * addAsyncTaskQueue and appear only once startShow runs. Each show pass scans types in
 * GuideConstants.ShowPriority.PRIORITY_ARRAY order and shows the first queued task whose checkShow
 * passes. Each dismiss removes its task, then either pauses or starts the next pass. isShowing and
 * isPaused gate every pass. size counts queued tasks, and the registered finished blocks run
 * whenever a dismissal leaves it at zero or below.
 */
package com.welsato.parent.module.commonui.guidetask

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object HGuideTaskManager {
    private val guideTaskMap = hashMapOf<Int, MutableList<GuideTaskProtocol>>()
    /**
     * Incremented for each queued task and decremented only by a successful dismiss; forceShow
     * tasks are never counted.
     */
    private var size = 0
    var isShowing = false
    private var isPaused = false
    private var tasksFinishedBlockList:ArrayList<GuideTaskFinishBlock?>? = null

    /**
     * 加入指导任务
     */
    fun addAsyncTaskQueue(block: GuideTaskProtocol.() -> Unit): GuideTaskProtocol {
        val task = GuideTaskProtocol()
        size++
        task.apply(block)
        if (guideTaskMap.containsKey(task.type)) {
            guideTaskMap.getOrPut(task.type) { mutableListOf() }.add(task)
        } else {
            guideTaskMap[task.type] = mutableListOf(task)
        }
        return task
    }

    /**
     * 开始展示任务
     */
    fun startShow(){
        resumeShow()
        show()
    }

    /**
     * 暂停展示（新任务的加入不会导致任务的显示）
     */
    fun pauseShow(){
        isPaused = true
    }

    /**
     * 继续展示
     */
    private fun resumeShow(){
        isPaused = false
    }

    fun getCount() = size

    /**
     * Runs showBlock at once and stores nothing, bypassing the priority scan and the isShowing and
     * isPaused gates.
     */
    fun forceShow(block: GuideTaskProtocol.() -> Unit) {
        val task = GuideTaskProtocol()
        task.apply(block)
        task.showBlock?.invoke()
    }

    fun clearAll() {
        guideTaskMap.clear()
        size = 0
        isShowing = false
    }

    /**
     * @param pauseShow 为 true 时关闭后暂停展示，否则继续展示下一条
     */
    internal fun dismiss(guideTask: GuideTaskProtocol,pauseShow:Boolean = false) {
        // Only a task still in its type's list is handled, so dismissing the same task twice does
        // nothing the second time.
        if (guideTaskMap[guideTask.type]?.contains(guideTask) == true) {
            guideTaskMap[guideTask.type]?.remove(guideTask)
            size--
            isShowing = false
            guideTask.isShowing = false
            guideTask.dismissBlock?.invoke()
            if (pauseShow) pauseShow() else showNext()
            if(getCount() <= 0){
                tasksFinishedBlockList?.forEach { it?.invoke() }
            }
        }
    }

    /**
     * 继续下一条展示
     */
    private fun showNext() {
        show()
    }

    private fun show() {
        // isShowing is set before the coroutine starts, so a second call made before the scan ends
        // launches no overlapping scan.
        if (isShowing) return
        if (isPaused) return
        isShowing = true
        CoroutineScope(Dispatchers.Main).launch {
            for (type in GuideConstants.ShowPriority.PRIORITY_ARRAY) {
                if (guideTaskMap.containsKey(type) && guideTaskMap[type] != null) {
                    // Iterates over a copy; the contains recheck skips a task removed from its
                    // list after the copy was taken.
                    for (guide in guideTaskMap[type]!!.toList()) {
                        if (guide.checkShow() && guideTaskMap[type]?.contains(guide) == true) {
                            isShowing = true
                            guide.isShowing = true
                            guide.showBlock?.invoke()
                            return@launch
                        }
                    }
                }
            }
            // No queued task passed checkShow, so the gate reopens; adding a task later shows
            // nothing until startShow or a dismiss runs a new pass.
            isShowing = false
        }
    }

    fun test(block: GuideTaskProtocol.() -> Unit) {
        val task = GuideTaskProtocol()
        task.apply(block)
        var temp:Boolean? = null
        CoroutineScope(Dispatchers.Main).launch {
            temp = task.checkShow()
            Log.d("哈哈哈","111$temp")
        }
        Log.d("哈哈哈","11133")
    }

    fun addTaskFinishedBlock(taskFinishBlock:GuideTaskFinishBlock?){
        // Creates the list on the first registration only.
        tasksFinishedBlockList ?: ArrayList<GuideTaskFinishBlock?>().also {
            tasksFinishedBlockList = it
        }
        tasksFinishedBlockList?.add(taskFinishBlock)
    }
}
