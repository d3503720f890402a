/*
 * Pairs a practice notification's sub-type with the practice it concerns.
 */
package com.welsato.common.homework.model.ws.practice

data class PracticePayload(
    val subType: PracticeSubType,
    val practiceValue: PracticeValue,
)
