package com.welsato.parent.module.basebiz.webview.bridge

/** The praise dialog's handlers call their DialogCallbackSetup by this name. */
typealias ConfirmDialogAction = DialogCallbackSetup

/** The bridge that DialogCallbackSetup was made for, under the name its handlers read. */
val DialogCallbackSetup.listener: BridgeMethod2
    get() = bridgeMethod
