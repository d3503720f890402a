/*
 * Holds a question's box as top-left and bottom-right points plus its width and height, and writes
 * it to a Parcel so it can pass between Android components.
 */
package com.welsato.common.homework.device.correction

import android.os.Parcel
import android.os.Parcelable

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK.ImageSearchPoint

/**
 * 对于UI界面来说，矫正的题目框、矫正后的宽高，需要在数据结果中都计算到
 * ．这样UI界面可以直接拿到比例关系
 */
data class WrongItem(
    /**
     * 描述题目所在位置的坐标点，基于原图
     * 两个坐标点，第一个数组表示左上角, 第二个数组表示右下角
     * 顺序：
     *
     * 左上(x0, y0) ---------- 右上
     * |    |
     * 左下 -------------------- 右下(x1, y1)
     */
    var points: MutableList<ImageSearchPoint>,
    /**
     * 题目的实际宽
     */
    var width: Double,
    /**
     * 题目的实际高
     */
    var height: Double
) : Parcelable {

    /**
     * Fields are written as the list, then width, then height; the Parcel constructor must read
     * them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(points)
        parcel.writeDouble(width)
        parcel.writeDouble(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WrongItem> {
        override fun createFromParcel(parcel: Parcel): WrongItem {
            return WrongItem(parcel)
        }

        override fun newArray(size: Int): Array<WrongItem?> = arrayOfNulls(size)
    }

    /**
     * Points are read back into a new ArrayList using ImageSearchPoint's class loader.
     */
    constructor(parcel: Parcel) : this(
        arrayListOf<ImageSearchPoint>().apply {
            parcel.readList(this, ImageSearchPoint::class.java.classLoader)
        },
        parcel.readDouble(),
        parcel.readDouble()
    )
}
