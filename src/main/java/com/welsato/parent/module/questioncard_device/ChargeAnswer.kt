/*
 * Serializable holder for a charge answer's link, button text, titles and remaining count.
 */
package com.welsato.parent.module.questioncard_device

import java.io.Serializable

data class ChargeAnswer (
    var url:String = "",
    var btnText:String = "",
    var title: String = "",
    var subTitle: String = "",
    var remainCount: Int = 0,
) : Serializable
