/*
 * Shows the result of a finished spelling quiz and sends the player on to another quiz, home,
 * settings or the category grid. onCreate reads the round's results from the launching intent's
 * extras, adds the quiz score to the carried total and fills the score views, while onStart uses a
 * stored launch counter to decide whether to load a full-screen advert. Each of the three quiz
 * buttons either starts QuizActivity at once or, when adverts are on and an interstitial has
 * loaded, saves the chosen position to the "SAVING" preferences and shows the advert, whose
 * callbacks read that position back and start the quiz. The fields categoryIndex, gameIndex,
 * category and isRepeatQuiz are shared state: the buttons change them and the launch reads them.
 */
package com.evlelor.spelling.quiz.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evlelor.spelling.quiz.constant.KidsSpellingConstant;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;
import com.evlelor.spelling.quiz.helper.ActivityHelper;
import com.evlelor.spelling.quiz.helper.AdRequestHelper;
import com.evlelor.spelling.quiz.helper.CachingHelper;

/**
 * Result screen reached after a quiz; the fields below hold the finished round's figures and the
 * position that the next quiz starts from.
 */
public class QuizScoreActivity extends AppCompatActivity {

    private AdView mAdView;
    private int userId;
    private String userName;
    /**
     * Points earned in the quiz just finished, one per word at most, since the maximum below
     * equals the word count.
     */
    private int score;
    private TextView congratsTextView;
    /**
     * Running total handed on to every activity started from here, so the next screen continues
     * from it.
     */
    private int totalScore;
    private int oldScore;
    private int categoryIndex;
    private int gameIndex;
    private String category;
    /**
     * Tells QuizActivity to replay the same word set; only playAgain sets it to true.
     */
    private boolean isRepeatQuiz;
    /**
     * False disables the more-words button and makes goNextGame wrap back to set 0.
     */
    private boolean isNextSetAvailable;
    private String backgroundColor;
    private String categoryTitle;
    private View congratsView;
    private long totalTime;
    private int totalSkippedQuestions;
    private int totalWrongAnswers;
    private int totalHintAnswers;
    private int totalCorrectAnswers;
    private String gender;
    private int totalQuestions;
    private LinearLayout adLinerLayout;

    //firebase analytics
    private FirebaseAnalytics fbAnalytics;

    private TextView totalScoreTextView;
    private TextView categoryTitleTextView;
    private DatabaseOperation databaseOperation;
    private Button moreWordsButton;
    private Button playAgainButton;
    private ImageView starImageView;
    /**
     * Stays null until a load succeeds and is cleared again after the advert closes or fails to
     * show; null sends the buttons down the direct-launch path.
     */
    private InterstitialAd mInterstitialAd;
    private View activityView;
    /**
     * Quizzes launched since the counter was last reset, which happens when an advert is
     * dismissed.
     */
    private int totalQuizLaunched;
    /**
     * Highest score possible for this round, used for the "score/max" text and the perfect-score
     * check.
     */
    private int quizMaxScore;
    private TextView quizScoreTextView;
    private TextView scoreTextView;
    private TextView totalSkippedTextView;
    private TextView totalTimeTakenTextView;
    private TextView totalCorrectAnsTextView;
    private TextView totalHintAnsTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_score_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Quiz Score");
        }

        mAdView = findViewById(R.id.adView);
        adLinerLayout = (LinearLayout) findViewById(R.id.adLayout);

        // Load Adverts
        if (CachingHelper.showAdverts() == null || CachingHelper.showAdverts()) {
            AdRequest adRequest = AdRequestHelper.buildAdRequest();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
            adLinerLayout.setVisibility(View.GONE);
        }

        fbAnalytics = FirebaseAnalytics.getInstance(this);
        databaseOperation = new DatabaseOperation(this);

        // The activity must be started with extras, or the calls below fail on a null bundle; an
        // int key that is absent reads as 0.
        Bundle bundle = getIntent().getExtras();
        userId = bundle.getInt("UserId");
        userName = bundle.getString("UserName");
        oldScore = bundle.getInt("TotalScore");
        category = bundle.getString("Category");
        score = bundle.getInt("QuizScore");
        gameIndex = bundle.getInt("GameIndex");
        gender = bundle.getString("Gender");
        totalQuestions = bundle.getInt("TotalWords");

        totalWrongAnswers = bundle.getInt("TotalWrongAnswers");
        totalHintAnswers = bundle.getInt("TotalHintAnswers");
        totalCorrectAnswers = bundle.getInt("TotalCorrectAnswers");
        totalTime = bundle.getInt("TotalTime");
        totalSkippedQuestions = bundle.getInt("TotalSkippedWords");

        // Must run before the background is set on the next lines, because it fills
        // backgroundColor, with "Blue" as the default.
        getUserSettingsFromSharedPreferences();

        activityView = findViewById(R.id.mainActivityView);
        ActivityHelper.setActivityBackGroundColor(this, activityView, backgroundColor);

        categoryTitle = bundle.getString("CategoryTitle");
        categoryIndex = bundle.getInt("CategoryIndex");
        isNextSetAvailable = bundle.getBoolean("NextWordsSet");

        // For example, a carried total of 40 plus a quiz score of 8 gives 48.
        totalScore = oldScore + score;
        // With 10 words the maximum is 10, so only a score of 10 shows the congratulations view.
        quizMaxScore = totalQuestions * 1;

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotateanim);

        congratsView = findViewById(R.id.congratsView);
        quizScoreTextView = (TextView) findViewById(R.id.quizScoreText);
        categoryTitleTextView = (TextView) findViewById(R.id.categoryTitle);
        scoreTextView = (TextView) findViewById(R.id.score);
        starImageView = (ImageView) findViewById(R.id.starImage);
        totalScoreTextView = (TextView) findViewById(R.id.totalScore);
        totalSkippedTextView = (TextView) findViewById(R.id.totalSkipped);
        totalTimeTakenTextView = (TextView) findViewById(R.id.totalTimeTaken);
        totalCorrectAnsTextView = (TextView) findViewById(R.id.totalCorrectAnswer);
        totalHintAnsTextView = (TextView) findViewById(R.id.totalHintAnswer);
        playAgainButton = (Button) findViewById(R.id.playAgain);
        moreWordsButton = (Button) findViewById(R.id.moreWords);

        // On a perfect score the congrats text fades from 0 to 1 over 800 ms, then reverses
        // without end, giving a steady pulse; any other score hides the view and relabels the
        // play-again button as try again.
        if (score == quizMaxScore) {
            congratsView.setVisibility(View.VISIBLE);
            congratsTextView = (TextView) findViewById(R.id.congrats);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(800);
            alphaAnimation.setStartOffset(20);
            alphaAnimation.setRepeatMode(Animation.REVERSE);
            alphaAnimation.setRepeatCount(Animation.INFINITE);
            congratsTextView.startAnimation(alphaAnimation);
        } else {
            congratsView.setVisibility(View.GONE);
            playAgainButton.setText(getString(R.string.tryAgain));
        }

        if (!isNextSetAvailable) {
            moreWordsButton.setEnabled(false);
        }

        // categoryIndex comes straight from the extras and must lie within the names array.
        String displayCategory = KidsSpellingConstant.CATEGORY_TYPES_NAMES[categoryIndex];
        quizScoreTextView.setText(getString(R.string.yourQuizScoreText) + " " + score + "/" + quizMaxScore);
        categoryTitleTextView.setText(displayCategory);
        scoreTextView.setText(String.valueOf(score));
        // One Animation object drives both the score text and the star, so they rotate in step.
        scoreTextView.startAnimation(animation);
        starImageView.startAnimation(animation);
        totalScoreTextView.setText(getString(R.string.yourTotalScoreIs) + " " + totalScore);
        totalSkippedTextView.setText(getString(R.string.totalSkipped) + ": " + totalSkippedQuestions);
        totalTimeTakenTextView.setText(getString(R.string.totalTime) + ": " + totalTime);
        totalCorrectAnsTextView.setText(getString(R.string.correctAns) + ": " + totalCorrectAnswers);
        totalHintAnsTextView.setText(getString(R.string.hintAns) + ": " + totalHintAnswers);
    }

    /**
     * Advances to the next word set in the same category, or back to set 0 when none follows. For
     * example, gameIndex 2 with a next set becomes 3.
     */
    public void goNextGame(View view) {
        // Firebase Analytics
        Bundle bundle = new Bundle();
        fbAnalytics.logEvent("Quiz_Score_Next_Words", bundle);

        if (isNextSetAvailable) {
            ++gameIndex;
        } else {
            gameIndex = 0;
        }
        isRepeatQuiz = false;

        // The position is saved before the advert appears because the launch then happens in the
        // advert callback, which reads it back from preferences instead of using the arguments
        // here.
        if ((CachingHelper.showAdverts() == null || CachingHelper.showAdverts()) && (mInterstitialAd != null)) {
            saveSelectedPositionIntoSharedPreferences(categoryIndex, category, gameIndex);
            showInterstitialAd();
        } else {
            launchQuizActivity(categoryIndex, gameIndex, isRepeatQuiz);
        }
    }

    /**
     * Moves to the first word set of the following category; getNextQuizCategory changes
     * categoryIndex and gameIndex as a side effect before they are saved or passed on.
     */
    public void nextCategoryQuiz(View view) {
        // Firebase Analytics
        Bundle bundle = new Bundle();
        fbAnalytics.logEvent("Quiz_Score_Next_Category_Quiz", bundle);

        category = getNextQuizCategory();
        isRepeatQuiz = false;

        if ((CachingHelper.showAdverts() == null || CachingHelper.showAdverts()) && (mInterstitialAd != null)) {
            saveSelectedPositionIntoSharedPreferences(categoryIndex, category, gameIndex);
            showInterstitialAd();
        } else {
            launchQuizActivity(categoryIndex, gameIndex, isRepeatQuiz);
        }
    }

    /**
     * Replays the current category and word set unchanged, with the repeat flag on.
     */
    public void playAgain(View view) {
        // Firebase Analytics
        Bundle bundle = new Bundle();
        fbAnalytics.logEvent("Quiz_Score_Play_Again", bundle);

        isRepeatQuiz = true;

        if ((CachingHelper.showAdverts() == null || CachingHelper.showAdverts()) && (mInterstitialAd != null)) {
            saveSelectedPositionIntoSharedPreferences(categoryIndex, category, gameIndex);
            showInterstitialAd();
        } else {
            launchQuizActivity(categoryIndex, gameIndex, isRepeatQuiz);
        }
    }

    /**
     * Passes the accumulated totalScore, not the old one, so the next quiz builds on this round's
     * points.
     */
    private void launchQuizActivity(int categoryIndex, int gameIndex, boolean isRepeatQuiz) {
        Intent intent = new Intent(this, QuizActivity.class);
        intent.putExtra("UserId", userId);
        intent.putExtra("UserName", userName);
        intent.putExtra("TotalScore", totalScore);
        intent.putExtra("GameIndex", gameIndex);
        intent.putExtra("Gender", gender);
        intent.putExtra("CategoryIndex", categoryIndex);
        intent.putExtra("RepeatQuiz", isRepeatQuiz);
        startActivity(intent);
    }

    public void goHomePage(View view) {
        // Firebase Analytics
        Bundle bundle = new Bundle();
        fbAnalytics.logEvent("Quiz_Score_Home_Click", bundle);
        goHomePage();
    }

    public void goSettingsPage(View view) {
        // Firebase Analytics
        Bundle bundle = new Bundle();
        fbAnalytics.logEvent("Quiz_Score_Setting_Click", bundle);
        goSettingsPage();
    }

    /**
     * Opens HomeActivity with the HomeSettings flag and leaves the back stack as it is, unlike
     * goHomePage.
     */
    public void goSettingsPage() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("UserId", userId);
        intent.putExtra("UserName", userName);
        intent.putExtra("TotalScore", totalScore);
        intent.putExtra("Gender", gender);
        intent.putExtra("HomeSettings", true);
        startActivity(intent);
    }

    public void goHomePage() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Clearing the task removes this screen and the quiz screens under it, so Back from home
        // does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("UserId", userId);
        intent.putExtra("UserName", userName);
        intent.putExtra("TotalScore", totalScore);
        intent.putExtra("Gender", gender);
        startActivity(intent);
    }

    /**
     * Increments the category and wraps to 0 past the last entry, always resetting the word set.
     * For example, with 5 names, index 4 becomes 0.
     */
    private String getNextQuizCategory() {
        ++categoryIndex;
        gameIndex = 0;
        if (categoryIndex >= KidsSpellingConstant.CATEGORY_TYPES_NAMES.length) {
            categoryIndex = 0;
        }
        return KidsSpellingConstant.CATEGORY_CODES[categoryIndex];
    }

    private void getUserSettingsFromSharedPreferences() {
        SharedPreferences sharedPreferences = getSharedPreferences("SAVING", Context.MODE_PRIVATE);
        backgroundColor = sharedPreferences.getString("BackgroundColor", "Blue");
    }

    /**
     * The repeat flag is taken from the field, not from a parameter, so callers set isRepeatQuiz
     * before calling this.
     */
    private void saveSelectedPositionIntoSharedPreferences(int categoryIndex, String category, int gameIndex) {
        SharedPreferences sharedPreferences = getSharedPreferences("SAVING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("categoryIndex", categoryIndex);
        editor.putInt("gameIndex", gameIndex);
        editor.putString("category", category);
        editor.putBoolean("isRepeat", isRepeatQuiz);
        editor.apply();
    }

    /**
     * Restores what saveSelectedPositionIntoSharedPreferences stored; if nothing was saved, it
     * falls back to category 0, set 0, the first category code and no repeat.
     */
    private void retrieveSelectedPositionFromSharedPreferences() {
        SharedPreferences sharedPreferences = getSharedPreferences("SAVING", Context.MODE_PRIVATE);
        categoryIndex = sharedPreferences.getInt("categoryIndex", 0);
        gameIndex = sharedPreferences.getInt("gameIndex", 0);
        category = sharedPreferences.getString("category", KidsSpellingConstant.CATEGORY_CODES[0]);
        isRepeatQuiz = sharedPreferences.getBoolean("isRepeat", false);
    }

    private void showInterstitialAd() {
        // The callback is attached before show so that dismissal or a failed show triggers the
        // pending quiz launch.
        mInterstitialAd.setFullScreenContentCallback(defineInterstitialCallbacks());
        mInterstitialAd.show(this);
    }

    /**
     * Callbacks for a shown interstitial. The quiz launch for the advert path happens only here,
     * after the user closes the advert or it fails to show, never when the button is tapped.
     */
    private FullScreenContentCallback defineInterstitialCallbacks() {
        // Each call builds a fresh callback object that captures this activity.
        FullScreenContentCallback callbacks = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared first, because an interstitial shows once; later button taps then start
                // quizzes directly until onStart loads another.
                mInterstitialAd = null;

                // Firebase Analytics
                Bundle bundle = new Bundle();
                fbAnalytics.logEvent("Advert_Closed", bundle);

                databaseOperation.open();
                // Resetting the counter makes the next advert wait for another full run of
                // launched quizzes.
                databaseOperation.resetTotalQuizLaunchedCounter();
                databaseOperation.close();

                // The fields may have changed since the tap, so the saved copy is read back before
                // launching.
                retrieveSelectedPositionFromSharedPreferences();
                launchQuizActivity(categoryIndex, gameIndex, isRepeatQuiz);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError e) {
                // Also clears the reference and launches the chosen quiz from the saved position,
                // as a dismissed advert does.
                mInterstitialAd = null;
                retrieveSelectedPositionFromSharedPreferences();
                launchQuizActivity(categoryIndex, gameIndex, isRepeatQuiz);
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }

            @Override
            public void onAdClicked() {
                // Firebase Analytics
                Bundle bundle = new Bundle();
                fbAnalytics.logEvent("Advert_got_Clicked", bundle);
            }
        };

        return callbacks;
    }

    private void loadInterstitialAd() {
        // Create ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load the Interstitial Ad Unit Id
        InterstitialAd.load(this, getString(R.string.interstitial_adUnitId), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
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
        // Get total quiz launched from database
        databaseOperation.open();
        totalQuizLaunched = databaseOperation.retrieveTotalQuizLaunchedCounter();
        databaseOperation.close();

        // Quiz count after which an interstitial is loaded, 3 by default
        int quizCountAdvertToLoad = CachingHelper.getQuizCountAdvertToLoad();
        // A stored threshold of 0 is read as 3. For example, with threshold 3, a counter of 2
        // loads nothing and a counter of 3 loads an advert; a negative threshold never loads one.
        if (quizCountAdvertToLoad == 0) quizCountAdvertToLoad = 3;

        if ((CachingHelper.showAdverts() == null || CachingHelper.showAdverts())
                && (quizCountAdvertToLoad > 0 && quizCountAdvertToLoad <= totalQuizLaunched)) {
            loadInterstitialAd();
        }
    }

    @Override
    public void onBackPressed() {
        // This will take you back to QuizCategoryGridActivity directly
        Intent intent = new Intent(QuizScoreActivity.this, QuizCategoryGridActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("UserId", userId);
        intent.putExtra("UserName", userName);
        intent.putExtra("TotalScore", totalScore);
        intent.putExtra("Gender", gender);
        startActivity(intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the slide-out transition applies to this exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onSupportNavigateUp() {
        goUp();
        return true;
    }

    public void goUp() {
        onBackPressed();
    }

    @Override
    public void onPause() {
        // Pause the AdView.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume the AdView.
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
