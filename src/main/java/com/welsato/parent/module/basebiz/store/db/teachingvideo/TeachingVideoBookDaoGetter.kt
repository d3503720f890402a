/*
 * Supplies the teaching-video book DAO through the DaoGetter contract. The class key is
 * TeachingVideoBookDao, and get fetches the instance from an HDatabase.
 */
package com.welsato.parent.module.basebiz.store.db.teachingvideo

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.basebiz.store.db.DaoGetter
import com.welsato.parent.module.basebiz.store.db.HDatabase

@ClaymoreImpl
class TeachingVideoBookDaoGetter : DaoGetter<TeachingVideoBookDao> {
    override val clazz: Class<*> get() = TeachingVideoBookDao::class.java

    override fun get(database: HDatabase): TeachingVideoBookDao {
        // Each call asks the database again; this getter caches nothing.
        return database.teachingVideoDao()
    }

}
