/*
 * Nests one empty object under a singleton as a qualified namespace.
 */
package com.welsato.parent.module.bdp.service.utils

object MiniappHostManagerConstants {
    object HostMethod
}
