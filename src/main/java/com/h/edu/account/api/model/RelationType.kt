/*
 * Relation states with integer codes 0 to 5, covering normal, master, inviting, applying and
 * invited relations.
 */
package com.h.edu.account.api.model

enum class RelationType(val value: Int) {
    MANAGE_RELATION_NOT_USED(0),
    MANAGE_RELATION_NORMAL(1),
    MANAGE_RELATION_MASTER(2),
    //邀请中关系
    MANAGE_RELATION_INVITING(3),
    //申请中关系
    MANAGE_RELATION_APPLYING(4),
    //被邀请关系
    MANAGE_RELATION_INVITED(5);

    companion object {

    }

}
