/*
 * Reads and writes publish drafts in the publish_draft table, looked up by lessonId. The abstract
 * Room methods prefixed with an underscore run synchronously. Each public wrapper puts one of them
 * inside a cold Observable subscribed on HSchedulers.db(), so the database is touched only when
 * something subscribes. Lookups emit their result or an error, and writes emit true once the
 * statement returns.
 */
package com.welsato.parent.module.basebiz.store.db.publish

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welsato.common.thread.HSchedulers
import io.reactivex.Observable

@Dao
abstract class PublishDraftDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun _insert(publishDraftEntity: PublishDraftEntity)

    /**
     * This uses the same REPLACE insert as _insert, so an entity whose primary key is not yet
     * stored is added rather than ignored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(publishDraftEntity: PublishDraftEntity)

    /**
     * Returns null when no row has this lessonId; queryPublishDraft turns that into an error.
     */
    @Query("SELECT * FROM `publish_draft` WHERE lessonId = (:lessonId)")
    abstract fun _load(lessonId: Long): PublishDraftEntity?

    @Query("SELECT * FROM `publish_draft`")
    abstract fun _loadAll(): List<PublishDraftEntity>?

    @Delete
    abstract fun _delete(publishDraftEntity: PublishDraftEntity)

    /**
     * Removes every row with this lessonId, whatever its other fields hold.
     */
    @Query("DELETE FROM `publish_draft` WHERE lessonId = (:lessonId)")
    abstract fun _delete(lessonId: Long)

    @Query("DELETE FROM `publish_draft`")
    abstract fun _deleteAll()

    /**
     * Emits exactly one draft and completes. A missing draft arrives as onError rather than as an
     * empty completion, so subscribers must handle the error path.
     */
    fun queryPublishDraft(lessonId: Long): Observable<PublishDraftEntity> {
        return Observable.create<PublishDraftEntity> { emitter ->
            val entity = _load(lessonId)
            if (entity != null) {
                emitter.onNext(entity)
                emitter.onComplete()
            } else {
                emitter.onError(Throwable("no publish draft record"))
            }
        }.subscribeOn(HSchedulers.db())
    }

    /**
     * An empty table comes back from Room as an empty list, which is emitted normally.
     */
    fun queryAllPublishDraft(): Observable<List<PublishDraftEntity>> {
        return Observable.create<List<PublishDraftEntity>> { emitter ->
            val list = _loadAll()
            if (list != null) {
                emitter.onNext(list)
                emitter.onComplete()
            } else {
                emitter.onError(Throwable("no publish draft record"))
            }
        }.subscribeOn(HSchedulers.db())
    }

    /**
     * If _insert throws, Observable.create routes the exception to onError, so true is only
     * emitted after a successful write.
     */
    fun insertPublishDraft(publishDraftEntity: PublishDraftEntity): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            _insert(publishDraftEntity)
            emitter.onNext(true)
            emitter.onComplete()
        }.subscribeOn(HSchedulers.db())
    }

    fun deletePublishDraft(publishDraftEntity: PublishDraftEntity): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            _delete(publishDraftEntity)
            emitter.onNext(true)
            emitter.onComplete()
        }.subscribeOn(HSchedulers.db())
    }

    fun deletePublishDraft(lessonId: Long): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            _delete(lessonId)
            emitter.onNext(true)
            emitter.onComplete()
        }.subscribeOn(HSchedulers.db())
    }

    /**
     * Clears the whole table in one statement.
     */
    fun deleteAllPublishDraft(): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            _deleteAll()
            emitter.onNext(true)
            emitter.onComplete()
        }.subscribeOn(HSchedulers.db())
    }
}
