/*
 * Holds the file selector's state and turns user events into state changes and one-shot effects.
 * loadAllFiles fills the file list and sets the load state. SelectFile and DeselectFile flip flags
 * on the FileModel objects and edit selectedFiles in place. Once nine files are chosen, the
 * remaining rows are locked, and when a full selection shrinks, rows up to 100 MB are unlocked.
 * ConfirmSelection hands out selectedFiles, and Dismiss asks the screen to finish. Each method
 * first consults PatchProxy and skips its body when the proxy reports the call as supported.
 */
package com.welsato.parent.module.im.fileselector

import androidx.lifecycle.viewModelScope
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.components.mvi.BaseViewModel
import com.welsato.parent.module.im.fileselector.filemodel.FileModel
import com.welsato.parent.module.im.fileselector.loader.FileLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileSelectorViewModel :
    BaseViewModel<FileSelectorContract.State, FileSelectorContract.Event2, FileSelectorContract.Effect2>() {

    private val maxSizeMb = 100
    /**
     * Selection locks once selectedFiles reaches this many entries.
     */
    private val maxSelectCount = 9

    override fun createInitialState(): FileSelectorContract.State = defaultState()

    override fun handleEvent(event: FileSelectorContract.Event2) {
        processEvent(event)
    }

    fun getMaxSizeMb() = maxSizeMb
    fun getMaxSelectCount() = maxSelectCount

    fun defaultState(): FileSelectorContract.State {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 21752)
        if (result.isSupported) {
            return result.result as FileSelectorContract.State
        }
        return FileSelectorContract.State()
    }

    fun processEvent(event: FileSelectorContract.Event2) {
        if (PatchProxy.proxy(arrayOf<Any>(event), this, changeQuickRedirect, false, 21753).isSupported) {
            return
        }
        HLogger.tag("FileSelectorViewModel").d("handle event: $event")
        when (event) {
            is FileSelectorContract.Event2.SelectFile -> {
                selectFile(event.file)
                // Both SelectFile and DeselectFile emit ItemSelected with the toggled file. The
                // flag changes are made in place on objects inside currentState rather than
                // through setState.
                setEffect { FileSelectorContract.Effect2.ItemSelected(event.file) }
            }

            is FileSelectorContract.Event2.DeselectFile -> {
                deselectFile(event.file)
                setEffect { FileSelectorContract.Effect2.ItemSelected(event.file) }
            }

            is FileSelectorContract.Event2.ConfirmSelection -> {
                // Passes on the selectedFiles collection held by the current state.
                setEffect { FileSelectorContract.Effect2.SelectionConfirmed(currentState.selectedFiles) }
            }

            is FileSelectorContract.Event2.Dismiss -> {
                setEffect { FileSelectorContract.Effect2.Finish }
            }
        }
    }

    private fun selectFile(fileModel: FileModel) {
        if (PatchProxy.proxy(arrayOf<Any>(fileModel), this, changeQuickRedirect, false, 21750).isSupported) {
            return
        }
        fileModel.isSelect = true
        // Adding before the check makes the ninth selection trigger the lock.
        currentState.selectedFiles.add(fileModel)
        if (isSelectionLimitReached()) {
            disableUnselectableFiles()
        }
    }

    private fun deselectFile(fileModel: FileModel) {
        if (PatchProxy.proxy(arrayOf<Any>(fileModel), this, changeQuickRedirect, false, 21756).isSupported) {
            return
        }
        fileModel.isSelect = false
        // The limit is checked before removal. With nine selected the limit holds, so rows are
        // unlocked, and only then does the count drop to eight. Removing first would leave the
        // other rows locked.
        if (isSelectionLimitReached()) {
            enableSelectableFiles()
        }
        currentState.selectedFiles.remove(fileModel)
    }

    private fun isSelectionLimitReached(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 21754)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return currentState.selectedFiles.size >= maxSelectCount
    }

    private fun disableUnselectableFiles() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 21751).isSupported) {
            return
        }
        currentState.files.filterNot { currentState.selectedFiles.contains(it) }
            .forEach { it.isSelectEnable = false }
    }

    /**
     * The bound is 100 * 1024 * 1024 = 104857600 bytes, computed as a Long to match
     * FileModel.size. A file of exactly that size counts as within the limit.
     */
    private fun enableSelectableFiles() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 21749).isSupported) {
            return
        }
        // Files over maxSizeMb stay disabled. Selected files are enabled here too.
        currentState.files.filter { it.size <= maxSizeMb * 1024L * 1024L }
            .forEach { it.isSelectEnable = true }
    }

    fun loadAllFiles() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 21755).isSupported) {
            return
        }
        // LOADING is set before the coroutine starts, so the screen can show progress at once.
        setState { copy(loadState = LoadState.LOADING) }
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val filesList = FileLoader.loadFiles()
                // On an empty result or an exception only loadState changes, so files keeps
                // whatever it held before.
                if (filesList.isEmpty()) {
                    setState { copy(loadState = LoadState.EMPTY) }
                } else {
                    setState { copy(loadState = LoadState.SUCCESS, files = filesList) }
                }
            } catch (e: Exception) {
                setState { copy(loadState = LoadState.ERROR) }
            }
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
