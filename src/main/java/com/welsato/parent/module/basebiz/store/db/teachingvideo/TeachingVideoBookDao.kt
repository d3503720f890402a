/*
 * Declares an abstract teaching-video book DAO type that has no members.
 */
package com.welsato.parent.module.basebiz.store.db.teachingvideo

abstract class TeachingVideoBookDao {
}
