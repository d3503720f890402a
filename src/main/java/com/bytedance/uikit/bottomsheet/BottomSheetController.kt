/*
 * Final subclass of BottomSheetBase that adds no members or behaviour.
 */
package com.bytedance.uikit.bottomsheet

class BottomSheetController : BottomSheetBase()
