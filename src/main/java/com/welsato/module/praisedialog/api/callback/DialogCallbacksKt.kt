/*
 * Wraps the setters as extensions, so a DialogCallbacks.() -> Unit block can register handlers by
 * writing onFailure { ... }.
 */
package com.welsato.module.praisedialog.api.callback

fun DialogCallbacks.onFailure(block: () -> Unit) = setOnFailure(block)
fun DialogCallbacks.onDialogShow(block: () -> Unit) = setOnDialogShow(block)
fun DialogCallbacks.onDialogClose(block:() -> Unit) = setOnDialogClose(block)
