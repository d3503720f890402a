/*
 * Declares the value type carried inside a wrong-item payload.
 */
package com.welsato.common.homework.model.ws.wrongitem

class WrongItemValue
