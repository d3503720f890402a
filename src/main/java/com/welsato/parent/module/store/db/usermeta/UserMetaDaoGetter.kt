/*
 * Same DaoGetter pairing for UserMetaDao: getClazz names the type and get fetches it from the
 * given HDatabase.
 */
package com.welsato.parent.module.store.db.usermeta

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.store.db.DaoGetter
import com.welsato.parent.module.store.db.HDatabase

@ClaymoreImpl
class UserMetaDaoGetter : DaoGetter<UserMetaDao> {

  /**
   * Matches the type returned by get.
   */
  override fun getClazz(): Class<*> {
    return UserMetaDao::class.java
  }

  override fun get(database: HDatabase): UserMetaDao {
    return database.userMetaDao()
  }
}
