/*
 * Contract of the controller that LoadManager.load returns for one target view. It shows a
 * built-in state or a status picked by class, each with a message, or shows the content. It also
 * swaps, adds or removes the LoadStatus objects and placeholder images in use.
 */
package com.welsato.loadretry.core

import com.welsato.loadretry.placeholder.ResourcePlaceHolder

interface ILoad {
    fun showLoading(msg: String)

    fun showEmptyStatus(msg: String)

    fun showErrorStatus(msg: String)

    fun showNetErrorStatus(msg: String)

    fun showContent()

    fun setShowLoadingPageOnce(showLoadingPageOnce: Boolean)

    /**
     * Shows a status picked by its class instead of by a built-in type.
     */
    fun showEntry(loadingStatusClass: Class<out LoadStatus>, msg: String)

    fun replaceLoadingStatus(loadingStatus: LoadStatus)

    fun replaceEmptyLoadStatus(emptyLoadStatus: LoadStatus)

    fun replaceErrorLoadStatus(errorLoadStatus: LoadStatus)

    fun replaceNetErrorLoadStatus(netErrorLoadStatus: LoadStatus)

    fun addLoadStatus(loadStatus: LoadStatus)

    fun addLoadStatus(loadStatusList: List<LoadStatus>)

    fun removeLoadStatus(loadStatusClass: Class<out LoadStatus>)

    fun setImageResourcePlaceHolder(imageResourcePlaceHolder: ResourcePlaceHolder)
}
