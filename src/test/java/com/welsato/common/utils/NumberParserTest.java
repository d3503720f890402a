/*
 * parseIntOrDefault accepts decimal and exponent forms, truncating "12.9" to 12 and reading "1e3"
 * as 1000. It returns the given default for text that is not a number and for an empty string.
 */
package com.welsato.common.utils;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberParserTest {
    @Test
    public void parsesDecimalsAndFallsBackToTheDefault() {
        assertEquals(12, NumberParser.parseIntOrDefault("12.9", -1));
        assertEquals(1000, NumberParser.parseIntOrDefault("1e3", -1));
        assertEquals(-1, NumberParser.parseIntOrDefault("twelve", -1));
        assertEquals(-1, NumberParser.parseIntOrDefault("", -1));
    }
}
