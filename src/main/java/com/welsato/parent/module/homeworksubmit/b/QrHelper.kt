/*
 * Decodes QR codes from camera preview frames on an IO thread and reports on the main thread
 * whether the text matches the configured bind host and carries a token. scanFrame gates each call
 * with the canScan flag and a 500 ms gap since the last completed decode. decodeFrame then crops
 * the top-left region and runs ZXing on it. The canScan and lastScanTime fields are shared across
 * calls: the observer clears canScan on subscribe and sets it back only after a non-matching
 * result.
 */
package com.welsato.parent.module.homeworksubmit.b

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.welsato.common.base.log.HLogger
import com.welsato.common.camera.sdk.Size
import com.welsato.parent.module.basebiz.setting.HSettings
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 *@Description 此类是二维码识别业务辅助类
 */
class QrHelper {

    /**
     * Time of the last completed decode in epoch milliseconds; it is set only in onComplete, so an
     * error does not start a new 500 ms wait.
     */
    private var lastScanTime: Long = 0
    /**
     * Cleared when a decode subscribes and set back only on a false result, so after a match every
     * later scanFrame call on this instance returns at once.
     */
    private var canScan: Boolean = true

    fun scanFrame(data: ByteArray?, size: Size?, cropHeight: Int, cropWidth: Int, callback: (Boolean) -> Unit) {
        // 数据无效、正在扫码或距上次扫码不足 500ms 时不扫码
        if (data == null || data.isEmpty() || size == null || size.width == 0 || size.height == 0 || !canScan || System.currentTimeMillis() - lastScanTime < 500) {
            return
        }

        // The callback runs asynchronously on the main thread, and not at all when the frame is
        // rejected by the check above.
        Observable.create(object : ObservableOnSubscribe<Boolean> {
            override fun subscribe(emitter: ObservableEmitter<Boolean>) {
                val decode = decodeFrame(data, size.width, size.height, cropWidth, cropHeight)
                HLogger.tag("QrHelper").d(decode?.text.toString())
                val scanBindHost = HSettings.aiLampSetting().scanBindHost
                // A null decode makes the whole condition false; a match needs a QR code whose
                // text contains both the configured host string and the word token.
                if (decode?.barcodeFormat == BarcodeFormat.QR_CODE && decode?.text?.contains(scanBindHost) == true && decode?.text?.contains("token") == true) {
                    emitter.onNext(true)
                } else {
                    emitter.onNext(false)
                }
                emitter.onComplete()
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    HLogger.tag("QrHelper").d("onSubscribe")
                    canScan = false
                }

                override fun onError(e: Throwable) {
                    HLogger.tag("QrHelper").d("onError")
                    // An error counts as a miss, which reopens scanning without updating
                    // lastScanTime.
                    onResult(false)
                }

                override fun onComplete() {
                    HLogger.tag("QrHelper").d("onComplete")
                    lastScanTime = System.currentTimeMillis()
                }

                fun onResult(isSuccess: Boolean) {
                    HLogger.tag("QrHelper").d("onNext:  $isSuccess")
                    if (isSuccess) {
                        callback.invoke(true)
                    } else {
                        callback.invoke(false)
                        canScan = true
                    }
                }

                override fun onNext(t: Boolean) = onResult(t)

            })
    }

    /**
     * The crop is anchored at the top-left corner: with a 1280x720 frame and a 640x480 crop, only
     * luminance pixels with x below 640 and y below 480 are read.
     */
    private fun decodeFrame(data: ByteArray, width: Int, height: Int, cropWidth: Int, cropHeight: Int): Result? {
        // Returns null when either crop side exceeds the frame.
        if (cropWidth > width || cropHeight > height) return null

        //按裁剪区域构建亮度数据源
        val source = PlanarYUVLuminanceSource(
            data,
            width,
            height,
            0,
            0,
            cropWidth,
            cropHeight,
            false
        )

        return try {//解析二维码获取对应的格式
            val multiFormatReader = MultiFormatReader()
            var decode = multiFormatReader.decode(BinaryBitmap(HybridBinarizer(source)))
            decode
        } catch (e: Exception) {
            null
        }
    }

}
