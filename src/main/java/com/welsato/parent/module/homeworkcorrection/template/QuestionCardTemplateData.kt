/*
 * Builds the serializable question-card model, with Gson keys, from one of four homework protobuf
 * sources: a page item, a page item with one correction, a correction alone, or a wrong item. Each
 * constructor fixes the card type, rectify status and status by its own rules. Each one also sets
 * env to "test" or "prod" from BoeInterceptor. Local image slices become base64 data URIs through
 * createBase64. The renderFields and env setters and createBase64 first offer the call to the
 * Robust PatchProxy, and return early when a patch claims it.
 */
package com.welsato.parent.module.homeworkcorrection.template

import android.graphics.BitmapFactory
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.google.gson.annotations.SerializedName
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.common.ui.extutils.toBase64
import com.welsato.h.model_homework.proto.Model_Homework.Correct
import com.welsato.h.model_homework.proto.Model_Homework.HomeworkPageItem
import com.welsato.h.model_homework.proto.Model_Homework.ItemDetail
import com.welsato.h.model_homework.proto.Model_Homework.RenderField
import com.welsato.h.model_homework.proto.Model_Homework.WrongItem
import com.welsato.parent.module.homeworkcorrection.util.CardStateChecker
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.File
import java.io.Serializable

class QuestionCardTemplateData : Serializable {

    @SerializedName("homework_id")
    var homeworkId: Long = 0

    /**
     * Taken from itemId, correctId or wrongItemId, depending on which constructor built the card.
     */
    val id: Long

    //题目类型
    val type: Int

    //识别文本
    @SerializedName("ocr_text")

    val ocrText: String?

    //题目列表，具体看choice，yes or no
    val items: List<ItemDetail>

    //图片的裁剪图，base64
    @SerializedName("original_section")
    var questionSnapshot: String?

    var status //状态
            = 0

    /**
     * Only the constructors set this. The value is 0 when rectifying does not apply, 2 when the
     * page is reported as all corrected, 1 when partly corrected, and 3 in the remaining cases.
     */
    @SerializedName("adjust_status")
    val rectifyStatus //改错状态
            : Int

    @SerializedName("explain_content")
    var explain //讲解文本信息
            : String? = null

    @SerializedName("interactive_video_url")
    var oralVideoLink: String? = null

    var index = 0

    /**
     * Empty unless the page-item-plus-correction constructor copies the correction's renderFields
     * here.
     */
    private var renderFields: List<RenderField> = ArrayList()

    fun getRenderFields(): List<RenderField> {
        return renderFields
    }

    fun setRenderFields(fields: List<RenderField>) {
        // If a patch claims this call, the assignment is skipped entirely.
        if (PatchProxy.proxy(arrayOf(fields), this, changeQuickRedirect, false, 9890).isSupported) {
            return
        }
        renderFields = fields
    }

    /**
     * Every constructor assigns this first, so the getter never sees it uninitialized.
     */
    private var env: String

    fun getEnv(): String {
        return env
    }

    fun setEnv(env: String) {
        if (PatchProxy.proxy(arrayOf(env), this, changeQuickRedirect, false, 9891).isSupported) {
            return
        }
        this.env = env
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    constructor(pageItem: HomeworkPageItem) {
        val useBoe = BoeInterceptor.hasEnv(1)
        env = if (useBoe) "test" else "prod"
        id = pageItem.itemId
        // Rectify mode forces type 4 whatever itemMode is. Outside it, type mirrors itemMode and
        // rectifyStatus is 0.
        if (CardStateChecker.isRectifyMode(pageItem)) {
            type = 4
            // For example, a corrected page where isCorrectAll holds yields 2. A corrected page
            // that is neither all nor part corrected yields 3, and an uncorrected one also yields
            // 3.
            rectifyStatus = when {
                CardStateChecker.isCorrected(pageItem) -> {
                    when {
                        CardStateChecker.isCorrectAll(pageItem) -> {
                            2
                        }
                        CardStateChecker.isCorrectPart(pageItem) -> {
                            1
                        }
                        else -> {
                            3
                        }
                    }
                }
                else -> 3
            }
        } else {
            type = pageItem.itemMode
            rectifyStatus = 0
        }

        ocrText = null
        // The single-item check wins over itemMode. Mode 2 gives the one detail, mode 3 gives the
        // similar-items list, and any other mode gives an empty list.
        this.items = when {
            CardStateChecker.isSingleItem(pageItem) -> listOf(pageItem.itemDetail)
            pageItem.itemMode == 2 -> listOf(pageItem.itemDetail)
            pageItem.itemMode == 3 -> pageItem.similarItemDetails
            else -> emptyList()
        }
        // This stays null when localSlice is blank, not an absolute path, missing on disk, or not
        // decodable.
        questionSnapshot = createBase64(pageItem.localSlice)
        status = pageItem.manualMode
        homeworkId = pageItem.homeworkId
    }

    constructor(pageItem: HomeworkPageItem, correctItem: Correct) {
        val useBoe = BoeInterceptor.hasEnv(1)
        env = if (useBoe) "test" else "prod"
        id = correctItem.correctId
        // An uncorrected correction gives 0. Otherwise the status comes from the page item's
        // state, not from the correction.
        rectifyStatus = if (correctItem.corrected) {
            when {
                CardStateChecker.isCorrected(pageItem) -> {
                    when {
                        CardStateChecker.isCorrectAll(pageItem) -> {
                            2
                        }
                        CardStateChecker.isCorrectPart(pageItem) -> {
                            1
                        }
                        else -> {
                            3
                        }
                    }
                }
                else -> 3
            }
        } else {
            0
        }

        type = 5
        ocrText = correctItem.ocrText
        this.items = emptyList()
        questionSnapshot = createBase64(correctItem.answer)
        status = 0
        // Only a correction status of 2 records a result: true gives 1 and false gives 2. Any
        // other status leaves 0.
        if (correctItem.status == 2) {
            status = if (correctItem.result) 1 else 2
        }
        renderFields = correctItem.renderFields

    }

    constructor(correctItem: Correct) {
        val boeChannel1 = BoeInterceptor.hasEnv(1)
        env = if (boeChannel1) "test" else "prod"

        id = correctItem.correctId
        type = 1
        ocrText = correctItem.ocrText
        this.items = emptyList()
        questionSnapshot = createBase64(correctItem.answer)
        status = 0

        // Explain text and the oral video link are filled only by this constructor.
        explain = correctItem.correctText.stem
        oralVideoLink = correctItem.oralVideoLink
        // A correction status of 1 maps to 1, and every other status maps to 3.
        rectifyStatus = if (correctItem.status != 1) {
            3
        } else {
            1
        }
    }


    constructor(wrongItem: WrongItem) {
        val boeChannel = BoeInterceptor.hasEnv(1)
        env = if (boeChannel) "test" else "prod"

        id = wrongItem.wrongItemId
        // An itemType of 3 keeps type 3, and any other itemType becomes 2.
        type = if (wrongItem.itemType == 3) {
            3
        } else {
            2
        }
        // This relies on type already being assigned above. The remote itemUrl is stored as is,
        // without base64, and only when pointType is 2 or type is 3.
        questionSnapshot = if (wrongItem.pointType == 2 || type == 3) {
            wrongItem.itemUrl
        } else {
            null
        }

        ocrText = null
        items = wrongItem.itemDetails
        status = 0
        rectifyStatus = 0
    }

    /**
     * Returns the patch's result when a patch claims the call. Otherwise only a non-blank path
     * that starts with "/", exists and decodes to a bitmap yields "data:image/webp;base64, " plus
     * the encoded bitmap; every other case returns null.
     */
    private fun createBase64(localSlice: String?): String? {
        val proxyResult = PatchProxy.proxy(arrayOf(localSlice), this, changeQuickRedirect, false, 9892)
        if (proxyResult.isSupported) {
            return proxyResult.result as String?
        }
        if (localSlice.isNullOrBlank()) return null
        var result: String? = null
        if (localSlice.startsWith("/")) {
            if (File(localSlice).exists()) {
                val bitmap = BitmapFactory.decodeFile(localSlice)
                if (bitmap == null) {
                    // An existing file that fails to decode is reported to ExceptionMonitor, and
                    // the method still returns null.
                    ExceptionMonitor.ensureNotReachHere("QuestionCardTemplateData createBase64, catch bitmap is null")
                } else {
                    result = "data:image/webp;base64, " + bitmap.toBase64()
                    // The local bitmap is recycled right after encoding to free its pixel memory.
                    bitmap.recycle()
                }
            }
        }

        return result
    }
}
