/*
 * Picks a player avatar drawable from gender and total score. Each gender has six score bands
 * below 2500, each with its own icon, and a score of 2500 or more gives the shared crown icon.
 */
package com.evlelor.spelling.quiz.helper;

import com.evlelor.spelling.quiz.activity.R;

public class ImageHelper {

    /**
     * Gender matching ignores case. A null gender, or any value other than Girl or Boy, skips both
     * branches and returns 0 instead of a drawable id.
     */
    public static int getPlayerImage(String gender, int gameTotalScore) {
        if (gender != null && gender.equalsIgnoreCase("Girl")) {
            // Bands are half-open, so a score of 499 gives icon_girl1 and 500 gives icon_girl2.
            // Negative scores fall in the first band.
            if (gameTotalScore < 250) {
                return R.drawable.icon_girl;
            } else if (gameTotalScore >= 250 && gameTotalScore < 500) {
                return R.drawable.icon_girl1;
            } else if (gameTotalScore >= 500 && gameTotalScore < 1000) {
                return R.drawable.icon_girl2;
            } else if (gameTotalScore >= 1000 && gameTotalScore < 1500) {
                return R.drawable.icon_girl3;
            } else if (gameTotalScore >= 1500 && gameTotalScore < 2000) {
                return R.drawable.icon_girl4;
            } else if (gameTotalScore >= 2000 && gameTotalScore < 2500) {
                return R.drawable.icon_girl5;
            } else if (gameTotalScore >= 2500) {
                // Within a gender branch every int value reaches one of the returns. The final
                // return 0 is therefore only hit for an unmatched gender.
                return R.drawable.icon_crown;
            }
        } else if (gender != null && gender.equalsIgnoreCase("Boy")) {
            // The boy bands use the same limits as the girl bands, so the two ladders must be
            // changed together to stay aligned.
            if (gameTotalScore < 250) {
                return R.drawable.icon_boy;
            } else if (gameTotalScore >= 250 && gameTotalScore < 500) {
                return R.drawable.icon_boy1;
            } else if (gameTotalScore >= 500 && gameTotalScore < 1000) {
                return R.drawable.icon_boy2;
            } else if (gameTotalScore >= 1000 && gameTotalScore < 1500) {
                return R.drawable.icon_boy3;
            } else if (gameTotalScore >= 1500 && gameTotalScore < 2000) {
                return R.drawable.icon_boy4;
            } else if (gameTotalScore >= 2000 && gameTotalScore < 2500) {
                return R.drawable.icon_boy5;
            } else if (gameTotalScore >= 2500) {
                return R.drawable.icon_crown;
            }
        }
        return 0;
    }
}
