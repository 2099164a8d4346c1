/*
 * ContentProvider over a greenDAO breadcrumb table, configured from the app's manifest meta-data.
 * Every operation relies on the database and session that onCreate opens. Insert stores a message
 * with its session id as unsent. Query returns up to the last 50 breadcrumbs of a session whose
 * newest matching breadcrumb is still unsent. Update marks rows as sent, and delete prunes all but
 * the newest 101. Query and delete act only on the last-unsent-breadcrumb path (match code 100);
 * insert and update ignore the URI.
 */
package com.lordelio.android.library.rlogger.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.lordelio.android.library.rlogger.RLogger;
import com.lordelio.android.library.rlogger.model.Breadcrumb;
import com.lordelio.android.library.rlogger.model.BreadcrumbDao;
import com.lordelio.android.library.rlogger.model.DaoMaster;
import com.lordelio.android.library.rlogger.model.DaoSession;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;
import unnamed.BreadcrumbDbHelper;

public class BreadcrumbContentProvider extends ContentProvider {
	/** URI path to access last unsent breadcrumb from cursor */
	public static final String PATH_LAST_UNSENT_BREADCRUMB = "last-unsent-breadcrumb";

	/** URI path for accessing breadcrumb item information */
	public static final String PATH_BREADCRUMB_ITEM = "breadcrumb/";
	/** Field alias */
	public static final String FIELD_MESSAGE = BreadcrumbDao.Properties.Message.columnName;
	public static final String FIELD_SESSION_ID = BreadcrumbDao.Properties.SessionId.columnName;
	public static final String FIELD_TIMESTAMP = BreadcrumbDao.Properties.Timestamp.columnName;
	public static final String FIELD_SENT = BreadcrumbDao.Properties.Sent.columnName;
	private String databaseName;
	private UriMatcher uriMatcher;
	private String authority;
	private BreadcrumbDbHelper databaseHelper;
	private SQLiteDatabase database;
	private DaoSession daoSession;

	public BreadcrumbContentProvider() {
		authority = "";
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		List<Breadcrumb> crumbs = null;
		int count = 0;

		// Any URI other than code 100 deletes nothing and returns 0; selection and its arguments
		// are not used.
		switch (uriMatcher.match(uri)) {
			case 100:
				// Ordering by id descending and skipping 100 rows picks the 101st newest
				// breadcrumb; with 100 or fewer rows the list is empty. For example, ids 1 to 150
				// give id 50, so ids 1 to 49 (49 rows) are removed.
				crumbs = daoSession.getBreadcrumbDao().queryBuilder()
						.orderDesc(BreadcrumbDao.Properties.Id)
						.offset(100)
						.limit(1)
						.list();

				// Every breadcrumb with a lower id than the one returned is removed, so the newest 101
				// are kept; the count returned is theirs.
				if (crumbs != null && crumbs.size() > 0) {
					Breadcrumb c = crumbs.get(0);

					QueryBuilder older = daoSession.getBreadcrumbDao().queryBuilder()
							.where(BreadcrumbDao.Properties.Id.lt(c.getId()));
					// Counted before the delete runs, because the delete call returns no row
					// count.
					count = (int) older.count();
					older.buildDelete()
							.executeDeleteWithoutDetachingEntities();
				}
				break;
		}

		return count;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Breadcrumb breadcrumb;
		String message;
		String sessionId;

		breadcrumb = new Breadcrumb();
		// Only the message and session id come from the caller. The timestamp is the current clock
		// in milliseconds and sent starts false, so each new row is unsent.
		message = values.getAsString(FIELD_MESSAGE);
		sessionId = values.getAsString(FIELD_SESSION_ID);
		breadcrumb.setMessage(message);
		breadcrumb.setSessionId(sessionId);
		breadcrumb.setTimestamp(System.currentTimeMillis());
		breadcrumb.setSent(false);
		daoSession.insert(breadcrumb);

		// The insert has filled the generated id into breadcrumb, so for id 12 the URI ends in
		// breadcrumb/12.
		return Uri.parse("content://" + authority + "/" + PATH_BREADCRUMB_ITEM + breadcrumb.getId());
	}

	@Override
	public boolean onCreate() {
		final Context context = getContext();
		ApplicationInfo ai;

		try {
			// The database file name and authority come from the application's meta-data. If the
			// package lookup fails, the exception is swallowed and the session stays null.
			ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

			if (ai != null && ai.metaData != null) {
				databaseName = ai.metaData.getString(RLogger.META_DATA_KEY_DB_FILE);
				authority = ai.metaData.getString(RLogger.META_DATA_KEY_BREADCRUMB_PROVIDER_AUTHORITIES);

				if (databaseHelper == null) {
					databaseHelper = new BreadcrumbDbHelper(
							context,
							databaseName
					);

					if (database == null) {
						database = databaseHelper.getWritableDatabase();
					}

					if (daoSession == null) {
						daoSession = new DaoMaster(database).newSession();
					}
				}
			}
		} catch (PackageManager.NameNotFoundException ignored) {
		}

		// -1 is the no-match result; because the path is registered under this.authority, a URI
		// with any other authority matches nothing.
		uriMatcher = new UriMatcher(-1);
		uriMatcher.addURI(this.authority, PATH_LAST_UNSENT_BREADCRUMB, 100);
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String sessionIdSelector;
		List<Breadcrumb> orderedItems;
		List<Breadcrumb> breadcrumbsToProcess;
		MatrixCursor matrixCursor;
		Breadcrumb anchor;
		Object[] row;
		String sessionId;

		// Columns follow the caller's projection, or all four fields when it is null. An unmatched
		// URI returns this cursor with no rows.
		if (projection == null) {
			projection = new String[]{FIELD_MESSAGE, FIELD_SESSION_ID, FIELD_TIMESTAMP, FIELD_SENT};
		}
		matrixCursor = new MatrixCursor(projection);

		switch (this.uriMatcher.match(uri)) {
			case 100:
				// The first selection argument, or an empty string, is the only argument passed
				// with the raw selection SQL, so the selection should hold at most one
				// placeholder.
				sessionIdSelector = (selectionArgs == null) ? "" : selectionArgs.length > 0 ? selectionArgs[0] : "";

				breadcrumbsToProcess = daoSession.getBreadcrumbDao().queryBuilder()
						.where(
								new WhereCondition.StringCondition(
										selection,
										sessionIdSelector
								)
						)
						.orderDesc(
								BreadcrumbDao.Properties.Id
						)
						.limit(1)
						.list();

				if (breadcrumbsToProcess.size() > 0) {
					anchor = breadcrumbsToProcess.get(0);

					// An anchor that is already sent yields an empty cursor, even if older
					// breadcrumbs in its session are unsent.
					if (!anchor.getSent()) {
						sessionId = anchor.getSessionId();

						// Takes up to the 50 newest breadcrumbs of the anchor's session, whatever
						// their sent state. For example, ids 60 to 109 come back 109 first, and
						// the reversal below emits them 60 first.
						breadcrumbsToProcess = daoSession.getBreadcrumbDao().queryBuilder()
								.where(
										BreadcrumbDao.Properties.SessionId.eq(
												sessionId
										)
								)
								.orderDesc(
										BreadcrumbDao.Properties.Id
								)
								.limit(50)
								.list();

						orderedItems = new ArrayList<>();

						for (int i = breadcrumbsToProcess.size() - 1; i >= 0; i--) {
							orderedItems.add(breadcrumbsToProcess.get(i));
						}

						for (Breadcrumb b : orderedItems) {
							row = new Object[projection.length];

							// Each requested column is filled by name, and names outside the four
							// fields are left null. The session id comes from the anchor, which
							// every row here shares.
							for (int i = projection.length - 1; i >= 0; i--) {
								if (FIELD_SESSION_ID.equals(projection[i])) {
									row[i] = sessionId;
								} else if (FIELD_MESSAGE.equals(projection[i])) {
									row[i] = b.getMessage();
								} else if (FIELD_SENT.equals(projection[i])) {
									row[i] = b.getSent();
								} else if (FIELD_TIMESTAMP.equals(projection[i])) {
									row[i] = b.getTimestamp();
								}
							}

							matrixCursor.addRow(row);
						}
					}
				}

				break;
		}

		return matrixCursor;
	}

	/**
	 * Values are ignored: every row matching the selection gets SENT = 1, and their number is
	 * returned. A null selection matches all rows. "BREADCRUMB" must match the breadcrumb table's
	 * name.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		final ContentValues asSent = new ContentValues();
		asSent.put(BreadcrumbDao.Properties.Sent.columnName, 1);

		return database.update("BREADCRUMB", asSent, selection, selectionArgs);
	}
}
