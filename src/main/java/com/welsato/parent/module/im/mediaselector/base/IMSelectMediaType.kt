/*
 * Lists which kinds of media a selection allows: all kinds, only images, or only videos.
 */
package com.welsato.parent.module.im.mediaselector.base

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class IMSelectMediaType {
  TYPE_ALL,
  TYPE_IMAGE,
  TYPE_VIDEO;

  companion object {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null;


  }

}
