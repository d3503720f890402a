/*
 * Holds a relation list that clear resets to null under the object lock.
 */
package com.h.edu.account.core.service.relation

class RelationServiceLocal {
    @Volatile
    private var relations: List<Any>? = null


    @Synchronized
    fun clear() {
        relations = null
    }

    fun start() {

    }
}
