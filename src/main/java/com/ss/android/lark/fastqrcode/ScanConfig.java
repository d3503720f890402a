/*
 * Holds one mutable global switch for scanning, which starts enabled.
 */
package com.ss.android.lark.fastqrcode;

public class ScanConfig {
    public static boolean enabled = true;
}
