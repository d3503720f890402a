/*
 * Builds the Room database behind HDatabase for five tables: homework, feed, user_meta,
 * teachingvideo_book and publish_draft. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops, validates and opens the schema at version 8. createInvalidationTracker lists the
 * same five tables so that observers are told about writes to them. Each DAO getter lazily builds
 * one implementation bound to this database, and clearAllTables empties every table in one
 * transaction. Every method except clearAllTables first asks PatchProxy whether a patch takes
 * over, and returns the patch's result when it does.
 */
package com.welsato.parent.module.basebiz.store.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.parent.module.basebiz.store.db.feed.FeedDao;
import com.welsato.parent.module.basebiz.store.db.feed.FeedDaoImpl;
import com.welsato.parent.module.basebiz.store.db.homework.HomeworkDao;
import com.welsato.parent.module.basebiz.store.db.homework.HomeworkDaoImpl;
import com.welsato.parent.module.basebiz.store.db.publish.PublishDraftDao;
import com.welsato.parent.module.basebiz.store.db.publish.PublishDraftDaoImpl;
import com.welsato.parent.module.basebiz.store.db.teachingvideo.TeachingVideoBookDao;
import com.welsato.parent.module.basebiz.store.db.teachingvideo.TeachingVideoBookDaoImpl;
import com.welsato.parent.module.basebiz.store.db.usermeta.UserMetaDao;
import com.welsato.parent.module.basebiz.store.db.usermeta.UserMetaDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * HDatabase declares the DAO accessors implemented below; the inherited RoomDatabase members
 * supply the transaction helpers, mDatabase and mCallbacks used in this class.
 */
public final class HDatabase_Impl extends HDatabase {
  // Hotfix hook: when a patch is installed, calls are redirected through PatchProxy.
  public static ChangeQuickRedirect patchRedirect;

  /**
   * Each DAO field starts null and is filled once by its getter; volatile lets the unlocked null
   * check in the getter see a fully built instance that another thread created.
   */
  private volatile HomeworkDao homeworkDao;

  private volatile FeedDao feedDao;

  private volatile UserMetaDao userMetaDao;

  private volatile TeachingVideoBookDao teachingVideoDao;

  private volatile PublishDraftDao publishDraftDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // When a patch claims this call, its result replaces the helper built below, so none of the
    // schema code in this method runs.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{configuration}, this, patchRedirect, false, 12027);
    if(proxyResult.isSupported){
      return (SupportSQLiteOpenHelper)proxyResult.result;
    }
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      public static ChangeQuickRedirect patchRedirect;
      public void createAllTables(SupportSQLiteDatabase _db) {
        if(! PatchProxy.proxy(new Object[]{_db},this,patchRedirect,false,12023).isSupported){
          // Column types, NOT NULL flags and primary keys here must match the TableInfo
          // expectations in validateMigration, or a database created here would later fail
          // validation.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `homework` (`hid` INTEGER NOT NULL, `all_right_status` INTEGER NOT NULL, `right_rate_status` INTEGER NOT NULL, PRIMARY KEY(`hid`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`cellId` INTEGER NOT NULL, `channel_id` INTEGER NOT NULL, `cell_type` INTEGER NOT NULL, `behot_time` INTEGER NOT NULL, `log_pb` TEXT, `group_id` INTEGER, `feed_model` BLOB NOT NULL, `is_read` INTEGER NOT NULL, PRIMARY KEY(`cellId`))");
          // There is no IF NOT EXISTS here. This only runs on a new or just-dropped schema, and in
          // SQLite dropping feed also removes this index, so the name is free again.
          _db.execSQL("CREATE  INDEX `index_feed_channel_id` ON `feed` (`channel_id`)");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `user_meta` (`user_id` INTEGER NOT NULL, `inbox_cursor` INTEGER NOT NULL, `inbox_create_at` INTEGER NOT NULL, `message_identity` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `teachingvideo_book` (`book_id` INTEGER NOT NULL, PRIMARY KEY(`book_id`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS `publish_draft` (`lesson_id` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `task_id` INTEGER NOT NULL, `task_seq` INTEGER NOT NULL, `publish_message` TEXT NOT NULL, `lesson_desc` TEXT NOT NULL, `image_cover` TEXT NOT NULL, `video_cover` TEXT NOT NULL, `save_time` INTEGER NOT NULL, `media_path_info` TEXT NOT NULL, `screen_orientation` TEXT NOT NULL, `visibility` INTEGER NOT NULL, PRIMARY KEY(`lesson_id`))");
          // room_master_table is not in dropAllTables, so it survives a destructive rebuild.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so running createAllTables
          // again overwrites the stored hash instead of adding a row.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"eb0a9b5d7352bc712ba4bc19ec36ce2f\")");
        }
      }

      // RoomOpenHelper uses this for destructive migration, followed by createAllTables.
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if(! PatchProxy.proxy(new Object[]{_db},this,patchRedirect,false,12022).isSupported){
          _db.execSQL("DROP TABLE IF EXISTS `homework`");
          _db.execSQL("DROP TABLE IF EXISTS `feed`");
          _db.execSQL("DROP TABLE IF EXISTS `user_meta`");
          _db.execSQL("DROP TABLE IF EXISTS `teachingvideo_book`");
          _db.execSQL("DROP TABLE IF EXISTS `publish_draft`");
        }
      }

      // Runs after the tables exist. mCallbacks is null when no callbacks were registered, so the
      // loop is skipped then.
      public void onCreate(SupportSQLiteDatabase _db) {
        if(! PatchProxy.proxy(new Object[]{_db},this,patchRedirect,false,12021).isSupported){
          if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              mCallbacks.get(_i).onCreate(_db);
            }
          }
        }
      }

      public void onOpen(SupportSQLiteDatabase _db) {
        if(! PatchProxy.proxy(new Object[]{_db},this,patchRedirect,false,12020).isSupported){
          // The opened connection is stored before the callbacks run, so code they trigger through
          // this database uses this connection.
          mDatabase = _db;
          // Sets up change tracking on this connection for the tables listed in
          // createInvalidationTracker, before any user callback can write.
          internalInitInvalidationTracker(_db);
          if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              mCallbacks.get(_i).onOpen(_db);
            }
          }
        }
      }

      // Called after migrations run. For each table, it builds the expected shape, reads the live
      // one, and throws on the first mismatch, naming the table and showing both shapes.
      public void validateMigration(SupportSQLiteDatabase _db) {
        if(! PatchProxy.proxy(new Object[]{_db},this,patchRedirect,false,12024).isSupported){
          final HashMap<String, TableInfo.Column> _columnsHomework = new HashMap<String, TableInfo.Column>(3);
          // The arguments are name, SQL type, NOT NULL, and position in the primary key: hid is 1
          // as the sole key column, and 0 marks a column outside the key.
          _columnsHomework.put("hid", new TableInfo.Column("hid", "INTEGER", true, 1));
          _columnsHomework.put("all_right_status", new TableInfo.Column("all_right_status", "INTEGER", true, 0));
          _columnsHomework.put("right_rate_status", new TableInfo.Column("right_rate_status", "INTEGER", true, 0));
          final HashSet<TableInfo.ForeignKey> _foreignKeysHomework = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesHomework = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoHomework = new TableInfo("homework", _columnsHomework, _foreignKeysHomework, _indicesHomework);
          // Reads the table as it exists after migration, including its columns, foreign keys and
          // indices.
          final TableInfo _existingHomework = TableInfo.read(_db, "homework");
          // TableInfo equality covers columns, foreign keys and indices. For example, if a
          // migration left all_right_status nullable, the notNull flag would differ and this
          // throws.
          if (! _infoHomework.equals(_existingHomework)) {
            throw new IllegalStateException("Migration didn't properly handle homework(com.welsato.parent.module.basebiz.store.db.homework.HomeworkEntity).\n"
                    + " Expected:\n" + _infoHomework + "\n"
                    + " Found:\n" + _existingHomework);
          }
          final HashMap<String, TableInfo.Column> _columnsFeed = new HashMap<String, TableInfo.Column>(8);
          _columnsFeed.put("cellId", new TableInfo.Column("cellId", "INTEGER", true, 1));
          _columnsFeed.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 0));
          _columnsFeed.put("cell_type", new TableInfo.Column("cell_type", "INTEGER", true, 0));
          _columnsFeed.put("behot_time", new TableInfo.Column("behot_time", "INTEGER", true, 0));
          // log_pb and group_id are the only nullable feed columns, matching the feed table
          // created in createAllTables.
          _columnsFeed.put("log_pb", new TableInfo.Column("log_pb", "TEXT", false, 0));
          _columnsFeed.put("group_id", new TableInfo.Column("group_id", "INTEGER", false, 0));
          _columnsFeed.put("feed_model", new TableInfo.Column("feed_model", "BLOB", true, 0));
          _columnsFeed.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0));
          final HashSet<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesFeed = new HashSet<TableInfo.Index>(1);
          // This expects a non-unique index named index_feed_channel_id over channel_id only, so a
          // migration must create exactly the index that createAllTables makes.
          _indicesFeed.add(new TableInfo.Index("index_feed_channel_id", false, Arrays.asList("channel_id")));
          final TableInfo _infoFeed = new TableInfo("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
          final TableInfo _existingFeed = TableInfo.read(_db, "feed");
          if (! _infoFeed.equals(_existingFeed)) {
            throw new IllegalStateException("Migration didn't properly handle feed(com.welsato.parent.module.basebiz.store.db.feed.FeedEntity).\n"
                    + " Expected:\n" + _infoFeed + "\n"
                    + " Found:\n" + _existingFeed);
          }
          // user_meta has four NOT NULL integer columns and is keyed on user_id.
          final HashMap<String, TableInfo.Column> _columnsUserMeta = new HashMap<String, TableInfo.Column>(4);
          _columnsUserMeta.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1));
          _columnsUserMeta.put("inbox_cursor", new TableInfo.Column("inbox_cursor", "INTEGER", true, 0));
          _columnsUserMeta.put("inbox_create_at", new TableInfo.Column("inbox_create_at", "INTEGER", true, 0));
          _columnsUserMeta.put("message_identity", new TableInfo.Column("message_identity", "INTEGER", true, 0));
          final HashSet<TableInfo.ForeignKey> _foreignKeysUserMeta = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesUserMeta = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoUserMeta = new TableInfo("user_meta", _columnsUserMeta, _foreignKeysUserMeta, _indicesUserMeta);
          final TableInfo _existingUserMeta = TableInfo.read(_db, "user_meta");
          if (! _infoUserMeta.equals(_existingUserMeta)) {
            throw new IllegalStateException("Migration didn't properly handle user_meta(com.welsato.parent.module.basebiz.store.db.usermeta.UserMetaEntity).\n"
                    + " Expected:\n" + _infoUserMeta + "\n"
                    + " Found:\n" + _existingUserMeta);
          }
          // teachingvideo_book holds only its key column, book_id.
          final HashMap<String, TableInfo.Column> _columnsTeachingvideoBook = new HashMap<String, TableInfo.Column>(1);
          _columnsTeachingvideoBook.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysTeachingvideoBook = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesTeachingvideoBook = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoTeachingvideoBook = new TableInfo("teachingvideo_book", _columnsTeachingvideoBook, _foreignKeysTeachingvideoBook, _indicesTeachingvideoBook);
          final TableInfo _existingTeachingvideoBook = TableInfo.read(_db, "teachingvideo_book");
          if (! _infoTeachingvideoBook.equals(_existingTeachingvideoBook)) {
            throw new IllegalStateException("Migration didn't properly handle teachingvideo_book(com.welsato.parent.module.basebiz.store.db.teachingvideo.TeachingVideoBookEntity).\n"
                    + " Expected:\n" + _infoTeachingvideoBook + "\n"
                    + " Found:\n" + _existingTeachingvideoBook);
          }
          // All twelve publish_draft columns are NOT NULL, so a migration that adds any of them
          // without NOT NULL fails this check.
          final HashMap<String, TableInfo.Column> _columnsPublishDraft = new HashMap<String, TableInfo.Column>(12);
          _columnsPublishDraft.put("lesson_id", new TableInfo.Column("lesson_id", "INTEGER", true, 1));
          _columnsPublishDraft.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 0));
          _columnsPublishDraft.put("task_id", new TableInfo.Column("task_id", "INTEGER", true, 0));
          _columnsPublishDraft.put("task_seq", new TableInfo.Column("task_seq", "INTEGER", true, 0));
          _columnsPublishDraft.put("publish_message", new TableInfo.Column("publish_message", "TEXT", true, 0));
          _columnsPublishDraft.put("lesson_desc", new TableInfo.Column("lesson_desc", "TEXT", true, 0));
          _columnsPublishDraft.put("image_cover", new TableInfo.Column("image_cover", "TEXT", true, 0));
          _columnsPublishDraft.put("video_cover", new TableInfo.Column("video_cover", "TEXT", true, 0));
          _columnsPublishDraft.put("save_time", new TableInfo.Column("save_time", "INTEGER", true, 0));
          _columnsPublishDraft.put("media_path_info", new TableInfo.Column("media_path_info", "TEXT", true, 0));
          _columnsPublishDraft.put("screen_orientation", new TableInfo.Column("screen_orientation", "TEXT", true, 0));
          _columnsPublishDraft.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0));
          final HashSet<TableInfo.ForeignKey> _foreignKeysPublishDraft = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesPublishDraft = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoPublishDraft = new TableInfo("publish_draft", _columnsPublishDraft, _foreignKeysPublishDraft, _indicesPublishDraft);
          final TableInfo _existingPublishDraft = TableInfo.read(_db, "publish_draft");
          if (! _infoPublishDraft.equals(_existingPublishDraft)) {
            throw new IllegalStateException("Migration didn't properly handle publish_draft(com.welsato.parent.module.basebiz.store.db.publish.PublishDraftEntity).\n"
                    + " Expected:\n" + _infoPublishDraft + "\n"
                    + " Found:\n" + _existingPublishDraft);
          }
        }
      }
    }, "eb0a9b5d7352bc712ba4bc19ec36ce2f", "10541d638752d09e74e30660d26b4ac4");
    // The callback carries the RoomOpenHelper above, so creation, upgrade and open events all go
    // through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The factory comes from the Room builder's configuration, so which SQLite implementation
    // backs the helper is decided outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // A patch may supply its own tracker here; otherwise, the five-table tracker below is used.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12025);
    if(proxyResult.isSupported){
      return (InvalidationTracker)proxyResult.result;
    }
    // The names must match the created tables exactly. A table left out here would change without
    // notifying observers.
    return new InvalidationTracker(this, "homework","feed","user_meta","teachingvideo_book","publish_draft");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes share one transaction, so they either all commit or all roll back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `homework`");
      _db.execSQL("DELETE FROM `feed`");
      _db.execSQL("DELETE FROM `user_meta`");
      _db.execSQL("DELETE FROM `teachingvideo_book`");
      _db.execSQL("DELETE FROM `publish_draft`");
      // Without this mark, endTransaction rolls back. An exception from any DELETE therefore skips
      // it and leaves every table untouched.
      super.setTransactionSuccessful();
    } finally {
      // This runs even after a failure, so the transaction is always closed. room_master_table is
      // not cleared, so the identity hash stays.
      super.endTransaction();
    }
  }

  @Override
  public HomeworkDao homeworkDao() {
    // A patch may return a different HomeworkDao; callers should not assume the cached instance
    // below.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12031);
    if(proxyResult.isSupported){
      return (HomeworkDao)proxyResult.result;
    }
    // A fast path without a lock once the DAO exists.
    if (homeworkDao != null) {
      return homeworkDao;
    } else {
      // The second null check under the lock stops two racing threads from each building an
      // instance; the later one returns the first one's DAO.
      synchronized(this) {
        if(homeworkDao == null) {
          homeworkDao = new HomeworkDaoImpl(this);
        }
        return homeworkDao;
      }
    }
  }

  @Override
  public FeedDao feedDao() {
    // Same lazy single-instance scheme as homeworkDao, for the feed table.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12029);
    if(proxyResult.isSupported){
      return (FeedDao)proxyResult.result;
    }
    if (feedDao != null) {
      return feedDao;
    } else {
      synchronized(this) {
        if(feedDao == null) {
          feedDao = new FeedDaoImpl(this);
        }
        return feedDao;
      }
    }
  }

  @Override
  public UserMetaDao userMetaDao() {
    // Same lazy single-instance scheme, for user_meta.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12033);
    if(proxyResult.isSupported){
      return (UserMetaDao)proxyResult.result;
    }
    if (userMetaDao != null) {
      return userMetaDao;
    } else {
      synchronized(this) {
        if(userMetaDao == null) {
          userMetaDao = new UserMetaDaoImpl(this);
        }
        return userMetaDao;
      }
    }
  }

  @Override
  public TeachingVideoBookDao teachingVideoDao() {
    // Same scheme, for teachingvideo_book.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12026);
    if(proxyResult.isSupported){
      return (TeachingVideoBookDao)proxyResult.result;
    }
    if (teachingVideoDao != null) {
      return teachingVideoDao;
    } else {
      synchronized(this) {
        if(teachingVideoDao == null) {
          teachingVideoDao = new TeachingVideoBookDaoImpl(this);
        }
        return teachingVideoDao;
      }
    }
  }

  @Override
  public PublishDraftDao publishDraftDao() {
    // Same scheme, for publish_draft.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12030);
    if(proxyResult.isSupported){
      return (PublishDraftDao)proxyResult.result;
    }
    if (publishDraftDao != null) {
      return publishDraftDao;
    } else {
      synchronized(this) {
        if(publishDraftDao == null) {
          publishDraftDao = new PublishDraftDaoImpl(this);
        }
        return publishDraftDao;
      }
    }
  }
}
