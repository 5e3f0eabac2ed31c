/*
 * Robolectric tests of app start-up and of the home screen's bottom-navigation tabs, plus the
 * crown progress screen. Each test writes rows through a DatabaseOperation opened in setUp and
 * reads results back from it. It also reads the SAVING preferences and the fields of the running
 * HomeActivity. launch drives the launcher activity and returns whatever it starts. home builds
 * HomeActivity for a player and can switch to a tab, and tabView returns the fragment shown in the
 * container. The helpers idle the main looper after each step so posted work and fragment changes
 * finish before assertions.
 */
package com.evlelor.spelling.quiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlelor.spelling.quiz.bean.UserBean;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;
import com.evlelor.spelling.quiz.fragment.HomeFragment;
import com.evlelor.spelling.quiz.helper.CachingHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private MyApplication app;
    private DatabaseOperation db;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // The cache is cleared so values cached during an earlier test cannot reach this one.
        CachingHelper.clearCache();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        db = new DatabaseOperation(app);
        db.open();
        // Mode 0 is MODE_PRIVATE. SAVING is the preferences file the app's start-up and settings
        // code are checked against.
        prefs = app.getSharedPreferences("SAVING", 0);
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void launchCopiesSettingsAddsGuestAndOpensHome() {
        db.updateSetting("Sound", "true");
        db.updateSetting("Random", "true");
        db.updateSetting("HideHint", "true");
        db.updateSetting("BackgroundColor", "Pink");
        db.updateSetting("QuizTimer", "90");
        db.close();
        // onCreate is called again so the application copies the settings just written into
        // preferences.
        app.onCreate();
        // Sound "true" must become VolumeOff false. QuizTimer is stored as the text "90" but read
        // back as the int 90.
        assertFalse(prefs.getBoolean("VolumeOff", true));
        assertTrue(prefs.getBoolean("Random", false));
        assertTrue(prefs.getBoolean("HideHint", false));
        assertEquals("Pink", prefs.getString("BackgroundColor", null));
        assertEquals(90, prefs.getInt("QuizTimer", 0));

        // With no stored players, launch must create a current Guest player, a girl with score 0.
        // retrieveCurrentUser then confirms the intent carries that new row's id.
        Intent home = launch();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Guest", home.getStringExtra("UserName"));
        assertEquals("Girl", home.getStringExtra("Gender"));
        assertEquals(0, home.getIntExtra("TotalScore", -1));
        db.open();
        UserBean guest = db.retrieveCurrentUser();
        assertEquals("Guest", guest.getName());
        assertEquals(guest.getUserId(), home.getIntExtra("UserId", -1));
    }

    @Test
    public void launchTurnsAnySoundButTrueIntoVolumeOffAndSkipsBlankValues() {
        // commit writes synchronously, so Yellow is in place before onCreate runs.
        prefs.edit().putString("BackgroundColor", "Yellow").commit();
        db.updateSetting("Sound", "off");
        // A blank value must not overwrite the Yellow already in preferences. Sound "off", like
        // any value other than "true", must turn VolumeOff on.
        db.updateSetting("BackgroundColor", " ");
        db.close();
        app.onCreate();
        assertTrue(prefs.getBoolean("VolumeOff", false));
        assertEquals("Yellow", prefs.getString("BackgroundColor", null));
    }

    @Test
    public void launchKeepsTheFlaggedPlayerOverTheTopStoredOne() {
        UserBean ann = db.addUser("Ann", "Girl", "English");
        UserBean bob = db.addUser("Bob", "Boy", "English");
        // Ann has the higher score but her flag is cleared. The launch must still choose Bob.
        db.updateScoreBy500(ann.getUserId());
        db.updateUserAsInActiveUser(ann.getUserId());
        db.close();
        Intent home = launch();
        assertEquals(bob.getUserId(), home.getIntExtra("UserId", -1));
        assertEquals("Boy", home.getStringExtra("Gender"));
    }

    @Test
    public void launchFlagsTheTopStoredPlayerWhenNoneIsFlagged() {
        db.addUser("Ann", "Girl", "English");
        UserBean bob = db.addUser("Bob", "Boy", "English");
        db.updateScoreBy500(bob.getUserId());
        // Every flag is cleared here. Bob, with 500 against Ann's 0, must be chosen and flagged,
        // and the count of 2 shows that no Guest was added.
        for (UserBean user : db.retrieveAllUsers()) {
            db.updateUserAsInActiveUser(user.getUserId());
        }
        db.close();
        Intent home = launch();
        assertEquals("Bob", home.getStringExtra("UserName"));
        assertEquals(500, home.getIntExtra("TotalScore", -1));
        db.open();
        assertEquals(bob.getUserId(), db.retrieveCurrentUser().getUserId());
        assertEquals(2, db.retrieveAllUsers().size());
    }

    @Test
    public void homeTabGreetsPlayerAndPlayOpensCategoryGrid() {
        UserBean ann = db.addUser("Ann", "Girl", "English");
        db.updateScoreBy500(ann.getUserId());
        // Tab id 0 leaves the home tab selected.
        HomeActivity home = home(db.retrieveCurrentUser(), 0);
        View tab = tabView(home);
        assertEquals("Welcome Ann", ((TextView) tab.findViewById(R.id.hello)).getText().toString());
        assertEquals("500", ((TextView) tab.findViewById(R.id.score)).getText().toString());
        // byText searches the tab for a view showing exactly Play.
        byText(tab, "Play").performClick();
        Intent grid = shadowOf(home).getNextStartedActivity();
        assertEquals(QuizCategoryGridActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals(ann.getUserId(), grid.getIntExtra("UserId", -1));
        assertEquals("Ann", grid.getStringExtra("UserName"));
        assertEquals(500, grid.getIntExtra("TotalScore", -1));
        assertEquals("Girl", grid.getStringExtra("Gender"));
    }

    @Test
    public void scoresTabShowsAvatarAndCategoryRowsAndOpensTappedQuiz() {
        UserBean ann = db.addUser("Ann", "Girl", "English");
        db.updateScoreBy500(ann.getUserId());
        // A C2 row is stored, so row 1 shows 7. Row 0 has no stored row and shows New!.
        db.updateUserScore(ann.getUserId(), "C2", 10, 7, 10, 3, 0);
        HomeActivity home = home(db.retrieveCurrentUser(), R.id.navigation_scores);
        View tab = tabView(home);
        assertEquals("Hi Ann", ((TextView) tab.findViewById(R.id.userName)).getText().toString());
        assertEquals(R.drawable.icon_girl2, resId(((ImageView) tab.findViewById(R.id.playerImage)).getDrawable()));
        ListView list = tab.findViewById(android.R.id.list);
        // 22 category rows are expected.
        assertEquals(22, list.getAdapter().getCount());
        View newRow = list.getAdapter().getView(0, null, list);
        assertEquals("3 Letter Words", ((TextView) newRow.findViewById(R.id.categoryName)).getText().toString());
        assertEquals("New!", ((TextView) newRow.findViewById(R.id.score)).getText().toString());
        View scoredRow = list.getAdapter().getView(1, null, list);
        assertEquals("7", ((TextView) scoredRow.findViewById(R.id.score)).getText().toString());
        // Tapping position 1 must start the quiz with CategoryIndex 1 for the same player.
        list.performItemClick(scoredRow, 1, 1);
        Intent quiz = shadowOf(home).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(1, quiz.getIntExtra("CategoryIndex", -1));
        assertEquals(ann.getUserId(), quiz.getIntExtra("UserId", -1));
    }

    @Test
    public void playersTabListsByScoreAndTappedPlayerBecomesActive() {
        UserBean bob = db.addUser("Bob", "Boy", "English");
        db.updateScoreBy500(bob.getUserId());
        db.updateUserAsInActiveUser(bob.getUserId());
        // The expected 509 in Bob's row equals his 500 bump plus the 9 in this C1 row.
        db.updateUserScore(bob.getUserId(), "C1", 10, 9, 10, 1, 0);
        UserBean ann = db.addUser("Ann", "Girl", "English");
        // Ann is passed in directly as the viewing player. Her row is expected green and Bob's
        // light blue.
        HomeActivity home = home(ann, R.id.navigation_players);
        ListView list = tabView(home).findViewById(android.R.id.list);
        View bobRow = list.getAdapter().getView(0, null, list);
        View annRow = list.getAdapter().getView(1, null, list);
        assertEquals("Bob", ((TextView) bobRow.findViewById(R.id.userName)).getText().toString());
        assertEquals("509", ((TextView) bobRow.findViewById(R.id.playerScoreText)).getText().toString());
        assertEquals(R.drawable.icon_boy2, resId(((ImageView) bobRow.findViewById(R.id.playerImage)).getDrawable()));
        assertEquals(R.drawable.icon_girl, resId(((ImageView) annRow.findViewById(R.id.playerImage)).getDrawable()));
        assertEquals(app.getColor(R.color.scoreGreen), ((ColorDrawable) annRow.getBackground()).getColor());
        assertEquals(app.getColor(R.color.listRowLightBlue), ((ColorDrawable) bobRow.getBackground()).getColor());

        // Tapping Bob must move the current flag to him alone and refresh the activity's player
        // fields and score list. It must also return to the home tab, greeting him there.
        list.performItemClick(bobRow, 0, 0);
        idle();
        assertEquals(bob.getUserId(), db.retrieveCurrentUser().getUserId());
        assertEquals(1, db.retrieveAllUsers().stream().filter(u -> u.getCurrentUserFlag() == 1).count());
        assertEquals(bob.getUserId(), home.userId);
        assertEquals("Bob", home.userName);
        assertEquals(509, home.totalScore);
        assertEquals("Boy", home.gender);
        assertEquals(9, home.spellingScoreList.get(0).getTotalScore());
        assertEquals(R.id.navigation_home, ((BottomNavigationView) home.findViewById(R.id.navigation)).getSelectedItemId());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        assertEquals("Welcome Bob", ((TextView) tabView(home).findViewById(R.id.hello)).getText().toString());

        // A fresh activity for the now-current player is used to check that Add Player opens
        // AddUserActivity.
        home = home(db.retrieveCurrentUser(), R.id.navigation_players);
        byText(tabView(home), "Add Player").performClick();
        assertEquals(AddUserActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsTabAppliesEachSettingEverywhere() {
        UserBean ann = db.addUser("Ann", "Girl", "English");
        HomeActivity home = home(ann, R.id.navigation_settings);
        View tab = tabView(home);
        // Each row lists the button that opens a setting, its option panel, the choice to pick,
        // and the apply button.
        int[][] steps = {
                {R.id.hintButton, R.id.showHideHintOptionView, R.id.hideHintRadio, R.id.applyHintButton},
                {R.id.randomButton, R.id.randomOptionView, R.id.randomRadio, R.id.applySerialRandomButton},
                {R.id.backgroundColorButton, R.id.backgroundColorOptionView, R.id.backgroundPink, R.id.applyBackgroundColorButton},
                {R.id.soundButton, R.id.soundOptionView, R.id.soundOffRadio, R.id.applySoundButton},
                {R.id.quizTimerButton, R.id.quizTimerOptionView, R.id.twoHundredFortySecondsRadio, R.id.applyQuizTimerButton}};
        // Each panel must start hidden, open on its button, and close again once the choice is
        // applied.
        for (int[] step : steps) {
            View panel = tab.findViewById(step[1]);
            assertEquals(View.GONE, panel.getVisibility());
            tab.findViewById(step[0]).performClick();
            assertEquals(View.VISIBLE, panel.getVisibility());
            tab.findViewById(step[2]).performClick();
            tab.findViewById(step[3]).performClick();
            assertEquals(View.GONE, panel.getVisibility());
        }
        // Only the toast from the last apply is checked.
        assertEquals("Setting applied successfully", ShadowToast.getTextOfLatestToast());
        // Every setting must land in three places. The database holds text, preferences hold typed
        // values, and the activity fields are updated. Sound off is stored as "false" and shows as
        // VolumeOff true.
        Map<String, String> stored = db.retrieveAllUserSettingsAsMap();
        assertEquals("true", stored.get("HideHint"));
        assertEquals("true", stored.get("Random"));
        assertEquals("Pink", stored.get("BackgroundColor"));
        assertEquals("false", stored.get("Sound"));
        assertEquals("240", stored.get("QuizTimer"));
        assertTrue(prefs.getBoolean("HideHint", false));
        assertTrue(prefs.getBoolean("Random", false));
        assertEquals("Pink", prefs.getString("BackgroundColor", null));
        assertTrue(prefs.getBoolean("VolumeOff", false));
        assertEquals(240, prefs.getInt("QuizTimer", 0));
        assertTrue(home.hideHint);
        assertTrue(home.isRandom);
        assertEquals("Pink", home.backgroundColor);
        assertTrue(home.offVolume);
        assertEquals(240, home.quizTimer);
        assertEquals(R.drawable.background_rectangle_gradient_pink, resId(tab.getBackground()));

        // The VolumeOff extra checks that More Settings passes on the just-applied sound choice.
        byText(tab, "More Settings").performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(settings.getBooleanExtra("VolumeOff", false));
        // Switching to the home tab checks that the pink background reaches other tabs too.
        tap(home, R.id.navigation_home);
        assertEquals(R.drawable.background_rectangle_gradient_pink, resId(tabView(home).getBackground()));
    }

    @Test
    public void settingsTabOpensWithTheSavedChoicesChecked() {
        // These preferences are written before the tab opens, so each radio group must start with
        // the matching choice checked. QuizTimer 60 maps to sixtySecondsRadio.
        prefs.edit().putBoolean("HideHint", true).putBoolean("Random", true).putBoolean("VolumeOff", true)
                .putString("BackgroundColor", "Yellow").putInt("QuizTimer", 60).commit();
        View tab = tabView(home(db.addUser("Ann", "Girl", "English"), R.id.navigation_settings));
        assertEquals(R.id.hideHintRadio, ((RadioGroup) tab.findViewById(R.id.hintRadioGroup)).getCheckedRadioButtonId());
        assertEquals(R.id.randomRadio, ((RadioGroup) tab.findViewById(R.id.radioGroupRandom)).getCheckedRadioButtonId());
        assertEquals(R.id.backgroundYellow, ((RadioGroup) tab.findViewById(R.id.radioGroupBackgroundColor)).getCheckedRadioButtonId());
        assertEquals(R.id.soundOffRadio, ((RadioGroup) tab.findViewById(R.id.radioGroupSound)).getCheckedRadioButtonId());
        assertEquals(R.id.sixtySecondsRadio, ((RadioGroup) tab.findViewById(R.id.quizTimerRadioGroup)).getCheckedRadioButtonId());
        assertEquals(R.drawable.background_rectangle_gradient_yellow, resId(tab.getBackground()));
    }

    @Test
    public void appsTabAndScreenListAppsBySequenceAndOpenTheUrl() {
        HomeActivity home = home(db.addUser("Ann", "Girl", "English"), R.id.navigation_apps);
        ListView tabList = tabView(home).findViewById(android.R.id.list);
        // The stand-alone app list screen is checked with the same expectations as the apps tab.
        ListView screenList = Robolectric.buildActivity(MyAppListActivity.class).setup().get().findViewById(R.id.myAppList);
        for (ListView list : new ListView[] {tabList, screenList}) {
            assertEquals(3, list.getAdapter().getCount());
            String[] names = {"Kids Maths Quiz", "Kids Shapes Quiz", "Kids Alphabet Quiz"};
            for (int i = 0; i < 3; i++) {
                View row = list.getAdapter().getView(i, null, list);
                assertEquals(names[i], ((TextView) row.findViewById(R.id.heading)).getText().toString());
            }
            // The clicked view is null, so the item handler must work from the position alone.
            // Position 2 is the third app.
            list.performItemClick(null, 2, 2);
            // The started intent is read through the application's shadow, where Robolectric
            // records activity starts.
            Intent view = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://example.com/apps/kids-alphabet-quiz", view.getDataString());
        }
    }

    @Test
    public void appsTabFallsBackToThePackageIdWhenNoAppTakesTheUrl() {
        Intent byPackage = new Intent(Intent.ACTION_VIEW, Uri.parse("com.example.kids.maths"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.store";
        info.activityInfo.name = "Store";
        // Only the intent whose data is the bare package id gets a resolve entry.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(byPackage, info);
        // With checkActivities on, starting an intent that nothing resolves throws. The URL start
        // therefore fails, and the test expects the package-id intent to be started instead.
        shadowOf(app).checkActivities(true);
        HomeActivity home = home(db.addUser("Ann", "Girl", "English"), R.id.navigation_apps);
        ((ListView) tabView(home).findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        assertEquals("com.example.kids.maths", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void crownProgressShowsTheStepsUpToTheCrown() {
        Activity crown = Robolectric.buildActivity(CrownProgressActivity.class).setup().get();
        View root = crown.findViewById(android.R.id.content);
        // The first step's text must exist, and the sixth must be shown with the crown icon as the
        // first child of its row.
        assertNotNull(byText(root, app.getString(R.string.crownStep0)));
        View top = byText(root, app.getString(R.string.crownStep6));
        assertTrue(top.isShown());
        ViewGroup row = (ViewGroup) top.getParent();
        assertEquals(R.drawable.icon_crown, resId(((ImageView) row.getChildAt(0)).getDrawable()));
    }

    private Intent launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, StartActivity.class.getName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // The main looper clock is advanced five seconds so delayed start-up posts run before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(start).getNextStartedActivity();
    }

    private HomeActivity home(UserBean user, int tabId) {
        Intent intent = new Intent(app, HomeActivity.class).putExtra("UserId", user.getUserId())
                .putExtra("UserName", user.getName()).putExtra("TotalScore", user.getTotalScore())
                .putExtra("Gender", user.getGender());
        // setup() runs create, start and resume. The idle lets the first fragment attach before
        // any tab is tapped.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idle();
        if (tabId != 0) {
            tap(home, tabId);
        }
        return home;
    }

    private static void tap(HomeActivity home, int tabId) {
        // The tab is found inside the navigation view by its item id and clicked. The idle then
        // lets the fragment change complete.
        home.findViewById(R.id.navigation).findViewById(tabId).performClick();
        idle();
    }

    private static View tabView(HomeActivity home) {
        // This returns null if no fragment sits in the container.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    /**
     * The search goes depth-first in child order and returns the first view whose whole text
     * matches exactly, or null if none does.
     */
    private static View byText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
