/*
 * Tests SettingsActivity with two players: Ben, stored first with a C1 score of 5 and with his
 * current flag cleared, and Anna, whose screen is opened with a total of 8. Each action is reached
 * through its label text. Delete and reset ask in a dialog first; the tests check that only Anna's
 * rows change and that the players list is opened afterwards. The other buttons are checked
 * through the intents they start: app screens carry the player, and mail, share, rate and privacy
 * go to standard Android intents.
 */
package com.evlelor.spelling.quiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evlelor.spelling.quiz.bean.UserBean;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private DatabaseOperation db;
    private int anna;
    private int ben;
    private SettingsActivity activity;

    @Before
    public void setUp() {
        db = new DatabaseOperation(RuntimeEnvironment.getApplication());
        db.open();
        ben = db.addUser("Ben", "Boy", "English").getUserId();
        db.updateUserScore(ben, "C1", 10, 5, 10, 5, 0);
        db.updateCurrentUserFlag(ben, false);
        anna = db.addUser("Anna", "Girl", "English").getUserId();
        db.updateUserScore(anna, "C1", 10, 8, 10, 2, 1);
        db.close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("UserId", anna).putExtra("UserName", "Anna").putExtra("TotalScore", 8)
                .putExtra("Gender", "Girl").putExtra("VolumeOff", true);
        activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /**
     * Finds the first view with the label, clicks it, runs the main looper, and returns the
     * started intent, or null when the click only opened a dialog.
     */
    private Intent tap(int text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, activity.getString(text),
                View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Presses a button on the newest dialog and returns whatever the answer started, or null.
     */
    private Intent answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Scans all players and returns null when the id is gone, which is how the delete test sees
     * that Anna was removed.
     */
    private UserBean user(int id) {
        db.open();
        UserBean found = null;
        for (UserBean user : db.retrieveAllUsers()) {
            if (user.getUserId() == id) {
                found = user;
            }
        }
        db.close();
        return found;
    }

    /**
     * Reads the first category row for the player; a deleted player's row reads -1.
     */
    private int categoryScore(int id) {
        db.open();
        int score = db.retrieveAllSpellingCategoryScore(id, 1).get(0).getTotalScore();
        db.close();
        return score;
    }

    @Test
    public void deletePlayerOnlyAfterYesWithItsScores() {
        // The first tap opens only the confirmation dialog; answering no starts nothing and keeps
        // Anna's total of 8.
        assertNull(tap(R.string.deletePlayer));
        assertNull(answer(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(8, user(anna).getTotalScore());

        tap(R.string.deletePlayer);
        // Answering yes removes Anna and her category score (-1 afterwards) but leaves Ben's 5. A
        // toast appears and the players list opens with UserId 0 on a cleared task.
        Intent list = answer(AlertDialog.BUTTON_POSITIVE);
        assertNull(user(anna));
        assertEquals(-1, categoryScore(anna));
        assertEquals(5, categoryScore(ben));
        assertEquals(activity.getString(R.string.playerDeletedSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(AllUsersListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(0, list.getIntExtra("UserId", -1));
        assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void resetScoreAfterYesZeroesTotalsAndCategoryRows() {
        tap(R.string.resetScore);
        // Reset sets Anna's total and category row to 0 rather than deleting them; Ben's 5 is
        // untouched. The list opens still carrying Anna's id with a total of 0.
        Intent list = answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, user(anna).getTotalScore());
        assertEquals(0, categoryScore(anna));
        assertEquals(5, user(ben).getTotalScore());
        assertEquals(5, categoryScore(ben));
        assertEquals(AllUsersListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(anna, list.getIntExtra("UserId", -1));
        assertEquals(0, list.getIntExtra("TotalScore", -1));
    }

    @Test
    public void add500RaisesTheScoreAndListsPlayers() {
        // Adding 500 needs no confirmation: 8 + 500 = 508, both stored and sent to the players
        // list.
        Intent list = tap(R.string.addScore500);
        assertEquals(508, user(anna).getTotalScore());
        assertEquals(activity.getString(R.string.scoreUpdateBy500Success), ShadowToast.getTextOfLatestToast());
        assertEquals(AllUsersListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(anna, list.getIntExtra("UserId", -1));
        assertEquals("Anna", list.getStringExtra("UserName"));
        assertEquals(508, list.getIntExtra("TotalScore", -1));
    }

    @Test
    public void screensOpenWithThePlayer() {
        assertEquals("Settings", activity.getActionBar().getTitle());
        // The add-player screen receives the player id and the VolumeOff flag from the incoming
        // intent.
        Intent add = tap(R.string.addPlayer);
        assertEquals(AddUserActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(anna, add.getIntExtra("UserId", -1));
        assertTrue(add.getBooleanExtra("VolumeOff", false));
        assertEquals(MyAppListActivity.class.getName(), tap(R.string.myApps).getComponent().getClassName());
        assertEquals(CrownProgressActivity.class.getName(),
                tap(R.string.crownProgress).getComponent().getClassName());
        Intent home = tap(R.string.home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Anna", home.getStringExtra("UserName"));
    }

    @Test
    public void mailShareRateAndPrivacyGoToAndroid() {
        // Feedback opens a chooser that wraps an ACTION_SEND intent with the email message type.
        Intent mail = tap(R.string.sendFeedback);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent mailTarget = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mailTarget.getAction());
        assertEquals("message/rfc822", mailTarget.getType());
        // Share puts a plain-text message containing the app's package id into the chooser.
        Intent share = tap(R.string.shareApp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.evlelor.spelling.quiz.activity"));
        // Rate and privacy each open an ACTION_VIEW intent on a fixed address.
        Intent rate = tap(R.string.rateApp);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.evlelor.spelling.quiz.activity", rate.getDataString());
        Intent privacy = tap(R.string.privacyPolicy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/policy", privacy.getDataString());
    }
}
