package com.evlelor.spelling.quiz.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlelor.spelling.quiz.bean.SpellingScoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @class responsible for fetching and updating data for the database table
 *        Spelling_Score
 */
public class SpellingScoreRepository {

	private SQLiteDatabase database;
	public static final String SPELLING_SCORE_TABLE = "Spelling_Score";
	private static final String CATEGORY_CODE_PREFIX = "C";
	/**
	 * A value of -1 marks a category with no stored row, which keeps it apart from a score reset
	 * to 0.
	 */
	public static final int DEFAULT_SCORE = -1;

	/**
	 * The table has no key or unique constraint on User_Id and Category_Id. One row per pair is
	 * kept only because updateCategoryScore looks the row up before it inserts.
	 */
	public static String SPELLING_SCORE_TABLE_CREATE = "create table "
			+ SPELLING_SCORE_TABLE
			+ "(User_Id integer not null, Category_Id text not null, "
			+ "Total_Score integer null," + "Total_Attempt integer null,"
			+ "Total_Hint integer null," + "Total_Skip integer null,"
			+ "Total_Minutes long null," + "Total_Seconds long null );";

	private static final String USER_Id = "User_Id";
	private static final String CATEGORY_ID = "Category_Id";
	private static final String TOTAL_SCORE = "Total_Score";
	private static final String TOTAL_ATTEMPT = "Total_Attempt";
	private static final String TOTAL_HINT = "Total_Hint";
	private static final String TOTAL_SKIP = "Total_Skip";
	private static final String TOTAL_MINUTES = "Total_Minutes";
	private static final String TOTAL_SECONDS = "Total_Seconds";

	/**
	 * The order of these columns fixes the indexes read in parseSpellingScore, so any change here
	 * must be matched there.
	 */
	private String[] SPELLING_SCORE_COLUMNS = { USER_Id, CATEGORY_ID,
			TOTAL_SCORE, TOTAL_ATTEMPT, TOTAL_HINT,TOTAL_SKIP,TOTAL_MINUTES, TOTAL_SECONDS };

	public SpellingScoreRepository(SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * Read the spelling scores of a user for every category, using a default
	 * score for categories without a stored score
	 * 
	 * @param userId
	 * @param maxCategories
	 */
	public List<SpellingScoreBean> retrieveAllCategoryScore(int userId,
			int maxCategories) {
		List<SpellingScoreBean> scoreList = new ArrayList<SpellingScoreBean>();

		// The private overload returns null, not an empty list, when the user has no rows, so both
		// cases are checked.
		List<SpellingScoreBean> scoreDetails = retrieveAllCategoryScore(userId);
		if (scoreDetails == null || scoreDetails.isEmpty()) {
			// Category ids are built as "C" plus a number, so a maxCategories of 3 gives C1, C2
			// and C3. With no stored rows, every entry gets DEFAULT_SCORE.
			for (int i = 1; i <= maxCategories; i++) {
				SpellingScoreBean score = createDefaultScoreForCategoryId(
						userId, CATEGORY_CODE_PREFIX + i);
				scoreList.add(score);
			}
			return scoreList;
		}

		// The result always has exactly maxCategories entries, in order C1 to Cn. Stored rows with
		// any other id are left out. A maxCategories of zero or less gives an empty list.
		for (int i = 1; i <= maxCategories; i++) {
			// The match ignores case, so a stored "c2" satisfies "C2". If a category has several
			// rows, the first one in cursor order wins.
			SpellingScoreBean eachScore = findMatchingSpellingScoreForCategoryId(
					scoreDetails, CATEGORY_CODE_PREFIX + i);
			if (eachScore == null) {
				SpellingScoreBean score = createDefaultScoreForCategoryId(
						userId, CATEGORY_CODE_PREFIX + i);
				scoreList.add(score);
			} else {
				scoreList.add(eachScore);
			}
		}

		return scoreList;
	}

	/**
	 * Read all spelling scores of a user from the table Spelling_Score
	 * 
	 * @param userId
	 */
	private List<SpellingScoreBean> retrieveAllCategoryScore(int userId) {
		List<SpellingScoreBean> scoreList = new ArrayList<SpellingScoreBean>();
		// userId is an int and is joined into the selection, while the category id is passed as a
		// bound argument.
		Cursor cursor = this.database.query(SPELLING_SCORE_TABLE,
				SPELLING_SCORE_COLUMNS, USER_Id + " = " + userId, null, null,
				null, null);
		if (cursor.getCount() <= 0) {
			cursor.close();
			return null;
		}
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			SpellingScoreBean oneCategoryScore = parseSpellingScore(cursor);
			scoreList.add(oneCategoryScore);
			cursor.moveToNext();
		}
		cursor.close();
		return scoreList;
	}

	/**
	 * Update the spelling score of the specific category
	 * 
	 * @param userId
	 * @param categoryId
	 * @param score
	 */
	public void updateCategoryScore(int userId, String categoryId, int score,int attempt, int hint) {
		// Counts add up across calls. For example, a stored score of 10 with 4 attempts and 1
		// hint, called with 5, 2 and 0, becomes 15, 6 and 1. The first call for a category inserts
		// the given values as they are. Total_Skip, Total_Minutes and Total_Seconds are never
		// written here.
		SpellingScoreBean categoryScore = retrieveCategoryScore(userId,
				categoryId);
		if (categoryScore == null) {
			insertCategoryScore(userId, categoryId, score,attempt,hint);
			return;
		}
		int totScore = categoryScore.getTotalScore() + score;
		int totalAttempt = categoryScore.getTotalAttempt() + attempt;
		int totalHint = categoryScore.getTotalHint() + hint;
		
		
		ContentValues newScore = new ContentValues();
		newScore.put(USER_Id, userId);
		newScore.put(CATEGORY_ID, categoryId);
		newScore.put(TOTAL_SCORE, totScore);
		newScore.put(TOTAL_ATTEMPT, totalAttempt);
		newScore.put(TOTAL_HINT, totalHint);
		
		// Every row matching the user and category gets the same new totals.
		this.database.update(SPELLING_SCORE_TABLE, newScore, USER_Id + "="
				+ userId + " and " + CATEGORY_ID + " = ?",
				new String[] { String.valueOf(categoryId) });
	}

	/**
	 * Inserts the score of the category for a given user
	 * 
	 * @param userId
	 * @param categoryId
	 * @param score
	 */
	private long insertCategoryScore(int userId, String categoryId,
			int score,int attempt, int hint) {
		ContentValues newScore = new ContentValues();
		newScore.put(USER_Id, userId);
		newScore.put(CATEGORY_ID, categoryId);
		newScore.put(TOTAL_SCORE, score);
		newScore.put(TOTAL_ATTEMPT, attempt);
		newScore.put(TOTAL_HINT, hint);
		return this.database.insert(SPELLING_SCORE_TABLE, null, newScore);
	}

	/**
	 * Delete all the spelling scores of a given user
	 * 
	 * @param userId
	 */
	public boolean deleteAllSpellingScores(int userId) {
		// This is true only when at least one row was removed.
		return this.database.delete(SPELLING_SCORE_TABLE, USER_Id + " = "
				+ userId, null) > 0;
	}

	/**
	 * Resets the total score, total attempts and total hints of all the
	 * spelling scores of a given user to zero
	 * 
	 * @param userId
	 */
	public boolean resetAllSpellingScores(int userId) {
		// Rows are kept, not deleted, so later calls to updateCategoryScore add onto zero instead
		// of inserting. Total_Skip, Total_Minutes and Total_Seconds keep their values.
		ContentValues resetScore = new ContentValues();
		resetScore.put(USER_Id, userId);
		resetScore.put(TOTAL_SCORE, 0);
		resetScore.put(TOTAL_ATTEMPT, 0);
		resetScore.put(TOTAL_HINT, 0);
		// This is true only when at least one row was changed.
		return this.database.update(SPELLING_SCORE_TABLE, resetScore, USER_Id
				+ " = " + userId, null) > 0;
	}

	/**
	 * Read the score from the Spelling_Score table for a given user and
	 * category id
	 * 
	 * @param userId
	 * @param categoryId
	 * @return - category score
	 */
	private SpellingScoreBean retrieveCategoryScore(int userId,
			String categoryId) {
		Cursor cursor = this.database.query(SPELLING_SCORE_TABLE,
				SPELLING_SCORE_COLUMNS, USER_Id + " = " + userId + " and "
						+ CATEGORY_ID + " = ?",
				new String[] { String.valueOf(categoryId) }, null,
				null, null);
		// When several rows match, only the first is parsed.
		if (cursor.getCount() <= 0) {
			cursor.close();
			return null;
		}
		cursor.moveToFirst();
		SpellingScoreBean score = parseSpellingScore(cursor);
		cursor.close();
		return score;
	}

	/**
	 * Parse the database result with the spelling score data
	 * 
	 * @return
	 */
	private SpellingScoreBean parseSpellingScore(Cursor cursor) {
		SpellingScoreBean oneCategoryScore = new SpellingScoreBean();
		oneCategoryScore.setUserId(cursor.getInt(0));
		oneCategoryScore.setCategoryId(cursor.getString(1));
		oneCategoryScore.setTotalScore(cursor.getInt(2));
		oneCategoryScore.setTotalAttempt(cursor.getInt(3));
		oneCategoryScore.setTotalHint(cursor.getInt(4));
		oneCategoryScore.setTotalSkipped(cursor.getInt(5));
		oneCategoryScore.setTotalMinutes(cursor.getInt(6));
		oneCategoryScore.setTotalSeconds(cursor.getInt(7));
		return oneCategoryScore;
	}

	/**
	 * Only the category, user and score are set. The other counters keep the bean's own defaults.
	 */
	private SpellingScoreBean createDefaultScoreForCategoryId(int userId,
			String categoryId) {
		SpellingScoreBean score = new SpellingScoreBean();
		score.setCategoryId(categoryId);
		score.setTotalScore(DEFAULT_SCORE);
		score.setUserId(userId);
		return score;
	}

	private SpellingScoreBean findMatchingSpellingScoreForCategoryId(
			List<SpellingScoreBean> scoreDetails, String categoryId) {

		if (scoreDetails.isEmpty()) {
			return null;
		}
		for (SpellingScoreBean eachScore : scoreDetails) {
			if (eachScore.getCategoryId().equalsIgnoreCase(categoryId)) {
				return eachScore;
			}
		}
		return null;
	}

}
