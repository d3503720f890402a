/*
 * Root of the request types, holding the session id that every request carries.
 */
package com.welsato.parent.module.pay.api.request

abstract class BaseRequest(val sessionId: String) {


}
