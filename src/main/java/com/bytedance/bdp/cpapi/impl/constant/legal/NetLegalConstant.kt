/*
 * Groups network constants. Only SpecificDomain has members, and both of them point at the lists
 * in LegalConstantFlavor.Request.
 */
package com.bytedance.bdp.cpapi.impl.constant.legal

object NetLegalConstant {

  object TaskErrMsg {
  }

  object TaskState {

  }

  /** 网络请求需要用到的特定的域名 */
  object SpecificDomain {

    @JvmField
    val INNER_DOMAIN = LegalConstantFlavor.Request.INNER_DOMAIN
    /**
     * 需要添加入参的域名白名单
     */
    val ADD_COMMON_PARAMS_WHITELIST_DOMAIN = LegalConstantFlavor.Request.ADD_COMMON_PARAMS_WHITELIST_DOMAIN

  }

}
