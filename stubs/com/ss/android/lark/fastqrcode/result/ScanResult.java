// Stand-in for the QR scanning library's result (com.ss.android.lark.fastqrcode): the text read.
package com.ss.android.lark.fastqrcode.result;

public class ScanResult {
    public final String content;

    public ScanResult(String content) {
        this.content = content;
    }
}
