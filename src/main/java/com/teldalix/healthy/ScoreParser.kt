/*
 * Turns a map of benchmark names to numeric strings into a settings bean by parsing each known key
 * as a float. Keys are checked in the fixed order written below, and the first value that fails to
 * parse ends the whole pass, because one catch-all handler swallows the error. The bean is still
 * returned, so fields set before the failure keep their values while later ones keep whatever the
 * bean's constructor gave them.
 */
package com.teldalix.healthy

/**
 * Unknown keys are ignored, and an empty map returns a freshly constructed bean. Example:
 * {"gpu_score":"3.5","cpu_score":"abc"} sets gpuScore to 3.5, then cpuScore's parse throws
 * NumberFormatException and the method returns with cpuScore and every later field unset.
 */
fun parse(json: Map<String, String>): SettingsBenchBean {
    val rst = SettingsBenchBean()
    // One try around all lookups means a failure aborts the remaining keys rather than skipping
    // only the bad one.
    try {
        if (json.containsKey("decode_h264-v1")) {
            val v = json["decode_h264-v1"]
            // A key present with a null value, possible when the map comes from Java, throws
            // NullPointerException and stops parsing just as a bad number does.
            rst.decodeH264V1 =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        // The order of these blocks, not the map's iteration order, decides which fields survive a
        // failure.
        if (json.containsKey("decode_h265-v1")) {
            val v = json["decode_h265-v1"]
            // toFloat accepts forms such as "12", " 1.5e2 " (giving 150.0) or "NaN", while text
            // like "abc" or "1,5" throws NumberFormatException.
            rst.decodeH265V1 =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        if (json.containsKey("decodeimage-v1")) {
            val v = json["decodeimage-v1"]
            rst.decodeImageV1 =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        if (json.containsKey("gaussianblur-v1")) {
            val v = json["gaussianblur-v1"]
            rst.gaussianBlurV1 =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        if (json.containsKey("gaussian_blur_gpu-v1")) {
            val v = json["gaussian_blur_gpu-v1"]
            rst.gaussianBlurGpuV1 =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        // Every block repeats the same contains, get and parse steps, so a new benchmark key needs
        // its own block and a matching bean field.
        if (json.containsKey("encode_h264-v1")) {
            val v = json["encode_h264-v1"]
            rst.encodeH264V1 =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        if (json.containsKey("facebeauty-v1")) {
            val v = json["facebeauty-v1"]
            rst.facebeautyV1 =
                (v?.toFloat()) ?: throw NullPointerException()
        }
        if (json.containsKey("facedetect-v1")) {
            val v = json["facedetect-v1"]
            rst.facedetectV1 =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        if (json.containsKey("emboss_process_gpu-v1")) {
            val v = json["emboss_process_gpu-v1"]
            rst.embossProcessGpuV1 =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        // Aggregate keys such as gpu_score are parsed on their own; nothing here computes them
        // from, or checks them against, the per-test entries.
        if (json.containsKey("gpu_score")) {
            val v = json["gpu_score"]
            rst.gpuScore =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        if (json.containsKey("histogramequalization-v1")) {
            val v = json["histogramequalization-v1"]
            rst.histogramEqualizationV1 =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        if (json.containsKey("io_internal-v1")) {
            val v = json["io_internal-v1"]
            rst.ioInternalV1 =
                (v?.toFloat()) ?: throw NullPointerException()
        }
        if (json.containsKey("io_external-v1")) {
            val v = json["io_external-v1"]
            rst.ioExternalV1 =
                (v?.toFloat()) ?: throw NullPointerException()
        }
        if (json.containsKey("memory-v1")) {
            val v = json["memory-v1"]
            rst.memoryV1 =
                (v?.toFloat()) ?: throw NullPointerException()
        }
        if (json.containsKey("cpu_score")) {
            val v = json["cpu_score"]
            rst.cpuScore =
                (v?.toFloat()) ?: throw NullPointerException()
        }
        if (json.containsKey("memory_score")) {
            val v = json["memory_score"]
            rst.memoryScore =
                (v?.toFloat()) ?: throw NullPointerException()
        }
        if (json.containsKey("video_score")) {
            val v = json["video_score"]
            rst.videoScore =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        // A failure in any earlier key leaves overall_score unread even when it is present and
        // valid.
        if (json.containsKey("overall_score")) {
            val v = json["overall_score"]
            rst.overallScore =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        if (json.containsKey("video_hwdecode_h264_surface-v1")) {
            val v = json["video_hwdecode_h264_surface-v1"]
            rst.videoHwdecodeH264SurfaceV1 =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        if (json.containsKey("video_hwdecode_h264_buffer-v1")) {
            val v = json["video_hwdecode_h264_buffer-v1"]
            rst.videoHwdecodeH264BufferV1 =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        // Scene keys carry no -v1 suffix, and lookups are exact and case-sensitive, so the key
        // string must match the input precisely.
        if (json.containsKey("video_play_scene")) {
            val v = json["video_play_scene"]
            rst.videoPlayScene =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        if (json.containsKey("video_hwencode_h264_buffer-v1")) {
            val v = json["video_hwencode_h264_buffer-v1"]
            rst.videoHwencodeH264BufferV1 =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        if (json.containsKey("video_record_scene")) {
            val v = json["video_record_scene"]
            rst.videoRecordScene =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        if (json.containsKey("app_launch_scene")) {
            val v = json["app_launch_scene"]
            rst.appLaunchScene =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        if (json.containsKey("video_hwencode_h264_surface-v1")) {
            val v = json["video_hwencode_h264_surface-v1"]
            rst.videoHwencodeH264SurfaceV1 =
                (v?.toFloat()) ?: throw NullPointerException()
        }

        // As the last block, io_score is unset whenever any other present value is malformed.
        if (json.containsKey("io_score")) {
            val v = json["io_score"]
            rst.ioScore =
                (v?.toFloat()) ?: throw NullPointerException()
        }
    } catch (ignore: Throwable) {
    }
    // Returned on both paths, so callers cannot tell a complete parse from one cut short by an
    // error.
    return rst
}
