package com.welsato.parent.module.babycenter.activity

import com.welsato.h.auth.proto.PB_Auth

/**
 * 孩子绑定页面基类
 */
interface ChildBindView : ChildListView {

    /**
     * 展示绑定结果
     *
     * @param result 绑定结果
     * @param info 孩子信息
     * @param deviceType 学习机类型
     */
    fun showBindResult(result: Boolean, info: PB_Auth.DeviceUserInfo, deviceType: String)

    /**
     * 关闭弹窗
     */
    fun dismissBindDialog()
}
