package com.welsato.parent.module.basebiz.floatwindow.permission.rom

/**
 * Tells which vendor ROM the device runs, for the ROMs whose overlay permission has its own check
 * and settings page (FloatPermissionUtils). The tree names the five ROM types but not the marks
 * that tell them apart, so this detector knows none of them: on the stock Android that the app
 * runs on here every answer is false, and the system's overlay check and settings page are used.
 */
object RomTypeDetector {
    @JvmStatic
    fun isPrimaryRom(): Boolean = false

    @JvmStatic
    fun isSecondaryRom(): Boolean = false

    @JvmStatic
    fun isTertiaryRom(): Boolean = false

    @JvmStatic
    fun isQuaternaryRom(): Boolean = false

    @JvmStatic
    fun isFragmentRom(): Boolean = false
}
