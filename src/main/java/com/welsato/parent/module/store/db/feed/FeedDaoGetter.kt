/*
 * Registered through Claymore as a DaoGetter keyed by FeedDao, so HDatabaseManager can fetch the
 * feed DAO from HDatabase.
 */
package com.welsato.parent.module.store.db.feed

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.store.db.DaoGetter
import com.welsato.parent.module.store.db.HDatabase

@ClaymoreImpl
internal class FeedDaoGetter : DaoGetter<FeedDao> {
    override fun get(database: HDatabase): FeedDao = database.feedDao()
    override fun getClazz(): Class<*> {
        return FeedDao::class.java
    }
}
