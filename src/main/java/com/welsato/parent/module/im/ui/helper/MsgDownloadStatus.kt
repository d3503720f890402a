package com.welsato.parent.module.im.ui.helper

/**
 * States of one message download; SUCS and FAILED are the two outcomes.
 */
enum class MsgDownloadStatus {
    UNSTART,     // 未开始
    DOWNLOADING, // 下载中
    SUCS,        // 下载成功
    FAILED       // 下载失败
}
