/*
 * Drives MessageListAdapter without an activity. After login(5L) on e.a(), each message is passed
 * as JSON bytes to e.a().a, and an adapter is built on ad with the conversation id. Rows are then
 * created and bound by hand on a FrameLayout parent. Sender 5 gives send rows and sender 9 receive
 * rows, while msg_type and the attachments JSON choose the row kind. The four tests cover view
 * types, bound texts, time headers, read marking, recall rows, call texts, media rows, and a file
 * fetched from a local HTTP server.
 */
package com.welsato.parent.module.im.ui.msglist.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.im.core.client.e
import com.bytedance.im.core.model.ad
import com.h.edu.android.dali_im_sdk.model.DaliMessageType
import com.welsato.android.h.parent.R
import com.welsato.parent.module.im.ui.msglist.model.MessageViewType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Messages that reach a conversation over the channel show in the chat list oldest first, each in
 * the row of its kind, with the time over a message that comes more than five minutes after the
 * one above it; scrolling marks them read up to the row shown, and a recalled message of one's own
 * becomes a notice that offers to edit it again.
 */
@RunWith(RobolectricTestRunner::class)
class MessageListAdapterTest {

    /**
     * Builds one message with conversation type 1 and members 5 and 9. content is JSON-quoted
     * because it is itself a JSON string inside the outer object, while attachments are inserted
     * raw and must be a valid JSON array. created_at is in milliseconds: 1060000 is 60000 ms, one
     * minute, after 1000000.
     */
    private fun receive(uuid: String, sender: Long, type: Int, content: String, at: Long, conversation: String = "list1",
                        attachments: String = "[]") {
        e.a().a(("""{"uuid":"$uuid","conversation_id":"$conversation","conversation_type":1,"msg_type":$type,""" +
                """"content":${org.json.JSONObject.quote(content)},"sender":$sender,"created_at":$at,"members":[5,9],""" +
                """"attachments":$attachments}""").toByteArray())
    }

    @Test
    fun receivedMessagesShowInOrderWithTheirRowsAndTimeHeaders() {
        // Logs in as 5, so messages with sender 5 are one's own.
        e.a().login(5L)
        val text = DaliMessageType.MESSAGE_TYPE_TEXT.value
        receive("m1", 9, text, """{"text":"first"}""", 1_000_000L)
        receive("m2", 5, text, """{"text":"mine"}""", 1_060_000L)
        // msg_type 4242 yields the unknown receive row, as asserted below.
        receive("m3", 9, 4242, "{}", 1_500_000L)

        var scrolledTo = -1
        // The callback records the last scroll target so the initial position can be checked.
        val adapter = MessageListAdapter(ad("list1"), object : MessageListAdapter.ScrollCallback {
            override fun scrollToPosition(target: Int) {
                scrolledTo = target
            }
        })
        adapter.setMessageModel(ad("list1"))
        adapter.refreshMessages()

        // Three messages make exactly three rows; the time shows inside a message row, not as a
        // row of its own.
        assertEquals(3, adapter.itemCount)
        assertEquals(listOf("m1", "m2", "m3"), adapter.items.map { it.message!!.uuid })
        // Sender 9 gives receive rows, and sender 5 gives the send row.
        assertEquals(MessageViewType.TYPE_TEXT_RECEIVE.value, adapter.getItemViewType(0))
        assertEquals(MessageViewType.TYPE_TEXT_SEND.value, adapter.getItemViewType(1))
        assertEquals(MessageViewType.TYPE_UNKNOWN_RECEIVE.value, adapter.getItemViewType(2))
        // nothing is read yet: the list goes to the first message
        assertEquals(0, scrolledTo)

        // A bare FrameLayout serves as the parent for inflation; the rows are never attached to
        // it.
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val rows = (0 until 3).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }
        }
        assertEquals("first", rows[0].itemView.findViewById<TextView>(R.id.message_text).text.toString())
        assertEquals("mine", rows[1].itemView.findViewById<TextView>(R.id.message_text).text.toString())
        // one minute after the first: no time; over seven minutes later: the time shows
        assertEquals(View.GONE, (rows[1].itemView.findViewById<View>(R.id.message_time).parent as View).visibility)
        // m3 is 440000 ms, about 7.3 minutes, after m2, so its time shows.
        assertEquals(View.VISIBLE, (rows[2].itemView.findViewById<View>(R.id.message_time).parent as View).visibility)
        // The unknown row holds the unsupported-message string as the first child of its content
        // container.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dali_im_message_unsupported),
            (rows[2].itemView.findViewById<View>(R.id.message_content_container) as FrameLayout).let {
                (it.getChildAt(0) as TextView).text.toString()
            })

        // markRead(0) comes last, yet the final index is 2, one past position 1, so the lower call
        // does not move it back.
        adapter.markRead(1)
        adapter.markRead(0)
        assertEquals(2L, com.bytedance.im.core.model.g.a().a("list1")!!.readIndex)

        // the user's own recalled text turns into a recall notice that offers to edit it again
        com.bytedance.im.core.model.g.a().a("list1")!!.messages[1].isRecalled = true
        // Refreshing after the flag change makes the adapter recompute the row type for position
        // 1.
        adapter.refreshMessages()
        assertEquals(MessageViewType.TYPE_RECALL.value, adapter.getItemViewType(1))
        // Position 1 is m2, sent by 5, so the notice names You and offers the edit again.
        val recall = adapter.onCreateViewHolder(parent, MessageViewType.TYPE_RECALL.value).also { adapter.onBindViewHolder(it, 1) }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dali_im_recall_format, "You"),
            recall.itemView.findViewById<TextView>(R.id.tv_recall).text.toString())
        assertEquals(View.VISIBLE, recall.itemView.findViewById<View>(R.id.tv_recall_redit).visibility)
    }

    @Test
    fun callMessagesShowHowTheCallEnded() {
        e.a().login(5L)
        // c1 is from 5 with a duration of 75 seconds, and c2 is from 9 with no duration.
        receive("c1", 5, DaliMessageType.MESSAGE_TYPE_VOIP.value, """{"type":1,"status":0,"duration":75}""", 2_000_000L, "calls1")
        receive("c2", 9, DaliMessageType.MESSAGE_TYPE_VOIP.value, """{"type":0,"status":3}""", 2_010_000L, "calls1")

        val adapter = MessageListAdapter(ad("calls1"), object : MessageListAdapter.ScrollCallback {
            override fun scrollToPosition(target: Int) {}
        })
        adapter.setMessageModel(ad("calls1"))
        adapter.refreshMessages()
        // Positions are looked up by uuid rather than assumed from the send order.
        val at = adapter.items.map { it.message!!.uuid }
        assertEquals(MessageViewType.TYPE_VOIP_SEND.value, adapter.getItemViewType(at.indexOf("c1")))
        assertEquals(MessageViewType.TYPE_VOIP_RECEIVE.value, adapter.getItemViewType(at.indexOf("c2")))

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Creates and binds a fresh row for the message's position and returns the text of the
        // given view.
        fun text(uuid: String, id: Int): String {
            val position = at.indexOf(uuid)
            val row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(row, position)
            return row.itemView.findViewById<TextView>(id).text.toString()
        }
        val app = RuntimeEnvironment.getApplication()
        // an answered call tells its length; a call of the child's that timed out is a missed call
        assertEquals(app.getString(R.string.dali_im_voip_time, "01:15"), text("c1", R.id.tv_voip_text))
        assertEquals(app.getString(R.string.dali_im_voip_child_out_time), text("c2", R.id.tv_voip_text))
    }

    @Test
    fun mediaMessagesShowTheirRows() {
        e.a().login(5L)
        // No server is started for this URL; the assertions read bound metadata and the image
        // view's controller only.
        val url = "http://127.0.0.1:8765/media"
        receive("p1", 9, DaliMessageType.MESSAGE_TYPE_IMG.value, "{}", 3_000_000L, "media1",
            """[{"url":"$url/big.png","ext":{"s:file_ext_key_thumb_url":"$url/thumb.png",""" +
                """"s:file_ext_key_thumb_width":"400","s:file_ext_key_thumb_height":"200"}}]""")
        receive("v1", 9, DaliMessageType.MESSAGE_TYPE_VIDEO.value, "{}", 3_001_000L, "media1",
            """[{"url":"$url/v.mp4","ext":{"s:file_ext_key_video_cover_url":"$url/cover.png","eh:file_ext_key_video_duration":"125"}}]""")
        receive("f1", 9, DaliMessageType.MESSAGE_TYPE_FILE.value, "{}", 3_002_000L, "media1",
            """[{"url":"$url/a.pdf","type":"pdf","ext":{"s:file_ext_key_file_name":"homework.pdf","eh:file_ext_key_file_size":"2621440"}}]""")
        receive("a1", 9, DaliMessageType.MESSAGE_TYPE_AUDIO.value, "{}", 3_003_000L, "media1",
            """[{"url":"$url/a.aac","ext":{"s:file_ext_key_audio_duration":"5"}}]""")

        val adapter = MessageListAdapter(ad("media1"), object : MessageListAdapter.ScrollCallback {
            override fun scrollToPosition(target: Int) {}
        })
        adapter.setMessageModel(ad("media1"))
        adapter.refreshMessages()
        // Each type from sender 9 gets its receive row, in the order received.
        assertEquals(listOf(MessageViewType.TYPE_IMG_RECEIVE, MessageViewType.TYPE_VIDEO_RECEIVE,
            MessageViewType.TYPE_FILE_RECEIVE, MessageViewType.TYPE_AUDIO_RECEIVE).map { it.value },
            (0 until 4).map { adapter.getItemViewType(it) })
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // From the ext values, 125 seconds shows as 02:05 and 2621440 bytes as 2.5MB; the audio's
        // 5 shows as 5 followed by a double quote.
        val rows = (0 until 4).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }.itemView
        }

        // a received picture shows its thumbnail, twice as wide as high, and no upload progress
        val content = rows[0].findViewById<View>(R.id.fl_img_content)
        // The thumbnail is 400 by 200, so the content is laid out twice as wide as high.
        assertEquals(2 * content.layoutParams.height, content.layoutParams.width)
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.ll_uploading).visibility)
        // A non-null controller shows the image view was given something to load.
        org.junit.Assert.assertNotNull(rows[0].findViewById<com.facebook.drawee.view.SimpleDraweeView>(R.id.sdv_img).controller)
        // a video shows its length and the play button
        assertEquals("02:05", rows[1].findViewById<TextView>(R.id.tv_dura).text.toString())
        // The video row shows its play mark.
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.iv_play).visibility)
        // a file not fetched yet shows its name, its size and the download mark
        assertEquals("homework.pdf", rows[2].findViewById<TextView>(R.id.tv_name).text.toString())
        // 2621440 divided by 1048576 is 2.5, shown as 2.5MB.
        assertEquals("2.5MB", rows[2].findViewById<TextView>(R.id.tv_tip).text.toString())
        assertEquals(View.VISIBLE, rows[2].findViewById<View>(R.id.iv_download).visibility)
        // a voice message not played yet shows its length and the red dot
        assertEquals("5\"", rows[3].findViewById<TextView>(R.id.audio_duration).text.toString())
        // The red dot shows on a voice message that has not been played.
        assertEquals(View.VISIBLE, rows[3].findViewById<View>(R.id.iv_voice_red_point).visibility)
    }

    @Test
    fun aFileRowFollowsItsDownload() {
        // The text is 17 bytes, the same size the ext below gives.
        val pdf = "%PDF-1.4 homework".toByteArray()
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        // Answers with status 200, the exact length and the bytes.
        server.createContext("/files/a.pdf") { exchange ->
            exchange.sendResponseHeaders(200, pdf.size.toLong())
            exchange.responseBody.use { it.write(pdf) }
        }
        server.start()
        // The finally block stops the server even when an assertion fails.
        try {
            e.a().login(5L)
            receive("f2", 9, DaliMessageType.MESSAGE_TYPE_FILE.value, "{}", 4_000_000L, "files1",
                """[{"url":"http://127.0.0.1:${server.address.port}/files/a.pdf","type":"pdf",""" +
                    """"ext":{"s:file_ext_key_file_name":"a.pdf","eh:file_ext_key_file_size":"17"}}]""")
            val adapter = MessageListAdapter(ad("files1"), object : MessageListAdapter.ScrollCallback {
                override fun scrollToPosition(target: Int) {}
            })
            adapter.setMessageModel(ad("files1"))
            adapter.refreshMessages()
            val row = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
            adapter.onBindViewHolder(row, 0)
            // Before any fetch the file row shows its download mark.
            assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.iv_download).visibility)

            // the retry fetches the file into the cache; the row then drops the download mark
            row.itemView.findViewById<View>(R.id.iv_message_error).performClick()
            // The message is kept so the cached file can be looked up for it after the fetch.
            val message = adapter.items[0].message!!
            val helper = com.welsato.parent.module.im.ui.helper.AudioDownloadHelper
            // Up to 100 rounds, 50 ms apart, about five seconds, draining the looper each time so
            // the row's updates land; it stops early once the mark is gone.
            for (i in 0 until 100) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
                if (row.itemView.findViewById<View>(R.id.iv_download).visibility == View.GONE) break
                Thread.sleep(50)
            }
            assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.iv_download).visibility)
            // Once fetched, the 17-byte file shows as 1KB in the tip.
            assertEquals("1KB", row.itemView.findViewById<TextView>(R.id.tv_tip).text.toString())
            // The cached file's text must equal the bytes the server sent.
            assertEquals("%PDF-1.4 homework",
                helper.getDownloadedFile(RuntimeEnvironment.getApplication(), message)!!.readText())
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            server.stop(0)
        }
    }
}
