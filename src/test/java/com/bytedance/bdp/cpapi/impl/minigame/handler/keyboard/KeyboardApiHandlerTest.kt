package com.bytedance.bdp.cpapi.impl.minigame.handler.keyboard

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A mini-game's keyboard as the script calls it: the game fetcher's showKeyboard and
 * updateKeyboard and the mini-program fetcher's hideKeyboard, on a game's context, through the
 * app's ImeService: a text field on the game's screen takes the input while it is shown.
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardApiHandlerTest {

    @Test
    fun keyboardShowsUpdatesAndHidesItsField() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microgame?app_id=tt38"), "tt38-keyboard-launch")
        val host = RecordingScriptHost(context)

        // no screen to show it on yet
        val noScreen = host.call("showKeyboard", """{"defaultValue":"cat"}""")
        assertEquals(10401, noScreen.getInt("errNo"))
        assertEquals(10401, host.call("updateKeyboard", """{"value":"dog"}""").getInt("errNo"))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        context.setCurrentActivity(activity)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val views = content.childCount
        assertEquals("showKeyboard:ok", host.errMsg("showKeyboard",
            """{"defaultValue":"cat","maxLength":5,"confirmType":"send","multiple":false}"""))
        val field = content.getChildAt(views) as EditText
        assertEquals("cat", field.text.toString())
        assertEquals(EditorInfo.IME_ACTION_SEND, field.imeOptions)

        assertEquals("updateKeyboard:ok", host.errMsg("updateKeyboard", """{"value":"catalogue"}"""))
        assertEquals("catal", field.text.toString())

        assertEquals("hideKeyboard:ok", host.errMsg("hideKeyboard"))
        assertEquals(views, content.childCount)
    }
}
