/*
 * Draws one stroke on a DrawingBoard with synthetic touch events and checks the listener calls,
 * undo and redo, and that an exported note rebuilds the same points on a second board.
 */
package com.bytedance.em.drawingboard

import android.graphics.PointF
import android.view.MotionEvent
import com.bytedance.em.drawingboard.bean.GraffitiWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DrawingBoardTest {
    /**
     * Each event has time 0 and meta state 0 and goes straight to onTouchEvent, with no view
     * hierarchy.
     */
    private fun touch(board: DrawingBoard, action: Int, x: Float, y: Float) =
        board.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    @Test
    fun strokeIsRecordedUndoneAndRedoneWithTheListenerTold() {
        val board = DrawingBoard(RuntimeEnvironment.getApplication())
        val events = mutableListOf<String>()
        board.setOnGraffitiListener(object : OnGraffitiDrawingListener {
            override fun onStart(graffiti: GraffitiWrapper) { events += "start" }
            override fun onMove(graffiti: GraffitiWrapper) { events += "move" }
            override fun onEnd(graffiti: GraffitiWrapper) { events += "end ${graffiti.position.size}" }
        })
        touch(board, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(board, MotionEvent.ACTION_MOVE, 60f, 10f)
        touch(board, MotionEvent.ACTION_MOVE, 60f, 80f)
        touch(board, MotionEvent.ACTION_UP, 60f, 80f)
        // The stroke ends with 3 points, from the down and two moves, though the up was a fourth
        // event at the last point.
        assertEquals(listOf("start", "move", "move", "end 3"), events)
        assertEquals(1, board.getCurrentGraffitiSize())

        // Exported before undo, so the note still holds the stroke.
        val saved = board.exportNoteStr()
        board.undo()
        assertTrue(board.isBoardEmpty())
        assertTrue(board.canRedo())
        board.redo()
        assertEquals(1, board.getCurrentGraffitiSize())

        val copy = DrawingBoard(RuntimeEnvironment.getApplication())
        copy.setNote(saved, PointF(0f, 0f))
        assertEquals(listOf(10f to 10f, 60f to 10f, 60f to 80f), copy.getGraffiti(0).position.map { it.x to it.y })
        // A board loaded from a note starts with no redo history.
        assertFalse(copy.canRedo())
    }
}
