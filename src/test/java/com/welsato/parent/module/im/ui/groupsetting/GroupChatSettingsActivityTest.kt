/*
 * Starts a LocalBackend in a temp folder for each test and points RpcServiceFactory at it through
 * a system property. Pages are opened with GroupChatSettingsActivity's start helper from a plain
 * activity. One test selects child 9 for a group whose members are 5 and 9 and expects two member
 * rows. The other test selects child 7 for such a group, and also opens an id never set up; the
 * page must finish both times.
 */
package com.welsato.parent.module.im.ui.groupsetting

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.bytedance.im.core.client.IMEnum
import com.bytedance.im.core.model.g
import com.bytedance.rpc.RpcServiceFactory
import com.welsato.android.h.parent.R
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend

/**
 * The group settings page that the conversation list opens: it lists the group's members when the
 * selected child is one of them, and closes when the child is not in the group or the group is
 * not known.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatSettingsActivityTest {
    /**
     * Holds the backend's files and is removed after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Assigned in setUp and stopped in tearDown, so every test gets its own backend.
     */
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        // The base URL is read back from the backend rather than built here.
        backend = LocalBackend.start(folder.root.toPath(), 0)
        // The property is set before any page is opened; tearDown clears it so it does not reach
        // other tests.
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()
    }

    /**
     * Checks that start launched the settings page by its component. It builds the page from the
     * recorded intent and drains the looper so the membership check has run before the caller
     * reads isFinishing.
     */
    private fun open(convId: String): GroupChatSettingsActivity {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        GroupChatSettingsActivity.start(home, convId)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(GroupChatSettingsActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(GroupChatSettingsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun theGroupsMembersAreListedForAChildInTheGroup() {
        g.a().a("settings-group1", IMEnum.a_2.b, listOf(5L, 9L))
        load(IEHAccountService::class.java).setSelectedChild("9", "", "")

        val page = open("settings-group1")

        assertFalse(page.isFinishing)
        // Members 5 and 9 give two rows in ll_container.
        assertEquals(2, page.findViewById<ViewGroup>(R.id.ll_container).childCount)
    }

    @Test
    fun thePageClosesForAChildOutsideTheGroupOrAnUnknownGroup() {
        g.a().a("settings-group2", IMEnum.a_2.b, listOf(5L, 9L))
        // Child 7 is not among members 5 and 9.
        load(IEHAccountService::class.java).setSelectedChild("7", "", "")

        val outside = open("settings-group2")
        assertTrue(outside.isFinishing)
        // No member rows are added before the page closes.
        assertEquals(0, outside.findViewById<ViewGroup>(R.id.ll_container).childCount)

        // An id never prepared through g also closes the page.
        assertTrue(open("settings-unknown").isFinishing)
    }
}
