/*
 * Supplies UserMetaDao from an HDatabase through the DaoGetter contract, keyed by the UserMetaDao
 * class.
 */
package com.welsato.parent.module.basebiz.store.db.usermeta

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.basebiz.store.db.DaoGetter
import com.welsato.parent.module.basebiz.store.db.HDatabase

@ClaymoreImpl
class UserMetaDaoGetter : DaoGetter<UserMetaDao> {

    override val clazz: Class<*> get() = UserMetaDao::class.java

    override fun get(database: HDatabase): UserMetaDao {
        // Fetches from the database on every call; nothing is cached.
        return database.userMetaDao()
    }

}
