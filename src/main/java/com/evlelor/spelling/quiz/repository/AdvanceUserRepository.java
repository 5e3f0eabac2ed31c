/*
 * Reads and writes rows of the Advance_User table through the SQLiteDatabase passed to the
 * constructor, turning each row into an AdvanceUserBean. Queries select ADVANCE_USER_COLUMNS and
 * hand the cursor to parseUser, which reads values by position, so the array order and the index
 * reads must stay in step. Updates and deletes pick a row by its id written straight into the
 * where clause, and the methods that read a single row return null when no row matches.
 */
package com.evlelor.spelling.quiz.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlelor.spelling.quiz.bean.AdvanceUserBean;

import java.util.ArrayList;
import java.util.List;

public class AdvanceUserRepository {

    public static final String ADVANCE_USER_TABLE = "Advance_User";

    private static final String ADVANCE_USER_ID = "User_Id";
    private static final String ADVANCE_USER_NAME = "User_Name";
    public static final String ADVANCE_USER_GENDER = "Gender";
    private static final String ACTIVE_FLAG = "Active_User";
    public static final String ADVANCE_USER_LANGUAGE = "User_Language";
    public static final String ADVANCE_TOTAL_SCORE = "Total_Score";
    public static final String ADVANCE_TOTAL_SPELLING = "Total_Spelling";

    /**
     * This order fixes the cursor indexes used by parseUser: id 0, name 1, gender 2, active flag
     * 3, language 4, score 5, spelling count 6.
     */
    private String[] ADVANCE_USER_COLUMNS = {ADVANCE_USER_ID, ADVANCE_USER_NAME, ADVANCE_USER_GENDER,
                                    ACTIVE_FLAG, ADVANCE_USER_LANGUAGE, ADVANCE_TOTAL_SCORE, ADVANCE_TOTAL_SPELLING};

    private SQLiteDatabase database;

    public AdvanceUserRepository(SQLiteDatabase database) {
        this.database = database;
    }

    public AdvanceUserBean addUser(String name, String gender, String language) {

        ContentValues values = new ContentValues();
        values.put(ADVANCE_USER_NAME,name);
        values.put(ADVANCE_USER_GENDER,gender);
        values.put(ADVANCE_USER_LANGUAGE, language);
        // The new user is marked active here, but this call does not change the active flag of any
        // other row.
        values.put(ACTIVE_FLAG, 1);

        // SQLiteDatabase.insert returns the new row id, or -1 on error, and the cast narrows that
        // long to int for the bean.
        int id = (int) database.insert(ADVANCE_USER_TABLE, null, values);

        AdvanceUserBean advanceUserBean = new AdvanceUserBean();
        advanceUserBean.setUserId(id);
        advanceUserBean.setUserName(name);
        advanceUserBean.setGender(gender);
        advanceUserBean.setLanguage(language);
        advanceUserBean.setActiveFlag(1);

        return advanceUserBean;
    }

    public AdvanceUserBean retrieveActiveUser() {

        Cursor cursor = database.query(ADVANCE_USER_TABLE, ADVANCE_USER_COLUMNS,
                ACTIVE_FLAG + " = 1", null, null, null, null);

        // No active row gives null; with several active rows only the first one returned is used.
        if (cursor.getCount() <= 0) {
            cursor.close();
            return null;
        }

        cursor.moveToFirst();

        AdvanceUserBean userBean = parseUser(cursor);

        cursor.close();

        return userBean;
    }

    public boolean checkUserNameExists(String name) {

        Cursor cursor = database.query(ADVANCE_USER_TABLE, ADVANCE_USER_COLUMNS,
                ADVANCE_USER_NAME + " = ?", new String[] {name}, null, null, null, null);

        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }

        cursor.moveToFirst();

        AdvanceUserBean userBean = parseUser(cursor);

        cursor.close();

        return (userBean != null);
    }

    public int updateUserLanguage(int id, String language) {

        ContentValues values = new ContentValues();
        values.put(ADVANCE_USER_LANGUAGE, language);

        // Returns how many rows changed, 0 when no user has this id.
        return database.update(ADVANCE_USER_TABLE, values, ADVANCE_USER_ID + " = " + id, null);
    }

    public AdvanceUserBean updateUserAsActiveUser(int id) {

        ContentValues values = new ContentValues();
        values.put(ACTIVE_FLAG, 1);
        database.update(ADVANCE_USER_TABLE, values, ADVANCE_USER_ID + " = " + id, null);

        // Reads the row back after the update, so the result is null if the id does not exist.
        return retrieveUser(id);
    }

    public boolean updateUserAsInActive(int id) {

        ContentValues values = new ContentValues();
        values.put(ACTIVE_FLAG, 0);

        // True only when exactly one row was changed.
        return (database.update(ADVANCE_USER_TABLE, values, ADVANCE_USER_ID + " = " + id, null) == 1);
    }


    public List<AdvanceUserBean> retrieveAllUsers() {

        List<AdvanceUserBean> userList = new ArrayList<>();

        Cursor cursor = database.query(ADVANCE_USER_TABLE, ADVANCE_USER_COLUMNS, null, null, null,
                null, ADVANCE_TOTAL_SCORE + " DESC ");

        if (cursor.getCount() <= 0) {
            cursor.close();
            // No users gives null rather than an empty list.
            return null;
        }

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            userList.add(parseUser(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        return userList;
    }

    public void deleteAllUsers() {
        // Removes every row, the active user included.
        database.execSQL("delete from "+ ADVANCE_USER_TABLE);
    }

    public AdvanceUserBean updateUserScore(int id, int score, int totalSpelling) {

        AdvanceUserBean userBean = retrieveUser(id);

        // Adds to the stored totals instead of replacing them: a stored score of 10 and count of
        // 20, with score 3 and totalSpelling 5, are written as 13 and 25.
        int totalScore = userBean.getTotalScore() + score;
        int totalSpellingCount = userBean.getTotalSpelling() + totalSpelling;

        ContentValues values = new ContentValues();
        values.put(ADVANCE_TOTAL_SCORE, totalScore);
        values.put(ADVANCE_TOTAL_SPELLING, totalSpellingCount);

        database.update(ADVANCE_USER_TABLE, values, ADVANCE_USER_ID + " = " + id, null);

        userBean.setTotalScore(totalScore);
        userBean.setTotalSpelling(totalSpellingCount);

        return userBean;
    }

    public boolean deleteUser(int id) {

        // True when at least one row with this id was removed.
        return database.delete(ADVANCE_USER_TABLE, ADVANCE_USER_ID + " = " + id, null) > 0;
    }

    public void resetUserScore(int id) {
        ContentValues values = new ContentValues();
        values.put(ADVANCE_TOTAL_SCORE, 0);
        values.put(ADVANCE_TOTAL_SPELLING, 0);

        database.update(ADVANCE_USER_TABLE, values, ADVANCE_USER_ID + " = " + id, null);
    }

    private AdvanceUserBean retrieveUser(int id) {
        Cursor cursor = database.query(ADVANCE_USER_TABLE, ADVANCE_USER_COLUMNS,
                ADVANCE_USER_ID + " = " + id, null, null, null, null);

        if (cursor.getCount() <= 0) {
            cursor.close();
            return null;
        }

        cursor.moveToFirst();

        AdvanceUserBean userBean = parseUser(cursor);

        cursor.close();

        return userBean;
    }

    // column positions follow the order of ADVANCE_USER_COLUMNS
    private AdvanceUserBean parseUser(Cursor cursor) {

        AdvanceUserBean userBean = new AdvanceUserBean();
        userBean.setUserId(cursor.getInt(0));
        userBean.setUserName(cursor.getString(1));
        userBean.setGender(cursor.getString(2));
        userBean.setActiveFlag(cursor.getInt(3));
        userBean.setLanguage(cursor.getString(4));
        userBean.setTotalScore(cursor.getInt(5));
        userBean.setTotalSpelling(cursor.getInt(6));

        return userBean;
    }
}
