/*
 * Stand-in for the event transport's database helper (its SchemaManager): the SQLite database,
 * under the given name and schema version, where queued analytics events would be kept. Nothing
 * here queues events, so it creates no tables.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventsSchema extends SQLiteOpenHelper {
    public static final int SCHEMA_VERSION = 5;

    public EventsSchema(int version, Context context, String name) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
