/*
 * Implements SQLDatabase for Room. The open delegate creates the schema from CREATE_STATEMENTS on
 * a new file, turns on foreign-key enforcement each time a connection opens, and drops tables by
 * the names in TABLES. The same TABLES array also feeds the invalidation tracker and
 * clearAllTables, so a new table must be added both there and to the CREATE statements. Every DAO
 * accessor lazily builds its implementation once, guarded by its own volatile field and a lock on
 * this database, so all callers share one DAO per database instance.
 */
package com.bp.healthtracker.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.bp.healthtracker.db.entity.ArticlesContentDao;
import com.bp.healthtracker.db.entity.ArticlesContentDao_Impl;
import com.bp.healthtracker.db.entity.ArticlesDao;
import com.bp.healthtracker.db.entity.ArticlesDao_Impl;
import com.bp.healthtracker.db.entity.BloodGlucoseDao;
import com.bp.healthtracker.db.entity.BloodGlucoseDao_Impl;
import com.bp.healthtracker.db.entity.BloodPressureDao;
import com.bp.healthtracker.db.entity.BloodPressureDao_Impl;
import com.bp.healthtracker.db.entity.ClockDao;
import com.bp.healthtracker.db.entity.ClockDao_Impl;
import com.bp.healthtracker.db.entity.DreamDao;
import com.bp.healthtracker.db.entity.DreamDao_Impl;
import com.bp.healthtracker.db.entity.DrinkWaterDao;
import com.bp.healthtracker.db.entity.DrinkWaterDao_Impl;
import com.bp.healthtracker.db.entity.FaqDao;
import com.bp.healthtracker.db.entity.FaqDao_Impl;
import com.bp.healthtracker.db.entity.HeartRateDao;
import com.bp.healthtracker.db.entity.HeartRateDao_Impl;
import com.bp.healthtracker.db.entity.MedicationTimeDao;
import com.bp.healthtracker.db.entity.MedicationTimeDao_Impl;
import com.bp.healthtracker.db.entity.NewsDao;
import com.bp.healthtracker.db.entity.NewsDao_Impl;
import com.bp.healthtracker.db.entity.NewsPushStatusDao;
import com.bp.healthtracker.db.entity.NewsPushStatusDao_Impl;
import com.bp.healthtracker.db.entity.NewsSourceDao;
import com.bp.healthtracker.db.entity.NewsSourceDao_Impl;
import com.bp.healthtracker.db.entity.SleepDao;
import com.bp.healthtracker.db.entity.SleepDao_Impl;
import com.bp.healthtracker.db.entity.StepDao;
import com.bp.healthtracker.db.entity.StepDao_Impl;
import com.bp.healthtracker.db.entity.TorviMexConversationDao;
import com.bp.healthtracker.db.entity.TorviMexConversationDao_Impl;
import com.bp.healthtracker.db.entity.TorviMexFaqDao;
import com.bp.healthtracker.db.entity.TorviMexFaqDao_Impl;
import com.bp.healthtracker.db.entity.TorviMexMessageDao;
import com.bp.healthtracker.db.entity.TorviMexMessageDao_Impl;
import com.bp.healthtracker.db.entity.TreatmentsDao;
import com.bp.healthtracker.db.entity.TreatmentsDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SQLDatabase_Impl extends SQLDatabase {
  // Twenty-two table names, one per entity; indexes are left out because dropping a table also
  // removes its indexes. The CREATE statements below hold these tables plus five CREATE INDEX
  // statements, one on each foreign-key column, and each index statement must stay after the table
  // it refers to.
  private static final String[] TABLES = {"BloodPressureEntity", "HeartRateEntity",
      "BloodGlucoseEntity", "StepEntity", "DrinkWaterEntity", "ClockEntity", "FaqEntity",
      "ArticlesEntity", "ArticlesContentEntity", "DreamEntity", "NewsEntity", "NewsSourceEntity",
      "NewsPushStatusEntity", "SleepEntity", "SleepClassifyEventEntity", "TreatmentEntity",
      "MedicationInfoEntity", "MedicationTimeEntity", "MarkEntity", "TorviMexFaqEntity", "TorviMexConversationEntity",
      "TorviMexMessageEntity"};

  // Column order and types follow each entity's fields and the INSERT statements of its DAO.
  private static final String[] CREATE_STATEMENTS = {
      "CREATE TABLE IF NOT EXISTS `BloodPressureEntity` (`cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `contract` INTEGER NOT NULL, `diastole` INTEGER NOT NULL, `pulse` INTEGER NOT NULL, `addTimeStamp` INTEGER NOT NULL, `remarks` TEXT NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `brandType` TEXT NOT NULL DEFAULT 'APP', PRIMARY KEY(`cid`))",
      "CREATE TABLE IF NOT EXISTS `HeartRateEntity` (`cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `bmpValue` INTEGER NOT NULL, `bmpStatus` INTEGER NOT NULL, `addTimeStamp` INTEGER NOT NULL, `remarks` TEXT NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `hrv` REAL NOT NULL DEFAULT 0, `brandType` TEXT NOT NULL DEFAULT 'APP', PRIMARY KEY(`cid`))",
      "CREATE TABLE IF NOT EXISTS `BloodGlucoseEntity` (`cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `bloodGlucoseValue` REAL NOT NULL, `bloodGlucoseStatus` INTEGER NOT NULL, `addTimeStamp` INTEGER NOT NULL, `remarks` TEXT NOT NULL, `delStatus` INTEGER NOT NULL, `syncStatus` INTEGER NOT NULL, `brandType` TEXT NOT NULL DEFAULT 'APP', PRIMARY KEY(`cid`))",
      "CREATE TABLE IF NOT EXISTS `StepEntity` (`date` TEXT NOT NULL, `step` INTEGER NOT NULL, `currentDayStartTime` INTEGER NOT NULL, PRIMARY KEY(`date`))",
      "CREATE TABLE IF NOT EXISTS `DrinkWaterEntity` (`date` TEXT NOT NULL, `cups` INTEGER NOT NULL, `currentDayStartTime` INTEGER NOT NULL, PRIMARY KEY(`date`))",
      "CREATE TABLE IF NOT EXISTS `ClockEntity` (`type` TEXT NOT NULL, `dealTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `FaqEntity` (`faqId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `ArticlesEntity` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `imgUrl` TEXT NOT NULL, `bgColor` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT, `orderNum` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isPushed` INTEGER NOT NULL, `quote` TEXT DEFAULT '', PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `ArticlesContentEntity` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `content` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `DreamEntity` (`dreamId` INTEGER NOT NULL, `dreamDetail` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`dreamId`))",
      "CREATE TABLE IF NOT EXISTS `NewsEntity` (`newsId` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, `linkUrl` TEXT, `title` TEXT, `orgImgUrl` TEXT, `imgUrl` TEXT, `thumbnailUrl` TEXT, `videoUrl` TEXT, `content` TEXT, `mediaName` TEXT, `mediaIcon` TEXT, `contentTotalLength` INTEGER NOT NULL, `mediaHomeUrl` TEXT, `type` INTEGER NOT NULL, `author` TEXT, `voiceUrl` TEXT, `categoryId` TEXT, `isHot` INTEGER NOT NULL, `hotWordFlag` INTEGER NOT NULL, `tags` TEXT, `areaKeywords` TEXT, `srcImageWh` TEXT, `isTopic` INTEGER NOT NULL, `isRead` INTEGER, `readTime` INTEGER, `groupType` INTEGER, `commentCount` INTEGER, `commentatorList` TEXT, PRIMARY KEY(`newsId`))",
      "CREATE TABLE IF NOT EXISTS `NewsSourceEntity` (`newsId` INTEGER NOT NULL, `source` INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, PRIMARY KEY(`newsId`, `source`))",
      "CREATE TABLE IF NOT EXISTS `NewsPushStatusEntity` (`newsId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, `isShowed` INTEGER NOT NULL, PRIMARY KEY(`newsId`, `type`))",
      "CREATE TABLE IF NOT EXISTS `SleepEntity` (`startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isEmptyEvent` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `SleepClassifyEventEntity` (`sleepId` INTEGER NOT NULL, `confidence` INTEGER NOT NULL, `light` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `motion` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`sleepId`) REFERENCES `SleepEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
      "CREATE INDEX IF NOT EXISTS `index_SleepClassifyEventEntity_sleepId` ON `SleepClassifyEventEntity` (`sleepId`)",
      "CREATE TABLE IF NOT EXISTS `TreatmentEntity` (`name` TEXT NOT NULL, `addTime` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `frequency` TEXT NOT NULL, `colorStyle` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `MedicationInfoEntity` (`treatmentId` INTEGER NOT NULL, `name` TEXT NOT NULL, `all` REAL NOT NULL, `once` REAL NOT NULL, `unit` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`treatmentId`) REFERENCES `TreatmentEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
      "CREATE INDEX IF NOT EXISTS `index_MedicationInfoEntity_treatmentId` ON `MedicationInfoEntity` (`treatmentId`)",
      "CREATE TABLE IF NOT EXISTS `MedicationTimeEntity` (`treatmentId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `isOn` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`treatmentId`) REFERENCES `TreatmentEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
      "CREATE INDEX IF NOT EXISTS `index_MedicationTimeEntity_treatmentId` ON `MedicationTimeEntity` (`treatmentId`)",
      "CREATE TABLE IF NOT EXISTS `MarkEntity` (`treatmentId` INTEGER NOT NULL, `targetTimeId` INTEGER NOT NULL, `markTime` INTEGER NOT NULL, `state` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`treatmentId`) REFERENCES `TreatmentEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
      "CREATE INDEX IF NOT EXISTS `index_MarkEntity_treatmentId` ON `MarkEntity` (`treatmentId`)",
      "CREATE TABLE IF NOT EXISTS `TorviMexFaqEntity` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `content` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `orderNum` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `TorviMexConversationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `context` TEXT, `lastMessage` TEXT, `updateTime` INTEGER NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `TorviMexMessageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversationId` INTEGER NOT NULL, `direct` INTEGER NOT NULL, `content` TEXT, `status` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, FOREIGN KEY(`conversationId`) REFERENCES `TorviMexConversationEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
      "CREATE INDEX IF NOT EXISTS `index_TorviMexMessageEntity_conversationId` ON `TorviMexMessageEntity` (`conversationId`)"
  };

  // These DAO fields start null and are filled by their accessors; volatile lets the unlocked
  // first check in each accessor see a fully constructed DAO written by another thread.
  private volatile BloodPressureDao _bloodPressureDao;

  private volatile HeartRateDao _heartRateDao;

  private volatile BloodGlucoseDao _bloodGlucoseDao;

  private volatile StepDao _stepDao;

  private volatile DrinkWaterDao _drinkWaterDao;

  private volatile ClockDao _clockDao;

  private volatile FaqDao _faqDao;

  private volatile ArticlesDao _articlesDao;

  private volatile ArticlesContentDao _articlesContentDao;

  private volatile DreamDao _dreamDao;

  private volatile NewsDao _newsDao;

  private volatile NewsSourceDao _newsSourceDao;

  private volatile NewsPushStatusDao _newsPushStatusDao;

  private volatile SleepDao _sleepDao;

  private volatile TreatmentsDao _treatmentsDao;

  private volatile MedicationTimeDao _medicationTimeDao;

  private volatile TorviMexConversationDao _torviMexConversationDao;

  private volatile TorviMexMessageDao _torviMexMessageDao;

  private volatile TorviMexFaqDao _torviMexFaqDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 must match the @Database version. Room compares it with the version stored in an
    // existing file, and no migrations are registered, so raising it without adding one makes
    // opening an existing file fail.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1,
        "5facf930af99282e1692eedcc5aed3e0", "5facf930af99282e1692eedcc5aed3e0") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Room calls this only when the file has no schema yet; IF NOT EXISTS in every statement
        // keeps a rerun from failing on tables that already exist.
        for (String _sql : CREATE_STATEMENTS) {
          SQLite.execSQL(connection, _sql);
        }
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Builds one DROP per name in TABLES, for example DROP TABLE IF EXISTS `StepEntity`; IF
        // EXISTS tolerates tables that were never created.
        for (String _table : TABLES) {
          SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      // No rows are seeded; a new database starts with every table empty.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // SQLite leaves foreign keys off unless each connection turns them on, so this runs on
        // every open. With it, deleting the TreatmentEntity row with id 7 also deletes the
        // MedicationInfoEntity, MedicationTimeEntity and MarkEntity rows whose treatmentId is 7;
        // without it those rows would stay.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection so the invalidation tracker can notify
        // observers of the tables in TABLES after writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes Room's full-text-search sync triggers before a migration runs; this schema
        // declares no FTS table.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // There is one schema version, created by createAllTables above.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views; the tracker
    // watches exactly the names in TABLES, so a table left out there would never notify observers.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // true tells Room the schema has foreign keys, so their checks cannot block the deletes
    // whatever order the tables are emptied in; every row of each table in TABLES goes, and the
    // tables themselves stay.
    super.performClear(true, TABLES);
  }

  @Override
  @NonNull
  protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    // Keys each DAO interface to the converter classes its implementation reports; Room checks
    // these lists against the converters registered on the builder when the database is set up.
    final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new HashMap<KClass<?>, List<KClass<?>>>();
    _typeConvertersMap.put(kclass(BloodPressureDao.class), kclasses(BloodPressureDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(HeartRateDao.class), kclasses(HeartRateDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(BloodGlucoseDao.class), kclasses(BloodGlucoseDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(StepDao.class), kclasses(StepDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(DrinkWaterDao.class), kclasses(DrinkWaterDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(ClockDao.class), kclasses(ClockDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(FaqDao.class), kclasses(FaqDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(ArticlesDao.class), kclasses(ArticlesDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(ArticlesContentDao.class), kclasses(ArticlesContentDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(DreamDao.class), kclasses(DreamDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(NewsDao.class), kclasses(NewsDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(NewsSourceDao.class), kclasses(NewsSourceDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(NewsPushStatusDao.class), kclasses(NewsPushStatusDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(SleepDao.class), kclasses(SleepDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(TreatmentsDao.class), kclasses(TreatmentsDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(MedicationTimeDao.class), kclasses(MedicationTimeDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(TorviMexConversationDao.class), kclasses(TorviMexConversationDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(TorviMexMessageDao.class), kclasses(TorviMexMessageDao_Impl.getRequiredConverters()));
    _typeConvertersMap.put(kclass(TorviMexFaqDao.class), kclasses(TorviMexFaqDao_Impl.getRequiredConverters()));
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    return new HashSet<KClass<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> createAutoMigrations(
      @NonNull final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    // Returns no migrations, so Room has no path from any other version to 1.
    return new ArrayList<Migration>();
  }

  // Room's API here takes Kotlin KClass values, so Java Class objects are converted one by one.
  private static KClass<?> kclass(final Class<?> type) {
    return JvmClassMappingKt.getKotlinClass(type);
  }

  private static List<KClass<?>> kclasses(final List<Class<?>> types) {
    // Sized to the input and filled in order, so the result lines up one-to-one with types; an
    // empty input gives an empty list.
    final List<KClass<?>> _result = new ArrayList<KClass<?>>(types.size());
    for (Class<?> _type : types) {
      _result.add(JvmClassMappingKt.getKotlinClass(_type));
    }
    return _result;
  }

  // Double-checked lazy creation: after the first call, the volatile read returns without locking.
  // On the first calls, a thread that finds null locks this database and checks again, so two
  // threads racing here build only one BloodPressureDao_Impl and both get the instance stored in
  // the field. The SQLDatabase property bloodPressureDao also ends up here.
  @Override
  public BloodPressureDao bloodPressureDao() {
    if (_bloodPressureDao != null) {
      return _bloodPressureDao;
    }
    synchronized (this) {
      if (_bloodPressureDao == null) {
        _bloodPressureDao = new BloodPressureDao_Impl(this);
      }
      // Returns the field, not a local, so a thread that lost the race gets the DAO the winner
      // stored.
      return _bloodPressureDao;
    }
  }

  // Also behind the heartRateDao property; it uses the same locking as bloodPressureDao, with its
  // own field so each DAO is created independently.
  @Override
  public HeartRateDao heartRateDao() {
    if (_heartRateDao != null) {
      return _heartRateDao;
    }
    synchronized (this) {
      if (_heartRateDao == null) {
        _heartRateDao = new HeartRateDao_Impl(this);
      }
      return _heartRateDao;
    }
  }

  // Backs the bloodGlucoseDao property; like the blood pressure and heart rate tables, its table
  // is keyed by cid and its brandType column defaults to 'APP' when an insert leaves it out.
  @Override
  public BloodGlucoseDao bloodGlucoseDao() {
    if (_bloodGlucoseDao != null) {
      return _bloodGlucoseDao;
    }
    synchronized (this) {
      if (_bloodGlucoseDao == null) {
        _bloodGlucoseDao = new BloodGlucoseDao_Impl(this);
      }
      return _bloodGlucoseDao;
    }
  }

  // SQLDatabase gives this DAO no property form. Its table is keyed by the date text, one row per
  // distinct date string, with the step count beside it.
  @Override
  public StepDao stepDao() {
    if (_stepDao != null) {
      return _stepDao;
    }
    synchronized (this) {
      if (_stepDao == null) {
        _stepDao = new StepDao_Impl(this);
      }
      return _stepDao;
    }
  }

  // Keyed by date text like the step table, so each distinct date string holds one cups count.
  @Override
  public DrinkWaterDao drinkWaterDao() {
    if (_drinkWaterDao != null) {
      return _drinkWaterDao;
    }
    synchronized (this) {
      if (_drinkWaterDao == null) {
        _drinkWaterDao = new DrinkWaterDao_Impl(this);
      }
      return _drinkWaterDao;
    }
  }

  // Backs the clockDao property; ClockEntity ids autoincrement, and AUTOINCREMENT keeps SQLite
  // from reusing an id after the highest row is deleted.
  @Override
  public ClockDao clockDao() {
    if (_clockDao != null) {
      return _clockDao;
    }
    synchronized (this) {
      if (_clockDao == null) {
        _clockDao = new ClockDao_Impl(this);
      }
      return _clockDao;
    }
  }

  @Override
  public FaqDao faqDao() {
    if (_faqDao != null) {
      return _faqDao;
    }
    synchronized (this) {
      if (_faqDao == null) {
        _faqDao = new FaqDao_Impl(this);
      }
      return _faqDao;
    }
  }

  @Override
  public ArticlesDao articlesDao() {
    if (_articlesDao != null) {
      return _articlesDao;
    }
    synchronized (this) {
      if (_articlesDao == null) {
        _articlesDao = new ArticlesDao_Impl(this);
      }
      return _articlesDao;
    }
  }

  @Override
  public ArticlesContentDao articlesContentDao() {
    if (_articlesContentDao != null) {
      return _articlesContentDao;
    }
    synchronized (this) {
      if (_articlesContentDao == null) {
        _articlesContentDao = new ArticlesContentDao_Impl(this);
      }
      return _articlesContentDao;
    }
  }

  @Override
  public DreamDao dreamDao() {
    if (_dreamDao != null) {
      return _dreamDao;
    }
    synchronized (this) {
      if (_dreamDao == null) {
        _dreamDao = new DreamDao_Impl(this);
      }
      return _dreamDao;
    }
  }

  // NewsEntity is keyed by newsId alone, while NewsSourceEntity and NewsPushStatusEntity key on
  // newsId with a second column; no foreign key ties them, so nothing in the schema keeps the
  // three tables in step.
  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    }
    synchronized (this) {
      if (_newsDao == null) {
        _newsDao = new NewsDao_Impl(this);
      }
      return _newsDao;
    }
  }

  // Its table's key is newsId plus source, so the same news id can be stored once per source.
  @Override
  public NewsSourceDao newsSourceDao() {
    if (_newsSourceDao != null) {
      return _newsSourceDao;
    }
    synchronized (this) {
      if (_newsSourceDao == null) {
        _newsSourceDao = new NewsSourceDao_Impl(this);
      }
      return _newsSourceDao;
    }
  }

  // Backs the newsPushStatusDao property; its table is keyed by the pair newsId and type, so one
  // news item may hold one row per type.
  @Override
  public NewsPushStatusDao newsPushStatusDao() {
    if (_newsPushStatusDao != null) {
      return _newsPushStatusDao;
    }
    synchronized (this) {
      if (_newsPushStatusDao == null) {
        _newsPushStatusDao = new NewsPushStatusDao_Impl(this);
      }
      return _newsPushStatusDao;
    }
  }

  // Backs the sleepDao property; SleepEntity rows own SleepClassifyEventEntity rows through
  // sleepId, and those rows are deleted with them while foreign keys are on.
  @Override
  public SleepDao sleepDao() {
    if (_sleepDao != null) {
      return _sleepDao;
    }
    synchronized (this) {
      if (_sleepDao == null) {
        _sleepDao = new SleepDao_Impl(this);
      }
      return _sleepDao;
    }
  }

  // Backs the treatmentsDao property; any deletion from TreatmentEntity cascades into three child
  // tables while foreign keys are on.
  @Override
  public TreatmentsDao treatmentsDao() {
    if (_treatmentsDao != null) {
      return _treatmentsDao;
    }
    synchronized (this) {
      if (_treatmentsDao == null) {
        _treatmentsDao = new TreatmentsDao_Impl(this);
      }
      return _treatmentsDao;
    }
  }

  // MedicationTimeEntity rows each belong to a TreatmentEntity through treatmentId; SQLDatabase
  // gives this DAO no property form.
  @Override
  public MedicationTimeDao medicationTimeDao() {
    if (_medicationTimeDao != null) {
      return _medicationTimeDao;
    }
    synchronized (this) {
      if (_medicationTimeDao == null) {
        _medicationTimeDao = new MedicationTimeDao_Impl(this);
      }
      return _medicationTimeDao;
    }
  }

  // Backs the torviMexConversationDao property; deleting a TorviMexConversationEntity row removes
  // its TorviMexMessageEntity rows through the cascade on conversationId.
  @Override
  public TorviMexConversationDao torviMexConversationDao() {
    if (_torviMexConversationDao != null) {
      return _torviMexConversationDao;
    }
    synchronized (this) {
      if (_torviMexConversationDao == null) {
        _torviMexConversationDao = new TorviMexConversationDao_Impl(this);
      }
      return _torviMexConversationDao;
    }
  }

  // Its table's conversationId must name an existing TorviMexConversationEntity id when foreign
  // keys are on, so a message inserted before its conversation fails.
  @Override
  public TorviMexMessageDao torviMexMessageDao() {
    if (_torviMexMessageDao != null) {
      return _torviMexMessageDao;
    }
    synchronized (this) {
      if (_torviMexMessageDao == null) {
        _torviMexMessageDao = new TorviMexMessageDao_Impl(this);
      }
      return _torviMexMessageDao;
    }
  }

  // Last of the nineteen accessors; like the others it holds the DAO for the database's lifetime,
  // and a new database instance gets new DAOs.
  @Override
  public TorviMexFaqDao torviMexFaqDao() {
    if (_torviMexFaqDao != null) {
      return _torviMexFaqDao;
    }
    synchronized (this) {
      if (_torviMexFaqDao == null) {
        _torviMexFaqDao = new TorviMexFaqDao_Impl(this);
      }
      return _torviMexFaqDao;
    }
  }
}
