/*
 * Contract for registering host methods, made up of a single no-argument hook, registerHostMethod.
 */
package com.welsato.parent.module.bdp.api

interface IBdpHostService {

    fun registerHostMethod()
}
