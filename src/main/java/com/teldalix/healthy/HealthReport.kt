/*
 * Result handed to score callbacks: a HealthLevel plus the raw scores and device info, all
 * mutable, with defaults of UNKNOWN, zero and null.
 */
package com.teldalix.healthy

class HealthReport constructor(
    var level: HealthLevel = HealthLevel.UNKNOWN,

    
    var overallScore: Float = 0f,
    var cpuScore: Float = 0f,
    var gpuScore: Float = 0f,
    var decodeImageScore: Float = 0f,

    
    var deviceInfo: DeviceInfo? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HealthReport) return false
        if (level != other.level) return false
        // Floats are compared with compareTo, so NaN equals NaN while 0.0 and -0.0 differ.
        if (overallScore.compareTo(other.overallScore) != 0) return false
        if (cpuScore.compareTo(other.cpuScore) != 0) return false
        if (gpuScore.compareTo(other.gpuScore) != 0) return false
        if (decodeImageScore.compareTo(other.decodeImageScore) != 0) return false
        return deviceInfo == other.deviceInfo
    }

    override fun hashCode(): Int {
        // Combines the same fields as equals with factor 31, so equal reports hash alike.
        var result = level.hashCode()
        result = 31 * result + overallScore.hashCode()
        result = 31 * result + cpuScore.hashCode()
        result = 31 * result + gpuScore.hashCode()
        result = 31 * result + decodeImageScore.hashCode()
        result = 31 * result + (deviceInfo?.hashCode() ?: 0)
        return result
    }

    /** The overall score, as HApplication reads it. */
    fun a(): Float = overallScore

    override fun toString(): String {
        // Labels use snake_case, e.g. overallScore prints as overall_score.
        return "HealthReport(level=$level, overall_score=$overallScore, cpu_score=$cpuScore, gpu_score=$gpuScore, decode_image_score=$decodeImageScore, deviceInfo=$deviceInfo)"
    }
}
