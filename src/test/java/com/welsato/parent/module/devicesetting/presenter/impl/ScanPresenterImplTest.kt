/*
 * Feeds the presenter an empty file as an album picture and collects callbacks on a list. A
 * decoded result throws, so only the error path can pass. Decoding reports back through the main
 * looper, so the test polls for up to 30 seconds until an error arrives.
 */
package com.welsato.parent.module.devicesetting.presenter.impl

import android.os.Looper
import com.ss.android.lark.fastqrcode.result.ScanResult
import com.welsato.parent.module.devicesetting.presenter.ScanQrContract
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A picture from the album that holds no QR code reaches the view as a scan error. */
@RunWith(RobolectricTestRunner::class)
class ScanPresenterImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aPictureWithoutACodeIsAScanError() {
        val errors = mutableListOf<Throwable>()
        val presenter = ScanPresenterImpl(object : ScanQrContract.Callback {
            // Any decoded text fails the test, and the decoded text becomes the failure message.
            override fun onScanResult(scanResult: ScanResult) = throw AssertionError(scanResult.text)
            override fun onScanError(e: Throwable) {
                errors.add(e)
            }
        })
        // newFile creates an empty file, so there is no image to decode; 100 and 100 are passed as
        // the size.
        presenter.onScanStarted(folder.newFile("blank.png").path, 100, 100)
        val deadline = System.currentTimeMillis() + 30_000
        while (errors.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // single() also requires that exactly one error was reported.
        assertEquals("result is empty", errors.single().message)
    }
}
