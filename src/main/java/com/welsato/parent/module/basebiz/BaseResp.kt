/*
 * Counts a base response as successful only when its error code equals zero.
 */
package com.welsato.parent.module.basebiz

import com.welsato.h.comm_base.proto.PB_Base

val PB_Base.BaseResp.isNotError: Boolean
    get() = error.code == 0
