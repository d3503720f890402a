/*
 * Reads and writes publish drafts in the publish_draft table, looked up by lesson_id. Room
 * generates the abstract underscore methods, and each public method wraps one of them in an
 * Observable subscribed on the database scheduler. The query runs only once that Observable is
 * subscribed. Writes emit true and then complete, while reads emit the result or an error.
 */
package com.welsato.parent.module.store.db.publish

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.welsato.common.thread.HSchedulers

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

@Dao
public abstract class PublishDraftDao {
    /**
     * Emits the draft for lesson_id and completes; when _load yields null the stream errors with
     * "no publish draft record" instead of emitting.
     */
    fun queryPublishDraft(lesson_id: Long): Observable<PublishDraftEntity> =
        Observable.create(ObservableOnSubscribe<PublishDraftEntity> {
            val entity = _load(lesson_id)
            if (entity != null) {
                it.onNext(entity)
                it.onComplete()
            } else {
                it.onError(Throwable("no publish draft record"))
            }
        }).subscribeOn(HSchedulers.db())

    /**
     * Emits the whole table as one list; an empty table gives an empty list rather than the error.
     */
    fun queryAllPublishDraft(): Observable<List<PublishDraftEntity>> =
        Observable.create(ObservableOnSubscribe<List<PublishDraftEntity>> {
            val list = _loadAll()
            if (list != null) {
                it.onNext(list)
                it.onComplete()
            } else {
                it.onError(Throwable("no publish draft record"))
            }
        }).subscribeOn(HSchedulers.db())


    /**
     * With REPLACE, inserting a draft whose key clashes with an existing row overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun _insert(publishDraftEntity: PublishDraftEntity)

    fun insertPublishDraft(publishDraftEntity: PublishDraftEntity): Observable<Boolean> =
        Observable.create(ObservableOnSubscribe<Boolean> {
            _insert(publishDraftEntity)
            it.onNext(true)
            it.onComplete()
        }).subscribeOn(HSchedulers.db())

    /**
     * Not wrapped in an Observable, so it runs synchronously on the calling thread.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(publishDraftEntity: PublishDraftEntity)

    @Query("SELECT * FROM publish_draft WHERE lesson_id = :lessonId")
    abstract fun _load(lessonId: Long): PublishDraftEntity

    @Query("SELECT * FROM publish_draft")
    abstract fun _loadAll(): List<PublishDraftEntity>

    @Delete
    abstract fun _delete(publishDraftEntity: PublishDraftEntity)

    /**
     * Deletes the row matching the entity's primary key and emits true even when no row matched.
     */
    fun deletePublishDraft(publishDraftEntity: PublishDraftEntity): Observable<Boolean> =
        Observable.create(ObservableOnSubscribe<Boolean> {
            _delete(publishDraftEntity)
            it.onNext(true)
            it.onComplete()
        }).subscribeOn(HSchedulers.db())

    @Query("DELETE FROM publish_draft WHERE lesson_id = :lessonId")
    abstract fun _delete(lessonId: Long)

    /**
     * Deletes by lesson_id rather than by entity, also emitting true whether or not a row existed.
     */
    fun deletePublishDraft(lesson_id: Long): Observable<Boolean> =
        Observable.create(ObservableOnSubscribe<Boolean> {
            _delete(lesson_id)
            it.onNext(true)
            it.onComplete()
        }).subscribeOn(HSchedulers.db())

    @Query("DELETE FROM publish_draft")
    abstract fun _deleteAll()

    /**
     * Clears every draft in the table.
     */
    fun deleteAllPublishDraft(): Observable<Boolean> =
        Observable.create(ObservableOnSubscribe<Boolean> {
            _deleteAll()
            it.onNext(true)
            it.onComplete()
        }).subscribeOn(HSchedulers.db())

}
