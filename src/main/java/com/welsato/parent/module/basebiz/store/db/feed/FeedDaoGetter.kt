/*
 * Lets HDatabaseManager.getDao(FeedDao::class.java) resolve, because clazz is the key the getter
 * is registered under and get returns database.feedDao().
 */
package com.welsato.parent.module.basebiz.store.db.feed

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.basebiz.store.db.DaoGetter
import com.welsato.parent.module.basebiz.store.db.HDatabase

@ClaymoreImpl
class FeedDaoGetter : DaoGetter<FeedDao> {

    override val clazz: Class<*>
        get() = FeedDao::class.java

    override fun get(database: HDatabase): FeedDao {
        return database.feedDao()
    }

}
