/*
 * Decodes a QR code from an image file off the main thread and passes the result or the failure to
 * the callback view. Each call to onScanStarted first disposes any earlier decode. It then wraps
 * QrCodeDecoder.decode in an Observable that turns a null result into an error, and subscribes
 * through ioMain. Calling onScanReset disposes the pending decode so that no callback arrives.
 */
package com.welsato.parent.module.devicesetting.presenter.impl

import com.welsato.common.rx.ioMain
import com.welsato.parent.module.devicesetting.presenter.ScanQrContract
import com.ss.android.lark.fastqrcode.decoder.QrCodeDecoder
import com.ss.android.lark.fastqrcode.result.ScanResult
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ScanPresenterImpl(val view: ScanQrContract.Callback) : ScanQrContract {

    private var disposable: Disposable? = null

    override fun onScanStarted(path: String, width: Int, height: Int) {
        // Disposing the earlier decode means only the most recent scan can report to the view.
        disposable?.dispose()
        val source: Observable<ScanResult> = Observable.create { emitter ->
            val result = QrCodeDecoder.decode(path, width, height)
            // A null decode becomes an error, so the view gets onScanError instead of a null
            // result.
            if (result == null) {
                emitter.onError(Exception("result is empty"))
            } else {
                emitter.onNext(result)
                emitter.onComplete()
            }
        }
        disposable = source.ioMain()
            .subscribe(
                Consumer { result: ScanResult? ->
                    if (result == null) {
                        view.onScanError(Exception("scan result is empty"))
                    } else {
                        view.onScanResult(result)
                    }
                },
                Consumer { view.onScanError(it) }
            )
    }

    override fun onScanReset() {
        disposable?.dispose()
    }
}
