/*
 * Holds which of two preset colour and icon sets the image selector paints with. Each Style
 * instance keeps its own current Theme, which starts as the light preset and is swapped through
 * setTheme. The presets live in the companion object, so every Style shares the same two Theme
 * objects. Changing a field on a preset therefore changes it for every Style using it. Fields
 * carry Android resource ids, not resolved colours.
 */
package com.welsato.parent.module.imageselector

import com.welsato.android.h.parent.R

class Style {

    /**
     * Inside Style, Theme means the nested class below, not the LIGHT/DARK enum of the same name
     * in this package.
     */
    private var theme: Theme = lightTheme

    /**
     * Every field is a resource id from R.color or R.drawable and must be resolved through a
     * Context before drawing; the default 0 is not a valid resource id and marks a field left
     * unset.
     */
    class Theme {
        //页面背景色
        var pageBackgroundColor = 0
        //返回按钮icon
        var backIconResourceId = 0
        //标题文字颜色
        var titleTextColor = 0
        //标题下拉箭头icon
        var arrowIconResourceId = 0
        //操作区域背景色
        var operationBackgroundColor: Int = 0
        //操作区域非空可选中背景色
        var operationSelectBackgroundColor: Int = 0
        //操作区域文字颜色
        var operationTextColor : Int = 0
        //对话框背景色
        var dialogBackgroundColor : Int = 0
        //文件夹文字颜色
        var albumTextColor: Int = 0
        //图片数量文字颜色
        var photoCountTextColor: Int = 0
        //分割线颜色
        var albumDividerColor: Int = 0
    }

    companion object {
        //明亮风格主题
        private val lightTheme = Theme().apply {
            pageBackgroundColor = R.color.white
            backIconResourceId = R.drawable.imageselector_icon_close_black
            titleTextColor = R.color.deepestTextColor
            arrowIconResourceId = R.drawable.imageselector_icon_down_black
            operationBackgroundColor = R.color.buttonDisabledColor
            operationSelectBackgroundColor = R.color.brandThemeColor
            operationTextColor = R.color.white
            dialogBackgroundColor = R.color.white
            albumTextColor = R.color.deepestTextColor
            photoCountTextColor = R.color.mediumGreyTextColor
            albumDividerColor = R.color.imageselector_color_20_black
        }
        //暗黑风格主题
        private val darkTheme = Theme().apply {
            pageBackgroundColor = R.color.imageselector_black
            backIconResourceId = R.drawable.imageselector_icon_close_white
            titleTextColor = R.color.imageselector_white
            arrowIconResourceId = R.drawable.imageselector_icon_down_white
            operationBackgroundColor = R.color.buttonDisabledColor
            operationSelectBackgroundColor = R.color.brandThemeColor
            operationTextColor = R.color.imageselector_white
            dialogBackgroundColor = R.color.imageselector_black
            albumTextColor = R.color.imageselector_white
            photoCountTextColor = R.color.mediumGreyTextColor
            albumDividerColor = R.color.imageselector_20_white
        }

        /**
         * Returns the shared preset itself, not a copy, so writes to it reach every holder.
         */
        fun getLightTheme(): Theme {
            return lightTheme
        }
        fun getDarkTheme(): Theme {
            return darkTheme
        }
    }

    fun setTheme(theme: Theme) {
        this.theme = theme
    }
    fun getTheme(): Theme {
        return theme
    }
}
