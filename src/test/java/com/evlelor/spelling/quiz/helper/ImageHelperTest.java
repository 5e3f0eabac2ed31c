/*
 * Checks ImageHelper.getPlayerImage at both ends of each score band for both genders. Scores below
 * 250, negatives included, give the plain icon and 250 to 499 give icon 1. Each further 500 points
 * moves up one icon, reaching icon 5 at 2000 to 2499. A score of 2500 or more gives the crown for
 * either gender.
 */
package com.evlelor.spelling.quiz.helper;

import static org.junit.Assert.assertEquals;

import com.evlelor.spelling.quiz.activity.R;

import org.junit.Test;

public class ImageHelperTest {

    @Test
    public void avatarBandsForBothGendersAtTheirEdges() {
        int[] scores = {-10, 249, 250, 499, 500, 999, 1000, 1499, 1500, 1999, 2000, 2499, 2500};
        int[] girl = {R.drawable.icon_girl, R.drawable.icon_girl, R.drawable.icon_girl1,
                R.drawable.icon_girl1, R.drawable.icon_girl2, R.drawable.icon_girl2,
                R.drawable.icon_girl3, R.drawable.icon_girl3, R.drawable.icon_girl4,
                R.drawable.icon_girl4, R.drawable.icon_girl5, R.drawable.icon_girl5,
                R.drawable.icon_crown};
        int[] boy = {R.drawable.icon_boy, R.drawable.icon_boy, R.drawable.icon_boy1,
                R.drawable.icon_boy1, R.drawable.icon_boy2, R.drawable.icon_boy2,
                R.drawable.icon_boy3, R.drawable.icon_boy3, R.drawable.icon_boy4,
                R.drawable.icon_boy4, R.drawable.icon_boy5, R.drawable.icon_boy5,
                R.drawable.icon_crown};
        for (int i = 0; i < scores.length; i++) {
            assertEquals("girl " + scores[i], girl[i], ImageHelper.getPlayerImage("Girl", scores[i]));
            // "BOY" is upper case while "Girl" is mixed, so the gender match ignores case.
            assertEquals("boy " + scores[i], boy[i], ImageHelper.getPlayerImage("BOY", scores[i]));
        }
        // A null gender gives 0, which is not a drawable id.
        assertEquals(0, ImageHelper.getPlayerImage(null, 300));
    }
}
