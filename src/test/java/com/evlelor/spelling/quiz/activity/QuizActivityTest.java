/*
 * Drives QuizActivity under Robolectric through whole rounds. Each test seeds the word cache,
 * shared preferences or app config, then launches the activity with a fixed intent for player Ann.
 * It taps letter and control buttons and advances the main looper's clock so the activity's delays
 * and countdown fire. It checks the views, the intent started for the score page and the rows
 * saved in the database. Anything a test caches or stores has to be in place before start() builds
 * the activity, because the activity reads it while being created.
 */
package com.evlelor.spelling.quiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlelor.spelling.quiz.bean.AdvancedSpellingBean;
import com.evlelor.spelling.quiz.bean.AppConfigBean;
import com.evlelor.spelling.quiz.bean.SpellingScoreBean;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;
import com.evlelor.spelling.quiz.helper.CachingHelper;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /**
     * The ten letter buttons in screen order; tap() searches them in this order, so a letter that
     * appears on two buttons is taken from the first one.
     */
    private static final int[] OPTIONS = {R.id.optionButton1, R.id.optionButton2, R.id.optionButton3,
            R.id.optionButton4, R.id.optionButton5, R.id.optionButton6, R.id.optionButton7,
            R.id.optionButton8, R.id.optionButton9, R.id.optionButton10};

    /**
     * Used only to seed the player in setUp and to read back saved scores after a round; each use
     * opens and closes it.
     */
    private DatabaseOperation db;
    private QuizActivity quiz;

    @Before
    public void setUp() throws Exception {
        CachingHelper.clearCache();
        // Clears the static instance field on FirebaseFirestore by reflection, so each test's
        // activity gets a new instance instead of one left over from an earlier test.
        Field instance = FirebaseFirestore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Gives every sound a 100 ms length and no preparation delay, so any playback the activity
        // starts finishes within the idle windows the tests use.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Two cached words let the quiz start without a fetch; SUN has the image name "no_picture"
        // and no hint text, which lets the second word exercise the blank-hint path.
        CachingHelper.addCategorySpellings("C1", Arrays.asList(
                word(1, "CAT", "A,T,C", "animal_cat", "A pet"), word(2, "SUN", "N,U,S", "no_picture", null)));
        // Creates the player that start() refers to as UserId 1, so the round's scores have a user
        // row to be saved against.
        db = new DatabaseOperation(RuntimeEnvironment.getApplication());
        db.open();
        db.addUser("Ann", "Girl", "English");
        db.close();
    }

    /**
     * Builds one quiz word; the letter count is taken from the word itself and the options are a
     * comma-separated letter list, so "A,T,C" puts A, T and C on the first three buttons.
     */
    private static AdvancedSpellingBean word(int seq, String w, String options, String image, String text) {
        AdvancedSpellingBean bean = new AdvancedSpellingBean();
        bean.setSequenceId(seq);
        bean.setWord(w);
        bean.setLetterCount(w.length());
        bean.setOptionsString(options);
        bean.setHintImage(image);
        bean.setHintText(text);
        return bean;
    }

    private void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra("UserId", 1).putExtra("UserName", "Ann").putExtra("Gender", "Girl")
                .putExtra("TotalScore", 40).putExtra("CategoryIndex", 0)
                .putExtra("CategoryTitle", "3 Letter Words");
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and its first word is on screen when this returns.
        quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due, which is how
     * the tests reach the activity's move-on delays and timer ticks without waiting in real time.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * For each character, clicks the first shown, enabled option button that carries that letter;
     * a used letter's button is hidden, so it is not picked twice. A character with no matching
     * button is skipped silently. For options A,T,C, "CAT" clicks buttons 3, 1 and 2.
     */
    private void tap(String letters) {
        for (char c : letters.toCharArray()) {
            for (int id : OPTIONS) {
                Button b = quiz.findViewById(id);
                if (b.isShown() && b.isEnabled() && b.getText().toString().equals(String.valueOf(c))) {
                    b.performClick();
                    break;
                }
            }
        }
    }

    private String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return quiz.findViewById(id).getVisibility();
    }

    /**
     * Returns the drawable resource id the image view was filled from, which lets a test compare
     * against R.drawable constants.
     */
    private int imageRes(int id) {
        return shadowOf(((ImageView) quiz.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the queue, so a second call sees
     * only activities started after this one.
     */
    private Bundle scorePage() {
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QuizScoreActivity.class.getName(), next.getComponent().getClassName());
        return next.getExtras();
    }

    @Test
    public void correctWordsCountMoveOnAndEndOnTheSavedScorePage() {
        // The first word's picture and first option come straight from the cached bean, and the
        // fourth answer slot is gone because CAT has three letters.
        start();
        assertEquals("1 of 2", text(R.id.serialNumber));
        assertEquals(R.drawable.animal_cat, imageRes(R.id.hintImage));
        assertEquals("A", text(R.id.optionButton1));
        assertEquals(View.GONE, visibility(R.id.answerButton4Wrapper));

        // The three letters fill the answer slots in tap order; the correct count goes up at once,
        // and after 2200 ms the quiz has moved on to word 2.
        tap("CAT");
        assertEquals("CAT", text(R.id.answerButton1) + text(R.id.answerButton2) + text(R.id.answerButton3));
        assertEquals(View.VISIBLE, visibility(R.id.correctAnswerText));
        assertEquals("1", text(R.id.totalCorrectAnswersIndex));
        idle(2200);
        assertEquals("2 of 2", text(R.id.serialNumber));
        // SUN's "no_picture" leaves the image empty, and its null hint text shows the noHintText
        // string instead.
        assertNull(((ImageView) quiz.findViewById(R.id.hintImage)).getDrawable());
        assertEquals(quiz.getString(R.string.noHintText), text(R.id.hintText));

        tap("SUN");
        idle(2200);
        // Finishing the last word opens the score page and closes the quiz; two correct words give
        // a score of 2 out of 2.
        Bundle result = scorePage();
        assertEquals(2, result.getInt("QuizScore"));
        assertEquals(2, result.getInt("TotalWords"));
        assertEquals(2, result.getInt("TotalCorrectAnswers"));
        assertEquals(0, result.getInt("CategoryIndex"));
        assertEquals("Ann", result.getString("UserName"));
        assertTrue(quiz.isFinishing());
        // The stored total for the current user is 2, not the 40 passed in the intent, and one
        // launch has been counted.
        db.open();
        assertEquals(2, db.retrieveCurrentUser().getTotalScore());
        SpellingScoreBean c1 = db.retrieveAllSpellingCategoryScore(1, 22).get(0);
        assertEquals(1, db.retrieveTotalQuizLaunchedCounter());
        db.close();
        assertEquals(2, c1.getTotalScore());
        assertEquals(2, c1.getTotalAttempt());
    }

    @Test
    public void lettersComeOffAgainAndAWrongWordCountsOnceShowsRedAndResets() {
        start();
        // Clicking a filled answer slot takes its letter off and shows that letter's option button
        // again; the next letter typed goes into the freed first slot, so T lands before A.
        tap("CA");
        quiz.findViewById(R.id.answerButton1).performClick();
        assertEquals("", text(R.id.answerButton1));
        assertEquals(View.VISIBLE, visibility(R.id.optionButton3));
        tap("T");
        assertEquals("TA", text(R.id.answerButton1) + text(R.id.answerButton2));

        // Completing TAC is wrong: the red text colour and message appear and the wrong count
        // becomes 1; after 2000 ms the slots are cleared and the message is hidden.
        tap("C");
        assertEquals(View.VISIBLE, visibility(R.id.incorrectAnswerText));
        assertEquals(quiz.getColor(R.color.placeHolderRed), ((Button) quiz.findViewById(R.id.answerButton1)).getCurrentTextColor());
        assertEquals("1", text(R.id.totalWrongAnswersIndex));
        idle(2000);
        assertEquals("", text(R.id.answerButton1));
        assertEquals(View.GONE, visibility(R.id.incorrectAnswerText));

        // Spelling the same wrong word again leaves the wrong count at 1, so each word adds at
        // most one wrong answer.
        tap("TAC");
        assertEquals("1", text(R.id.totalWrongAnswersIndex));
        ArrayList<View> reset = new ArrayList<>();
        // The Reset control is found by its label text, since the test has no id for it.
        quiz.getWindow().getDecorView().findViewsWithText(reset, quiz.getString(R.string.reset), View.FIND_VIEWS_WITH_TEXT);
        reset.get(0).performClick();
        assertEquals("", text(R.id.answerButton1));
        // The C typed after reset is still there 2000 ms later, so no clear timer from the
        // repeated wrong attempt fires over it.
        tap("C");
        idle(2000);
        assertEquals("C", text(R.id.answerButton1));
    }

    @Test
    public void hintPlacesTheNextRightLetterAndTheWordCountsAsHinted() {
        start();
        // A is typed into slot 1 first, so the hint has to replace a wrong letter.
        tap("A");
        Button hint = quiz.findViewById(R.id.hintQuestion);
        // The hint puts the next correct letter, C, into slot 1 and hides its button (INVISIBLE,
        // not GONE), while the A it pushed out gets its button back.
        hint.performClick();
        assertEquals("C", text(R.id.answerButton1));
        assertEquals(View.INVISIBLE, visibility(R.id.optionButton3));
        assertEquals(View.VISIBLE, visibility(R.id.optionButton1));
        // Two more hints finish CAT; the word shows as correct but does not raise the correct
        // count, because it was hinted.
        hint.performClick();
        hint.performClick();
        assertEquals(View.VISIBLE, visibility(R.id.correctAnswerText));
        assertEquals("0", text(R.id.totalCorrectAnswersIndex));
        idle(2200);
        // Skipping the second word ends the round: one hinted word, one skipped word and a score
        // of 0.
        quiz.findViewById(R.id.skipSpelling).performClick();
        Bundle result = scorePage();
        assertEquals(1, result.getInt("TotalHintAnswers"));
        assertEquals(0, result.getInt("QuizScore"));
        assertEquals(1, result.getInt("TotalSkippedWords"));
    }

    @Test
    public void skipCostsFiveSecondsAndSkippingEveryWordSavesNothing() {
        start();
        // Ten idle seconds let the countdown tick so the reading taken after them is well into the
        // count.
        idle(10000);
        int shown = Integer.parseInt(text(R.id.timeCounter));
        quiz.findViewById(R.id.skipSpelling).performClick();
        assertEquals("2 of 2", text(R.id.serialNumber));
        idle(3000);
        // Over the skip and three idle seconds the counter must fall by exactly 7, more than three
        // seconds of ticking alone.
        assertEquals(shown - 7, Integer.parseInt(text(R.id.timeCounter)));
        quiz.findViewById(R.id.skipSpelling).performClick();
        Bundle result = scorePage();
        assertEquals(2, result.getInt("TotalSkippedWords"));
        db.open();
        // Skipping every word stores no score for the category, and its first row reads -1 as when
        // nothing is saved.
        assertEquals(-1, db.retrieveAllSpellingCategoryScore(1, 22).get(0).getTotalScore());
        db.close();
    }

    @Test
    public void skipAfterACorrectWordStillCostsFiveSeconds() {
        // A third word is cached so that skipping word 2 moves on to word 3 instead of ending the
        // round.
        CachingHelper.addCategorySpellings("C1", Arrays.asList(word(1, "CAT", "A,T,C", "animal_cat", null),
                word(2, "SUN", "N,U,S", "solar_sun", null), word(3, "NET", "N,T,E", "object_net", null)));
        start();
        tap("CAT");
        // The 10 seconds also cover the 2200 ms move-on after CAT, so the skip below applies to
        // word 2.
        idle(10000);
        int shown = Integer.parseInt(text(R.id.timeCounter));
        quiz.findViewById(R.id.skipSpelling).performClick();
        idle(3000);
        assertEquals(shown - 7, Integer.parseInt(text(R.id.timeCounter)));
    }

    @Test
    public void countdownEndsTheQuizWithTheScoreSoFar() {
        // The timer preference is written before start() so the activity reads a 10-second
        // countdown when it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("SAVING", 0).edit().putInt("QuizTimer", 10).commit();
        start();
        tap("CAT");
        // 15 seconds passes the 10-second limit, so the round ends on its own with the one correct
        // word scored and at least 10 seconds recorded.
        idle(15000);
        Bundle result = scorePage();
        assertEquals(1, result.getInt("QuizScore"));
        assertTrue(result.getInt("TotalTime") >= 10);
    }

    @Test
    public void soundOffMovesOnAfterTwoAndAHalfSeconds() {
        start();
        // After the toggle the button shows the volume-on icon.
        quiz.findViewById(R.id.onOffVolume).performClick();
        assertEquals(R.drawable.icon_volume_on, imageRes(R.id.onOffVolume));
        tap("CAT");
        // With this setting the move after a correct word comes between 2400 and 2600 ms: still on
        // word 1 at 2400, on word 2 at 2600.
        idle(2400);
        assertEquals("1 of 2", text(R.id.serialNumber));
        idle(200);
        assertEquals("2 of 2", text(R.id.serialNumber));
    }

    @Test
    public void hiddenPictureOffersTheTextHintWhenConfigured() {
        // The config is cached and HideHint is stored before start(), so the activity opens with
        // the picture hidden and the text hint offered.
        AppConfigBean config = new AppConfigBean();
        config.setDisplayTextHint(true);
        config.setShowAllAdverts(true);
        CachingHelper.addAppConfigBeanDataToCache(config);
        RuntimeEnvironment.getApplication().getSharedPreferences("SAVING", 0).edit().putBoolean("HideHint", true).commit();
        start();
        assertEquals(View.GONE, visibility(R.id.hintImage));
        assertEquals(R.drawable.icon_hint_show, imageRes(R.id.showHideHint));
        // The info button shows the cached hint text, "A pet", for CAT.
        quiz.findViewById(R.id.hintInfoImageButton).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.hintText));
        assertEquals("A pet", text(R.id.hintText));

        // Showing the picture hides both the text hint and its info button; hiding the picture
        // brings the info button back.
        quiz.findViewById(R.id.showHideHint).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.hintImage));
        assertEquals(View.GONE, visibility(R.id.hintText));
        assertEquals(View.GONE, visibility(R.id.hintInfoImageButton));
        quiz.findViewById(R.id.showHideHint).performClick();
        assertEquals(View.GONE, visibility(R.id.hintImage));
        assertEquals(View.VISIBLE, visibility(R.id.hintInfoImageButton));
    }

    @Test
    public void randomOrderShufflesTheLettersAndCachesTheShuffle() {
        // The options are listed in spelling order, so an unshuffled layout would read CAT on the
        // first three buttons.
        CachingHelper.addCategorySpellings("C1", Arrays.asList(word(1, "CAT", "C,A,T", "animal_cat", null)));
        RuntimeEnvironment.getApplication().getSharedPreferences("SAVING", 0).edit().putBoolean("Random", true).commit();
        start();
        assertNotNull(CachingHelper.getRandomisedCategorySpellings("C1"));
        assertNotEquals("CAT", text(R.id.optionButton1) + text(R.id.optionButton2) + text(R.id.optionButton3));
    }

    @Test
    public void uncachedCategoryLoadsFromFirestore() {
        // With the cache empty the activity must fetch the category itself; idle(100) lets the
        // fetched words be posted back before the checks run.
        CachingHelper.clearCache();
        start();
        idle(100);
        assertEquals("CAT", CachingHelper.getCategorySpellings("C1").get(0).getWord());
        // The fetched category starts with CAT, and the round counts ten words.
        assertEquals("1 of 10", text(R.id.serialNumber));
    }

    @Test
    public void backAsksBeforeLeavingForTheGrid() {
        start();
        quiz.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(quiz.getString(R.string.doYouWantToLeaveQuiz), shadowOf(dialog).getMessage().toString());
        // Saying no closes the dialog and leaves the quiz running, with nothing started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(quiz.isFinishing());
        assertNull(shadowOf(quiz).getNextStartedActivity());

        quiz.onBackPressed();
        // Saying yes opens the category grid for the same player and finishes the quiz.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent grid = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QuizCategoryGridActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("Ann", grid.getStringExtra("UserName"));
        assertTrue(quiz.isFinishing());
        // A long idle after leaving checks that no pending timer from the quiz starts another
        // activity later.
        idle(200000);
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }
}
