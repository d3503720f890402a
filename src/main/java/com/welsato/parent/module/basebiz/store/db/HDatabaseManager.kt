/*
 * Opens the Room database and hands out cached DAO instances by class. init must run first: it
 * builds the database and registers each loaded DaoGetter under its clazz. getDao then checks
 * DAOS, falls back to the matching getter, and caches whatever that getter returns.
 */
package com.welsato.parent.module.basebiz.store.db

import android.content.Context
import androidx.room.Room
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.common.base.log.HLogger
import java.util.concurrent.ConcurrentHashMap

object HDatabaseManager {

    private lateinit var sHDatabase: HDatabase

    /**
     * Keyed by DaoGetter.clazz, so a second getter with the same clazz replaces the first.
     */
    private val DAO_GETTERS = ConcurrentHashMap<Class<*>, DaoGetter<*>>()
    private val DAOS = ConcurrentHashMap<Class<*>, Any>()

    fun init(context: Context) {
        // init database
        sHDatabase = Room.databaseBuilder(
            context.applicationContext,
            HDatabase::class.java,
            "h-parent-database.db"
        )
            .addMigrations(HDatabase.MIGRATION_1_2)
            .addMigrations(HDatabase.MIGRATION_2_3)
            .addMigrations(HDatabase.MIGRATION_3_4)
            .addMigrations(HDatabase.MIGRATION_4_5)
            .addMigrations(HDatabase.MIGRATION_5_6)
            .addMigrations(HDatabase.MIGRATION_6_7)
            .addMigrations(HDatabase.MIGRATION_7_8)
            .build()
        // init dao
        for (getter in ClaymoreServiceLoader.loadAll(DaoGetter::class.java)) {
            DAO_GETTERS[getter.clazz] = getter
            HLogger.tag("module-biz").i("HDatabaseManager init, register dao getter ${getter.clazz}")
        }
    }

    /**
     * Throws if no getter is registered for clazz, because target stays null until it reaches !!.
     * Calling it for an uncached class before init fails on the lateinit database.
     */
    fun <T : Any> getDao(clazz: Class<T>): T {
        var target = DAOS[clazz]
        if (target == null) {
            HLogger.tag("module-biz").i("HDatabaseManager getDao, try get dao by clazz $clazz")
            DAO_GETTERS[clazz]?.let {
                HLogger.tag("module-biz").i("HDatabaseManager getDao, getter exist")
                target = it.get(sHDatabase)
                if (target != null) {
                    HLogger.tag("module-biz").i("HDatabaseManager getDao, getter success")
                    DAOS[clazz] = target!!
                }
            }
        }
        return target!! as T
    }
}
