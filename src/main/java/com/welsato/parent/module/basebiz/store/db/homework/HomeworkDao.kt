/*
 * Room data access interface for homework data; it declares no methods.
 */
package com.welsato.parent.module.basebiz.store.db.homework

import androidx.room.Dao

@Dao
interface HomeworkDao
