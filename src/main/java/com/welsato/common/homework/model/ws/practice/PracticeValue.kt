/*
 * Holds the practice id, which defaults to empty and stays mutable.
 */
package com.welsato.common.homework.model.ws.practice

data class PracticeValue(var practiceId: String = "")
