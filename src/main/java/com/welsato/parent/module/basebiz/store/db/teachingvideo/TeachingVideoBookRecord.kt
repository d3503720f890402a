/*
 * Record type whose only field, bookId, is read-only and fixed at 0L.
 */
package com.welsato.parent.module.basebiz.store.db.teachingvideo

class TeachingVideoBookRecord {
    val bookId: Long = 0L

}
