/*
 * Stores per-user quiz results in twelve SQLite tables, one for each category, all with the same
 * columns, where a stored score of START_SCORE marks a category the user has not played yet. The
 * public methods take category ids "C1" to "C12" and map them by if-chains to the tables "Quiz1"
 * to "Quiz12". Reads go through retrieveCategoryScore, which turns the first matching row into a
 * CategoryScoreBean. Listing creates any missing row on the fly, and updating adds new results to
 * the stored totals. The caller supplies an open SQLiteDatabase and creates the tables with the
 * CREATE strings before any other call.
 */
package com.evlelor.spelling.quiz.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlelor.spelling.quiz.bean.CategoryScoreBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryScoreRepository {

	public static final String C1_SCORE_TABLE = "Quiz1";
	public static final String C2_SCORE_TABLE = "Quiz2";
	public static final String C3_SCORE_TABLE = "Quiz3";
	public static final String C4_SCORE_TABLE = "Quiz4";
	public static final String C5_SCORE_TABLE = "Quiz5";
	public static final String C6_SCORE_TABLE = "Quiz6";
	public static final String C7_SCORE_TABLE = "Quiz7";
	public static final String C8_SCORE_TABLE = "Quiz8";
	public static final String C9_SCORE_TABLE = "Quiz9";
	public static final String C10_SCORE_TABLE = "Quiz10";
	public static final String C11_SCORE_TABLE = "Quiz11";
	public static final String C12_SCORE_TABLE = "Quiz12";

	public static final String CATG_USER_ID = "userId";
	public static final String CATG_TOTAL_SCORE = "totalScore";
	public static final String CATG_MAXIMUM_SCORE = "maxScore";
	public static final String TOTAL_QUESTIONS_ATTEMPT = "totalAttempt";
	public static final String TOTAL_CORRECT_ANSWERS = "correctAnswers";
	public static final String TOTAL_TIME_SECONDS = "totalSeconds";
	public static final String TOTAL_TIME_MINUTES = "totalMinutes";
	public static final String TOTAL_TIME_HOURS = "totalHours";

	/**
	 * All twelve tables share this column list; userId is the only not-null column, and no primary
	 * key or unique constraint is declared, so nothing in the schema stops two rows with the same
	 * userId.
	 */
	public static String CATG_TABLE_COLUMNS_STR = CATG_USER_ID + " integer not null, "
			+ CATG_TOTAL_SCORE + " integer null," + TOTAL_QUESTIONS_ATTEMPT
			+ " integer null," + TOTAL_CORRECT_ANSWERS + " integer null,"
			+ TOTAL_TIME_SECONDS + " integer null," + TOTAL_TIME_MINUTES
			+ " integer null," + TOTAL_TIME_HOURS + " integer null";

	public static final String C1_SCORE_TABLE_CREATE = "create table "
			+ C1_SCORE_TABLE + "(" + CATG_TABLE_COLUMNS_STR + ");";

	public static final String C2_SCORE_TABLE_CREATE = "create table "
			+ C2_SCORE_TABLE + "(" + CATG_TABLE_COLUMNS_STR + ");";

	public static final String C3_SCORE_TABLE_CREATE = "create table "
			+ C3_SCORE_TABLE + "(" + CATG_TABLE_COLUMNS_STR + ");";

	public static final String C4_SCORE_TABLE_CREATE = "create table "
			+ C4_SCORE_TABLE + "(" + CATG_TABLE_COLUMNS_STR + ");";

	public static final String C5_SCORE_TABLE_CREATE = "create table "
			+ C5_SCORE_TABLE + "(" + CATG_TABLE_COLUMNS_STR + ");";

	public static final String C6_SCORE_TABLE_CREATE = "create table "
			+ C6_SCORE_TABLE + "(" + CATG_TABLE_COLUMNS_STR + ");";

	public static final String C7_SCORE_TABLE_CREATE = "create table "
			+ C7_SCORE_TABLE + "(" + CATG_TABLE_COLUMNS_STR + ");";

	public static final String C8_SCORE_TABLE_CREATE = "create table "
			+ C8_SCORE_TABLE + "(" + CATG_TABLE_COLUMNS_STR + ");";

	public static final String C9_SCORE_TABLE_CREATE = "create table "
			+ C9_SCORE_TABLE + "(" + CATG_TABLE_COLUMNS_STR + ");";

	public static final String C10_SCORE_TABLE_CREATE = "create table "
			+ C10_SCORE_TABLE + "(" + CATG_TABLE_COLUMNS_STR + ");";

	public static final String C11_SCORE_TABLE_CREATE = "create table "
			+ C11_SCORE_TABLE + "(" + CATG_TABLE_COLUMNS_STR + ");";

	public static final String C12_SCORE_TABLE_CREATE = "create table "
			+ C12_SCORE_TABLE + "(" + CATG_TABLE_COLUMNS_STR + ");";

	/**
	 * IF EXISTS lets these statements run even when the table was never created.
	 */
	public static final String C1_SCORE_TABLE_DROP = "DROP TABLE IF EXISTS "+ C1_SCORE_TABLE +" ;";
	public static final String C2_SCORE_TABLE_DROP = "DROP TABLE IF EXISTS "+ C2_SCORE_TABLE +" ;";
	public static final String C3_SCORE_TABLE_DROP = "DROP TABLE IF EXISTS "+ C3_SCORE_TABLE +" ;";
	public static final String C4_SCORE_TABLE_DROP = "DROP TABLE IF EXISTS "+ C4_SCORE_TABLE +" ;";
	public static final String C5_SCORE_TABLE_DROP = "DROP TABLE IF EXISTS "+ C5_SCORE_TABLE +" ;";
	public static final String C6_SCORE_TABLE_DROP = "DROP TABLE IF EXISTS "+ C6_SCORE_TABLE +" ;";
	public static final String C7_SCORE_TABLE_DROP = "DROP TABLE IF EXISTS "+ C7_SCORE_TABLE +" ;";
	public static final String C8_SCORE_TABLE_DROP = "DROP TABLE IF EXISTS "+ C8_SCORE_TABLE +" ;";
	public static final String C9_SCORE_TABLE_DROP = "DROP TABLE IF EXISTS "+ C9_SCORE_TABLE +" ;";
	public static final String C10_SCORE_TABLE_DROP = "DROP TABLE IF EXISTS "+ C10_SCORE_TABLE +" ;";
	public static final String C11_SCORE_TABLE_DROP = "DROP TABLE IF EXISTS "+ C11_SCORE_TABLE +" ;";
	public static final String C12_SCORE_TABLE_DROP = "DROP TABLE IF EXISTS "+ C12_SCORE_TABLE +" ;";

	/**
	 * Stored as the score of a fresh row to mean "never played"; update and reset both check for
	 * it, so a played total of 0 stays distinct from an unplayed category.
	 */
	public static final int START_SCORE = -1;

	/**
	 * The order here must match the cursor indexes 0 to 6 read in parseCategoryScore, since every
	 * query on these tables selects this array.
	 */
	private String[] CATG_TABLE_COLUMNS = { CATG_USER_ID, CATG_TOTAL_SCORE,
			TOTAL_QUESTIONS_ATTEMPT, TOTAL_CORRECT_ANSWERS,
			TOTAL_TIME_SECONDS, TOTAL_TIME_MINUTES, TOTAL_TIME_HOURS };

	private SQLiteDatabase database;

	public CategoryScoreRepository(SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * Seeds one fresh row per table for the user, reusing the same ContentValues for all twelve
	 * inserts; it returns true without looking at the insert results.
	 */
	public boolean createCategoryScores(int userId) {
		ContentValues values = new ContentValues();

		values.put(CategoryScoreRepository.CATG_USER_ID, userId);
		values.put(CategoryScoreRepository.CATG_TOTAL_SCORE, START_SCORE);
		values.put(CategoryScoreRepository.TOTAL_QUESTIONS_ATTEMPT, 0);
		values.put(CategoryScoreRepository.TOTAL_CORRECT_ANSWERS, 0);
		values.put(CategoryScoreRepository.TOTAL_TIME_SECONDS, 0);
		values.put(CategoryScoreRepository.TOTAL_TIME_MINUTES, 0);
		values.put(CategoryScoreRepository.TOTAL_TIME_HOURS, 0);

		database.insert(C1_SCORE_TABLE, null, values);
		database.insert(C2_SCORE_TABLE, null, values);
		database.insert(C3_SCORE_TABLE, null, values);
		database.insert(C4_SCORE_TABLE, null, values);
		database.insert(C5_SCORE_TABLE, null, values);
		database.insert(C6_SCORE_TABLE, null, values);
		database.insert(C7_SCORE_TABLE, null, values);
		database.insert(C8_SCORE_TABLE, null, values);
		database.insert(C9_SCORE_TABLE, null, values);
		database.insert(C10_SCORE_TABLE, null, values);
		database.insert(C11_SCORE_TABLE, null, values);
		database.insert(C12_SCORE_TABLE, null, values);

		return true;
	}

	/**
	 * Creates the row for a single category when the list method finds none. Only userId and
	 * START_SCORE are set on the returned bean; the zero attempt, answer and time values written
	 * to the row are not copied into it.
	 */
	private CategoryScoreBean createCategoryScores(int userId, String catgId) {
		String catgName = null;
		if (catgId.equalsIgnoreCase("C1"))
			catgName = C1_SCORE_TABLE;
		else if (catgId.equalsIgnoreCase("C2"))
			catgName = C2_SCORE_TABLE;
		else if (catgId.equalsIgnoreCase("C3"))
			catgName = C3_SCORE_TABLE;
		else if (catgId.equalsIgnoreCase("C4"))
			catgName = C4_SCORE_TABLE;
		else if (catgId.equalsIgnoreCase("C5"))
			catgName = C5_SCORE_TABLE;
		else if (catgId.equalsIgnoreCase("C6"))
			catgName = C6_SCORE_TABLE;
		else if (catgId.equalsIgnoreCase("C7"))
			catgName = C7_SCORE_TABLE;
		else if (catgId.equalsIgnoreCase("C8"))
			catgName = C8_SCORE_TABLE;
		else if (catgId.equalsIgnoreCase("C9"))
			catgName = C9_SCORE_TABLE;
		else if (catgId.equalsIgnoreCase("C10"))
			catgName = C10_SCORE_TABLE;
		else if (catgId.equalsIgnoreCase("C11"))
			catgName = C11_SCORE_TABLE;
		else if (catgId.equalsIgnoreCase("C12"))
			catgName = C12_SCORE_TABLE;

		ContentValues values = new ContentValues();

		values.put(CategoryScoreRepository.CATG_USER_ID, userId);
		values.put(CategoryScoreRepository.CATG_TOTAL_SCORE, START_SCORE);
		values.put(CategoryScoreRepository.TOTAL_QUESTIONS_ATTEMPT, 0);
		values.put(CategoryScoreRepository.TOTAL_CORRECT_ANSWERS, 0);
		values.put(CategoryScoreRepository.TOTAL_TIME_SECONDS, 0);
		values.put(CategoryScoreRepository.TOTAL_TIME_MINUTES, 0);
		values.put(CategoryScoreRepository.TOTAL_TIME_HOURS, 0);

		database.insert(catgName, null, values);

		CategoryScoreBean c = new CategoryScoreBean();
		c.setUserId(userId);
		c.setTotalScore(START_SCORE);

		return c;
	}

	/**
	 * Builds ids "C1" up to "C" plus totalCategoryCount, so a count of 3 reads C1, C2 and C3. A
	 * count of 0 or less gives an empty list.
	 */
	public List<CategoryScoreBean> retrieveAllCategoryScores(int userId,
			int totalCategoryCount) {
		List<CategoryScoreBean> categoryList = new ArrayList<CategoryScoreBean>();
		
		CategoryScoreBean c = null;
		for (int i = 1; i <= totalCategoryCount; i++) {
			c = retrieveCategoryScore(userId, "C"+i);
			// A missing row is created here, so after this call every listed category has a stored
			// row and the list holds one bean per id, in id order.
			if(c == null) {
				c = createCategoryScores(userId, "C"+i);
			}	
			
			categoryList.add(c);
		}

		return categoryList;
	}

	/**
	 * Returns null when the user has no row in the category's table; otherwise the first row
	 * found, parsed into a bean.
	 */
	private CategoryScoreBean retrieveCategoryScore(int userId, String catgId) {
		String catgName = "";
		String table = "";
		String[] columns = null;
		Cursor cursor = null;

		// A table and columns are chosen only when the id is non-empty and userId is positive; the
		// query below runs in every case.
		if (catgId != null && catgId.length() > 0 && userId > 0) {
			columns = CATG_TABLE_COLUMNS;
			if (catgId.equalsIgnoreCase("C1"))
				catgName = C1_SCORE_TABLE;
			else if (catgId.equalsIgnoreCase("C2"))
				catgName = C2_SCORE_TABLE;
			else if (catgId.equalsIgnoreCase("C3"))
				catgName = C3_SCORE_TABLE;
			else if (catgId.equalsIgnoreCase("C4"))
				catgName = C4_SCORE_TABLE;
			else if (catgId.equalsIgnoreCase("C5"))
				catgName = C5_SCORE_TABLE;
			else if (catgId.equalsIgnoreCase("C6"))
				catgName = C6_SCORE_TABLE;
			else if (catgId.equalsIgnoreCase("C7"))
				catgName = C7_SCORE_TABLE;
			else if (catgId.equalsIgnoreCase("C8"))
				catgName = C8_SCORE_TABLE;
			else if (catgId.equalsIgnoreCase("C9"))
				catgName = C9_SCORE_TABLE;
			else if (catgId.equalsIgnoreCase("C10"))
				catgName = C10_SCORE_TABLE;
			else if (catgId.equalsIgnoreCase("C11"))
				catgName = C11_SCORE_TABLE;
			else if (catgId.equalsIgnoreCase("C12"))
				catgName = C12_SCORE_TABLE;

			table = catgName;
		}

		// The userId is an int concatenated into the selection, so no selection arguments are
		// passed.
		cursor = database.query(table, columns,
				CATG_USER_ID + " = " + userId, null, null, null, null);

		// The cursor is closed on both branches before the method returns.
		if (cursor.getCount() <= 0) {
			cursor.close();
			return null;
		} else {
			cursor.moveToFirst();
			CategoryScoreBean categoryScores = parseCategoryScore(cursor);
			cursor.close();
			return categoryScores;
		}

	}
	
	/**
	 * Maps the category id to its table name and leaves the reading and adding to
	 * updateCategoryScoreData. The returned value is the number of rows updated, which is 0 when
	 * the user has no row in that table, since nothing is inserted here.
	 */
	public int updateCategoryScores(int userId, String catg,
			int totalQuizQuestions, int score,
			int totalQuesAttempt, int totalCorrectAns, int totalWrongAnswer) {
		String catgName = null;
		if (catg != null && catg.length() > 0 && userId > 0) {
			if (catg.equalsIgnoreCase("C1"))
				catgName = C1_SCORE_TABLE;
			else if (catg.equalsIgnoreCase("C2"))
				catgName = C2_SCORE_TABLE;
			else if (catg.equalsIgnoreCase("C3"))
				catgName = C3_SCORE_TABLE;
			else if (catg.equalsIgnoreCase("C4"))
				catgName = C4_SCORE_TABLE;
			else if (catg.equalsIgnoreCase("C5"))
				catgName = C5_SCORE_TABLE;
			else if (catg.equalsIgnoreCase("C6"))
				catgName = C6_SCORE_TABLE;
			else if (catg.equalsIgnoreCase("C7"))
				catgName = C7_SCORE_TABLE;
			else if (catg.equalsIgnoreCase("C8"))
				catgName = C8_SCORE_TABLE;
			else if (catg.equalsIgnoreCase("C9"))
				catgName = C9_SCORE_TABLE;
			else if (catg.equalsIgnoreCase("C10"))
				catgName = C10_SCORE_TABLE;
			else if (catg.equalsIgnoreCase("C11"))
				catgName = C11_SCORE_TABLE;
			else if (catg.equalsIgnoreCase("C12"))
				catgName = C12_SCORE_TABLE;
		}

		// catg is passed on as well as the table name, because the stored totals are looked up
		// again by category id.
		return updateCategoryScoreData(userId, catgName, catg,
				totalQuizQuestions, score, totalQuesAttempt,
				totalCorrectAns, totalWrongAnswer);
	}
	
	/**
	 * Sets score, attempts and correct answers to 0 in every category the user has played. The
	 * time columns are not in the values, so they keep their stored totals. It returns true
	 * whatever the updates did.
	 */
	public boolean resetUserCategoryScore(int userId) {

		ContentValues cv = new ContentValues();
		// One ContentValues is built once and shared by all twelve calls, since it holds no table
		// or user.
		cv.put(CATG_TOTAL_SCORE, 0);
		cv.put(TOTAL_QUESTIONS_ATTEMPT, 0);
		cv.put(TOTAL_CORRECT_ANSWERS, 0);

		checkScoreAndResetCategoryScore(userId, "C1", C1_SCORE_TABLE, cv);
		checkScoreAndResetCategoryScore(userId, "C2", C2_SCORE_TABLE, cv);
		checkScoreAndResetCategoryScore(userId, "C3", C3_SCORE_TABLE, cv);
		checkScoreAndResetCategoryScore(userId, "C4", C4_SCORE_TABLE, cv);
		checkScoreAndResetCategoryScore(userId, "C5", C5_SCORE_TABLE, cv);
		checkScoreAndResetCategoryScore(userId, "C6", C6_SCORE_TABLE, cv);
		checkScoreAndResetCategoryScore(userId, "C7", C7_SCORE_TABLE, cv);
		checkScoreAndResetCategoryScore(userId, "C8", C8_SCORE_TABLE, cv);
		checkScoreAndResetCategoryScore(userId, "C9", C9_SCORE_TABLE, cv);
		checkScoreAndResetCategoryScore(userId, "C10", C10_SCORE_TABLE, cv);
		checkScoreAndResetCategoryScore(userId, "C11", C11_SCORE_TABLE, cv);
		checkScoreAndResetCategoryScore(userId, "C12", C12_SCORE_TABLE, cv);

		return true;
	}	
	
	private void checkScoreAndResetCategoryScore(int userId, String catgId, String table,
			ContentValues cv) {
		// catgId drives the lookup and table drives the update, so a caller must pass the id and
		// table of the same category.
		CategoryScoreBean catg = retrieveCategoryScore(userId, catgId);
		
		if(catg != null) {
			// Comparing against START_SCORE keeps an unplayed category marked as unplayed after a
			// reset, instead of turning it into a played score of 0.
			if(catg.getTotalScore() != START_SCORE)
				database.update(table, cv, CATG_USER_ID + "=" + userId, null);
		}
	}	
	
	/**
	 * Clears the user's row in every category table, but only the number of rows deleted from
	 * Quiz12 is returned.
	 */
	public int deleteCategoryScores(int userId) {
		database.delete(C1_SCORE_TABLE, CATG_USER_ID + " = " + userId, null);
		database.delete(C2_SCORE_TABLE, CATG_USER_ID + " = " + userId, null);
		database.delete(C3_SCORE_TABLE, CATG_USER_ID + " = " + userId, null);
		database.delete(C4_SCORE_TABLE, CATG_USER_ID + " = " + userId, null);
		database.delete(C5_SCORE_TABLE, CATG_USER_ID + " = " + userId, null);
		database.delete(C6_SCORE_TABLE, CATG_USER_ID + " = " + userId, null);
		database.delete(C7_SCORE_TABLE, CATG_USER_ID + " = " + userId, null);
		database.delete(C8_SCORE_TABLE, CATG_USER_ID + " = " + userId, null);
		database.delete(C9_SCORE_TABLE, CATG_USER_ID + " = " + userId, null);
		database.delete(C10_SCORE_TABLE, CATG_USER_ID + " = " + userId, null);
		database.delete(C11_SCORE_TABLE, CATG_USER_ID + " = " + userId, null);
		return database.delete(C12_SCORE_TABLE,
				CATG_USER_ID + " = " + userId, null);
	}

	/**
	 * Empties every category table for all users and keeps the tables, so no CREATE has to run
	 * again.
	 */
	public void deleteAllCategoryScores() {
		database.execSQL("delete from " + C1_SCORE_TABLE);
		database.execSQL("delete from " + C2_SCORE_TABLE);
		database.execSQL("delete from " + C3_SCORE_TABLE);
		database.execSQL("delete from " + C4_SCORE_TABLE);
		database.execSQL("delete from " + C5_SCORE_TABLE);
		database.execSQL("delete from " + C6_SCORE_TABLE);
		database.execSQL("delete from " + C7_SCORE_TABLE);
		database.execSQL("delete from " + C8_SCORE_TABLE);
		database.execSQL("delete from " + C9_SCORE_TABLE);
		database.execSQL("delete from " + C10_SCORE_TABLE);
		database.execSQL("delete from " + C11_SCORE_TABLE);
		database.execSQL("delete from " + C12_SCORE_TABLE);
	}

	/**
	 * Adds one quiz's results to the stored totals. Only the score, attempt and correct-answer
	 * columns are written; the time columns stay as they were. With no stored row, the totals
	 * start from 0 and the update finds nothing to change.
	 */
	private int updateCategoryScoreData(int userId, String catgName,
			String catgId, int totalQuesWithoutAtt, int totalScore,
			int totalQuesAttempt, int totalCorrectAnswers, int totalWrongAns) {
		
		// The stored row is read first, because the write below replaces the columns with the
		// summed values and does not increment them in SQL.
		CategoryScoreBean categoryScoreBean = retrieveCategoryScore(userId, catgId);
		int newTotalScore = 0;
		int newAttemptCount = 0;
		int newCorrectAnswerCount = 0;

		ContentValues values = new ContentValues();

		if(categoryScoreBean != null) {
			newTotalScore = categoryScoreBean.getTotalScore();
			newAttemptCount = categoryScoreBean.getTotalQuesAttempt();
			totalQuesWithoutAtt = categoryScoreBean.getTotalQuesWoAttempt();
			newCorrectAnswerCount = categoryScoreBean.getTotalCorrectAnswers();
			totalWrongAns = categoryScoreBean.getTotalWrongAnswers();
		}

		// A stored START_SCORE means the category has not been played yet
		newTotalScore = ((newTotalScore == START_SCORE) ? 0 : newTotalScore) + totalScore;
		// For example, 10 stored attempts plus 4 new ones give 14; with a stored score of -1 and a
		// new score of 8 the line above gives 0 + 8 = 8, while a stored 5 gives 13.
		newAttemptCount += totalQuesAttempt;
		newCorrectAnswerCount += totalCorrectAnswers;

		values.put(CATG_USER_ID, userId);
		values.put(CATG_TOTAL_SCORE, newTotalScore);
		values.put(TOTAL_QUESTIONS_ATTEMPT, newAttemptCount);
		values.put(TOTAL_CORRECT_ANSWERS, newCorrectAnswerCount);

		int rowCount = database.update(catgName, values, CATG_USER_ID + "=" + userId, null);
		

		return rowCount;
	}

	/**
	 * The cursor must already be on a row, and the indexes follow CATG_TABLE_COLUMNS: user id,
	 * score, attempts, correct answers, seconds, minutes, hours.
	 */
	private CategoryScoreBean parseCategoryScore(Cursor cursor) {
		final CategoryScoreBean categoryScores = new CategoryScoreBean();
		categoryScores.setUserId(cursor.getInt(0));
		categoryScores.setTotalScore(cursor.getInt(1));
		categoryScores.setTotalQuesAttempt(cursor.getInt(2));
		categoryScores.setTotalCorrectAnswers(cursor.getInt(3));
		categoryScores.setTotalSeconds(cursor.getInt(4));
		categoryScores.setTotalMinutes(cursor.getInt(5));
		categoryScores.setTotalHours(cursor.getInt(6));

		return categoryScores;
	}

	/**
	 * Builds the same unplayed bean as the private create method, without touching the database.
	 */
	private CategoryScoreBean createDefaultCategoryScoreBean(int userId) {
		CategoryScoreBean categoryScoreBean = new CategoryScoreBean();
		categoryScoreBean.setUserId(userId);
		categoryScoreBean.setTotalScore(START_SCORE);
		return categoryScoreBean;
	}

}
