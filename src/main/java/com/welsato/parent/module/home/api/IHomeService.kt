/*
 * Declares the home module's service contract, through which callers open the main activity or a
 * tab, get start-up data and listen for recommendation updates. Navigation does not animate unless
 * callers pass true.
 */
package com.welsato.parent.module.home.api

import android.app.Activity
import android.content.Context

interface IHomeService {

    fun getHomeActivityClz(): Class<out Activity>

    fun getStartUpData(): Any?

    fun loadStartUpInterface()

    fun setRecommendAlgorithmsListener(listener: (List<Int>?) -> Unit)

    /**
     * {@link MainActivity}是否存在
     */
    fun isExistMainActivity(context: Context): Boolean

    fun toMainActivityHome(activity: Activity, shouldAnim: Boolean = false)

    fun toMainActivity(activity: Activity, tab: String, shouldAnim: Boolean = false)

    companion object
}
