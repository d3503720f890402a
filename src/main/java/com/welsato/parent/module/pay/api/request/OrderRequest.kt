/*
 * Adds a numeric order id to the session id for requests that are tied to an order.
 */
package com.welsato.parent.module.pay.api.request

abstract class OrderRequest(sessionId: String, val orderId: Long): BaseRequest(sessionId){

}
