// Stand-in for the QR scanning library's result (com.ss.android.lark.fastqrcode): the text read.
package com.ss.android.lark.fastqrcode.result;

import com.google.zxing.BarcodeFormat;

public class ScanResult {
    public final String content;

    public final String text;

    public final BarcodeFormat format;

    public ScanResult(String content) {
        this(content, null);
    }

    public ScanResult(String content, BarcodeFormat format) {
        this.content = content;
        this.text = content;
        this.format = format;
    }

    public String getText() {
        return content;
    }
}
