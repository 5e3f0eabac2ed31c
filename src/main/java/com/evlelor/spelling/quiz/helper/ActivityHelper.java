/*
 * Sets an activity's root view background to one of three gradient drawables chosen from a theme
 * name. Versions before Jelly Bean use the older setBackgroundDrawable call, and later versions
 * use setBackground.
 */
package com.evlelor.spelling.quiz.helper;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evlelor.spelling.quiz.activity.R;

public class ActivityHelper {

    public static void setActivityBackGroundColor(final Context context, final View rootActivityView, final
    String themeColor) {
        // Case is ignored, so "pink" or "YELLOW" select their gradients. Any other value,
        // including null, falls back to blue, because calling equalsIgnoreCase on a literal with
        // null returns false.
        int colorResource = "Pink".equalsIgnoreCase(themeColor) ? R.drawable
            .background_rectangle_gradient_pink : ("Yellow".equalsIgnoreCase
            (themeColor) ? R.drawable.background_rectangle_gradient_yellow :
            R.drawable
                .background_rectangle_gradient_blue);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // setBackgroundDrawable deprecated
            rootActivityView.setBackgroundDrawable(ContextCompat.getDrawable(context,
                colorResource));
        } else {
            rootActivityView.setBackground(ContextCompat.getDrawable(context, colorResource));
        }
    }


}
