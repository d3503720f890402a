/*
 * IBdpHostService implementation marked ClaymoreNoop whose registerHostMethod registers nothing.
 */
package com.welsato.parent.module.bdp.api

import com.bytedance.i18n.claymore.ClaymoreNoop

@ClaymoreNoop
class BdpHostServiceNoop : IBdpHostService {

    override fun registerHostMethod() {
    }
}
