package com.welsato.parent.module.api.im.share

/**
 * 分享模型接口
 */
interface BaseShareModel
