package com.android.ttcjpaysdk.integrated.counter.device

/**
 * A method's card number: a bound card's number, or the method's type name for the others. A row
 * without one can't pay.
 */
object CardNoUtils {
    @JvmStatic
    fun isCardNoEmpty(cardNo: String?): Boolean = cardNo.isNullOrBlank()

    @JvmStatic
    fun isCardNoInvalid(cardNo: String?): Boolean = isCardNoEmpty(cardNo)
}
