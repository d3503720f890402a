/*
 * Serializes work with two locks held together: an in-process ReentrantLock and an exclusive
 * FileLock on lockFile, which also excludes other processes. Only the outermost tryLock on a
 * thread opens the file and takes the channel lock. Nested calls only raise the hold count, and
 * unlock frees the file when the last hold goes. Each successful tryLock needs one unlock on the
 * same thread. Slow acquisition or long holding is reported to BdpAppMonitor, not refused.
 */
package com.bytedance.bdp.appbase.meta.impl.dao

import android.os.SystemClock
import android.util.Log
import com.bytedance.bdp.appbase.base.monitor.BdpAppMonitor
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileLock
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

internal class LockObject(private val lockFile: File) {

    companion object {
        private const val LOCK_WAIT_STEP_MILLISECOND = 200L
        private const val USE_IN_LOCK_MAX_DURATION = 500L
        private const val TAG = "LockObject"

    }

    @Suppress("PrivatePropertyName")
    private val threadLock = ReentrantLock()
    private var obtainLockTimeStamp: Long = 0

    private var raf: RandomAccessFile? = null
    private var fileLock: FileLock? = null

    @Throws(IOException::class, InterruptedException::class)
    fun tryLock(timeoutMillis: Long): Boolean {
        val start = SystemClock.elapsedRealtime()
        // Waits at most timeoutMillis for the thread lock; on timeout the file is never touched.
        if (!threadLock.tryLock(timeoutMillis, TimeUnit.MILLISECONDS)) {
            //超过timeout设置的时间后, 视为获取锁失败
            BdpAppMonitor.reportError(null, TAG, "GetLockWaitTimeout: $timeoutMillis", Log.getStackTraceString(Throwable()))
            return false
        }
        if (threadLock.holdCount == 1) {
            try {
                if (!lockFile.exists()) {
                    lockFile.createNewFile()
                }
                // This second check catches createNewFile not producing the file; the thread hold
                // is dropped so the failed call leaves nothing held.
                if (!lockFile.exists()) {
                    BdpAppMonitor.reportError(null, TAG, "CreateLockFileFail: ${lockFile.absolutePath}", Log.getStackTraceString(Throwable()))
                    threadLock.unlock()
                    return false
                }
                @Suppress("BlockingMethodInNonBlockingContext")
                raf = RandomAccessFile(lockFile, "rw")
                // FileChannel.lock blocks until granted with no timeout, so timeoutMillis bounds
                // only the thread wait above.
                fileLock = raf!!.channel.lock()
            } catch (e: Throwable) {
                // Undo the partial file state and release the thread hold before rethrowing, so a
                // failed call leaves the object unlocked.
                runCatching { raf?.close() }
                raf = null
                fileLock = null
                threadLock.unlock()
                throw e
            }
            // This is set only on the outermost acquisition. For example, a lock taken at 1000 ms
            // and released at 1600 ms gives 600 > 500, so unlock reports it.
            obtainLockTimeStamp = SystemClock.elapsedRealtime()
        }
        //记录锁使用时长, 使用了太长时间视为异常
        val cost = (SystemClock.elapsedRealtime() - start)
        // For example, 350 ms spent waiting and locking exceeds 200, so this reports but still
        // returns true.
        if (cost > LOCK_WAIT_STEP_MILLISECOND) {
            BdpAppMonitor.reportError(null, TAG, "LockUseTooMuchTime: $cost", Log.getStackTraceString(Throwable()))
        }
        return true
    }

    fun unlock() {
        checkThread()
        val duration = SystemClock.elapsedRealtime() - obtainLockTimeStamp
        // Only the last outstanding hold releases the file lock and closes the channel; the !!
        // relies on tryLock having set both.
        if (threadLock.holdCount == 1) {
            fileLock!!.release()
            raf!!.channel.close()
            fileLock = null
            raf = null
        }
        threadLock.unlock()
        //记录锁使用时长, 使用了太长时间视为异常
        if (duration > USE_IN_LOCK_MAX_DURATION) {
            BdpAppMonitor.reportError(null, TAG, "UseTooMuchTimeInLock: $duration", Log.getStackTraceString(Throwable()))
        }
    }

    /**
     * 检查当前线程是否持有锁
     */
    fun checkThread() {
        if (!threadLock.isHeldByCurrentThread) {
            throw IllegalStateException("Check thread fail: not held by current thread")
        }
    }
}
