/*
 * Player profile screen showing a greeting, the total score, an avatar chosen by gender and score
 * band, and a list of per-category scores; tapping a category opens the quiz for it. The player
 * comes from intent extras, or from the database's current player when the activity starts without
 * extras. One DatabaseOperation is opened at the start of onCreate and closed on both branches of
 * the gender check. Category names come from a constant array whose length sizes every
 * per-category array and the score query.
 */
package com.evlelor.spelling.quiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import com.evlelor.spelling.quiz.adapter.UserScoreListAdapter;
import com.evlelor.spelling.quiz.bean.CategoryScoreBean;
import com.evlelor.spelling.quiz.bean.SpellingScoreBean;
import com.evlelor.spelling.quiz.bean.UserBean;
import com.evlelor.spelling.quiz.constant.KidsSpellingConstant;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;

public class UserScoreActivity extends Activity {

	
	private ListView scoreList;
	private String gender;

	private int userId = 0;
	
	private int totalScore=0;
	
	private String userName=null;
	
	private TextView userNameText;
	
	private Button scoreButton;
	
	private ImageView playerImage;
	
	private String totalScoreText;
	
	private String questAttemptText;
	
	private String correctAnswerText;
	
	private String wrongAnswerText; 
	
	private String[] itemNames = KidsSpellingConstant.CATEGORY_TYPES_NAMES;

	
	String[] categoryItemNames = null;
	
	int[] categoryScore = null;
	int[] quesAttempts = null;
	int[] correctAnswers = null;
	int[] wrongAnswers = null;
	
	private String category;
	
	Integer starImage = R.drawable.icon_orange_star;
	
	//Category Score
	
	private DatabaseOperation databaseOperations=null;
	
	 private CategoryScoreBean scoreBean = null;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.user_score_list_activity);
	 
		
		if (getActionBar() != null) {
			getActionBar().setTitle("Player Profile");
		}

		userNameText =(TextView) findViewById(R.id.userName);
		
		scoreButton = (Button) findViewById(R.id.scoreButton);
		
		playerImage = (ImageView) findViewById(R.id.playerImage);
		
		databaseOperations = new DatabaseOperation(UserScoreActivity.this);
		databaseOperations.open();
		
		Bundle bundle = getIntent().getExtras();
		// getExtras() is null when the launching intent carried no extras; then the current player
		// is read from the database, and if there is none the defaults (id 0, score 0, null name
		// and gender) remain.
		if (bundle != null) {
			userId = bundle.getInt("UserId");
			userName = bundle.getString("UserName");
			totalScore = bundle.getInt("TotalScore");
			gender = bundle.getString("Gender");
		} else {
			UserBean currentUserBean = databaseOperations.retrieveCurrentUser();

			if (currentUserBean != null) {
				userId = currentUserBean.getUserId();
				userName = currentUserBean.getName();
				totalScore = currentUserBean.getTotalScore();
				gender = currentUserBean.getGender();
			}
		}
		
		// With no gender nothing is shown; the else branch only closes the database.
		if(gender!=null && gender.length()>0) {
		
			// Only "Boy" in any letter case selects boy icons; any other non-empty value gets girl
			// icons. Bands are below 250, 250-499, 500-999, then steps of 500 up to 2499, and 2500
			// or more shows the crown, e.g. 1200 gives icon_boy3 or icon_girl3.
			if(gender.equalsIgnoreCase("Boy")) {
				if( totalScore < 250) {
					playerImage.setImageResource(R.drawable.icon_boy);
				} else if( totalScore >= 250 && totalScore < 500) {
					playerImage.setImageResource(R.drawable.icon_boy1);
				} else if( totalScore >= 500 && totalScore < 1000) {
					playerImage.setImageResource(R.drawable.icon_boy2);
				} else if( totalScore >= 1000 && totalScore < 1500) {
					playerImage.setImageResource(R.drawable.icon_boy3);
				} else if( totalScore >= 1500 && totalScore < 2000) {
					playerImage.setImageResource(R.drawable.icon_boy4);
				} else if( totalScore >= 2000 && totalScore < 2500) {
					playerImage.setImageResource(R.drawable.icon_boy5);
				} else if( totalScore >= 2500) {
					playerImage.setImageResource(R.drawable.icon_crown);
				}
			} else {
				if( totalScore < 250) {
					playerImage.setImageResource(R.drawable.icon_girl);
				} else if( totalScore >= 250 && totalScore < 500) {
					playerImage.setImageResource(R.drawable.icon_girl1);
				} else if( totalScore >= 500 && totalScore < 1000) {
					playerImage.setImageResource(R.drawable.icon_girl2);
				} else if( totalScore >= 1000 && totalScore < 1500) {
					playerImage.setImageResource(R.drawable.icon_girl3);
				} else if( totalScore >= 1500 && totalScore < 2000) {
					playerImage.setImageResource(R.drawable.icon_girl4);
				} else if( totalScore >= 2000 && totalScore < 2500) {
					playerImage.setImageResource(R.drawable.icon_girl5);
				} else if( totalScore >= 2500) {
					playerImage.setImageResource(R.drawable.icon_crown);
				}
			}
		
			// Sized from itemNames so index i of each array matches category i; only categoryScore
			// is filled below, and the others stay 0.
			categoryItemNames =  new String[itemNames.length];
			categoryScore =  new int[itemNames.length];
			quesAttempts =  new int[itemNames.length];
			correctAnswers =  new int[itemNames.length];
			wrongAnswers =  new int[itemNames.length];
			
			totalScoreText = getString(R.string.totalScore);
			questAttemptText = getString(R.string.quesAttempt);
			correctAnswerText = getString(R.string.correctAns);
			wrongAnswerText = getString(R.string.wrongAns);
			
			//CategoryScore
			if(userId >= 0 && userName != null && userName.length() > 0 ){
				// The loop reads one entry per category by index, so the returned list must hold
				// at least itemNames.length entries.
				List<SpellingScoreBean> spellingScoreList = databaseOperations.retrieveAllSpellingCategoryScore(userId, itemNames.length);
				for (int index = 0; index < itemNames.length; index++) {
					categoryScore[index] = spellingScoreList.get(index).getTotalScore();
				}
			}
			
			databaseOperations.close();
			
			userNameText.setText("Hi "+this.userName);
			
			// Concatenating with an empty string turns the int into text for the button.
			scoreButton.setText(""+totalScore);
			//Set data for the custom list adapter
			UserScoreListAdapter adapter = new UserScoreListAdapter(UserScoreActivity.this, itemNames, categoryScore);
			
			scoreList = (ListView) findViewById(R.id.userList);
			
			scoreList.setAdapter(adapter);
			// Each tap launches the quiz with the player context and the clicked row's position as
			// CategoryIndex.
			scoreList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				
				@Override  
				public void onItemClick(AdapterView<?> parent, View v, int position,  long id) {  
					
					Intent intent = new Intent(UserScoreActivity.this, QuizActivity.class);
					intent.putExtra("UserId", userId);
					intent.putExtra("UserName", userName);
					intent.putExtra("TotalScore", totalScore);
					intent.putExtra("Gender", gender);
					
					// Positions 0 to 9 map to "C1" to "C10", e.g. 3 gives "C4"; other positions
					// leave the field as it was.
					if(position == 0) {
						category = "C1";
					} else if(position == 1) {
						category = "C2";
					} else if(position == 2) {
						category = "C3";
					} else if(position == 3) {
						category = "C4";
					} else if(position == 4) {
						category = "C5";
					} else if(position == 5) {
						category = "C6";
					} else if(position == 6) {
						category = "C7";
					} else if(position == 7) {
						category = "C8";
					} else if(position == 8) {
						category = "C9";
					} else if(position == 9) {
						category = "C10";
					}
					
					intent.putExtra("CategoryIndex", position);
					
					startActivity(intent);
				}
			});
		} else {
			databaseOperations.close();
		}
	}
}
