/*
 * Robolectric tests for the player profile screen. Each test seeds players and scores through
 * DatabaseOperation and launches UserScoreActivity, with or without intent extras. It then reads
 * back the avatar, greeting, total score and the rows of the category list adapter. The first test
 * also taps a row and checks that QuizActivity starts with the row index, user id and gender. The
 * second test relies on the activity showing the database's current player when no extras are
 * passed.
 */
package com.evlelor.spelling.quiz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserScoreActivityTest {

    /**
     * Robolectric records the resource id a drawable was built from, so the avatar is compared as
     * a drawable id rather than as pixels.
     */
    private static int avatar(UserScoreActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.playerImage)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Builds the adapter row at that position with no recycled view and returns its score text as
     * shown.
     */
    private static String score(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.score)).getText().toString();
    }

    @Test
    public void profileListsCategoriesAndATapOpensThatQuiz() {
        DatabaseOperation db = new DatabaseOperation(RuntimeEnvironment.getApplication());
        db.open();
        int sam = db.addUser("Sam", "Boy", "English").getUserId();
        // C3 shows up at list position 2 and C7 at position 6, so rows follow category number
        // starting from index 0.
        db.updateUserScore(sam, "C3", 10, 7, 10, 3, 0);
        db.updateUserScore(sam, "C7", 10, 9, 10, 1, 0);
        db.close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserScoreActivity.class)
                .putExtra("UserId", sam).putExtra("UserName", "Sam").putExtra("TotalScore", 1200)
                .putExtra("Gender", "Boy");
        UserScoreActivity activity = Robolectric.buildActivity(UserScoreActivity.class, intent).setup().get();
        assertEquals("Player Profile", activity.getActionBar().getTitle());
        // The total of 1200 passed as an extra falls in the 1000 to 1499 band, which gives
        // icon_boy3.
        assertEquals(R.drawable.icon_boy3, avatar(activity));
        assertEquals("Hi Sam", ((TextView) activity.findViewById(R.id.userName)).getText().toString());
        assertEquals("1200", ((TextView) activity.findViewById(R.id.scoreButton)).getText().toString());
        ListView list = activity.findViewById(R.id.userList);
        // There is one row per category, 22 in all. Rows 0 and 21 were never played and show
        // "New!" instead of a number.
        assertEquals(22, list.getAdapter().getCount());
        assertEquals("Fruits", ((TextView) list.getAdapter().getView(6, null, list)
                .findViewById(R.id.categoryName)).getText().toString());
        assertEquals("7", score(list, 2));
        assertEquals("9", score(list, 6));
        assertEquals("New!", score(list, 0));
        assertEquals("New!", score(list, 21));

        // Clicking row 6 (Fruits) starts the quiz for that row, and the row position is passed on
        // unchanged as CategoryIndex.
        shadowOf(list).performItemClick(6);
        Intent quiz = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(6, quiz.getIntExtra("CategoryIndex", -1));
        assertEquals(sam, quiz.getIntExtra("UserId", -1));
        assertEquals("Boy", quiz.getStringExtra("Gender"));
    }

    @Test
    public void withoutExtrasTheCurrentPlayerIsShown() {
        DatabaseOperation db = new DatabaseOperation(RuntimeEnvironment.getApplication());
        db.open();
        // The 500 bonus lifts Anna's total from 0 to 500, the first score in the icon_girl2 band.
        // With no extras, the activity takes her as the current player from the database.
        db.updateScoreBy500(db.addUser("Anna", "Girl", "English").getUserId());
        db.close();
        UserScoreActivity activity = Robolectric.buildActivity(UserScoreActivity.class).setup().get();
        assertEquals(R.drawable.icon_girl2, avatar(activity));
        assertEquals("Hi Anna", ((TextView) activity.findViewById(R.id.userName)).getText().toString());
    }
}
