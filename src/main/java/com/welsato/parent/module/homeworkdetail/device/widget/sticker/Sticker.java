package com.welsato.parent.module.homeworkdetail.device.widget.sticker;

/**
 * 贴纸view的封装，规范了贴纸需要实现的方法
 *
 */
public interface Sticker extends SelectableSticker, Transformable {


}
