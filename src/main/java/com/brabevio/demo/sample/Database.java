package com.brabevio.demo.sample;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brabevio.demo.annotations.Column;
import com.brabevio.demo.annotations.Table;
import com.brabevio.demo.logging.Logger;
import com.brabevio.demo.model.FieldInfo;
import com.brabevio.demo.model.KeyValuePair;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores objects in SQLite: the table is the class's @Table name, every instance field is a column
 * named after the field, or after its @Column name; the column "id" is the row key. A table is
 * created when its class is first used. Errors are logged, not thrown.
 */
public class Database {
	/**
	 * Filled by DbBuilder.init. A second init under the same name replaces the entry.
	 */
	static final Map<String, Database> INSTANCES = new HashMap<String, Database>();
	/**
	 * A field mapped to this column becomes INTEGER PRIMARY KEY AUTOINCREMENT. save replaces rows
	 * by it and update matches rows by it.
	 */
	private static final String KEY = "id";

	private final SQLiteOpenHelper helper;
	/**
	 * Guarded by the fieldsOf lock. Holds one entry per class, built once.
	 */
	private final Map<Class<?>, List<FieldInfo>> tables = new HashMap<Class<?>, List<FieldInfo>>();

	Database(SQLiteOpenHelper helper) {
		this.helper = helper;
	}

	/** The database that DbBuilder.init opened under this name. */
	public static Database getInstance(String name) {
		// Null for a name that no DbBuilder.init has registered.
		return INSTANCES.get(name);
	}

	/**
	 * Inserts the object as a new row; one that already has an id replaces the row with that id.
	 * The pair (DatabaseManager.CONFIG) is taken as the callers pass it; no column comes from it.
	 */
	public void save(KeyValuePair config, Object obj) {
		try {
			// A null id field is written as NULL, so SQLite assigns a new rowid. That id is not
			// set back on obj.
			helper.getWritableDatabase().insertWithOnConflict(tableOf(obj.getClass()), null,
					valuesOf(obj), SQLiteDatabase.CONFLICT_REPLACE);
		} catch (Exception e) {
			Logger.logException(Database.class, e);
		}
	}

	/** Writes the object's fields over the row with the object's id. */
	public void update(KeyValuePair config, Object obj) {
		try {
			ContentValues values = valuesOf(obj);
			// values also carries the id column, which rewrites it with the same value.
			helper.getWritableDatabase().update(tableOf(obj.getClass()), values, KEY + " = ?",
					new String[] { values.getAsString(KEY) });
		} catch (Exception e) {
			Logger.logException(Database.class, e);
		}
	}

	/**
	 * Builds one T per row through its no-arg constructor. A failure stops reading, but the rows
	 * built before it are still returned.
	 */
	public <T> List<T> query(Class<T> cls, String where, String[] args, String groupBy, String having,
			String orderBy, String limit) {
		List<T> result = new ArrayList<T>();
		try {
			List<FieldInfo> fields = fieldsOf(cls);
			Cursor c = helper.getReadableDatabase().query(tableOf(cls), null, where, args, groupBy, having,
					orderBy, limit);
			try {
				while (c.moveToNext()) {
					T item = cls.newInstance();
					for (FieldInfo info : fields) {
						// A missing or NULL column leaves the field at its constructor value.
						int i = c.getColumnIndex(info.getColumnName());
						if (i >= 0 && !c.isNull(i)) {
							Class<?> t = info.getField().getType();
							// Booleans come back true for any non-zero integer, matching the 1 or
							// 0 that valuesOf writes.
							info.getField().set(item, t == int.class || t == Integer.class ? c.getInt(i)
									: t == long.class || t == Long.class ? c.getLong(i)
									: t == boolean.class || t == Boolean.class ? (Object) (c.getInt(i) != 0)
									: c.getString(i));
						}
					}
					result.add(item);
				}
			} finally {
				c.close();
			}
		} catch (Exception e) {
			Logger.logException(Database.class, e);
		}
		return result;
	}

	private String tableOf(Class<?> cls) {
		fieldsOf(cls);
		// fieldsOf runs first so the table exists before any statement names it.
		return cls.getAnnotation(Table.class).name();
	}

	private ContentValues valuesOf(Object obj) throws IllegalAccessException {
		ContentValues values = new ContentValues();
		for (FieldInfo info : fieldsOf(obj.getClass())) {
			Object v = info.getField().get(obj);
			if (v == null) {
				values.putNull(info.getColumnName());
			} else if (v instanceof Boolean) {
				values.put(info.getColumnName(), (Boolean) v ? 1 : 0);
			} else if (v instanceof Number) {
				values.put(info.getColumnName(), ((Number) v).longValue());
			} else {
				values.put(info.getColumnName(), v.toString());
			}
		}
		return values;
	}

	/** The class's columns; the first call for a class creates its table if it is missing. */
	private synchronized List<FieldInfo> fieldsOf(Class<?> cls) {
		// The lock keeps two threads from building one class's list and issuing CREATE TABLE at
		// the same time.
		List<FieldInfo> fields = tables.get(cls);
		if (fields == null) {
			fields = new ArrayList<FieldInfo>();
			StringBuilder sql = new StringBuilder();
			// Only fields declared on cls itself become columns. Inherited fields are skipped.
			for (Field f : cls.getDeclaredFields()) {
				// Static, transient and synthetic fields, such as an inner class's outer
				// reference, get no column.
				if (f.isSynthetic() || (f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) {
					continue;
				}
				f.setAccessible(true);
				Class<?> t = f.getType();
				FieldInfo info = new FieldInfo();
				info.setField(f);
				info.setColumnName(f.isAnnotationPresent(Column.class) ? f.getAnnotation(Column.class).name() : f.getName());
				info.setTypeName(KEY.equals(info.getColumnName()) ? "INTEGER PRIMARY KEY AUTOINCREMENT"
						: t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class ? "INTEGER" : "TEXT");
				fields.add(info);
				sql.append(sql.length() > 0 ? ", " : "").append(info.getColumnName()).append(' ').append(info.getTypeName());
			}
			// Example: @Table(name = "t") with long id and String name gives CREATE TABLE IF NOT
			// EXISTS t (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT). An existing table is
			// left untouched, so a field added to the class later gets no column.
			helper.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS "
					+ cls.getAnnotation(Table.class).name() + " (" + sql + ")");
			// Cached only after CREATE TABLE succeeds, so a failed attempt is retried on the next
			// call.
			tables.put(cls, fields);
		}
		return fields;
	}
}
