/*
 * DSL-style extensions that set a GuideTaskProtocol's show-check, show and dismiss callbacks.
 */
package com.welsato.parent.module.commonui.guidetask

fun GuideTaskProtocol.checkShow(block: (suspend () -> Boolean)) {
    this.checkShow = block
}

fun GuideTaskProtocol.show(block: (() -> Unit)) {
    this.showBlock = block
}

fun GuideTaskProtocol.dismiss(block: (() -> Unit)) {
    this.dismissBlock = block
}
