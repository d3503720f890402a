package com.bytedance.bdp.appbase.service.protocol.storage.entity

/**
 * [currentSize] - 存储空间占用的字节数
 * [limitSize] - 存储空间限制的字节数
 * [keys] - 当前存储的所有数据的key列表
 */
class GetStorageInfoResult(success: Boolean,
                           val currentSize: Long,
                           val limitSize: Long,
                           val keys: List<String>)
    : BaseStorageResult(success) {

}
