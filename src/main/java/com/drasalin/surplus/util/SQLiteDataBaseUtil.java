/*
 * Keeps a short list of name strings in a "history" table of the SQLite database "jingyida". Each
 * public method opens a new helper through create, stores the database in the shared field, does
 * its one statement and closes it, so calls must not overlap on one instance. insert caps the list
 * by wiping the whole table once it already holds more than ten rows.
 */
package com.drasalin.surplus.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SQLiteDataBaseUtil extends SQLiteOpenHelper {
	private SQLiteDatabase sqliteDatabase;

	public SQLiteDataBaseUtil(Context context) {
		this(context, "jingyida");
	}

	public SQLiteDataBaseUtil(Context context, String name) {
		this(context, name, 1);
	}

	public SQLiteDataBaseUtil(Context context, String name, int version) {
		this(context, name, null, version);
	}

	public SQLiteDataBaseUtil(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Rows have an autoincrement id and a name of up to 64 characters; onUpgrade is empty, so
		// the schema stays as first created.
		String sql = "CREATE TABLE IF NOT EXISTS history(id integer primary key autoincrement,name varchar(64))";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 创建SQLite数据库
	 */
	private void create(Context context) {
		// Always opens "jingyida", whatever name this instance was built with.
		SQLiteDataBaseUtil dbHelper = new SQLiteDataBaseUtil(context, "jingyida");
		sqliteDatabase = dbHelper.getReadableDatabase();
	}

	/**
	 * 插入数据
	 */
	public void insert(Context context, String values1) {
		List<String> list = findAll(context);
		// The check runs before the insert, e.g. with 11 rows stored the table is cleared and then
		// holds only the new row, so it never exceeds 11 rows.
		if (list.size() > 10) {
			delete(context);
		}
		create(context);
		sqliteDatabase.execSQL("insert into history(name) values(?)",
				new Object[] { values1 });
		sqliteDatabase.close();
	}

	/**
	 * 查询表中所有的数据，通过游标
	 */
	public List<String> findAll(Context context) {
		create(context);
		List<String> list = new ArrayList<String>();
		Cursor cursor = sqliteDatabase.rawQuery("select * from history", null);
		while (cursor.moveToNext()) {
			// Reads the id column but discards it; only names are returned.
			cursor.getString(cursor.getColumnIndex("id"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			list.add(name);
		}
		cursor.close();
		sqliteDatabase.close();
		return list;
	}

	/**
	 * 删除全部历史记录
	 */
	public void delete(Context context) {
		create(context);
		sqliteDatabase.delete("history", null, null);
		sqliteDatabase.close();
	}

	/**
	 * 删除单个数据
	 * 
	 * @param context
	 */
	public void deleteOne(Context context, String name) {
		create(context);
		// Removes every row whose name matches, duplicates included.
		sqliteDatabase.delete("history", "name=?", new String[] { name });
		sqliteDatabase.close();
	}

}
