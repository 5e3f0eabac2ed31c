/*
 * Shows one player's home screen and hands that player on to the other screens. onCreate first
 * fills the public fields: the player from the intent extras, the display settings from shared
 * preferences and the category scores from SQLite. When the cache lacks the app config, it also
 * starts a Firestore read for it. Only after that does it select a navigation item, whose listener
 * replaces the container's fragment, so the first fragment finds the fields filled. The button
 * handlers start other screens with the same four player extras.
 */
package com.evlelor.spelling.quiz.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evlelor.spelling.quiz.bean.AppConfigBean;
import com.evlelor.spelling.quiz.bean.SpellingScoreBean;
import com.evlelor.spelling.quiz.constant.KidsSpellingConstant;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;
import com.evlelor.spelling.quiz.fragment.AllUserListFragment;
import com.evlelor.spelling.quiz.fragment.HomeFragment;
import com.evlelor.spelling.quiz.fragment.MyAppsListFragment;
import com.evlelor.spelling.quiz.fragment.SettingsFragment;
import com.evlelor.spelling.quiz.fragment.UserScoreListFragment;
import com.evlelor.spelling.quiz.helper.CachingHelper;
import com.evlelor.spelling.quiz.helper.FirestorePathBuilder;

import java.util.List;

/**
 * Home screen: a bottom navigation over the home, scores, players, settings and apps fragments.
 * The fragments read and write the current player and settings through the public fields.
 */
public class HomeActivity extends AppCompatActivity {

	/**
	 * Id of the config document inside the collection that FirestorePathBuilder names for this
	 * context.
	 */
	private static final String APP_CONFIG_DOCUMENT = "app-config";

	/**
	 * Stays 0 when the intent has no extras, and is still used as the key of the score query
	 * below.
	 */
	public int userId;
	public String userName;
	public int totalScore;
	public String gender;
	public String backgroundColor;
	public boolean hideHint;
	public boolean isRandom;
	public boolean offVolume;
	public int quizTimer;
	/**
	 * Refers to the constant array itself, so its length, 22, is the category count asked of the
	 * database.
	 */
	public String[] itemNames = KidsSpellingConstant.CATEGORY_TYPES_NAMES;
	/**
	 * Read once in onCreate and not refreshed here after a quiz.
	 */
	public List<SpellingScoreBean> spellingScoreList;

	private DatabaseOperation databaseOperation;
	private BottomNavigationView bottomNavigationView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);

		// The settings tab opens first only when the extra is explicitly true.
		boolean homeSettings = false;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// A missing key reads as 0 for ints, false for booleans and null for strings.
			userId = extras.getInt("UserId");
			userName = extras.getString("UserName");
			totalScore = extras.getInt("TotalScore");
			gender = extras.getString("Gender");
			homeSettings = extras.getBoolean("HomeSettings");
		}
		getUserSettingsFromSharedPreferences();

		// Open, one query, close: the order DatabaseOperation asks for around each use.
		databaseOperation = new DatabaseOperation(this);
		databaseOperation.open();
		spellingScoreList = databaseOperation.retrieveAllSpellingCategoryScore(userId, itemNames.length);
		databaseOperation.close();

		// The read is asynchronous and nothing waits for it, so the fragments below may be created
		// before the config reaches the cache.
		if (!CachingHelper.isAppConfigDataAvailableInCache()) {
			readAppConfigFromFirebase();
		}

		bottomNavigationView = findViewById(R.id.navigation);
		bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(@NonNull MenuItem item) {
				int id = item.getItemId();
				Fragment fragment;
				if (id == R.id.navigation_scores) {
					fragment = new UserScoreListFragment();
				} else if (id == R.id.navigation_players) {
					fragment = new AllUserListFragment();
				} else if (id == R.id.navigation_settings) {
					fragment = new SettingsFragment();
				} else if (id == R.id.navigation_apps) {
					fragment = new MyAppsListFragment();
				} else {
					fragment = new HomeFragment();
				}
				loadFragment(fragment);
				// Returning true lets the bottom bar show the tapped item as selected.
				return true;
			}
		});
		// Selecting the item runs the listener above, which shows the matching fragment.
		bottomNavigationView.setSelectedItemId(homeSettings ? R.id.navigation_settings : R.id.navigation_home);
	}

	private void loadFragment(Fragment fragment) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// replace leaves a single fragment in the container, and with no back stack entry, Back
		// leaves the activity rather than returning to the previous tab.
		fragmentTransaction.replace(R.id.fragment_container, fragment);
		fragmentTransaction.commit();
	}

	/**
	 * Same keys and defaults as QuizActivity: sound on, hints shown, serial order, blue
	 * background and a 180 s quiz.
	 */
	private void getUserSettingsFromSharedPreferences() {
		SharedPreferences preferences = getSharedPreferences("SAVING", MODE_PRIVATE);
		offVolume = preferences.getBoolean("VolumeOff", false);
		hideHint = preferences.getBoolean("HideHint", false);
		isRandom = preferences.getBoolean("Random", false);
		backgroundColor = preferences.getString("BackgroundColor", "Blue");
		quizTimer = preferences.getInt("QuizTimer", 180);
	}

	/**
	 * Reads the app config document once per process; on failure the cache stays empty and the
	 * next start tries again.
	 */
	private void readAppConfigFromFirebase() {
		FirebaseFirestore.getInstance().collection(FirestorePathBuilder.buildBasePath(this))
				.document(APP_CONFIG_DOCUMENT).get()
				.addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
					@Override
					public void onSuccess(DocumentSnapshot documentSnapshot) {
						// Firestore maps the fields onto AppConfigBean by name; for a document
						// that does not exist toObject gives null, which is passed to the cache as
						// it is.
						CachingHelper.addAppConfigBeanDataToCache(documentSnapshot.toObject(AppConfigBean.class));
					}
				});
	}

	public void playQuiz(View view) {
		startActivity(playerIntent(QuizCategoryGridActivity.class));
	}

	public void addNewPlayer(View view) {
		startActivity(playerIntent(AddUserActivity.class));
	}

	public void moreSettings(View view) {
		// The only handler that sends more than the four player extras.
		startActivity(playerIntent(SettingsActivity.class).putExtra("VolumeOff", offVolume));
	}

	/**
	 * Uses the same keys that onCreate reads, so the started screen sees the same player.
	 */
	private Intent playerIntent(Class<?> activityClass) {
		Intent intent = new Intent(this, activityClass);
		intent.putExtra("UserId", userId);
		intent.putExtra("UserName", userName);
		intent.putExtra("TotalScore", totalScore);
		intent.putExtra("Gender", gender);
		return intent;
	}
}
