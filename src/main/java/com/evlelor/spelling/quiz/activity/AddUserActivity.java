/*
 * Runs the "Add New Player" screen: it reads the current player from the launching intent, stores
 * a new player typed into the name field with the chosen gender, then starts HomeActivity with the
 * new player's details on a cleared task. The intent fields userId, userName, gender and
 * totalScore describe the current player and are replaced once a new player is stored. Backing out
 * with no current player (userId 0) creates or reactivates a "Guest" player instead. The banner ad
 * is loaded in onCreate and paused, resumed and destroyed along with the activity.
 */
package com.evlelor.spelling.quiz.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evlelor.spelling.quiz.bean.UserBean;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;
import com.evlelor.spelling.quiz.helper.ActivityHelper;
import com.evlelor.spelling.quiz.helper.AdRequestHelper;
import com.evlelor.spelling.quiz.helper.CachingHelper;
import com.evlelor.spelling.quiz.helper.ValidationHelper;

import org.apache.commons.lang3.StringUtils;

/**
 * This class provides the feature to add new user.
 */
public class AddUserActivity extends AppCompatActivity {

    private View activityView;
    /**
     * Latest name and gender read from the form by addUser and getSelectedGender.
     */
    private String newUserGender;
    private String newUserName;
    private String gender;
    /**
     * userName, gender, totalScore and userId describe the current player and are passed on to
     * HomeActivity.
     */
    private String userName;
    private String backgroundColor;
    private int totalScore;
    private int userId;
    private DatabaseOperation databaseOperation;
    private EditText userNameEditText;
    private RadioGroup genderRadioGroup;
    private AdView mAdView;
    private LinearLayout adLinerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_user_activity);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setTitle("Add New Player");
        }
        mAdView = findViewById(R.id.adView);
        adLinerLayout = findViewById(R.id.adLayout);
        // A null setting counts as showing ads, so only an explicit false hides both the ad view
        // and its layout.
        if (CachingHelper.showAdverts() == null || CachingHelper.showAdverts()) {
            final AdRequest adRequest = AdRequestHelper.buildAdRequest();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
            adLinerLayout.setVisibility(View.GONE);
        }
        this.databaseOperation = new DatabaseOperation(this);
        this.userNameEditText = this.findViewById(R.id.newUserName);
        this.genderRadioGroup = this.findViewById(R.id.radioGender);

        final Bundle extras = this.getIntent().getExtras();
        // getInt gives 0 when the key is absent, and onBackPressed reads 0 as no current player.
        this.userId = extras.getInt("UserId");
        this.userName = extras.getString("UserName");
        this.gender = extras.getString("Gender");
        this.totalScore = extras.getInt("TotalScore");
        this.activityView = findViewById(R.id.mainActivityView);
        // Must run before the next line because it fills backgroundColor.
        getUserSettingsFromSharedPreferences();
        ActivityHelper.setActivityBackGroundColor(this, activityView, backgroundColor);

        this.userNameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Submit the player when the keyboard's Done or Next action is used
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    // The player is stored before the keyboard is hidden and focus is dropped.
                    addUser();
                    closeSoftKeyboard();
                    userNameEditText.clearFocus();
                }
                // Returning false lets the system also handle the action
                return false;
            }
        });
    }

    /**
     * Ignores the clicked view and runs the same path as the keyboard action.
     */
    public void addUser(final View clickedButton) {
        addUser();
    }

    /**
     * Responsible for retrieving "Add New Player" details and add the same to data base and to home activity.
     */
    private void addUser() {
        UserBean userBean = null;
        // Trimming makes an all-space name blank, so "   " is rejected by the check below.
        this.newUserName = this.userNameEditText.getText().toString().trim();
        final String selectedGender = this.getSelectedGender();

        // Returns before the database is opened, so the finally block is not needed on this path.
        if (StringUtils.isBlank(this.newUserName)) {
            ValidationHelper.createAndShowErrorDialog("Please provide player name", this);
            return;
        }
        try {
            this.databaseOperation.open();

            // A name that already exists is not stored, and a toast is shown instead.
            if (!this.databaseOperation.checkUserNameExists(this.newUserName)) {
                userBean = this.databaseOperation.addUser(this.newUserName, selectedGender, "English");
                // If addUser gives null, no toast is shown and the screen stays open.
                if (userBean != null) {
                    Toast.makeText(this, "New Player has been created successfully", Toast.LENGTH_SHORT).show();
                    // Only a real previous player (id above 0) is cleared, so at most one player
                    // stays flagged as current.
                    if (userId > 0) {
                        //First resetting the current user to false.
                        this.databaseOperation.updateCurrentUserFlag(userId, false);
                    }
                    // Values come from the stored bean rather than the form, so HomeActivity gets
                    // what the database holds, such as the starting score.
                    userId = userBean.getUserId();
                    userName = userBean.getName();
                    this.gender = userBean.getGender();
                    totalScore = userBean.getTotalScore();

                    final Intent intent = new Intent(this, HomeActivity.class);
                    // NEW_TASK with CLEAR_TASK removes this screen and everything under it, so
                    // HomeActivity becomes the only activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("UserId", userId);
                    intent.putExtra("UserName", userName);
                    intent.putExtra("TotalScore", totalScore);
                    intent.putExtra("Gender", this.gender);
                    this.startActivity(intent);
                }

            } else {
                Toast.makeText(this, "Player already exists." + this.newUserName, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // The exception message is shown to the player, and the finally block still closes the
            // database.
            Toast.makeText(this, "Problem in creating new Player. -" + " "
                    + e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            this.databaseOperation.close();
        }

    }

    /**
     * Hide the soft keyboard, if it visible.
     */
    private void closeSoftKeyboard() {
        // Hides the keyboard only when an EditText has focus; the window token is taken from the
        // name field.
        if (getCurrentFocus() != null && getCurrentFocus() instanceof EditText) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(userNameEditText.getWindowToken(), 0);
        }
    }

    /**
     * Retrieves the selected gender from UI.
     *
     * @return "Girl" if the girl option is checked, otherwise "Boy"
     */
    private String getSelectedGender() {
        final int selectedGenderId = this.genderRadioGroup.getCheckedRadioButtonId();
        // Any other id, including -1 when no button is checked, gives "Boy".
        if (selectedGenderId == R.id.girl) {
            this.newUserGender = "Girl";
        } else {
            this.newUserGender = "Boy";
        }
        return this.newUserGender;
    }

    /**
     * Retrieves the previously saved background color from Shared Preferences.
     */
    private void getUserSettingsFromSharedPreferences() {
        // The "SAVING" file is shared by name with whatever stores the colour.
        final SharedPreferences preferences = this.getSharedPreferences("SAVING", MODE_PRIVATE);
        // "Blue" is used when no colour has been saved yet.
        this.backgroundColor = preferences.getString("BackgroundColor", "Blue");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With no current player, a "Guest" is made current so HomeActivity always gets a player.
        if (userId == 0) {
            databaseOperation.open();
            UserBean userBean = databaseOperation.addUser("Guest", "Girl", "English");
            // A stored "Guest" can't be added again, so that one becomes the current player.
            if (userBean == null) {
                // Each stored "Guest" found is marked active in turn, and the bean from the last
                // match is kept.
                for (UserBean storedUser : databaseOperation.retrieveAllUsers()) {
                    if ("Guest".equals(storedUser.getName())) {
                        userBean = databaseOperation.updateUserAsActiveUser(storedUser.getUserId());
                    }
                }
            }
            // Closed before the bean is read, because only the returned bean's fields are used
            // from here on.
            databaseOperation.close();
            userId = userBean.getUserId();
            userName = userBean.getName();
            gender = userBean.getGender();
            totalScore = userBean.getTotalScore();
        }
        // Carries either the unchanged current player or the guest chosen above.
        final Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("UserId", userId);
        intent.putExtra("UserName", userName);
        intent.putExtra("Gender", gender);
        intent.putExtra("TotalScore", totalScore);
        this.startActivity(intent);
        // Finishing triggers the slide-out animation set in finish.
        this.finish();
    }

    public void finish() {
        super.finish();
        // Called after super.finish so the exit uses the slide animations instead of the default
        // ones.
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void goUp() {
        // Up navigation behaves exactly like the back key.
        this.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        goUp();
        // true tells the action bar that navigation was handled.
        return true;
    }

    @Override
    public void onPause() {

        if (mAdView != null) {
            // The ad view is paused before the activity pauses and resumed after it resumes,
            // matching the activity's own state.
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // Destroyed before super.onDestroy so the ad releases its resources while the activity
            // is still valid.
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
