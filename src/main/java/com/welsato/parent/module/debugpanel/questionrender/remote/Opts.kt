/*
 * Holds the request options: format defaults to "struct" and latex2img defaults to true, and both
 * can be changed after construction.
 */
package com.welsato.parent.module.debugpanel.questionrender.remote

data class Opts(var format: String = "struct", var latex2img: Boolean = true)
