/*
 * Defines the Room database stored in the file "nirvana.db". It has four entity tables at schema
 * version 2, one accessor per DAO type, and a single shared instance for the whole process.
 * Callers go through getDatabase, which builds the database once under a lock and reuses it after
 * that. Building adds MIGRATION_1_2, so a file still at version 1 can be opened at version 2.
 */
package com.pellalix.viewmodel.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.room.entity.BrandPopupEntity
import app.room.entity.SharedActivityBrandEntity
import app.room.entity.SimpleKeyValueEntity
import app.room.entity.UserBehaviorEntity
import app.storage.dao.BrandPopupDao
import app.storage.dao.SharedActivityBrandDao
import app.storage.dao.SimpleKeyValueDao
import app.storage.dao.UserBehaviorDao

@Database(
    entities = [SharedActivityBrandEntity::class, UserBehaviorEntity::class, BrandPopupEntity::class,SimpleKeyValueEntity::class],
    version = 2, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getKeyValueDao(): BrandPopupDao
    abstract fun getCacheDao(): SharedActivityBrandDao
    abstract fun getSimpleKeyValueDao(): SimpleKeyValueDao
    abstract fun getRecordDao(): UserBehaviorDao

    companion object {
        private val lock = Any()

        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            if (instance == null) {
                synchronized(lock) {
                    // The second check inside the lock stops two threads that both saw null from
                    // building two instances.
                    if (instance == null) {
                        instance = buildDatabase(context)
                    }
                }
            }
            return instance!!
        }

        fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(context,
                AppDatabase::class.java, "nirvana.db")
                .addMigrations(MIGRATION_1_2)
                .build()
        }
    }
}
