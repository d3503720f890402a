/*
 * Holds a lazily created copy-on-write list, private to this class.
 */
package com.h.edu.account.core.service.relation

import java.util.concurrent.CopyOnWriteArrayList

class RelationServiceNotify {

    private val relationInfoChangeList: CopyOnWriteArrayList<Any> by lazy { CopyOnWriteArrayList<Any>() }
}
