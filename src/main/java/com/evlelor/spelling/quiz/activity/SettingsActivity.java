/*
 * Settings screen where the current player can be deleted, have the score reset or raised by 500,
 * and from which feedback mail, sharing, store rating, other screens and a privacy page are
 * opened. onCreate copies five values (id, name, score, gender, volume flag) from the launching
 * intent into fields. Each in-app navigation method forwards them under the same extra keys, so
 * the next screen keeps the player context. Handlers that change the database open the
 * DatabaseOperation, make one call, close it, then start the player list. The banner ad is paused,
 * resumed and destroyed in step with the activity lifecycle.
 */
package com.evlelor.spelling.quiz.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;
import com.evlelor.spelling.quiz.helper.AdRequestHelper;

public class SettingsActivity extends Activity {

	private Button deleteAllQuestionButton;
	private Button insertAllQuestionsButton;
	private Button deleteAllPlayerButton;
	/**
	 * Created in onCreate but opened only around each single call in the handlers, and closed
	 * right after it.
	 */
	private DatabaseOperation databaseOperations;
	/**
	 * Player context read once in onCreate; these values are sent on unchanged except where a
	 * handler puts its own value, e.g. a score of 0 after a reset.
	 */
	private int userId;
	private String userName;
	private int totalScore;
	private String gender;
	private boolean offVolume;

	private TextView mAdTextViewStatus;

	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setting_activity);

		if (getActionBar() != null) {
			getActionBar().setTitle("Settings");
		}

		// Specify the ad view and an ad request.
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = AdRequestHelper.buildAdRequest();

		// Load an ad.
		mAdView.loadAd(adRequest);

		databaseOperations = new DatabaseOperation(this);

		// Keys must match the extras put by the launching screen; a missing int reads as 0, a
		// missing string as null and a missing boolean as false.
		Bundle bundle = getIntent().getExtras();
		userId = bundle.getInt("UserId");
		userName = bundle.getString("UserName");
		totalScore = bundle.getInt("TotalScore");
		gender = bundle.getString("Gender");
		offVolume = bundle.getBoolean("VolumeOff");
	}

	public void deletePlayer(View clickedButton) {
		// %s also formats the int score, e.g. a player named Ann with 120 gives "Are you sure to
		// delete current player 'Ann' having score 120?".
		String message = String
				.format("Are you sure to delete current player '%s' having score %s?",
						this.userName, this.totalScore);
		new AlertDialog.Builder(this)
				.setMessage(message)
				.setPositiveButton(getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								databaseOperations.open();
								// The success toast shows only when deleteUser returns 1; the
								// database is closed and navigation happens whatever it returns.
								if (databaseOperations.deleteUser(userId) == 1) {
									Toast.makeText(
											getApplicationContext(),
											R.string.playerDeletedSuccess,
											Toast.LENGTH_SHORT).show();
								}
								databaseOperations.close();

								Intent intent = new Intent(
										SettingsActivity.this,
										AllUsersListActivity.class);
								// CLEAR_TASK with NEW_TASK makes the player list the root of a
								// fresh task, removing this screen and those behind it, so Back
								// cannot return to views of the deleted player.
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
										| Intent.FLAG_ACTIVITY_NEW_TASK);
								// Id 0, an empty name and score 0 are sent because the deleted
								// player no longer exists; gender and volume flag are kept.
								intent.putExtra("UserId", 0);
								intent.putExtra("UserName", "");
								intent.putExtra("TotalScore", 0);
								intent.putExtra("Gender", gender);
								intent.putExtra("VolumeOff", offVolume);
								startActivity(intent);
							}
						})
				.setNegativeButton(getString(R.string.no),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// do nothing
							}
						}).show();

	}

	public void resetScore(View clickedButton) {
		// Same confirm-then-act pattern as deletePlayer; the negative button closes the dialog
		// without touching the database.
		new AlertDialog.Builder(this)
				.setMessage(
						"Are you sure to delete your play history and reset your score(s) to 0?")
				.setPositiveButton(getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								databaseOperations.open();
								if (databaseOperations.resetUserScore(userId) == 1) {
									Toast.makeText(
											getApplicationContext(),
											getString(R.string.playerScoreResetSuccess),
											Toast.LENGTH_SHORT).show();
								}
								databaseOperations.close();

								Intent intent = new Intent(
										SettingsActivity.this,
										AllUsersListActivity.class);
								// Unlike deletion, no task flags are set, so this screen stays on
								// the back stack; the player keeps id and name, and the score sent
								// is 0 to match the reset.
								intent.putExtra("UserId", userId);
								intent.putExtra("UserName", userName);
								intent.putExtra("TotalScore", 0);
								intent.putExtra("Gender", gender);
								intent.putExtra("VolumeOff", offVolume);
								startActivity(intent);
							}
						})
				.setNegativeButton(getString(R.string.no),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// do nothing
							}
						}).show();

	}

	public void sendEmail(View view) {

		Intent intent = new Intent(Intent.ACTION_SEND);
		// The rfc822 type limits the chooser to apps that handle mail messages.
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL,
				new String[] { "feedback@mail.example" });

		intent.putExtra(Intent.EXTRA_SUBJECT,
				"Feedback from Kids Spelling Quiz");
		intent.putExtra(Intent.EXTRA_TEXT,
				"Please write your feedback here.......");

		// With no matching app, startActivity throws ActivityNotFoundException, which becomes a
		// toast instead of a crash.
		try {
			startActivity(Intent.createChooser(intent, "Send mail..."));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "There are no email clients installed.",
					Toast.LENGTH_SHORT).show();
		}
	}

	public void shareApp(View view) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// NEW_DOCUMENT lets the share target open as its own entry in the recents list.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

		intent.putExtra(Intent.EXTRA_SUBJECT, "Kids Spelling Quiz- share");
		String shareBody = "An amazing app to improve spelling skills for Kids. Find at - \n "
				+ "https://play.google.com/store/apps/details?id=com.evlelor.spelling.quiz.activity";
		intent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(intent, "How do you want to share?"));
	}

	public void addNewPlayer(View view) {
		Intent intent = new Intent(SettingsActivity.this, AddUserActivity.class);
		intent.putExtra("UserId", userId);
		intent.putExtra("UserName", userName);
		intent.putExtra("TotalScore", totalScore);
		intent.putExtra("Gender", gender);
		intent.putExtra("VolumeOff", offVolume);
		startActivity(intent);
	}

	public void rateAppNow(View view) {
		// The store-scheme URI needs an installed app that handles it; without one, the catch
		// below shows a toast.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=com.evlelor.spelling.quiz.activity"));

		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "There is no app store installed.", Toast.LENGTH_SHORT).show();
		}
	}

	public void showMyApps(View view) {
		Intent intent = new Intent(SettingsActivity.this, MyAppListActivity.class);
		intent.putExtra("UserId", userId);
		intent.putExtra("UserName", userName);
		intent.putExtra("TotalScore", totalScore);
		intent.putExtra("Gender", gender);
		intent.putExtra("VolumeOff", offVolume);
		startActivity(intent);
	}

	public void goHome(View view) {
		Intent intent = new Intent(SettingsActivity.this, HomeActivity.class);
		intent.putExtra("UserId", userId);
		intent.putExtra("UserName", userName);
		intent.putExtra("TotalScore", totalScore);
		intent.putExtra("Gender", gender);
		intent.putExtra("VolumeOff", offVolume);
		startActivity(intent);
	}

	public void updateScoreBy500(View clickedButton) {
		databaseOperations.open();
		// The toast shows only when the call returns 1; the navigation below runs either way.
		if (databaseOperations.updateScoreBy500(userId) == 1) {
			Toast.makeText(
					getApplicationContext(),
					R.string.scoreUpdateBy500Success,
					Toast.LENGTH_SHORT).show();
		}
		databaseOperations.close();

		Intent intent = new Intent(
				SettingsActivity.this,
				AllUsersListActivity.class);
		// The task is cleared. The player still exists, so id and name are kept, with the new
		// total.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("UserId", userId);
		intent.putExtra("UserName", userName);
		// The score is computed from the held total rather than re-read from the database, e.g.
		// 740 is sent as 1240.
		intent.putExtra("TotalScore", totalScore + 500);
		intent.putExtra("Gender", gender);
		intent.putExtra("VolumeOff", offVolume);
		startActivity(intent);
	}

	public void goToPrivacyPolicy(View view) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy"));
		startActivity(intent);
	}

	public void progressSteps(View view) {
		// No player extras are put here, unlike the other in-app screens.
		Intent intent = new Intent(SettingsActivity.this, CrownProgressActivity.class);
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// Back is replaced: Home starts as the root of a fresh task with the player context, and
		// finish() ends this screen, so the default back behaviour never runs.
		Intent intent = new Intent(this, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("UserId", userId);
		intent.putExtra("UserName", userName);
		intent.putExtra("TotalScore", totalScore);
		intent.putExtra("Gender", gender);
		intent.putExtra("VolumeOff", offVolume);
		startActivity(intent);
		finish();
	}

	@Override
	public void onPause() {
		// Pausing before super.onPause and resuming after super.onResume keeps the ad inactive
		// while the screen is not in front; the null check covers a view that was never found.
		if (mAdView != null) {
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

	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		// destroy() releases the ad view before super.onDestroy tears the activity down.
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}
}
