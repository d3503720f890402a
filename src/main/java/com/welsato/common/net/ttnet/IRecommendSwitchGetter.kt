/*
 * Supplies the on/off state that RecommendSwitchInterceptor writes into each request.
 */
package com.welsato.common.net.ttnet

interface IRecommendSwitchGetter {
    fun isSwitchOpen(): Boolean
}
