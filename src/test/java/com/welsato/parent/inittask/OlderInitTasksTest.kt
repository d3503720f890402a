package com.welsato.parent.inittask

import android.content.Intent
import com.bytedance.lego.init.model.BaseTask
import com.welsato.parent.module.dictationtool.compliance.ExerciseTimeReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The exercise-time start-up task, run as the scheduler runs a task (made from its class name, then
 * run), starts the receiver of the app's exercise-time updates, once however often it runs.
 */
@RunWith(RobolectricTestRunner::class)
class OlderInitTasksTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun run(name: String) =
        (Class.forName("com.welsato.parent.inittask.$name").getDeclaredConstructor().newInstance() as BaseTask).run()

    @Test
    fun theExerciseTimeTaskStartsItsReceiverOnce() {
        run("StartReceiveUpdateExerciseTimeInitTask")
        run("StartReceiveUpdateExerciseTimeInitTask")
        val receivers = shadowOf(app).getReceiversForIntent(Intent(ExerciseTimeReceiver.ACTION_UPDATE_EXERCISE_TIME))
        assertEquals(listOf(ExerciseTimeReceiver), receivers)
    }
}
