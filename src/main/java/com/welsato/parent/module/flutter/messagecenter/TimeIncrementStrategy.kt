/*
 * Holds a per-user userId and maxInsertTime, plus nested RxJava Consumer classes used as
 * callbacks. UserMetaLoadConsumer copies the loaded UserMetaEntity.messageIdentity into
 * maxInsertTime, and the three error consumers log the Throwable they receive under the
 * module-flutter tag. Each consumer casts its generic T, so it must be subscribed only to the
 * matching element type (a Throwable or a UserMetaEntity), otherwise accept throws
 * ClassCastException.
 */
package com.welsato.parent.module.flutter.messagecenter

import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.store.db.usermeta.UserMetaEntity
import io.reactivex.functions.Consumer

class TimeIncrementStrategy {
    /**
     * Volatile makes a value written by a consumer callback on one thread visible to threads that
     * read it later.
     */
    @Volatile
    private var userId: Long = 0L

    @Volatile
    private var maxInsertTime: Long = 0L

    companion object

    object ResetLogMessage : () -> String {
        override fun invoke(): String {
            return "TimeIncrementStrategy.reset!"
        }
    }

    /**
     * The uid is copied in at construction, so the log shows that value even if the strategy's
     * userId changes afterwards.
     */
    class UidLoadErrorConsumer<T>(private val userId: Long) : Consumer<T> {
        override fun accept(t: T) {
            logError(t as Throwable)
        }

        private fun logError(e: Throwable) {
            HLogger.tag("module-flutter").e(e) {
                "TimeIncrementStrategy load uid: ${userId} error"
            }
        }
    }

    /**
     * Unlike UidLoadErrorConsumer, this reads strategy.userId when the error is logged, so it
     * shows the current uid.
     */
    class MaxInsertTimeErrorConsumer<T>(private val strategy: TimeIncrementStrategy) : Consumer<T> {
        override fun accept(t: T) {
            logError(t as Throwable)
        }

        private fun logError(e: Throwable) {
            HLogger.tag("module-flutter").e(e) {
                "TimeIncrementStrategy load user:${strategy.userId} message max insert time error"
            }
        }
    }

    class UserMetaLoadConsumer<T>(private val strategy: TimeIncrementStrategy) : Consumer<T> {
        override fun accept(t: T) {
            onUserMetaLoaded(t as UserMetaEntity)
        }

        private fun onUserMetaLoaded(metaEntity: UserMetaEntity) {
            // The loaded value replaces maxInsertTime outright, even when it is smaller than the
            // current value.
            strategy.maxInsertTime = metaEntity.messageIdentity
            HLogger.tag("module-flutter").i {
                "TimeIncrementStrategy load user message success ${strategy.maxInsertTime}"
            }
        }
    }

    class ResetErrorConsumer<T>(private val userId: Long) : Consumer<T> {
        override fun accept(t: T) {
            logError(t as Throwable)
        }

        private fun logError(e: Throwable) {
            HLogger.tag("module-flutter").e(e) {
                "TimeIncrementStrategy reset message error: uid: ${userId}"
            }
        }
    }
}
