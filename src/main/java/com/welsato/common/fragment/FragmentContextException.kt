/*
 * FragmentException subtype whose internal constructor also records a LifecycleOwner, which the
 * inherited activity getter resolves first.
 */
package com.welsato.common.fragment

import androidx.lifecycle.LifecycleOwner

open class FragmentContextException(message: String, rootException: Throwable? = null): FragmentException(message, rootException) {

    internal constructor(owner: LifecycleOwner?, message: String, rootException: Throwable? = null) : this(message, rootException) {
        this.owner = owner
    }

}
