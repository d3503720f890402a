/*
 * Lists the failure reasons that the subscribe listener reports on its error side.
 */
package com.bytedance.bdp.appbase.service.protocol.subscribe.entity

enum class SubscribeMsgError {
    TEMPLATE_INVALID,
    TEMPLATE_TYPE_MIXED,
    NETWORK_ERROR,
    SERVER_ERROR,
    AUTH_DENY,

    LOGIN_DENY, //未登录
    COUNT_OUT_OF_LIMIT,
    MAIN_SWITCH_OFF,

    TEMPLATES_SWITCHES_ALL_OFF,

    UNSUPPORTED,

    FORBIDDEN
}
