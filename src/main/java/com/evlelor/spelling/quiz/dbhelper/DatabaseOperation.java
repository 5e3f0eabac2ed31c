package com.evlelor.spelling.quiz.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evlelor.spelling.quiz.bean.SpellingScoreBean;
import com.evlelor.spelling.quiz.bean.UserBean;
import com.evlelor.spelling.quiz.bean.UserSettingBean;
import com.evlelor.spelling.quiz.repository.SettingsRepository;
import com.evlelor.spelling.quiz.repository.SpellingScoreRepository;
import com.evlelor.spelling.quiz.repository.UserRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @class the app's one SQLite database, holding the tables Users, Settings and Spelling_Score.
 *        Call open() before and close() after each use; the calls in between go to the
 *        repositories of those tables.
 */
public class DatabaseOperation {

	private static final String DATABASE_NAME = "KidsSpellingQuiz.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TOTAL_QUIZ_COMPLETED = "TotalQuizCompleted";

	private DatabaseHelper databaseHelper;
	private UserRepository userRepository;
	private SettingsRepository settingsRepository;
	private SpellingScoreRepository spellingScoreRepository;

	public DatabaseOperation(Context context) {
		this.databaseHelper = new DatabaseHelper(context);
	}

	public void open() {
		SQLiteDatabase database = this.databaseHelper.getWritableDatabase();
		this.userRepository = new UserRepository(database);
		this.settingsRepository = new SettingsRepository(database);
		this.spellingScoreRepository = new SpellingScoreRepository(database);
	}

	public void close() {
		this.databaseHelper.close();
	}

	/**
	 * Every stored setting by key; empty when none is stored.
	 */
	public Map<String, String> retrieveAllUserSettingsAsMap() {
		Map<String, String> settingsMap = new HashMap<String, String>();
		List<UserSettingBean> settings = this.settingsRepository.retrieveAllSettings();
		if (settings != null) {
			for (UserSettingBean setting : settings) {
				settingsMap.put(setting.getKey(), setting.getValue());
			}
		}
		return settingsMap;
	}

	public void updateSetting(String key, String value) {
		this.settingsRepository.updateSetting(key, value);
	}

	public void incrementTotalQuizLaunchedCounter() {
		this.settingsRepository.incrementTotalQuizCompletedCounter();
	}

	/**
	 * 0 until the first quiz has been counted.
	 */
	public int retrieveTotalQuizLaunchedCounter() {
		String counter = this.settingsRepository.retrieveTotalQuizCompletedCounter();
		if (counter == null) {
			return 0;
		}
		return Integer.parseInt(counter);
	}

	public void resetTotalQuizLaunchedCounter() {
		this.settingsRepository.updateSetting(TOTAL_QUIZ_COMPLETED, String.valueOf(0));
	}

	public UserBean retrieveCurrentUser() {
		return this.userRepository.retrieveCurrentUser();
	}

	public List<UserBean> retrieveAllUsers() {
		return this.userRepository.retrieveAllUsers();
	}

	public boolean checkUserNameExists(String userName) {
		return this.userRepository.checkUserNameExists(userName);
	}

	/**
	 * Stores the user flagged as current and returns the row as stored, or null when the insert
	 * fails (such as for a name already taken). Other users keep their flags.
	 */
	public UserBean addUser(String name, String gender, String language) {
		UserBean insertedUser = this.userRepository.addUser(name, gender, language);
		// The flag is already 1; setting it again reads the whole stored row back.
		return this.userRepository.updateCurrentUserFlag(insertedUser.getUserId(), true);
	}

	public UserBean updateCurrentUserFlag(int userId, boolean status) {
		return this.userRepository.updateCurrentUserFlag(userId, status);
	}

	public UserBean updateUserAsActiveUser(int userId) {
		return this.userRepository.updateCurrentUserFlag(userId, true);
	}

	public void updateUserAsInActiveUser(int userId) {
		this.userRepository.updateCurrentUserFlag(userId, false);
	}

	/**
	 * Removes the user and the user's spelling scores. Returns the number of users removed.
	 */
	public int deleteUser(int userId) {
		this.spellingScoreRepository.deleteAllSpellingScores(userId);
		return this.userRepository.deleteUser(userId);
	}

	/**
	 * Zeroes the user's totals and spelling scores. Returns the number of users updated.
	 */
	public int resetUserScore(int userId) {
		this.spellingScoreRepository.resetAllSpellingScores(userId);
		return this.userRepository.resetUserScore(userId);
	}

	public int updateScoreBy500(int userId) {
		return this.userRepository.updateScoreBy500(userId);
	}

	public List<SpellingScoreBean> retrieveAllSpellingCategoryScore(int userId, int maxCategories) {
		return this.spellingScoreRepository.retrieveAllCategoryScore(userId, maxCategories);
	}

	/**
	 * Adds one quiz's result to the user's totals and to the user's Spelling_Score row of the
	 * category. The score is the number of words spelt right.
	 */
	public void updateUserScore(int userId, String categoryId, int totalSpellings, int score,
			int attemptedAnswers, int wrongAnswers, int hintAnswers) {
		this.userRepository.updateUserScore(userId, categoryId, totalSpellings, score,
				attemptedAnswers, score, wrongAnswers);
		this.spellingScoreRepository.updateCategoryScore(userId, categoryId, score,
				attemptedAnswers, hintAnswers);
	}

	/**
	 * Creates the tables from the repositories' CREATE statements on first use.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(UserRepository.USER_TABLE_CREATE);
			db.execSQL(SettingsRepository.SETTINGS_TABLE_CREATE);
			db.execSQL(SpellingScoreRepository.SPELLING_SCORE_TABLE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Version 1 is the only schema so far.
		}
	}
}
