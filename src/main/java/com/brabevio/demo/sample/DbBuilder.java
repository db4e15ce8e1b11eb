package com.brabevio.demo.sample;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the SQLite database of the given name and version; Database.getInstance(name) finds it.
 */
public class DbBuilder {
	private int version;
	private String name;

	public DbBuilder setVersion(int version) {
		this.version = version;
		return this;
	}

	public DbBuilder setName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * Call setName and setVersion first. SQLiteOpenHelper rejects a version below 1, and version
	 * starts at 0.
	 */
	public void init(Context context) {
		Database.INSTANCES.put(name, new Database(new SQLiteOpenHelper(context, name, null, version) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// Database creates each table when its class is first used.
			}

			// Does nothing, so raising the version keeps existing tables and rows unchanged.
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}));
	}
}
