/*
 * Defines the concrete Room database behind ApplicationDataBase: it builds the SQLite open helper,
 * creates, drops, validates and clears five tables, and hands out one DAO object per table group.
 * Room calls createOpenHelper when the database is built. The RoomOpenHelper delegate it installs
 * runs createAllTables on a fresh file, validateMigration after an upgrade and onOpen once the
 * connection is ready. Every SQL statement takes one of two paths. When the handle is an android
 * SQLiteDatabase it goes through SQLiteInstrumentation.execSQL, and otherwise it goes through the
 * support interface's own execSQL. The DAO getters share this instance as the lock that guards
 * their lazily filled volatile fields.
 */
package com.weldatra.advodroid.dataprovider;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.weldatra.advodroid.dataprovider.dao.AssistantBootstrapDao;
import com.weldatra.advodroid.dataprovider.dao.AssistantBootstrapDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.ContentChannelDao;
import com.weldatra.advodroid.dataprovider.dao.ContentChannelDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.FeedsDao;
import com.weldatra.advodroid.dataprovider.dao.FeedsDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.JobsDao;
import com.weldatra.advodroid.dataprovider.dao.JobsDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.ProfileDao;
import com.weldatra.advodroid.dataprovider.dao.ProfileDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Table names, column lists and index names appear three times: in createAllTables,
 * validateMigration and clearAllTables/dropAllTables. A change to any table has to be made in all
 * of them, or validation will throw on the next upgrade.
 */
public class ApplicationDataBase_Impl extends ApplicationDataBase {
  /**
   * Each DAO field starts null and is filled once by its getter under the instance lock. Because
   * it is volatile, a thread that reads it outside the lock sees a fully built object.
   */
  private volatile ProfileDao _profileDao;

  private volatile FeedsDao _feedsDao;

  private volatile ContentChannelDao _contentChannelDao;

  private volatile JobsDao _jobsDao;

  private volatile AssistantBootstrapDao _assistantBootstrapDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate is given schema version 3. RoomOpenHelper gets two hash strings. The first is
    // the one createAllTables writes into room_master_table, and RoomOpenHelper checks the stored
    // value against these on open to tell whether the file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The check is made once and reused for every statement below, so each statement goes
        // through exactly one of the two execSQL paths. Both branches carry identical SQL.
        boolean isDbInstanceOf = (Object) _db instanceof SQLiteDatabase;
        if (!isDbInstanceOf) {
          // Only id is NOT NULL among the text columns; privateProfile is a NOT NULL integer.
          // validateMigration expects these exact flags.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` TEXT NOT NULL, `name` TEXT, `lastName` TEXT, `displayName` TEXT, `email` TEXT, `phone` TEXT, `jobTitle` TEXT, `startDate` TEXT, `birthDay` TEXT, `postalCode` TEXT, `privateProfile` INTEGER NOT NULL, `avatar_url` TEXT, `avatar_color` TEXT, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `profile` (`id` TEXT NOT NULL, `name` TEXT, `lastName` TEXT, `displayName` TEXT, `email` TEXT, `phone` TEXT, `jobTitle` TEXT, `startDate` TEXT, `birthDay` TEXT, `postalCode` TEXT, `privateProfile` INTEGER NOT NULL, `avatar_url` TEXT, `avatar_color` TEXT, PRIMARY KEY(`id`))");
        }
        if (!isDbInstanceOf) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`_id` TEXT NOT NULL, `filter_type` TEXT, `featured` INTEGER NOT NULL, `program_id` TEXT, `published_at` TEXT, `content_chanel` TEXT, `cached_feed` INTEGER NOT NULL, `type` TEXT, `attributes` TEXT, `feed_item_id` TEXT, PRIMARY KEY(`_id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `feed` (`_id` TEXT NOT NULL, `filter_type` TEXT, `featured` INTEGER NOT NULL, `program_id` TEXT, `published_at` TEXT, `content_chanel` TEXT, `cached_feed` INTEGER NOT NULL, `type` TEXT, `attributes` TEXT, `feed_item_id` TEXT, PRIMARY KEY(`_id`))");
        }
        if (!isDbInstanceOf) {
          // The index name and column order must equal the TableInfo.Index built for feed in
          // validateMigration, or the comparison there fails.
          _db.execSQL("CREATE  INDEX `index_feed__id_filter_type_content_chanel` ON `feed` (`_id`, `filter_type`, `content_chanel`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE  INDEX `index_feed__id_filter_type_content_chanel` ON `feed` (`_id`, `filter_type`, `content_chanel`)");
        }
        if (!isDbInstanceOf) {
          // newContent, following_status and follower_count are the only NOT NULL columns besides
          // the _id primary key. The other eight columns are nullable TEXT.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `contentChannel` (`_id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `background_image_url` TEXT, `newContent` INTEGER NOT NULL, `following_status` INTEGER NOT NULL, `follower_count` INTEGER NOT NULL, `last_viewed_feed_item_id` TEXT, `sort_index` TEXT, `last_published_at` TEXT, `last_content_published_at` TEXT, PRIMARY KEY(`_id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `contentChannel` (`_id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `background_image_url` TEXT, `newContent` INTEGER NOT NULL, `following_status` INTEGER NOT NULL, `follower_count` INTEGER NOT NULL, `last_viewed_feed_item_id` TEXT, `sort_index` TEXT, `last_published_at` TEXT, `last_content_published_at` TEXT, PRIMARY KEY(`_id`))");
        }
        if (!isDbInstanceOf) {
          _db.execSQL("CREATE  INDEX `index_contentChannel__id_name` ON `contentChannel` (`_id`, `name`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE  INDEX `index_contentChannel__id_name` ON `contentChannel` (`_id`, `name`)");
        }
        if (!isDbInstanceOf) {
          // jobs is keyed by the text column tag. channelIds is held as a single TEXT value, not
          // as a separate table.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `jobs` (`tag` TEXT NOT NULL, `title` TEXT, `description` TEXT, `linkUri` TEXT, `contentUri` TEXT, `channelIds` TEXT, PRIMARY KEY(`tag`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `jobs` (`tag` TEXT NOT NULL, `title` TEXT, `description` TEXT, `linkUri` TEXT, `contentUri` TEXT, `channelIds` TEXT, PRIMARY KEY(`tag`))");
        }
        if (!isDbInstanceOf) {
          _db.execSQL("CREATE  INDEX `index_jobs_tag` ON `jobs` (`tag`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE  INDEX `index_jobs_tag` ON `jobs` (`tag`)");
        }
        if (!isDbInstanceOf) {
          // One row per bootstrap_type, with its payload in bootstrap_data as TEXT.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_bootstrap` (`bootstrap_type` TEXT NOT NULL, `bootstrap_data` TEXT, PRIMARY KEY(`bootstrap_type`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `assistant_bootstrap` (`bootstrap_type` TEXT NOT NULL, `bootstrap_data` TEXT, PRIMARY KEY(`bootstrap_type`))");
        }
        if (!isDbInstanceOf) {
          _db.execSQL("CREATE  INDEX `index_assistant_bootstrap_bootstrap_type` ON `assistant_bootstrap` (`bootstrap_type`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE  INDEX `index_assistant_bootstrap_bootstrap_type` ON `assistant_bootstrap` (`bootstrap_type`)");
        }
        if (!isDbInstanceOf) {
          // room_master_table is created last and is absent from dropAllTables and clearAllTables,
          // so its row survives both.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!isDbInstanceOf) {
          // INSERT OR REPLACE on a fixed id keeps a single row, even if this method runs again on
          // the same file. The hash written here is the same first hash string passed to
          // RoomOpenHelper below.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0819d32eb10a94d7d75eb6949ca4f53a\")");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0819d32eb10a94d7d75eb6949ca4f53a\")");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the five data tables in the same order they are created. Indexes go with their
        // tables, and room_master_table is left in place.
        boolean isDbInstanceOf = (Object) _db instanceof SQLiteDatabase;
        if (!isDbInstanceOf) {
          _db.execSQL("DROP TABLE IF EXISTS `profile`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `profile`");
        }
        if (!isDbInstanceOf) {
          _db.execSQL("DROP TABLE IF EXISTS `feed`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `feed`");
        }
        if (!isDbInstanceOf) {
          _db.execSQL("DROP TABLE IF EXISTS `contentChannel`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `contentChannel`");
        }
        if (!isDbInstanceOf) {
          _db.execSQL("DROP TABLE IF EXISTS `jobs`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `jobs`");
        }
        if (!isDbInstanceOf) {
          _db.execSQL("DROP TABLE IF EXISTS `assistant_bootstrap`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `assistant_bootstrap`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered, hence the guard. Callbacks run
        // in list order, after the tables already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned and the invalidation tracker is set up before user callbacks run,
        // so a callback that queries through the database finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds, table by table, the schema this code expects and compares it with what the file
        // holds after migration. The first mismatch throws IllegalStateException with both
        // descriptions, and later tables are not checked. Each Column takes name, SQL type,
        // notNull and the 1-based primary key position, with 0 meaning not part of the key.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(13);
        _columnsProfile.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsProfile.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsProfile.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0));
        _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsProfile.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsProfile.put("jobTitle", new TableInfo.Column("jobTitle", "TEXT", false, 0));
        _columnsProfile.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0));
        _columnsProfile.put("birthDay", new TableInfo.Column("birthDay", "TEXT", false, 0));
        _columnsProfile.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0));
        // notNull is true here to match the NOT NULL on privateProfile in createAllTables. For
        // example, a migration that added this column without NOT NULL would make the column sets
        // differ and trip the check below.
        _columnsProfile.put("privateProfile", new TableInfo.Column("privateProfile", "INTEGER", true, 0));
        _columnsProfile.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0));
        _columnsProfile.put("avatar_color", new TableInfo.Column("avatar_color", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        // profile gets an empty index set because createAllTables creates no index on it.
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        // TableInfo.read inspects the live table. If the migration left the table missing or
        // shaped differently, the equals test below is false.
        final TableInfo _existingProfile = TableInfo.read(_db, "profile");
        if (! _infoProfile.equals(_existingProfile)) {
          throw new IllegalStateException("Migration didn't properly handle profile(com.weldatra.advodroid.userprofile.ProfileData).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // The map is sized for the ten feed columns.
        final HashMap<String, TableInfo.Column> _columnsFeed = new HashMap<String, TableInfo.Column>(10);
        _columnsFeed.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsFeed.put("filter_type", new TableInfo.Column("filter_type", "TEXT", false, 0));
        // featured and cached_feed are the only NOT NULL columns after the _id key, matching the
        // CREATE TABLE statement.
        _columnsFeed.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0));
        _columnsFeed.put("program_id", new TableInfo.Column("program_id", "TEXT", false, 0));
        _columnsFeed.put("published_at", new TableInfo.Column("published_at", "TEXT", false, 0));
        _columnsFeed.put("content_chanel", new TableInfo.Column("content_chanel", "TEXT", false, 0));
        _columnsFeed.put("cached_feed", new TableInfo.Column("cached_feed", "INTEGER", true, 0));
        _columnsFeed.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsFeed.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0));
        _columnsFeed.put("feed_item_id", new TableInfo.Column("feed_item_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeed = new HashSet<TableInfo.Index>(1);
        // The index is not unique, and its columns are listed in the same order as in the CREATE
        // INDEX statement: _id, filter_type, content_chanel.
        _indicesFeed.add(new TableInfo.Index("index_feed__id_filter_type_content_chanel", false, Arrays.asList("_id", "filter_type", "content_chanel")));
        final TableInfo _infoFeed = new TableInfo("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        final TableInfo _existingFeed = TableInfo.read(_db, "feed");
        if (! _infoFeed.equals(_existingFeed)) {
          throw new IllegalStateException("Migration didn't properly handle feed(com.weldatra.advodroid.api.model.feed.Feed).\n"
                  + " Expected:\n" + _infoFeed + "\n"
                  + " Found:\n" + _existingFeed);
        }
        // The map is sized for the eleven contentChannel columns. Primary key position 1 is on _id
        // only.
        final HashMap<String, TableInfo.Column> _columnsContentChannel = new HashMap<String, TableInfo.Column>(11);
        _columnsContentChannel.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsContentChannel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsContentChannel.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsContentChannel.put("background_image_url", new TableInfo.Column("background_image_url", "TEXT", false, 0));
        _columnsContentChannel.put("newContent", new TableInfo.Column("newContent", "INTEGER", true, 0));
        _columnsContentChannel.put("following_status", new TableInfo.Column("following_status", "INTEGER", true, 0));
        _columnsContentChannel.put("follower_count", new TableInfo.Column("follower_count", "INTEGER", true, 0));
        _columnsContentChannel.put("last_viewed_feed_item_id", new TableInfo.Column("last_viewed_feed_item_id", "TEXT", false, 0));
        _columnsContentChannel.put("sort_index", new TableInfo.Column("sort_index", "TEXT", false, 0));
        _columnsContentChannel.put("last_published_at", new TableInfo.Column("last_published_at", "TEXT", false, 0));
        _columnsContentChannel.put("last_content_published_at", new TableInfo.Column("last_content_published_at", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentChannel = new HashSet<TableInfo.Index>(1);
        // Non-unique index over _id then name, as created in createAllTables.
        _indicesContentChannel.add(new TableInfo.Index("index_contentChannel__id_name", false, Arrays.asList("_id", "name")));
        final TableInfo _infoContentChannel = new TableInfo("contentChannel", _columnsContentChannel, _foreignKeysContentChannel, _indicesContentChannel);
        final TableInfo _existingContentChannel = TableInfo.read(_db, "contentChannel");
        if (! _infoContentChannel.equals(_existingContentChannel)) {
          throw new IllegalStateException("Migration didn't properly handle contentChannel(com.weldatra.advodroid.api.model.ContentChannel).\n"
                  + " Expected:\n" + _infoContentChannel + "\n"
                  + " Found:\n" + _existingContentChannel);
        }
        // The jobs expectation has six columns, all TEXT, with tag as the sole key column.
        final HashMap<String, TableInfo.Column> _columnsJobs = new HashMap<String, TableInfo.Column>(6);
        _columnsJobs.put("tag", new TableInfo.Column("tag", "TEXT", true, 1));
        _columnsJobs.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsJobs.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsJobs.put("linkUri", new TableInfo.Column("linkUri", "TEXT", false, 0));
        _columnsJobs.put("contentUri", new TableInfo.Column("contentUri", "TEXT", false, 0));
        _columnsJobs.put("channelIds", new TableInfo.Column("channelIds", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobs = new HashSet<TableInfo.Index>(1);
        // A single-column, non-unique index on tag.
        _indicesJobs.add(new TableInfo.Index("index_jobs_tag", false, Arrays.asList("tag")));
        final TableInfo _infoJobs = new TableInfo("jobs", _columnsJobs, _foreignKeysJobs, _indicesJobs);
        final TableInfo _existingJobs = TableInfo.read(_db, "jobs");
        if (! _infoJobs.equals(_existingJobs)) {
          throw new IllegalStateException("Migration didn't properly handle jobs(com.weldatra.advodroid.model.UploadContentJobModel).\n"
                  + " Expected:\n" + _infoJobs + "\n"
                  + " Found:\n" + _existingJobs);
        }
        // assistant_bootstrap has two columns. The key column bootstrap_type is the only NOT NULL
        // one.
        final HashMap<String, TableInfo.Column> _columnsAssistantBootstrap = new HashMap<String, TableInfo.Column>(2);
        _columnsAssistantBootstrap.put("bootstrap_type", new TableInfo.Column("bootstrap_type", "TEXT", true, 1));
        _columnsAssistantBootstrap.put("bootstrap_data", new TableInfo.Column("bootstrap_data", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantBootstrap = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantBootstrap = new HashSet<TableInfo.Index>(1);
        // The index name must match "index_assistant_bootstrap_bootstrap_type" from
        // createAllTables exactly.
        _indicesAssistantBootstrap.add(new TableInfo.Index("index_assistant_bootstrap_bootstrap_type", false, Arrays.asList("bootstrap_type")));
        final TableInfo _infoAssistantBootstrap = new TableInfo("assistant_bootstrap", _columnsAssistantBootstrap, _foreignKeysAssistantBootstrap, _indicesAssistantBootstrap);
        final TableInfo _existingAssistantBootstrap = TableInfo.read(_db, "assistant_bootstrap");
        if (! _infoAssistantBootstrap.equals(_existingAssistantBootstrap)) {
          throw new IllegalStateException("Migration didn't properly handle assistant_bootstrap(com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity).\n"
                  + " Expected:\n" + _infoAssistantBootstrap + "\n"
                  + " Found:\n" + _existingAssistantBootstrap);
        }
      }
    }, "0819d32eb10a94d7d75eb6949ca4f53a", "daebcf2350b000dbd61156d200ca1b3d");
    // The helper configuration keeps the context and file name from Room's configuration and adds
    // the delegate-backed callback, so create, upgrade and open all flow through the code above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SupportSQLiteOpenHelper implementation backs
    // the database. This class only supplies its configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker watches exactly the five data tables. Names must match the created tables, or
    // observers of a misspelled table never get change notices.
    return new InvalidationTracker(this, "profile","feed","contentChannel","jobs","assistant_bootstrap");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes, the checkpoint and VACUUM can all
    // block.
    super.assertNotMainThread();
    // Opens or reuses the writable handle, and the instanceof result below chooses the execSQL
    // path for every statement in this method.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean isDbInstanceOf = (Object) _db instanceof SQLiteDatabase;
    try {
      // All five deletes share one transaction. If any statement throws, setTransactionSuccessful
      // is never reached and endTransaction rolls every delete back.
      super.beginTransaction();
      if (!isDbInstanceOf) {
        // Deletes rows but keeps tables and indexes. room_master_table is not touched, so the
        // identity hash stays.
        _db.execSQL("DELETE FROM `profile`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `profile`");
      }
      if (!isDbInstanceOf) {
        _db.execSQL("DELETE FROM `feed`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `feed`");
      }
      if (!isDbInstanceOf) {
        _db.execSQL("DELETE FROM `contentChannel`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `contentChannel`");
      }
      if (!isDbInstanceOf) {
        _db.execSQL("DELETE FROM `jobs`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `jobs`");
      }
      if (!isDbInstanceOf) {
        _db.execSQL("DELETE FROM `assistant_bootstrap`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `assistant_bootstrap`");
      }
      // Marks the transaction for commit. It takes effect only when endTransaction runs in the
      // finally block.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs on success and on failure alike, so the transaction never stays open
      // past this method.
      super.endTransaction();
      // The checkpoint query is run only for its effect and its cursor is closed at once. Pending
      // write-ahead log content is written back into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If clearAllTables was called while an outer
      // transaction is still open, inTransaction is true and the compaction is skipped, while the
      // deletes still happen.
      if (!_db.inTransaction()) {
        if (!isDbInstanceOf) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    // Double-checked locking. The unsynchronized read serves the common case, and the second null
    // check inside the lock stops two racing threads from each building a ProfileDao_Impl. Every
    // caller gets the same instance.
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public FeedsDao feedsDao() {
    // Same pattern as profileDao. Only the first call per database instance constructs
    // FeedsDao_Impl.
    if (_feedsDao != null) {
      return _feedsDao;
    } else {
      synchronized(this) {
        if(_feedsDao == null) {
          _feedsDao = new FeedsDao_Impl(this);
        }
        return _feedsDao;
      }
    }
  }

  @Override
  public ContentChannelDao contentChannelDao() {
    // Locks on this, like every other getter here, so first-time creation of any two DAOs is
    // serialized but later reads take no lock.
    if (_contentChannelDao != null) {
      return _contentChannelDao;
    } else {
      synchronized(this) {
        if(_contentChannelDao == null) {
          _contentChannelDao = new ContentChannelDao_Impl(this);
        }
        return _contentChannelDao;
      }
    }
  }

  @Override
  public JobsDao jobsDao() {
    // Returns the cached JobsDao_Impl once set. The volatile field makes the value written inside
    // the lock visible to the fast path.
    if (_jobsDao != null) {
      return _jobsDao;
    } else {
      synchronized(this) {
        if(_jobsDao == null) {
          _jobsDao = new JobsDao_Impl(this);
        }
        return _jobsDao;
      }
    }
  }

  @Override
  public AssistantBootstrapDao assistantBootstrapDao() {
    // The assistant bootstrap DAO is built lazily with the same double-checked pattern. It is
    // bound to this database instance, so a new ApplicationDataBase_Impl gets its own DAO.
    if (_assistantBootstrapDao != null) {
      return _assistantBootstrapDao;
    } else {
      synchronized(this) {
        if(_assistantBootstrapDao == null) {
          _assistantBootstrapDao = new AssistantBootstrapDao_Impl(this);
        }
        return _assistantBootstrapDao;
      }
    }
  }
}
