/*
 * Launches the miniapp page at the fixed path pages/test/index through IMiniappService as soon as
 * the activity is created.
 */
package com.welsato.parent.module.debugpanel.miniappdebug

import android.os.Bundle
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.miniapp.api.IMiniappService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MiniappTestMethodActivity : BaseParentActivity() {
  companion object {
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun getLayoutId(): Int = R.layout.bt

  override fun onCreate(savedInstanceState: Bundle?) {
    if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this,
        changeQuickRedirect, false, 5566).isSupported) {
      return
    }
    super.onCreate(savedInstanceState)

    val miniappService = ClaymoreServiceLoader.loadFirst(IMiniappService::class.java)
    // The URI returned by buildSchema is passed straight to startMiniappActivity. Unlike the
    // launch paths in MiniappDebugActivity, this activity does not call finish afterwards.
    val uri =  miniappService.buildSchema("pages/test/index")
    ClaymoreServiceLoader.loadFirst(IMiniappService::class.java).startMiniappActivity(uri)
  }

}
