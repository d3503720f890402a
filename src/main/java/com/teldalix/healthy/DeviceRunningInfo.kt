/*
 * Holds changing device state such as memory, disk, battery, carrier and network details as
 * private fields.
 */
package com.teldalix.healthy

/**
 * Numeric fields default to 0f and strings to null, so a zero battery or disk value cannot be told
 * from one never supplied.
 */
data class DeviceRunningInfo (
        private var appTakeUpMemory: Float = 0f,                 /// App占用内存
        private var deviceFreeDisk: Float = 0f,                  /// 剩余硬盘
        private var deviceUsedDisk: Float = 0f,                  /// 已用硬盘
        private var batteryLevel: Float = 0f,                    /// 电池电量
        private var carrierName: String? = null,                              /// 运营商名称
        private var carrierMCC: String? = null,
        private var carrierMNC: String? = null,
        private var networkType: String? = null,                               /// 网络类型
        private var ip: String? = null,                                       /// 设备IP
        private var isUseProxy: Boolean = false,              /// 是否使用代理

    )
