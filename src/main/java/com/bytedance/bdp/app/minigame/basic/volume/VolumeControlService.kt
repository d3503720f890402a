/*
 * Lets a mini game set and query which volume stream the current activity controls. Both public
 * methods walk from the current activity down to a MiniGameActivityProxy and report
 * CAUSE_INTERNAL_ERROR with a short message at the first missing link. Otherwise they run the
 * proxy call on the UI pool and deliver its outcome on the longIO pool, so callbacks arrive on a
 * longIO thread, not the caller's. VolumeStreamHelper converts caller stream types to native
 * values on the way in and back on the way out. The service keeps no state of its own between
 * calls.
 */
package com.bytedance.bdp.app.minigame.basic.volume

import com.bytedance.bdp.appbase.base.thread.ThreadPools
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.game.MiniGameActivityProxy
import com.tt.miniapp.thread.task.TaskExecutor
import com.tt.miniapp.thread.task.TaskSupplier
import com.tt.miniapp.thread.task.TaskCallback
import com.tt.miniapphost.MiniGameContainerActivity

class VolumeControlService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /**
     * set volume stream control of current activity
     *
     * @param type volume stream type
     * @param callback set result callback
     */
    fun setVolumeControlStream(type: Int, callback: ResultLessCallback) {
        // Only caller types 1 and 2 are known to VolumeStreamHelper. Any other value, such as 0 or
        // 3, falls to the -1 default, which is reported as CAUSE_TRANSFORM_FAILED before any
        // activity lookup.
        val streamType = VolumeStreamHelper.transformType(
            type,
            -1
        )
        if (streamType == -1) {
            callback.onFailed(
                CAUSE_TRANSFORM_FAILED,
                ""
            )
            return
        }

        val activity = appContext.currentActivity
        if (activity == null) {
            callback.onFailed(
                CAUSE_INTERNAL_ERROR,
                "no activity"
            )
            return
        }
        if (activity !is MiniGameContainerActivity) {
            callback.onFailed(
                CAUSE_INTERNAL_ERROR,
                "activity not in micro app"
            )
            return
        }
        val activityProxy = activity.activityProxy
        // The task below calls the setter on this proxy type, so any other proxy, including null,
        // is reported as a failure instead of being used.
        if (activityProxy !is MiniGameActivityProxy) {
            callback.onFailed(
                CAUSE_INTERNAL_ERROR,
                "no activity proxy"
            )
            return
        }
        // The setter runs on the UI pool while the callback runs on the longIO pool, so the
        // caller's callback must not assume it is on the main thread.
        TaskExecutor.fromRunnable(
            Runnable {
                activityProxy.setVolumeControlStream(streamType)
            }
        ).runOn(
            ThreadPools.ui()
        ).callbackOn(
            ThreadPools.longIO()
        ).start(
            object : TaskCallback.ResultLess<Unit>() {
                override fun onSuccess() {
                    callback.onSucceed()
                }

                // A throwable raised by the setter goes to onNativeException, kept apart from the
                // cause-coded onFailed path.
                override fun onError(throwable: Throwable) {
                    callback.onNativeException(throwable)
                }
            }
        )
    }

    /**
     * get volume stream type of control volume stream of current activity
     */
    fun getVolumeControlStream(callback: ResultCallback<Int>) {
        val activity = appContext.currentActivity
        if (activity == null) {
            callback.onFailed(
                CAUSE_INTERNAL_ERROR,
                "no activity"
            )
            return
        }
        if (activity !is MiniGameContainerActivity) {
            callback.onFailed(
                CAUSE_INTERNAL_ERROR,
                "activity not in micro app"
            )
            return
        }
        val activityProxy = activity.activityProxy
        if (activityProxy !is MiniGameActivityProxy) {
            callback.onFailed(
                CAUSE_INTERNAL_ERROR,
                "no activity proxy"
            )
            return
        }
        // The getter runs on the UI pool in the same way as the setter, after the same three
        // activity checks.
        TaskExecutor.fromSupplier(
            TaskSupplier<Int> {
                return@TaskSupplier activityProxy.getVolumeControlStream()
            }
        ).runOn(
            ThreadPools.ui()
        ).callbackOn(
            ThreadPools.longIO()
        ).start(
            object : TaskCallback.WithResult<Int>() {
                override fun onSuccess(reslut: Int?) {
                    // A null result from the proxy is reported as CAUSE_NULL_STREAM_TYPE with an
                    // empty message instead of being passed on.
                    if (reslut == null) {
                        callback.onFailed(
                            CAUSE_NULL_STREAM_TYPE,
                            ""
                        )
                    } else {
                        // A native value other than the two known ones comes back as 0 and is
                        // still reported through onSucceed, not as a failure.
                        val streamType = VolumeStreamHelper.reTransformType(reslut)
                        callback.onSucceed(streamType)
                    }
                }

                override fun onError(throwable: Throwable) {
                    callback.onNativeException(throwable)
                }
            }
        )
    }

    /**
     * There is nothing to release here, because the service holds no fields of its own.
     */
    override fun onDestroy() {
    }

    /**
     * onFailed carries one of the CAUSE_ codes from the companion plus a message that may be
     * empty. onNativeException carries a throwable raised inside the background task.
     */
    interface ResultLessCallback {
        fun onSucceed()

        fun onFailed(cause: Int, extraMsg: String)

        fun onNativeException(throwable: Throwable)
    }

    /**
     * Has the same three channels as ResultLessCallback, and onSucceed receives the stream type
     * already converted back to the caller's numbering.
     */
    interface ResultCallback<T> {
        fun onSucceed(result: T)

        fun onFailed(cause: Int, extraMsg: String)

        fun onNativeException(throwable: Throwable)
    }

    companion object {
        // transform type failed
        val CAUSE_TRANSFORM_FAILED: Int = 1
        // no result
        val CAUSE_NULL_STREAM_TYPE: Int = 2
        // may have exception of internal error, missing reference
        val CAUSE_INTERNAL_ERROR: Int = 3
    }
}
