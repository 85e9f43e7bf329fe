/*
 * Defines the app's Room database of 22 entity tables at schema version 1, with no schema export.
 * It declares nineteen abstract DAO accessors, nine of them mirrored as Kotlin properties, and a
 * companion that lazily builds one shared instance over a file in the app's database directory.
 * The first call needs PressureApp.instance to be ready, because its application context is used
 * to build the database.
 */
package com.bp.healthtracker.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.db.entity.ArticlesContentDao
import com.bp.healthtracker.db.entity.ArticlesContentEntity
import com.bp.healthtracker.db.entity.ArticlesDao
import com.bp.healthtracker.db.entity.ArticlesEntity
import com.bp.healthtracker.db.entity.BloodGlucoseDao
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.db.entity.BloodPressureDao
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.db.entity.ClockDao
import com.bp.healthtracker.db.entity.ClockEntity
import com.bp.healthtracker.db.entity.DreamDao
import com.bp.healthtracker.db.entity.DreamEntity
import com.bp.healthtracker.db.entity.DrinkWaterDao
import com.bp.healthtracker.db.entity.DrinkWaterEntity
import com.bp.healthtracker.db.entity.FaqDao
import com.bp.healthtracker.db.entity.FaqEntity
import com.bp.healthtracker.db.entity.HeartRateDao
import com.bp.healthtracker.db.entity.HeartRateEntity
import com.bp.healthtracker.db.entity.MarkEntity
import com.bp.healthtracker.db.entity.MedicationInfoEntity
import com.bp.healthtracker.db.entity.MedicationTimeDao
import com.bp.healthtracker.db.entity.MedicationTimeEntity
import com.bp.healthtracker.db.entity.NewsDao
import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.db.entity.NewsPushStatusDao
import com.bp.healthtracker.db.entity.NewsPushStatusEntity
import com.bp.healthtracker.db.entity.NewsSourceDao
import com.bp.healthtracker.db.entity.NewsSourceEntity
import com.bp.healthtracker.db.entity.SleepClassifyEventEntity
import com.bp.healthtracker.db.entity.SleepDao
import com.bp.healthtracker.db.entity.SleepEntity
import com.bp.healthtracker.db.entity.StepDao
import com.bp.healthtracker.db.entity.StepEntity
import com.bp.healthtracker.db.entity.TorviMexConversationDao
import com.bp.healthtracker.db.entity.TorviMexConversationEntity
import com.bp.healthtracker.db.entity.TorviMexFaqDao
import com.bp.healthtracker.db.entity.TorviMexFaqEntity
import com.bp.healthtracker.db.entity.TorviMexMessageDao
import com.bp.healthtracker.db.entity.TorviMexMessageEntity
import com.bp.healthtracker.db.entity.TreatmentEntity
import com.bp.healthtracker.db.entity.TreatmentsDao

/**
 * The app's one Room database. Its open code is SQLDatabase_Impl; every DAO is reached through
 * [getInstance] (or [instance]), as a function or as a property.
 */
@Database(
    entities = [
        BloodPressureEntity::class, HeartRateEntity::class, BloodGlucoseEntity::class,
        StepEntity::class, DrinkWaterEntity::class, ClockEntity::class, FaqEntity::class,
        ArticlesEntity::class, ArticlesContentEntity::class, DreamEntity::class,
        NewsEntity::class, NewsSourceEntity::class, NewsPushStatusEntity::class,
        SleepEntity::class, SleepClassifyEventEntity::class, TreatmentEntity::class,
        MedicationInfoEntity::class, MedicationTimeEntity::class, MarkEntity::class,
        TorviMexFaqEntity::class, TorviMexConversationEntity::class, TorviMexMessageEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class SQLDatabase : RoomDatabase() {
    /**
     * Each accessor returns one cached DAO object per database instance, created on its first
     * call.
     */
    abstract fun bloodPressureDao(): BloodPressureDao
    abstract fun heartRateDao(): HeartRateDao
    abstract fun bloodGlucoseDao(): BloodGlucoseDao
    abstract fun stepDao(): StepDao
    abstract fun drinkWaterDao(): DrinkWaterDao
    abstract fun clockDao(): ClockDao
    abstract fun faqDao(): FaqDao
    abstract fun articlesDao(): ArticlesDao
    abstract fun articlesContentDao(): ArticlesContentDao
    abstract fun dreamDao(): DreamDao
    abstract fun newsDao(): NewsDao
    abstract fun newsSourceDao(): NewsSourceDao
    abstract fun newsPushStatusDao(): NewsPushStatusDao
    abstract fun sleepDao(): SleepDao
    abstract fun treatmentsDao(): TreatmentsDao
    abstract fun medicationTimeDao(): MedicationTimeDao
    abstract fun torviMexConversationDao(): TorviMexConversationDao
    abstract fun torviMexMessageDao(): TorviMexMessageDao
    abstract fun torviMexFaqDao(): TorviMexFaqDao

    /**
     * These getters just call the matching function, so db.sleepDao and db.sleepDao() give the
     * same object; only nine DAOs have such a property, and the rest have only the function form.
     */
    val bloodPressureDao: BloodPressureDao get() = bloodPressureDao()
    val heartRateDao: HeartRateDao get() = heartRateDao()
    val bloodGlucoseDao: BloodGlucoseDao get() = bloodGlucoseDao()
    val clockDao: ClockDao get() = clockDao()
    val articlesContentDao: ArticlesContentDao get() = articlesContentDao()
    val newsPushStatusDao: NewsPushStatusDao get() = newsPushStatusDao()
    val sleepDao: SleepDao get() = sleepDao()
    val treatmentsDao: TreatmentsDao get() = treatmentsDao()
    val torviMexConversationDao: TorviMexConversationDao get() = torviMexConversationDao()

    companion object {
        // Room creates or opens a file of this name in the app's database directory; renaming it
        // would start from an empty database and leave existing data in the old file.
        private const val DB_NAME = "health_tracker.db"

        // Volatile makes a write inside the lock visible to threads that read it without locking
        // in getInstance.
        @Volatile
        private var INSTANCE: SQLDatabase? = null

        // Without this JvmName the property's Java getter would be getInstance(), the same JVM
        // signature as the function below, and the class would not compile; Java callers use
        // instance() instead.
        @get:JvmName("instance")
        val instance: SQLDatabase
            get() = getInstance()

        fun getInstance(): SQLDatabase {
            // The first read skips the lock once the database is built; the second read inside
            // synchronized stops two threads that both saw null from each building a database.
            return INSTANCE ?: synchronized(this) {
                // The application context keeps the database from holding an Activity alive;
                // build() only creates the object, the file opens on first access, and also stores
                // INSTANCE before it is returned so later callers get the same object.
                INSTANCE ?: Room.databaseBuilder(
                    PressureApp.instance.applicationContext,
                    SQLDatabase::class.java,
                    DB_NAME
                ).build().also { INSTANCE = it }
            }
        }
    }
}
