/*
 * Converts image and text stickers between the stroke proto form and the editor's view
 * coordinates, and adds helpers for text backgrounds, touch mapping, blurring and colour
 * unpacking. For images, protoToImage multiplies by StickerScale, reads size and rotation, calls
 * computeRotatedPosition, then applies scaleWidth and the point offset. imageToProto runs the same
 * steps in reverse, with computeRotatedOrigin mirroring computeRotatedPosition; both are built on
 * the inverse pair computeRotatedAnchor and computeUnrotatedAnchor. Text follows the same shape
 * through protoToText, textToProto and scaleTextProto, and the scale helpers write into the proto
 * they receive. Most methods first consult PatchProxy with the shared changeQuickRedirect field.
 */
package com.welsato.parent.module.homeworkdetail.device.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.MotionEvent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.dp2pxFloat
import com.welsato.h.stroke.proto.PB_Stroke
import com.welsato.parent.module.homeworkdetail.device.correctionv2.StickerScale
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image.StickerImageInfo
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.StickerTextInfo
import kotlin.math.cos
import kotlin.math.sin

class StickerConverter {
    companion object {
        /**
         * Shared by each proxied method below; whatever is stored here is handed to
         * PatchProxy.proxy as the redirect for that call.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun getStickerTextBackground(context: Context, color: Int): Drawable {
            val result = PatchProxy.proxy(
                arrayOf(
                    context,
                    color
                ), this, changeQuickRedirect, false, 20708
            )
            // When the proxy reports the call as supported, its result replaces the whole body
            // below; the same check opens each proxied method in this object.
            if (result.isSupported) {
                return result.result as Drawable
            }
            val resources = context.resources

            // Compares the exact colour int against five palette resources in turn; blue and any
            // colour outside the five both yield the blue background.
            if (color == resources.getColor(R.color.homeworkdetail_device_color_blue)) {
                return resources.getDrawable(R.drawable.homeworkdetail_device_sticker_text_bg_blue)
            } else if (color == resources.getColor(R.color.homeworkdetail_device_color_yellow)) {
                return resources.getDrawable(R.drawable.homeworkdetail_device_sticker_text_bg_yellow)
            } else if (color == resources.getColor(R.color.homeworkdetail_device_color_red)) {
                return resources.getDrawable(R.drawable.homeworkdetail_device_sticker_text_bg_red)
            } else if (color == resources.getColor(R.color.homeworkdetail_device_color_cyan)) {
                return resources.getDrawable(R.drawable.homeworkdetail_device_sticker_text_bg_cyan)
            } else if (color == resources.getColor(R.color.homeworkdetail_device_color_purple)) {
                return resources.getDrawable(R.drawable.homeworkdetail_device_sticker_text_bg_purple)
            }
            return resources.getDrawable(R.drawable.homeworkdetail_device_sticker_text_bg_blue)
        }

        /**
         * Maps a proto image into view space: scale up by StickerScale, read size and rotation,
         * rebuild the unrotated top-left from the stored bounding-box origin, then multiply by
         * scaleWidth and add point.
         */
        fun protoToImage(
            pbImage: PB_Stroke.PatchImg,
            scaleWidth: Float,
            point: PointF
        ): StickerImageInfo {
            val result = PatchProxy.proxy(
                arrayOf(
                    pbImage,
                    scaleWidth,
                    point
                ), this, changeQuickRedirect, false, 20706
            )
            if (result.isSupported) {
                return result.result as StickerImageInfo
            }

            // scalePatchImg writes into pbImage in place, so the caller's proto comes back
            // rescaled. Dividing by 1/scale multiplies by the scale: with scale 2, a proto
            // width of 100 becomes 200.
            val scaledImg = scalePatchImg(1 / StickerScale.scale, pbImage)
            // 把绘制图片的几个参数从Proto中提取出来
            val showImageInfo = StickerImageInfo()
            showImageInfo.name = scaledImg.imgUrl
            showImageInfo.rotation = scaledImg.rotation.degrees.toFloat()
            // alpha receives the scaled height and tint the scaled width; with height 50 and
            // scaleWidth 2, alpha becomes 100. Both are divided back by scaleWidth below so the
            // rotation math runs in proto units.
            showImageInfo.alpha = (scaledImg.resize.height * scaleWidth).toInt()
            showImageInfo.tint = (scaledImg.resize.width * scaleWidth).toInt()
            // 处理转角问题
            val displayAnchor = computeRotatedPosition(
                scaledImg.position.x.toFloat(), scaledImg.position.y.toFloat(),
                showImageInfo.alpha / scaleWidth, showImageInfo.tint / scaleWidth,
                showImageInfo.rotation.toDouble(), scaleWidth
            )
            // Proto units become view units here: an anchor x of 10 with scaleWidth 2 and point.x
            // 5 gives posX 25.
            showImageInfo.posX = displayAnchor.x * scaleWidth + point.x
            showImageInfo.posY = displayAnchor.y * scaleWidth + point.y
            return showImageInfo
        }

        // 将编辑的图片结构数据转换为proto的图片结构数据
        fun imageToProto(
            data: StickerImageInfo,
            scaleWidth: Float,
            point: PointF
        ): PB_Stroke.PatchImg {
            val result = PatchProxy.proxy(
                arrayOf(
                    data,
                    scaleWidth,
                    point
                ), this, changeQuickRedirect, false, 20707
            )
            if (result.isSupported) {
                return result.result as PB_Stroke.PatchImg
            }

            val resultImg = PB_Stroke.PatchImg()
            val position = PB_Stroke.Point()
            val size = PB_Stroke.ImageSize()
            val rotation = PB_Stroke.Rotation()
            rotation.degrees = data.rotation.toDouble()
            // Subtracting point and dividing by scaleWidth undo the last step of protoToImage, and
            // computeRotatedOrigin undoes computeRotatedPosition, so the two methods round-trip
            // apart from float and Int rounding.
            val startPoint = computeRotatedOrigin(
                (data.posX - point.x) / scaleWidth,
                (data.posY - point.y) / scaleWidth,
                data.alpha / scaleWidth,
                data.tint / scaleWidth,
                rotation.degrees, scaleWidth
            )
            position.x = startPoint.x.toDouble()
            position.y = startPoint.y.toDouble()
            // toInt truncates, so a view height of 101 at scaleWidth 2 stores 50 and comes back as
            // 100 on the next protoToImage.
            size.height = (data.alpha / scaleWidth).toInt()
            size.width = (data.tint / scaleWidth).toInt()
            resultImg.imgUrl = data.name
            resultImg.position = position
            resultImg.resize = size
            resultImg.rotation = rotation
            // Dividing by StickerScale.scale reverses the multiply in protoToImage; the object
            // returned is resultImg itself.
            return scalePatchImg(StickerScale.scale, resultImg)
        }

        // 转为与涂区域相同大小的Proto图片结构数据
        private fun scalePatchImg(scaleValue: Float, input: PB_Stroke.PatchImg): PB_Stroke.PatchImg {
            // Mutates and returns input rather than building a new proto, so anyone holding the
            // same object sees the change. Width and height truncate to Int after dividing; x and
            // y stay Double.
            input.resize.width = (input.resize.width / scaleValue).toInt()
            input.resize.height = (input.resize.height / scaleValue).toInt()
            input.position.x = input.position.x / scaleValue
            input.position.y = input.position.y / scaleValue
            return input
        }

        fun protoToText(
            pbText: PB_Stroke.Text,
            scaleWidth: Float,
            point: PointF
        ): StickerTextInfo {
            val proxyResult = PatchProxy.proxy(
                arrayOf(
                    pbText,
                    scaleWidth,
                    point
                ), this, changeQuickRedirect, false, 20710
            )
            if (proxyResult.isSupported) {
                return proxyResult.result as StickerTextInfo
            }

            // Multiplies fontSize, padding and position by StickerScale.scale on the caller's own
            // proto, as scalePatchImg does for images.
            val newProto = scaleTextProto(1 / StickerScale.scale, pbText)
            val result = StickerTextInfo()
            // The background colour's four channels travel in a Padding object in red, green,
            // blue, alpha order; textToProto reads them back as left, top, right, bottom.
            val postPadding = intArrayOf(
                newProto.cnf.boxBgColor.red,
                newProto.cnf.boxBgColor.green,
                newProto.cnf.boxBgColor.blue,
                newProto.cnf.boxBgColor.alpha
            )
            val boxPadding = StickerTextInfo.Padding(postPadding)
            result.padding = boxPadding
            result.textLines = newProto.content

            // Inverse of the fontSize formula in textToProto: a fontSize of 57.2 with scaleWidth 1
            // gives 57.2 / 20 / 1.43 / 2 = 1.0.
            result.scale = (newProto.cnf.fontSize / 20 / 1.43 / (2 / scaleWidth)).toFloat()
            result.rotation = newProto.cnf.degrees.toFloat()
            // The dp2pxFloat(18f) inset, multiplied by the sticker scale, is taken off both axes
            // here and added back in textToProto.
            result.posX = newProto.position.x.toFloat() * scaleWidth + point.x - dp2pxFloat(
                18f
            ) * result.scale
            result.posY = newProto.position.y.toFloat() * scaleWidth + point.y - dp2pxFloat(
                18f
            ) * result.scale
            return result
        }

        private fun scaleTextProto(scaleValue: Float, input: PB_Stroke.Text): PB_Stroke.Text {
            // Padding values truncate to Int after division; fontSize and position keep their
            // fractions.
            input.cnf.paddingTopBottom = (input.cnf.paddingTopBottom / scaleValue).toInt()
            input.cnf.paddingLeftRight = (input.cnf.paddingLeftRight / scaleValue).toInt()
            input.cnf.fontSize = input.cnf.fontSize / scaleValue
            input.position.x = input.position.x / scaleValue
            input.position.y = input.position.y / scaleValue
            return input
        }

        // 将编辑的文字结构数据转换为proto的文字结构数据
        fun textToProto(
            data: StickerTextInfo,
            scaleWidth: Float,
            point: PointF
        ): PB_Stroke.Text {
            val result = PatchProxy.proxy(
                arrayOf(
                    data,
                    scaleWidth,
                    point
                ), this, changeQuickRedirect, false, 20711
            )
            if (result.isSupported) {
                return result.result as PB_Stroke.Text
            }

            val resultText = PB_Stroke.Text()
            resultText.content = data.textLines
            val position = PB_Stroke.Point()
            // Undoes the view mapping of protoToText: add back the scaled 18 dp inset, remove the
            // point offset, then divide by scaleWidth.
            position.x =
                ((data.posX - point.x + dp2pxFloat(18f) * data.scale) / scaleWidth).toDouble()
            position.y =
                ((data.posY - point.y + dp2pxFloat(18f) * data.scale) / scaleWidth).toDouble()

            val config = PB_Stroke.TextConfig()
            val rgba = PB_Stroke.RGBA()
            // padding must be non-null here, otherwise the !! throws NullPointerException before
            // any proto is built.
            rgba.red = data.padding!!.left
            rgba.green = data.padding!!.top
            rgba.blue = data.padding!!.right
            rgba.alpha = data.padding!!.bottom
            config.boxBgColor = rgba
            config.degrees = data.rotation.toDouble()
            // 字体大小，暂定为20
            config.fontSize = (20.0 * data.scale * 2 / scaleWidth * 1.43)
            // These proto padding fields take twice the info's fontSize and minFontSize, and
            // scaleTextProto then divides them by StickerScale.scale.
            config.paddingLeftRight = data.fontSize * 2
            config.paddingTopBottom = data.minFontSize * 2
            resultText.cnf = config
            resultText.position = position
            // Dividing by StickerScale.scale reverses the multiply done in protoToText.
            return scaleTextProto(StickerScale.scale, resultText)
        }

        // 角度转弧度
        fun toRadians(degree: Double): Float =
            (degree * Math.PI / 180).toFloat()

        // 规范化坐标
        fun normalizeCoordinate(
            coordinate: Float,
            scale: Float,
            translate: Float
        ): Float {
            // Inverts x' = x * scale + translate: with scale 2 and translate 100, a coordinate of
            // 300 maps to 100.
            return (coordinate - translate) / scale
        }

        // 将MotionEvent调整后传递，达到手势缩放效果
        fun transformMotionEvent(event: MotionEvent, matrix: Matrix?): MotionEvent {
            val result = PatchProxy.proxy(
                arrayOf(
                    event,
                    matrix
                ), this, changeQuickRedirect, false, 20716
            )
            if (result.isSupported) {
                return result.result as MotionEvent
            }

            // obtain returns a separate event, so the incoming one keeps its location and the
            // caller owns the returned copy.
            val motionEvent = MotionEvent.obtain(event)
            val values = FloatArray(9)
            matrix?.getValues(values)
            // Only the scale and translation entries of the matrix are read; any rotation or skew
            // in it is not applied to the point.
            val scaleX = values[Matrix.MSCALE_X]
            val transX = values[Matrix.MTRANS_X]
            val scaleY = values[Matrix.MSCALE_Y]
            val transY = values[Matrix.MTRANS_Y]
            val x = normalizeCoordinate(event.x, scaleX, transX)
            val y = normalizeCoordinate(event.y, scaleY, transY)
            motionEvent.setLocation(x, y)
            return motionEvent
        }

        // 由旋转前的左上角坐标计算图片旋转后的左上角坐标
        private fun computeRotatedAnchor(
            posX: Float, posY: Float,
            alpha: Float, tint: Float,
            rotation: Double,
            scaleWidth: Float
        ): PointF {
            val result = PatchProxy.proxy(
                arrayOf(
                    posX,
                    posY,
                    alpha,
                    tint,
                    rotation,
                    scaleWidth
                ), this, changeQuickRedirect, false, 20715
            )
            if (result.isSupported) {
                return result.result as PointF
            }

            // Turns the top-left corner about the rectangle centre (posX + tint/2, posY + alpha/2)
            // using the standard 2D rotation of the offset (-tint/2, -alpha/2), plus a dp-based
            // term on each axis. At rotation 0 the cos term cancels the half-size, leaving pos
            // plus that term alone.
            var realPos = PointF(0f, 0f)
            realPos.x =
                posX + tint / 2 + dp2pxFloat(18f) / scaleWidth * tint / dp2pxFloat(96f) +
                        (-tint / 2) * cos(toRadians(rotation)) - (-alpha / 2) * sin(
                    toRadians(
                        rotation
                    )
                )
            realPos.y = posY + alpha / 2 + dp2pxFloat(18f) / scaleWidth * alpha / dp2pxFloat(60f) +
                    (-tint / 2) * sin(toRadians(rotation)) + (-alpha / 2) * cos(
                toRadians(
                    rotation
                )
            )
            return realPos
        }

        // 由外接矩形左上角坐标计算旋转前的图片左上角坐标
        private fun computeRotatedPosition(
            posX: Float, posY: Float, alpha: Float, tint: Float,
            rotation: Double, scaleWidth: Float
        ): PointF {
            val result = PatchProxy.proxy(
                arrayOf(
                    posX,
                    posY,
                    alpha,
                    tint,
                    rotation,
                    scaleWidth
                ), this, changeQuickRedirect, false, 20714
            )
            if (result.isSupported) {
                return result.result as PointF
            }

            // Each branch adds how far the rotated rectangle reaches left of and above its rotated
            // top-left corner, undoing the subtraction in computeRotatedOrigin;
            // computeUnrotatedAnchor then removes the rotation. Negative rotations take the first
            // branch; values above 360 match none and start from (0, 0).
            var realPos = PointF(0f, 0f)
            // Up to 90 degrees the corner is the topmost point and the bottom-left corner extends
            // left by alpha * sin, so only x moves.
            if (rotation <= 90f) {
                realPos.x = posX + alpha * sin(toRadians(rotation))
                realPos.y = posY
            } else if (rotation > 90f && rotation <= 180f) {
                realPos.x = posX + tint * cos(toRadians(180f - rotation)) +
                        alpha * sin(
                    toRadians(180f - rotation)
                )
                realPos.y = posY + alpha * cos(toRadians(180f - rotation))
                return computeUnrotatedAnchor(
                    realPos.x, realPos.y, alpha, tint, rotation, scaleWidth
                )
            } else if (rotation > 180f && rotation <= 270f) {
                realPos.x = posX + tint * sin(toRadians(270f - rotation))
                realPos.y =
                    posY + tint * cos(toRadians(270f - rotation)) + alpha * sin(toRadians(270f - rotation))
                return computeUnrotatedAnchor(
                    realPos.x, realPos.y, alpha, tint, rotation, scaleWidth
                )
            } else if (rotation > 270f && rotation <= 360f) {
                realPos.x = posX
                realPos.y = posY + tint * sin(toRadians(360f - rotation))
            }
            return computeUnrotatedAnchor(realPos.x, realPos.y, alpha, tint, rotation, scaleWidth)
        }

        // 计算旋转前的图片左上角坐标
        private fun computeUnrotatedAnchor(
            posX: Float, posY: Float, alpha: Float, tint: Float,
            rotation: Double,
            scaleWidth: Float
        ): PointF {
            val result = PatchProxy.proxy(
                arrayOf(
                    posX,
                    posY,
                    alpha,
                    tint,
                    rotation,
                    scaleWidth
                ), this, changeQuickRedirect, false, 20718
            )
            if (result.isSupported) {
                return result.result as PointF
            }

            var realPos = PointF(0f, 0f)
            // Subtracts exactly the terms computeRotatedAnchor adds, so feeding that method's
            // output back here returns the original posX and posY.
            realPos.x =
                posX - tint / 2 - dp2pxFloat(18f) / scaleWidth * tint / dp2pxFloat(96f) -
                        (-tint / 2) * cos(toRadians(rotation)) + (-alpha / 2) * sin(
                    toRadians(
                        rotation
                    )
                )
            realPos.y =
                posY - alpha / 2 - dp2pxFloat(18f) / scaleWidth * alpha / dp2pxFloat(60f) -
                        (-tint / 2) * sin(toRadians(rotation)) - (-alpha / 2) * cos(
                    toRadians(
                        rotation
                    )
                )
            return realPos
        }

        // 计算旋转后图片外接矩形的左上角坐标
        fun computeRotatedOrigin(
            posX: Float, posY: Float, alpha: Float, tint: Float,
            rotation: Double,
            scaleWidth: Float
        ): PointF {
            val result = PatchProxy.proxy(
                arrayOf(
                    posX,
                    posY,
                    alpha,
                    tint,
                    rotation,
                    scaleWidth
                ), this, changeQuickRedirect, false, 20717
            )
            if (result.isSupported) {
                return result.result as PointF
            }

            // computeRotatedAnchor returns a new PointF, so the copy keeps the corner intact while
            // realPos is overwritten branch by branch.
            var realPos = computeRotatedAnchor(posX, posY, alpha, tint, rotation, scaleWidth)
            val rotatedRealPos = PointF(realPos.x, realPos.y)
            // With tint 96 and alpha 60 at 90 degrees, the corner lands at posX + 78 and posY - 18
            // (plus the dp terms), and subtracting alpha * sin(90) = 60 leaves the box's left edge
            // at posX + 18, which is the centre at 48 minus half the rotated width, 30.
            if (rotation <= 90) {
                realPos.x = rotatedRealPos.x - alpha * sin(toRadians(rotation))
                realPos.y = rotatedRealPos.y
            } else if (rotation > 90 && rotation <= 180) {
                realPos.x = rotatedRealPos.x -
                        alpha * sin(toRadians(180 - rotation)) - tint * cos(
                    toRadians(
                        180 - rotation
                    )
                )
                realPos.y = rotatedRealPos.y - alpha * cos(toRadians(180 - rotation))
            } else if (rotation > 180 && rotation <= 270) {
                realPos.x = rotatedRealPos.x - tint * sin(toRadians(270 - rotation))
                realPos.y = rotatedRealPos.y -
                        tint * cos(toRadians(270 - rotation)) - alpha * sin(
                    toRadians(
                        270 - rotation
                    )
                )
            } else if (rotation > 270 && rotation <= 360) {
                realPos.x = rotatedRealPos.x
                realPos.y = rotatedRealPos.y - tint * sin(toRadians(360 - rotation))
            }
            return realPos
        }

        fun blurBitmap(context: Context?, bitmap: Bitmap): Bitmap {
            val result = PatchProxy.proxy(
                arrayOf(context, bitmap), this, changeQuickRedirect, false, 20713
            )
            if (result.isSupported) {
                return result.result as Bitmap
            }

            //Let's create an empty bitmap with the same size of the bitmap we want to blur
            val outBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

            //Instantiate a new Renderscript
            val rs = RenderScript.create(context)

            //Create an Intrinsic Blur Script using the Renderscript
            val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

            //Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
            val allIn = Allocation.createFromBitmap(rs, bitmap)
            val allOut = Allocation.createFromBitmap(rs, outBitmap)

            //Set the radius of the blur: 0 < radius <= 25
            //设置模糊半径
            blurScript.setRadius(15.0f)

            //Perform the Renderscript
            blurScript.setInput(allIn)
            // forEach writes blurred pixels only into allOut; outBitmap stays empty until the
            // copyTo below.
            blurScript.forEach(allOut)

            //Copy the final bitmap created by the out Allocation to the outBitmap
            allOut.copyTo(outBitmap)

            //After finishing everything, we destroy the Renderscript.
            rs.destroy()

            // The input bitmap is only read; the caller receives a new bitmap of the same width
            // and height.
            return outBitmap
        }

        // 将32位ARGB转换为[红色，绿色，蓝色，透明度]数组。
        fun argbToRgbaArray(argb: Int): IntArray {
            val red = (argb shr 16) and 0xff
            val green = (argb shr 8) and 0xff
            val blue = argb and 0xff
            // ushr avoids sign extension: 0x80FF0000 yields alpha 128 rather than -128, giving
            // [255, 0, 0, 128].
            val alpha = argb ushr 24

            return intArrayOf(red, green, blue, alpha)
        }
    }
}
