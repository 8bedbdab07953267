/*
 * SQLite helper for the search-history store: it always opens database "sxw_db" at version 1 and
 * creates one table with an integer primary key, a name and a userId. HistoryNameDao builds it
 * with the one-argument constructor and uses the table and column constants here.
 */
package com.ixleto.teacher.util.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDbHelper extends SQLiteOpenHelper {
	public static final String HISTORY_NOTES_TABLE = "historyNotes";
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String USER_ID = "userId";
	

	/**
	 * The name, factory and version arguments are ignored; this behaves the same as the
	 * one-argument constructor.
	 */
	public HistoryDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, "sxw_db", null, 1);
	}
	
	public HistoryDbHelper(Context context){
		super(context, "sxw_db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLite matches names case-insensitively, so historynotes and Id equal
		// HISTORY_NOTES_TABLE and ID. The integer primary key aliases the rowid, so a new row gets
		// the current max id plus one.
		String sql = "CREATE TABLE [historynotes] ([Id] integer PRIMARY KEY, [name] varchar, [userId] varchar)";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs only when the version passed to super rises above the stored one; both constructors
		// pass 1.
		db.execSQL("drop table"+ "sxw_db");//删除表
		onCreate(db);//重新创建表
	}
	
	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}

}
