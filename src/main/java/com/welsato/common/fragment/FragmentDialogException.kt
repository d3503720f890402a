/*
 * Open FragmentException subtype that adds no state of its own.
 */
package com.welsato.common.fragment

open class FragmentDialogException(message: String, rootException: Throwable? = null): FragmentException(message, rootException)
