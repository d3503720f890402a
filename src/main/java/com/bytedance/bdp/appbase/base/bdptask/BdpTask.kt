/*
 * Describes one unit of work for the pool: a fixed set of scheduling options (priority, delay,
 * queue position, thread type, group limits, lifecycle binding, trace text) plus a stage that only
 * moves forward. Builder collects the options in a TaskProperty and passes it to the private
 * constructor, and newBuilder turns an existing task back into a Builder. Each accepted
 * setTaskStage call records a per-stage time, logs when debugTag is set, hooks up or releases the
 * lifecycle and calls the stage listener.
 */
package com.bytedance.bdp.appbase.base.bdptask

import androidx.lifecycle.LifecycleOwner

import com.bytedance.bdp.appbase.base.log.BdpLogger

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

/**
 * BdpTask定制化参数如下:<br></br>
 * queueHead：优先在队列前排队进入执行，排队后的异步task数量影响可能不会按照写入顺序执行<br></br>
 * queueTail：优先在队列最后排队进入执行<br></br>
 * delayed：在distance的延时时间后在执行<br></br>
 * lifecycle：生命周期，支持在BdpPool的是实现更换线程池执行,一旦绑定LifecycleOwner在线程池执行也会被销毁<br></br>
 * groupId：组ID主要针对阻塞任务queueTail时起效，保证组内任务至少排在同一阻塞任务后排队执行<br></br>
 * groupConcurrent：组阻塞数量阈值，组内任务执行并发受到影响，当超出阈值后仍可以添加到线程池执行队列，后续任务添加仍会阻塞<br></br>
 * taskType：任务类型，区分执行时使用的线程池<br></br>
 * trace：任务执行或不执行过程中，发生异常或错误时的堆栈补齐内容<br></br>
 * runnable：任务执行具体内容，不可为空<br></br>
 * groupIdValid：组ID是否有效<br></br>
 */
class BdpTask private constructor(builder: TaskProperty) {
    /*Task 优先级*/
    @JvmField
    val priority: Int

    /* task执行的内容  */
    @JvmField
    val runnable: Runnable?

    /* task延时的时间  */
    @JvmField
    val delayMillis: Long

    /* 是否队列最前端执行  */
    @JvmField
    val queueHead: Boolean

    /* 是否队列最末端排队  */
    @JvmField
    val queueTail: Boolean

    /* 当task未捕获异常时，打包Catch异常并抛出BdpTaskError对象，该类包含包装类异常 */
    /*可使用BdpPool->setUncaughtExceptionHandler接口处理或Thread接口处理*/
    @JvmField
    val tryCatch: Boolean

    /* TaskType主要区分执行时使用的线程池 */
    @JvmField
    val taskType: TaskType

    /* TaskType是否使用默认值 */
    @JvmField
    val isDefTaskType: Boolean

    /* task组Id,设置后除组Id以外的任务queueTail任务均会在 保证所在组至少在最后一个阻塞任务后队列排队  */
    @JvmField
    val groupId: Int

    /* task组的最高并发数量，最多可并发执行的阻塞任务 */
    @JvmField
    val groupConcurrent: Int

    //生命周期绑定默认None，绑定与否需要在生命周期结束前/页面关闭前设置start()/pause()操作
    @JvmField
    val lifecycle: TaskLifecycle?
    @JvmField
    val stageListener: ((Stage) -> Unit)?

    //提供给使用者debug用的tag标识
    @JvmField
    val debugTag: String?

    //所有task具备唯一task Id
    @JvmField
    val taskId: Int

    //发生异常或错误时的堆栈补齐内容
    @JvmField
    val trace: String

    //是否使用默认的trace
    @JvmField
    var isDefTrace = false

    //当前的stage
    private var stage: Stage = Stage.CREATE

    fun getTaskStage(): Stage {
        var taskStage: Stage
        synchronized(this) {
            taskStage = stage
        }
        return taskStage
    }

    internal fun setTaskStage(taskStage: Stage): Boolean {
        //只允许设置stage数值大于它自己的阶段，防止回退
        synchronized(this) {
            // Enum comparison uses declaration order, so the stage can only advance: at EXECUTE,
            // setting QUEUE or EXECUTE again returns false and changes nothing, while CANCEL or
            // FINISH is accepted.
            if (taskStage <= stage) {
                return false
            }
            stage = taskStage
        }
        //记录各阶段的时间戳
        when (taskStage) {
            Stage.DELAY -> { //延迟开始
                // Times are System.nanoTime divided down to microseconds, so they only mean
                // something as differences between stages of the same task; CREATE, DELAY_FIN and
                // CANCEL record no time here.
                delayTimeUs = System.nanoTime() / 1000
            }
            Stage.QUEUE -> { //排队开始
                queueTimeUs = System.nanoTime() / 1000
            }
            Stage.EXECUTE -> { //执行开始
                runTimeUs = System.nanoTime() / 1000
            }
            Stage.FINISH -> { //完成状态
                finishTimeUs = System.nanoTime() / 1000
            }
            else -> {
            }
        }
        if (!debugTag.isNullOrEmpty()) {
            BdpLogger.d(debugTag, "BdpTask taskId:$taskId stage changed:" + taskStage.name)
        }
        lifecycle?.apply {
            //改变生命周期模块提供delay延迟生命周期监听
            if (taskStage == Stage.DELAY) {
                // The existing stateChanged callback is kept and wrapped, so each lifecycle change
                // still reaches it first and then makes BdpPoolImpl update this task by id.
                val tempObserver = this.stateChanged
                stateChanged = { source, event, state ->
                    tempObserver?.invoke(source, event, state)
                    //生命周期变化时同步更新线程池中该任务的状态
                    BdpPoolImpl.updateLifecycle(this@BdpTask.taskId)
                }
                //提前启动生命周期监听
                startObserver()
            } else if (taskStage == Stage.FINISH) {
                //清除生命周期监听
                release()
            }
        }

        // Runs after the lock is released, so the listener can race with a later stage change made
        // on another thread.
        stageListener?.invoke(taskStage)
        // Re-reads stage without the lock, so this is true only if no other thread has moved the
        // task to a later stage since this call stored it.
        return taskStage == stage
    }

    //延迟时间戳记录
    @JvmField
    var delayTimeUs: Long = 0

    //队列开始时间戳记录
    @JvmField
    var queueTimeUs: Long = 0

    //执行开始时间戳记录
    @JvmField
    var runTimeUs: Long = 0

    //任务完成时间戳记录
    @JvmField
    var finishTimeUs: Long = 0

    //创建开始时间戳记录
    @JvmField
    var createTimeUs: Long = 0

    @JvmField
    var futureTask: BdpFutureTask<*>? = null

    /**
     * 整个task过程持续时间拆解  pair：排队耗时详情/执行耗时详情
     */
    val elapsedTimeDurationUs: Array<Long?>
        get() {
            // Index 0 is the waiting time, meaning the delay span plus the queue span, and index 1
            // is the run time. For example, create 100, delay 150, queue 400, run 500 and finish
            // 900 give [50+100, 400] = [150, 400]. Each entry is clamped at 0.
            val original = arrayOfNulls<Long>(2)
            for (i in 0..1) {
                original[i] = if (i == 0) {
                    max(0, delayTimeUs - createTimeUs + (runTimeUs - queueTimeUs))
                } else {
                    max(0, finishTimeUs - runTimeUs)
                }
            }
            return original
        }

    /**
     * setTaskStage enforces this declaration order. CANCEL comes before FINISH, so a cancelled
     * task can still reach FINISH and release its lifecycle.
     */
    enum class Stage {
        CREATE,       //创建
        DELAY,        //延迟
        DELAY_FIN,    //延迟执行完成
        QUEUE,        //排队
        EXECUTE,      //执行
        CANCEL,       //取消
        FINISH        //完成
    }

    enum class TaskType {
        IO, CPU, OWN, LOGIC, MAIN
    }

    /**
     * Returns a Builder filled in from this task, for making a changed variant of it.
     */
    fun newBuilder(): Builder {
        return Builder(this)
    }

    /**
     * 执行BdpTask
     *
     * @return BdpTask ID
     */
    fun start(): Int {
        return BdpPool.execute(this)
    }

    /**
     * Zero means the task has no group, and produceGroupId starts at 1.
     */
    fun groupIdValid(): Boolean {
        return groupId != 0
    }

    init {
        priority = builder.priority
        runnable = builder.runnable
        delayMillis = builder.delayMillis
        queueHead = builder.queueHead
        queueTail = builder.queueTail
        tryCatch = builder.tryCatch
        taskType = builder.taskType
        isDefTaskType = builder.isDefTaskType
        groupId = builder.groupId
        groupConcurrent = builder.groupConcurrent
        lifecycle = builder.lifecycle
        stageListener = builder.stageListener
        debugTag = builder.debugTag
        // A taskId of 0 means one should be assigned, and the shared counter hands out 1, 2, 3 and
        // so on. Any non-zero builder value is used as given.
        taskId = if (builder.taskId == 0) TASK_ID.incrementAndGet() else builder.taskId
        // With no explicit trace, the class-name default from runnable() is used and isDefTrace
        // records that, so Builder(task) can put it back as a default. trace(null) stores "",
        // which counts as explicit.
        trace = if (builder.trace == null) {
            isDefTrace = true
            builder.defTrace
        } else {
            builder.trace!!
        }
    }

    class Builder {
        private val properties: TaskProperty

        constructor() {
            properties = TaskProperty()
        }

        /**
         * Copies the options field by field but leaves out taskId, so the rebuilt task's id comes
         * from TaskProperty's default or a later taskId call. The lifecycle is taken through
         * copy() rather than assigned directly.
         */
        constructor(task: BdpTask) {
            properties = TaskProperty()
            properties.priority = task.priority
            properties.runnable = task.runnable
            properties.delayMillis = task.delayMillis
            properties.queueHead = task.queueHead
            properties.queueTail = task.queueTail
            properties.tryCatch = task.tryCatch
            properties.taskType = task.taskType
            properties.isDefTaskType = task.isDefTaskType
            properties.groupId = task.groupId
            properties.groupConcurrent = task.groupConcurrent
            properties.debugTag = task.debugTag
            if (task.isDefTrace) {
                properties.defTrace = task.trace
            } else {
                properties.trace = task.trace
            }
            properties.stageListener = task.stageListener
            task.lifecycle?.apply {
                properties.lifecycle = copy()
            }
        }

        fun priority(priority: Int): Builder {
            properties.priority = priority
            return this
        }

        fun delayedMillis(delayMillis: Long): Builder {
            return delayed(delayMillis, TimeUnit.MILLISECONDS)
        }

        fun delayed(time: Long, timeUnit: TimeUnit): Builder {
            // A negative time throws IllegalArgumentException. Zero leaves any delay already in
            // the builder unchanged, so delayed(0, ...) on a copy of a task with a 500 ms delay
            // still gives 500 ms.
            require(time >= 0) { "time < 0: $time" }
            if (time > 0) {
                properties.delayMillis = timeUnit.toMillis(time)
            }
            return this
        }

        fun head(head: Boolean): Builder {
            properties.queueHead = head
            return this
        }

        fun head(): Builder {
            return head(true)
        }

        fun tail(tail: Boolean): Builder {
            properties.queueTail = tail
            return this
        }

        fun tail(): Builder {
            return tail(true)
        }

        fun runnable(runnable: Runnable): Builder {
            properties.runnable = runnable
            // The runnable's class name becomes the default trace, used when trace() is never
            // called.
            properties.defTrace = PoolUtil.getClzName(runnable::class.java)
            return this
        }

        fun runnable(r: () -> Unit): Builder {
            this.runnable(Runnable { r() })
            // runnable(Runnable) has just set the default trace from the wrapper's class, and this
            // line overwrites it with the lambda's own class.
            properties.defTrace = PoolUtil.getClzName(r::class.java)
            return this
        }

        fun tryCatch(): Builder {
            properties.tryCatch = true
            return this
        }

        fun tryCatch(tryCatch: Boolean): Builder {
            properties.tryCatch = tryCatch
            return this
        }

        fun onLogic(): Builder {
            return taskType(TaskType.LOGIC)
        }

        fun onMain(): Builder {
            return taskType(TaskType.MAIN)
        }

        fun onIO(): Builder {
            return taskType(TaskType.IO)
        }

        fun onCPU(): Builder {
            return taskType(TaskType.CPU)
        }

        fun onOWN(): Builder {
            return taskType(TaskType.OWN)
        }

        fun taskType(taskType: TaskType): Builder {
            properties.isDefTaskType = false
            properties.taskType = taskType
            return this
        }

        fun groupId(code: Int): Builder {
            properties.groupId = code
            return this
        }

        fun groupConcurrent(count: Int): Builder {
            // Values below 1, including 0 and negatives, become 1.
            properties.groupConcurrent = max(1, count)
            return this
        }

        fun taskId(taskId: Int): Builder {
            properties.taskId = taskId
            return this
        }

        fun debugTag(name: String): Builder {
            properties.debugTag = name
            return this
        }

        fun trace(name: String?): Builder {
            properties.trace = name ?: ""
            return this
        }

        fun lifecycle(lifecycle: TaskLifecycle?): Builder {
            properties.lifecycle = lifecycle
            return this
        }

        fun lifecycle(owner: LifecycleOwner?): Builder {
            properties.lifecycle = if (owner != null) TaskLifecycle().with(owner) else null
            return this
        }

        fun lifecycleOnlyDestroy(owner: LifecycleOwner?): Builder {
            // Binds to the owner like lifecycle(owner) but sets both the pause and start events to
            // None. A null owner clears the binding.
            properties.lifecycle = if (owner != null) TaskLifecycle().with(owner)
                .pause(TaskLifecycle.Event.None)
                .start(TaskLifecycle.Event.None)
            else null
            return this
        }

        fun stageListener(listener: ((Stage) -> Unit)?): Builder {
            properties.stageListener = listener
            return this
        }

        fun build(): BdpTask {
            return BdpTask(properties)
        }

        fun start(): Int {
            return build().start()
        }
    }

    companion object {
        private val TASK_ID = AtomicInteger(0)
        @JvmField
        val GROUP_ID = AtomicInteger(0)
        @JvmStatic
        fun produceGroupId(): Int {
            // Returns 1, 2, 3 and so on, never the 0 that groupIdValid treats as no group, until
            // the int wraps.
            return GROUP_ID.incrementAndGet()
        }
    }
}
