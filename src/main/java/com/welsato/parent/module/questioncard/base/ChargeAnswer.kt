/*
 * Serializable value holder for charge-answer display data, with every field defaulting to empty
 * or zero.
 */
package com.welsato.parent.module.questioncard.base

import java.io.Serializable

data class ChargeAnswer(
    var url: String = "",
    var btnText: String = "",
    var title: String = "",
    var subTitle: String = "",
    var remainCount: Int = 0
) : Serializable
