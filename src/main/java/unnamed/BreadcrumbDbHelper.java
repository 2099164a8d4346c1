/*
 * Creates and keeps one SQLite table of breadcrumb rows under a caller-chosen database name. Each
 * row holds a session id, a message, a timestamp and a sent flag. SQLiteOpenHelper calls onCreate
 * or onUpgrade when it opens the database.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BreadcrumbDbHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;

    public BreadcrumbDbHelper(Context context, String dbName) {
        super(context, dbName, null, DATABASE_VERSION);
    }

    private void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS \'" + "BREADCRUMB" + "\'");
    }

    private void createTables(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run on an existing file or right after dropTables without
        // failing, and AUTOINCREMENT keeps _id values from being reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS \'" + "BREADCRUMB" + "\' (" + "\'_id\' INTEGER PRIMARY KEY AUTOINCREMENT " + ",\'" + "SESSION_ID" + "\' TEXT" + ",\'" + "MESSAGE" + "\' TEXT" + ",\'" + "TIMESTAMP" + "\' INTEGER" + ",\'" + "SENT" + "\' INTEGER" + ");");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table before recreating it, so every stored row is lost, whether
        // sent or not.
        if (oldVersion < DATABASE_VERSION) {
            this.dropTables(db);
            this.createTables(db);
        }

    }
}
