/*
 * Carries a print task's numeric type value and its long id.
 */
package com.welsato.common.homework.model.ws.printtask

data class PrintTaskValue(val printTaskTypeValue: Int, val printTaskId: Long)
