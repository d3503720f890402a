package com.welsato.common.fragment

/**
 * FragmentException subtype that adds no members and is told apart only by its type.
 */
class FragmentInstException(message: String, cause: Throwable? = null) :
    FragmentException(message, cause)
