package com.welsato.common.homework.device.correction.correctitem

/**
 * 批改控件扩展接口
 */
interface ExtendedCorrectItemListener : CorrectItemListener
