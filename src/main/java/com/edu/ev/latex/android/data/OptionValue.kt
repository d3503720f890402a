/*
 * A serializable pair of key and value strings, kept in an Option's list.
 */
package com.edu.ev.latex.android.data

import java.io.Serializable

data class OptionValue(
        val key:String,
        val value:String
):Serializable
