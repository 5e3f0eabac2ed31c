package com.evlelor.spelling.quiz.helper;

import android.app.Activity;
import android.app.AlertDialog;

public class ValidationHelper {

    /**
     * Shows the message in an alert that the OK button closes.
     */
    public static void createAndShowErrorDialog(final String message, final Activity activity) {
        new AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show();
    }
}
