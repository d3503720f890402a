package com.bytedance.bdp.appbase.address.conetextservice.entity

/**
 * Why choosing an address failed: the user is not signed in, or the picker gave no address.
 */
enum class ChooseAddressError {
    NOT_LOGIN,
    EMPTY_ADDRESS_INFO
}
