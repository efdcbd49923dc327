/*
 * Upgrades the schema from version 1 to version 2 by creating the simple_key_value table. It has
 * an integer primary key id and five non-null text columns, each defaulting to '0' or an empty
 * string.
 */
package com.pellalix.viewmodel.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE " +
                    "TABLE simple_key_value ("
                        +"id INTEGER NOT NULL, "
                        +"uuid TEXT NOT NULL DEFAULT '0', "
                        +"simple_key TEXT NOT NULL DEFAULT '', "
                        +"simple_value TEXT NOT NULL DEFAULT '',"
                        +"update_time TEXT NOT NULL DEFAULT '0',"
                        +"extra_msg TEXT NOT NULL DEFAULT '',"
                        +"PRIMARY KEY(id)"
                    +")"
        )
    }
}
