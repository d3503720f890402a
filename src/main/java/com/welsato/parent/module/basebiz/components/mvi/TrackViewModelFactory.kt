/*
 * Builds ViewModels, handing the track handler to BaseViewModel subclasses through a constructor
 * that takes only an ITrackHandler, and otherwise using the superclass's no-argument creation.
 */
package com.welsato.parent.module.basebiz.components.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.welsato.common.base.log.HLogger
import com.welsato.common.track.ITrackHandler

class TrackViewModelFactory(private val trackHandler: ITrackHandler) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (BaseViewModel::class.java.isAssignableFrom(modelClass)) try {
            modelClass.getConstructor(ITrackHandler::class.java).newInstance(trackHandler)
        } catch (e: Exception) {
             HLogger.tag("TrackViewModelFactory").e( e)
            // If that constructor is absent or throws, the error is logged and the no-argument
            // constructor is tried instead.
            super.create(modelClass)
        } else super.create(modelClass)
    }
}
