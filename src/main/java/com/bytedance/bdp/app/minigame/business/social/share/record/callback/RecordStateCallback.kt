/*
 * Receives each recording state change with its state string. Stop and interrupt may carry a
 * nullable video path, and errors carry a message.
 */
package com.bytedance.bdp.app.minigame.business.social.share.record.callback

interface RecordStateCallback {

  fun onGameRecordStateStart(state: String)

  fun onGameRecordStatePause(state: String)

  fun onGameRecordStateResume(state: String)

  fun onGameRecordStateStop(state: String, videoPath: String?)

  fun onGameRecordStateInterrupted(state: String, videoPath: String?)

  fun onGameRecordStateError(state: String, error: String)
}
