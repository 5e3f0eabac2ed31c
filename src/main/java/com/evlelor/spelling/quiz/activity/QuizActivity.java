/*
 * Runs one timed spelling quiz for a category. Words come from CachingHelper or, when not cached,
 * from a Firestore collection; they are optionally shuffled, and QuizHelper picks the set for the
 * current game. Each word appears as letter tiles: checkSpelling moves a tapped option letter into
 * the next empty answer slot, and checkEntry sends a tapped answer letter back. A full, correct
 * word pauses the countdown and goNext moves on. A wrong word is counted and cleared after two
 * seconds by resetThread. Skips cost five seconds, and when words or time run out,
 * updateScoreAndDisplayScorePage stores the result and opens the score screen.
 */
package com.evlelor.spelling.quiz.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.evlelor.spelling.quiz.activity.R;
import com.evlelor.spelling.quiz.bean.AdvancedQuizSpellingBean;
import com.evlelor.spelling.quiz.bean.AdvancedSpellingBean;
import com.evlelor.spelling.quiz.bean.SpellingDataBean;
import com.evlelor.spelling.quiz.bean.SpellingHintBean;
import com.evlelor.spelling.quiz.constant.KidsSpellingConstant;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;
import com.evlelor.spelling.quiz.helper.ActivityHelper;
import com.evlelor.spelling.quiz.helper.AdRequestHelper;
import com.evlelor.spelling.quiz.helper.CachingHelper;
import com.evlelor.spelling.quiz.helper.FirestorePathBuilder;
import com.evlelor.spelling.quiz.helper.QuizHelper;
import com.evlelor.spelling.quiz.helper.RandomHelper;
import com.evlelor.spelling.quiz.helper.SpellingComparator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Button clicks, CountDownTimer ticks, Firestore task listeners registered without an executor,
 * and View.postDelayed runnables all run on the main thread. The counters and flags below are
 * therefore read and written from a single thread, and the order in which these callbacks fire is
 * what keeps them consistent.
 */
public class QuizActivity extends AppCompatActivity {

    private TextView totalCorrectAnswersIndexTextView;
    private TextView serialNumberView;
    private TextView timeCounterTextView;
    private TextView correctAnswerText;
    private TextView incorrectAnswerText;
    private TextView hintTextView;
    /**
     * Shows the sum of totalWrongAnswers and totalHintAnswers, so a word solved with a hint
     * appears on the wrong side of the tally, not the correct side.
     */
    private TextView totalWrongAnswersIndexTextView;

    private Button skipQuizButton;
    private Button hintQuizButton;

    /**
     * Length in milliseconds handed to the next countdown. It starts as the full quiz time from
     * preferences, and goNext sets it to timeRemaining before restarting after a correct word.
     */
    private long    millisInFuture;
    /**
     * Last millisUntilFinished value seen in onTick. It is the time left when the countdown
     * resumes after a pause, the base for the five-second skip penalty, and the input to the
     * time-taken figure on the score page.
     */
    private long    timeRemaining;

    private CountDownTimer countDownTimer;
    private CollectionReference basePathCollectionRef;
    private DocumentReference spellingDataDocumentRef;
    private FirebaseFirestore firestoreDb;
    /**
     * Set true once a countdown starts. It is cleared by every path that stops a timer, so
     * onFinish ends the quiz only for a countdown that actually ran out and not for one already
     * stopped by pause, skip or navigation.
     */
    private boolean timerRunning = false;

    private int score;
    /**
     * Zero-based position of the current word in spellingList. Both goNext and goSkipSpelling
     * advance it, and the quiz ends as soon as it reaches totalSpellingsForQuiz.
     */
    private int currentIndex;
    private int displayIndex;
    /**
     * Number of words in this quiz, taken from the QuizHelper bean's list. It is the upper bound
     * for currentIndex and the second number in the "n of m" label.
     */
    private int totalSpellingsForQuiz;
    /**
     * Each word is counted at most once across totalHintAnswers, totalWrongAnswers and
     * totalCorrectAnswers, because updateScore and the wrong-answer branch both check
     * isScoreUpdated. Skips go only into totalSkippedAnswers.
     */
    private int totalHintAnswers;
    private int totalWrongAnswers;
    private int totalCorrectAnswers;
    private int totalSkippedAnswers;
    /**
     * Index into both KidsSpellingConstant.CATEGORY_CODES and CATEGORY_TYPES_NAMES, so it must be
     * valid for both arrays.
     */
    private int categoryIndex;
    /**
     * Quiz length in seconds, read from preferences with a default of 180.
     */
    private int quizTimer;

    private boolean hideHint;
    private boolean offVolume;
    private boolean isRandom;
    /**
     * Per-word flag set once the word has been counted as wrong. It keeps a second wrong attempt,
     * or a later correct one, from changing the tallies again; setSpellingWordDetails clears it
     * for each new word.
     */
    private boolean isScoreUpdated;
    /**
     * Set after a correct word so the running countdown cancels itself on its next tick; goNext
     * clears it before starting a new countdown.
     */
    private boolean isPaused;
    /**
     * Checked alongside isPaused in onTick; either one makes the countdown cancel itself.
     */
    private boolean isCanceled;
    /**
     * Set by goHint for the current word. updateScore then records the word as a hint answer
     * instead of a correct one.
     */
    private boolean isHintClicked;
    /**
     * Launch extra that makes getQuizSpellings reuse the word list cached for this category on the
     * previous run, instead of a fresh one.
     */
    private boolean isRepeatQuiz;
    /**
     * Tells resetThread that the user already pressed reset during the two-second wait after a
     * wrong word, so the delayed reset is skipped once.
     */
    private boolean isResetDone;

    private String backgroundColor;
    private String leaveQuizString;

    private String userName;
    private String gender;
    private String category;
    private String barTitle;

    private ImageView quizImage;
    private ImageView onOffVolumeImage;
    private ImageView showHideHintImage;
    private ImageView hintInfoImageButton;

    /**
     * Answer slots in left-to-right order. Slot N stands for letter position N-1 in
     * SpellingDataBean, which is the mapping used by checkEntry, checkSpelling and goHint.
     */
    private Button answerButton1, answerButton2, answerButton3, answerButton4,
            answerButton5, answerButton6, answerButton7, answerButton8, answerButton9, answerButton10;
    /**
     * Each slot sits inside a wrapper. The wrapper's visibility hides unused slots and its left
     * padding shifts the row, while the button's own layout params set its size.
     */
    private View answerButton1Wrapper, answerButton2Wrapper, answerButton3Wrapper, answerButton4Wrapper,
            answerButton5Wrapper, answerButton6Wrapper, answerButton7Wrapper, answerButton8Wrapper,
            answerButton9Wrapper, answerButton10Wrapper;
    /**
     * Containers for the two rows of option tiles; they carry the slide-in animation.
     */
    private View optionButtonsFirstRow;
    private View optionButtonsSecondRow;

    /**
     * Option tiles holding the scrambled letters. Their text comes from
     * SpellingDataBean.getOptionLetters in index order, and a used tile is made invisible rather
     * than gone so the row keeps its layout.
     */
    private Button optionButton1, optionButton2, optionButton3, optionButton4,
            optionButton5, optionButton6, optionButton7, optionButton8, optionButton9, optionButton10;
    private View optionButton1Wrapper, optionButton2Wrapper, optionButton3Wrapper, optionButton4Wrapper,
            optionButton5Wrapper, optionButton6Wrapper, optionButton7Wrapper, optionButton8Wrapper,
            optionButton9Wrapper, optionButton10Wrapper;

    /**
     * Result of QuizHelper for this category and game. It supplies the word list and whether a
     * further word set exists for the score screen.
     */
    private AdvancedQuizSpellingBean quizSpellingBean;
    /**
     * State of the word being solved, rebuilt from spellingList for every new word. It tracks
     * which letters sit in which slots, which option button each came from, and the hint entries
     * registered by setTextAndVisibleOptionButtons.
     */
    private SpellingDataBean currentSpellingWord;

    private Animation animationSlideToRight;

    private int userId;
    private int totalScore;
    private int gameIndex;
    private View activityView;
    private DatabaseOperation databaseOperation;
    private MediaPlayer correctAnswerMediaPlayer;
    private MediaPlayer inCorrectAnswerMediaPlayer;
    private static final long COUNT_DOWN_INTERVAL = 1000L; // 1 Second
    /**
     * Words of this quiz in play order, either taken from the QuizHelper bean or reused from the
     * repeat cache.
     */
    private List<AdvancedSpellingBean> spellingList;
    /**
     * All words of the category, sorted after a Firestore load and possibly replaced by the
     * shuffled list when random mode is on.
     */
    private List<AdvancedSpellingBean> categorySpellings;

    private Handler handler;
    private FirebaseAnalytics fbAnalytics;
    /**
     * Full quiz length in milliseconds. It never changes after loading, so the time taken is
     * computed against it.
     */
    private long quizTimerInMs;
    private ProgressDialog progressDialog;

    private AdView mAdView;
    private LinearLayout adLinerLayout;

    /**
     * Produces the progress label; for displayIndex 3 of 12 words it yields "3 of 12".
     */
    private static final String SPELLING_SEQUENCE_FORMAT = "%d of %d";
    /**
     * Text written into cleared answer slots.
     */
    private static String EMPTY = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.quiz_activity);
        handler = new Handler();
        countDownTimer = null;

        /*
         * AdMOB advert.
         */
        mAdView = findViewById(R.id.adView);
        adLinerLayout = findViewById(R.id.adLayout);

        // A null answer from CachingHelper.showAdverts counts as "show", so adverts are hidden
        // only when it returns false.
        if (CachingHelper.showAdverts() == null || CachingHelper.showAdverts()) {
            AdRequest adRequest = AdRequestHelper.buildAdRequest();
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
            adLinerLayout.setVisibility(View.GONE);
        }

        fbAnalytics = FirebaseAnalytics.getInstance(this);
        databaseOperation = new DatabaseOperation(this);

        firestoreDb = FirebaseFirestore.getInstance();
        // The base collection depends on this context via FirestorePathBuilder. The
        // "spelling-data" document under it holds one subcollection per category, read in
        // readCategorySpellingDataFromFirebase.
        String firestoreBasePath = FirestorePathBuilder.buildBasePath(this);
        basePathCollectionRef = firestoreDb.collection(firestoreBasePath);
        spellingDataDocumentRef = basePathCollectionRef.document("spelling-data");

        // Opens the local database only long enough to bump the quiz-launch counter, then closes
        // it again. updateScoreAndDisplayScorePage follows the same open-use-close pattern.
        databaseOperation.open();
        databaseOperation.incrementTotalQuizLaunchedCounter();
        databaseOperation.close();

        // The dialog is set up here but shown only when words have to be fetched from Firestore.
        // It cannot be dismissed by the user, so the screen stays blocked until a success or
        // failure callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please Wait ... ");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The activity expects its launch intent to carry these extras; getExtras returns null
        // when there are none, and the reads below would then fail.
        Bundle bundle = this.getIntent().getExtras();

        // Get data from the previous activity
        userId = bundle.getInt("UserId");
        userName = bundle.getString("UserName");
        gender = bundle.getString("Gender");
        totalScore = bundle.getInt("TotalScore");
        categoryIndex = bundle.getInt("CategoryIndex");
        barTitle = bundle.getString("ActionBarTitle");
        gameIndex = bundle.getInt("GameIndex");
        isRepeatQuiz = bundle.getBoolean("RepeatQuiz");

        // Category code used as the key for every CachingHelper lookup and for the stored score.
        category = KidsSpellingConstant.CATEGORY_CODES[categoryIndex];

        /*
         * To check the user preference and update the background colour and volume preferences.
         */
        getUserSettingsFromSharedPreferences();

        /*
         * Set the screen background colour as selected by the user
         */
        activityView = findViewById(R.id.mainActivityView);
        // Relies on backgroundColor having just been loaded from preferences; isRandom, hideHint,
        // offVolume and millisInFuture, used further down, come from the same call.
        ActivityHelper.setActivityBackGroundColor(this, activityView, backgroundColor);

        if (getSupportActionBar() != null) {
            String actionBarTitle = KidsSpellingConstant.CATEGORY_TYPES_NAMES[categoryIndex];
            getSupportActionBar().setTitle(actionBarTitle);
        }

        // Loaded once and replayed on the option rows each time a new word appears.
        animationSlideToRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);
        isScoreUpdated = false;

        // All ten slots and tiles are looked up once. positionAnswerAndOptionButtons later decides
        // per word which of them are visible and how large they are.
        answerButton1 = (Button) findViewById(R.id.answerButton1);
        answerButton2 = (Button) findViewById(R.id.answerButton2);
        answerButton3 = (Button) findViewById(R.id.answerButton3);
        answerButton4 = (Button) findViewById(R.id.answerButton4);
        answerButton5 = (Button) findViewById(R.id.answerButton5);
        answerButton6 = (Button) findViewById(R.id.answerButton6);
        answerButton7 = (Button) findViewById(R.id.answerButton7);
        answerButton8 = (Button) findViewById(R.id.answerButton8);
        answerButton9 = (Button) findViewById(R.id.answerButton9);
        answerButton10 = (Button) findViewById(R.id.answerButton10);

        answerButton1Wrapper = findViewById(R.id.answerButton1Wrapper);
        answerButton2Wrapper = findViewById(R.id.answerButton2Wrapper);
        answerButton3Wrapper = findViewById(R.id.answerButton3Wrapper);
        answerButton4Wrapper = findViewById(R.id.answerButton4Wrapper);
        answerButton5Wrapper = findViewById(R.id.answerButton5Wrapper);
        answerButton6Wrapper = findViewById(R.id.answerButton6Wrapper);
        answerButton7Wrapper = findViewById(R.id.answerButton7Wrapper);
        answerButton8Wrapper = findViewById(R.id.answerButton8Wrapper);
        answerButton9Wrapper = findViewById(R.id.answerButton9Wrapper);
        answerButton10Wrapper = findViewById(R.id.answerButton10Wrapper);

        optionButton1 = (Button) findViewById(R.id.optionButton1);
        optionButton2 = (Button) findViewById(R.id.optionButton2);
        optionButton3 = (Button) findViewById(R.id.optionButton3);
        optionButton4 = (Button) findViewById(R.id.optionButton4);
        optionButton5 = (Button) findViewById(R.id.optionButton5);
        optionButton6 = (Button) findViewById(R.id.optionButton6);
        optionButton7 = (Button) findViewById(R.id.optionButton7);
        optionButton8 = (Button) findViewById(R.id.optionButton8);
        optionButton9 = (Button) findViewById(R.id.optionButton9);
        optionButton10 = (Button) findViewById(R.id.optionButton10);

        optionButton1Wrapper = findViewById(R.id.optionButton1Wrapper);
        optionButton2Wrapper = findViewById(R.id.optionButton2Wrapper);
        optionButton3Wrapper = findViewById(R.id.optionButton3Wrapper);
        optionButton4Wrapper = findViewById(R.id.optionButton4Wrapper);
        optionButton5Wrapper = findViewById(R.id.optionButton5Wrapper);
        optionButton6Wrapper = findViewById(R.id.optionButton6Wrapper);
        optionButton7Wrapper = findViewById(R.id.optionButton7Wrapper);
        optionButton8Wrapper = findViewById(R.id.optionButton8Wrapper);
        optionButton9Wrapper = findViewById(R.id.optionButton9Wrapper);
        optionButton10Wrapper = findViewById(R.id.optionButton10Wrapper);

        optionButtonsFirstRow = findViewById(R.id.optionButtonsFirstRow);
        optionButtonsSecondRow = findViewById(R.id.optionButtonsSecondRow);

        timeCounterTextView = (TextView) findViewById(R.id.timeCounter);
        correctAnswerText = (TextView) findViewById(R.id.correctAnswerText);
        incorrectAnswerText = (TextView) findViewById(R.id.incorrectAnswerText);

        showHideHintImage = (ImageView) findViewById(R.id.showHideHint);
        onOffVolumeImage = (ImageView) findViewById(R.id.onOffVolume);
        hintInfoImageButton = (ImageView) findViewById(R.id.hintInfoImageButton);

        skipQuizButton = (Button) findViewById(R.id.skipSpelling);
        hintQuizButton = (Button) findViewById(R.id.hintQuestion);

        serialNumberView = (TextView) findViewById(R.id.serialNumber);
        quizImage = (ImageView) findViewById(R.id.hintImage);

        hintTextView = (TextView) findViewById(R.id.hintText);

        leaveQuizString = getString(R.string.doYouWantToLeaveQuiz);

        totalCorrectAnswersIndexTextView = (TextView) findViewById(R.id.totalCorrectAnswersIndex);
        totalWrongAnswersIndexTextView = (TextView) findViewById(R.id.totalWrongAnswersIndex);

        // The media players must exist before any answer is checked, since checkSpelling and
        // handleCorrectSpelling call start on them directly.
        initializeMediaPlayer();
        /*
         *  Show the speaker icon on/off based on user preference
         */
        if(offVolume) {
            // The icon shows the state a tap would switch to: when sound is off the "volume on"
            // icon is shown, matching the swap in goOnOffVolume.
            onOffVolumeImage.setImageResource(R.drawable.icon_volume_on);
        } else {
            onOffVolumeImage.setImageResource(R.drawable.icon_volume_off);
        }

        // A non-null cached list means the category was already loaded in this process, so the
        // quiz can start at once without a Firestore read.
        categorySpellings = CachingHelper.getCategorySpellings(category);

        if (categorySpellings == null) {
            // Asynchronous path. The quiz starts only inside the success callback, so until then
            // there is no current word and no countdown.
            readCategorySpellingDataFromFirebase(category);
        } else {
            // With random mode on, game 0 shuffles and caches the list, and later games reuse that
            // shuffled order.
            if (isRandom) {
                categorySpellings = getRandomisedSpellings(category, gameIndex, categorySpellings);
            }

            // This order is required. getQuizSpellings fills spellingList and
            // totalSpellingsForQuiz, setSpellingWordDetails reads both to show the first word, and
            // only then does the countdown start.
            getQuizSpellings();
            setSpellingWordDetails();
            initializeCountdownTimer(millisInFuture);
        }
    }

    /**
     * Game 0 shuffles both the word order and each word's option letters through RandomHelper,
     * then caches the result. Any other game index reads the cached shuffled list, so every game
     * in a category works from one shuffle. The cache is written under this.category but read
     * under the category parameter; both callers pass the same value.
     */
    private List<AdvancedSpellingBean> getRandomisedSpellings(String category, int gameIndex, List<AdvancedSpellingBean> categorySpellings) {
        List<AdvancedSpellingBean> questions = new ArrayList<AdvancedSpellingBean>();

        if (gameIndex == 0) {
            List<AdvancedSpellingBean> randomSpellings = RandomHelper.getRandomisedSpellings(categorySpellings);
            questions = RandomHelper.getRandomisedOptions(randomSpellings);
            CachingHelper.addRandomisedCategorySpellings(this.category, questions);
        } else {
            questions = CachingHelper.getRandomisedCategorySpellings(category);
        }

        return questions;
    }

    /**
     * QuizHelper selects this game's set from categorySpellings. For a repeat quiz the list cached
     * on the previous run wins; when there is none, or this is not a repeat, the bean's list is
     * used and cached so a later repeat can replay it.
     */
    private void getQuizSpellings() {
        quizSpellingBean = QuizHelper.getQuizSpellings(categorySpellings, category, gameIndex);

        if (isRepeatQuiz) {
            spellingList = CachingHelper.getRepeatSpellings(category);
        }

        if (CollectionUtils.isEmpty(spellingList)) {
            spellingList = quizSpellingBean.getSpellingList();
            CachingHelper.addRepeatSpellings(category, spellingList);
        }

        // The count comes from the bean's list, not from spellingList, even when spellingList was
        // taken from the repeat cache.
        if (CollectionUtils.isNotEmpty(spellingList)) {
            totalSpellingsForQuiz = quizSpellingBean.getSpellingList().size();
        }
    }

    /**
     * The subcollection name is derived from the category's display name, while the cache key
     * remains the category code passed in.
     */
    private void readCategorySpellingDataFromFirebase(final String category) {
        String firebaseCategoryPath = FirestorePathBuilder.getFirebaseCategoryPath(KidsSpellingConstant.CATEGORY_TYPES_NAMES[categoryIndex]);

        progressDialog.show();
        spellingDataDocumentRef.collection(firebaseCategoryPath)
            .get()
            .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                    // The local list shadows the field of the same name, which is why the field is
                    // written through QuizActivity.this.
                    List<AdvancedSpellingBean> categorySpellings = queryDocumentSnapshots.toObjects(AdvancedSpellingBean.class);

                    // An empty result leaves the field and the cache unchanged, and the code below
                    // still runs with the previous field value.
                    if (categorySpellings != null && categorySpellings.size() > 0) {
                        categorySpellings = SpellingComparator.sortSpellings(categorySpellings);
                        QuizActivity.this.categorySpellings = categorySpellings;
                        CachingHelper.addCategorySpellings(category, categorySpellings);
                    }

                    progressDialog.setProgress(100);
                    progressDialog.dismiss();

                    // Same shuffle step as the cached path in onCreate, applied after the download
                    // so the first game shuffles freshly fetched data.
                    if (isRandom) {
                        categorySpellings = getRandomisedSpellings(QuizActivity.this.category, gameIndex, QuizActivity.this.categorySpellings);
                        QuizActivity.this.categorySpellings = categorySpellings;
                    }

                    // Starts the quiz the same way as the cached path in onCreate; the dialog is
                    // already dismissed at this point.
                    getQuizSpellings();
                    setSpellingWordDetails();
                    initializeCountdownTimer(millisInFuture);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // On failure the quiz never starts: no word is shown and no countdown runs.
                    // Only the toast tells the user what went wrong.
                    progressDialog.dismiss();

                    // A quota error gets a suggestion to retry later appended to the message; any
                    // other error is shown as its raw message.
                    if ("RESOURCE_EXHAUSTED: Quota exceeded.".equalsIgnoreCase(e.getMessage())) {
                        Toast.makeText(QuizActivity.this, e.getMessage() + " Please retry after sometime.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(QuizActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
    }

    private void initializeMediaPlayer() {
        // The hardware volume keys then adjust the music stream, which the two sound clips play
        // on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        correctAnswerMediaPlayer = MediaPlayer.create(this, R.raw.applause);
        inCorrectAnswerMediaPlayer = MediaPlayer.create(this, R.raw.wrong);
    }

    /**
     * Reads every quiz preference from the "SAVING" file. Defaults when a key is missing: sound
     * on, picture hint shown, fixed order, blue background, and 180 seconds.
     */
    private void getUserSettingsFromSharedPreferences() {
        SharedPreferences preferences = getSharedPreferences("SAVING", MODE_PRIVATE);

        offVolume = preferences.getBoolean("VolumeOff", false);
        hideHint = preferences.getBoolean("HideHint", false);
        isRandom = preferences.getBoolean("Random", false);
        backgroundColor = preferences.getString("BackgroundColor", "Blue");
        quizTimer = preferences.getInt("QuizTimer", 180);

        // With the default of 180 seconds this gives 180 * 1000 = 180000 ms, used both as the
        // first countdown length and as the base for the time taken.
        quizTimerInMs = quizTimer * 1000; // Convert seconds to milliseconds
        millisInFuture = quizTimerInMs;
    }

    /**
     * Creates and starts a countdown from the given length, ticking every second. The previous
     * timer object is only dropped from the field here, not cancelled; callers either cancel it
     * first or rely on the isPaused check in onTick.
     */
    private void initializeCountdownTimer(long millisInFuture) {
        countDownTimer = null;
        countDownTimer = new CountDownTimer(millisInFuture, COUNT_DOWN_INTERVAL) {

            @Override
            public void onTick(long millisUntilFinished) {

                // A paused or cancelled countdown stops itself from inside its own tick. Because
                // it clears timerRunning, a later onFinish does nothing.
                if (!isPaused && !isCanceled) {
                    // Shows whole seconds rounded up. With 179400 ms left, 179400 / 1000 = 179,
                    // plus 1 shows 180, so the label starts at the full quiz length.
                    timeCounterTextView.setText(String.valueOf((millisUntilFinished / 1000) + 1));
                    timeRemaining = millisUntilFinished;
                } else {
                    cancel();
                    timerRunning = false;
                }
            }

            @Override
            public void onFinish() {

                // Runs only when this countdown was not stopped by another path; it then logs the
                // expiry and ends the quiz with the score so far.
                if (timerRunning) {
                    timerRunning = false;

                    Bundle params = new Bundle();
                    fbAnalytics.logEvent("Timer_Expired_Quiz", params);

                    updateScoreAndDisplayScorePage();
                }
            }
        }.start();

        // Set after start so onFinish can tell a countdown that ran out from one that was stopped.
        timerRunning = true;
    }

    /**
     * Handles a tap on a filled answer slot. It empties and disables that slot, makes visible
     * again the option tile the letter came from, and removes the entry from the current word so
     * the next letter fills this gap.
     */
    public void checkEntry(View buttonClicked) {
        String userEntry = ((Button) buttonClicked).getText().toString();
        int position = -1;

        // Any correct or wrong message from the previous check goes away as soon as the user edits
        // the answer.
        if (incorrectAnswerText.getVisibility() == View.VISIBLE) {
            incorrectAnswerText.setVisibility(View.GONE);
        }

        if (correctAnswerText.getVisibility() == View.VISIBLE) {
            correctAnswerText.setVisibility(View.GONE);
        }

        if (buttonClicked.getId() == R.id.answerButton1) {
            position = 0;
            answerButton1.setText(EMPTY);
            answerButton1.setEnabled(false);
        } else if (buttonClicked.getId() == R.id.answerButton2) {
            position = 1;
            answerButton2.setText(EMPTY);
            answerButton2.setEnabled(false);
        } else if (buttonClicked.getId() == R.id.answerButton3) {
            position = 2;
            answerButton3.setText(EMPTY);
            answerButton3.setEnabled(false);
        } else if (buttonClicked.getId() == R.id.answerButton4) {
            position = 3;
            answerButton4.setText(EMPTY);
            answerButton4.setEnabled(false);
        } else if (buttonClicked.getId() == R.id.answerButton5) {
            position = 4;
            answerButton5.setText(EMPTY);
            answerButton5.setEnabled(false);
        } else if (buttonClicked.getId() == R.id.answerButton6) {
            position = 5;
            answerButton6.setText(EMPTY);
            answerButton6.setEnabled(false);
        } else if (buttonClicked.getId() == R.id.answerButton7) {
            position = 6;
            answerButton7.setText(EMPTY);
            answerButton7.setEnabled(false);
        } else if (buttonClicked.getId() == R.id.answerButton8) {
            position = 7;
            answerButton8.setText(EMPTY);
            answerButton8.setEnabled(false);
        } else if (buttonClicked.getId() == R.id.answerButton9) {
            position = 8;
            answerButton9.setText(EMPTY);
            answerButton9.setEnabled(false);
        } else if (buttonClicked.getId() == R.id.answerButton10) {
            position = 9;
            answerButton10.setText(EMPTY);
            answerButton10.setEnabled(false);
        } else {
            // Any other view falls back to position 0.
            position = 0;
        }

        // The bean remembers which option button supplied the letter at this position, so the
        // matching tile is restored even when several tiles carry the same letter.
        int buttonId = currentSpellingWord.getOptionButtonIdForPosition(position);
        Button optionButton = (Button) findViewById(buttonId);

        optionButton.setEnabled(true);
        optionButton.setVisibility(View.VISIBLE);

        currentSpellingWord.removeUserEntry(position, userEntry, buttonId);
    }

    /**
     * Handles a tap on an option tile. The bean names the first empty slot, the tapped letter goes
     * there, and the tile is hidden. Once the number of valid letters equals the word's length,
     * the spelling is checked.
     */
    public void checkSpelling(View buttonClicked) {

        Button optionButton = (Button) buttonClicked;
        String option = optionButton.getText().toString();

        // The tile becomes invisible, not gone, so the remaining tiles keep their places in the
        // row.
        optionButton.setVisibility(View.INVISIBLE);
        optionButton.setEnabled(false);

        // The bean tracks slot order, so a gap left by checkEntry in the middle of the word is
        // filled before later slots.
        int emptyPositionForUserEntry = currentSpellingWord.getNextPositionForUserEntry();

        if (emptyPositionForUserEntry == 0) {
            answerButton1.setText(option);
            answerButton1.setEnabled(true);
        } else if (emptyPositionForUserEntry == 1) {
            answerButton2.setText(option);
            answerButton2.setEnabled(true);
        } else if (emptyPositionForUserEntry == 2) {
            answerButton3.setText(option);
            answerButton3.setEnabled(true);
        } else if (emptyPositionForUserEntry == 3) {
            answerButton4.setText(option);
            answerButton4.setEnabled(true);
        } else if (emptyPositionForUserEntry == 4) {
            answerButton5.setText(option);
            answerButton5.setEnabled(true);
        } else if (emptyPositionForUserEntry == 5) {
            answerButton6.setText(option);
            answerButton6.setEnabled(true);
        } else if (emptyPositionForUserEntry == 6) {
            answerButton7.setText(option);
            answerButton7.setEnabled(true);
        } else if (emptyPositionForUserEntry == 7) {
            answerButton8.setText(option);
            answerButton8.setEnabled(true);
        } else if (emptyPositionForUserEntry == 8) {
            answerButton9.setText(option);
            answerButton9.setEnabled(true);
        } else if (emptyPositionForUserEntry == 9) {
            answerButton10.setText(option);
            answerButton10.setEnabled(true);
        }

        // Stores the letter with its slot and source button id, which checkEntry later uses to
        // give the tile back.
        currentSpellingWord.addUserEntry(emptyPositionForUserEntry, option, buttonClicked.getId(), false);

        // For a 5-letter word the check runs on the fifth letter placed; removing a letter and
        // placing another triggers it again.
        if (currentSpellingWord.countUserEnteredValidLetters() == currentSpellingWord.getLetterCount()) {
            boolean isSpellingCorrect = currentSpellingWord.isSpellingCorrect();
            // Cleared so the two-second reset scheduled below runs unless the user presses reset
            // in the meantime.
            isResetDone = false;

            if (isSpellingCorrect) {
                handleCorrectSpelling(optionButton);
            } else {
                // The wrong sound plays only when sound is on.
                if (!offVolume) inCorrectAnswerMediaPlayer.start();

                incorrectAnswerText.setVisibility(View.VISIBLE);
                setTextColorForAnswerButtons(R.color.placeHolderRed);

                // Only the first wrong attempt at a word is counted; further wrong attempts and a
                // later correct answer leave the tallies as they are.
                if (!isScoreUpdated) {
                    totalWrongAnswers++;
                    isScoreUpdated = true;
                }

                // Gives the user two seconds to see the red letters before resetThread clears the
                // slots and puts the tiles back.
                optionButton1.postDelayed(resetThread, 2000);
            }

            // The wrong tally shown includes hint answers, matching setSpellingWordDetails.
            totalCorrectAnswersIndexTextView.setText(String.valueOf(totalCorrectAnswers));
            totalWrongAnswersIndexTextView.setText(String.valueOf(totalWrongAnswers + totalHintAnswers));
        }
    }

    /**
     * Freezes the board, turns the letters green, scores the word and pauses the countdown, then
     * schedules goNext. Without sound goNext runs after 2.5 seconds; with sound it runs 2 seconds
     * after the applause clip ends, so the pause lasts as long as the clip plus the delay.
     */
    private void handleCorrectSpelling(final Button optionButton) {
        correctAnswerText.setVisibility(View.VISIBLE);
        // All tiles and slots, plus the skip and hint buttons, are disabled so nothing can change
        // the word or the index before goNext runs.
        setEnabledAllAnswerButtons(false);
        setEnabledAllOptionButtons(false);

        skipQuizButton.setEnabled(false);
        hintQuizButton.setEnabled(false);

        setTextColorForAnswerButtons(R.color.scoreGreen);
        updateScore();
        // The countdown stops on its next tick; goNext starts it again from timeRemaining.
        isPaused = true;

        if (offVolume) {
            optionButton1.postDelayed(goNext, 2500);
        } else {
            correctAnswerMediaPlayer.start();
            // The listener is set again on every correct word; each new listener replaces the
            // previous one on the same player.
            correctAnswerMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    optionButton.postDelayed(goNext, 2000);
                }
            });
        }
    }

    /**
     * Decides which tally a solved word lands in. If the word was already counted wrong, nothing
     * changes. If a hint was used and the word was not yet counted, it adds a hint answer.
     * Otherwise it adds a correct answer.
     */
    private void updateScore() {
        if (isHintClicked || isScoreUpdated) {
            if (!isScoreUpdated) totalHintAnswers++;

            return;
        }

        totalCorrectAnswers++;
    }

    /**
     * Shows the word at currentIndex. It rebuilds the word bean, clears the per-word flags,
     * updates the counters and hint views, sizes and shows the slots and tiles for the word's
     * length, and fills the tiles with the scrambled letters. It returns without changes when
     * there are no words.
     */
    public void setSpellingWordDetails() {
        if (CollectionUtils.isEmpty(spellingList)) {
            return;
        }

        // A fresh bean for every word, so entries and hint data from the previous word cannot
        // carry over.
        currentSpellingWord = new SpellingDataBean(spellingList.get(currentIndex));
        isHintClicked = false;
        isScoreUpdated = false;
        isResetDone = false;
        // One-based number for display; currentIndex 0 shows as "1 of N".
        displayIndex = (currentIndex + 1);

        correctAnswerText.setVisibility(View.GONE);
        incorrectAnswerText.setVisibility(View.GONE);

        String textString = String.format(SPELLING_SEQUENCE_FORMAT, displayIndex, totalSpellingsForQuiz);
        serialNumberView.setText(textString);
        String correctAnswers = String.valueOf(totalCorrectAnswers);
        totalCorrectAnswersIndexTextView.setText(correctAnswers);

        String wrongAnswers = String.valueOf(totalWrongAnswers + totalHintAnswers);
        totalWrongAnswersIndexTextView.setText(wrongAnswers);
        skipQuizButton.setEnabled(true);
        hintQuizButton.setEnabled(true);

        // Follows the hideHint preference, or the last toggle in goShowHideHint. The info button
        // for the text hint appears only while the picture is hidden and CachingHelper allows text
        // hints.
        if (hideHint) {
            showHideHintImage.setImageResource(R.drawable.icon_hint_show);
            quizImage.setVisibility(View.GONE);

            if (CachingHelper.isDisplayTextHint()) {
                hintInfoImageButton.setVisibility(View.VISIBLE);
            } else {
                hintInfoImageButton.setVisibility(View.GONE);
            }
        } else {
            showHideHintImage.setImageResource(R.drawable.icon_hint_hide);
            quizImage.setVisibility(View.VISIBLE);
            hintInfoImageButton.setVisibility(View.GONE);
        }

        // The hint image is looked up by drawable name at run time. A result of 0 means no
        // drawable has that name, so the picture is cleared instead of keeping the previous word's
        // image.
        int imageResourceId = getResources().getIdentifier(currentSpellingWord.getHintImage(), "drawable", getPackageName());
        if (imageResourceId == 0) {
            quizImage.setImageDrawable(null);
        } else {
            quizImage.setImageResource(imageResourceId);
        }

        // A blank hint text is replaced with the noHintText string, so the text hint view never
        // shows stale or empty content.
        if (StringUtils.isNotBlank(currentSpellingWord.getHintText())) {
            hintTextView.setText(currentSpellingWord.getHintText());
        } else {
            hintTextView.setText(getString(R.string.noHintText));
        }

        // Layout first, then the slots are reset, then the tiles are filled. Filling the tiles
        // also registers the hint entries on the new bean, which goHint needs.
        positionAnswerAndOptionButtons(currentSpellingWord.getLetterCount());
        setTextColorForAnswerButtons(R.color.scoreBlack);
        setEnabledAllAnswerButtons(false);
        clearTextForAllAnswerButtons();
        setTextAndVisibleOptionButtons(currentSpellingWord, true);

    }

    /**
     * Toggles sound for this quiz only; the new state is kept in the field and is not written back
     * to preferences here. It affects the next correct or wrong answer.
     */
    public void goOnOffVolume(View buttonClicked) {
        if (offVolume) {
            onOffVolumeImage.setImageResource(R.drawable.icon_volume_off);
            offVolume = false;
        } else {
            onOffVolumeImage.setImageResource(R.drawable.icon_volume_on);
            offVolume = true;
        }
    }

    /**
     * Changing hideHint here only affects words shown later, through setSpellingWordDetails. The
     * current word just has its picture hidden or shown.
     */
    public void goShowHideHint(View buttonClicked) {
        /*
         * Show or Hide the hint
         */
        if (quizImage.getVisibility() == View.VISIBLE) {
            quizImage.setVisibility(View.GONE);
            showHideHintImage.setImageResource(R.drawable.icon_hint_show);
            hideHint = true;

            // While the picture is hidden, the info button appears only if text hints are enabled;
            // it opens the text hint through showHideTextHint.
            if (CachingHelper.isDisplayTextHint()) {
                hintInfoImageButton.setVisibility(View.VISIBLE);
            } else {
                hintInfoImageButton.setVisibility(View.GONE);
            }
        } else {
            // Bringing the picture back also closes any open text hint.
            quizImage.setVisibility(View.VISIBLE);
            hintTextView.setVisibility(View.GONE);
            hintInfoImageButton.setVisibility(View.GONE);
            showHideHintImage.setImageResource(R.drawable.icon_hint_hide);
            hideHint = false;
        }
    }

    public void showHideTextHint(View buttonClicked) {
        /*
         * Show or Hide the hint text
         */
        if (hintTextView.getVisibility() == View.VISIBLE) {
            hintTextView.setVisibility(View.GONE);
        } else {
            hintTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Click handler for the reset button. Setting isResetDone after the reset makes a resetThread
     * still waiting from a wrong answer skip its own reset.
     */
    public void resetSpellingOptions(View buttonClicked) {
        resetSpellingOptions();
        isResetDone = true;
    }

    /**
     * Does nothing unless the bean reports there is something to reset. Otherwise it clears both
     * messages and the bean's entries, empties the slots and shows the tiles again without
     * animation, which also registers the hint entries again.
     */
    private synchronized void resetSpellingOptions() {

        if (currentSpellingWord.isResetRequired()) {
            incorrectAnswerText.setVisibility(View.GONE);
            correctAnswerText.setVisibility(View.GONE);

            currentSpellingWord.resetUserData();

            setEnabledAllAnswerButtons(false);
            clearTextForAllAnswerButtons();
            setTextAndVisibleOptionButtons(currentSpellingWord, false);
        }
    }

    /**
     * Moves to the next word and deducts five seconds. If fewer than five seconds remain, the quiz
     * ends immediately. Skipping the last word ends the quiz without a penalty; the running
     * countdown is then stopped inside updateScoreAndDisplayScorePage.
     */
    public void goSkipSpelling(View buttonClicked) {
        Bundle params = new Bundle();
        fbAnalytics.logEvent("Skip_Button_Clicked", params);

        currentIndex = currentIndex + 1;
        totalSkippedAnswers++;

        if (currentIndex < totalSpellingsForQuiz) {
            currentSpellingWord = new SpellingDataBean(spellingList.get(currentIndex));

            // With 12000 ms left, a skip leaves 7000 ms, and the label shows 7.
            timeRemaining = timeRemaining - (5 * 1000); // Deduct 5 seconds

            // At or below zero, the label shows the remaining value in whole seconds, which can be
            // 0 or negative. The quiz then ends with timeRemaining forced to 0.
            if (timeRemaining <= 0) {
                timeCounterTextView.setText(String.valueOf(timeRemaining / 1000));
                countDownTimer.cancel(); // Stop the timer
                countDownTimer = null; // GC mark for delete the already running timer.
                timerRunning = false;
                timeRemaining = 0;
                updateScoreAndDisplayScorePage();
            } else {
                // The old countdown is cancelled and a new one starts from the reduced time, so
                // the penalty also applies to the running timer, not only to the label.
                timeCounterTextView.setText(String.valueOf(timeRemaining / 1000));
                setSpellingWordDetails();
                countDownTimer.cancel(); // Stop the timer
                countDownTimer = null; // GC mark for delete the already running timer.
                timerRunning = false;
                initializeCountdownTimer(timeRemaining);
            }
        } else {
            updateScoreAndDisplayScorePage();
        }
    }

    /**
     * Places one correct letter for the user. If wrong letters are in the way, the word is cleared
     * first. The bean then supplies the next hint letter, its slot and its source tile; the letter
     * goes into the slot and the tile is hidden. If that completes the word correctly, the word is
     * handled as a correct answer and recorded as a hint answer.
     */
    public void goHint(View buttonClicked) {
        Bundle params = new Bundle();
        fbAnalytics.logEvent("Hint_Button_Clicked", params);

        // Stays set until the next word, so the word counts as a hint answer even if the hint
        // letter is not the last one placed.
        isHintClicked = true;

        if (incorrectAnswerText.getVisibility() == View.VISIBLE) {
            incorrectAnswerText.setVisibility(View.GONE);
        }

        // Removes the wrong letters first, so the hint letter goes into a word that holds only
        // correct entries.
        if (currentSpellingWord.isResetRequired()) {
            currentSpellingWord.resetUserData();

            setEnabledAllAnswerButtons(false);
            clearTextForAllAnswerButtons();
            setTextAndVisibleOptionButtons(currentSpellingWord, false);
        }

        // getHintChar relies on the hint entries registered by setTextAndVisibleOptionButtons for
        // this word.
        SpellingHintBean hintBean = currentSpellingWord.getHintChar();
        String hintString = hintBean.getHintChar();
        Button optionButton = (Button) findViewById(hintBean.getOptionButtonId());

        if (hintBean.getPosition() == 0) {
            answerButton1.setText(hintString);
            answerButton1.setEnabled(true);
        } else if (hintBean.getPosition() == 1) {
            answerButton2.setText(hintString);
            answerButton2.setEnabled(true);
        } else if (hintBean.getPosition() == 2) {
            answerButton3.setText(hintString);
            answerButton3.setEnabled(true);
        } else if (hintBean.getPosition() == 3) {
            answerButton4.setText(hintString);
            answerButton4.setEnabled(true);
        } else if (hintBean.getPosition() == 4) {
            answerButton5.setText(hintString);
            answerButton5.setEnabled(true);
        } else if (hintBean.getPosition() == 5) {
            answerButton6.setText(hintString);
            answerButton6.setEnabled(true);
        } else if (hintBean.getPosition() == 6) {
            answerButton7.setText(hintString);
            answerButton7.setEnabled(true);
        } else if (hintBean.getPosition() == 7) {
            answerButton8.setText(hintString);
            answerButton8.setEnabled(true);
        } else if (hintBean.getPosition() == 8) {
            answerButton9.setText(hintString);
            answerButton9.setEnabled(true);
        } else if (hintBean.getPosition() == 9) {
            answerButton10.setText(hintString);
            answerButton10.setEnabled(true);
        }

        optionButton.setVisibility(View.INVISIBLE);
        optionButton.setEnabled(false);

        // The hint button is passed on so the sound-completion listener in handleCorrectSpelling
        // has a view on which to post goNext.
        if (currentSpellingWord.isSpellingCorrect()) {
            handleCorrectSpelling((Button) buttonClicked);
        }
    }

    /**
     * Ends the quiz. It computes the time taken, saves the score unless every word was skipped,
     * stops any countdown, and starts the score screen with all tallies. finish() removes this
     * activity, so pressing back there does not return to the quiz.
     */
    private void updateScoreAndDisplayScorePage() {
        // The cast applies to the millisecond difference before the division. With 180000 ms in
        // total and 95400 ms left: (180000 - 95400) / 1000 = 84, plus 1 gives 85 seconds. When
        // timeRemaining was forced to 0, as on the skip and last-word paths, the result is the
        // full length plus 1, for example 181.
        int timeTakenSec = (int) (quizTimerInMs - timeRemaining) / 1000;

        int timeTaken = (timeTakenSec + 1);

        // With 10 words and 3 skipped, 7 count as attempted.
        int attemptedAnswers = totalSpellingsForQuiz - totalSkippedAnswers;

        // If every word was skipped, nothing is written to the local database, and the score extra
        // keeps the field's current value.
        if (totalSkippedAnswers != totalSpellingsForQuiz) {
            score = totalCorrectAnswers;

            databaseOperation.open();
            databaseOperation.updateUserScore(userId, category, totalSpellingsForQuiz, score, attemptedAnswers,
                    totalWrongAnswers, totalHintAnswers);
            databaseOperation.close();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = null; // GC mark for delete the already running timer.
        timeRemaining = 0;

        Intent replayQuiz = new Intent(QuizActivity.this, QuizScoreActivity.class);

        replayQuiz.putExtra("QuizScore", score);
        replayQuiz.putExtra("UserId", userId);
        replayQuiz.putExtra("UserName", userName);
        replayQuiz.putExtra("TotalScore", totalScore);
        replayQuiz.putExtra("GameIndex", gameIndex);
        replayQuiz.putExtra("Gender", gender);
        replayQuiz.putExtra("TotalWords", totalSpellingsForQuiz);
        replayQuiz.putExtra("TotalWrongAnswers", totalWrongAnswers);
        replayQuiz.putExtra("TotalCorrectAnswers", totalCorrectAnswers);
        replayQuiz.putExtra("TotalTime", timeTaken);
        replayQuiz.putExtra("TotalHintAnswers", totalHintAnswers);
        replayQuiz.putExtra("TotalSkippedWords", totalSkippedAnswers);
        replayQuiz.putExtra("CategoryIndex", categoryIndex);
        // Lets the score screen know whether QuizHelper has another word set after this one.
        replayQuiz.putExtra("NextWordsSet", quizSpellingBean.isNextSetAvailable());

        startActivity(replayQuiz);
        finish();
    }

    /**
     * Switches all ten tiles, including hidden ones; hiding is done through the wrappers, so an
     * enabled hidden tile cannot be tapped.
     */
    private void setEnabledAllOptionButtons(boolean enable) {
        optionButton1.setEnabled(enable);
        optionButton2.setEnabled(enable);
        optionButton3.setEnabled(enable);
        optionButton4.setEnabled(enable);
        optionButton5.setEnabled(enable);
        optionButton6.setEnabled(enable);
        optionButton7.setEnabled(enable);
        optionButton8.setEnabled(enable);
        optionButton9.setEnabled(enable);
        optionButton10.setEnabled(enable);
    }

    /**
     * An enabled slot is one that holds a letter and can be tapped to return it; checkSpelling and
     * goHint enable slots one at a time.
     */
    private void setEnabledAllAnswerButtons(boolean enable) {
        answerButton1.setEnabled(enable);
        answerButton2.setEnabled(enable);
        answerButton3.setEnabled(enable);
        answerButton4.setEnabled(enable);
        answerButton5.setEnabled(enable);
        answerButton6.setEnabled(enable);
        answerButton7.setEnabled(enable);
        answerButton8.setEnabled(enable);
        answerButton9.setEnabled(enable);
        answerButton10.setEnabled(enable);
    }

    /**
     * Clears all ten slots, not only the visible ones, so a shorter next word cannot reveal
     * letters left in hidden slots.
     */
    private void clearTextForAllAnswerButtons() {
        answerButton1.setText(EMPTY);
        answerButton2.setText(EMPTY);
        answerButton3.setText(EMPTY);
        answerButton4.setText(EMPTY);
        answerButton5.setText(EMPTY);
        answerButton6.setText(EMPTY);
        answerButton7.setText(EMPTY);
        answerButton8.setText(EMPTY);
        answerButton9.setText(EMPTY);
        answerButton10.setText(EMPTY);
    }

    /**
     * Set the font colour for text in answer buttons.
     * @param color
     */
    private void setTextColorForAnswerButtons(int color) {
        // Callers use scoreBlack for a fresh word, scoreGreen for a correct one and placeHolderRed
        // for a wrong one; the colour stays until the next call.
        answerButton1.setTextColor(getResources().getColor(color));
        answerButton2.setTextColor(getResources().getColor(color));
        answerButton3.setTextColor(getResources().getColor(color));
        answerButton4.setTextColor(getResources().getColor(color));
        answerButton5.setTextColor(getResources().getColor(color));
        answerButton6.setTextColor(getResources().getColor(color));
        answerButton7.setTextColor(getResources().getColor(color));
        answerButton8.setTextColor(getResources().getColor(color));
        answerButton9.setTextColor(getResources().getColor(color));
        answerButton10.setTextColor(getResources().getColor(color));
    }

    /**
     * Fills the first N tiles with the word's scrambled letters for N from 3 to 10. It makes them
     * visible, enables the tiles, and registers each letter with its tile id as a hint entry on
     * the bean. For any other count no branch runs, so the tiles keep their old text and the bean
     * gets no hint entries.
     */
    private void setTextAndVisibleOptionButtons(SpellingDataBean spellingWord, boolean enableAnimation) {

        // Each branch indexes getOptionLetters up to N-1, so the array must hold at least as many
        // letters as the word's letter count.
        if (spellingWord.getLetterCount() == 3) {
            optionButton1.setText(spellingWord.getOptionLetters()[0]);
            optionButton2.setText(spellingWord.getOptionLetters()[1]);
            optionButton3.setText(spellingWord.getOptionLetters()[2]);

            optionButton1.setVisibility(View.VISIBLE);
            optionButton2.setVisibility(View.VISIBLE);
            optionButton3.setVisibility(View.VISIBLE);

            // Words of up to five letters animate only the first row; from six letters both rows
            // slide in. Reset calls pass false so the board does not slide again mid-word.
            if (enableAnimation) optionButtonsFirstRow.startAnimation(animationSlideToRight);
            setEnabledAllOptionButtons(true);

            // The hint entries link each letter to the tile that carries it. goHint later uses
            // them to know which tile to hide.
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[0], optionButton1.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[1], optionButton2.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[2], optionButton3.getId());

        } else if (spellingWord.getLetterCount() == 4) {
            optionButton1.setText(spellingWord.getOptionLetters()[0]);
            optionButton2.setText(spellingWord.getOptionLetters()[1]);
            optionButton3.setText(spellingWord.getOptionLetters()[2]);
            optionButton4.setText(spellingWord.getOptionLetters()[3]);

            optionButton1.setVisibility(View.VISIBLE);
            optionButton2.setVisibility(View.VISIBLE);
            optionButton3.setVisibility(View.VISIBLE);
            optionButton4.setVisibility(View.VISIBLE);

            if (enableAnimation) optionButtonsFirstRow.startAnimation(animationSlideToRight);
            setEnabledAllOptionButtons(true);

            spellingWord.addHintEntry(spellingWord.getOptionLetters()[0], optionButton1.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[1], optionButton2.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[2], optionButton3.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[3], optionButton4.getId());

        } else if (spellingWord.getLetterCount() == 5) {
            optionButton1.setText(spellingWord.getOptionLetters()[0]);
            optionButton2.setText(spellingWord.getOptionLetters()[1]);
            optionButton3.setText(spellingWord.getOptionLetters()[2]);
            optionButton4.setText(spellingWord.getOptionLetters()[3]);
            optionButton5.setText(spellingWord.getOptionLetters()[4]);

            optionButton1.setVisibility(View.VISIBLE);
            optionButton2.setVisibility(View.VISIBLE);
            optionButton3.setVisibility(View.VISIBLE);
            optionButton4.setVisibility(View.VISIBLE);
            optionButton5.setVisibility(View.VISIBLE);

            if (enableAnimation) optionButtonsFirstRow.startAnimation(animationSlideToRight);
            setEnabledAllOptionButtons(true);

            spellingWord.addHintEntry(spellingWord.getOptionLetters()[0], optionButton1.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[1], optionButton2.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[2], optionButton3.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[3], optionButton4.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[4], optionButton5.getId());

        } else if (spellingWord.getLetterCount() == 6) {
            optionButton1.setText(spellingWord.getOptionLetters()[0]);
            optionButton2.setText(spellingWord.getOptionLetters()[1]);
            optionButton3.setText(spellingWord.getOptionLetters()[2]);
            optionButton4.setText(spellingWord.getOptionLetters()[3]);
            optionButton5.setText(spellingWord.getOptionLetters()[4]);
            optionButton6.setText(spellingWord.getOptionLetters()[5]);

            optionButton1.setVisibility(View.VISIBLE);
            optionButton2.setVisibility(View.VISIBLE);
            optionButton3.setVisibility(View.VISIBLE);
            optionButton4.setVisibility(View.VISIBLE);
            optionButton5.setVisibility(View.VISIBLE);
            optionButton6.setVisibility(View.VISIBLE);

            // From six letters on, tiles also fill the second row, so it is animated as well.
            if (enableAnimation) {
                optionButtonsFirstRow.startAnimation(animationSlideToRight);
                optionButtonsSecondRow.startAnimation(animationSlideToRight);
            }

            setEnabledAllOptionButtons(true);

            spellingWord.addHintEntry(spellingWord.getOptionLetters()[0], optionButton1.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[1], optionButton2.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[2], optionButton3.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[3], optionButton4.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[4], optionButton5.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[5], optionButton6.getId());

        } else if (spellingWord.getLetterCount() == 7) {
            optionButton1.setText(spellingWord.getOptionLetters()[0]);
            optionButton2.setText(spellingWord.getOptionLetters()[1]);
            optionButton3.setText(spellingWord.getOptionLetters()[2]);
            optionButton4.setText(spellingWord.getOptionLetters()[3]);
            optionButton5.setText(spellingWord.getOptionLetters()[4]);
            optionButton6.setText(spellingWord.getOptionLetters()[5]);
            optionButton7.setText(spellingWord.getOptionLetters()[6]);

            optionButton1.setVisibility(View.VISIBLE);
            optionButton2.setVisibility(View.VISIBLE);
            optionButton3.setVisibility(View.VISIBLE);
            optionButton4.setVisibility(View.VISIBLE);
            optionButton5.setVisibility(View.VISIBLE);
            optionButton6.setVisibility(View.VISIBLE);
            optionButton7.setVisibility(View.VISIBLE);

            if (enableAnimation) {
                optionButtonsFirstRow.startAnimation(animationSlideToRight);
                optionButtonsSecondRow.startAnimation(animationSlideToRight);
            }

            setEnabledAllOptionButtons(true);

            spellingWord.addHintEntry(spellingWord.getOptionLetters()[0], optionButton1.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[1], optionButton2.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[2], optionButton3.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[3], optionButton4.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[4], optionButton5.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[5], optionButton6.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[6], optionButton7.getId());

        } else if (spellingWord.getLetterCount() == 8) {
            optionButton1.setText(spellingWord.getOptionLetters()[0]);
            optionButton2.setText(spellingWord.getOptionLetters()[1]);
            optionButton3.setText(spellingWord.getOptionLetters()[2]);
            optionButton4.setText(spellingWord.getOptionLetters()[3]);
            optionButton5.setText(spellingWord.getOptionLetters()[4]);
            optionButton6.setText(spellingWord.getOptionLetters()[5]);
            optionButton7.setText(spellingWord.getOptionLetters()[6]);
            optionButton8.setText(spellingWord.getOptionLetters()[7]);

            optionButton1.setVisibility(View.VISIBLE);
            optionButton2.setVisibility(View.VISIBLE);
            optionButton3.setVisibility(View.VISIBLE);
            optionButton4.setVisibility(View.VISIBLE);
            optionButton5.setVisibility(View.VISIBLE);
            optionButton6.setVisibility(View.VISIBLE);
            optionButton7.setVisibility(View.VISIBLE);
            optionButton8.setVisibility(View.VISIBLE);

            if (enableAnimation) {
                optionButtonsFirstRow.startAnimation(animationSlideToRight);
                optionButtonsSecondRow.startAnimation(animationSlideToRight);
            }

            setEnabledAllOptionButtons(true);

            spellingWord.addHintEntry(spellingWord.getOptionLetters()[0], optionButton1.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[1], optionButton2.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[2], optionButton3.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[3], optionButton4.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[4], optionButton5.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[5], optionButton6.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[6], optionButton7.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[7], optionButton8.getId());

        } else if (spellingWord.getLetterCount() == 9) {
            optionButton1.setText(spellingWord.getOptionLetters()[0]);
            optionButton2.setText(spellingWord.getOptionLetters()[1]);
            optionButton3.setText(spellingWord.getOptionLetters()[2]);
            optionButton4.setText(spellingWord.getOptionLetters()[3]);
            optionButton5.setText(spellingWord.getOptionLetters()[4]);
            optionButton6.setText(spellingWord.getOptionLetters()[5]);
            optionButton7.setText(spellingWord.getOptionLetters()[6]);
            optionButton8.setText(spellingWord.getOptionLetters()[7]);
            optionButton9.setText(spellingWord.getOptionLetters()[8]);

            optionButton1.setVisibility(View.VISIBLE);
            optionButton2.setVisibility(View.VISIBLE);
            optionButton3.setVisibility(View.VISIBLE);
            optionButton4.setVisibility(View.VISIBLE);
            optionButton5.setVisibility(View.VISIBLE);
            optionButton6.setVisibility(View.VISIBLE);
            optionButton7.setVisibility(View.VISIBLE);
            optionButton8.setVisibility(View.VISIBLE);
            optionButton9.setVisibility(View.VISIBLE);

            if (enableAnimation) {
                optionButtonsFirstRow.startAnimation(animationSlideToRight);
                optionButtonsSecondRow.startAnimation(animationSlideToRight);
            }

            setEnabledAllOptionButtons(true);

            spellingWord.addHintEntry(spellingWord.getOptionLetters()[0], optionButton1.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[1], optionButton2.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[2], optionButton3.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[3], optionButton4.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[4], optionButton5.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[5], optionButton6.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[6], optionButton7.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[7], optionButton8.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[8], optionButton9.getId());


        } else if (spellingWord.getLetterCount() == 10) {
            optionButton1.setText(spellingWord.getOptionLetters()[0]);
            optionButton2.setText(spellingWord.getOptionLetters()[1]);
            optionButton3.setText(spellingWord.getOptionLetters()[2]);
            optionButton4.setText(spellingWord.getOptionLetters()[3]);
            optionButton5.setText(spellingWord.getOptionLetters()[4]);
            optionButton6.setText(spellingWord.getOptionLetters()[5]);
            optionButton7.setText(spellingWord.getOptionLetters()[6]);
            optionButton8.setText(spellingWord.getOptionLetters()[7]);
            optionButton9.setText(spellingWord.getOptionLetters()[8]);
            optionButton10.setText(spellingWord.getOptionLetters()[9]);

            optionButton1.setVisibility(View.VISIBLE);
            optionButton2.setVisibility(View.VISIBLE);
            optionButton3.setVisibility(View.VISIBLE);
            optionButton4.setVisibility(View.VISIBLE);
            optionButton5.setVisibility(View.VISIBLE);
            optionButton6.setVisibility(View.VISIBLE);
            optionButton7.setVisibility(View.VISIBLE);
            optionButton8.setVisibility(View.VISIBLE);
            optionButton9.setVisibility(View.VISIBLE);
            optionButton10.setVisibility(View.VISIBLE);

            if (enableAnimation) {
                optionButtonsFirstRow.startAnimation(animationSlideToRight);
                optionButtonsSecondRow.startAnimation(animationSlideToRight);
            }

            setEnabledAllOptionButtons(true);

            spellingWord.addHintEntry(spellingWord.getOptionLetters()[0], optionButton1.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[1], optionButton2.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[2], optionButton3.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[3], optionButton4.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[4], optionButton5.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[5], optionButton6.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[6], optionButton7.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[7], optionButton8.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[8], optionButton9.getId());
            spellingWord.addHintEntry(spellingWord.getOptionLetters()[9], optionButton10.getId());
        }
    }

    /**
     * Sizes the slots and tiles for a word of 1 to 10 letters, and shows or hides their wrappers.
     * Sizes are converted from dp to pixels. Slots shrink as words get longer so they fit one row,
     * while tiles stay at 60 dp.
     */
    private void positionAnswerAndOptionButtons(int numberOfLetters) {
        // Each dp value becomes (int)(dp * density + 0.5), rounding to the nearest pixel. At
        // density 2.0, 60 dp gives 120.5, which becomes 120 px; at density 1.5 it gives 90.5,
        // which becomes 90 px.
        final float scale = getResources().getDisplayMetrics().density;
        int pixels130 = (int)(130 * scale + 0.5f);
        int pixels60 = (int)(60 * scale + 0.5f);
        int pixels50 = (int)(50 * scale + 0.5f);
        int pixels43 = (int)(43 * scale + 0.5f);
        int pixels39 = (int)(39 * scale + 0.5f);
        int pixels35 = (int)(35 * scale + 0.5f);

        int MARGIN = (int)(20 * scale + 0.5f);

        // Words of 3 or 4 letters get a 20 dp left padding on the first four slots and tiles,
        // pushing the short rows inward; all other lengths reset that padding to 0.
        if (numberOfLetters == 3 || numberOfLetters == 4) {
            answerButton1Wrapper.setPadding(
                    MARGIN, 0, 0, 0);
            answerButton2Wrapper.setPadding(
                    MARGIN, 0, 0, 0);
            answerButton3Wrapper.setPadding(
                    MARGIN, 0, 0, 0);
            answerButton4Wrapper.setPadding(
                    MARGIN, 0, 0, 0);

            optionButton1Wrapper.setPadding(
                    MARGIN, 0, 0, 0);
            optionButton2Wrapper.setPadding(
                    MARGIN, 0, 0, 0);
            optionButton3Wrapper.setPadding(
                    MARGIN, 0, 0, 0);
            optionButton4Wrapper.setPadding(
                    MARGIN, 0, 0, 0);
        } else {
            answerButton1Wrapper.setPadding(
                    0, 0, 0, 0);
            answerButton2Wrapper.setPadding(
                    0, 0, 0, 0);
            answerButton3Wrapper.setPadding(
                    0, 0, 0, 0);
            answerButton4Wrapper.setPadding(
                    0, 0, 0, 0);

            optionButton1Wrapper.setPadding(
                    0, 0, 0, 0);
            optionButton2Wrapper.setPadding(
                    0, 0, 0, 0);
            optionButton3Wrapper.setPadding(
                    0, 0, 0, 0);
            optionButton4Wrapper.setPadding(
                    0, 0, 0, 0);
        }

        // Slot sizes by length: up to 5 letters, 60 by 60 dp; 6 and 7 letters, 50 by 50 dp; 8
        // letters, 50 dp high by 43 wide; 9 letters, 39 wide; 10 letters, 35 wide.
        if (numberOfLetters == 1) {
            answerButton1.getLayoutParams().height = pixels60;
            answerButton1.getLayoutParams().width = pixels60;

            answerButton1Wrapper.setVisibility(View.VISIBLE);
            answerButton2Wrapper.setVisibility(View.GONE);
            answerButton3Wrapper.setVisibility(View.GONE);
            answerButton4Wrapper.setVisibility(View.GONE);
            answerButton5Wrapper.setVisibility(View.GONE);
            answerButton6Wrapper.setVisibility(View.GONE);
            answerButton7Wrapper.setVisibility(View.GONE);
            answerButton8Wrapper.setVisibility(View.GONE);
            answerButton9Wrapper.setVisibility(View.GONE);
            answerButton10Wrapper.setVisibility(View.GONE);

            optionButton1.getLayoutParams().height = pixels60;
            optionButton1.getLayoutParams().width = pixels60;

            optionButton1Wrapper.setVisibility(View.VISIBLE);
            optionButton2Wrapper.setVisibility(View.GONE);
            optionButton3Wrapper.setVisibility(View.GONE);
            optionButton4Wrapper.setVisibility(View.GONE);
            optionButton5Wrapper.setVisibility(View.GONE);
            optionButton6Wrapper.setVisibility(View.GONE);
            optionButton7Wrapper.setVisibility(View.GONE);
            optionButton8Wrapper.setVisibility(View.GONE);
            optionButton9Wrapper.setVisibility(View.GONE);
            optionButton10Wrapper.setVisibility(View.GONE);
        } else if (numberOfLetters == 2) {
            answerButton1.getLayoutParams().height = pixels60;
            answerButton1.getLayoutParams().width = pixels60;
            answerButton2.getLayoutParams().height = pixels60;
            answerButton2.getLayoutParams().width = pixels60;

            answerButton1Wrapper.setVisibility(View.VISIBLE);
            answerButton2Wrapper.setVisibility(View.VISIBLE);
            answerButton3Wrapper.setVisibility(View.GONE);
            answerButton4Wrapper.setVisibility(View.GONE);
            answerButton5Wrapper.setVisibility(View.GONE);
            answerButton6Wrapper.setVisibility(View.GONE);
            answerButton7Wrapper.setVisibility(View.GONE);
            answerButton8Wrapper.setVisibility(View.GONE);
            answerButton9Wrapper.setVisibility(View.GONE);
            answerButton10Wrapper.setVisibility(View.GONE);

            optionButton1.getLayoutParams().height = pixels60;
            optionButton1.getLayoutParams().width = pixels60;
            optionButton2.getLayoutParams().height = pixels60;
            optionButton2.getLayoutParams().width = pixels60;

            optionButton1Wrapper.setVisibility(View.VISIBLE);
            optionButton2Wrapper.setVisibility(View.VISIBLE);
            optionButton3Wrapper.setVisibility(View.GONE);
            optionButton4Wrapper.setVisibility(View.GONE);
            optionButton5Wrapper.setVisibility(View.GONE);
            optionButton6Wrapper.setVisibility(View.GONE);
            optionButton7Wrapper.setVisibility(View.GONE);
            optionButton8Wrapper.setVisibility(View.GONE);
            optionButton9Wrapper.setVisibility(View.GONE);
            optionButton10Wrapper.setVisibility(View.GONE);
        } else if (numberOfLetters == 3) {
            answerButton1.getLayoutParams().height = pixels60;
            answerButton1.getLayoutParams().width = pixels60;
            answerButton2.getLayoutParams().height = pixels60;
            answerButton2.getLayoutParams().width = pixels60;
            answerButton3.getLayoutParams().height = pixels60;
            answerButton3.getLayoutParams().width = pixels60;

            answerButton1Wrapper.setVisibility(View.VISIBLE);
            answerButton2Wrapper.setVisibility(View.VISIBLE);
            answerButton3Wrapper.setVisibility(View.VISIBLE);
            answerButton4Wrapper.setVisibility(View.GONE);
            answerButton5Wrapper.setVisibility(View.GONE);
            answerButton6Wrapper.setVisibility(View.GONE);
            answerButton7Wrapper.setVisibility(View.GONE);
            answerButton8Wrapper.setVisibility(View.GONE);
            answerButton9Wrapper.setVisibility(View.GONE);
            answerButton10Wrapper.setVisibility(View.GONE);

            optionButton1.getLayoutParams().height = pixels60;
            optionButton1.getLayoutParams().width = pixels60;
            optionButton2.getLayoutParams().height = pixels60;
            optionButton2.getLayoutParams().width = pixels60;
            optionButton3.getLayoutParams().height = pixels60;
            optionButton3.getLayoutParams().width = pixels60;

            optionButton1Wrapper.setVisibility(View.VISIBLE);
            optionButton2Wrapper.setVisibility(View.VISIBLE);
            optionButton3Wrapper.setVisibility(View.VISIBLE);
            optionButton4Wrapper.setVisibility(View.GONE);
            optionButton5Wrapper.setVisibility(View.GONE);
            optionButton6Wrapper.setVisibility(View.GONE);
            optionButton7Wrapper.setVisibility(View.GONE);
            optionButton8Wrapper.setVisibility(View.GONE);
            optionButton9Wrapper.setVisibility(View.GONE);
            optionButton10Wrapper.setVisibility(View.GONE);
        } else if (numberOfLetters == 4) {
            answerButton1.getLayoutParams().height = pixels60;
            answerButton1.getLayoutParams().width = pixels60;
            answerButton2.getLayoutParams().height = pixels60;
            answerButton2.getLayoutParams().width = pixels60;
            answerButton3.getLayoutParams().height = pixels60;
            answerButton3.getLayoutParams().width = pixels60;
            answerButton4.getLayoutParams().height = pixels60;
            answerButton4.getLayoutParams().width = pixels60;

            answerButton1Wrapper.setVisibility(View.VISIBLE);
            answerButton2Wrapper.setVisibility(View.VISIBLE);
            answerButton3Wrapper.setVisibility(View.VISIBLE);
            answerButton4Wrapper.setVisibility(View.VISIBLE);
            answerButton5Wrapper.setVisibility(View.GONE);
            answerButton6Wrapper.setVisibility(View.GONE);
            answerButton7Wrapper.setVisibility(View.GONE);
            answerButton8Wrapper.setVisibility(View.GONE);
            answerButton9Wrapper.setVisibility(View.GONE);
            answerButton10Wrapper.setVisibility(View.GONE);

            optionButton1.getLayoutParams().height = pixels60;
            optionButton1.getLayoutParams().width = pixels60;
            optionButton2.getLayoutParams().height = pixels60;
            optionButton2.getLayoutParams().width = pixels60;
            optionButton3.getLayoutParams().height = pixels60;
            optionButton3.getLayoutParams().width = pixels60;
            optionButton4.getLayoutParams().height = pixels60;
            optionButton4.getLayoutParams().width = pixels60;

            answerButton1Wrapper.setVisibility(View.VISIBLE);
            answerButton2Wrapper.setVisibility(View.VISIBLE);
            optionButton3Wrapper.setVisibility(View.VISIBLE);
            optionButton4Wrapper.setVisibility(View.VISIBLE);
            optionButton5Wrapper.setVisibility(View.GONE);
            optionButton6Wrapper.setVisibility(View.GONE);
            optionButton7Wrapper.setVisibility(View.GONE);
            optionButton8Wrapper.setVisibility(View.GONE);
            optionButton9Wrapper.setVisibility(View.GONE);
            optionButton10Wrapper.setVisibility(View.GONE);
        } else if (numberOfLetters == 5) {
            answerButton1.getLayoutParams().height = pixels60;
            answerButton1.getLayoutParams().width = pixels60;
            answerButton2.getLayoutParams().height = pixels60;
            answerButton2.getLayoutParams().width = pixels60;
            answerButton3.getLayoutParams().height = pixels60;
            answerButton3.getLayoutParams().width = pixels60;
            answerButton4.getLayoutParams().height = pixels60;
            answerButton4.getLayoutParams().width = pixels60;
            answerButton5.getLayoutParams().height = pixels60;
            answerButton5.getLayoutParams().width = pixels60;

            answerButton1Wrapper.setVisibility(View.VISIBLE);
            answerButton2Wrapper.setVisibility(View.VISIBLE);
            answerButton3Wrapper.setVisibility(View.VISIBLE);
            answerButton4Wrapper.setVisibility(View.VISIBLE);
            answerButton5Wrapper.setVisibility(View.VISIBLE);
            answerButton6Wrapper.setVisibility(View.GONE);
            answerButton7Wrapper.setVisibility(View.GONE);
            answerButton8Wrapper.setVisibility(View.GONE);
            answerButton9Wrapper.setVisibility(View.GONE);
            answerButton10Wrapper.setVisibility(View.GONE);

            optionButton1.getLayoutParams().height = pixels60;
            optionButton1.getLayoutParams().width = pixels60;
            optionButton2.getLayoutParams().height = pixels60;
            optionButton2.getLayoutParams().width = pixels60;
            optionButton3.getLayoutParams().height = pixels60;
            optionButton3.getLayoutParams().width = pixels60;
            optionButton4.getLayoutParams().height = pixels60;
            optionButton4.getLayoutParams().width = pixels60;
            optionButton5.getLayoutParams().height = pixels60;
            optionButton5.getLayoutParams().width = pixels60;

            optionButton3Wrapper.setVisibility(View.VISIBLE);
            optionButton4Wrapper.setVisibility(View.VISIBLE);
            optionButton5Wrapper.setVisibility(View.VISIBLE);
            optionButton6Wrapper.setVisibility(View.GONE);
            optionButton7Wrapper.setVisibility(View.GONE);
            optionButton8Wrapper.setVisibility(View.GONE);
            optionButton9Wrapper.setVisibility(View.GONE);
            optionButton10Wrapper.setVisibility(View.GONE);
        } else if (numberOfLetters == 6) {
            answerButton1.getLayoutParams().height = pixels50;
            answerButton1.getLayoutParams().width = pixels50;
            answerButton2.getLayoutParams().height = pixels50;
            answerButton2.getLayoutParams().width = pixels50;
            answerButton3.getLayoutParams().height = pixels50;
            answerButton3.getLayoutParams().width = pixels50;
            answerButton4.getLayoutParams().height = pixels50;
            answerButton4.getLayoutParams().width = pixels50;
            answerButton5.getLayoutParams().height = pixels50;
            answerButton5.getLayoutParams().width = pixels50;
            answerButton6.getLayoutParams().height = pixels50;
            answerButton6.getLayoutParams().width = pixels50;

            answerButton1Wrapper.setVisibility(View.VISIBLE);
            answerButton2Wrapper.setVisibility(View.VISIBLE);
            answerButton3Wrapper.setVisibility(View.VISIBLE);
            answerButton4Wrapper.setVisibility(View.VISIBLE);
            answerButton5Wrapper.setVisibility(View.VISIBLE);
            answerButton6Wrapper.setVisibility(View.VISIBLE);
            answerButton7Wrapper.setVisibility(View.GONE);
            answerButton8Wrapper.setVisibility(View.GONE);
            answerButton9Wrapper.setVisibility(View.GONE);
            answerButton10Wrapper.setVisibility(View.GONE);

            // With six letters the sixth tile is alone on the second row, and a 130 dp left
            // padding moves it toward the middle.
            optionButton6Wrapper.setPadding(
                    pixels130, 0, 0, 0);

            optionButton1.getLayoutParams().height = pixels60;
            optionButton1.getLayoutParams().width = pixels60;
            optionButton2.getLayoutParams().height = pixels60;
            optionButton2.getLayoutParams().width = pixels60;
            optionButton3.getLayoutParams().height = pixels60;
            optionButton3.getLayoutParams().width = pixels60;
            optionButton4.getLayoutParams().height = pixels60;
            optionButton4.getLayoutParams().width = pixels60;
            optionButton5.getLayoutParams().height = pixels60;
            optionButton5.getLayoutParams().width = pixels60;
            optionButton6.getLayoutParams().height = pixels60;
            optionButton6.getLayoutParams().width = pixels60;

            optionButton3Wrapper.setVisibility(View.VISIBLE);
            optionButton4Wrapper.setVisibility(View.VISIBLE);
            optionButton5Wrapper.setVisibility(View.VISIBLE);
            optionButton6Wrapper.setVisibility(View.VISIBLE);
            optionButton7Wrapper.setVisibility(View.GONE);
            optionButton8Wrapper.setVisibility(View.GONE);
            optionButton9Wrapper.setVisibility(View.GONE);
            optionButton10Wrapper.setVisibility(View.GONE);
        } else if (numberOfLetters == 7) {
            answerButton1.getLayoutParams().height = pixels50;
            answerButton1.getLayoutParams().width = pixels50;
            answerButton2.getLayoutParams().height = pixels50;
            answerButton2.getLayoutParams().width = pixels50;
            answerButton3.getLayoutParams().height = pixels50;
            answerButton3.getLayoutParams().width = pixels50;
            answerButton4.getLayoutParams().height = pixels50;
            answerButton4.getLayoutParams().width = pixels50;
            answerButton5.getLayoutParams().height = pixels50;
            answerButton5.getLayoutParams().width = pixels50;
            answerButton6.getLayoutParams().height = pixels50;
            answerButton6.getLayoutParams().width = pixels50;
            answerButton7.getLayoutParams().height = pixels50;
            answerButton7.getLayoutParams().width = pixels50;

            answerButton1Wrapper.setVisibility(View.VISIBLE);
            answerButton2Wrapper.setVisibility(View.VISIBLE);
            answerButton3Wrapper.setVisibility(View.VISIBLE);
            answerButton4Wrapper.setVisibility(View.VISIBLE);
            answerButton5Wrapper.setVisibility(View.VISIBLE);
            answerButton6Wrapper.setVisibility(View.VISIBLE);
            answerButton7Wrapper.setVisibility(View.VISIBLE);
            answerButton8Wrapper.setVisibility(View.GONE);
            answerButton9Wrapper.setVisibility(View.GONE);
            answerButton10Wrapper.setVisibility(View.GONE);

            // With seven letters, tiles six and seven share the second row, each with a 50 dp left
            // padding.
            optionButton6Wrapper.setPadding(
                    pixels50, 0, 0, 0);
            optionButton7Wrapper.setPadding(
                    pixels50, 0, 0, 0);

            optionButton1.getLayoutParams().height = pixels60;
            optionButton1.getLayoutParams().width = pixels60;
            optionButton2.getLayoutParams().height = pixels60;
            optionButton2.getLayoutParams().width = pixels60;
            optionButton3.getLayoutParams().height = pixels60;
            optionButton3.getLayoutParams().width = pixels60;
            optionButton4.getLayoutParams().height = pixels60;
            optionButton4.getLayoutParams().width = pixels60;
            optionButton5.getLayoutParams().height = pixels60;
            optionButton5.getLayoutParams().width = pixels60;
            optionButton6.getLayoutParams().height = pixels60;
            optionButton6.getLayoutParams().width = pixels60;
            optionButton7.getLayoutParams().height = pixels60;
            optionButton7.getLayoutParams().width = pixels60;

            optionButton3Wrapper.setVisibility(View.VISIBLE);
            optionButton4Wrapper.setVisibility(View.VISIBLE);
            optionButton5Wrapper.setVisibility(View.VISIBLE);
            optionButton6Wrapper.setVisibility(View.VISIBLE);
            optionButton7Wrapper.setVisibility(View.VISIBLE);
            optionButton8Wrapper.setVisibility(View.GONE);
            optionButton9Wrapper.setVisibility(View.GONE);
            optionButton10Wrapper.setVisibility(View.GONE);
        } else if (numberOfLetters == 8) {
            answerButton1.getLayoutParams().height = pixels50;
            answerButton1.getLayoutParams().width = pixels43;
            answerButton2.getLayoutParams().height = pixels50;
            answerButton2.getLayoutParams().width = pixels43;
            answerButton3.getLayoutParams().height = pixels50;
            answerButton3.getLayoutParams().width = pixels43;
            answerButton4.getLayoutParams().height = pixels50;
            answerButton4.getLayoutParams().width = pixels43;
            answerButton5.getLayoutParams().height = pixels50;
            answerButton5.getLayoutParams().width = pixels43;
            answerButton6.getLayoutParams().height = pixels50;
            answerButton6.getLayoutParams().width = pixels43;
            answerButton7.getLayoutParams().height = pixels50;
            answerButton7.getLayoutParams().width = pixels43;
            answerButton8.getLayoutParams().height = pixels50;
            answerButton8.getLayoutParams().width = pixels43;

            answerButton1Wrapper.setVisibility(View.VISIBLE);
            answerButton2Wrapper.setVisibility(View.VISIBLE);
            answerButton3Wrapper.setVisibility(View.VISIBLE);
            answerButton4Wrapper.setVisibility(View.VISIBLE);
            answerButton5Wrapper.setVisibility(View.VISIBLE);
            answerButton6Wrapper.setVisibility(View.VISIBLE);
            answerButton7Wrapper.setVisibility(View.VISIBLE);
            answerButton8Wrapper.setVisibility(View.VISIBLE);
            answerButton9Wrapper.setVisibility(View.GONE);
            answerButton10Wrapper.setVisibility(View.GONE);

            // With eight letters, tiles six to eight on the second row each get 39 dp of left
            // padding.
            optionButton6Wrapper.setPadding(
                    pixels39, 0, 0, 0);
            optionButton7Wrapper.setPadding(
                    pixels39, 0, 0, 0);
            optionButton8Wrapper.setPadding(
                    pixels39, 0, 0, 0);

            optionButton1.getLayoutParams().height = pixels60;
            optionButton1.getLayoutParams().width = pixels60;
            optionButton2.getLayoutParams().height = pixels60;
            optionButton2.getLayoutParams().width = pixels60;
            optionButton3.getLayoutParams().height = pixels60;
            optionButton3.getLayoutParams().width = pixels60;
            optionButton4.getLayoutParams().height = pixels60;
            optionButton4.getLayoutParams().width = pixels60;
            optionButton5.getLayoutParams().height = pixels60;
            optionButton5.getLayoutParams().width = pixels60;
            optionButton6.getLayoutParams().height = pixels60;
            optionButton6.getLayoutParams().width = pixels60;
            optionButton7.getLayoutParams().height = pixels60;
            optionButton7.getLayoutParams().width = pixels60;
            optionButton8.getLayoutParams().height = pixels60;
            optionButton8.getLayoutParams().width = pixels60;

            optionButton3Wrapper.setVisibility(View.VISIBLE);
            optionButton4Wrapper.setVisibility(View.VISIBLE);
            optionButton5Wrapper.setVisibility(View.VISIBLE);
            optionButton6Wrapper.setVisibility(View.VISIBLE);
            optionButton7Wrapper.setVisibility(View.VISIBLE);
            optionButton8Wrapper.setVisibility(View.VISIBLE);
            optionButton9Wrapper.setVisibility(View.GONE);
            optionButton10Wrapper.setVisibility(View.GONE);
        } else if (numberOfLetters == 9) {
            answerButton1.getLayoutParams().height = pixels50;
            answerButton1.getLayoutParams().width = pixels39;
            answerButton2.getLayoutParams().height = pixels50;
            answerButton2.getLayoutParams().width = pixels39;
            answerButton3.getLayoutParams().height = pixels50;
            answerButton3.getLayoutParams().width = pixels39;
            answerButton4.getLayoutParams().height = pixels50;
            answerButton4.getLayoutParams().width = pixels39;
            answerButton5.getLayoutParams().height = pixels50;
            answerButton5.getLayoutParams().width = pixels39;
            answerButton6.getLayoutParams().height = pixels50;
            answerButton6.getLayoutParams().width = pixels39;
            answerButton7.getLayoutParams().height = pixels50;
            answerButton7.getLayoutParams().width = pixels39;
            answerButton8.getLayoutParams().height = pixels50;
            answerButton8.getLayoutParams().width = pixels39;
            answerButton9.getLayoutParams().height = pixels50;
            answerButton9.getLayoutParams().width = pixels39;

            answerButton1Wrapper.setVisibility(View.VISIBLE);
            answerButton2Wrapper.setVisibility(View.VISIBLE);
            answerButton3Wrapper.setVisibility(View.VISIBLE);
            answerButton4Wrapper.setVisibility(View.VISIBLE);
            answerButton5Wrapper.setVisibility(View.VISIBLE);
            answerButton6Wrapper.setVisibility(View.VISIBLE);
            answerButton7Wrapper.setVisibility(View.VISIBLE);
            answerButton8Wrapper.setVisibility(View.VISIBLE);
            answerButton9Wrapper.setVisibility(View.VISIBLE);
            answerButton10Wrapper.setVisibility(View.GONE);

			// With nine letters the second row holds four tiles, and their padding is cleared so
			// they fit.
			optionButton6Wrapper.setPadding(
					0, 0, 0, 0);
			optionButton7Wrapper.setPadding(
					0, 0, 0, 0);
			optionButton8Wrapper.setPadding(
					0, 0, 0, 0);
			optionButton9Wrapper.setPadding(
					0, 0, 0, 0);

            optionButton1.getLayoutParams().height = pixels60;
            optionButton1.getLayoutParams().width = pixels60;
            optionButton2.getLayoutParams().height = pixels60;
            optionButton2.getLayoutParams().width = pixels60;
            optionButton3.getLayoutParams().height = pixels60;
            optionButton3.getLayoutParams().width = pixels60;
            optionButton4.getLayoutParams().height = pixels60;
            optionButton4.getLayoutParams().width = pixels60;
            optionButton5.getLayoutParams().height = pixels60;
            optionButton5.getLayoutParams().width = pixels60;
            optionButton6.getLayoutParams().height = pixels60;
            optionButton6.getLayoutParams().width = pixels60;
            optionButton7.getLayoutParams().height = pixels60;
            optionButton7.getLayoutParams().width = pixels60;
            optionButton8.getLayoutParams().height = pixels60;
            optionButton8.getLayoutParams().width = pixels60;
            optionButton9.getLayoutParams().height = pixels60;
            optionButton9.getLayoutParams().width = pixels60;

            optionButton3Wrapper.setVisibility(View.VISIBLE);
            optionButton4Wrapper.setVisibility(View.VISIBLE);
            optionButton5Wrapper.setVisibility(View.VISIBLE);
            optionButton6Wrapper.setVisibility(View.VISIBLE);
            optionButton7Wrapper.setVisibility(View.VISIBLE);
            optionButton8Wrapper.setVisibility(View.VISIBLE);
            optionButton9Wrapper.setVisibility(View.VISIBLE);
            optionButton10Wrapper.setVisibility(View.GONE);
        } else if (numberOfLetters == 10) {
            answerButton1.getLayoutParams().height = pixels50;
            answerButton1.getLayoutParams().width = pixels35;
            answerButton2.getLayoutParams().height = pixels50;
            answerButton2.getLayoutParams().width = pixels35;
            answerButton3.getLayoutParams().height = pixels50;
            answerButton3.getLayoutParams().width = pixels35;
            answerButton4.getLayoutParams().height = pixels50;
            answerButton4.getLayoutParams().width = pixels35;
            answerButton5.getLayoutParams().height = pixels50;
            answerButton5.getLayoutParams().width = pixels35;
            answerButton6.getLayoutParams().height = pixels50;
            answerButton6.getLayoutParams().width = pixels35;
            answerButton7.getLayoutParams().height = pixels50;
            answerButton7.getLayoutParams().width = pixels35;
            answerButton8.getLayoutParams().height = pixels50;
            answerButton8.getLayoutParams().width = pixels35;
            answerButton9.getLayoutParams().height = pixels50;
            answerButton9.getLayoutParams().width = pixels35;
            answerButton10.getLayoutParams().height = pixels50;
            answerButton10.getLayoutParams().width = pixels35;

            answerButton1Wrapper.setVisibility(View.VISIBLE);
            answerButton2Wrapper.setVisibility(View.VISIBLE);
            answerButton3Wrapper.setVisibility(View.VISIBLE);
            answerButton4Wrapper.setVisibility(View.VISIBLE);
            answerButton5Wrapper.setVisibility(View.VISIBLE);
            answerButton6Wrapper.setVisibility(View.VISIBLE);
            answerButton7Wrapper.setVisibility(View.VISIBLE);
            answerButton8Wrapper.setVisibility(View.VISIBLE);
            answerButton9Wrapper.setVisibility(View.VISIBLE);
            answerButton10Wrapper.setVisibility(View.VISIBLE);

            // With ten letters the second row is full, so all its tiles have no padding.
            optionButton6Wrapper.setPadding(0, 0, 0, 0);
            optionButton7Wrapper.setPadding(0, 0, 0, 0);
            optionButton8Wrapper.setPadding(0, 0, 0, 0);
            optionButton9Wrapper.setPadding(0, 0, 0, 0);
            optionButton10Wrapper.setPadding(0, 0, 0, 0);

            optionButton1.getLayoutParams().height = pixels60;
            optionButton1.getLayoutParams().width = pixels60;
            optionButton2.getLayoutParams().height = pixels60;
            optionButton2.getLayoutParams().width = pixels60;
            optionButton3.getLayoutParams().height = pixels60;
            optionButton3.getLayoutParams().width = pixels60;
            optionButton4.getLayoutParams().height = pixels60;
            optionButton4.getLayoutParams().width = pixels60;
            optionButton5.getLayoutParams().height = pixels60;
            optionButton5.getLayoutParams().width = pixels60;
            optionButton6.getLayoutParams().height = pixels60;
            optionButton6.getLayoutParams().width = pixels60;
            optionButton7.getLayoutParams().height = pixels60;
            optionButton7.getLayoutParams().width = pixels60;
            optionButton8.getLayoutParams().height = pixels60;
            optionButton8.getLayoutParams().width = pixels60;
            optionButton9.getLayoutParams().height = pixels60;
            optionButton9.getLayoutParams().width = pixels60;
            optionButton10.getLayoutParams().height = pixels60;
            optionButton10.getLayoutParams().width = pixels60;

            optionButton3Wrapper.setVisibility(View.VISIBLE);
            optionButton4Wrapper.setVisibility(View.VISIBLE);
            optionButton5Wrapper.setVisibility(View.VISIBLE);
            optionButton6Wrapper.setVisibility(View.VISIBLE);
            optionButton7Wrapper.setVisibility(View.VISIBLE);
            optionButton8Wrapper.setVisibility(View.VISIBLE);
            optionButton9Wrapper.setVisibility(View.VISIBLE);
            optionButton10Wrapper.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns the view's top-left corner in window coordinates: x from location[0] and y from
     * location[1].
     */
    private Point getPointOfView(View view)
    {
        int[] location = new int[2];
        view.getLocationInWindow(location);

        return new Point(location[0], location[1]);
    }

    /**
     * Runs after a correct word. It resumes the countdown from the time left, then moves to the
     * next word, or ends the quiz if that was the last one. The countdown is restarted before the
     * index check, so on the last word the timer just created is cancelled again right away.
     */
    private Runnable goNext = new Runnable() {
        public void run() {
            isPaused = false;
            // timeRemaining is the last tick value before the pause, so the seconds spent on sound
            // and delay are not charged to the player.
            millisInFuture = timeRemaining;
            initializeCountdownTimer(millisInFuture);
            currentIndex = currentIndex + 1;

            if (currentIndex < totalSpellingsForQuiz) {
                setSpellingWordDetails();
            } else {
                // Quiz completed: the new countdown is stopped and cleared so its onFinish cannot
                // end the quiz a second time, and completion is logged before the score page
                // opens.
                countDownTimer.cancel(); // Stop the timer
                countDownTimer = null; // GC mark for delete the already running timer.
                timerRunning = false;

                Bundle params = new Bundle();
                fbAnalytics.logEvent("Quiz_Completed", params);

                updateScoreAndDisplayScorePage();
            }
        }
    };

    /**
     * Posted two seconds after a wrong word. It clears the word unless the user already pressed
     * reset, and it always clears isResetDone so the next wrong attempt gets its own delayed
     * reset.
     */
    private Runnable resetThread = new Runnable() {
        public void run() {
            if (!isResetDone) resetSpellingOptions();
            isResetDone = false;
        }
    };

    /*
     * Invoked whenever Android back button clicked
     */
    @Override
    public void onBackPressed() {

        // Asks for confirmation; the countdown keeps running while the dialog is open. "Yes" stops
        // the timer, discards the quiz without saving a score and opens the category grid. "No"
        // only closes the dialog.
        new AlertDialog.Builder(QuizActivity.this)
                .setMessage(getString(R.string.doYouWantToLeaveQuiz))
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }

                        countDownTimer = null; // GC mark for delete the already running timer.
                        timeRemaining = 0;
                        timerRunning = false;

                        final Intent returnIntent = new Intent(getBaseContext(), QuizCategoryGridActivity.class);
                        // Clearing the task makes the category grid the only activity left, so
                        // back from there does not return to this quiz.
                        returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        returnIntent.putExtra("UserId", userId);
                        returnIntent.putExtra("UserName", userName);
                        returnIntent.putExtra("Gender", gender);
                        returnIntent.putExtra("TotalScore", totalScore);

                        startActivity(returnIntent);
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * Adds no handling of its own; the action bar's up arrow reaches goUp through
     * onSupportNavigateUp.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves the quiz without confirmation and without saving a score. It stops the countdown and
     * goes to the category grid in a fresh task, passing on only the user's identity and total
     * score.
     */
    private void goUp() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = null; // GC mark for delete the already running timer.
        timeRemaining = 0;
        timerRunning = false;

        final Intent returnIntent = new Intent(this, QuizCategoryGridActivity.class);
        returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        returnIntent.putExtra("UserId", userId);
        returnIntent.putExtra("UserName", userName);
        returnIntent.putExtra("Gender", gender);
        returnIntent.putExtra("TotalScore", totalScore);

        startActivity(returnIntent);
        finish();
    }

    /**
     * Returning true tells the framework that up navigation was handled here.
     */
    @Override
    public boolean onSupportNavigateUp() {
        goUp();
        return true;
    }

    /**
     * Stops the timer, drops a pending goNext and releases the ad view and both media players,
     * because they are not freed by the activity's own destruction.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        optionButton1.removeCallbacks(goNext);

        countDownTimer = null; // GC mark for delete the already running timer.

        if (mAdView != null) {
            mAdView.destroy();
        }

        if (correctAnswerMediaPlayer != null) {
            correctAnswerMediaPlayer.release();
        }

        if (inCorrectAnswerMediaPlayer != null) {
            inCorrectAnswerMediaPlayer.release();
        }

        super.onDestroy();
    }

    /**
     * The banner is paused before the activity pauses and resumed after it resumes, so it does not
     * refresh while the quiz is not in the foreground.
     */
    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mAdView != null) {
            mAdView.resume();
        }
    }

    private void makeTextForAnswerButtons() {
    }
}
