package com.welsato.parent.module.basebiz.webview.bridge

import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest

// The setter names under which the bridge's handlers fill an alert's texts.

fun AlertRequest.setTitle(title: CharSequence) {
    this.title = title
}

fun AlertRequest.setMessage(message: CharSequence) {
    this.message = message
}

fun AlertRequest.setButtonLeft(text: CharSequence) {
    this.buttonLeft = text
}

fun AlertRequest.setButtonRight(text: CharSequence) {
    this.buttonRight = text
}
