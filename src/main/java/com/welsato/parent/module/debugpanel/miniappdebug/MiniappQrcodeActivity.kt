/*
 * Scans QR codes with the camera and returns the decoded text, under the extra
 * "extra_scan_result", to the Fragment that called startForResult. The scanner is set up in
 * onCreate, started in onStart after the camera permission request, stopped in onStop and released
 * in onDestroy. Each result is also routed on the spot: miniapp and hparents schemes open through
 * IMiniappService, text containing https opens MiniappDebugActivity with that text as its url
 * extra, and anything else is only logged.
 */
package com.welsato.parent.module.debugpanel.miniappdebug

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.google.zxing.BarcodeFormat
import com.welsato.common.base.log.HLogger
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.miniapp.api.IMiniappService
import com.welsato.parent.module.permission.HPermission
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.lark.fastqrcode.QrCodeScanner
import com.ss.android.lark.fastqrcode.result.ScanResult

class MiniappQrcodeActivity : BaseParentActivity() {
  companion object {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun startForResult(fragment: Fragment, requestCode: Int) {
      if (PatchProxy.proxy(arrayOf(fragment,requestCode),this, changeQuickRedirect,
          false, 5562).isSupported) {
        return
      }
      val intent = Intent(fragment.context, MiniappQrcodeActivity::class.java)
      fragment.startActivityForResult(intent, requestCode)
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.bs
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this,
        changeQuickRedirect, false, 5554).isSupported) {
      return
    }
    super.onCreate(savedInstanceState)
    // QR_CODE is the only format passed, so other barcode types are not decoded.
    val types = arrayOf(BarcodeFormat.QR_CODE)
    QrCodeScanner.init(this, R.id.x1, types, object : QrCodeScanner.ScanCallback {
      override fun onResult(result: ScanResult) {
        if (PatchProxy.proxy(arrayOf(result),this, changeQuickRedirect,
            false, 5564).isSupported) {
          return
        }
        // 处理扫描结果，并返回给调用活动
        val intent = Intent()
        intent.putExtra("extra_scan_result", result.text)
        // The result is set before handleScanResult, whose branches may start another activity and
        // finish, so the caller gets the scanned text on every path.
        setResult(Activity.RESULT_OK, intent)
        // 有些二维码也是可以直接本地拦截的
        handleScanResult(result.text)
        finish()
      }
    })
  }

  @SuppressLint("CheckResult")
  override fun onStart() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5555).isSupported) {
      return
    }
    super.onStart()
    HPermission.with(this).isCallOnStart().permissions(Manifest.permission.CAMERA)
      .apply {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect,
            false, 5565).isSupported) {
          return@apply
        }
        // Scanning starts each time the activity becomes visible, which pairs with stopScan in
        // onStop.
        QrCodeScanner.startScan()
      }
  }

  override fun onStop() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5556).isSupported) {
      return
    }
    super.onStop()
    QrCodeScanner.stopScan()
  }

  override fun onDestroy() {
    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5557).isSupported) {
      return
    }
    super.onDestroy()
    QrCodeScanner.release()
  }

  private fun handleScanResult(text: String) {
    if (PatchProxy.proxy(arrayOf(text),this, changeQuickRedirect,
        false, 5558).isSupported) {
      return
    }
    // 处理本地拦截
    if (!TextUtils.isEmpty(text)
      && (text.startsWith("sslocal://microapp")
        || text.startsWith("snssdk143://microapp")
        || text.startsWith("sslocal://microgame")
        || text.startsWith("snssdk143://microgame")
        || text.startsWith("hparents"))
    ) {
      val service = ClaymoreServiceLoader.loadFirst(IMiniappService::class.java)
      val uri = Uri.parse(text)
      service.startMiniappActivity(uri)
      finish()
    } else {
      // Any text that contains https takes this branch, not only text that starts with it;
      // MiniappDebugActivity then loads it only if it passes that activity's own host check.
      if (!TextUtils.isEmpty(text) && text.contains("https")) {
        // http 非业务方二维码，跳转至小程序运行页面
        val intent = Intent().apply {
          setClass(this@MiniappQrcodeActivity, MiniappDebugActivity::class.java)
          putExtra("url", text)
        }
        startActivity(intent)
        finish()
      } else {
        HLogger.tag("MiniappQrCode").e("Wrong QRcode")
      }
    }
  }

}
