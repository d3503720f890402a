/*
 * Implements DaoGetter for HomeworkDao: clazz reports the DAO type, and get fetches that DAO from
 * an HDatabase.
 */
package com.welsato.parent.module.basebiz.store.db.homework

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.basebiz.store.db.DaoGetter
import com.welsato.parent.module.basebiz.store.db.HDatabase

@ClaymoreImpl
class HomeworkDaoGetter : DaoGetter<HomeworkDao> {
    override val clazz: Class<*> get() = HomeworkDao::class.java

    /**
     * Nothing is cached here; each call asks the database.
     */
    override fun get(database: HDatabase): HomeworkDao = database.homeworkDao()
}
