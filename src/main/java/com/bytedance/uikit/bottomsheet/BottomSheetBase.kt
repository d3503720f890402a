/*
 * Open base type that BottomSheetController extends; it declares no members of its own.
 */
package com.bytedance.uikit.bottomsheet

open class BottomSheetBase
