/*
 * Pairs a dictation job with its creation time, already formatted for display.
 */
package com.welsato.parent.module.dictationtool.childtask

import com.welsato.h.model_ai_dictation.proto.Model_AI_Dictation

data class WrapperDictationUserJob(val job: Model_AI_Dictation.DictationUserJob, val formatTimeStr: String)
