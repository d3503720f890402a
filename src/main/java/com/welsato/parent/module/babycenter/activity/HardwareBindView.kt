package com.welsato.parent.module.babycenter.activity

import com.welsato.android.h.parent.bdopen.QingBeiAuthResult as AuthResult
import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * 选择绑定的学习机页面
 */
interface HardwareBindView : BaseParentView {

    /**
     * 展示设备信息
     */
    fun showDeviceInfo(authInfo: AuthResult)

    /**
     * 展示toast信息
     */
    fun showMessage(message: String)

    /**
     * 关闭页面
     */
    fun closePage()

    /**
     * 展示绑定状态
     */
    fun showBindStatus(message: String)
}
