/*
 * Sends dictation links through the deep-link service three times, changing
 * DictationToolPreferences between jumps, and checks which screen each jump starts. The preference
 * flags decide the route. While a subject's book page is not marked shown, the link goes to book
 * choice; once it is, the link goes to that subject's text chooser. Because the flags stay set in
 * stored preferences, the order of the steps matters.
 */
package com.welsato.parent.module.dictationtool

import android.app.Activity
import android.widget.TextView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.store.sp.DictationToolPreferences
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.dictationtool.infoform.BookChooseActivity
import com.welsato.parent.module.dictationtool.unitchoose.TextChooseActivity
import com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dictation link opens the dictation tool through the registered service: book selection
 * first, then, once the subject's book page counts as shown, the text chooser of that subject,
 * which comes up with the subject's title.
 */
@RunWith(RobolectricTestRunner::class)
class DictationToolServiceImplTest {

    @Test
    fun theDictationLinkOpensBookChoiceThenTheSubjectsTextChooser() {
        val service = ClaymoreServiceLoader.loadFirst(IDeepLinkService::class.java)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Subject 3 with the English page not yet marked shown goes to book choice.
        assertTrue(service.jump(activity, "hparents://dictation?subject=3"))
        var started = shadowOf(activity).nextStartedActivity
        assertEquals(BookChooseActivity::class.java.name, started.component!!.className)
        // The subject travels to book choice as an int extra.
        assertEquals(3, started.getIntExtra("extra_subject", 0))

        // Marking the English page shown sends the same link on to the text chooser; this shows
        // that subject 3 is English.
        DictationToolPreferences.hasShowEnglishChoosePage = true
        assertTrue(service.jump(activity, "hparents://dictation?subject=3"))
        started = shadowOf(activity).nextStartedActivity
        assertEquals(TextChooseActivity::class.java.name, started.component!!.className)
        val chooser = Robolectric.buildActivity(TextChooseActivity::class.java, started).setup().get()
        // The chooser's title is the English subject string.
        assertEquals(chooser.getString(R.string.dictationtool_english),
            chooser.findViewById<TextView>(R.id.tv_subject).text.toString())

        DictationToolPreferences.hasShowChineseChoosePage = true
        // With no subject parameter and the Chinese page marked shown, the link opens the Chinese
        // chooser, so a missing subject is handled as Chinese here.
        assertTrue(service.jump(activity, "hparents://dictation"))
        started = shadowOf(activity).nextStartedActivity
        assertEquals(TextChooseChineseActivity::class.java.name, started.component!!.className)
    }
}
