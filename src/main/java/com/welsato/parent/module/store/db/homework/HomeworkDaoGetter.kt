/*
 * Registered through Claymore as a DaoGetter keyed by HomeworkDao, letting HDatabaseManager obtain
 * the homework DAO from HDatabase on request.
 */
package com.welsato.parent.module.store.db.homework

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.store.db.DaoGetter
import com.welsato.parent.module.store.db.HDatabase

@ClaymoreImpl
internal class HomeworkDaoGetter : DaoGetter<HomeworkDao> {
    override fun get(database: HDatabase): HomeworkDao = database.homeworkDao()
    override fun getClazz(): Class<*> {
        return HomeworkDao::class.java
    }
}
