/*
 * Names the three load states that ChatViewModel sets on the chat screen state.
 */
package com.welsato.parent.module.im.ui.vm

enum class LoadStatus {
    LOADING,
    FAILED,
    SUCCESS,
}
