/*
 * Robolectric tests of a layout test screen with ten answer and ten option buttons, plus volume
 * and hint toggles. The show helper types a count into a field and presses the button beside it.
 * It checks which button wrappers are visible, runs the main looper so layout completes, and then
 * compares the answer button widths with a table. The remaining tests tap single buttons and check
 * their text, enabled state, toasts and icons.
 */
package com.evlelor.spelling.quiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp")
public class ButtonsTestActivityTest {

    private ButtonsTestActivity activity;

    @Before
    public void setUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ButtonsTestActivity.class)
                .putExtra("ActionBarTitle", "Buttons");
        activity = Robolectric.buildActivity(ButtonsTestActivity.class, intent).setup().get();
    }

    /**
     * Ids are looked up by name so the loops can build names such as answerButton3Wrapper.
     * getIdentifier returns 0 for a name with no matching id.
     */
    private View view(String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private void show(int count) {
        EditText counter = activity.findViewById(R.id.count);
        // The counter is made the focused view before the press, as typing into it would leave it.
        shadowOf(activity).setCurrentFocus(counter);
        // The button pressed next is the second child of the counter's parent.
        counter.setText(String.valueOf(count));
        ((ViewGroup) counter.getParent()).getChildAt(1).performClick();
        for (int i = 1; i <= 10; i++) {
            // For count 3, wrappers 1 to 3 must be VISIBLE and 4 to 10 GONE, for both answer and
            // option buttons.
            int expected = i <= count ? View.VISIBLE : View.GONE;
            assertEquals("answer " + i, expected, view("answerButton" + i + "Wrapper").getVisibility());
            assertEquals("option " + i, expected, view("optionButton" + i + "Wrapper").getVisibility());
        }
        // getWidth stays 0 until a layout pass has run, so queued main-looper work is finished
        // before the widths are read.
        shadowOf(Looper.getMainLooper()).idle();
        float density = activity.getResources().getDisplayMetrics().density;
        // The expected size is 60dp for up to 5 buttons, 50dp for 6 or 7, 43dp for 8, 39dp for 9
        // and 35dp otherwise.
        int answerDp = count <= 5 ? 60 : count <= 7 ? 50 : count == 8 ? 43 : count == 9 ? 39 : 35;
        for (int i = 1; i <= count; i++) {
            // The dp size is converted to pixels with rounding. At density 1.5, 43dp gives 64.5 +
            // 0.5 = 65 pixels.
            assertEquals("answer width " + i, (int) (answerDp * density + 0.5f), view("answerButton" + i).getWidth());
        }
    }

    private int icon(int id) {
        // The result is the resource id the view's drawable was created from, so icon swaps can be
        // compared by id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void countLaysOutThatManyButtons() {
        assertEquals("Buttons", activity.getActionBar().getTitle());
        show(3);
    }

    @Test
    public void aLargerCountAfterASmallerOneShowsEveryButtonAtItsSize() {
        // Growing from 1 to 5 to 10 checks that buttons hidden by a smaller count come back, and
        // that every visible button takes the width for the new count.
        show(1);
        show(5);
        show(10);
    }

    @Test
    public void anEmptyCountLeavesTheButtonsAsTheyAre() {
        show(3);
        EditText counter = activity.findViewById(R.id.count);
        // After count 3, an empty entry must leave the earlier layout as it was, with wrapper 3
        // visible and wrapper 4 hidden.
        counter.setText("");
        ((ViewGroup) counter.getParent()).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, view("optionButton3Wrapper").getVisibility());
        assertEquals(View.GONE, view("optionButton4Wrapper").getVisibility());
    }

    @Test
    public void answerTapClearsItAndOptionTapToasts() {
        Button answer = activity.findViewById(R.id.answerButton2);
        // Tapping an answer button empties its text and disables it. The toast text ends with a
        // space, and the comparison is exact.
        answer.performClick();
        assertEquals("", answer.getText().toString());
        assertFalse(answer.isEnabled());
        assertEquals("Button 2 Clicked ", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.optionButton5).performClick();
        assertEquals("Option button clicked ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void volumeAndHintToggle() {
        // The first tap must show icon_volume_on and the second icon_volume_off.
        activity.findViewById(R.id.onOffVolume).performClick();
        assertEquals(R.drawable.icon_volume_on, icon(R.id.onOffVolume));
        activity.findViewById(R.id.onOffVolume).performClick();
        assertEquals(R.drawable.icon_volume_off, icon(R.id.onOffVolume));

        // The first hint tap hides the image, shows the hint text and sets icon_hint_show. The
        // second tap reverses all three.
        activity.findViewById(R.id.showHideHint).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.test_image).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hintText).getVisibility());
        assertEquals(R.drawable.icon_hint_show, icon(R.id.showHideHint));
        activity.findViewById(R.id.showHideHint).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.test_image).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.hintText).getVisibility());
        assertEquals(R.drawable.icon_no_hint, icon(R.id.showHideHint));
    }
}
