// Stand-in for the QR scanning library's fast decode task (com.ss.android.lark.fastqrcode): reads
// the code in a preview frame (NV21, its luminance plane), within the scan box when one is given,
// with ZXing; null when there is none.
package com.ss.android.lark.fastqrcode.task;

import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.AutoZoomHandler;
import com.ss.android.lark.fastqrcode.result.ScanResult;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class FastDecodeTask implements Callable<ScanResult> {
    private final byte[] data;
    private final int width;
    private final int height;
    private final Rect area;
    private final BarcodeFormat[] formats;

    public FastDecodeTask(byte[] data, int width, int height, Rect area, AutoZoomHandler autoZoomHandler, BarcodeFormat[] formats) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.area = area;
        this.formats = formats;
    }

    @Override
    public ScanResult call() {
        return decode(false);
    }

    ScanResult decode(boolean tryHarder) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (formats != null) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(formats));
        }
        if (tryHarder) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        try {
            PlanarYUVLuminanceSource source = area == null
                    ? new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
                    : new PlanarYUVLuminanceSource(data, width, height, area.left, area.top, area.width(), area.height(), false);
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return new ScanResult(result.getText(), result.getBarcodeFormat());
        } catch (Exception e) {
            return null;
        }
    }
}
