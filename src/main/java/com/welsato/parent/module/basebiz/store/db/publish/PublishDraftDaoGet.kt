/*
 * Supplies PublishDraftDao through the DaoGetter contract: clazz names the DAO type, and get pulls
 * the instance from an HDatabase.
 */
package com.welsato.parent.module.basebiz.store.db.publish

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.basebiz.store.db.DaoGetter
import com.welsato.parent.module.basebiz.store.db.HDatabase

@ClaymoreImpl
class PublishDraftDaoGet : DaoGetter<PublishDraftDao> {
    override val clazz: Class<*>
        get() = PublishDraftDao::class.java

    /**
     * Delegates straight to the database on each call, with no caching.
     */
    override fun get(database: HDatabase): PublishDraftDao {
        return database.publishDraftDao()
    }

}
