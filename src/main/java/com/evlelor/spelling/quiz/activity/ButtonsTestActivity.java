/*
 * Lets a user type a button count and then lays out that many answer and option buttons, each row
 * holding up to ten, with matching sizes, insets and visibility. onCreate inflates the layout,
 * stores every view the handlers touch in fields and reads launch values from the intent extras,
 * so it must run before any handler. The count path runs from displayButtons, which hides the soft
 * keyboard and parses the text field, into positionAnswerAndOptionButtons. That method rewrites
 * wrapper padding and visibility, changes button LayoutParams and then asks all twenty buttons for
 * a new layout. The other handlers act alone: checkEntry blanks and disables the pressed answer
 * button, checkSpelling only shows a toast, and two toggles flip the volume icon and swap the hint
 * image for the hint text.
 */
package com.evlelor.spelling.quiz.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlelor.spelling.quiz.bean.UserBean;

/**
 * Each view field below is looked up once in onCreate, so every public handler relies on onCreate
 * having run and on the inflated layout containing each id it reads.
 */
public class ButtonsTestActivity extends Activity {
 
  /**
   * Used both to blank an answer button's label and as the starting toast message in checkEntry;
   * it is static but not final, so any code in the class could reassign it.
   */
  private static String EMPTY = "";
  /**
   * Takes two ints in order, so formatting it with 3 and 10 gives "3 of 10".
   */
  private static final String SPELLING_SEQUENCE_FORMAT = "%d of %d";
  private static int TOTAL_QUIZ_QUESTIONS = 10;
  /**
   * userId, userName, currentScore, catg, gameIndex and gender are filled from the launching
   * intent's extras in onCreate; with no extras bundle they keep the Java defaults of 0 or null,
   * and Bundle's getters return the same defaults for a missing key.
   */
  private int userId;
  private UserBean currentUser;
  private String userName;
  private int currentScore;
  private String catg;
  private int gameIndex;
  private String gender;
  /**
   * Starts from the VolumeOff extra, or false when it is absent, and goOnOffVolume flips it on
   * every tap of the volume icon.
   */
  private boolean offVolume;
  private int score;
  /**
   * Comes from the ActionBarTitle extra and is applied to the action bar in onCreate only when it
   * is non-null.
   */
  private String barTitle;
  /**
   * Read from a string resource once in onCreate, after the content view is set.
   */
  private String leaveQuizString;
 
  private int correctAnswerOption = 0;
  private int currentIndex;
  private int displayIndex;
  private String correctAnswer;
  /**
   * Starts as null and is replaced in onCreate; goShowHideHint reads its visibility to decide
   * which way to toggle, so it must be set before that handler runs.
   */
  private ImageView hintImageView = null;

  /**
   * Both counter views are looked up at the end of onCreate.
   */
  private TextView totalCorrectAnswersIndexTextView;
  private TextView totalWrongAnswersIndexTextView;
  /**
   * Answer button n sits inside answer wrapper n: positionAnswerAndOptionButtons sets each
   * button's size but each wrapper's padding and visibility, and checkEntry blanks and disables
   * the button that was pressed.
   */
  private Button answerButton1;
  private Button answerButton2;
  private Button answerButton3;
  private Button answerButton4;
  private Button answerButton5;
  private Button answerButton6;
  private Button answerButton7;
  private Button answerButton8;
  private Button answerButton9;
  private Button answerButton10;
  
  /**
   * For any count from 1 to 10, every visible option button is sized 60 dp square; only wrappers 1
   * to 4 and 6 to 8 of this row get left insets.
   */
  private Button optionButton1;
  private Button optionButton2;
  private Button optionButton3;
  private Button optionButton4;
  private Button optionButton5;
  private Button optionButton6;
  private Button optionButton7;
  private Button optionButton8;
  private Button optionButton9;
  private Button optionButton10;
  
  private Button hintQuizButton;
  private Button skipQuizButton;
  /**
   * Its text is the button count parsed by displayButtons.
   */
  private EditText counterEditText;
  private TextView timeCounterView;
  private TextView hintTextView;
  private TextView questionSubTextView;
  private TextView questionLevelTextView;
  private TextView questionSequenceView;
  /**
   * goShowHideHint swaps this icon together with the hint image and hint text.
   */
  private ImageView showHideHintView;
  private ImageView onOffVolumeView;
  /**
   * The wrappers carry visibility and left padding, so hiding wrapper n with GONE removes button n
   * and its inset from the row at once.
   */
  private View answerButton1Wrapper;
  private View answerButton2Wrapper;
  private View answerButton3Wrapper;
  private View answerButton4Wrapper;
  private View answerButton5Wrapper;
  private View answerButton6Wrapper;
  private View answerButton7Wrapper;
  private View answerButton8Wrapper;
  private View answerButton9Wrapper;
  private View answerButton10Wrapper;
  
  /**
   * Option wrappers 1 to 4 are indented for counts 3 and 4, and wrappers 6 to 8 for counts 6 to 8.
   */
  private View optionButton1Wrapper;
  private View optionButton2Wrapper;
  private View optionButton3Wrapper;
  private View optionButton4Wrapper;
  private View optionButton5Wrapper;
  private View optionButton6Wrapper;
  private View optionButton7Wrapper;
  private View optionButton8Wrapper;
  private View optionButton9Wrapper;
  private View optionButton10Wrapper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // setContentView has to come before the lookups below, because findViewById searches the
    // inflated content view and returns null until one is set.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.buttons_test_activity);
    counterEditText = (EditText)this.findViewById(R.id.count);
    answerButton1 = (Button)this.findViewById(R.id.answerButton1);
    answerButton2 = (Button)this.findViewById(R.id.answerButton2);
    answerButton3 = (Button)this.findViewById(R.id.answerButton3);
    answerButton4 = (Button)this.findViewById(R.id.answerButton4);
    answerButton5 = (Button)this.findViewById(R.id.answerButton5);
    answerButton6 = (Button)this.findViewById(R.id.answerButton6);
    answerButton7 = (Button)this.findViewById(R.id.answerButton7);
    answerButton8 = (Button)this.findViewById(R.id.answerButton8);
    answerButton9 = (Button)this.findViewById(R.id.answerButton9);
    answerButton10 = (Button)this.findViewById(R.id.answerButton10);
    answerButton1Wrapper= this.findViewById(R.id.answerButton1Wrapper) ;
    answerButton2Wrapper= this.findViewById(R.id.answerButton2Wrapper) ;
    answerButton3Wrapper= this.findViewById(R.id.answerButton3Wrapper) ;
    answerButton4Wrapper= this.findViewById(R.id.answerButton4Wrapper) ;
    answerButton5Wrapper= this.findViewById(R.id.answerButton5Wrapper) ;
    answerButton6Wrapper= this.findViewById(R.id.answerButton6Wrapper) ;
    answerButton7Wrapper= this.findViewById(R.id.answerButton7Wrapper) ;
    answerButton8Wrapper= this.findViewById(R.id.answerButton8Wrapper) ;
    answerButton9Wrapper= this.findViewById(R.id.answerButton9Wrapper) ;
    answerButton10Wrapper= this.findViewById(R.id.answerButton10Wrapper) ;
    
    optionButton1 = (Button)this.findViewById(R.id.optionButton1);
    optionButton2 = (Button)this.findViewById(R.id.optionButton2);
    optionButton3 = (Button)this.findViewById(R.id.optionButton3);
    optionButton4 = (Button)this.findViewById(R.id.optionButton4);
    optionButton5 = (Button)this.findViewById(R.id.optionButton5);
    optionButton6 = (Button)this.findViewById(R.id.optionButton6);
    optionButton7 = (Button)this.findViewById(R.id.optionButton7);
    optionButton8 = (Button)this.findViewById(R.id.optionButton8);
    optionButton9 = (Button)this.findViewById(R.id.optionButton9);
    optionButton10 = (Button)this.findViewById(R.id.optionButton10);
    optionButton1Wrapper= this.findViewById(R.id.optionButton1Wrapper) ;
    optionButton2Wrapper= this.findViewById(R.id.optionButton2Wrapper) ;
    optionButton3Wrapper= this.findViewById(R.id.optionButton3Wrapper) ;
    optionButton4Wrapper= this.findViewById(R.id.optionButton4Wrapper) ;
    optionButton5Wrapper= this.findViewById(R.id.optionButton5Wrapper) ;
    optionButton6Wrapper= this.findViewById(R.id.optionButton6Wrapper) ;
    optionButton7Wrapper= this.findViewById(R.id.optionButton7Wrapper) ;
    optionButton8Wrapper= this.findViewById(R.id.optionButton8Wrapper) ;
    optionButton9Wrapper= this.findViewById(R.id.optionButton9Wrapper) ;
    optionButton10Wrapper= this.findViewById(R.id.optionButton10Wrapper) ;
    
    // The hint, volume and question views are looked up here too, so the toggles further down find
    // their views ready.
    timeCounterView = (TextView) this.findViewById(R.id.timeCounter);
    showHideHintView = (ImageView)this.findViewById(R.id.showHideHint);
    onOffVolumeView = (ImageView)this.findViewById(R.id.onOffVolume);
    skipQuizButton = (Button)this.findViewById(R.id.skipQuestion);
    hintQuizButton = (Button)this.findViewById(R.id.hintQuestion);
    questionSequenceView = (TextView) this.findViewById(R.id.serialNumber);
    hintImageView = (ImageView) this.findViewById(R.id.test_image);
    hintTextView = (TextView) this.findViewById(R.id.hintText);
    // getExtras returns null when the activity was started without extras; then none of the launch
    // fields below is assigned.
    Bundle extras = this.getIntent().getExtras();
    if (extras != null) {
      userId = extras.getInt("UserId");
      userName = extras.getString("UserName");
      currentScore = extras.getInt("TotalScore");
      catg = extras.getString("Category");
      barTitle = extras.getString("ActionBarTitle");
      gameIndex = extras.getInt("GameIndex");
      gender = extras.getString("Gender");
      // getBoolean returns false when the VolumeOff key is missing, so the volume starts in its
      // not-off state.
      offVolume = extras.getBoolean("VolumeOff");
    }
    // getActionBar can return null, for example under a theme with no action bar, so both values
    // are checked before the title is set.
    if (barTitle != null && getActionBar() != null) {
      getActionBar().setTitle(barTitle);
    }
    // Loaded once here so the string is at hand without another resource lookup.
    leaveQuizString = getString(R.string.doYouWantToLeaveQuiz);
    // The correct and wrong answer counters are looked up last; no handler shown writes to them.
    totalCorrectAnswersIndexTextView = (TextView) this
        .findViewById(R.id.totalCorrectAnswersIndex);
    totalWrongAnswersIndexTextView = (TextView) this
        .findViewById(R.id.totalWrongAnswersIndex);
  }

  /**
   * Has the public void (View) shape that a layout's onClick attribute can bind to; the clicked
   * view is not read. It hides the keyboard first, then passes the parsed count on, so a count the
   * parser rejects still closes the keyboard.
   */
  public void displayButtons(View clickedButton) {
    
    // The input method service gives the manager used to hide the soft keyboard from the window of
    // the view that has focus.
    InputMethodManager imm = (InputMethodManager)
                   getSystemService(Context.INPUT_METHOD_SERVICE);

    //Hide the keyboard : 
    //Get current focus, get windowToken, hide keyboard from window
    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 
                      InputMethodManager.HIDE_NOT_ALWAYS);
     // Empty text or text that is not a whole number (surrounding spaces included, since parseInt
     // does not trim) leaves the buttons as they are.
     int numberOfButtons;
     try {
       // parseInt accepts a leading sign, so "-2" parses; text that overflows int, such as
       // "99999999999", throws NumberFormatException and takes the early return.
       numberOfButtons = Integer.parseInt(counterEditText.getText().toString());
     } catch (NumberFormatException e) {
       return;
     }
     // Counts outside 1 to 10, such as 0 or 11, still get here; then only the padding resets at
     // the top of the called method take effect and no size or visibility changes.
     positionAnswerAndOptionButtons(numberOfButtons);

  }
  
  // Sizes, pads and shows the answer and option buttons for the given count
  private void positionAnswerAndOptionButtons(int numberOfButtons){
    // Density is pixels per dp, for example 1.5, and each size below is converted as (int)(dp *
    // scale + 0.5f), which rounds to the nearest pixel instead of truncating.
    final float scale = this.getResources().getDisplayMetrics().density;
    // 130 dp, so about 195 px at density 1.5. Only the six-button layout uses it.
    final int left130Padding = (int) (130 * scale + 0.5f);
    // At density 1.5, 60 dp is 60 * 1.5 + 0.5 = 90.5, cast to 90 px; it is the square size of
    // every option button and of the answer buttons for counts 1 to 5.
    final int width60 = (int) (60 * scale + 0.5f);
    // 50 dp (75 px at density 1.5) is the answer button height for counts 6 to 10, their width for
    // counts 6 and 7, and also the left inset of option wrappers 6 and 7 at count 7.
    final int width50 = (int) (50 * scale + 0.5f);
    // 43 dp, which is 64.5 + 0.5 = 65 px at density 1.5, is the answer button width at count 8
    // only.
    final int width43 = (int) (43 * scale + 0.5f);
    // 39 dp (59 px at density 1.5) is the answer button width at count 9 and the left inset of
    // option wrappers 6 to 8 at count 8.
    final int width39 = (int) (39 * scale + 0.5f);
    // 35 dp (53 px at density 1.5) is the answer button width at count 10, the narrowest of all.
    final int width35 = (int) (35 * scale + 0.5f);
    
    // 20 dp (30 px at density 1.5) is the left inset of wrappers 1 to 4 in both rows, used only
    // for counts 3 and 4.
    final int left20Padding = (int) (20 * scale + 0.5f);
    // Counts 6 to 8 indent option wrappers 6 to 8, so each call first takes those insets off.
    optionButton6Wrapper.setPadding(0, 0, 0, 0) ;
    optionButton7Wrapper.setPadding(0, 0, 0, 0) ;
    optionButton8Wrapper.setPadding(0, 0, 0, 0) ;
    // setPadding sets all four sides, so these calls also zero any top, right or bottom padding
    // the wrappers had. The else branch clears wrappers 1 to 4 on every other count, so a 20 dp
    // inset from an earlier call of 3 or 4 never survives a change to another count.
    if(numberOfButtons == 3 || numberOfButtons == 4){
      answerButton1Wrapper.setPadding(left20Padding, 0, 0, 0);
      answerButton2Wrapper.setPadding(left20Padding, 0, 0, 0) ;
      answerButton3Wrapper.setPadding(left20Padding, 0, 0, 0) ;
      answerButton4Wrapper.setPadding(left20Padding, 0, 0, 0) ;
      optionButton1Wrapper.setPadding(left20Padding, 0, 0, 0) ;
      optionButton2Wrapper.setPadding(left20Padding, 0, 0, 0) ;
      optionButton3Wrapper.setPadding(left20Padding, 0, 0, 0) ;
      optionButton4Wrapper.setPadding(left20Padding, 0, 0, 0) ;
    }else{
      // Taken for every count other than 3 and 4, including out-of-range ones such as 0 or 11.
      answerButton1Wrapper.setPadding(0, 0, 0, 0);
      answerButton2Wrapper.setPadding(0, 0, 0, 0) ;
      answerButton3Wrapper.setPadding(0, 0, 0, 0) ;
      answerButton4Wrapper.setPadding(0, 0, 0, 0) ;
      optionButton1Wrapper.setPadding(0, 0, 0, 0) ;
      optionButton2Wrapper.setPadding(0, 0, 0, 0) ;
      optionButton3Wrapper.setPadding(0, 0, 0, 0) ;
      optionButton4Wrapper.setPadding(0, 0, 0, 0) ;
    }
    // Each branch sets the visibility of all ten wrappers in both rows, so the result never
    // depends on the previous count. Only buttons 1 to n are resized; a hidden button keeps its
    // old size until a later branch shows and resizes it.
    if(numberOfButtons == 1){
      // Changing fields on the existing LayoutParams object does not request a layout by itself,
      // so every button requests one at the end of this method.
      answerButton1.getLayoutParams().height=width60;
      answerButton1.getLayoutParams().width=width60;
      // Only the first wrapper of each row stays shown; the other nine are GONE, so they take up
      // no space.
      answerButton1Wrapper.setVisibility(View.VISIBLE);
      answerButton2Wrapper.setVisibility(View.GONE) ;
      answerButton3Wrapper.setVisibility(View.GONE) ;
      answerButton4Wrapper.setVisibility(View.GONE) ;
      answerButton5Wrapper.setVisibility(View.GONE) ;
      answerButton6Wrapper.setVisibility(View.GONE) ;
      answerButton7Wrapper.setVisibility(View.GONE) ;
      answerButton8Wrapper.setVisibility(View.GONE) ;
      answerButton9Wrapper.setVisibility(View.GONE) ;
      answerButton10Wrapper.setVisibility(View.GONE) ;
      
      optionButton1.getLayoutParams().height=width60;
      optionButton1.getLayoutParams().width=width60;
      optionButton1Wrapper.setVisibility(View.VISIBLE);
      optionButton2Wrapper.setVisibility(View.GONE) ;
      optionButton3Wrapper.setVisibility(View.GONE) ;
      optionButton4Wrapper.setVisibility(View.GONE) ;
      optionButton5Wrapper.setVisibility(View.GONE) ;
      optionButton6Wrapper.setVisibility(View.GONE) ;
      optionButton7Wrapper.setVisibility(View.GONE) ;
      optionButton8Wrapper.setVisibility(View.GONE) ;
      optionButton9Wrapper.setVisibility(View.GONE) ;
      optionButton10Wrapper.setVisibility(View.GONE) ;
    }else if(numberOfButtons == 2){
      answerButton1.getLayoutParams().height=width60;
      answerButton1.getLayoutParams().width=width60;
      answerButton2.getLayoutParams().height=width60;
      answerButton2.getLayoutParams().width=width60;
      answerButton1Wrapper.setVisibility(View.VISIBLE);
      answerButton2Wrapper.setVisibility(View.VISIBLE);
      answerButton3Wrapper.setVisibility(View.GONE) ;
      answerButton4Wrapper.setVisibility(View.GONE) ;
      answerButton5Wrapper.setVisibility(View.GONE) ;
      answerButton6Wrapper.setVisibility(View.GONE) ;
      answerButton7Wrapper.setVisibility(View.GONE) ;
      answerButton8Wrapper.setVisibility(View.GONE) ;
      answerButton9Wrapper.setVisibility(View.GONE) ;
      answerButton10Wrapper.setVisibility(View.GONE) ;
      
      optionButton1.getLayoutParams().height=width60;
      optionButton1.getLayoutParams().width=width60;
      optionButton2.getLayoutParams().height=width60;
      optionButton2.getLayoutParams().width=width60;
      optionButton1Wrapper.setVisibility(View.VISIBLE);
      optionButton2Wrapper.setVisibility(View.VISIBLE);
      optionButton3Wrapper.setVisibility(View.GONE) ;
      optionButton4Wrapper.setVisibility(View.GONE) ;
      optionButton5Wrapper.setVisibility(View.GONE) ;
      optionButton6Wrapper.setVisibility(View.GONE) ;
      optionButton7Wrapper.setVisibility(View.GONE) ;
      optionButton8Wrapper.setVisibility(View.GONE) ;
      optionButton9Wrapper.setVisibility(View.GONE) ;
      optionButton10Wrapper.setVisibility(View.GONE) ;
    }else if(numberOfButtons == 3){
      answerButton1.getLayoutParams().height=width60;
      answerButton1.getLayoutParams().width=width60;
      answerButton2.getLayoutParams().height=width60;
      answerButton2.getLayoutParams().width=width60;
      answerButton3.getLayoutParams().height=width60;
      answerButton3.getLayoutParams().width=width60;
      answerButton1Wrapper.setVisibility(View.VISIBLE);
      answerButton2Wrapper.setVisibility(View.VISIBLE);
      answerButton3Wrapper.setVisibility(View.VISIBLE);
      answerButton4Wrapper.setVisibility(View.GONE) ;
      answerButton5Wrapper.setVisibility(View.GONE) ;
      answerButton6Wrapper.setVisibility(View.GONE) ;
      answerButton7Wrapper.setVisibility(View.GONE) ;
      answerButton8Wrapper.setVisibility(View.GONE) ;
      answerButton9Wrapper.setVisibility(View.GONE) ;
      answerButton10Wrapper.setVisibility(View.GONE) ;
      
      optionButton1.getLayoutParams().height=width60;
      optionButton1.getLayoutParams().width=width60;
      optionButton2.getLayoutParams().height=width60;
      optionButton2.getLayoutParams().width=width60;
      optionButton3.getLayoutParams().height=width60;
      optionButton3.getLayoutParams().width=width60;
      optionButton1Wrapper.setVisibility(View.VISIBLE);
      optionButton2Wrapper.setVisibility(View.VISIBLE);
      optionButton3Wrapper.setVisibility(View.VISIBLE);
      optionButton4Wrapper.setVisibility(View.GONE) ;
      optionButton5Wrapper.setVisibility(View.GONE) ;
      optionButton6Wrapper.setVisibility(View.GONE) ;
      optionButton7Wrapper.setVisibility(View.GONE) ;
      optionButton8Wrapper.setVisibility(View.GONE) ;
      optionButton9Wrapper.setVisibility(View.GONE) ;
      optionButton10Wrapper.setVisibility(View.GONE) ;
    }else if(numberOfButtons == 4){
      answerButton1.getLayoutParams().height=width60;
      answerButton1.getLayoutParams().width=width60;
      answerButton2.getLayoutParams().height=width60;
      answerButton2.getLayoutParams().width=width60;
      answerButton3.getLayoutParams().height=width60;
      answerButton3.getLayoutParams().width=width60;
      answerButton4.getLayoutParams().height=width60;
      answerButton4.getLayoutParams().width=width60;
      answerButton1Wrapper.setVisibility(View.VISIBLE);
      answerButton2Wrapper.setVisibility(View.VISIBLE);
      answerButton3Wrapper.setVisibility(View.VISIBLE);
      answerButton4Wrapper.setVisibility(View.VISIBLE);
      answerButton5Wrapper.setVisibility(View.GONE) ;
      answerButton6Wrapper.setVisibility(View.GONE) ;
      answerButton7Wrapper.setVisibility(View.GONE) ;
      answerButton8Wrapper.setVisibility(View.GONE) ;
      answerButton9Wrapper.setVisibility(View.GONE) ;
      answerButton10Wrapper.setVisibility(View.GONE) ;
      
      optionButton1.getLayoutParams().height=width60;
      optionButton1.getLayoutParams().width=width60;
      optionButton2.getLayoutParams().height=width60;
      optionButton2.getLayoutParams().width=width60;
      optionButton3.getLayoutParams().height=width60;
      optionButton3.getLayoutParams().width=width60;
      optionButton4.getLayoutParams().height=width60;
      optionButton4.getLayoutParams().width=width60;
      optionButton1Wrapper.setVisibility(View.VISIBLE);
      optionButton2Wrapper.setVisibility(View.VISIBLE);
      optionButton3Wrapper.setVisibility(View.VISIBLE);
      optionButton4Wrapper.setVisibility(View.VISIBLE);
      optionButton5Wrapper.setVisibility(View.GONE) ;
      optionButton6Wrapper.setVisibility(View.GONE) ;
      optionButton7Wrapper.setVisibility(View.GONE) ;
      optionButton8Wrapper.setVisibility(View.GONE) ;
      optionButton9Wrapper.setVisibility(View.GONE) ;
      optionButton10Wrapper.setVisibility(View.GONE) ;
    }else if(numberOfButtons == 5){
      answerButton1.getLayoutParams().height=width60;
      answerButton1.getLayoutParams().width=width60;
      answerButton2.getLayoutParams().height=width60;
      answerButton2.getLayoutParams().width=width60;
      answerButton3.getLayoutParams().height=width60;
      answerButton3.getLayoutParams().width=width60;
      answerButton4.getLayoutParams().height=width60;
      answerButton4.getLayoutParams().width=width60;
      answerButton5.getLayoutParams().height=width60;
      answerButton5.getLayoutParams().width=width60;
      answerButton1Wrapper.setVisibility(View.VISIBLE);
      answerButton2Wrapper.setVisibility(View.VISIBLE);
      answerButton3Wrapper.setVisibility(View.VISIBLE);
      answerButton4Wrapper.setVisibility(View.VISIBLE);
      answerButton5Wrapper.setVisibility(View.VISIBLE);
      answerButton6Wrapper.setVisibility(View.GONE) ;
      answerButton7Wrapper.setVisibility(View.GONE) ;
      answerButton8Wrapper.setVisibility(View.GONE) ;
      answerButton9Wrapper.setVisibility(View.GONE) ;
      answerButton10Wrapper.setVisibility(View.GONE) ;
  
      
      optionButton1.getLayoutParams().height=width60;
      optionButton1.getLayoutParams().width=width60;
      optionButton2.getLayoutParams().height=width60;
      optionButton2.getLayoutParams().width=width60;
      optionButton3.getLayoutParams().height=width60;
      optionButton3.getLayoutParams().width=width60;
      optionButton4.getLayoutParams().height=width60;
      optionButton4.getLayoutParams().width=width60;
      optionButton5.getLayoutParams().height=width60;
      optionButton5.getLayoutParams().width=width60;
      optionButton1Wrapper.setVisibility(View.VISIBLE);
      optionButton2Wrapper.setVisibility(View.VISIBLE);
      optionButton3Wrapper.setVisibility(View.VISIBLE);
      optionButton4Wrapper.setVisibility(View.VISIBLE);
      optionButton5Wrapper.setVisibility(View.VISIBLE);
      optionButton6Wrapper.setVisibility(View.GONE) ;
      optionButton7Wrapper.setVisibility(View.GONE) ;
      optionButton8Wrapper.setVisibility(View.GONE) ;
      optionButton9Wrapper.setVisibility(View.GONE) ;
      optionButton10Wrapper.setVisibility(View.GONE) ;
    }else if(numberOfButtons == 6){
      // From count 6 on, answer buttons shrink to 50 dp high, and at 6 and 7 they stay square at
      // 50 by 50.
      answerButton1.getLayoutParams().height=width50;
      answerButton1.getLayoutParams().width=width50;
      answerButton2.getLayoutParams().height=width50;
      answerButton2.getLayoutParams().width=width50;
      answerButton3.getLayoutParams().height=width50;
      answerButton3.getLayoutParams().width=width50;
      answerButton4.getLayoutParams().height=width50;
      answerButton4.getLayoutParams().width=width50;
      answerButton5.getLayoutParams().height=width50;
      answerButton5.getLayoutParams().width=width50;
      answerButton6.getLayoutParams().height=width50;
      answerButton6.getLayoutParams().width=width50;
      answerButton1Wrapper.setVisibility(View.VISIBLE);
      answerButton2Wrapper.setVisibility(View.VISIBLE);
      answerButton3Wrapper.setVisibility(View.VISIBLE);
      answerButton4Wrapper.setVisibility(View.VISIBLE);
      answerButton5Wrapper.setVisibility(View.VISIBLE);
      answerButton6Wrapper.setVisibility(View.VISIBLE);
      answerButton7Wrapper.setVisibility(View.GONE) ;
      answerButton8Wrapper.setVisibility(View.GONE) ;
      answerButton9Wrapper.setVisibility(View.GONE) ;
      answerButton10Wrapper.setVisibility(View.GONE) ;
      
      
      // Only option wrapper 6 gets a left inset here, of 130 dp. The top of the method resets it.
      optionButton6Wrapper.setPadding(left130Padding, 0, 0, 0) ;
      // Option buttons keep the full 60 dp size even though the answer row shrinks.
      optionButton1.getLayoutParams().height=width60;
      optionButton1.getLayoutParams().width=width60;
      optionButton2.getLayoutParams().height=width60;
      optionButton2.getLayoutParams().width=width60;
      optionButton3.getLayoutParams().height=width60;
      optionButton3.getLayoutParams().width=width60;
      optionButton4.getLayoutParams().height=width60;
      optionButton4.getLayoutParams().width=width60;
      optionButton5.getLayoutParams().height=width60;
      optionButton5.getLayoutParams().width=width60;
      optionButton6.getLayoutParams().height=width60;
      optionButton6.getLayoutParams().width=width60;
      optionButton1Wrapper.setVisibility(View.VISIBLE);
      optionButton2Wrapper.setVisibility(View.VISIBLE);
      optionButton3Wrapper.setVisibility(View.VISIBLE);
      optionButton4Wrapper.setVisibility(View.VISIBLE);
      optionButton5Wrapper.setVisibility(View.VISIBLE);
      optionButton6Wrapper.setVisibility(View.VISIBLE);
      optionButton7Wrapper.setVisibility(View.GONE) ;
      optionButton8Wrapper.setVisibility(View.GONE) ;
      optionButton9Wrapper.setVisibility(View.GONE) ;
      optionButton10Wrapper.setVisibility(View.GONE) ;
    }else if(numberOfButtons == 7){
      // Count 7 keeps the answer buttons at 50 dp square, the same as count 6.
      answerButton1.getLayoutParams().height=width50;
      answerButton1.getLayoutParams().width=width50;
      answerButton2.getLayoutParams().height=width50;
      answerButton2.getLayoutParams().width=width50;
      answerButton3.getLayoutParams().height=width50;
      answerButton3.getLayoutParams().width=width50;
      answerButton4.getLayoutParams().height=width50;
      answerButton4.getLayoutParams().width=width50;
      answerButton5.getLayoutParams().height=width50;
      answerButton5.getLayoutParams().width=width50;
      answerButton6.getLayoutParams().height=width50;
      answerButton6.getLayoutParams().width=width50;
      answerButton7.getLayoutParams().height=width50;
      answerButton7.getLayoutParams().width=width50;
      answerButton1Wrapper.setVisibility(View.VISIBLE);
      answerButton2Wrapper.setVisibility(View.VISIBLE);
      answerButton3Wrapper.setVisibility(View.VISIBLE);
      answerButton4Wrapper.setVisibility(View.VISIBLE);
      answerButton5Wrapper.setVisibility(View.VISIBLE);
      answerButton6Wrapper.setVisibility(View.VISIBLE);
      answerButton7Wrapper.setVisibility(View.VISIBLE);
      answerButton8Wrapper.setVisibility(View.GONE) ;
      answerButton9Wrapper.setVisibility(View.GONE) ;
      answerButton10Wrapper.setVisibility(View.GONE) ;
      
      
      // The inset for option wrappers 6 and 7 reuses the 50 dp value, about 75 px at density 1.5,
      // in place of the 130 dp inset used at count 6.
      optionButton6Wrapper.setPadding(width50, 0, 0, 0) ;
      optionButton7Wrapper.setPadding(width50, 0, 0, 0) ;
      // All seven option buttons stay 60 dp square.
      optionButton1.getLayoutParams().height=width60;
      optionButton1.getLayoutParams().width=width60;
      optionButton2.getLayoutParams().height=width60;
      optionButton2.getLayoutParams().width=width60;
      optionButton3.getLayoutParams().height=width60;
      optionButton3.getLayoutParams().width=width60;
      optionButton4.getLayoutParams().height=width60;
      optionButton4.getLayoutParams().width=width60;
      optionButton5.getLayoutParams().height=width60;
      optionButton5.getLayoutParams().width=width60;
      optionButton6.getLayoutParams().height=width60;
      optionButton6.getLayoutParams().width=width60;
      optionButton7.getLayoutParams().height=width60;
      optionButton7.getLayoutParams().width=width60;
      optionButton1Wrapper.setVisibility(View.VISIBLE);
      optionButton2Wrapper.setVisibility(View.VISIBLE);
      optionButton3Wrapper.setVisibility(View.VISIBLE);
      optionButton4Wrapper.setVisibility(View.VISIBLE);
      optionButton5Wrapper.setVisibility(View.VISIBLE);
      optionButton6Wrapper.setVisibility(View.VISIBLE);
      optionButton7Wrapper.setVisibility(View.VISIBLE);
      optionButton8Wrapper.setVisibility(View.GONE) ;
      optionButton9Wrapper.setVisibility(View.GONE) ;
      optionButton10Wrapper.setVisibility(View.GONE) ;
    
    }else if(numberOfButtons == 8){
      // From count 8 on, answer buttons are no longer square: 50 dp high by 43 dp wide, which is
      // 75 by 65 px at density 1.5.
      answerButton1.getLayoutParams().height=width50;
      answerButton1.getLayoutParams().width=width43;
      answerButton2.getLayoutParams().height=width50;
      answerButton2.getLayoutParams().width=width43;
      answerButton3.getLayoutParams().height=width50;
      answerButton3.getLayoutParams().width=width43;
      answerButton4.getLayoutParams().height=width50;
      answerButton4.getLayoutParams().width=width43;
      answerButton5.getLayoutParams().height=width50;
      answerButton5.getLayoutParams().width=width43;
      answerButton6.getLayoutParams().height=width50;
      answerButton6.getLayoutParams().width=width43;
      answerButton7.getLayoutParams().height=width50;
      answerButton7.getLayoutParams().width=width43;
      answerButton8.getLayoutParams().height=width50;
      answerButton8.getLayoutParams().width=width43;
      answerButton1Wrapper.setVisibility(View.VISIBLE);
      answerButton2Wrapper.setVisibility(View.VISIBLE);
      answerButton3Wrapper.setVisibility(View.VISIBLE);
      answerButton4Wrapper.setVisibility(View.VISIBLE);
      answerButton5Wrapper.setVisibility(View.VISIBLE);
      answerButton6Wrapper.setVisibility(View.VISIBLE);
      answerButton7Wrapper.setVisibility(View.VISIBLE);
      answerButton8Wrapper.setVisibility(View.VISIBLE);
      answerButton9Wrapper.setVisibility(View.GONE) ;
      answerButton10Wrapper.setVisibility(View.GONE) ;
      
      
      // Option wrappers 6 to 8 get a 39 dp inset here, and the resets at the top of the method
      // clear it on the next call with another count.
      optionButton6Wrapper.setPadding(width39, 0, 0, 0) ;
      optionButton7Wrapper.setPadding(width39, 0, 0, 0) ;
      optionButton8Wrapper.setPadding(width39, 0, 0, 0) ;
      // Eight option buttons, each 60 dp square.
      optionButton1.getLayoutParams().height=width60;
      optionButton1.getLayoutParams().width=width60;
      optionButton2.getLayoutParams().height=width60;
      optionButton2.getLayoutParams().width=width60;
      optionButton3.getLayoutParams().height=width60;
      optionButton3.getLayoutParams().width=width60;
      optionButton4.getLayoutParams().height=width60;
      optionButton4.getLayoutParams().width=width60;
      optionButton5.getLayoutParams().height=width60;
      optionButton5.getLayoutParams().width=width60;
      optionButton6.getLayoutParams().height=width60;
      optionButton6.getLayoutParams().width=width60;
      optionButton7.getLayoutParams().height=width60;
      optionButton7.getLayoutParams().width=width60;
      optionButton8.getLayoutParams().height=width60;
      optionButton8.getLayoutParams().width=width60;
      optionButton1Wrapper.setVisibility(View.VISIBLE);
      optionButton2Wrapper.setVisibility(View.VISIBLE);
      optionButton3Wrapper.setVisibility(View.VISIBLE);
      optionButton4Wrapper.setVisibility(View.VISIBLE);
      optionButton5Wrapper.setVisibility(View.VISIBLE);
      optionButton6Wrapper.setVisibility(View.VISIBLE);
      optionButton7Wrapper.setVisibility(View.VISIBLE);
      optionButton8Wrapper.setVisibility(View.VISIBLE);
      optionButton9Wrapper.setVisibility(View.GONE) ;
      optionButton10Wrapper.setVisibility(View.GONE) ;

    }else if(numberOfButtons == 9){

      // Answer buttons become 50 dp high by 39 dp wide. No option wrapper is indented at this
      // count, so wrappers 6 to 8 keep the zero padding set at the top.
      answerButton1.getLayoutParams().height=width50;
      answerButton1.getLayoutParams().width=width39;
      answerButton2.getLayoutParams().height=width50;
      answerButton2.getLayoutParams().width=width39;
      answerButton3.getLayoutParams().height=width50;
      answerButton3.getLayoutParams().width=width39;
      answerButton4.getLayoutParams().height=width50;
      answerButton4.getLayoutParams().width=width39;
      answerButton5.getLayoutParams().height=width50;
      answerButton5.getLayoutParams().width=width39;
      answerButton6.getLayoutParams().height=width50;
      answerButton6.getLayoutParams().width=width39;
      answerButton7.getLayoutParams().height=width50;
      answerButton7.getLayoutParams().width=width39;
      answerButton8.getLayoutParams().height=width50;
      answerButton8.getLayoutParams().width=width39;
      answerButton9.getLayoutParams().height=width50;
      answerButton9.getLayoutParams().width=width39;
      answerButton1Wrapper.setVisibility(View.VISIBLE);
      answerButton2Wrapper.setVisibility(View.VISIBLE);
      answerButton3Wrapper.setVisibility(View.VISIBLE);
      answerButton4Wrapper.setVisibility(View.VISIBLE);
      answerButton5Wrapper.setVisibility(View.VISIBLE);
      answerButton6Wrapper.setVisibility(View.VISIBLE);
      answerButton7Wrapper.setVisibility(View.VISIBLE);
      answerButton8Wrapper.setVisibility(View.VISIBLE);
      answerButton9Wrapper.setVisibility(View.VISIBLE);
      answerButton10Wrapper.setVisibility(View.GONE) ;
      
      // All nine option buttons are 60 dp square.
      optionButton1.getLayoutParams().height=width60;
      optionButton1.getLayoutParams().width=width60;
      optionButton2.getLayoutParams().height=width60;
      optionButton2.getLayoutParams().width=width60;
      optionButton3.getLayoutParams().height=width60;
      optionButton3.getLayoutParams().width=width60;
      optionButton4.getLayoutParams().height=width60;
      optionButton4.getLayoutParams().width=width60;
      optionButton5.getLayoutParams().height=width60;
      optionButton5.getLayoutParams().width=width60;
      optionButton6.getLayoutParams().height=width60;
      optionButton6.getLayoutParams().width=width60;
      optionButton7.getLayoutParams().height=width60;
      optionButton7.getLayoutParams().width=width60;
      optionButton8.getLayoutParams().height=width60;
      optionButton8.getLayoutParams().width=width60;
      optionButton9.getLayoutParams().height=width60;
      optionButton9.getLayoutParams().width=width60;
      
      // Only wrapper 10 is hidden in each row at this count.
      optionButton1Wrapper.setVisibility(View.VISIBLE);
      optionButton2Wrapper.setVisibility(View.VISIBLE);
      optionButton3Wrapper.setVisibility(View.VISIBLE);
      optionButton4Wrapper.setVisibility(View.VISIBLE);
      optionButton5Wrapper.setVisibility(View.VISIBLE);
      optionButton6Wrapper.setVisibility(View.VISIBLE);
      optionButton7Wrapper.setVisibility(View.VISIBLE);
      optionButton8Wrapper.setVisibility(View.VISIBLE);
      optionButton9Wrapper.setVisibility(View.VISIBLE);
      optionButton10Wrapper.setVisibility(View.GONE) ;
      
      
    }else if(numberOfButtons == 10){

      // Answer buttons narrow to 35 dp wide but stay 50 dp high, so at density 1.5 each is 53 px
      // wide by 75 px tall.
      answerButton1.getLayoutParams().height=width50;
      answerButton1.getLayoutParams().width=width35;
      answerButton2.getLayoutParams().height=width50;
      answerButton2.getLayoutParams().width=width35;
      answerButton3.getLayoutParams().height=width50;
      answerButton3.getLayoutParams().width=width35;
      answerButton4.getLayoutParams().height=width50;
      answerButton4.getLayoutParams().width=width35;
      answerButton5.getLayoutParams().height=width50;
      answerButton5.getLayoutParams().width=width35;
      answerButton6.getLayoutParams().height=width50;
      answerButton6.getLayoutParams().width=width35;
      answerButton7.getLayoutParams().height=width50;
      answerButton7.getLayoutParams().width=width35;
      answerButton8.getLayoutParams().height=width50;
      answerButton8.getLayoutParams().width=width35;
      answerButton9.getLayoutParams().height=width50;
      answerButton9.getLayoutParams().width=width35;
      answerButton10.getLayoutParams().height=width50;
      answerButton10.getLayoutParams().width=width35;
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
      
      // Option buttons stay 60 dp square even with ten in the row, and none of their wrappers is
      // indented.
      optionButton1.getLayoutParams().height=width60;
      optionButton1.getLayoutParams().width=width60;
      optionButton2.getLayoutParams().height=width60;
      optionButton2.getLayoutParams().width=width60;
      optionButton3.getLayoutParams().height=width60;
      optionButton3.getLayoutParams().width=width60;
      optionButton4.getLayoutParams().height=width60;
      optionButton4.getLayoutParams().width=width60;
      optionButton5.getLayoutParams().height=width60;
      optionButton5.getLayoutParams().width=width60;
      optionButton6.getLayoutParams().height=width60;
      optionButton6.getLayoutParams().width=width60;
      optionButton7.getLayoutParams().height=width60;
      optionButton7.getLayoutParams().width=width60;
      optionButton8.getLayoutParams().height=width60;
      optionButton8.getLayoutParams().width=width60;
      optionButton9.getLayoutParams().height=width60;
      optionButton9.getLayoutParams().width=width60;
      optionButton10.getLayoutParams().height=width60;
      optionButton10.getLayoutParams().width=width60;
      // Every wrapper in both rows is shown, so this branch hides nothing.
      optionButton1Wrapper.setVisibility(View.VISIBLE);
      optionButton2Wrapper.setVisibility(View.VISIBLE);
      optionButton3Wrapper.setVisibility(View.VISIBLE);
      optionButton4Wrapper.setVisibility(View.VISIBLE);
      optionButton5Wrapper.setVisibility(View.VISIBLE);
      optionButton6Wrapper.setVisibility(View.VISIBLE);
      optionButton7Wrapper.setVisibility(View.VISIBLE);
      optionButton8Wrapper.setVisibility(View.VISIBLE);
      optionButton9Wrapper.setVisibility(View.VISIBLE);
      optionButton10Wrapper.setVisibility(View.VISIBLE);
    
    }
    // The loop runs after all LayoutParams changes and whether or not a branch matched, so one
    // pass covers all twenty buttons, hidden ones included; buttons that were not resized simply
    // lay out again with their current values.
    for (View button : new View[] {answerButton1, answerButton2, answerButton3, answerButton4, answerButton5,
        answerButton6, answerButton7, answerButton8, answerButton9, answerButton10, optionButton1, optionButton2,
        optionButton3, optionButton4, optionButton5, optionButton6, optionButton7, optionButton8, optionButton9,
        optionButton10}) {
      button.requestLayout();
    }
  }

  /**
   * Compares the clicked view's id against the ten answer ids in order; the first match clears
   * that button's text and disables it, so it cannot be pressed again. If no id matches, msg stays
   * EMPTY and the toast reads " Clicked ".
   */
  public void checkEntry(View clickedButton){
    String msg =EMPTY;
    // The change is made through the answerButton field with the matching id, which is the clicked
    // view itself whenever the click comes from one of these buttons.
    if (clickedButton.getId() == R.id.answerButton1) {
      answerButton1.setText(EMPTY);
      answerButton1.setEnabled(false);
      msg = "Button 1";
    } else if (clickedButton.getId() == R.id.answerButton2) {
      answerButton2.setText(EMPTY);
      answerButton2.setEnabled(false);
      msg = "Button 2";
    } else if (clickedButton.getId() == R.id.answerButton3) {
      answerButton3.setText(EMPTY);
      answerButton3.setEnabled(false);
      msg = "Button 3";
    } else if (clickedButton.getId() == R.id.answerButton4) {
      answerButton4.setText(EMPTY);
      answerButton4.setEnabled(false);
      msg = "Button 4";
    } else if (clickedButton.getId() == R.id.answerButton5) {
      answerButton5.setText(EMPTY);
      answerButton5.setEnabled(false);
      msg = "Button 5";
    } else if (clickedButton.getId() == R.id.answerButton6) {
      answerButton6.setText(EMPTY);
      answerButton6.setEnabled(false);
      msg = "Button 6";
    } else if (clickedButton.getId() == R.id.answerButton7) {
      answerButton7.setText(EMPTY);
      answerButton7.setEnabled(false);
      msg = "Button 7";
    } else if (clickedButton.getId() == R.id.answerButton8) {
      answerButton8.setText(EMPTY);
      answerButton8.setEnabled(false);
      msg = "Button 8";
    } else if (clickedButton.getId() == R.id.answerButton9) {
      answerButton9.setText(EMPTY);
      answerButton9.setEnabled(false);
      msg = "Button 9";
    } else if (clickedButton.getId() == R.id.answerButton10) {
      answerButton10.setText(EMPTY);
      answerButton10.setEnabled(false);
      msg = "Button 10";
    }
    // The message is msg plus a fixed suffix, so a tap on the third answer button shows "Button 3
    // Clicked " for the long toast duration.
    Toast.makeText(getBaseContext(), msg+ " Clicked ",Toast.LENGTH_LONG).show();
    
  }
  
  /**
   * Only shows a fixed long toast and changes no state, whichever option button was pressed.
   */
  public void checkSpelling(View clickedButton){
    Toast.makeText(getBaseContext(), "Option button clicked ",Toast.LENGTH_LONG).show();
  }

  /**
   * Each tap flips offVolume and swaps the icon. The drawable is chosen from the flag's value
   * before the flip, and the first value comes from the VolumeOff extra.
   */
  public void goOnOffVolume(View clickedButton){
    if(offVolume){
      onOffVolumeView.setImageResource(R.drawable.icon_volume_off);
      offVolume=false;
    }else{
      onOffVolumeView.setImageResource(R.drawable.icon_volume_on);
      offVolume=true;
    }
  }
  
  /**
   * Only the VISIBLE state counts as shown, so an image that is GONE or INVISIBLE takes the else
   * branch and becomes visible. After any tap the hint image and the hint text are in opposite
   * states, and the icon changes along with them.
   */
  public void goShowHideHint(View clickedButton){
    if(hintImageView.getVisibility()==View.VISIBLE){
      hintImageView.setVisibility(View.GONE);
      showHideHintView.setImageResource(R.drawable.icon_hint_show);
      hintTextView.setVisibility(View.VISIBLE);
    }else{
      hintImageView.setVisibility(View.VISIBLE);
      hintTextView.setVisibility(View.GONE);
      showHideHintView.setImageResource(R.drawable.icon_no_hint);
    }
  }


}
