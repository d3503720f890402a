/*
 * Holds one home-screen tool entrance for Flutter, either filled field by field or copied from a
 * cold-start JinGangPos record. The secondary constructor takes order and the corner flag from the
 * caller and copies the rest from the record, so a null record yields an entrance with only those
 * two set. The companion supplies a fallback JSON list of four entrances whose corner flags come
 * from shared preferences.
 */
package com.welsato.parent.module.flutter.commonability

import com.welsato.h.model_cold_start.proto.Model_Cold_Start
import com.welsato.parent.module.basebiz.store.sp.FlutterSharedPrefs

data class FlutterHomeToolEntranceData(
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

    companion object {
        // Evaluated once when the class is first initialised, so each isCornerShow holds the
        // stored home_entrance_<type> flag at that moment, with false as the default; later
        // preference changes do not alter this string.
        val DEFAULT_ENTRANCE_JSON_LIST: String =
            "[{\"type\":6,\"title\":\"数学同步练\",\"order\":0,\"imageUrl\":\"\",\"schema\":\"hparents://coach_on_inner_application?tab=math&subTab=train\",\"eventModuleName\":\"数学同步练\",\"cornerMark\":\"\",\"isCornerShow\":" +
                FlutterSharedPrefs.instance.getValue("home_entrance_6", false) +
                "},{\"type\":7,\"title\":\"语文字词\",\"order\":1,\"imageUrl\":\"\",\"schema\":\"hparents://chinese_word\",\"eventModuleName\":\"字词学习\",\"cornerMark\":\"\",\"isCornerShow\":" +
                FlutterSharedPrefs.instance.getValue("home_entrance_7", false) +
                "},{\"type\":2,\"title\":\"语文听写\",\"order\":2,\"imageUrl\":\"\",\"schema\":\"hparents://dictation?subject=1\",\"eventModuleName\":\"语文听写\",\"cornerMark\":\"\",\"isCornerShow\":" +
                FlutterSharedPrefs.instance.getValue("home_entrance_2", false) +
                "},{\"type\":3,\"title\":\"英语听写\",\"order\":3,\"imageUrl\":\"\",\"schema\":\"hparents://dictation?subject=3\",\"eventModuleName\":\"英语听写\",\"cornerMark\":\"\",\"isCornerShow\":" +
                FlutterSharedPrefs.instance.getValue("home_entrance_3", false) +
                "}]"
    }
}
