/*
 * Generic base view model for the publish parts, limiting its state type to BasePublishState and
 * adding nothing else to BaseViewModel.
 */
package com.welsato.parent.plugin.publish.base

import com.welsato.parent.module.basebiz.components.mvi.BaseViewModel
import com.welsato.parent.module.basebiz.components.mvi.UiEffect
import com.welsato.parent.module.basebiz.components.mvi.UiEvent

abstract class BasePublishViewModel<State : BasePublishState, Event : UiEvent, Effect : UiEffect> :
    BaseViewModel<State, Event, Effect>()
