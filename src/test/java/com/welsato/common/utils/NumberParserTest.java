package com.welsato.common.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumberParserTest {
    @Test
    public void parsesDecimalsAndFallsBackToTheDefault() {
        assertEquals(12, NumberParser.parseIntOrDefault("12.9", -1));
        assertEquals(1000, NumberParser.parseIntOrDefault("1e3", -1));
        assertEquals(-1, NumberParser.parseIntOrDefault("twelve", -1));
        assertEquals(-1, NumberParser.parseIntOrDefault("", -1));
    }
}
