/*
 * Gson reads a task's words array from JSON, and the test checks that its first element comes out
 * as a Word with all three fields set.
 */
package com.welsato.h.model_dictation.proto;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * A dictation task lists the words to dictate as plain words.
 */
public class Model_DictationTest {

    @Test
    public void theTaskWordsAreReadAsWords() {
        Model_Dictation.DictationTask task = new Gson().fromJson(
                "{\"words\":[{\"wordId\":7,\"word\":\"sun\",\"pinyin\":\"tai yang\"}]}", Model_Dictation.DictationTask.class);

        // The cast goes through Object so it compiles whatever the list's declared element type;
        // the check happens at run time.
        Model_Dictation.Word word = (Model_Dictation.Word) (Object) task.words.get(0);
        assertEquals(7, word.wordId);
        assertEquals("sun", word.word);
        assertEquals("tai yang", word.pinyin);
    }
}
