/*
 * Returns a HomeWorkDeviceV3ViewModel built with the given repository whatever class is requested,
 * so the cast holds only for that type.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeWorkDeviceViewModelFactory(private val respository: HomeWorkDeviceRepository) :
        ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            HomeWorkDeviceV3ViewModel(respository) as T
}
