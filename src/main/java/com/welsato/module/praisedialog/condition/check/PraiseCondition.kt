/*
 * Contract for a single yes/no check evaluated against a Context.
 */
package com.welsato.module.praisedialog.condition.check

import android.content.Context

interface PraiseCondition {

    fun check(context: Context): Boolean
}
