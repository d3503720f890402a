/*
 * Lists the ways an image may be picked: NONE, CAMERA, ALBUM and ALBUM_NO_UI.
 */
package com.welsato.parent.module.imageselector.load

import com.meituan.robust.ChangeQuickRedirect

enum class SelectMode {
  NONE,

  CAMERA,

  ALBUM,

  ALBUM_NO_UI;
  companion object {
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
