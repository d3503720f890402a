/*
 * Keeps feed rows for a Room database in the `feed` table. It inserts or replaces entities in one
 * batch, deletes the rows of one channel, sets the read flag on one cell and reads back the ten
 * newest rows of a channel. The constructor builds one insertion adapter and the shared statements
 * from the given RoomDatabase, and later calls reuse them. Each public method first offers its
 * call to PatchProxy.proxy and returns the proxy's result, without touching the database, when
 * isSupported is true. Writes commit only when their statement completes, and reads close their
 * cursor and release their pooled query in finally.
 */
package com.welsato.parent.module.basebiz.store.db.feed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.h.model_feed.proto.Model_Feed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FeedDaoImpl implements FeedDao {
    /**
     * Passed to every PatchProxy.proxy call made by this class's own methods. The nested adapter
     * declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfFeedEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByChannel;
    private final SharedSQLiteStatement __preparedStmtOfMarkRead;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FeedDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Turns one FeedEntity into one execution of the INSERT below. insertAll runs it once per
        // list element.
        this.__insertionAdapterOfFeedEntity = new EntityInsertionAdapter<FeedEntity>(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                // OR REPLACE: when a new row conflicts with a stored one on a unique or primary
                // key, the stored row is replaced instead of the statement failing.
                return "INSERT OR REPLACE INTO `feed`(`cellId`,`channel_id`,`cell_type`,`behot_time`,`log_pb`,`group_id`,`feed_model`,`is_read`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FeedEntity value) {
                // When a redirect handles the call, none of the eight placeholders is bound here.
                if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, 12037).isSupported) {
                    return;
                }
                // Placeholder positions 1 to 8 follow the column list in createQuery. Reordering
                // one side without the other writes values into the wrong columns.
                stmt.bindLong(1, value.getCellId());
                stmt.bindLong(2, (long) value.getChannelId());
                stmt.bindLong(3, (long) value.getCellType());
                stmt.bindLong(4, value.getBehotTime());
                // A null string is bound as SQL NULL, and getString in queryFeedEntities reads it
                // back as null.
                if (value.getLogPb() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLogPb());
                }
                // Group id is a boxed Long so it can be absent. Null is stored as SQL NULL, not as
                // 0.
                if (value.getGroupId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getGroupId().longValue());
                }
                // The feed model is stored as the blob that FeedCellCodec.encode returns, and a
                // null encoding is stored as NULL.
                byte[] _tmp = FeedCellCodec.encode(value.getFeedModel());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindBlob(7, _tmp);
                }
                // The boolean is stored as 1 or 0, and queryFeedEntities maps any non-zero value
                // back to true.
                stmt.bindLong(8, value.isRead() ? 1 : 0);
            }
        };
        this.__preparedStmtOfDeleteByChannel = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from feed where channel_id = ?";
            }
        };
        this.__preparedStmtOfMarkRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update feed set is_read = 1 where cellId = ? ";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from feed";
            }
        };
    }

    @Override
    public List<Long> insertAll(List<FeedEntity> feedEntityList) {
        // A supported redirect returns its own list, and no row is written.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{feedEntityList}, this, changeQuickRedirect, false, 12042);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // __db.setTransactionSuccessful() is reached only after every row is written. __db.endTransaction() runs in finally, so it
        // also runs when an insert throws.
        this.__db.beginTransaction();
        try {
            // Yields one row ID per entity, in list order. For example, three entities give a
            // three-element list.
            List<Long> _result = this.__insertionAdapterOfFeedEntity.insertAndReturnIdsList(feedEntityList);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes every feed row whose channel_id equals channelId and returns the count that
     * executeUpdateDelete reports. For example, 3 rows in that channel give 3, and a channel with
     * no rows gives 0.
     */
    @Override
    public int countByChannel(int channelId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(channelId)}, this, changeQuickRedirect, false, 12038);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The shared statement is acquired before the try block and released in finally, after
        // __db.endTransaction(). Skipping the release would leave the statement unavailable to the next call.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByChannel.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.bindLong(1, (long) channelId);
            int _tmp = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _tmp;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByChannel.release(_stmt);
        }
    }

    /**
     * Sets is_read to 1 on the row with this cellId and leaves the row in place. A cellId with no
     * row changes nothing, and the affected count is discarded.
     */
    @Override
    public void deleteByCellId(long cellId) {
        if (!PatchProxy.proxy(new Object[]{new Long(cellId)}, this, changeQuickRedirect, false, 12039).isSupported) {
            SupportSQLiteStatement _stmt = this.__preparedStmtOfMarkRead.acquire();
            this.__db.beginTransaction();
            try {
                _stmt.bindLong(1, cellId);
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
                this.__preparedStmtOfMarkRead.release(_stmt);
            }
        }
    }

    @Override
    public List<FeedEntity> queryFeedEntities(int channelId) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(channelId)}, this, changeQuickRedirect, false, 12040);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Returns at most 10 rows of the channel, highest behot_time first. For example, 25 stored
        // rows yield the newest 10, and a channel with no rows yields an empty list.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from feed where channel_id = ? order by behot_time desc limit 10", 1);
        _statement.bindLong(1, (long) channelId);
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Column indexes are resolved once by name before the loop. getColumnIndexOrThrow
            // throws if the result set lacks one of these columns.
            int _cursorIndexOfCellId = _cursor.getColumnIndexOrThrow("cellId");
            int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
            int _cursorIndexOfCellType = _cursor.getColumnIndexOrThrow("cell_type");
            int _cursorIndexOfBehotTime = _cursor.getColumnIndexOrThrow("behot_time");
            int _cursorIndexOfLogPb = _cursor.getColumnIndexOrThrow("log_pb");
            int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
            int _cursorIndexOfFeedModel = _cursor.getColumnIndexOrThrow("feed_model");
            int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("is_read");
            List<FeedEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpCellId = _cursor.getLong(_cursorIndexOfCellId);
                int _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
                int _tmpCellType = _cursor.getInt(_cursorIndexOfCellType);
                long _tmpBehotTime = _cursor.getLong(_cursorIndexOfBehotTime);
                String _tmpLogPb = _cursor.getString(_cursorIndexOfLogPb);
                // getLong on a NULL column reads as 0, so isNull is checked first to keep a
                // missing group id as null.
                Long _tmpGroupId = _cursor.isNull(_cursorIndexOfGroupId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfGroupId));
                // getBlob returns null for a NULL feed_model, and that null is passed to decode
                // unchanged.
                Model_Feed.FeedCell _tmpFeedModel = FeedCellCodec.decode(_cursor.getBlob(_cursorIndexOfFeedModel));
                boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                _result.add(new FeedEntity(_tmpCellId, _tmpChannelId, _tmpCellType, _tmpBehotTime, _tmpLogPb, _tmpGroupId, _tmpFeedModel, _tmpIsRead));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
