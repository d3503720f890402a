/*
 * Round-trips a QuestionTemplateData through Java serialization in memory and checks that the
 * charge answer inside its extra data comes back with its remain count.
 */
package com.welsato.parent.module.questioncard.base.biz;

import static org.junit.Assert.assertEquals;

import com.welsato.parent.module.questioncard.base.ChargeAnswer;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** The question card's template data as it travels in a bundle. */
public class QuestionTemplateDataTest {

    @Test
    public void extraDataWithAChargeAnswerSurvivesSerialization() throws Exception {
        QuestionTemplateData.ExtraData extra = new QuestionTemplateData.ExtraData();
        extra.setChargeAnswer(new ChargeAnswer("https://example.com", "Buy", "Title", "Sub", 3));
        QuestionTemplateData data = new QuestionTemplateData();
        data.setExtraData(extra);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream at the end of try flushes it, so the byte array is complete before it
        // is read.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(data);
        }
        QuestionTemplateData copy;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            copy = (QuestionTemplateData) in.readObject();
        }

        // 3 is the last ChargeAnswer constructor argument, read back through the copy's getters.
        assertEquals(3, copy.getExtraData().getChargeAnswer().getRemainCount());
    }
}
