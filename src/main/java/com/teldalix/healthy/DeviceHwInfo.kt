/*
 * Holds a snapshot of hardware, storage and locale facts, grouped with DeviceRunningInfo inside
 * DeviceInfo. Every property is a private var with a null, false or zero default, and the class
 * declares no methods of its own, so values enter through the constructor or copy and are read
 * back by the generated toString, equals and hashCode.
 */
package com.teldalix.healthy

/**
 * Because processes is an Array, the generated equals and hashCode compare it by reference, not by
 * contents.
 */
data class DeviceHwInfo (
        private var idfa: String? = null,
        private var idfv: String? = null,
        private var systemVersion: String? = null,              /// 系统原生的版本号
        private var systemName: String? = null,                /// 系统名称
        private var model: String? = null,                     /// 标准型号
        private var hwmodel: String? = null,                  /// 设备标识，一般指硬件型号
        private var settingsName: String? = null,                /// 设置中心区分的名称
        private var isPoorDevice: Boolean = false,            /// 是否低端机
        private var deviceType: Int = 0,                   /// 设备类型
        private var deviceTypeString: String? = null,            /// 设备类型
        private var physicalPixel: DeviceSize? = null,     /// 物理像素分辨率
        private var logicalPixel: DeviceSize? = null,       /// 逻辑像素分辨率
        private var dpi: Float = 0f,                       /// 像素密度
        private var totalMemory: Float = 0f,               /// 总内存
        private var totalDisk: Float = 0f,                 /// 总硬盘
        private var numberOfCpus: Int = 0,             /// CPU 总个数
        private var cpuTypeString: String? = null,               /// 设备的CPU类型
        private var appUpdateDate: String? = null,               /// App包更新时间
        private var language: String? = null,                    /// 语言
        private var region: String? = null,                       /// 区域代码
        private var isJailbreak: Boolean = false,
        private var processes: Array<Map<String, String>>? = null
    )
