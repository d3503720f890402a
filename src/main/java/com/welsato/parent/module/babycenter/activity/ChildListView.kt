package com.welsato.parent.module.babycenter.activity

import com.welsato.h.auth.proto.PB_Auth
import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * 孩子列表页面基类
 */
interface ChildListView : BaseParentView {

    /**
     * 展示所有孩子列表
     */
    fun showChildList(childList: MutableList<PB_Auth.DeviceUserInfo>)
}
