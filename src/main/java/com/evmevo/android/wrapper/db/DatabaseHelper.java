/*
 * SQLiteOpenHelper for the app database at schema version 1, named from
 * AppConstants.DATABASE_NAME. A new database gets all five tables from createAllTables. onUpgrade
 * drops and recreates them only when the stored version is below 1, so any other upgrade leaves
 * existing tables and data as they are.
 */
package com.evmevo.android.wrapper.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import unnamed.AppConstants;

public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Read from AppConstants once, when the class loads.
	 */
	private static final String databaseName = AppConstants.DATABASE_NAME;

	public DatabaseHelper(Context context) {
		super(context, databaseName, null, 1);
	}

	private void dropAllTables(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS 'IMAGE'");
		db.execSQL("DROP TABLE IF EXISTS 'POST'");
		db.execSQL("DROP TABLE IF EXISTS 'POST_LIST_TYPE'");
		db.execSQL("DROP TABLE IF EXISTS 'POST_LIST_ITEM'");
		db.execSQL("DROP TABLE IF EXISTS 'APP_OPTION'");
	}

	private void createAllTables(SQLiteDatabase db) {
		// IF NOT EXISTS lets this run over tables that are already present, creating only the
		// missing ones. The IMAGE and APP_OPTION statements match those in ImageDao and
		// AppOptionDao.
		db.execSQL("CREATE TABLE IF NOT EXISTS 'IMAGE' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
				"'URL' TEXT," + // 1: url
				"'WIDTH' INTEGER," + // 2: width
				"'HEIGHT' INTEGER);"); // 3: height
		db.execSQL("CREATE TABLE IF NOT EXISTS 'POST' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
				"'POST_ID' TEXT," + // 1: postId
				"'DESCRIPTION' TEXT," + // 2: description
				"'TIMESTAMP' INTEGER," + // 3: timestamp
				"'_ORIGINAL_ID' INTEGER," + // 4: originalId
				"'_THUMBNAIL_ID' INTEGER," + // 5: thumbnailId
				"'_POST_LIST_TYPE_ID' INTEGER);"); // 6: postListTypeId
		db.execSQL("CREATE TABLE IF NOT EXISTS 'POST_LIST_TYPE' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
				"'TYPE_NAME' TEXT);"); // 1: typeName
		db.execSQL("CREATE TABLE IF NOT EXISTS 'POST_LIST_ITEM' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
				"'TIMESTAMP' INTEGER," + // 1: timestamp
				"'_POST_LIST_TYPE_ID' INTEGER," + // 2: postListTypeId
				"'_POST_ID' INTEGER);"); // 3: postId
		db.execSQL("CREATE TABLE IF NOT EXISTS 'APP_OPTION' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
				"'KEY' TEXT," + // 1: key
				"'VALUE' TEXT);"); // 2: value

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createAllTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		if (oldVersion < 1) {
			// Dropping before creating discards every stored row, including saved AppOption
			// settings. The drop list names each table created below, so none keeps an old layout.
			dropAllTables(db);
			createAllTables(db);
		}



	}
}
