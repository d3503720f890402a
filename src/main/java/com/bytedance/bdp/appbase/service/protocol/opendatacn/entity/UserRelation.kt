/*
 * Holds a relation type string with optional extra text, compared by value.
 */
package com.bytedance.bdp.appbase.service.protocol.opendatacn.entity

data class UserRelation(val type: String, val extra: String?)
