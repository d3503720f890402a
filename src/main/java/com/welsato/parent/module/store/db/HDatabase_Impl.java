/*
 * Supplies the concrete Room database behind HDatabase. It creates the five tables for a new file,
 * checks an existing file against the expected schema, wires the invalidation tracker to those
 * tables, empties all tables on demand, and hands out one lazily built DAO per table.
 * createOpenHelper wraps the schema steps in a RoomOpenHelper at version 8, and Room drives that
 * delegate when the file is created, upgraded or opened. Every method except onPostMigrate first
 * offers the call to PatchProxy, and returns the patch's result, or simply returns, when the patch
 * reports it supported. The table list is repeated in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, and all five places must stay in
 * step.
 */
package com.welsato.parent.module.store.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.parent.module.store.db.feed.FeedDao;
import com.welsato.parent.module.store.db.feed.FeedDao_Impl;
import com.welsato.parent.module.store.db.homework.HomeworkDao;
import com.welsato.parent.module.store.db.homework.HomeworkDao_Impl;
import com.welsato.parent.module.store.db.publish.PublishDraftDao;
import com.welsato.parent.module.store.db.publish.PublishDraftDao_Impl;
import com.welsato.parent.module.store.db.teachingvideo.TeachingVideoBookDao;
import com.welsato.parent.module.store.db.teachingvideo.TeachingVideoBookDao_Impl;
import com.welsato.parent.module.store.db.usermeta.UserMetaDao;
import com.welsato.parent.module.store.db.usermeta.UserMetaDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class HDatabase_Impl extends HDatabase {
  // Hotfix hook: a loaded patch may take over the calls below.
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Volatile so that the unlocked null check in the double-checked getters below sees a fully
   * built DAO published by another thread; each field is null until its first getter call.
   */
  private volatile HomeworkDao _homeworkDao;

  private volatile FeedDao _feedDao;

  private volatile UserMetaDao _userMetaDao;

  private volatile TeachingVideoBookDao _teachingVideoDao;

  private volatile PublishDraftDao _publishDraftDao;

  /**
   * Builds the open helper Room uses for all connections. The RoomOpenHelper callback carries
   * schema version 8 and two identity strings, and the configured factory turns the file name and
   * callback into a SupportSQLiteOpenHelper. A supported patch result replaces the whole helper.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    PatchProxyResult _proxyResult = PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 28802);
    if (_proxyResult.isSupported) {
      return (SupportSQLiteOpenHelper) _proxyResult.result;
    }
    // Version 8 must equal the target of MIGRATION_7_8; RoomOpenHelper compares it with the file's
    // stored version to choose between create and upgrade.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      public static ChangeQuickRedirect changeQuickRedirect;

      // Creates the full version-8 schema in one pass, both for a new file and after
      // dropAllTables. Each statement must therefore agree with what the migrations in HDatabase
      // build step by step.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 28796).isSupported) {
          return;
        }
        _db.execSQL("CREATE TABLE IF NOT EXISTS `homework` (`hid` INTEGER NOT NULL, `all_right_status` INTEGER NOT NULL, `right_rate_status` INTEGER NOT NULL, PRIMARY KEY(`hid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`cellId` INTEGER NOT NULL, `channel_id` INTEGER NOT NULL, `cell_type` INTEGER NOT NULL, `behot_time` INTEGER NOT NULL, `log_pb` TEXT, `group_id` INTEGER, `feed_model` BLOB NOT NULL, `is_read` INTEGER NOT NULL, PRIMARY KEY(`cellId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_feed_channel_id` ON `feed` (`channel_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_meta` (`user_id` INTEGER NOT NULL, `inbox_cursor` INTEGER NOT NULL, `inbox_create_at` INTEGER NOT NULL, `message_identity` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `teachingvideo_book` (`book_id` INTEGER NOT NULL, PRIMARY KEY(`book_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `publish_draft` (`lesson_id` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `task_id` INTEGER NOT NULL, `task_seq` INTEGER NOT NULL, `publish_message` TEXT NOT NULL, `lesson_desc` TEXT NOT NULL, `image_cover` TEXT NOT NULL, `video_cover` TEXT NOT NULL, `save_time` INTEGER NOT NULL, `media_path_info` TEXT NOT NULL, `screen_orientation` TEXT NOT NULL, `visibility` INTEGER NOT NULL, PRIMARY KEY(`lesson_id`))");
        // Records the schema identity; this string must stay identical to the first string passed
        // to RoomOpenHelper below, which compares the two when the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb0a9b5d7352bc712ba4bc19ec36ce2f')");
      }

      // Removes the five entity tables but leaves room_master_table. It then reports the
      // destructive migration to each registered RoomDatabase.Callback, so callbacks see the
      // already emptied schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 28795).isSupported) {
          return;
        }
        _db.execSQL("DROP TABLE IF EXISTS `homework`");
        _db.execSQL("DROP TABLE IF EXISTS `feed`");
        _db.execSQL("DROP TABLE IF EXISTS `user_meta`");
        _db.execSQL("DROP TABLE IF EXISTS `teachingvideo_book`");
        _db.execSQL("DROP TABLE IF EXISTS `publish_draft`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 28794).isSupported) {
          return;
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 28793).isSupported) {
          return;
        }
        // mDatabase must be set and the invalidation tracker initialised before the callbacks run,
        // so that anything they trigger can reach the open database and have its table changes
        // observed.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        if (PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 28797).isSupported) {
          return;
        }
        // Room removes FTS sync triggers before migrating; this schema declares no FTS tables, so
        // nothing needs restoring afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because no FTS tables or triggers have to be rebuilt after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the opened file against the version-8 entities one table at a time: homework, feed,
      // user_meta, teachingvideo_book, publish_draft. It returns a failing result for the first
      // mismatch, with Expected and Found dumps, and reports success only when all five match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        PatchProxyResult _proxyResult = PatchProxy.proxy(new Object[]{_db}, this, changeQuickRedirect, false, 28798);
        if (_proxyResult.isSupported) {
          return (RoomOpenHelper.ValidationResult) _proxyResult.result;
        }
        final HashMap<String, TableInfo.Column> _columnsHomework = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, type affinity, not-null flag, primary-key position, default
        // and origin. hid is NOT NULL and holds position 1 of the key, while position 0 marks a
        // column outside the key.
        _columnsHomework.put("hid", new TableInfo.Column("hid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomework.put("all_right_status", new TableInfo.Column("all_right_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomework.put("right_rate_status", new TableInfo.Column("right_rate_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomework = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomework = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomework = new TableInfo("homework", _columnsHomework, _foreignKeysHomework, _indicesHomework);
        // TableInfo.read inspects the live table, and equals compares the name-keyed column maps
        // among other parts, so a missing column or a changed type or NOT NULL flag fails the
        // check.
        final TableInfo _existingHomework = TableInfo.read(_db, "homework");
        if (! _infoHomework.equals(_existingHomework)) {
          return new RoomOpenHelper.ValidationResult(false, "homework(com.welsato.parent.module.store.db.homework.HomeworkEntity).\n"
                  + " Expected:\n" + _infoHomework + "\n"
                  + " Found:\n" + _existingHomework);
        }
        final HashMap<String, TableInfo.Column> _columnsFeed = new HashMap<String, TableInfo.Column>(8);
        _columnsFeed.put("cellId", new TableInfo.Column("cellId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("cell_type", new TableInfo.Column("cell_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("behot_time", new TableInfo.Column("behot_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // log_pb and group_id are the only nullable feed columns, matching the CREATE statements
        // that give them no NOT NULL.
        _columnsFeed.put("log_pb", new TableInfo.Column("log_pb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("group_id", new TableInfo.Column("group_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("feed_model", new TableInfo.Column("feed_model", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeed = new HashSet<TableInfo.Index>(1);
        // The index is non-unique and covers only channel_id; its name must match the one used by
        // createAllTables and MIGRATION_1_2.
        _indicesFeed.add(new TableInfo.Index("index_feed_channel_id", false, Arrays.asList("channel_id")));
        final TableInfo _infoFeed = new TableInfo("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        final TableInfo _existingFeed = TableInfo.read(_db, "feed");
        if (! _infoFeed.equals(_existingFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "feed(com.welsato.parent.module.store.db.feed.FeedEntity).\n"
                  + " Expected:\n" + _infoFeed + "\n"
                  + " Found:\n" + _existingFeed);
        }
        final HashMap<String, TableInfo.Column> _columnsUserMeta = new HashMap<String, TableInfo.Column>(4);
        _columnsUserMeta.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMeta.put("inbox_cursor", new TableInfo.Column("inbox_cursor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // inbox_create_at is expected even on files upgraded from version 7, because MIGRATION_7_8
        // adds it.
        _columnsUserMeta.put("inbox_create_at", new TableInfo.Column("inbox_create_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMeta.put("message_identity", new TableInfo.Column("message_identity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMeta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserMeta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserMeta = new TableInfo("user_meta", _columnsUserMeta, _foreignKeysUserMeta, _indicesUserMeta);
        final TableInfo _existingUserMeta = TableInfo.read(_db, "user_meta");
        if (! _infoUserMeta.equals(_existingUserMeta)) {
          return new RoomOpenHelper.ValidationResult(false, "user_meta(com.welsato.parent.module.store.db.usermeta.UserMetaEntity).\n"
                  + " Expected:\n" + _infoUserMeta + "\n"
                  + " Found:\n" + _existingUserMeta);
        }
        final HashMap<String, TableInfo.Column> _columnsTeachingvideoBook = new HashMap<String, TableInfo.Column>(1);
        _columnsTeachingvideoBook.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeachingvideoBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeachingvideoBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeachingvideoBook = new TableInfo("teachingvideo_book", _columnsTeachingvideoBook, _foreignKeysTeachingvideoBook, _indicesTeachingvideoBook);
        final TableInfo _existingTeachingvideoBook = TableInfo.read(_db, "teachingvideo_book");
        if (! _infoTeachingvideoBook.equals(_existingTeachingvideoBook)) {
          return new RoomOpenHelper.ValidationResult(false, "teachingvideo_book(com.welsato.parent.module.store.db.teachingvideo.TeachingVideoBookEntity).\n"
                  + " Expected:\n" + _infoTeachingvideoBook + "\n"
                  + " Found:\n" + _existingTeachingvideoBook);
        }
        // Twelve columns: the ten created by MIGRATION_4_5, plus screen_orientation and visibility
        // from the two migrations after it.
        final HashMap<String, TableInfo.Column> _columnsPublishDraft = new HashMap<String, TableInfo.Column>(12);
        _columnsPublishDraft.put("lesson_id", new TableInfo.Column("lesson_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishDraft.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishDraft.put("task_id", new TableInfo.Column("task_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishDraft.put("task_seq", new TableInfo.Column("task_seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishDraft.put("publish_message", new TableInfo.Column("publish_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishDraft.put("lesson_desc", new TableInfo.Column("lesson_desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishDraft.put("image_cover", new TableInfo.Column("image_cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishDraft.put("video_cover", new TableInfo.Column("video_cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishDraft.put("save_time", new TableInfo.Column("save_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishDraft.put("media_path_info", new TableInfo.Column("media_path_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishDraft.put("screen_orientation", new TableInfo.Column("screen_orientation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishDraft.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPublishDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPublishDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPublishDraft = new TableInfo("publish_draft", _columnsPublishDraft, _foreignKeysPublishDraft, _indicesPublishDraft);
        final TableInfo _existingPublishDraft = TableInfo.read(_db, "publish_draft");
        if (! _infoPublishDraft.equals(_existingPublishDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "publish_draft(com.welsato.parent.module.store.db.publish.PublishDraftEntity).\n"
                  + " Expected:\n" + _infoPublishDraft + "\n"
                  + " Found:\n" + _existingPublishDraft);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eb0a9b5d7352bc712ba4bc19ec36ce2f", "10541d638752d09e74e30660d26b4ac4");
    // Names the helper after the configured database file and routes open, create and upgrade
    // events to the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Registers the five tables for change observation; the two empty maps mean no FTS shadow tables
   * and no views are tracked.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    PatchProxyResult _proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28799);
    if (_proxyResult.isSupported) {
      return (InvalidationTracker) _proxyResult.result;
    }
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "homework","feed","user_meta","teachingvideo_book","publish_draft");
  }

  /**
   * Deletes every row from the five tables inside one transaction, then checkpoints the
   * write-ahead log and compacts the file. assertNotMainThread rejects a call from the main thread
   * unless the database was built to allow main-thread queries.
   */
  @Override
  public void clearAllTables() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28803).isSupported) {
      return;
    }
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `homework`");
      _db.execSQL("DELETE FROM `feed`");
      _db.execSQL("DELETE FROM `user_meta`");
      _db.execSQL("DELETE FROM `teachingvideo_book`");
      _db.execSQL("DELETE FROM `publish_draft`");
      super.setTransactionSuccessful();
    } finally {
      // These steps run even when a DELETE throws, so the transaction is always ended; if
      // setTransactionSuccessful was not reached, endTransaction rolls the deletes back.
      super.endTransaction();
      // The checkpoint's cursor is closed at once because only its side effect matters; a FULL
      // checkpoint writes the log back into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. When this call is nested in an outer
      // transaction, compaction is skipped and the deletes commit only with that outer
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns one HomeworkDao_Impl per database. The first unlocked read avoids locking once the DAO
   * exists, and the second check under the lock stops two threads that both saw null from building
   * two instances.
   */
  @Override
  public HomeworkDao homeworkDao() {
    PatchProxyResult _proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28805);
    if (_proxyResult.isSupported) {
      return (HomeworkDao) _proxyResult.result;
    }
    if (_homeworkDao != null) {
      return _homeworkDao;
    } else {
      synchronized(this) {
        if(_homeworkDao == null) {
          _homeworkDao = new HomeworkDao_Impl(this);
        }
        return _homeworkDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation, caching a single FeedDao_Impl bound to this database.
   */
  @Override
  public FeedDao feedDao() {
    PatchProxyResult _proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28807);
    if (_proxyResult.isSupported) {
      return (FeedDao) _proxyResult.result;
    }
    if (_feedDao != null) {
      return _feedDao;
    } else {
      synchronized(this) {
        if(_feedDao == null) {
          _feedDao = new FeedDao_Impl(this);
        }
        return _feedDao;
      }
    }
  }

  /**
   * Same pattern for UserMetaDao_Impl, locking on this database object like the other getters.
   */
  @Override
  public UserMetaDao userMetaDao() {
    PatchProxyResult _proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28804);
    if (_proxyResult.isSupported) {
      return (UserMetaDao) _proxyResult.result;
    }
    if (_userMetaDao != null) {
      return _userMetaDao;
    } else {
      synchronized(this) {
        if(_userMetaDao == null) {
          _userMetaDao = new UserMetaDao_Impl(this);
        }
        return _userMetaDao;
      }
    }
  }

  /**
   * Lazily builds and caches one TeachingVideoBookDao_Impl under the same lock.
   */
  @Override
  public TeachingVideoBookDao teachingVideoDao() {
    PatchProxyResult _proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28800);
    if (_proxyResult.isSupported) {
      return (TeachingVideoBookDao) _proxyResult.result;
    }
    if (_teachingVideoDao != null) {
      return _teachingVideoDao;
    } else {
      synchronized(this) {
        if(_teachingVideoDao == null) {
          _teachingVideoDao = new TeachingVideoBookDao_Impl(this);
        }
        return _teachingVideoDao;
      }
    }
  }

  /**
   * Lazily builds and caches one PublishDraftDao_Impl; a patch result, when supported, is returned
   * instead and leaves the cached field untouched.
   */
  @Override
  public PublishDraftDao publishDraftDao() {
    PatchProxyResult _proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28801);
    if (_proxyResult.isSupported) {
      return (PublishDraftDao) _proxyResult.result;
    }
    if (_publishDraftDao != null) {
      return _publishDraftDao;
    } else {
      synchronized(this) {
        if(_publishDraftDao == null) {
          _publishDraftDao = new PublishDraftDao_Impl(this);
        }
        return _publishDraftDao;
      }
    }
  }
}
