package com.welsato.common.fragment

/**
 * FragmentException subtype adding no members; callers can tell it apart by type.
 */
class FragmentRepeatException(message: String, cause: Throwable? = null) :
    FragmentException(message, cause)
