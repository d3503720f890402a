/*
 * Prepares three conversation ids with member lists, all held through g. It signs in a parent with
 * user id 5 and stores one child whose related user is that parent. It selects that child, then
 * opens the chat page through the IM service. The conversation switcher's adapter must list only
 * the two ids whose members include the child, the group first and selected. The one-to-one row is
 * titled with the child's nickname. Text with surrounding spaces is then sent through the input
 * fragment, and the group's last message and the cleared field are checked.
 */
package com.welsato.parent.module.im.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.im.core.client.IMEnum
import com.bytedance.im.core.model.g
import com.welsato.android.h.parent.R
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.api.im.IImService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.im.ui.convlist.fragment.ConvListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * For a child in a group chat and a one-to-one chat with the signed-in parent the chat page's
 * conversation switcher lists both, the group selected and the one-to-one chat titled with the
 * child's nickname, and its input sends the typed text into the group.
 */
@RunWith(RobolectricTestRunner::class)
class ChatPageFragmentsTest {

    @Test
    fun theSwitcherListsTheChildsChatsAndTheInputSendsText() {
        val service = ClaymoreServiceLoader.loadFirst(IImService::class.java)
        // a child of its own: the IM client's conversations outlive a test
        val child = 1_000_000L + System.nanoTime() % 1_000_000L
        // For example, nanoTime ending in 123456 gives child 1123456 and ids chat-group1123456 and
        // chat-single1123456; every child id falls between 1000000 and 1999999.
        g.a().a("chat-group$child", IMEnum.a_2.b, listOf(5L, child))
        g.a().a("chat-single$child", IMEnum.a_2.a, listOf(5L, child))
        // chat-other's members are 5 and 7, so the child is not in it, and the switcher assertion
        // below expects it absent.
        g.a().a("chat-other$child", IMEnum.a_2.b, listOf(5L, 7L))
        // Parent user id 5 is in all three member lists.
        load(IEHAccountService::class.java).saveParentBDAccountData("13812345678", 5L, "session", false)
        // The child list is stored as JSON of DeviceUserInfo. It holds the child with nickname
        // Lulu, parent 5 as its related user, and no devices.
        BabyCenterPs.childListPs = GsonUtils.toJson(listOf(PB_Auth.DeviceUserInfo().apply {
            userInfo = Model_User.UserInfo().apply { userId = child; nickName = "Lulu" }
            relatedUserInfos = listOf(PB_Auth.RelatedUserInfo().apply {
                userInfo = Model_User.UserInfo().apply { userId = 5L; nickName = "Mum" }
            })
            deviceInfos = emptyList()
        }))
        // The child is selected by its id as a string; the other two arguments are empty.
        load(IEHAccountService::class.java).setSelectedChild(child.toString(), "", "")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        service.startChatPage(home, null, "home")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Drains the page's queued start-up work so the fragments hold their data before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val switcher = chat.supportFragmentManager.findFragmentById(R.id.conv_list_fragment) as ConvListFragment
        // Group before one-to-one, the same order as the ids were prepared above.
        assertEquals(listOf("chat-group$child", "chat-single$child"), switcher.adapter.data.map { it.conversation.conversationId })
        assertTrue(switcher.adapter.data.first().selected)
        // Position 1 is the one-to-one row; its title shows the child's nickname rather than an
        // id.
        assertEquals("Lulu", (switcher.adapter.getViewByPosition(1, R.id.tv_conv_name) as TextView).text.toString())
        assertEquals("chat-group$child", chat.getCurrentConvId())

        val input = chat.supportFragmentManager.findFragmentById(R.id.input_fragment)!!.requireView()
        // The spaces around the text are allowed for by the contains check below, whatever
        // wrapping or trimming the content gets.
        input.findViewById<EditText>(R.id.et_input).setText("  see you at five ")
        // The send button must be visible once the field holds text.
        assertEquals(View.VISIBLE, input.findViewById<View>(R.id.btn_send).visibility)
        input.findViewById<View>(R.id.btn_send).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The group's last message is read back through the same g.a().a lookup; the !! fails the
        // test if the id is not found.
        val sent = g.a().a("chat-group$child")!!.messages.last()
        assertTrue(sent.content, sent.content.contains("see you at five"))
        // The input field is emptied after the send.
        assertEquals("", input.findViewById<EditText>(R.id.et_input).text.toString())
    }
}
