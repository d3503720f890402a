/*
 * Describes one home-screen tool entrance, built either field by field or from a cold-start
 * JinGangPos message plus an order and corner flag supplied by the caller. The companion holds a
 * JSON array of four fallback entrances whose keys match the property names. Each entry's
 * isCornerShow is filled from FlutterSharedPrefs once, when the companion is initialized.
 */
package com.welsato.parent.module.home.model

import com.welsato.h.model_cold_start.proto.Model_Cold_Start
import com.welsato.parent.module.basebiz.store.sp.FlutterSharedPrefs
import com.welsato.parent.module.home.startup.StartUpManager

data class HomeToolEntranceData(
    var type: Int?,
    var title: String?,
    var order: Int?,
    var imageUrl: String?,
    var schema: String?,
    var eventModuleName: String?,
    var cornerMark: String?,
    var isCornerShow: Boolean?,
    var materialId: Long?
) {
    /**
     * Order and the corner flag come from the caller, not the message. A null message gives every
     * message-derived field null, and isCornerShow defaults to false.
     */
    constructor(
        jinGangPos: Model_Cold_Start.JinGangPos?,
        order: Int?,
        isCornerShow: Boolean? = false
    ) : this(
        type = jinGangPos?.type,
        title = jinGangPos?.title,
        order = order,
        imageUrl = jinGangPos?.imageUrl,
        schema = jinGangPos?.schema,
        eventModuleName = jinGangPos?.eventModuleName,
        cornerMark = jinGangPos?.cornerMark,
        isCornerShow = isCornerShow,
        materialId = jinGangPos?.materialId
    )

    /**
     * The fallback entries get orders 0 through 3 in array sequence. Each stored corner flag is
     * looked up by the entrance prefix plus that entry's type, with false passed as the fallback
     * value.
     */
    companion object {
        // Default entrances; each corner flag is read from the stored value keyed by prefix + type
        @JvmField
        val DEFAULT_ENTRANCE_JSON_LIST =
            "[{\"type\":6,\"title\":\"数学同步练\",\"order\":0,\"imageUrl\":\"\",\"schema\":\"hparents://exam_paper_featured_practice\",\"eventModuleName\":\"数学同步练\",\"cornerMark\":\"\",\"isCornerShow\":${
                FlutterSharedPrefs.instance.getValue(
                    StartUpManager.entrancePrefix + 6,
                    false
                )
            }},{\"type\":7,\"title\":\"语文字词\",\"order\":1,\"imageUrl\":\"\",\"schema\":\"hparents://chinese_word\",\"eventModuleName\":\"字词学习\",\"cornerMark\":\"\",\"isCornerShow\":${
                FlutterSharedPrefs.instance.getValue(
                    StartUpManager.entrancePrefix + 7,
                    false
                )
            }},{\"type\":2,\"title\":\"语文听写\",\"order\":2,\"imageUrl\":\"\",\"schema\":\"hparents://dictation?subject=1\",\"eventModuleName\":\"语文听写\",\"cornerMark\":\"\",\"isCornerShow\":${
                FlutterSharedPrefs.instance.getValue(
                    StartUpManager.entrancePrefix + 2,
                    false
                )
            }},{\"type\":3,\"title\":\"英语听写\",\"order\":3,\"imageUrl\":\"\",\"schema\":\"hparents://dictation?subject=3\",\"eventModuleName\":\"英语听写\",\"cornerMark\":\"\",\"isCornerShow\":${
                FlutterSharedPrefs.instance.getValue(
                    StartUpManager.entrancePrefix + 3,
                    false
                )
            }}]"

        // Returns the string built at class initialization rather than rebuilding it, so the
        // corner flags keep the values read at that time.
        fun getDefaultEntranceJsonList() = DEFAULT_ENTRANCE_JSON_LIST
    }
}
