/*
 * Keeps a short search history in SQLite: addHistoryNote removes earlier copies of a term and
 * inserts it again as the newest row, getHistoryNotes reads back the rows (only the ten newest
 * once the table holds ten or more), and deleteHistoryNote and clearHistoryNotes remove one term
 * or all. Each method fetches the database from the one HistoryDbHelper on every call.
 */
package com.ixleto.teacher.util.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixleto.teacher.entity.Name;

import java.util.ArrayList;
import java.util.List;

public class HistoryNameDao {
	
	private Context context;
	private HistoryDbHelper dbHelper;
	/**
	 * Scratch list filled by addHistoryNote; the other methods return fresh lists.
	 */
	private List<Name> historyNames;
	
	public HistoryNameDao(Context context){
		this.context = context;
		dbHelper = new HistoryDbHelper(context);
	}
	
	/**
	 * 添加搜索历史
	 * @param note
	 */
	public void addHistoryNote(String note){
		SQLiteDatabase db = dbHelper.getWritableDatabase();	
		ContentValues contentValues = new ContentValues(); 
		// The lookup sees only what getHistoryNotes returns, so with ten or more rows only the ten
		// newest are checked for a matching name.
		historyNames = getHistoryNotes();
		if(historyNames.size()>0){		
			for (int i = 0; i < historyNames.size(); i++) {
				if(historyNames.get(i).getName().equals(note)){						
					// Deletes every row with that name, so the term is then re-inserted as the
					// single newest copy; e.g. history a, b, c plus "b" deletes b and inserts it
					// with a higher id.
					deleteHistoryNote(historyNames.get(i).getName());				
				}			
			}
			// Only the name is put, so userId is stored as NULL and reads back as null.
			contentValues.put(HistoryDbHelper.NAME, note);			
			db.insert(HistoryDbHelper.HISTORY_NOTES_TABLE, null, contentValues);				
		}else{
			contentValues.put(HistoryDbHelper.NAME, note);
			db.insert(HistoryDbHelper.HISTORY_NOTES_TABLE, null, contentValues);	
		}		
	}
	
	/**
	 * 获取历史搜索数据
	 * @return
	 */
	public List<Name> getHistoryNotes(){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<Name> list = new ArrayList<Name>();
		int count = getHistoryCount();
		// Below ten rows everything is returned in the table's scan order, as this query has no
		// ORDER BY.
		if(count < 10){
			Cursor cursor = db.rawQuery("select * from " + HistoryDbHelper.HISTORY_NOTES_TABLE, null);
			while (cursor.moveToNext()) {
				Name name = new Name();
				String userId = cursor.getString(cursor.getColumnIndex(HistoryDbHelper.USER_ID));
				String note = cursor.getString(cursor.getColumnIndex(HistoryDbHelper.NAME));
				name.setUserId(userId);
				name.setName(note);
				list.add(name);
			}
			cursor.close();
		}else{
			// With ten or more rows only the ten highest ids come back, newest first; older rows
			// stay in the table but are no longer listed.
			String sql = "select * from " + HistoryDbHelper.HISTORY_NOTES_TABLE +" order by id desc limit 10";
			Cursor cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				Name name = new Name();
				String userId = cursor.getString(cursor.getColumnIndex(HistoryDbHelper.USER_ID));
				String note = cursor.getString(cursor.getColumnIndex(HistoryDbHelper.NAME));
				name.setUserId(userId);
				name.setName(note);
				list.add(name);
			}
			cursor.close();
		}
		return list;
	}
	
	/**
	 * 清空历史搜索数据
	 */
	public void clearHistoryNotes(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.execSQL("DELETE FROM " + HistoryDbHelper.HISTORY_NOTES_TABLE);
		// The next getWritableDatabase or getReadableDatabase call reopens the database after this
		// close.
		dbHelper.close();
	}
	
	/**
	 * 获取数据总数
	 * @return
	 */
	public int getHistoryCount(){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "select count(*) from " + HistoryDbHelper.HISTORY_NOTES_TABLE;
		Cursor cursor = db.rawQuery(sql, null);
		int result = 0;
		// count(*) yields one row, so result becomes the row count.
		if (cursor.moveToNext()) {
			result = cursor.getInt(0);
		}
		cursor.close();
		return result;
	}
	
	/**
	 * 根据内容删除此数据
	 */
	public void deleteHistoryNote(String name){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String sql = HistoryDbHelper.NAME+"=?";
		// Removes all rows whose name equals the argument exactly; no match deletes nothing and
		// the log still says success.
		db.delete(HistoryDbHelper.HISTORY_NOTES_TABLE, sql, new String[]{name});
		Log.d("删除", "删除成功");
		
	}
}
