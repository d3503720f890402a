/*
 * Checks that the baby-center child list is kept per signed-in user. A value written under one
 * user id is hidden from another user and comes back when the first user returns. The current user
 * id and the user-prefixed key are both stored in private preference files that a new process
 * would read.
 */
package com.welsato.parent.module.basebiz.store.sp

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPsTest {
    @Test
    fun valuesAreKeptInTheFileAndApartPerUser() {
        val app = RuntimeEnvironment.getApplication()

        LoginSp.userId = 1L
        BabyCenterPs.childListPs = "[{\"id\":7}]"
        LoginSp.userId = 2L
        // User 2 has written nothing, so the getter falls back to its default, the empty JSON
        // array.
        assertEquals("[]", BabyCenterPs.childListPs)
        LoginSp.userId = 1L
        assertEquals("[{\"id\":7}]", BabyCenterPs.childListPs)

        // what a restarted process reads back from the files
        assertEquals(1L, app.getSharedPreferences("login_sp", Context.MODE_PRIVATE).getLong("user_id", 0L))
        // The stored key is the user id, an underscore and the field name, so user 1's list sits
        // under 1_child_list.
        assertEquals("[{\"id\":7}]", app.getSharedPreferences("baby_sp", Context.MODE_PRIVATE).getString("1_child_list", null))
    }
}
