/*
 * Robolectric tests for DatabaseOperation against the app's SQLite database. setUp opens it and
 * adds player Ann, and tearDown closes it after each test. The tests cover per-category score
 * accumulation across 22 categories, score reset, player delete, the 500 bonus, the current-player
 * flag, a quiz launch counter and key/value settings. Two tests go below the API: one opens
 * KidsSpellingQuiz.db directly to set score columns with SQL, and one builds
 * CategoryScoreRepository on an in-memory database.
 */
package com.evlelor.spelling.quiz.dbhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.evlelor.spelling.quiz.bean.SpellingScoreBean;
import com.evlelor.spelling.quiz.bean.UserBean;
import com.evlelor.spelling.quiz.repository.CategoryScoreRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DatabaseOperationTest {

    private DatabaseOperation db;
    private int ann;

    @Before
    public void setUp() {
        db = new DatabaseOperation(RuntimeEnvironment.getApplication());
        db.open();
        ann = db.addUser("Ann", "Girl", "English").getUserId();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private List<SpellingScoreBean> scores(int userId) {
        // 22 is the number of categories the profile list shows, so each returned list holds one
        // bean per category.
        return db.retrieveAllSpellingCategoryScore(userId, 22);
    }

    private static void assertTotals(int score, int attempts, int correct, UserBean user) {
        assertEquals(score, user.getTotalScore());
        assertEquals(attempts, user.getTotalQuesAttempt());
        assertEquals(correct, user.getTotalCorrectAnswers());
    }

    @Test
    public void scoresAddUpOverQuizzesAndUnplayedCategoriesAreMinusOne() {
        // Summed over the two calls, the third argument gives score and correct answers (7+5=12),
        // the fifth gives attempts (9+10=19) and the last gives hints (1+2=3). These match the
        // user totals and the C3 totals asserted below.
        db.updateUserScore(ann, "C3", 10, 7, 9, 2, 1);
        db.updateUserScore(ann, "C3", 10, 5, 10, 3, 2);
        assertTotals(12, 19, 12, db.retrieveCurrentUser());
        List<SpellingScoreBean> scores = scores(ann);
        assertEquals(22, scores.size());
        // Categories come back in number order, so C3 sits at index 2 and C22 at index 21.
        SpellingScoreBean c3 = scores.get(2);
        assertEquals("C3", c3.getCategoryId());
        assertEquals(12, c3.getTotalScore());
        assertEquals(19, c3.getTotalAttempt());
        assertEquals(3, c3.getTotalHint());
        // A category with no saved row reports -1 rather than 0, which keeps unplayed apart from
        // played with zero.
        assertEquals(-1, scores.get(0).getTotalScore());
        assertEquals("C22", scores.get(21).getCategoryId());
        assertEquals(-1, scores.get(21).getTotalScore());
    }

    @Test
    public void resetZeroesPlayedCategoriesAndKeepsUnplayedAtMinusOne() {
        // Opens the same database file outside DatabaseOperation so it can set q11Score and
        // q12Score with plain SQL. This lets the test check that reset clears those columns too.
        SQLiteDatabase raw = RuntimeEnvironment.getApplication().openOrCreateDatabase("KidsSpellingQuiz.db", 0, null);
        raw.execSQL("update Users set q11Score = 4, q12Score = 6 where id = ?", new Object[] {ann});
        db.updateUserScore(ann, "C3", 10, 7, 9, 2, 1);
        // Returns the number of user rows changed, which is one because Ann is the only player.
        assertEquals(1, db.resetUserScore(ann));
        assertEquals(0, DatabaseUtils.longForQuery(raw, "select q11Score + q12Score from Users", null));
        raw.close();
        assertTotals(0, 0, 0, db.retrieveCurrentUser());
        List<SpellingScoreBean> scores = scores(ann);
        // The played category C3 drops to 0 in every field, while the unplayed C1 still reads -1.
        assertEquals(0, scores.get(2).getTotalScore());
        assertEquals(0, scores.get(2).getTotalAttempt());
        assertEquals(0, scores.get(2).getTotalHint());
        assertEquals(-1, scores.get(0).getTotalScore());
    }

    @Test
    public void categoryScoreRowMadeWhenListedKeepsLaterScores() {
        // create(null) gives an in-memory database, and only the category score table is built in
        // it.
        SQLiteDatabase memory = SQLiteDatabase.create(null);
        memory.execSQL(CategoryScoreRepository.C1_SCORE_TABLE_CREATE);
        CategoryScoreRepository repo = new CategoryScoreRepository(memory);
        // Listing scores for the user creates the category row. The update then finds exactly one
        // row to change.
        repo.retrieveAllCategoryScores(ann, 1);
        assertEquals(1, repo.updateCategoryScores(ann, "C1", 10, 7, 9, 7, 2));
    }

    @Test
    public void deleteUserRemovesOnlyThatPlayerAndScores() {
        int bob = db.addUser("Bob", "Boy", "English").getUserId();
        // A name that is already taken returns null, even with a different gender.
        assertNull(db.addUser("Bob", "Girl", "English"));
        db.updateUserScore(ann, "C1", 10, 3, 10, 7, 0);
        db.updateUserScore(bob, "C1", 10, 8, 10, 2, 0);
        assertEquals(1, db.deleteUser(ann));
        assertFalse(db.checkUserNameExists("Ann"));
        assertTrue(db.checkUserNameExists("Bob"));
        assertEquals(1, db.retrieveAllUsers().size());
        // Ann's C1 row went with her, so C1 reads -1 again, while Bob's 8 stays.
        assertEquals(-1, scores(ann).get(0).getTotalScore());
        assertEquals(8, scores(bob).get(0).getTotalScore());
    }

    @Test
    public void scoreBy500AddsToTheTotals() {
        db.updateUserScore(ann, "C2", 10, 6, 10, 4, 0);
        // The bonus adds 500 to each total: score 6 becomes 506, attempts 10 become 510, and
        // correct answers 6 become 506.
        assertEquals(1, db.updateScoreBy500(ann));
        assertTotals(506, 510, 506, db.retrieveCurrentUser());
    }

    @Test
    public void currentFlagMovesBetweenPlayers() {
        int bob = db.addUser("Bob", "Boy", "English").getUserId();
        // Clearing Ann's flag leaves Bob as the player that retrieveCurrentUser returns.
        db.updateCurrentUserFlag(ann, false);
        assertEquals(bob, db.retrieveCurrentUser().getUserId());

        db.updateUserAsInActiveUser(bob);
        // Returns Ann's refreshed row, so the caller sees the new flag of 1 without a second
        // query.
        UserBean active = db.updateUserAsActiveUser(ann);
        assertEquals("Ann", active.getName());
        assertEquals(1, active.getCurrentUserFlag());
        assertEquals(ann, db.retrieveCurrentUser().getUserId());
        // After the switch, Ann is the only player with flag 1. The player's name is the failure
        // message.
        for (UserBean user : db.retrieveAllUsers()) {
            assertEquals(user.getName(), user.getUserId() == ann ? 1 : 0, user.getCurrentUserFlag());
        }
    }

    @Test
    public void quizLaunchCounterCountsAndResets() {
        assertEquals(0, db.retrieveTotalQuizLaunchedCounter());
        db.incrementTotalQuizLaunchedCounter();
        db.incrementTotalQuizLaunchedCounter();
        assertEquals(2, db.retrieveTotalQuizLaunchedCounter());
        // Reset sets the counter back to 0, and counting resumes from there.
        db.resetTotalQuizLaunchedCounter();
        assertEquals(0, db.retrieveTotalQuizLaunchedCounter());
        db.incrementTotalQuizLaunchedCounter();
        assertEquals(1, db.retrieveTotalQuizLaunchedCounter());
    }

    @Test
    public void settingsAreStoredOncePerKey() {
        assertTrue(db.retrieveAllUserSettingsAsMap().isEmpty());
        db.updateSetting("Sound", "true");
        db.updateSetting("QuizTimer", "60");
        // Writing an existing key replaces its value. Three updates over two keys leave two
        // entries, and Sound holds the last value.
        db.updateSetting("Sound", "false");
        Map<String, String> settings = db.retrieveAllUserSettingsAsMap();
        assertEquals(2, settings.size());
        assertEquals("false", settings.get("Sound"));
        assertEquals("60", settings.get("QuizTimer"));
    }
}
