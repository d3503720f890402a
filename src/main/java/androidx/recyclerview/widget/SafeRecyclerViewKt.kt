/*
 * Sets the refresh cap SafeRecyclerView applies after consecutive caught layout NPEs.
 */
@file:JvmName("SafeRecyclerViewKt")

package androidx.recyclerview.widget

const val MAX_RELAYOUT_COUNT = 2
