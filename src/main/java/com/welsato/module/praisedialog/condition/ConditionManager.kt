/*
 * Decides whether the praise dialog may be shown by running a fixed list of local conditions, all
 * of which must pass. A server check, started by prefetchServerCondition, switches the first of
 * these, localRules, on or off. Once that result arrives, it affects later checkCondition calls.
 * In debug channels a stored preference can skip every check.
 */
package com.welsato.module.praisedialog.condition

import android.content.Context

import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.log.HLogger
import com.welsato.module.praisedialog.condition.check.NoAlertShowingCondition
import com.welsato.module.praisedialog.condition.check.NotRatedCondition
import com.welsato.module.praisedialog.condition.check.PraiseCondition
import com.welsato.module.praisedialog.condition.check.TenDayIntervalCondition
import com.welsato.module.praisedialog.condition.check.ToggleableCondition
import com.welsato.module.praisedialog.condition.check.UserNotPraisedCondition
import com.welsato.module.praisedialog.condition.model.ServerConditionModel
import com.welsato.parent.module.basebiz.store.sp.PraiseDialogSp

import io.reactivex.functions.Consumer

/**
 * 条件模型管理类
 */
class ConditionManager {
    /**
     * Conditions are checked in insertion order, so localRules is always checked and logged first.
     */
    private val conditions = mutableListOf<PraiseCondition>()
    private val serverModel = ServerConditionModel()
    @JvmField
    val localRules: ToggleableCondition = ToggleableCondition()

    init {
        with(conditions){
            add(localRules)
            add(NoAlertShowingCondition())
            add(NotRatedCondition())
            add(UserNotPraisedCondition())
            add(TenDayIntervalCondition())
        }
    }

    /**
     * PrefetchConsumer logs the result first, and then it is written to localRules. On error only
     * a log line is written, and localRules keeps its current state.
     */
    fun prefetchServerCondition() {
        serverModel.checkServerCondition()
            .doOnNext(PrefetchConsumer)
            .subscribe({ valid ->
                localRules.setEnabled(valid)
            }, { e ->
                HLogger.tag("module-praisedialog")
                    .d("ConditionManager.prefetchServerCondition() error = [$e]")
            })
    }

    fun checkCondition(context: Context): Boolean {
        // The bypass needs both a debug-enabled channel and the ignoreLocalCondition preference.
        // If either is false, the normal checks run.
        if (ChannelUtil.isDebugEnable(context) && PraiseDialogSp.ignoreLocalCondition) {
            return true
        }
        // Every condition is checked and logged, even after one has failed
        var valid = true
        for (c in conditions) {
            val conditionValid = c.check(context)
            HLogger.tag("module-praisedialog")
                .d("ConditionManager.checkCondition() condition = [$c] valid = [$conditionValid]")
            // check is called before the &&, so later conditions still run after a failure. For
            // example, results true, false, true give valid = false.
            valid = valid && conditionValid
        }
        return valid
    }

    object PrefetchConsumer : Consumer<Boolean> {
        private fun logPrefetchResult(valid: Boolean) {
            HLogger.tag("module-praisedialog")
                .d("ConditionManager.prefetchServerCondition() valid = [$valid]")
        }

        override fun accept(valid: Boolean) {
            logPrefetchResult(valid)
        }
    }

    companion object
}
