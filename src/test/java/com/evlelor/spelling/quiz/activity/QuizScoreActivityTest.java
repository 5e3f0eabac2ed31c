/*
 * Tests QuizScoreActivity under Robolectric: the texts it shows for a finished round and the quiz
 * or home intent each button starts. setUp builds one intent for a round scored 8 out of 10 on top
 * of a stored total of 40; some tests change extras before start() builds the activity. click()
 * uses the label text to find a button, so it relies on each label being on screen once, and it
 * reads the started intent back from a queue that each read empties.
 */
package com.evlelor.spelling.quiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;
import com.evlelor.spelling.quiz.helper.CachingHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class QuizScoreActivityTest {

    private Intent intent;
    private QuizScoreActivity score;

    @Before
    public void setUp() {
        CachingHelper.clearCache();
        intent = new Intent(RuntimeEnvironment.getApplication(), QuizScoreActivity.class)
                .putExtra("QuizScore", 8).putExtra("UserId", 1).putExtra("UserName", "Ann")
                .putExtra("TotalScore", 40).putExtra("GameIndex", 0).putExtra("Gender", "Girl")
                .putExtra("TotalWords", 10).putExtra("TotalWrongAnswers", 1)
                .putExtra("TotalCorrectAnswers", 8).putExtra("TotalTime", 95)
                .putExtra("TotalHintAnswers", 1).putExtra("TotalSkippedWords", 0)
                .putExtra("CategoryIndex", 0).putExtra("NextWordsSet", true);
    }

    private void start() {
        score = Robolectric.buildActivity(QuizScoreActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) score.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the first view carrying the label's text and removes the intent it started from the
     * queue, so the next call sees only its own intent.
     */
    private Intent click(int label) {
        ArrayList<View> found = new ArrayList<>();
        score.getWindow().getDecorView().findViewsWithText(found, score.getString(label), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return shadowOf(score).getNextStartedActivity();
    }

    /**
     * The RepeatQuiz default is the opposite of the expected value, so a missing extra fails the
     * check. The total of 48 is the carried total plus the round score: 40 + 8 in setUp, or 38 +
     * 10 in the full-marks test.
     */
    private void assertQuiz(Intent quiz, int categoryIndex, int gameIndex, boolean repeat) {
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(categoryIndex, quiz.getIntExtra("CategoryIndex", -1));
        assertEquals(gameIndex, quiz.getIntExtra("GameIndex", -1));
        assertEquals(repeat, quiz.getBooleanExtra("RepeatQuiz", !repeat));
        assertEquals(48, quiz.getIntExtra("TotalScore", 0));
    }

    /**
     * Adds increments launches, then returns the stored count; launchCounter(0) only reads it.
     */
    private int launchCounter(int increments) {
        DatabaseOperation db = new DatabaseOperation(RuntimeEnvironment.getApplication());
        db.open();
        for (int i = 0; i < increments; i++) {
            db.incrementTotalQuizLaunchedCounter();
        }
        int counter = db.retrieveTotalQuizLaunchedCounter();
        db.close();
        return counter;
    }

    @Test
    public void scorePageShowsTheResultAndEachButtonGoesOn() {
        start();
        assertEquals("Your Quiz Score: 8/10", text(R.id.quizScoreText));
        assertEquals("3 Letter Words", text(R.id.categoryTitle));
        // The total line shows 48, which is 40 + 8.
        assertEquals("Your Total Score is 48", text(R.id.totalScore));
        assertEquals("Skipped Words: 0", text(R.id.totalSkipped));
        assertEquals("Time Taken (seconds): 95", text(R.id.totalTimeTaken));
        assertEquals("Correct Answers: 8", text(R.id.totalCorrectAnswer));
        assertEquals("Hint Answers: 1", text(R.id.totalHintAnswer));
        // With 8 out of 10 there is no congratulations, and the replay button reads tryAgain.
        assertEquals(View.GONE, score.findViewById(R.id.congratsView).getVisibility());
        assertEquals(score.getString(R.string.tryAgain), text(R.id.playAgain));

        // Try again repeats category 0, game 0. More words moves to game 1, because NextWordsSet
        // is true. Next category moves to index 1 at game 0.
        assertQuiz(click(R.string.tryAgain), 0, 0, true);
        assertQuiz(click(R.string.moreWords), 0, 1, false);
        assertQuiz(click(R.string.nextCategory), 1, 0, false);
        Intent home = click(R.string.home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home clears the task and does not ask for settings, while the settings button goes to
        // the same screen with HomeSettings set and the player's name.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertFalse(home.getBooleanExtra("HomeSettings", false));
        Intent settings = click(R.string.settings);
        assertEquals(HomeActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(settings.getBooleanExtra("HomeSettings", false));
        assertEquals("Ann", settings.getStringExtra("UserName"));
    }

    @Test
    public void fullMarksCongratulateAndTheLastCategoryWrapsToTheFirst() {
        // 10 out of 10 shows the congratulations; with NextWordsSet false, more words is disabled;
        // and next from category 21, the last of 22, wraps to 0.
        intent.putExtra("QuizScore", 10).putExtra("TotalScore", 38).putExtra("CategoryIndex", 21)
                .putExtra("NextWordsSet", false);
        start();
        assertEquals(View.VISIBLE, score.findViewById(R.id.congratsView).getVisibility());
        assertFalse(score.findViewById(R.id.moreWords).isEnabled());
        assertQuiz(click(R.string.nextCategory), 0, 0, false);
    }

    @Test
    public void theStoredLaunchCounterDecidesTheAdvert() {
        // At a stored count of 2, try again leaves the counter unchanged; one more launch makes it
        // 3, and next category then resets it to 0. In both cases the quiz intent is still
        // started.
        launchCounter(2);
        start();
        assertQuiz(click(R.string.tryAgain), 0, 0, true);
        assertEquals(2, launchCounter(0));

        launchCounter(1);
        start();
        assertQuiz(click(R.string.nextCategory), 1, 0, false);
        assertEquals(0, launchCounter(0));
    }
}
