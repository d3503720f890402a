/*
 * Singleton String supplier whose invoke returns one constant message and reads no state.
 */
package com.welsato.parent.module.home.home

internal object PreloadOperationImageCompleteLog : () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter loadGuideTask  preloadOperationImage complete"
    }
}
