package com.welsato.parent.module.im.ui.helper

/**
 * What the group settings page shows: loading, the member list, a message to show before closing,
 * or the error that closes it.
 */
abstract class SettingsUiState

class LoadingChange : SettingsUiState()

class ChildListChange(val data: Any) : SettingsUiState()

class SettingsMessageState(val message: String?, val code: Int) : SettingsUiState()

class ErrorChange(val error: Throwable) : SettingsUiState()
