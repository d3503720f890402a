/*
 * Names the user-counter sub-types, each built with a description string.
 */
package com.welsato.common.homework.model.ws.usercounter

enum class UserCounterSubType(description: String){
    USER_REFERESH("用户计数刷新");
}
