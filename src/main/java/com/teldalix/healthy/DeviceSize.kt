/*
 * Width and height pair used for physical and logical resolution.
 */
package com.teldalix.healthy

data class DeviceSize (
        private var width: Float = 0f,
        private var height: Float = 0f
)
