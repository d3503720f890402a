/*
 * Converts a graffiti stroke between the drawing board's Graffiti model and the PB_Stroke.Graffiti
 * protobuf, rescaling it on the way. Both directions go through adjustGraffiti2Device, which
 * parses the JSON point list, divides each coordinate and the line width, and writes the list
 * back. Going to the protobuf divides by StickerScale.scale. Coming back divides by its
 * reciprocal, so a round trip restores the original values up to float rounding.
 */
package com.welsato.parent.module.homeworkdetail.device.tools

import com.bytedance.em.drawingboard.bean.Graffiti
import com.bytedance.em.drawingboard.bean.LineConfig
import com.bytedance.em.drawingboard.bean.RGBA
import com.google.gson.reflect.TypeToken
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.stroke.proto.PB_Stroke
import com.welsato.parent.module.homeworkdetail.device.correctionv2.StickerScale

object GraffitiConvert {
    /**
     * Rescales mcInfo in place, so after this returns the caller's protobuf object holds the
     * drawing-board values.
     */
    fun pbToDrawBoard(mcInfo: PB_Stroke.Graffiti): Graffiti {
        // scale the stored points and line width back into the drawing board's space
        adjustGraffiti2Device(
            1f / StickerScale.scale,
            mcInfo
        )
        return Graffiti(
            mcInfo.position,
            LineConfig(
                RGBA(
                    mcInfo.cnf.color.red, mcInfo.cnf.color.green,
                    mcInfo.cnf.color.blue, mcInfo.cnf.color.alpha
                ),
                mcInfo.cnf.width.toFloat()
            )
        )
    }

    fun drawBoardToPB(graffiti: Graffiti): PB_Stroke.Graffiti {
        val pbGraffiti = PB_Stroke.Graffiti()
        pbGraffiti.position = graffiti.position
        pbGraffiti.cnf = PB_Stroke.LineConfig()
        pbGraffiti.cnf.width = graffiti.cnf.width.toDouble()
        pbGraffiti.cnf.color = PB_Stroke.RGBA()
        pbGraffiti.cnf.color.alpha = graffiti.cnf.color.alpha
        pbGraffiti.cnf.color.red = graffiti.cnf.color.red
        pbGraffiti.cnf.color.green = graffiti.cnf.color.green
        pbGraffiti.cnf.color.blue = graffiti.cnf.color.blue
        // With a scale of 2, a point at x 100 with width 4 is stored as x 50 with width 2.
        return adjustGraffiti2Device(
            StickerScale.scale,
            pbGraffiti
        )
    }

    // divides every point and the line width by adjustScale; position holds the points as JSON
    private fun adjustGraffiti2Device(adjustScale: Float, pbGraffiti: PB_Stroke.Graffiti): PB_Stroke.Graffiti {
        val gson = GsonUtils.getGson()
        val type = object : TypeToken<ArrayList<GraffitiItem>>() {}.type
        val list = gson.fromJson<ArrayList<GraffitiItem>>(pbGraffiti.position, type)
        for (item in list) {
            item.x = item.x / adjustScale
            item.y = item.y / adjustScale
        }
        pbGraffiti.position = gson.toJson(list)
        pbGraffiti.cnf.width = pbGraffiti.cnf.width / adjustScale
        return pbGraffiti
    }

    class GraffitiItem() {
        var x: Float = 0f
        var y: Float = 0f
    }
}
