package com.welsato.parent.module.commonui.iconfont

import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Each value is the key IconFontView looks up in IconFontUtils.iconMap from its integer
 * iconFontName attribute. Values must stay unique and unchanged, or a view will show a different
 * icon or none.
 */
enum class IconFontEnum(val value: Int) {
    PULL_DOWN(1),//向下箭头
    PULL_UP(2),//向上箭头
    FIND(3),//搜索
    VIDEO(4),//视频
    HELPFULNESS(5),
    LITERACY(6),
    TEACHINGMATERIAL(7),//教材
    PRACTICE(8),//练习
    USELESS(9),//无用
    PRINT(10),//打印
    DICTATION(11),//听写
    FEEDBACK1(12),//反馈
    ADJUST(13),
    FEEDBACK(14),
    DATA(15),//数据
    DELIVERY(16),//配送
    PHOTOS(17),//相册
    LIKE(18),
    UNLIKE(19),
    COPY(20),//复制
    LOCATION(21),//定位
    APPOINTMENT(22),//预约
    ADD_WRONG(23),//加入错题
    BACK_11(24),//返回
    CLOSE(25),//关闭
    CLOSE2(26),//关闭
    DOWN(27),//向下箭头
    DOWNLOAD(28),//下载
    EDIT(29),//编辑
    FLASHLIGHT(30),//闪光灯
    COLLECTION(31),//收藏
    CAMERA(32),//照相机
    LLAST(33),
    BACK_21(34),//返回
    LOAD(35),
    GENERAL_SHARE(36),//通用分享
    BACKTOP(37),//返回顶部
    MESSAGE1(38),//消息
    MORE2(39),//更多
    PLUS(40),//加号
    NEST(41),//巢
    MORE1(42),//更多
    SETTING(43),//设置
    SWITCH(44),//切换
    PULL(45),
    SCAN(46),//扫一扫
    INFORMATION(47),//资讯
    GOBACK(48),//返回
    TIME(49),//钟表
    SCREEN(50),
    SETTING_1(51),//设置
    FLASHLIGHT_OPEN(52),//闪光灯打开
    ONLINE_PRACTICE(53),//在线练习
    WARNING(54),//警告
    RIGHT(55),
    MESSAGE2(56),//消息
    ROTATE(57),//旋转
    // the call message icons; the font in the tree has no glyph for them, so they show no icon
    CALL_VIDEO(58),
    CALL_VOICE(59);

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
