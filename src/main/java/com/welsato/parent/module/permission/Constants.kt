/*
 * Declares an empty internal object, with no members, in the permission package.
 */
package com.welsato.parent.module.permission

internal object Constants
