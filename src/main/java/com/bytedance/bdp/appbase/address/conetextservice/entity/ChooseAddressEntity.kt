package com.bytedance.bdp.appbase.address.conetextservice.entity

/**
 *
 * @param[userName] 收货人姓名
 * @param[postalCode] 邮编
 * @param[provinceName] 国标收货地址第一级地址
 * @param[cityName] 国标收货地址第二级地址
 * @param[countyName] 国标收货地址第三级地址
 * @param[detailInfo] 详细收货地址信息
 * @param[nationalCode] 收货地址国家码
 * @param[telNumber] 收货人手机号码
 */
data class ChooseAddressEntity(
    val userName: String?,
    val postalCode: String?,
    val provinceName: String?,
    val cityName: String?,
    val countyName: String?,
    val detailInfo: String?,
    val nationalCode: String?,
    val telNumber: String?
) {

}
