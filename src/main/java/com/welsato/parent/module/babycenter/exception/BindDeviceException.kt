/*
 * Unchecked exception that can be built with or without a message.
 */
package com.welsato.parent.module.babycenter.exception

class BindDeviceException : RuntimeException {

    constructor() : super()
    constructor(message: String) : super(message)
}
