package com.welsato.module.web.share.model.content

/**
 * 分享内容信息
 */
abstract class ShareContent2 {
}
