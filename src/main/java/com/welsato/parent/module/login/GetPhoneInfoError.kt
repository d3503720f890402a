/*
 * Wraps a failed phone-info callback result so it can be thrown as an exception.
 */
package com.welsato.parent.module.login

import com.h.edu.account.api.result.PhoneInfoCallback

class GetPhoneInfoError(val error: PhoneInfoCallback.Failure) : Exception()
