/*
 * Holds one question's data for a result template, filled either from a correction result or from
 * a question detail. Gson serializes it under the names given in SerializedName. Each constructor
 * sets templateType to tell the source apart and turns the question's image or content into the
 * HTML kept in itemContent.
 */
package com.welsato.parent.module.homeworkcorrection.template

import android.graphics.BitmapFactory
import com.google.gson.annotations.SerializedName
import com.welsato.common.ui.util.ImageUtils
import com.welsato.h.model_homework.proto.Model_Homework
import java.io.File
import java.io.Serializable

class CorrectionResultTemplateData : Serializable {
    /**
     * 模板类型，1-来自批改结果，2-来自题目详情
     */
    @SerializedName("TemplateType")
    val templateType: Int
    @SerializedName("ItemContent")
    val itemContent: String?
    @SerializedName("Answer")
    val answer: String?
    @SerializedName("Hint")
    val hint: String?
    @SerializedName("Remark")
    val remark: String?
    @SerializedName("OcrText")
    val ocrText: String?


    constructor(correct: Model_Homework.Correct) {
        // The correction's answer field is read as a local image path and inlined as a base64 data
        // URI labeled WebP.
        templateType = 1
        val imageData = correct.answer
        val itemImagePath = imageData
        var base64 = ""
        val file = File(itemImagePath)
        // A missing file or an image that fails to decode leaves base64 empty, yet the img tag
        // below is still built around it.
        if (file.exists()) {
            val bitmap = BitmapFactory.decodeFile(itemImagePath)
            if (bitmap != null) {
                base64 = ImageUtils.encodeBase64(bitmap)
                // Recycled once encoded, because the bitmap is only needed to build the string.
                bitmap.recycle()
            }
        }
        itemContent = "<img src=\"data:image/webp;base64, " + base64 + "\"/>"
        ocrText = correct.ocrText
        hint = null
        // hint is null here, so remark is null as well, and answer repeats the OCR text.
        remark = hint
        answer = correct.ocrText
    }

    constructor(itemDetail: Model_Homework.ItemDetail?, shouldUseApiData: Boolean = false) {
        templateType = 2
        var base64 = ""
        if (shouldUseApiData) {
            // A content string starting with http becomes an img tag pointing at it. Any other
            // content is used as is, and a null content gives an empty string.
            base64 = if ((itemDetail?.content ?: "").startsWith("http")) {
                "<img src=\"" + itemDetail?.content + "\" >"
            } else {
                itemDetail?.content.orEmpty()
            }
        } else {
            val itemImagePath = itemDetail?.content
            if (itemImagePath != null) {
                // Only absolute paths are read from disk. A failed read here leaves itemContent
                // empty with no img tag, unlike the correction constructor.
                if (itemImagePath.startsWith("/")) {
                    val file = File(itemImagePath)
                    if (file.exists()) {
                        val bitmap = BitmapFactory.decodeFile(itemImagePath)
                        if (bitmap != null) {
                            base64 = ImageUtils.encodeBase64(bitmap)
                            base64 = "<img src=\"data:image/webp;base64, $base64\"/>"
                            bitmap.recycle()
                        }
                    }
                } else {
                    // Content that is not an absolute path is passed through unchanged.
                    base64 = itemImagePath
                }
            }
        }
        // With a null itemDetail, itemContent is empty and the text fields are null.
        itemContent = base64
        answer = itemDetail?.answer
        hint = itemDetail?.hint
        remark = itemDetail?.remark
        ocrText = null
    }

    constructor(templateType: Int, itemContent: String?, answer: String?,
                hint: String?, remark: String?, ocrText: String?) {
        this.templateType = templateType
        this.itemContent = itemContent
        this.answer = answer
        this.hint = hint
        this.remark = remark
        this.ocrText = ocrText
    }
}
