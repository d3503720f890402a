/*
 * Supplies LampDeviceHeaderViewModel instances built around one shared LampViewModel, so the
 * header can observe the lamp's state.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.newhome.contentFragment.lamp.LampViewModel

public class LampDeviceHeaderViewModelFactory(
    private val lampViewModel: LampViewModel
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds a LampDeviceHeaderViewModel, cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LampDeviceHeaderViewModel(lampViewModel) as T

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
