/*
 * Holds process-wide settings in static fields and assembles strings from them. Each builder
 * starts from prefix and appends one fragment chosen by mode and, in modes 2 and 3, by whether
 * code equals a specific value. buildKey and buildIndexed first return a value stored through
 * setValue, if one is non-empty. Each fragment is made by hex-decoding a constant and passing the
 * bytes to decodeBytes. The setters are synchronized but the builders read without locking.
 */
package com.ss.http;

import com.ss.codec.HexUtil;

public class ConfigStore {

    public static int code;

    /**
     * 0xff (255) matches no case in the builders, so until setMode is called they return prefix
     * alone, unless a stored value takes precedence.
     */
    public static int mode = 0xff;
    public static String prefix = "";
    public static String pendingValue = "";
    public static String overrideValue = "";

    public static String buildTail() {
        String result = prefix;

        // Modes other than 0, 2 and 3, including 1, match no case and add nothing to prefix.
        switch (mode) {
            case 0: {
                result = result + decodeBytes(HexUtil.hexToBytes(""));
                break;
            }
            case 2: {
                // In mode 2, code 1180 picks one fragment and every other code picks the other.
                // Mode 3 does the same with 1233.
                if (code == 1180) {
                    result = result + decodeBytes(HexUtil.hexToBytes(""));
                } else {
                    result = result + decodeBytes(HexUtil.hexToBytes(""));
                }
                break;
            }
            case 3: {
                if (code == 1233) {
                    result = result + decodeBytes(HexUtil.hexToBytes(""));
                } else {
                    result = result + decodeBytes(HexUtil.hexToBytes(""));
                }
                break;
            }
        }

        return result;
    }

    public static String buildSuffix() {
        String result = prefix;

        // Unlike buildTail, this ignores code: each of modes 0, 2 and 3 has exactly one fragment.
        switch (mode) {
            case 0: {
                result = result + decodeBytes(HexUtil.hexToBytes(""));
                break;
            }
            case 2: {
                result = result + decodeBytes(HexUtil.hexToBytes(""));
                break;
            }
            case 3: {
                result = result + decodeBytes(HexUtil.hexToBytes(""));
                break;
            }
        }

        return result;
    }

    public static String buildKey() {
        String result = prefix;

        // a value set through setValue(1026, ...) takes precedence
        if (overrideValue.length() > 0) {
            // The stored value replaces the whole result: prefix is not prepended, and mode and
            // code are ignored.
            return overrideValue;
        }

        switch (mode) {
            case 0: {
                result = result + decodeBytes(HexUtil.hexToBytes(""));
                break;
            }
            case 2: {
                if (code == 1180) {
                    result = result + decodeBytes(HexUtil.hexToBytes(""));
                } else {
                    result = result + decodeBytes(HexUtil.hexToBytes(""));
                }
                break;
            }
            case 3: {
                if (code == 1233) {
                    result = result + decodeBytes(HexUtil.hexToBytes(""));
                } else {
                    result = result + decodeBytes(HexUtil.hexToBytes(""));
                }
                break;
            }
        }

        return result;
    }

    /**
     * step picks between two fragments per mode, and any step other than 0 or 1 yields prefix
     * only. Only step 0 in modes 2 and 3 depends on code. For example, mode 3, code 1233 and step
     * 0 give prefix plus the first fragment of that branch.
     */
    public static String buildIndexed(int step) {
        String result = prefix;
        // a value set through setValue(1025, ...) takes precedence
        if (pendingValue.length() > 0) {
            // As in buildKey, the stored value is returned without prefix, whatever step, mode or
            // code is.
            return pendingValue;
        }

        switch (mode) {
            case 0: {
                if (step == 0) {
                    result = result + decodeBytes(HexUtil.hexToBytes(""));
                }
                if (step == 1) {
                    result = result + decodeBytes(HexUtil.hexToBytes(""));
                }
                break;
            }
            case 2: {
                if (step == 0) {
                    if (code == 1180) {
                        result = result + decodeBytes(HexUtil.hexToBytes(""));
                    } else {
                        result = result + decodeBytes(HexUtil.hexToBytes(""));
                    }
                }
                if (step == 1) {
                    result = result + decodeBytes(HexUtil.hexToBytes(""));
                }
                break;
            }
            case 3: {
                if (step == 0) {
                    if (code == 1233) {
                        result = result + decodeBytes(HexUtil.hexToBytes(""));
                    } else {
                        result = result + decodeBytes(HexUtil.hexToBytes(""));
                    }
                }
                if (step == 1) {
                    result = result + decodeBytes(HexUtil.hexToBytes(""));
                }
                break;
            }
        }

        return result;
    }

    public static synchronized void setMode(int newMode) {
        mode = newMode;
    }

    public static synchronized void setCode(int newCode) {
        code = newCode;
    }

    /**
     * Indexes other than 1025 and 1026 are ignored. A null value is stored as is, and the
     * builders' length() check would then throw NullPointerException.
     */
    public static synchronized void setValue(int index, String value) {
        switch (index) {
            case 1025: {
                pendingValue = value;
                break;
            }
            case 1026: {
                overrideValue = value;
                break;
            }
        }
    }

    public static String decodeBytes(byte[] src) {
        return com.bytedance.platform.godzilla.crash.b.a_2.a(src);
    }
}
