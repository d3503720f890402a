package com.welsato.parent.module.store.db.publish

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.store.db.DaoGetter
import com.welsato.parent.module.store.db.HDatabase

/**
 * Loaded by ClaymoreServiceLoader in HDatabaseManager.init and registered under PublishDraftDao.
 */
@ClaymoreImpl
internal class PublishDraftDaoGet : DaoGetter<PublishDraftDao> {
    override fun get(database: HDatabase): PublishDraftDao = database.publishDraftDao()
    override fun getClazz(): Class<*> {
        return PublishDraftDao::class.java
    }
}
