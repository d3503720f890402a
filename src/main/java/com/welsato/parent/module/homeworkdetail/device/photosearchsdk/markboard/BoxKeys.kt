/*
 * Joins a box's top and left with '#': top 12, left 40 gives "12#40".
 */
package com.welsato.parent.module.homeworkdetail.device.photosearchsdk.markboard

internal object BoxKeys {
  /**
   * 由两个数值以 # 拼接成的 key。
   */
  fun key(top: Long, left: Long): String = "$top#$left"
}
