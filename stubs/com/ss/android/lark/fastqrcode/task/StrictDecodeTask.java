// Stand-in for the QR scanning library's strict decode task (com.ss.android.lark.fastqrcode): the
// fast task's decode, with ZXing trying harder.
package com.ss.android.lark.fastqrcode.task;

import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.AutoZoomHandler;
import com.ss.android.lark.fastqrcode.result.ScanResult;

public class StrictDecodeTask extends FastDecodeTask {
    public StrictDecodeTask(byte[] data, int width, int height, Rect area, AutoZoomHandler autoZoomHandler, BarcodeFormat[] formats) {
        super(data, width, height, area, autoZoomHandler, formats);
    }

    @Override
    public ScanResult call() {
        return decode(true);
    }
}
