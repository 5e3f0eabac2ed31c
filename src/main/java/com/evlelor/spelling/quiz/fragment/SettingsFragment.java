/*
 * Shows five collapsible settings panels (hint visibility, serial or random order, background
 * color, sound and quiz timer), each holding a radio group and an apply button. onCreateView binds
 * the views, preselects every group from the current values held on the hosting HomeActivity, and
 * attaches the listeners. A panel button only toggles its panel between shown and GONE. An apply
 * button reads the checked radio button and writes the value to the HomeActivity field, to the
 * settings table through DatabaseOperation (open, update, close) and to the "SAVING" preferences.
 * It then logs an analytics event, hides the panel and shows a toast.
 */
package com.evlelor.spelling.quiz.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evlelor.spelling.quiz.activity.HomeActivity;
import com.evlelor.spelling.quiz.activity.R;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;

public class SettingsFragment extends Fragment {

    /**
     * Toast text shared by all five apply handlers.
     */
    private static final String SETTING_APPLIED_SUCCESSFULLY = "Setting applied successfully";
    /**
     * Source of the values used for preselection and target of every apply handler; the cast in
     * onCreateView throws ClassCastException if the fragment is hosted by any other activity.
     */
    private HomeActivity homeActivity;
    private SharedPreferences sharedPreferences;
    /**
     * Not held open between calls: each apply handler opens it, writes one setting and closes it
     * again.
     */
    private DatabaseOperation databaseOperation;
    private FirebaseAnalytics fbAnalytics;

    private Button hintButton;
    private Button randomButton;
    private Button backgroundColorButton;
    private Button soundButton;
    private Button quizTimerButton;

    private View showHideHintOptionView;
    private View randomSettingsView;
    private View backgroundColorSettingsView;
    private View soundSettingsView;
    private View quizTimerOptionView;

    private RadioGroup hintRadioGroup;
    private RadioGroup quizTimerRadioGroup;
    private RadioGroup randomRadioGroup;
    private RadioGroup backgroundColorRadioGroup;
    private RadioGroup soundRadioGroup;

    private Button applyHintButton;
    private Button applySerialRandomButton;
    private Button applyBackgroundColorButton;
    private Button applySoundButton;
    private Button applyQuizTimeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        // Any failure during setup is logged under the tag "ContentValues" and rethrown, so view
        // creation still fails rather than returning a half-wired view.
        try {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.settings_fragment, container, false);
            homeActivity = (HomeActivity) getActivity();
            sharedPreferences = getSharedPreferences();
            databaseOperation = new DatabaseOperation(getContext());
            fbAnalytics = FirebaseAnalytics.getInstance(getContext());

            hintButton = (Button) view.findViewById(R.id.hintButton);
            randomButton = (Button) view.findViewById(R.id.randomButton);
            backgroundColorButton = (Button) view.findViewById(R.id.backgroundColorButton);
            soundButton = (Button) view.findViewById(R.id.soundButton);
            quizTimerButton = (Button) view.findViewById(R.id.quizTimerButton);

            showHideHintOptionView = view.findViewById(R.id.showHideHintOptionView);
            randomSettingsView = view.findViewById(R.id.randomOptionView);
            backgroundColorSettingsView = view.findViewById(R.id.backgroundColorOptionView);
            soundSettingsView = view.findViewById(R.id.soundOptionView);
            quizTimerOptionView = view.findViewById(R.id.quizTimerOptionView);

            hintRadioGroup = (RadioGroup) view.findViewById(R.id.hintRadioGroup);
            randomRadioGroup = (RadioGroup) view.findViewById(R.id.radioGroupRandom);
            backgroundColorRadioGroup = (RadioGroup) view.findViewById(R.id.radioGroupBackgroundColor);
            soundRadioGroup = (RadioGroup) view.findViewById(R.id.radioGroupSound);
            quizTimerRadioGroup = (RadioGroup) view.findViewById(R.id.quizTimerRadioGroup);

            applyHintButton = (Button) view.findViewById(R.id.applyHintButton);
            applySerialRandomButton = (Button) view.findViewById(R.id.applySerialRandomButton);
            applyBackgroundColorButton = (Button) view.findViewById(R.id.applyBackgroundColorButton);
            applySoundButton = (Button) view.findViewById(R.id.applySoundButton);
            applyQuizTimeButton = (Button) view.findViewById(R.id.applyQuizTimerButton);
            // Paints the root with the color that is current on entry; updateBackgroundColor calls
            // the same method again after a change.
            setFragmentBackGroundColor(view, homeActivity.backgroundColor);

            // Each preselect call depends on the radio groups' child order in the layout, since it
            // checks children by index rather than by id.
            setHintRadioGroupSelected(homeActivity.hideHint);
            setRandomRadioGroupSelected(homeActivity.isRandom);
            setBackgroundColorRadioGroupSelected(homeActivity.backgroundColor);
            setSoundRadioGroupSelected(homeActivity.offVolume);
            setQuizTimerRadioGroupSelected(homeActivity.quizTimer);

            hintButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHideHintOption();
                }
            });

            randomButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHideRandomOption();
                }
            });

            backgroundColorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHideBackgroundColorOption();
                }
            });

            soundButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHideSoundOption();
                }
            });

            quizTimerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHideQuizTimerOption();
                }
            });

            applyHintButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateShowHideHint();
                }
            });

            applySerialRandomButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateSerialOrRandom();
                }
            });

            applyBackgroundColorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateBackgroundColor();
                }
            });

            applySoundButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateSound();
                }
            });

            applyQuizTimeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateQuizTime();
                }
            });

            return view;
        } catch (Exception exception) {
            Log.e("ContentValues", "onCreateView_settings_fragment", exception);
            throw exception;
        }
    }

    /**
     * Picks the gradient by case-insensitive name: "Pink" or "Blue" select their own drawable, and
     * any other value, including null, falls back to yellow. For example "blue" gives the blue
     * gradient and "Green" gives yellow.
     */
    private void setFragmentBackGroundColor(View view, String backgroundColor) {
        int backGroundResource = R.drawable.background_rectangle_gradient_yellow;
        if ("Pink".equalsIgnoreCase(backgroundColor)) {
            backGroundResource = R.drawable.background_rectangle_gradient_pink;
        } else if ("Blue".equalsIgnoreCase(backgroundColor)) {
            backGroundResource = R.drawable.background_rectangle_gradient_blue;
        }
        // setBackground exists only from API 16 (JELLY_BEAN), so older devices use the deprecated
        // setBackgroundDrawable with the same drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), backGroundResource));
        } else {
            view.setBackground(ContextCompat.getDrawable(getContext(), backGroundResource));
        }
    }

    /**
     * Child 1 stands for hidden hints and child 0 for shown hints; getSelectedHideHintValue reads
     * the choice back as hidden unless showHintRadio is checked, so the two agree only while
     * showHintRadio is child 0.
     */
    private void setHintRadioGroupSelected(boolean hideHint) {
        if (hideHint) {
            hintRadioGroup.check(hintRadioGroup.getChildAt(1).getId());
        } else {
            hintRadioGroup.check(hintRadioGroup.getChildAt(0).getId());
        }
    }

    /**
     * Child 1 stands for random order and child 0 for serial; the read-back treats everything
     * except serialRadio as random.
     */
    private void setRandomRadioGroupSelected(boolean isRandom) {
        if (isRandom) {
            randomRadioGroup.check(randomRadioGroup.getChildAt(1).getId());
        } else {
            randomRadioGroup.check(randomRadioGroup.getChildAt(0).getId());
        }
    }

    /**
     * "Yellow" maps to child 1 and "Pink" to child 2; any other value, "Blue" and null included,
     * checks child 0.
     */
    private void setBackgroundColorRadioGroupSelected(String backgroundColor) {
        if ("Yellow".equalsIgnoreCase(backgroundColor)) {
            backgroundColorRadioGroup.check(backgroundColorRadioGroup.getChildAt(1).getId());
        } else if ("Pink".equalsIgnoreCase(backgroundColor)) {
            backgroundColorRadioGroup.check(backgroundColorRadioGroup.getChildAt(2).getId());
        } else {
            backgroundColorRadioGroup.check(backgroundColorRadioGroup.getChildAt(0).getId());
        }
    }

    /**
     * Sound on maps to child 0 and sound off to child 1, matching getSelectedSoundValue, which
     * treats only soundOffRadio as off.
     */
    private void setSoundRadioGroupSelected(boolean offVolume) {
        if (!offVolume) {
            soundRadioGroup.check(soundRadioGroup.getChildAt(0).getId());
        } else {
            soundRadioGroup.check(soundRadioGroup.getChildAt(1).getId());
        }
    }

    /**
     * Compares the decimal text of quizTime with the tags of children 4, 2, 1 and 0 in that order,
     * and the first match wins; with no match child 3 is checked, and its tag is never read. For
     * example quizTime 90 checks whichever of those children is tagged "90". Each of children 0,
     * 1, 2 and 4 needs a non-null tag, or toString throws.
     */
    private void setQuizTimerRadioGroupSelected(int quizTime) {
        if (String.valueOf(quizTime).equalsIgnoreCase(quizTimerRadioGroup.getChildAt(4).getTag().toString())) {
            quizTimerRadioGroup.check(quizTimerRadioGroup.getChildAt(4).getId());
        } else if (String.valueOf(quizTime).equalsIgnoreCase(quizTimerRadioGroup.getChildAt(2).getTag().toString())) {
            quizTimerRadioGroup.check(quizTimerRadioGroup.getChildAt(2).getId());
        } else if (String.valueOf(quizTime).equalsIgnoreCase(quizTimerRadioGroup.getChildAt(1).getTag().toString())) {
            quizTimerRadioGroup.check(quizTimerRadioGroup.getChildAt(1).getId());
        } else if (String.valueOf(quizTime).equalsIgnoreCase(quizTimerRadioGroup.getChildAt(0).getTag().toString())) {
            quizTimerRadioGroup.check(quizTimerRadioGroup.getChildAt(0).getId());
        } else {
            quizTimerRadioGroup.check(quizTimerRadioGroup.getChildAt(3).getId());
        }
    }

    /**
     * A panel that is anything other than VISIBLE (GONE or INVISIBLE) becomes VISIBLE, so repeated
     * taps alternate between VISIBLE and GONE.
     */
    private void showHideRandomOption() {
        if (randomSettingsView.getVisibility() == View.VISIBLE) {
            randomSettingsView.setVisibility(View.GONE);
        } else {
            randomSettingsView.setVisibility(View.VISIBLE);
        }
    }

    private void showHideBackgroundColorOption() {
        if (backgroundColorSettingsView.getVisibility() == View.VISIBLE) {
            backgroundColorSettingsView.setVisibility(View.GONE);
        } else {
            backgroundColorSettingsView.setVisibility(View.VISIBLE);
        }
    }

    private void showHideHintOption() {
        if (showHideHintOptionView.getVisibility() == View.VISIBLE) {
            showHideHintOptionView.setVisibility(View.GONE);
        } else {
            showHideHintOptionView.setVisibility(View.VISIBLE);
        }
    }

    private void showHideSoundOption() {
        if (soundSettingsView.getVisibility() == View.VISIBLE) {
            soundSettingsView.setVisibility(View.GONE);
        } else {
            soundSettingsView.setVisibility(View.VISIBLE);
        }
    }

    private void showHideQuizTimerOption() {
        if (quizTimerOptionView.getVisibility() == View.VISIBLE) {
            quizTimerOptionView.setVisibility(View.GONE);
        } else {
            quizTimerOptionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The choice is stored in three places: the HomeActivity field as a boolean, the settings
     * table as the text "true" or "false" under "Random", and the preferences as a boolean under
     * "Random".
     */
    private void updateSerialOrRandom() {
        boolean isRandom = getSelectedSerialRandomValue();
        homeActivity.isRandom = isRandom;
        databaseOperation.open();
        databaseOperation.updateSetting("Random", String.valueOf(homeActivity.isRandom));
        databaseOperation.close();
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean("Random", isRandom);
        preferencesEditor.apply();
        Bundle bundle = new Bundle();
        // The value is part of the event name, for example "Setting_Random:true", and the bundle
        // carries no parameters.
        fbAnalytics.logEvent("Setting_Random:" + isRandom, bundle);
        randomSettingsView.setVisibility(View.GONE);
        Toast.makeText(getContext(), SETTING_APPLIED_SUCCESSFULLY, Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves the selected color name to the HomeActivity field, the settings table and the
     * preferences under "BackgroundColor", all with the same text.
     */
    private void updateBackgroundColor() {
        String backgroundColor = getSelectedBackgroundColor();
        homeActivity.backgroundColor = backgroundColor;
        backgroundColorSettingsView.setVisibility(View.GONE);
        databaseOperation.open();
        databaseOperation.updateSetting("BackgroundColor", backgroundColor);
        databaseOperation.close();
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putString("BackgroundColor", backgroundColor);
        preferencesEditor.apply();
        Bundle bundle = new Bundle();
        fbAnalytics.logEvent("Setting_Background_Color:" + backgroundColor, bundle);
        Toast.makeText(getContext(), SETTING_APPLIED_SUCCESSFULLY, Toast.LENGTH_SHORT).show();
        // Repaints this fragment's root at once; the other settings change only stored values and
        // do not touch the visible layout.
        setFragmentBackGroundColor(getView(), backgroundColor);
    }

    private void updateShowHideHint() {
        // True means hints are hidden, as in homeActivity.hideHint and the "HideHint" key.
        boolean hideHintValue = getSelectedHideHintValue();
        homeActivity.hideHint = hideHintValue;
        databaseOperation.open();
        databaseOperation.updateSetting("HideHint", String.valueOf(hideHintValue));
        databaseOperation.close();
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean("HideHint", hideHintValue);
        preferencesEditor.apply();
        Bundle bundle = new Bundle();
        // Event name carries the value, for example "Setting_Hide_Hint:false" when hints are
        // shown.
        fbAnalytics.logEvent("Setting_Hide_Hint:" + hideHintValue, bundle);
        showHideHintOptionView.setVisibility(View.GONE);
        Toast.makeText(getContext(), SETTING_APPLIED_SUCCESSFULLY, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sound is stored under two opposite meanings: the settings table key "Sound" gets soundOn,
     * while offVolume and the preferences key "VolumeOff" get its negation. For example checking
     * soundOffRadio writes "false" to the table and true to "VolumeOff".
     */
    private void updateSound() {

        boolean soundOn = getSelectedSoundValue();
        homeActivity.offVolume = !soundOn;
        soundSettingsView.setVisibility(View.GONE);
        databaseOperation.open();
        databaseOperation.updateSetting("Sound", String.valueOf(soundOn));
        databaseOperation.close();
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putBoolean("VolumeOff", !soundOn);
        preferencesEditor.apply();
        Bundle bundle = new Bundle();
        // Unlike the random and hint events, the event name does not include the chosen value.
        fbAnalytics.logEvent("Setting_Sound_Changed", bundle);
        Toast.makeText(getContext(), SETTING_APPLIED_SUCCESSFULLY, Toast.LENGTH_SHORT).show();
    }

    private void updateQuizTime() {
        // The seconds come from string resources, so a resource that is not a plain decimal
        // integer makes parseInt throw NumberFormatException before anything is saved.
        int quizTimerValue = Integer.parseInt(getSelectedTimerValue());
        homeActivity.quizTimer = quizTimerValue;
        quizTimerOptionView.setVisibility(View.GONE);
        databaseOperation.open();
        databaseOperation.updateSetting("QuizTimer", String.valueOf(quizTimerValue));
        databaseOperation.close();
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        // Stored as an int in the preferences but as text in the settings table.
        preferencesEditor.putInt("QuizTimer", quizTimerValue);
        preferencesEditor.apply();
        Bundle bundle = new Bundle();
        fbAnalytics.logEvent("Setting_Timer_Changed", bundle);
        Toast.makeText(getContext(), SETTING_APPLIED_SUCCESSFULLY, Toast.LENGTH_SHORT).show();
    }

    private boolean getSelectedSerialRandomValue() {
        // Any checked id other than serialRadio, including -1 when nothing is checked, counts as
        // random.
        return randomRadioGroup.getCheckedRadioButtonId() != R.id.serialRadio;
    }

    private boolean getSelectedHideHintValue() {
        // With no button checked (id -1) this returns true, so hints are hidden.
        return hintRadioGroup.getCheckedRadioButtonId() != R.id.showHintRadio;
    }

    private String getSelectedBackgroundColor() {
        int backgroundRadioButtonId = backgroundColorRadioGroup.getCheckedRadioButtonId();
        // "Pink" is the default for any id that is neither blue nor yellow, so it covers the pink
        // button itself and an empty selection.
        String backgroundColor = "Pink";
        if (backgroundRadioButtonId == R.id.backgroundBlue) {
            backgroundColor = "Blue";
        } else if (backgroundRadioButtonId == R.id.backgroundYellow) {
            backgroundColor = "Yellow";
        }
        return backgroundColor;
    }

    private boolean getSelectedSoundValue() {
        // Any checked id other than soundOffRadio, including -1, counts as sound on.
        return soundRadioGroup.getCheckedRadioButtonId() != R.id.soundOffRadio;
    }

    private String getSelectedTimerValue() {
        int timerRadioButtonId = quizTimerRadioGroup.getCheckedRadioButtonId();
        // The 180 value is the fallback for any unmatched id, so it also stands in for the
        // 180-second button and for an empty selection.
        String timerValue = getString(R.string.oneHundredEighty);
        if (timerRadioButtonId == R.id.sixtySecondsRadio) {
            timerValue = getString(R.string.sixty);
        } else if (timerRadioButtonId == R.id.ninetySecondsRadio) {
            timerValue = getString(R.string.ninety);
        } else if (timerRadioButtonId == R.id.oneHundredTwentySecondsRadio) {
            timerValue = getString(R.string.oneHundredTwenty);
        } else if (timerRadioButtonId == R.id.twoHundredFortySecondsRadio) {
            timerValue = getString(R.string.twoHundredForty);
        }
        return timerValue;
    }

    private SharedPreferences getSharedPreferences() {
        // Goes through getActivity(), so it works only while the fragment is attached;
        // onCreateView calls it at that point.
        return getActivity().getSharedPreferences("SAVING", Context.MODE_PRIVATE);
    }
}
