/*
 * Callbacks marking the start and end of a load.
 */
package com.welsato.parent.module.devicesetting.view

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface LoadView : BaseParentView{
    fun onLoadStart()

    fun onLoadEnd()
}
