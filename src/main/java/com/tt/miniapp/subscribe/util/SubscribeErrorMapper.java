package com.tt.miniapp.subscribe.util;

import com.bytedance.bdp.appbase.service.protocol.subscribe.entity.SubscribeMsgError;

/**
 * Maps the subscription server's error number to the error that the subscribe service reports.
 * The numbers are the ones the subscribe API hands on to the mini-app for each error; any other
 * number is a server error.
 */
public class SubscribeErrorMapper {
    public static SubscribeMsgError fromErrCode(int errCode) {
        switch (errCode) {
            case 1004:
                return SubscribeMsgError.TEMPLATE_INVALID;
            case 1005:
                return SubscribeMsgError.TEMPLATE_TYPE_MIXED;
            case 2001:
                return SubscribeMsgError.NETWORK_ERROR;
            case 3001:
                return SubscribeMsgError.AUTH_DENY;
            case 3002:
                return SubscribeMsgError.LOGIN_DENY;
            case 4001:
                return SubscribeMsgError.COUNT_OUT_OF_LIMIT;
            case 4002:
                return SubscribeMsgError.MAIN_SWITCH_OFF;
            case 4003:
                return SubscribeMsgError.TEMPLATES_SWITCHES_ALL_OFF;
            case 4004:
                return SubscribeMsgError.FORBIDDEN;
            default:
                return SubscribeMsgError.SERVER_ERROR;
        }
    }
}
