/*
 * Checks that EhSharedPreferenceStore reads through to its SharedPreferences: after the same value
 * is put twice, a change made on the preferences directly must still be seen by get.
 */
package com.bytedance.sharedpreference

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EhSharedPreferenceStoreTest {
    @Test
    fun anOutsideChangeAfterRewritingTheSameValueIsRead() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("store_test", Context.MODE_PRIVATE)
        val store = EhSharedPreferenceStore("store_test", prefs)
        store.putString("grade", "three")
        store.putString("grade", "three")
        // This write bypasses the store, so a value held by the store from its own puts would give
        // three instead of four.
        prefs.edit().putString("grade", "four").apply()
        assertEquals("four", store.get("grade"))
    }
}
