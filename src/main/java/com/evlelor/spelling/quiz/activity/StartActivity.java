/*
 * Splash screen that applies the saved background colour and makes sure a current player exists.
 * It then spins a crown image and, when the spin ends, logs a launch event and opens Home for that
 * player. The player is chosen in this order: the one flagged current in the database, else the
 * first stored player (who is then flagged current), else a newly added guest. The database is
 * opened and closed within onCreate, before the animation starts.
 */
package com.evlelor.spelling.quiz.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evlelor.spelling.quiz.bean.UserBean;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;
import com.evlelor.spelling.quiz.helper.ActivityHelper;

import java.util.List;

public class StartActivity extends Activity {

	private Animation rotateAnimation;
	private ImageView crownImage;
	private FirebaseAnalytics fbAnalytics;
	private Intent activityIntent;
	private DatabaseOperation databaseOperation;
	private UserBean currentUser;
	private String backgroundColor;
	private View activityView; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.start_activity);

		fbAnalytics = FirebaseAnalytics.getInstance(this);

		// Must run before setActivityBackGroundColor, which reads the backgroundColor field this
		// fills.
		getUserSettingsFromSharedPreferences();
		
		activityView = findViewById(R.id.mainActivityView);
		
		ActivityHelper.setActivityBackGroundColor(this, activityView, backgroundColor);
		
		crownImage = (ImageView) findViewById(R.id.crown);
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotateanim);

		databaseOperation = new DatabaseOperation(this);
		databaseOperation.open();

		currentUser = databaseOperation.retrieveCurrentUser();
		// The animation listener dereferences currentUser, so each branch here assigns it.
		if (currentUser == null) {
			List<UserBean> allUsers = databaseOperation.retrieveAllUsers();

			if (allUsers != null && allUsers.size() > 0) {
				currentUser = allUsers.get(0);
				databaseOperation.updateCurrentUserFlag(currentUser.getUserId(),
						true);
			} else {
				currentUser = databaseOperation.addUser("Guest", "Girl", "English");
			}
		}

		databaseOperation.close();

		activityIntent = new Intent(StartActivity.this,
				HomeActivity.class);

		rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				Bundle params = new Bundle();
				fbAnalytics.logEvent("app_launched", params);

				// Home becomes the root of a new task, so Back from Home does not return to this
				// splash.
				activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
						| Intent.FLAG_ACTIVITY_NEW_TASK);

				activityIntent.putExtra("UserId", currentUser.getUserId());
				activityIntent.putExtra("UserName", currentUser.getName());
				activityIntent.putExtra("TotalScore", currentUser.getTotalScore());
				activityIntent.putExtra("Gender", currentUser.getGender());
				startActivity(activityIntent);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
		crownImage.startAnimation(rotateAnimation);
	}
	
	/**
	 * This method helps to read the user saved setting from shared preferences
	 */
	private void getUserSettingsFromSharedPreferences(){
		SharedPreferences sharedPrefs = this.getSharedPreferences("SAVING",Context.MODE_PRIVATE);
		
		// Falls back to "Blue" when no colour was ever saved in the private "SAVING" preferences
		// file.
		backgroundColor = sharedPrefs.getString("BackgroundColor", "Blue");
	}
}
