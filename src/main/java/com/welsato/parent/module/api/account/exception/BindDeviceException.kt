/*
 * Unchecked exception for device binding, created with or without a message.
 */
package com.welsato.parent.module.api.account.exception

class BindDeviceException: RuntimeException {

    constructor() : super()

    constructor(message: String) : super(message)

}
