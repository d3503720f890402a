/*
 * Service contract for location lookups whose outcome goes to an ILocationCallback.
 */
package com.welsato.parent.module.location.api

import com.welsato.common.b.a_2

interface ILocationService : a_2 {
    fun location(locationCallback: ILocationCallback)
}
