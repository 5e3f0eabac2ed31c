/*
 * Checks adding a player through AddUserActivity against the real SQLite database under
 * Robolectric. Each test starts from a cleared cache with a stored current player, Anna. It then
 * drives the screen as a user would and reads the users back with open, query and close. The cases
 * are a new player taking the current flag, a blank name, a taken name, and Back with no player
 * falling back to a Guest.
 */
package com.evlelor.spelling.quiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import com.evlelor.spelling.quiz.bean.UserBean;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;
import com.evlelor.spelling.quiz.helper.CachingHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddUserActivityTest {

    private DatabaseOperation db;
    private UserBean anna;

    @Before
    public void setUp() {
        // CachingHelper is used through static calls, so its data outlives a test unless it is
        // cleared here.
        CachingHelper.clearCache();
        db = new DatabaseOperation(RuntimeEnvironment.getApplication());
        db.open();
        // addUser flags Anna as current, the state every test starts from.
        anna = db.addUser("Anna", "Girl", "English");
        db.close();
    }

    private AddUserActivity start(int userId, String name, String gender) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddUserActivity.class)
                .putExtra("UserId", userId).putExtra("UserName", name)
                .putExtra("TotalScore", 0).putExtra("Gender", gender);
        // setup takes the activity through create, start and resume before the test touches its
        // views.
        return Robolectric.buildActivity(AddUserActivity.class, intent).setup().get();
    }

    private List<UserBean> users() {
        db.open();
        List<UserBean> users = db.retrieveAllUsers();
        db.close();
        return users;
    }

    @Test
    public void newPlayerBecomesCurrentAndHomeOpensWithIt() {
        AddUserActivity activity = start(anna.getUserId(), "Anna", "Girl");
        EditText name = activity.findViewById(R.id.newUserName);
        // Padded with spaces; the assertions expect "Ben", so the name is trimmed before it is
        // stored.
        name.setText(" Ben ");
        ((RadioButton) activity.findViewById(R.id.boy)).setChecked(true);
        ((ViewGroup) name.getParent()).getChildAt(2).performClick();

        List<UserBean> users = users();
        assertEquals(2, users.size());
        for (UserBean user : users) {
            // Ben gets flag 1 and Anna drops to 0, so exactly one player is current.
            assertEquals(user.getName().equals("Ben") ? 1 : 0, user.getCurrentUserFlag());
        }
        db.open();
        UserBean ben = db.retrieveCurrentUser();
        db.close();
        assertEquals("Boy", ben.getGender());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(ben.getUserId(), home.getIntExtra("UserId", -1));
        assertEquals("Ben", home.getStringExtra("UserName"));
        assertEquals("Boy", home.getStringExtra("Gender"));
        // CLEAR_TASK on the Home intent keeps the old back stack from returning behind it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void blankNameShowsErrorDialogAndStoresNothing() {
        AddUserActivity activity = start(anna.getUserId(), "Anna", "Girl");
        EditText name = activity.findViewById(R.id.newUserName);
        // Spaces alone count as a blank name.
        name.setText("   ");
        ((ViewGroup) name.getParent()).getChildAt(2).performClick();

        assertEquals("Please provide player name",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, users().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void existingNameFromKeyboardShowsToastAndStaysHere() {
        db.open();
        // Ben is stored and then unflagged, so Anna is still the current player when the screen
        // opens.
        db.updateCurrentUserFlag(db.addUser("Ben", "Boy", "English").getUserId(), false);
        db.close();
        AddUserActivity activity = start(anna.getUserId(), "Anna", "Girl");
        EditText name = activity.findViewById(R.id.newUserName);
        name.setText("Ben");
        // Submits through the keyboard's Done action instead of the button, covering the keyboard
        // path into the name check.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // The exact message: no space after the full stop, followed by the name.
        assertEquals("Player already exists.Ben", ShadowToast.getTextOfLatestToast());
        assertEquals(2, users().size());
        db.open();
        assertEquals("Anna", db.retrieveCurrentUser().getName());
        db.close();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backWithNoPlayerOpensHomeWithANewOrTheStoredGuest() {
        db.open();
        // Removing the only player leaves no rows, the case that Back must cover.
        db.deleteUser(anna.getUserId());
        db.close();
        for (int i = 0; i < 2; i++) {
            // Id 0, an empty name and no gender, as when no player exists yet.
            AddUserActivity activity = start(0, "", null);
            activity.onBackPressed();
            // Lets work posted by the back handling run before the database is read.
            shadowOf(Looper.getMainLooper()).idle();

            List<UserBean> users = users();
            // One row on both passes, so the second pass reuses the stored Guest instead of adding
            // another.
            assertEquals(1, users.size());
            assertEquals("Guest", users.get(0).getName());
            assertEquals(1, users.get(0).getCurrentUserFlag());
            Intent home = shadowOf(activity).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            assertEquals(users.get(0).getUserId(), home.getIntExtra("UserId", -1));
            assertEquals("Guest", home.getStringExtra("UserName"));
            // The guest is sent to Home with the gender "Girl".
            assertEquals("Girl", home.getStringExtra("Gender"));
            assertTrue(activity.isFinishing());
            // The second time round, the stored Guest is no longer current.
            db.open();
            db.updateCurrentUserFlag(users.get(0).getUserId(), false);
            db.close();
        }
    }
}
