/*
 * Pairs the TeachingVideoBookDao class with a way to fetch that DAO from an HDatabase, under the
 * DaoGetter contract.
 */
package com.welsato.parent.module.store.db.teachingvideo

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.store.db.DaoGetter
import com.welsato.parent.module.store.db.HDatabase

@ClaymoreImpl
class TeachingVideoBookDaoGetter : DaoGetter<TeachingVideoBookDao> {

  /**
   * Reports the same type that get returns.
   */
  override fun getClazz(): Class<*> {
    return TeachingVideoBookDao::class.java
  }

  override fun get(database: HDatabase): TeachingVideoBookDao {
    return database.teachingVideoBookDao()
  }
}
