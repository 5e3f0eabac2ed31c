/*
 * Robolectric tests of the players list screen, run against the app database seeded with two
 * players before each test. Each test starts the screen with an intent naming the viewing player.
 * It then checks the rows, taps a row or the add button, and reads the intent of the next started
 * activity. The last test deletes both players first, to check that an empty list sends the user
 * straight to the add-player screen.
 */
package com.evlelor.spelling.quiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlelor.spelling.quiz.bean.UserBean;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllUsersListActivityTest {

    private DatabaseOperation db;
    private int anna;
    private int ben;

    @Before
    public void setUp() {
        db = new DatabaseOperation(RuntimeEnvironment.getApplication());
        db.open();
        // Ben gets two 500-point bumps, so 1000 is the score expected both in his row and in the
        // home intent after he is tapped.
        ben = db.addUser("Ben", "Boy", "English").getUserId();
        db.updateScoreBy500(ben);
        db.updateScoreBy500(ben);
        // Ben's current flag is cleared before Anna is added. The tap test then checks that the
        // flag moves to him.
        db.updateCurrentUserFlag(ben, false);
        anna = db.addUser("Anna", "Girl", "English").getUserId();
        db.close();
    }

    /**
     * Only the viewing player's id, name and gender vary. TotalScore is always 0, and setup() runs
     * the activity through create, start and resume.
     */
    private AllUsersListActivity start(int userId, String name, String gender) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllUsersListActivity.class)
                .putExtra("UserId", userId).putExtra("UserName", name)
                .putExtra("TotalScore", 0).putExtra("Gender", gender);
        return Robolectric.buildActivity(AllUsersListActivity.class, intent).setup().get();
    }

    /**
     * The image is checked through the resource id its drawable was built from. The background is
     * cast to ColorDrawable, so a row with any other kind of background fails with a cast error
     * instead of a mismatch.
     */
    private void assertRow(View row, String name, String score, int image, int colour) {
        assertEquals(name, ((TextView) row.findViewById(R.id.userName)).getText().toString());
        assertEquals(score, ((TextView) row.findViewById(R.id.playerScoreText)).getText().toString());
        assertEquals(image, shadowOf(((ImageView) row.findViewById(R.id.playerImage)).getDrawable())
                .getCreatedFromResId());
        assertEquals(row.getContext().getColor(colour), ((ColorDrawable) row.getBackground()).getColor());
    }

    @Test
    public void playersShowAndATapMakesOneCurrent() {
        AllUsersListActivity activity = start(anna, "Anna", "Girl");
        assertEquals("Players List", activity.getActionBar().getTitle());
        ListView list = activity.findViewById(R.id.userList);
        // Two rows are expected, Ben at position 0 and Anna at position 1.
        assertEquals(2, list.getAdapter().getCount());
        assertRow(list.getAdapter().getView(0, null, list), "Ben", "1000", R.drawable.icon_boy3,
                R.color.listRowLightBlue);
        assertRow(list.getAdapter().getView(1, null, list), "Anna", "0", R.drawable.icon_girl,
                R.color.scoreGreen);

        // Position 0 is Ben. The loop then checks that he alone has flag 1 and every other stored
        // player has 0.
        shadowOf(list).performItemClick(0);
        db.open();
        for (UserBean user : db.retrieveAllUsers()) {
            assertEquals(user.getUserId() == ben ? 1 : 0, user.getCurrentUserFlag());
        }
        db.close();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(ben, home.getIntExtra("UserId", -1));
        assertEquals("Ben", home.getStringExtra("UserName"));
        // 1000 comes from the stored row, not from the 0 TotalScore passed in by start.
        assertEquals(1000, home.getIntExtra("TotalScore", -1));
        assertEquals("Boy", home.getStringExtra("Gender"));

        // The list is reopened as Ben and row 0 is tapped again. This checks that the forwarded
        // gender still follows the tapped row.
        AllUsersListActivity again = start(ben, "Ben", "Boy");
        shadowOf((ListView) again.findViewById(R.id.userList)).performItemClick(0);
        assertEquals("Boy", shadowOf(again).getNextStartedActivity().getStringExtra("Gender"));
    }

    @Test
    public void addPlayerOpensAddUserWithThePlayer() {
        AllUsersListActivity activity = start(anna, "Anna", "Girl");
        // The add button is reached as the second child of the list's parent, so reordering that
        // layout breaks this lookup.
        ListView list = activity.findViewById(R.id.userList);
        ((ViewGroup) list.getParent()).getChildAt(1).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddUserActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(anna, add.getIntExtra("UserId", -1));
        assertEquals("Anna", add.getStringExtra("UserName"));
        assertEquals("Girl", add.getStringExtra("Gender"));
    }

    @Test
    public void noPlayersLeftOpensAddUserThatStarts() {
        db.open();
        db.deleteUser(anna);
        db.deleteUser(ben);
        db.close();
        // Id 0, an empty name and a null gender stand for no viewing player. With no stored rows
        // the screen forwards at once.
        Intent add = shadowOf(start(0, "", null)).getNextStartedActivity();
        assertEquals(AddUserActivity.class.getName(), add.getComponent().getClassName());
        // Building AddUserActivity from the forwarded intent checks that the intent is enough for
        // it to set up and show its name field.
        assertNotNull(Robolectric.buildActivity(AddUserActivity.class, add).setup().get()
                .findViewById(R.id.newUserName));
    }
}
