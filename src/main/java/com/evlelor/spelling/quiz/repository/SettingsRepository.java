/*
 * Keeps application settings as text key/value pairs in one SQLite table whose key column is
 * unique. Writes check for the key first and then insert a new row or update the existing one. The
 * completed-quiz counter is one such pair; its number is stored as text and parsed on each
 * increment. The caller supplies an open database and creates the table with
 * SETTINGS_TABLE_CREATE.
 */
package com.evlelor.spelling.quiz.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlelor.spelling.quiz.bean.UserSettingBean;

import java.util.ArrayList;
import java.util.List;

public class SettingsRepository {

	public static final String SETTINGS_TABLE = "Settings";
	public static final String KEY_ID = "Id";
	public static final String KEY_NAME = "Setting_Key";
	public static final String KEY_VALUE = "Setting_Value";

	public static final String SETTINGS_TABLE_CREATE = "Create table "
			+ SETTINGS_TABLE + "(" + KEY_ID
			+ " integer primary key autoincrement, " + KEY_NAME
			+ " text unique not null," + KEY_VALUE + " text not null" + ");";

	private String[] SETTINGS_TABLE_COLUMNS = { KEY_NAME, KEY_VALUE };

	private SQLiteDatabase database;

	public SettingsRepository(SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * Returns null, not an empty list, when the table has no rows.
	 */
	public List<UserSettingBean> retrieveAllSettings() {

		List<UserSettingBean> userSettingsList = new ArrayList<UserSettingBean>();

		Cursor cursor = database.query(SETTINGS_TABLE, SETTINGS_TABLE_COLUMNS,
				null, null, null, null, null);

		if (cursor.getCount() <= 0) {
			cursor.close();
			userSettingsList = null;
		} else {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				UserSettingBean userSettings = parseUserSettings(cursor);
				userSettingsList.add(userSettings);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return userSettingsList;
	}

	/**
	 * The existing row is looked up first, so an insert happens only for a new key; together with
	 * the unique key column this keeps one row per key.
	 */
	public void updateSetting(String key, String value) {

		UserSettingBean settingValue = retrieveSetting(key);
		if (settingValue == null)
			insertSettingData(key, value);
		else {
			ContentValues cv = new ContentValues();
			cv.put(KEY_NAME, key);
			cv.put(KEY_VALUE, value);
			database.update(SETTINGS_TABLE, cv, KEY_NAME + " = ?",
					new String[] { key });
		}
	}

	/**
	 * The key is bound as a selection argument, and the method returns null when no row matches.
	 */
	public UserSettingBean retrieveSetting(String key) {

		final UserSettingBean userSettings;

		Cursor cursor = database.query(SETTINGS_TABLE, SETTINGS_TABLE_COLUMNS,
				KEY_NAME + " = ?", new String[] { key }, null, null, null);

		if (cursor.getCount() <= 0) {
			cursor.close();
			userSettings = null;
		} else {
			cursor.moveToFirst();
			userSettings = parseUserSettings(cursor);
			cursor.close();
		}
		return userSettings;
	}	
	
	/**
	 * A missing counter is created with "1"; otherwise the stored text is parsed, increased and
	 * written back, so "4" becomes "5". Text that is not an integer makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public void incrementTotalQuizCompletedCounter() {
		
		final UserSettingBean userSettings = retrieveSetting(
				"TotalQuizCompleted");
		
		if(userSettings == null)
			insertSettingData("TotalQuizCompleted", String.valueOf(1));
		else {
			int currentSetting = Integer.parseInt(userSettings.getValue());
			++currentSetting;
			ContentValues cv = new ContentValues();
			cv.put(KEY_NAME, "TotalQuizCompleted");
			cv.put(KEY_VALUE, String.valueOf(currentSetting));
			database.update(SETTINGS_TABLE, cv, KEY_NAME + " = '" + 
					"TotalQuizCompleted" +"'", null);			
		}
	}

	/**
	 * The count is returned as the stored text, or null before the first increment.
	 */
	public String retrieveTotalQuizCompletedCounter() {

		final UserSettingBean userSettings = retrieveSetting(
				"TotalQuizCompleted");
		
		if(userSettings == null)
			return null;
		else
			return userSettings.getValue();
	}
	
	
	/**
	 * Returns true only when at least one row was removed, so an empty table gives false.
	 */
	public boolean deleteAllSettings() {
		return database.delete(SETTINGS_TABLE, null, null) > 0;
	}

	// insert & parse

	private long insertSettingData(String key, String value) {

		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_NAME, key);
		initialValues.put(KEY_VALUE, value);
		return database.insert(SETTINGS_TABLE, null, initialValues);
	}

	/**
	 * Index 0 is the key and 1 the value, following the order of SETTINGS_TABLE_COLUMNS.
	 */
	private UserSettingBean parseUserSettings(Cursor cursor) {
		final UserSettingBean userSettings = new UserSettingBean();
		userSettings.setKey(cursor.getString(0));
		userSettings.setValue(cursor.getString(1));

		return userSettings;
	}
}
