/*
 * Declares an empty singleton object with no members or state.
 */
package com.bytedance.bdp.app.minigame.business.social.share.record

object RecordOperateType
