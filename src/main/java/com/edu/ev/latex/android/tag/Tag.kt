/*
 * A tag name plus its allowed classes; either may be null.
 */
package com.edu.ev.latex.android.tag

data class Tag(val name: String?, val classes: ArrayList<String>?) {
}
