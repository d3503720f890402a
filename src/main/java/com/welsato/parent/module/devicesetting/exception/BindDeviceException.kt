/*
 * A RuntimeException subtype, so it needs no throws declaration; the message is optional.
 */
package com.welsato.parent.module.devicesetting.exception

class BindDeviceException : RuntimeException {
    constructor() : super() {}

    constructor(message: String) : super(message) {}
}
