/*
 * Holds the single Room database and serves DAOs by class. init builds the database with
 * migrations chained from 1 up to 8 and registers every DaoGetter that ClaymoreServiceLoader
 * finds, keyed by its getClazz. getDao then asks the matching getter once and caches what it
 * returns. init must run before any DAO is created, since the database field is lateinit and
 * reading it earlier throws.
 */
package com.welsato.parent.module.store.db

import android.content.Context

import androidx.room.Room

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.common.base.log.HLogger

import java.util.concurrent.ConcurrentHashMap

object HDatabaseManager {
    private lateinit var sHDatabase: HDatabase
    private val DAO_GETTERS = ConcurrentHashMap<Class<*>, DaoGetter<*>>()
    private val DAOS = ConcurrentHashMap<Class<*>, Any>()

    fun init(context: Context) {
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
        for (getter in ClaymoreServiceLoader.loadAll(DaoGetter::class.java)) {
            // A later getter reporting the same class replaces the earlier one.
            DAO_GETTERS[getter.getClazz()] = getter as DaoGetter<*>
            HLogger.tag("HDatabaseManager").i("HDatabaseManager init, register dao getter ${getter.getClazz()}")
        }
    }

    /**
     * Returns the cached DAO if there is one, otherwise builds it through the registered getter
     * and caches it for later calls.
     */
    fun <T: Any> getDao(clazz: Class<T>): T {
        var t = DAOS[clazz]
        if (t == null) {
            HLogger.tag("HDatabaseManager").i("HDatabaseManager getDao, try get dao by clazz $clazz")
            val getter = DAO_GETTERS[clazz]
            if (getter != null) {
                HLogger.tag("HDatabaseManager").i("HDatabaseManager getDao, getter exist")
                t = getter.get(sHDatabase)
                if (t != null) {
                    HLogger.tag("HDatabaseManager").i("HDatabaseManager getDao, getter success")
                    DAOS[clazz] = t
                }
            }
        }
        // With no getter registered for clazz, or a null from the getter, t stays null and the !!
        // throws.
        return t!! as T
    }
}
