/*
 * Declares asynchronous phone number lookups that answer through listeners: a masked local number,
 * a local verification token, and the bound number. The first two lookups use simple listeners.
 * The bound lookup uses an extended listener whose failures are typed by
 * GetBindPhoneNumberFailType.
 */
package com.bytedance.bdp.appbase.service.protocol.account.manager

import com.bytedance.bdp.appbase.context.service.operate.ExtendDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.SimpleDataFetchListener
import com.bytedance.bdp.appbase.service.protocol.account.constant.PhoneNumberConstant

interface IPhoneNumberManager {
    /**
     * 获取本地手机号
     */
    fun getLocalPhoneNumber(localPhoneNumberFetchListener: SimpleDataFetchListener<LocalPhoneNumber>)

    /**
     * 获取本地手机号 token
     */
    fun getLocalPhoneNumberToken(localPhoneNumberTokenFetchListener: SimpleDataFetchListener<LocalPhoneNumberToken>)

    /**
     * 获取绑定的手机号
     */
    fun getBindPhoneNumber(getBindPhoneNumberListener: ExtendDataFetchListener<EncryptedPhoneNumberInfo, PhoneNumberConstant.GetBindPhoneNumberFailType>)

    data class LocalPhoneNumber(val phoneMask:String,val code:Int);
    data class LocalPhoneNumberToken(val verifyToken:String,val from:String,val code: Int);
    /**
     * The bound number is returned only in encrypted form, with iv carried alongside
     * encryptedData.
     */
    data class EncryptedPhoneNumberInfo(val iv:String,val encryptedData:String);
}
