// Stand-in for the maker's Kotlin extensions (com.bytedance.ktx): LiveData that passes on a value
// only when it differs from the last one.
package com.bytedance.ktx

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

fun <T> LiveData<T>.distinct(): LiveData<T> = Transformations.distinctUntilChanged(this)
