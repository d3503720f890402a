package com.bytedance.bdp.cpapi.impl.handler.follow

import androidx.fragment.app.FragmentActivity
import android.os.Looper
import android.view.View
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import com.tt.miniapp.component.game.ButtonContainer
import com.tt.miniapp.component.game.GameButtonManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The follow button as the script calls it, through the FollowService that the launch module
 * serves: it needs the game's button container; once there, a created button is hidden and
 * destroyed by its id, and an id that is no number or no button gets the handler's own error.
 */
@RunWith(RobolectricTestRunner::class)
class FollowButtonApiHandlerTest {

    @Test
    fun aFollowButtonIsHiddenAndDestroyedByItsId() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt58"), "tt58-follow-launch")
        val host = RecordingScriptHost(context)
        fun operate(id: String, type: String) = host.errMsg("operateFollowButton", """{"buttonId":"$id","type":"$type"}""")
        assertEquals("operateFollowButton:fail internal error render activity not found", operate("1", "show"))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = ButtonContainer(activity)
        activity.setContentView(container)
        context.setCurrentActivity(activity)
        context.getService(GameButtonManager::class.java).set(container)
        val created = host.call("createFollowButton", """{"type":"text","text":"Follow","style":{"left":10,"top":20,"width":80,"height":30}}""")
        assertEquals("createFollowButton:ok", created.getString("errMsg"))
        val id = created.getString("buttonId")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("operateFollowButton:ok", operate(id, "hide"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, container.getChildAt(0).visibility)
        assertEquals("operateFollowButton:fail illegal buttonId", operate("one", "show"))
        assertEquals("operateFollowButton:ok", operate(id, "destroy"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, container.childCount)
        assertEquals("operateFollowButton:fail native view not found", operate(id, "show"))
    }
}
