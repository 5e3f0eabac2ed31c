/*
 * Reads and writes player rows in the Users table of a SQLite database handed in by the caller,
 * and exposes the table's create statement and column names as constants. Every read method
 * queries with USERS_TABLE_COLUMNS and turns each row into a UserBean through parseUser, which
 * reads the cursor by position, so that array and parseUser must change together. Score updates
 * read the current row first, add the new amounts in Java, write the sums back, and some then
 * re-read the row to return it. The current player is whichever row has currentUserFlag set to 1.
 */
package com.evlelor.spelling.quiz.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlelor.spelling.quiz.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @class responsible for fetching and updating data for the database table
 *        Users
 */
public class UserRepository {

	/**
	 * Supplied by the constructor and used for every query; this class never opens or closes it.
	 */
	private SQLiteDatabase database;

	public UserRepository(SQLiteDatabase database) {
		this.database = database;
	}

	public static final String USERS_TABLE = "Users";
	public static final String CROWN_PLAYERS_TABLE = "CrownPlayers";

	/**
	 * Name is unique and not null, so inserting a second user with the same name fails; most other
	 * columns allow null.
	 */
	public static final String USER_TABLE_CREATE = "create table " + USERS_TABLE
			+ "(id integer primary key autoincrement, "
			+ "name text unique not null," + "gender text not null,"
			+ "currentUserFlag integer null,"
			+ "selectedLanguage text null,"
			+ "totalScore integer null,"
			+ "maxScore integer null," 
			+ "totalSeconds integer null,"
			+ "totalMinutes integer null," 
			+ "totalHours integer null,"
			+ "currentCategory text null," 
			+ "q1Score integer null,"
			+ "q2Score integer null," 
			+ "q3Score integer null,"
			+ "q4Score integer null," 
			+ "q5Score integer null,"
			+ "q6Score integer null," 
			+ "q7Score integer null,"
			+ "q8Score integer null," 
			+ "q9Score integer null,"
			+ "q10Score integer null," 
			+ "q11Score integer null,"
			+ "q12Score integer null," 
			+ "creationDate text null,"
			+ "totalAttempt integer null," 
			+ "correctAnswers integer null);";
	
	
	/**
	 * Column names for the crown players table; here that table is only dropped, through
	 * CROWN_PLAYER_TABLE_DROP.
	 */
	public static final String CROWN_PLAYER_USER_ID = "userId";
	public static final String CROWN_PLAYER_USER_NAME = "name";
	public static final String CROWN_PLAYER_USER_GENDER = "gender";
	
	/**
	 * Column names of the Users table, matching the create statement above.
	 */
	public static final String USER_ID = "id";
	public static final String USER_NAME = "name";
	public static final String USER_GENDER = "gender";
	public static final String CURRENT_USER_FLAG = "currentUserFlag";
	public static final String SELECTED_LANGUAGE = "selectedLanguage";
	public static final String USER_TOTAL_SCORE = "totalScore";
	public static final String USER_MAX_SCORE = "maxScore";
	public static final String USER_CURRENT_CATEGORY = "currentCategory";
	public static final String USER_C1_SCORE = "q1Score";
	public static final String USER_C2_SCORE = "q2Score";
	public static final String USER_C3_SCORE = "q3Score";
	public static final String USER_C4_SCORE = "q4Score";
	public static final String USER_C5_SCORE = "q5Score";
	public static final String USER_C6_SCORE = "q6Score";
	public static final String USER_C7_SCORE = "q7Score";
	public static final String USER_C8_SCORE = "q8Score";
	public static final String USER_C9_SCORE = "q9Score";
	public static final String USER_C10_SCORE = "q10Score";
	public static final String USER_C11_SCORE = "q11Score";
	public static final String USER_C12_SCORE = "q12Score";
	public static final String USER_CREATION_DATE = "creationDate";
	public static final String TOTAL_QUESTIONS_ATTEMPT = "totalAttempt";
	public static final String TOTAL_CORRECT_ANSWERS = "correctAnswers";

	public static final String TOTAL_TIME_HOURS = "totalHours";
	public static final String TOTAL_TIME_MINUTES = "totalMinutes";
	public static final String TOTAL_TIME_SECONDS = "totalSeconds";
	
	
	
	/**
	 * These share their text with the Users names, for example both score constants are
	 * "totalScore".
	 */
	public static final String CROWN_USER_TOTAL_SCORE = "totalScore";
	public static final String CROWN_USER_MAX_SCORE = "maxScore";
	
	public static final String CROWN_USER_C1_SCORE = "q1Score";
	public static final String CROWN_USER_C2_SCORE = "q2Score";
	public static final String CROWN_USER_C3_SCORE = "q3Score";
	public static final String CROWN_USER_C4_SCORE = "q4Score";
	public static final String CROWN_USER_C5_SCORE = "q5Score";
	public static final String CROWN_USER_C6_SCORE = "q6Score";
	public static final String CROWN_USER_C7_SCORE = "q7Score";
	public static final String CROWN_USER_C8_SCORE = "q8Score";
	public static final String CROWN_USER_C9_SCORE = "q9Score";
	public static final String CROWN_USER_C10_SCORE = "q10Score";
	public static final String CROWN_USER_C11_SCORE = "q11Score";
	public static final String CROWN_USER_C12_SCORE = "q12Score";
	public static final String CROWN_USER_CREATION_DATE = "creationDate";
	
	/**
	 * Neither totalTime nor crownDate is a column in the Users create statement.
	 */
	public static final String CROWN_USER_TOTAL_TIME = "totalTime";
	
	public static final String CROWN_USER_CROWN_DATE = "crownDate";
	

	public static final String CROWN_PLAYER_TABLE_DROP = "DROP TABLE IF EXISTS "+ CROWN_PLAYERS_TABLE + " ;";

	/**
	 * The position of each name here is the index parseUser reads: id is 0, totalScore 5, the
	 * twelve q scores 10 to 21 and correctAnswers 24. maxScore is not selected, so parseUser never
	 * reads it.
	 */
	private String[] USERS_TABLE_COLUMNS = { USER_ID, USER_NAME, USER_GENDER,
			CURRENT_USER_FLAG, SELECTED_LANGUAGE, USER_TOTAL_SCORE,TOTAL_TIME_HOURS,TOTAL_TIME_MINUTES,TOTAL_TIME_SECONDS,USER_CURRENT_CATEGORY,USER_C1_SCORE,USER_C2_SCORE,
			USER_C3_SCORE,USER_C4_SCORE,USER_C5_SCORE,USER_C6_SCORE,USER_C7_SCORE,USER_C8_SCORE,
			USER_C9_SCORE,USER_C10_SCORE ,USER_C11_SCORE,USER_C12_SCORE,USER_CREATION_DATE,TOTAL_QUESTIONS_ATTEMPT,TOTAL_CORRECT_ANSWERS};

	/**
	 * Read all user information from the table Users
	 * 
	 * @return
	 */
	public List<UserBean> retrieveAllUsers() {
		List<UserBean> userList = new ArrayList<UserBean>();
		// Sorting by totalScore descending puts the highest scorer first.
		Cursor cursor = this.database.query(USERS_TABLE, USERS_TABLE_COLUMNS,
				null, null, null, null, "totalScore DESC");

		// An empty table gives null, not an empty list, so callers must check for null.
		if (cursor.getCount() <= 0) {
			cursor.close();
			return null;
		}
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			UserBean oneUser = parseUser(cursor);
			userList.add(oneUser);
			cursor.moveToNext();
		}
		cursor.close();
		return userList;
	}

	/**
	 * Add a user in the table Users
	 * 
	 * @param name
	 * @param gender
	 * @param language
	 * @return
	 */
	public UserBean addUser(String name, String gender, String language) {
		ContentValues newUser = new ContentValues();
		newUser.put(USER_NAME, name);
		newUser.put(USER_GENDER, gender);
		newUser.put(SELECTED_LANGUAGE, language);
		// The new user is marked current, but other rows that already carry the flag keep it.
		newUser.put(CURRENT_USER_FLAG, 1);
		// fetch the inserted row index
		long userIndex = this.database.insert(USERS_TABLE, null, newUser);

		// The returned bean is built from the arguments rather than re-read, so only id, name and
		// flag are set; gender and language are not.
		UserBean insertedUser = new UserBean();
		insertedUser.setUserId((int) userIndex);
		insertedUser.setName(name);
		insertedUser.setCurrentUserFlag(1);
		return insertedUser;
	}

	/**
	 * Reads the current user from the table Users
	 * 
	 * @return
	 */
	public UserBean retrieveCurrentUser() {
		// If several rows have flag 1, only the first row the query returns is used.
		Cursor cursor = this.database.query(USERS_TABLE, USERS_TABLE_COLUMNS,
				CURRENT_USER_FLAG + " = 1 ", null, null, null, null);
		if (cursor.getCount() <= 0) {
			cursor.close();
			return null;
		}
		cursor.moveToFirst();
		UserBean oneUser = parseUser(cursor);
		cursor.close();
		return oneUser;
	}
	
	public boolean checkUserNameExists(String userName)
	{
		// The name is passed as a bound argument, so quotes in it need no escaping.
		Cursor cursor = this.database.query(USERS_TABLE, USERS_TABLE_COLUMNS,
				USER_NAME + "=?", new String[]{userName}, null, null, null, null);
		if (cursor.getCount() <= 0) {
			cursor.close();
			return false;
		}
		cursor.moveToFirst();
		UserBean oneUser = parseUser(cursor);
		cursor.close();
		// parseUser always returns a new bean, so this branch is always true; the row count above
		// is what decides the answer.
		if(oneUser == null)
			{
				return false;
			}
			else
			{
				return true;
			}

	}

	/**
	 * Update the flag indicator whether the user is set as current user or not
	 * 
	 * @param pUserId
	 * @param pStatus
	 * @return
	 */
	public UserBean updateCurrentUserFlag(int pUserId, boolean pStatus) {
		ContentValues updateCurrentUser = new ContentValues();
		// The boolean is stored as 1 or 0, the same values retrieveCurrentUser filters on.
		if (pStatus) {
			updateCurrentUser.put(CURRENT_USER_FLAG, 1);
		} else {
			updateCurrentUser.put(CURRENT_USER_FLAG, 0);
		}

		this.database.update(USERS_TABLE, updateCurrentUser, USER_ID + "="
				+ pUserId, null);
		// Re-reads the row so the caller sees stored values; returns null when no user has this
		// id.
		return getUser(pUserId);

	}

	/**
	 * Update the selected language of the user
	 * 
	 * @param pUserId
	 * @param language
	 * @return
	 */
	public int updateUserLanguage(int pUserId, String language) {
		ContentValues updateLanguage = new ContentValues();
		updateLanguage.put(SELECTED_LANGUAGE, language);
		// Returns the number of rows changed, 0 when the id does not exist.
		return this.database.update(USERS_TABLE, updateLanguage, USER_ID + "="
				+ pUserId, null);
	}

	/**
	 * Update the current category
	 * 
	 * @param pUserId
	 * @param currentCategory
	 * @return
	 */
	public int updateUserCurrentCategory(int pUserId, String currentCategory) {
		ContentValues updateCurrentCategory = new ContentValues();
		// Writing the id back into its own row leaves it unchanged; only currentCategory actually
		// changes.
		updateCurrentCategory.put(USER_ID, pUserId);
		updateCurrentCategory.put(USER_CURRENT_CATEGORY, currentCategory);
		return this.database.update(USERS_TABLE, updateCurrentCategory,
				USER_ID + "=" + pUserId, null);
	}

	/**
	 * Update the current category, the total score, the attempted questions
	 * and the correct answers
	 * 
	 * @param pUserId
	 * @param currentCategory
	 * @param score
	 * @return
	 */
	public UserBean updateUserScore(int pUserId, String currentCategory,int totQaAttempt, int score
			, int totalQuesAttempt, int totalRightAns , int totalWrongAns) {
		// The id must exist: getUser returns null otherwise, and reading its totals would throw a
		// NullPointerException.
		UserBean currentUser = getUser(pUserId);

		int totalScore = currentUser.getTotalScore();
		int totalQues = currentUser.getTotalQuesAttempt();
		int totalCorAns = currentUser.getTotalCorrectAnswers();
		
		ContentValues updateCurrentUser = new ContentValues();
		// Only score, totalQuesAttempt and totalRightAns are added to the stored totals; for
		// example a stored score of 40 plus score 10 is written as 50, and currentCategory is
		// simply replaced.
		totalScore += score;
		updateCurrentUser.put(USER_TOTAL_SCORE, totalScore);
		updateCurrentUser.put(USER_CURRENT_CATEGORY, currentCategory);
		totalQues += totalQuesAttempt;
		updateCurrentUser.put(TOTAL_QUESTIONS_ATTEMPT, totalQues);
		totalCorAns += totalRightAns;
		updateCurrentUser.put(TOTAL_CORRECT_ANSWERS, totalCorAns);
		this.database.update(USERS_TABLE, updateCurrentUser,
				USER_ID + "=" + pUserId, null);
		return getUser(pUserId);

	}

	/**
	 * Zeroes the running totals and all twelve q scores; time columns, maxScore and
	 * currentCategory keep their values. Returns the number of rows updated.
	 */
	public int resetUserScore(int pUserId) {
		ContentValues updateUserScore = new ContentValues();
		updateUserScore.put(USER_TOTAL_SCORE, 0);
		updateUserScore.put(TOTAL_QUESTIONS_ATTEMPT, 0);
		updateUserScore.put(TOTAL_CORRECT_ANSWERS, 0);
		updateUserScore.put(USER_C1_SCORE, 0);
		updateUserScore.put(USER_C2_SCORE, 0);
		updateUserScore.put(USER_C3_SCORE, 0);
		updateUserScore.put(USER_C4_SCORE, 0);
		updateUserScore.put(USER_C5_SCORE, 0);
		updateUserScore.put(USER_C6_SCORE, 0);
		updateUserScore.put(USER_C7_SCORE, 0);
		updateUserScore.put(USER_C8_SCORE, 0);
		updateUserScore.put(USER_C9_SCORE, 0);
		updateUserScore.put(USER_C10_SCORE, 0);
		updateUserScore.put(USER_C11_SCORE, 0);
		updateUserScore.put(USER_C12_SCORE, 0);

		return this.database.update(USERS_TABLE, updateUserScore, USER_ID + "="
				+ pUserId, null);
	}

	/**
	 * Delete one user from the table Users
	 * 
	 * @param userId
	 * @return
	 */
	public int deleteUser(int userId) {
		// Returns the number of rows removed, 0 for an unknown id.
		return this.database.delete(USERS_TABLE, USER_ID + " = " + userId, null);
	}

	/**
	 * Deletes all the users from the table Users
	 */
	public void deleteAllUsers() {
		// execSQL returns nothing, so callers get no count of deleted rows.
		this.database.execSQL("delete from " + USERS_TABLE);
	}
	
	/**
	 * Adds 500 to the score, attempted and correct counters alike and sets the category to C1; for
	 * example a total score of 120 becomes 620. Like updateUserScore, it needs an existing id.
	 */
	public int updateScoreBy500(int pUserId) {
		UserBean currentUser = getUser(pUserId);
		int totalScore = currentUser.getTotalScore();
		int totalQues = currentUser.getTotalQuesAttempt();
		int totalCorAns = currentUser.getTotalCorrectAnswers();
		
		ContentValues updateCurrentUser = new ContentValues();
		totalScore += 500;
		updateCurrentUser.put(USER_TOTAL_SCORE, totalScore);
		updateCurrentUser.put(USER_CURRENT_CATEGORY, "C1");
		totalQues += 500;
		updateCurrentUser.put(TOTAL_QUESTIONS_ATTEMPT, totalQues);
		totalCorAns += 500;
		updateCurrentUser.put(TOTAL_CORRECT_ANSWERS, totalCorAns);
		return this.database.update(USERS_TABLE, updateCurrentUser,
				USER_ID + "=" + pUserId, null);

	}

	/**
	 * Reads one user from the table Users
	 * 
	 * @param userId
	 */
	private UserBean getUser(int userId) {
		// The int id is concatenated into the where clause; at most one row matches because id is
		// the primary key.
		Cursor cursor = this.database.query(USERS_TABLE, USERS_TABLE_COLUMNS,
				USER_ID + " = " + userId, null, null, null, null);
		if (cursor.getCount() <= 0) {
			cursor.close();
			return null;
		}
		cursor.moveToFirst();
		UserBean oneUser = parseUser(cursor);
		cursor.close();
		return oneUser;
	}

	/**
	 * Parse the database result with the user data
	 * 
	 * @return
	 */
	private UserBean parseUser(Cursor cursor) {
		// The cursor must already sit on a row and have been queried with USERS_TABLE_COLUMNS,
		// because each value is read by its index in that array.
		UserBean oneUser = new UserBean();
		oneUser.setUserId(cursor.getInt(0));
		oneUser.setName(cursor.getString(1));
		oneUser.setGender(cursor.getString(2));
		oneUser.setCurrentUserFlag(cursor.getInt(3));
		oneUser.setSelectedLanguage(cursor.getString(4));
		
		oneUser.setTotalScore(cursor.getInt(5));
		oneUser.setTotalHours(cursor.getInt(6));
		oneUser.setTotalMinutes(cursor.getInt(7));
		oneUser.setTotalSeconds(cursor.getInt(8));
		
		oneUser.setCurrentCategory(cursor.getString(9));
		oneUser.setC1Score(cursor.getInt(10));
		oneUser.setC2Score(cursor.getInt(11));
		oneUser.setC3Score(cursor.getInt(12));
		
		oneUser.setC4Score(cursor.getInt(13));
		oneUser.setC5Score(cursor.getInt(14));
		oneUser.setC6Score(cursor.getInt(15));
		oneUser.setC7Score(cursor.getInt(16));
		
		oneUser.setC8Score(cursor.getInt(17));
		oneUser.setC9Score(cursor.getInt(18));
		oneUser.setC10Score(cursor.getInt(19));
		oneUser.setC11Score(cursor.getInt(20));
		
		oneUser.setC12Score(cursor.getInt(21));
		oneUser.setCreationDate(cursor.getString(22));
		oneUser.setTotalQuesAttempt(cursor.getInt(23));	
		oneUser.setTotalCorrectAnswers(cursor.getInt(24));
		return oneUser;
	}
}
