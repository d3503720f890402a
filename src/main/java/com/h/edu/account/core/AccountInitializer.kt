/*
 * Sets up the underlying account layers in one pass. It adds the token interceptor, registers an
 * AccountEnvironment, and runs token setup with the given hosts and 60 * 1000L. Last, it registers
 * the RPC header interceptor with the UserApi and AccountAgreementApi service classes.
 */
package com.h.edu.account.core

import android.content.Context
import com.bytedance.rpc.m
import com.bytedance.ttnet.utils.RetrofitUtils
import com.taldatec.user.rpc.UserApi
import com.h.edu.account.common.utils.AccountLog
import com.welsato.dali.agreement.AccountAgreementApi

object AccountInitializer {

    /**
     * AccountManager.init calls this after PrefStore.init and before migrate and service
     * construction.
     */
    fun initAccount(context: Context, hosts: List<String>) {
        AccountLog.info("AccountInit, initAccount")
        // 初始化token
        RetrofitUtils.addInterceptor(com.ss.android.account.token.a_2())
        com.ss.android.account.f.a(AccountEnvironment(context))

        // 初始化passport
        com.ss.android.token.d_2.a(context, com.ss.android.token.b_2().a(60 * 1000L).a(hosts))
        // 初始化rpc
        m.a(RpcHeaderInterceptor(),
            UserApi.getServiceClass(),
            AccountAgreementApi.getServiceClass())
    }
}
