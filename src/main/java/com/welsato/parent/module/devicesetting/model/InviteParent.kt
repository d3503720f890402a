/*
 * A data value whose equality compares relation id, mobile and mobile id together.
 */
package com.welsato.parent.module.devicesetting.model

data class InviteParent(val relationId: Int, val mobile: String, val mobileId: Long)
