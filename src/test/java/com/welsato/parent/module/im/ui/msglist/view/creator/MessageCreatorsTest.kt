/*
 * Checks the link, system and control-card rows of the chat message list. The first two tests
 * write messages into a conversation, build a `MessageListAdapter` on it and create and bind each
 * row by hand, outside any laid-out list. The third test opens the real chat page through the IM
 * service and reads the rows from its `RecyclerView`. Clicks are checked through the intent the
 * hosting `ChatActivity` records. Message order follows `created_at`, so each test's first message
 * lands at position 0.
 */
package com.welsato.parent.module.im.ui.msglist.view.creator

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.im.core.client.IMEnum
import com.bytedance.im.core.client.e
import com.bytedance.im.core.model.ad
import com.bytedance.im.core.proto.MessageType
import com.bytedance.rpc.RpcServiceFactory
import com.h.edu.android.dali_im_sdk.model.DaliMessageType
import com.welsato.android.h.parent.R
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.api.im.IImService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.discover.detail.ArticleDetailActivity
import com.welsato.parent.module.im.ui.activity.ChatActivity
import com.welsato.parent.module.im.ui.msglist.adapter.MessageListAdapter
import com.welsato.parent.module.im.ui.msglist.model.MessageViewType
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File
import java.time.Duration

/**
 * The message rows that the chat list's registered creators build and that no other test opens:
 * a shared link shows its title and text, falls back to the default title, and opens its link;
 * a system notice shows its text, and a group rename names who renamed the group; in the chat page a
 * control card loads the card that its message carries and opens the card's link, and a card that
 * can't be had offers to load it again.
 */
@RunWith(RobolectricTestRunner::class)
class MessageCreatorsTest {
    /**
     * Each test gets a fresh folder, which the system-notice test uses as the backend root and for
     * the chat-info file.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aLinkMessageShowsItsCardAndOpensTheLink() {
        // With 5 as the logged-in user, the message from 9 takes the receive layout and the one
        // from 5 takes the send layout, as the view-type check below expects.
        e.a().login(5L)
        val link = DaliMessageType.MESSAGE_TYPE_LINK.value
        // Builds one raw message for conversation "links1" with members 5 and 9 and no
        // attachments. `JSONObject.quote` turns the inner JSON into a string value of "content".
        fun receive(uuid: String, sender: Long, content: String, at: Long) = e.a().a(("""{"uuid":"$uuid","conversation_id":"links1",""" +
            """"conversation_type":1,"msg_type":$link,"content":${org.json.JSONObject.quote(content)},"sender":$sender,""" +
            """"created_at":$at,"members":[5,9],"attachments":[]}""").toByteArray())
        // The groupid 42 in this URL comes back as the `extra_group_id` of the activity that the
        // click starts.
        receive("l1", 9, """{"title":"Reading list","content":"Ten books","url":"hparents://feed_detail?groupid=42"}""", 5_000_000L)
        // All fields are empty, so the row falls back to the default sent-link title and the
        // "click to show" text.
        receive("l2", 5, """{"title":"","content":"","url":""}""", 5_001_000L)

        // The scroll callback does nothing because no list is attached to this adapter.
        val adapter = MessageListAdapter(ad("links1"), object : MessageListAdapter.ScrollCallback {
            override fun scrollToPosition(target: Int) {}
        })
        adapter.setMessageModel(ad("links1"))
        // After the model is set, `refreshMessages` loads the two messages, l1 before l2 by
        // `created_at`.
        adapter.refreshMessages()
        assertEquals(listOf(MessageViewType.TYPE_LINK_RECEIVE.value, MessageViewType.TYPE_LINK_SEND.value),
            (0 until 2).map { adapter.getItemViewType(it) })
        // The activity is only constructed and not set up; it serves as the Context that inflates
        // the rows, and it records activities they start.
        val chat = Robolectric.buildActivity(ChatActivity::class.java).get()
        // Each holder is created for its position's view type and bound right away, so a row is
        // complete before it is read.
        val rows = (0 until 2).map { position ->
            adapter.onCreateViewHolder(FrameLayout(chat), adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }.itemView
        }

        assertEquals("Reading list", rows[0].findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Ten books", rows[0].findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals(chat.getString(R.string.dali_im_default_link_title_sended), rows[1].findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(chat.getString(R.string.dali_im_click_2_show), rows[1].findViewById<TextView>(R.id.tv_content).text.toString())

        // The row was inflated under the chat's Context, so the started intent shows up on the
        // chat's shadow.
        rows[0].findViewById<android.view.View>(R.id.message_content_container).performClick()
        val started = shadowOf(chat).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, started.component!!.className)
        assertEquals(42L, started.getLongExtra("extra_group_id", 0))
    }

    @Test
    fun systemNoticesShowTheirTextAndARenameNamesWhoDidIt() {
        // The backend runs on the temporary folder, and its base URL goes into
        // `RpcServiceFactory`'s property so RPC calls made while binding use it.
        val backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
        // User 9 gets the nickname Grandma and an empty group nickname; the expected rename text
        // is built from this nickname.
        File(folder.root, "h_cloud/client/im/user_chat_info.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"userChatInfos":[{"userId":9,"groupNickName":"","nickName":"Grandma"}]}""")
        e.a().login(5L)
        // Child "77" is selected before any row binds.
        load(IEHAccountService::class.java).setSelectedChild("77", "", "")
        fun receive(uuid: String, type: Int, content: String, at: Long) = e.a().a(("""{"uuid":"$uuid","conversation_id":"sys1",""" +
            """"conversation_type":1,"msg_type":$type,"content":${org.json.JSONObject.quote(content)},"sender":9,""" +
            """"created_at":$at,"members":[5,9],"attachments":[]}""").toByteArray())
        // This is a plain system notice of the core message type; its row shows the "text" field
        // as it stands.
        receive("s1", MessageType.MESSAGE_TYPE_SYSTEM.value, """{"text":"Chat opened"}""", 6_000_000L)
        // This is a group rename notice: type 1, done by user 9, with the new name Family.
        receive("s2", DaliMessageType.MESSAGE_TYPE_SYSTEM.value, """{"type":1,"operatorId":9,"groupName":"Family"}""", 6_001_000L)

        val adapter = MessageListAdapter(ad("sys1"), object : MessageListAdapter.ScrollCallback {
            override fun scrollToPosition(target: Int) {}
        })
        adapter.setMessageModel(ad("sys1"))
        adapter.refreshMessages()
        val parent = FrameLayout(Robolectric.buildActivity(ChatActivity::class.java).get())
        // Each row's `system_text` view is kept so it can be read after the wait.
        val texts = (0 until 2).map { position ->
            // as the list makes them: the holder knows its view type
            adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
                .itemView.findViewById<TextView>(R.id.system_text)
        }
        // The loop runs at most 500 rounds of looper idling plus a 10 ms real sleep, so about five
        // seconds. It stops as soon as the rename text is filled, which happens only after the
        // nickname lookup completes.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (texts[1].text.isNotEmpty()) break
            Thread.sleep(10)
        }
        // The property is cleared and the backend stopped before the asserts, so a failing assert
        // leaves neither behind.
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        backend.stop()

        assertEquals("Chat opened", texts[0].text.toString())
        // The nickname from the chat-info file comes first, then a fixed phrase, then the new
        // group name.
        assertEquals("Grandma修改群名为Family", texts[1].text.toString())
    }

    @Test
    fun aControlCardLoadsInTheChatAndOpensItsLink() {
        // The first `IImService` implementation found by the service loader opens the chat page
        // below.
        val service = ClaymoreServiceLoader.loadFirst(IImService::class.java)
        e.a().login(5L)
        // a child of its own: the IM client's conversations outlive a test
        val child = 2_000_000L + System.nanoTime() % 1_000_000L
        val conversation = "cards$child"
        // The card has a normal header with text "Reading week", one normal description element
        // with "Ten minutes a day", and an `onTap` URL holding groupid 42.
        val card = JSONObject()
            .put("header", JSONObject("{\"element\":{\"tag\":\"header_normal\",\"textData\":{\"text\":\"Reading week\"}}}"))
            .put("description", JSONObject("{\"elements\":[{\"tag\":\"description_normal\",\"textImgData\":{\"text\":\"Ten minutes a day\"}}]}"))
            .put("onTap", JSONObject().put("url", "hparents://feed_detail?groupid=42"))
        // The message content carries only a `uniqueId`, and any card rides in "ext". The members
        // are 5, 9 and the child, and `conversation_type` comes from the IM enum.
        fun receive(uuid: String, uniqueId: String, ext: JSONObject, at: Long) = e.a().a(JSONObject()
            .put("uuid", uuid).put("conversation_id", conversation).put("conversation_type", IMEnum.a_2.b)
            .put("msg_type", DaliMessageType.MESSAGE_TYPE_CTRL.value).put("content", JSONObject().put("uniqueId", uniqueId).toString())
            .put("sender", 9).put("created_at", at).put("members", JSONArray(listOf(5L, 9L, child)))
            .put("attachments", JSONArray()).put("ext", ext).toString().toByteArray())
        // The card is put into "ext" as a JSON string next to `"eh:version": "3"`.
        receive("k1", "42", JSONObject().put("eh:version", "3").put("card", card.toString()), 7_000_000L)
        // the second message carries no card
        receive("k2", "43", JSONObject().put("eh:version", "1"), 7_001_000L)
        // The child is selected after its messages arrive but before the chat page opens, so the
        // page shows this child's conversation.
        load(IEHAccountService::class.java).setSelectedChild(child.toString(), "", "")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        service.startChatPage(home, null, "home")
        // The chat is built from the intent that `startChatPage` fired from the home activity, so
        // it opens exactly as the service asks.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The message fragment's root view is the list itself.
        val list = chat.supportFragmentManager.findFragmentById(R.id.msg_list_fragment)!!.requireView() as RecyclerView
        // `row` returns null while a position has no laid-out holder.
        fun row(position: Int): View? = list.findViewHolderForAdapterPosition(position)?.itemView
        // `shows` is true only when the row exists and the view with that id is `VISIBLE`.
        fun shows(position: Int, id: Int) = row(position)?.findViewById<View>(id)?.visibility == View.VISIBLE
        // the cards are asked for as the rows show, and drawn again once they are in
        for (i in 0 until 50) {
            // The wait runs at most 50 steps of 20 ms looper time, about one second, with no real
            // sleeping. It stops once row 0 shows the loaded card and row 1 shows its load-failed
            // view.
            if (shows(0, R.id.ctrl_card_load_sucs) && shows(1, R.id.ctrl_card_load_faild)) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertEquals("Reading week", row(0)!!.findViewById<TextView>(R.id.tv_title).text.toString())
        val description = row(0)!!.findViewById<ViewGroup>(R.id.ll_description_container)
        // The description container's first child is a group whose first child is the text view.
        assertEquals("Ten minutes a day", ((description.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString())
        assertTrue(shows(1, R.id.ctrl_card_load_faild))

        // The click follows the card's `onTap` URL, so the feed-detail link with groupid 42 opens
        // `ArticleDetailActivity`.
        row(0)!!.findViewById<View>(R.id.message_content_container).performClick()
        val started = shadowOf(chat).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, started.component!!.className)
        assertEquals(42L, started.getLongExtra("extra_group_id", 0))
    }
}
