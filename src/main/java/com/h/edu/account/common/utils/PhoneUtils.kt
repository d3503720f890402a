/*
 * Checks that a string is exactly eleven digits starting with 1.
 */
package com.h.edu.account.common.utils

/**
 * 手机相关的
 */
fun String.isPhoneNum(): Boolean {
    return this.isNotEmpty() && "[1]\\d{10}".toRegex().matches(this)
}
