/*
 * Tests that QuizListActivity shows four category types, each with its name, icon and score, and
 * that a row tap opens the quiz for that row with the player's details passed on.
 */
package com.evlelor.spelling.quiz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlelor.spelling.quiz.constant.KidsSpellingConstant;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizListActivityTest {

    @Test
    public void letterCategoriesShowAndATapOpensThatQuiz() {
        DatabaseOperation db = new DatabaseOperation(RuntimeEnvironment.getApplication());
        db.open();
        int anna = db.addUser("Anna", "Girl", "English").getUserId();
        // Stores a score of 6 for C2 only; the loop then expects "6" on row 1 and "New!" on the
        // other rows, so row i shows the score of category C(i+1).
        db.updateUserScore(anna, "C2", 10, 6, 10, 4, 0);
        db.close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizListActivity.class)
                .putExtra("UserId", anna).putExtra("UserName", "Anna").putExtra("TotalScore", 40)
                .putExtra("Gender", "Girl").putExtra("VolumeOff", true);
        QuizListActivity activity = Robolectric.buildActivity(QuizListActivity.class, intent).setup().get();
        assertEquals("Quiz Type", activity.getActionBar().getTitle());
        ListView list = activity.findViewById(R.id.questionGroupList);
        assertEquals(4, list.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(KidsSpellingConstant.CATEGORY_TYPES_NAMES[i],
                    ((TextView) row.findViewById(R.id.mainItem)).getText().toString());
            // Each row's icon must come from the matching resource in CATEGORY_ICONS, compared by
            // the resource id the drawable was created from.
            assertEquals(KidsSpellingConstant.CATEGORY_ICONS[i].intValue(),
                    shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
            assertEquals(i == 1 ? "6" : "New!", ((TextView) row.findViewById(R.id.scoreText)).getText().toString());
        }

        // Clicking row 2 starts the quiz with CategoryIndex 2 and passes on the player id and the
        // VolumeOff flag from the incoming intent.
        shadowOf(list).performItemClick(2);
        Intent quiz = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(2, quiz.getIntExtra("CategoryIndex", -1));
        assertEquals(anna, quiz.getIntExtra("UserId", -1));
        assertEquals(true, quiz.getBooleanExtra("VolumeOff", false));
    }
}
