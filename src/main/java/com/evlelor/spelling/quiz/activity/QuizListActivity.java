/*
 * Lists the first four quiz categories with letter-count subtitles and each one's stored score,
 * and opens QuizActivity for the tapped row with the user's details and a category code. Scores
 * are read from the database in onCreate only when the extras supplied a user name and userId is
 * not negative; otherwise each row shows 0. Back and the action-bar home button both return to
 * HomeActivity in a cleared task.
 */
package com.evlelor.spelling.quiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evlelor.spelling.quiz.adapter.QuizListListAdapter;
import com.evlelor.spelling.quiz.bean.CategoryScoreBean;
import com.evlelor.spelling.quiz.bean.SpellingScoreBean;
import com.evlelor.spelling.quiz.constant.KidsSpellingConstant;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;

import java.util.Arrays;
import java.util.List;

public class QuizListActivity extends Activity {
	
	private int userId;
	private String gender;
	private ListView categoryList;
	private CategoryScoreBean scoreBean = null;
	
	private DatabaseOperation databaseOperations = null;
	
	/**
	 * Only the first four names are copied, and the subtitles, scores and click mapping below are
	 * all fixed at four rows. copyOf pads with null if the constant is shorter.
	 */
	private String[] categoryNames = Arrays.copyOf(KidsSpellingConstant.CATEGORY_TYPES_NAMES, 4);
	private String[] subItemName = null;
	private Integer[] scores = null;
	/**
	 * First four icons, paired by index with categoryNames.
	 */
	Integer[] imgid = Arrays.copyOf(KidsSpellingConstant.CATEGORY_ICONS, 4);
	Integer starImage = R.drawable.icon_orange_star;
	
	private int totalScore;
	private String userName;
	private boolean offVolume;
	
	/**
	 * The first four are filled from the database in onCreate when a user was passed; otherwise
	 * they stay 0.
	 */
	private int cat1Score;
	private int cat2Score;
	private int cat3Score;
	private int cat4Score;
	private int cat5Score;
	private int cat6Score;
	private int cat7Score;
	private int cat8Score;
	private int cat9Score;
	private int cat10Score;
	
	private String category;
	private String barTitle;
	private String itemNameStr;
	private String quizNo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_category_list_activity);

		if (getActionBar() != null)
			getActionBar().setTitle("Quiz Type");

		databaseOperations = new DatabaseOperation(this);
		// Opened before the score read and closed right after it, whether or not the read runs.
		databaseOperations.open();

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			userId = extras.getInt("UserId");
			userName = extras.getString("UserName");
			totalScore = extras.getInt("TotalScore");
			gender = extras.getString("Gender");
			// The volume flag is only carried along: it is forwarded to QuizActivity and back to
			// Home.
			offVolume = extras.getBoolean("VolumeOff");
		}

		if (userId >= 0 && userName != null) {
			// Requests four scores and reads indices 0 to 3, so the list must hold at least four
			// entries.
			List<SpellingScoreBean> spellingScoreList = databaseOperations.retrieveAllSpellingCategoryScore(userId, categoryNames.length);
			cat1Score = spellingScoreList.get(0).getTotalScore();
			cat2Score = spellingScoreList.get(1).getTotalScore();
			cat3Score = spellingScoreList.get(2).getTotalScore();
			cat4Score = spellingScoreList.get(3).getTotalScore();
		}
		databaseOperations.close();

		subItemName = new String[categoryNames.length];
		scores = new Integer[categoryNames.length];

		// Only the first subtitle comes from string resources; the rest are literals.
		subItemName[0] = getString(R.string.threeLetters);
		subItemName[1] = "4 Letters";
		subItemName[2] = "5 Letters";
		subItemName[3] = "6 Letters";

		scores[0] = cat1Score;
		scores[1] = cat2Score;
		scores[2] = cat3Score;
		scores[3] = cat4Score;

		int txtcolor = getResources().getColor(R.color.scoreBlack);
		QuizListListAdapter adapter = new QuizListListAdapter(this, imgid, categoryNames, subItemName, scores, starImage,
				txtcolor);
		categoryList = (ListView) findViewById(R.id.questionGroupList);
		categoryList.setAdapter(adapter);
		categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				Intent intent = new Intent(QuizListActivity.this, QuizActivity.class);
				intent.putExtra("UserId", userId );
				intent.putExtra("UserName", userName);
				intent.putExtra("TotalScore", totalScore);
			    intent.putExtra("Gender", gender);
			    intent.putExtra("VolumeOff", offVolume);
			    
				// Maps the row position to the codes C1 to C4, position plus one, and both fields
				// get the same code. Any other position would leave quizNo as set by the previous
				// tap.
				if (position == 0) {
					quizNo = "C1";
					category = "C1";
				} else if(position == 1) {
					quizNo = "C2";
					category = "C2";
				} else if(position == 2) {
					quizNo = "C3";
					category = "C3";
				} else if(position == 3) {
					quizNo = "C4";
					category = "C4";
				}

				intent.putExtra("CategoryIndex", position);
				intent.putExtra("ActionBarTitle", barTitle);
				intent.putExtra("QuizNumber", quizNo);

				startActivity(intent);
			}

		});
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// Starts Home in a fresh task with the back stack cleared, passing the user's details and
		// volume flag back.
		Intent intent = new Intent(this, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("UserId", userId);
		intent.putExtra("UserName", userName);
		intent.putExtra("TotalScore", totalScore);
		intent.putExtra("Gender", gender);
	    intent.putExtra("VolumeOff", offVolume);
		startActivity(intent);
		finish();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The home button reuses the back behaviour, and the call still falls through to the
		// superclass afterwards.
		if (id == android.R.id.home) {
			goUp();
		}
		return super.onOptionsItemSelected(item);
	}

	public void goUp() {
		onBackPressed();
	}
}
