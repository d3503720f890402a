/*
 * Declares only an empty private object, visible only within this file.
 */
package com.welsato.uikit.module.bottomsheet

private object HBottomSheet
