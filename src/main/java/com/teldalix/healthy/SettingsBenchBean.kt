/*
 * Holds one device's benchmark scores, with one Float per benchmark. Every constructor argument
 * defaults to 0f and is copied into a mutable property of the same name, so an argument left out
 * reads as zero rather than null. HealthKit keeps one instance as its cache and copies
 * overallScore, cpuScore, gpuScore and decodeImageV1 into each HealthReport. The class is a plain
 * holder with no validation, so any Float, including negative or NaN values, is stored as given.
 * equals, hashCode and toString cover all 26 fields.
 */
package com.teldalix.healthy

class SettingsBenchBean(
    overallScore: Float = 0f,
    cpuScore: Float = 0f,
    gpuScore: Float = 0f,
    memoryScore: Float = 0f,
    ioInternalV1: Float = 0f,
    ioExternalV1: Float = 0f,
    memoryV1: Float = 0f,
    videoScore: Float = 0f,
    decodeH264V1: Float = 0f,
    decodeH265V1: Float = 0f,
    decodeImageV1: Float = 0f,
    gaussianBlurV1: Float = 0f,
    gaussianBlurGpuV1: Float = 0f,
    encodeH264V1: Float = 0f,
    facebeautyV1: Float = 0f,
    facedetectV1: Float = 0f,
    embossProcessGpuV1: Float = 0f,
    histogramEqualizationV1: Float = 0f,
    videoHwdecodeH264SurfaceV1: Float = 0f,
    videoHwdecodeH264BufferV1: Float = 0f,
    videoPlayScene: Float = 0f,
    videoHwencodeH264BufferV1: Float = 0f,
    videoRecordScene: Float = 0f,
    appLaunchScene: Float = 0f,
    videoHwencodeH264SurfaceV1: Float = 0f,
    ioScore: Float = 0f
) {
    /**
     * Drives HealthReport.level: HealthKit multiplies it by ten and compares the result against
     * 85, 65, 40 and 0.
     */
    var overallScore: Float = overallScore
    /**
     * cpuScore and gpuScore are copied unchanged into the report fields of the same name.
     */
    var cpuScore: Float = cpuScore
    var gpuScore: Float = gpuScore
    var memoryScore: Float = memoryScore

    var ioInternalV1: Float = ioInternalV1
    var ioExternalV1: Float = ioExternalV1
    var memoryV1: Float = memoryV1

    var videoScore: Float = videoScore

    var decodeH264V1: Float = decodeH264V1
    var decodeH265V1: Float = decodeH265V1
    /**
     * Surfaces in HealthReport as decodeImageScore, the only field whose name changes on the way.
     */
    var decodeImageV1: Float = decodeImageV1

    var gaussianBlurV1: Float = gaussianBlurV1
    var gaussianBlurGpuV1: Float = gaussianBlurGpuV1
    var encodeH264V1: Float = encodeH264V1

    var facebeautyV1: Float = facebeautyV1
    var facedetectV1: Float = facedetectV1
    var embossProcessGpuV1: Float = embossProcessGpuV1
    var histogramEqualizationV1: Float = histogramEqualizationV1

    var videoHwdecodeH264SurfaceV1: Float = videoHwdecodeH264SurfaceV1
    var videoHwdecodeH264BufferV1: Float = videoHwdecodeH264BufferV1
    var videoPlayScene: Float = videoPlayScene

    var videoHwencodeH264BufferV1: Float = videoHwencodeH264BufferV1
    var videoRecordScene: Float = videoRecordScene

    var appLaunchScene: Float = appLaunchScene

    var videoHwencodeH264SurfaceV1: Float = videoHwencodeH264SurfaceV1
    var ioScore: Float = ioScore

    /**
     * Compares all 26 fields with Float.compareTo rather than ==, so two beans that both hold NaN
     * in a field are equal, while 0.0 and -0.0 count as different; this keeps equals consistent
     * with hashCode, which uses the same bit patterns.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsBenchBean) return false

        // Checks run in declaration order and stop at the first differing field.
        if (overallScore.compareTo(other.overallScore) != 0) return false
        if (cpuScore.compareTo(other.cpuScore) != 0) return false
        if (gpuScore.compareTo(other.gpuScore) != 0) return false
        if (memoryScore.compareTo(other.memoryScore) != 0) return false
        if (ioInternalV1.compareTo(other.ioInternalV1) != 0) return false
        if (ioExternalV1.compareTo(other.ioExternalV1) != 0) return false
        if (memoryV1.compareTo(other.memoryV1) != 0) return false
        if (videoScore.compareTo(other.videoScore) != 0) return false
        if (decodeH264V1.compareTo(other.decodeH264V1) != 0) return false
        if (decodeH265V1.compareTo(other.decodeH265V1) != 0) return false
        if (decodeImageV1.compareTo(other.decodeImageV1) != 0) return false
        if (gaussianBlurV1.compareTo(other.gaussianBlurV1) != 0) return false
        if (gaussianBlurGpuV1.compareTo(other.gaussianBlurGpuV1) != 0) return false
        if (encodeH264V1.compareTo(other.encodeH264V1) != 0) return false
        if (facebeautyV1.compareTo(other.facebeautyV1) != 0) return false
        if (facedetectV1.compareTo(other.facedetectV1) != 0) return false
        if (embossProcessGpuV1.compareTo(other.embossProcessGpuV1) != 0) return false
        if (histogramEqualizationV1.compareTo(other.histogramEqualizationV1) != 0) return false
        if (videoHwdecodeH264SurfaceV1.compareTo(other.videoHwdecodeH264SurfaceV1) != 0) return false
        if (videoHwdecodeH264BufferV1.compareTo(other.videoHwdecodeH264BufferV1) != 0) return false
        if (videoPlayScene.compareTo(other.videoPlayScene) != 0) return false
        if (videoHwencodeH264BufferV1.compareTo(other.videoHwencodeH264BufferV1) != 0) return false
        if (videoRecordScene.compareTo(other.videoRecordScene) != 0) return false
        if (appLaunchScene.compareTo(other.appLaunchScene) != 0) return false
        if (videoHwencodeH264SurfaceV1.compareTo(other.videoHwencodeH264SurfaceV1) != 0) return false
        // The last field returns its comparison directly instead of taking another early exit.
        return ioScore.compareTo(other.ioScore) == 0
    }

    /**
     * Folds each field's hash into the running result as result * 31 + hash, in the same order as
     * equals, and overflow wraps around as Kotlin Int arithmetic does. For example, with only two
     * fields whose hashes are 3 and 5, the result is 3 * 31 + 5 = 98.
     */
    override fun hashCode(): Int {
        // Float.hashCode uses the float's bit pattern, so 0.0 and -0.0 hash differently, matching
        // equals.
        var result = overallScore.hashCode()
        result = 31 * result + cpuScore.hashCode()
        result = 31 * result + gpuScore.hashCode()
        result = 31 * result + memoryScore.hashCode()
        result = 31 * result + ioInternalV1.hashCode()
        result = 31 * result + ioExternalV1.hashCode()
        result = 31 * result + memoryV1.hashCode()
        result = 31 * result + videoScore.hashCode()
        result = 31 * result + decodeH264V1.hashCode()
        result = 31 * result + decodeH265V1.hashCode()
        result = 31 * result + decodeImageV1.hashCode()
        result = 31 * result + gaussianBlurV1.hashCode()
        result = 31 * result + gaussianBlurGpuV1.hashCode()
        result = 31 * result + encodeH264V1.hashCode()
        result = 31 * result + facebeautyV1.hashCode()
        result = 31 * result + facedetectV1.hashCode()
        result = 31 * result + embossProcessGpuV1.hashCode()
        result = 31 * result + histogramEqualizationV1.hashCode()
        result = 31 * result + videoHwdecodeH264SurfaceV1.hashCode()
        result = 31 * result + videoHwdecodeH264BufferV1.hashCode()
        result = 31 * result + videoPlayScene.hashCode()
        result = 31 * result + videoHwencodeH264BufferV1.hashCode()
        result = 31 * result + videoRecordScene.hashCode()
        result = 31 * result + appLaunchScene.hashCode()
        result = 31 * result + videoHwencodeH264SurfaceV1.hashCode()
        // ioScore is folded in last, matching its position as the final check in equals.
        result = 31 * result + ioScore.hashCode()
        return result
    }

    /**
     * Prints every field with a snake_case label. Most labels mirror the property name, but
     * decodeImageV1 prints as decodeimage_v1, gaussianBlurV1 as gaussianblur_v1 and
     * histogramEqualizationV1 as histogramequalization_v1, so text searches of logs must use these
     * forms.
     */
    override fun toString(): String {
        return "SettingsBenchBean(overall_score=$overallScore, cpu_score=$cpuScore, gpu_score=$gpuScore, memory_score=$memoryScore, io_internal_v1=$ioInternalV1, io_external_v1=$ioExternalV1, memory_v1=$memoryV1, video_score=$videoScore, decode_h264_v1=$decodeH264V1, decode_h265_v1=$decodeH265V1, decodeimage_v1=$decodeImageV1, gaussianblur_v1=$gaussianBlurV1, gaussian_blur_gpu_v1=$gaussianBlurGpuV1, encode_h264_v1=$encodeH264V1, facebeauty_v1=$facebeautyV1, facedetect_v1=$facedetectV1, emboss_process_gpu_v1=$embossProcessGpuV1, histogramequalization_v1=$histogramEqualizationV1, video_hwdecode_h264_surface_v1=$videoHwdecodeH264SurfaceV1, video_hwdecode_h264_buffer_v1=$videoHwdecodeH264BufferV1, video_play_scene=$videoPlayScene, video_hwencode_h264_buffer_v1=$videoHwencodeH264BufferV1, video_record_scene=$videoRecordScene, app_launch_scene=$appLaunchScene, video_hwencode_h264_surface_v1=$videoHwencodeH264SurfaceV1, io_score=$ioScore)"
    }
}
