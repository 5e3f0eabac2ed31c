/*
 * Shows each quiz category in a grid with its stored score and opens QuizActivity for the tapped
 * one. A tap plays a sound unless volume is off, then either shows a preloaded interstitial ad or
 * calls goQuizPage directly. After the ad is dismissed, the position saved to the "SAVING"
 * preferences is read back and goQuizPage runs. goQuizPage launches the quiz when the category's
 * spellings are cached; otherwise it fetches them from Firestore, caches them sorted and calls
 * itself again. onStart loads an interstitial only once the database's quiz-launch counter reaches
 * a threshold, and dismissing the ad resets that counter.
 */
package com.evlelor.spelling.quiz.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.evlelor.spelling.quiz.adapter.QuizCategoryGridViewAdapter;
import com.evlelor.spelling.quiz.bean.AdvancedSpellingBean;
import com.evlelor.spelling.quiz.bean.GridDataBean;
import com.evlelor.spelling.quiz.bean.SpellingScoreBean;
import com.evlelor.spelling.quiz.constant.KidsSpellingConstant;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;
import com.evlelor.spelling.quiz.helper.ActivityHelper;
import com.evlelor.spelling.quiz.helper.AdRequestHelper;
import com.evlelor.spelling.quiz.helper.CachingHelper;
import com.evlelor.spelling.quiz.helper.FirestorePathBuilder;
import com.evlelor.spelling.quiz.helper.SpellingComparator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class QuizCategoryGridActivity extends AppCompatActivity {
	private static final String EMPTY = "";
	private int userId;
	private int totalQuizLaunched;
	private int categoryIndex;
	private int totalScore;
	 private MediaPlayer correctAnswerMediaPlayer;
	/**
	 * Parallel arrays indexed by grid position: the name, icon and code at one index describe one
	 * category. Icons and codes must have at least as many entries as names.
	 */
	private String[] itemNames = KidsSpellingConstant.CATEGORY_TYPES_NAMES;
	private Integer[] categoryIcons = KidsSpellingConstant.CATEGORY_ICONS;
	private String[] categoryCodes = KidsSpellingConstant.CATEGORY_CODES;
	private String[] subItemName;
	private String gender;
	/**
	 * Sized to the category count in onCreate. Its elements stay null here, and the array is sent
	 * as the SubScores extra.
	 */
	private Integer[] scores;
	Integer image = null;
	private DatabaseOperation databaseOperation;
	private Intent activityIntent;
	private GridView gridView;
	private View activityView;
	private AdView mAdView;
	private LinearLayout adLinerLayout;

	/**
	 * Non-null only between a successful load and the ad being dismissed or failing to show. The
	 * click handler uses this to choose between the ad and the direct path.
	 */
	private InterstitialAd mInterstitialAd;
	private FirebaseAnalytics fbAnalytics;
	private FirebaseFirestore firestoreDb;
	private CollectionReference basePathCollectionRef;
	private DocumentReference spellingDataDocumentRef;
	private ProgressDialog progressDialog;

	private String backgroundColor;
	private boolean offVolume;
	private boolean hideHint;
	/**
	 * One score entry per category, read by grid position in populateGridData.
	 */
	private List<SpellingScoreBean> spellingScoreList;
	private String userName;
	private String categoryTitle;
	private List<String> headings = new ArrayList<String>();
	private List<String> subHeadings = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_category_grid_activity);
		if (getSupportActionBar() != null)
			getSupportActionBar().setTitle("Quiz List");

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Loading, Please Wait ... ");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(true);
		progressDialog.setProgress(0);
		// Not cancelable, so the user cannot tap another category while a Firestore fetch is
		// running.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);

		mAdView = findViewById(R.id.adView);
		adLinerLayout = findViewById(R.id.adLayout);
		// hide the banner when adverts are switched off
		if (CachingHelper.showAdverts() != null && !CachingHelper.showAdverts()) {
			// Only an explicit false hides the banner; null is treated as adverts on.
			mAdView.setVisibility(View.GONE);
			adLinerLayout.setVisibility(View.GONE);
		} else {
			AdRequest adRequest = AdRequestHelper.buildAdRequest();
			mAdView.loadAd(adRequest);
		}
		databaseOperation = new DatabaseOperation(this);
		fbAnalytics = FirebaseAnalytics.getInstance(this);
		firestoreDb = FirebaseFirestore.getInstance();

		String BASE_PATH = FirestorePathBuilder.buildBasePath(this);
		basePathCollectionRef = firestoreDb.collection(BASE_PATH);
		spellingDataDocumentRef = basePathCollectionRef.document("spelling-data");

		Bundle bdle = getIntent().getExtras();
		// Expects launch extras; without them bdle is null and this line throws.
		userId = bdle.getInt("UserId");
		userName = bdle.getString("UserName");
		totalScore = bdle.getInt("TotalScore");
		gender = bdle.getString("Gender");

		// Must run before the background colour is applied below and before any tap reads
		// offVolume.
		getUserSettingsFromSharedPreferences();

		subItemName = new String[itemNames.length];
		scores = new Integer[itemNames.length];
		activityView = findViewById(R.id.mainActivityView);

		initializeMediaPlayer();

		ActivityHelper.setActivityBackGroundColor(this, activityView, backgroundColor);

		databaseOperation.open();
		spellingScoreList = databaseOperation.retrieveAllSpellingCategoryScore(userId, itemNames.length);
		databaseOperation.close();

		// Fills headings, which populateGridData reads by index, so it must come first.
		populateHeadingList();

		List<GridDataBean> gridDataList = populateGridData();
		QuizCategoryGridViewAdapter adapter = new QuizCategoryGridViewAdapter(this, R.layout.quiz_category_grid_elements, gridDataList);
		gridView = (GridView) findViewById(R.id.quizCategoryGridView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!offVolume) {
					if (correctAnswerMediaPlayer != null) {
						correctAnswerMediaPlayer.start();
					}
				}
				// The ad path needs adverts not explicitly disabled and an ad already loaded by
				// onStart. The position is saved because the dismiss callback runs later and has
				// no other way to know which cell was tapped.
				if ((CachingHelper.showAdverts() == null || CachingHelper.showAdverts()) && mInterstitialAd != null) {
					saveSelectedPositionIntoSharedPreferences(position);
					showInterstitialAd();
				} else {
					goQuizPage(position);
				}
			} // END onItemClick
		}); // END gridView
	}

	private void goQuizPage(int position) {
		// An empty or absent cache triggers the Firestore fetch, whose success handler calls
		// goQuizPage again. By then the cache is filled, so the second call launches the quiz.
		if(CollectionUtils.isEmpty(CachingHelper.getCategorySpellings(categoryCodes[position]))) {
			readSpellingDataFromFirebase(position);
		}else{
			launchQuizActivity(position);
		}
	}

	private void launchQuizActivity(int position) {
		activityIntent = new Intent(QuizCategoryGridActivity.this, QuizActivity.class);
		activityIntent.putExtra("UserId", userId);
		activityIntent.putExtra("UserName", userName);
		activityIntent.putExtra("Gender", gender);
		activityIntent.putExtra("TotalScore", totalScore);
		activityIntent.putExtra("SubScores", scores);
		categoryTitle = itemNames[position];
		categoryIndex = position;
		activityIntent.putExtra("CategoryTitle", categoryTitle);
		activityIntent.putExtra("CategoryIndex", categoryIndex);
		startActivity(activityIntent);
	}

	private void saveSelectedPositionIntoSharedPreferences(int position) {

		SharedPreferences.Editor editor = getSharedPreferences("SAVING", MODE_PRIVATE).edit();
		editor.putInt("categoryIndex", position);
		editor.apply();
	}

	private List<GridDataBean> populateGridData() {
		List<GridDataBean> gridDataList = new ArrayList<>();
		// The loop bound equals itemNames.length. spellingScoreList was requested with that same
		// count and must hold at least that many entries, or get(i) throws. The subtitle is always
		// empty.
		for (int i = 0; i < subItemName.length; i++) {
			GridDataBean gridDataBean = new GridDataBean(categoryIcons[i], headings.get(i), EMPTY, spellingScoreList.get(i).getTotalScore());
			gridDataList.add(gridDataBean);
		} // END for
		return gridDataList;
	}

	private void populateHeadingList() {
		for (String item : itemNames)
			headings.add(item);
	}

	private void initializeMediaPlayer() {
		 // get media player ready for playing the right-answer sound
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// create returns null if the sound cannot be prepared, which is why the click handler
		// checks for null.
		correctAnswerMediaPlayer = MediaPlayer.create(this, R.raw.right);
	}
	
	private void readSpellingDataFromFirebase(int position) {
		String categoryCode = KidsSpellingConstant.CATEGORY_CODES[position];
		// Reads the subcollection for this category under the spelling-data document in the base
		// collection. The spinner stays up until success or failure.
		String categoryPath = FirestorePathBuilder.getFirebaseCategoryPath(KidsSpellingConstant.CATEGORY_TYPES_NAMES[position]);
		progressDialog.show();
		spellingDataDocumentRef.collection(categoryPath).get()
				.addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
					@Override
					public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
						List<AdvancedSpellingBean> spellingList = queryDocumentSnapshots.toObjects(AdvancedSpellingBean.class);
						// An empty result caches nothing and launches nothing: the dialog is
						// dismissed and the grid stays on screen.
						if(spellingList!= null && spellingList.size() > 0) {
							List<AdvancedSpellingBean> sortedSpellings = SpellingComparator.sortSpellings(spellingList);
							// Caching must come before the recursive goQuizPage call; otherwise
							// that call would find the cache empty and fetch again in a loop.
							CachingHelper.addCategorySpellings(categoryCode, sortedSpellings);
							goQuizPage(position);
						}
						progressDialog.setProgress(100);
						progressDialog.dismiss();
					}
				})
				.addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(Exception e) {
						progressDialog.dismiss();
						// An exact, case-insensitive match on the quota message adds a retry hint;
						// any other failure shows the raw message.
						if("RESOURCE_EXHAUSTED: Quota exceeded.".equalsIgnoreCase(e.getMessage())) {
							Toast.makeText(QuizCategoryGridActivity.this, e.getMessage() + " Please retry after sometime.", Toast.LENGTH_SHORT).show();
						}else{
							Toast.makeText(QuizCategoryGridActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
						}
					}
				});
	}
	
	private void getUserSettingsFromSharedPreferences(){
		SharedPreferences preferences = getSharedPreferences("SAVING", MODE_PRIVATE);
		// Defaults apply when nothing was copied in at startup: sound on and a Blue background.
		offVolume = preferences.getBoolean("VolumeOff", false);
		backgroundColor = preferences.getString("BackgroundColor", "Blue");
	}
	
	private int retrieveSelectedPositionFromSharedPreferences(){
		SharedPreferences preferences = getSharedPreferences("SAVING", MODE_PRIVATE);
		// Falls back to the first category when no position was saved.
		return  preferences.getInt("categoryIndex", 0);
	}

	private void showInterstitialAd() {
		// The callback is attached before show so that the dismissal is seen.
		mInterstitialAd.setFullScreenContentCallback(defineInterstitialCallbacks());
	    mInterstitialAd.show(this);
	}
	  
	private FullScreenContentCallback defineInterstitialCallbacks() {
		return new FullScreenContentCallback() {
			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				// Called when ad fails to show.
				mInterstitialAd = null;
			}

			@Override
			public void onAdShowedFullScreenContent() {
				// Called when ad is shown.
			}

			@Override
			public void onAdDismissedFullScreenContent() {
				// Set the ad reference to null so you don't show the ad a second time.
				mInterstitialAd = null;
				Bundle bundle = new Bundle();
				fbAnalytics.logEvent("Advert_Closed", bundle);
				databaseOperation.open();
				// Resetting the counter means onStart will not load another ad until enough
				// quizzes have been launched again.
				databaseOperation.resetTotalQuizLaunchedCounter();
				databaseOperation.close();
				// Reads back the position saved in the click handler just before the ad was shown.
				int position = retrieveSelectedPositionFromSharedPreferences();
				goQuizPage(position);
			}

			@Override
			public void onAdImpression() {
				// Called when an impression is recorded for an ad.
			}

			@Override
			public void onAdClicked() {
				Bundle bundle = new Bundle();
				fbAnalytics.logEvent("Advert_got_Clicked", bundle);
			}

		};
	// END defineInterstitialCallbacks
	}

	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
	    InterstitialAd.load(this, this.getString(R.string.interstitial_adUnitId), adRequest, new InterstitialAdLoadCallback() {
	    	
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				// Stored for the next tap; a failed load stores nothing.
				mInterstitialAd = interstitialAd;
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
			}
		});
	}
	
	  @Override
	 public void onStart() {
		super.onStart();
	    databaseOperation.open();
	    totalQuizLaunched = databaseOperation.retrieveTotalQuizLaunchedCounter();
	    databaseOperation.close();
	    
		int quizCountAdvertToLoad  = CachingHelper.getQuizCountAdvertToLoad();
		// Zero is treated as unset and becomes 3. With a threshold of 3, a count of 2 loads
		// nothing and a count of 3 or more loads an ad. A negative threshold fails the > 0 test,
		// so no ad is loaded.
		quizCountAdvertToLoad = quizCountAdvertToLoad == 0 ? 3 : quizCountAdvertToLoad;
	      // if offline interstitial ads shall not be loaded
	    if((CachingHelper.showAdverts() == null || CachingHelper.showAdverts()) && quizCountAdvertToLoad > 0 && quizCountAdvertToLoad <= totalQuizLaunched) {
	    	loadInterstitialAd();
	    }

	  }
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, HomeActivity.class);
		// Starts Home in a fresh task with the back stack cleared, carrying the user's identity
		// and score back.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("UserId", userId );
		intent.putExtra("UserName", userName);
		intent.putExtra("Gender", gender);
		intent.putExtra("TotalScore", totalScore);
		startActivity(intent);
		finish();	
	}
	
	@Override
    public void finish() {
        super.finish();
        // Every finish, including the one from onBackPressed, slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right
        );
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	@Override 
	public boolean onSupportNavigateUp() {
		// The action-bar up arrow behaves exactly like the back button.
		goUp(); return true;
	 }
	
	public void goUp() { onBackPressed(); }
	
	@Override
	protected void onDestroy() {
		// Releases the banner and the media player when the activity goes away.
		if (mAdView != null) { mAdView.destroy();	}
		if (correctAnswerMediaPlayer != null) { correctAnswerMediaPlayer.release(); }
		 super.onDestroy();
    }

	@Override
	protected void onPause() {
		// mAdView is looked up in onCreate, and it is paused and resumed even when the banner is
		// hidden.
		mAdView.pause();
		super.onPause(); 
		}
	
	@Override
	protected void onResume() {
		super.onResume(); 
		mAdView.resume();
		}

}
