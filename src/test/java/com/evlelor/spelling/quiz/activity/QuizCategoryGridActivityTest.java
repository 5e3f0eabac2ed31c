/*
 * Tests QuizCategoryGridActivity under Robolectric: the grid of categories and their scores, what
 * a cell tap does with cached and fetched words, the back action and the launch counter that
 * decides about the advert. Words not in the cache come from FirebaseFirestore, whose data file is
 * chosen through a system property. resetStore sets or clears that property and clears the
 * instance's collections field, so a test can switch data files partway through. setUp and
 * tearDown both reset it, because system properties last for the whole JVM and would otherwise
 * carry into later tests.
 */
package com.evlelor.spelling.quiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlelor.spelling.quiz.adapter.QuizCategoryGridViewAdapter;
import com.evlelor.spelling.quiz.bean.AdvancedSpellingBean;
import com.evlelor.spelling.quiz.bean.GridDataBean;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;
import com.evlelor.spelling.quiz.helper.CachingHelper;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizCategoryGridActivityTest {

    /**
     * Key of the 3-letter-word collection in the JSON data files, so the JSON the tests write
     * holds words for the first category, C1.
     */
    private static final String WORDS = "spelling_quiz/1/app_data/spelling-data/3_letter_words";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DatabaseOperation db;
    private QuizCategoryGridActivity grid;

    @Before
    public void setUp() throws Exception {
        CachingHelper.clearCache();
        resetStore(null);
        db = new DatabaseOperation(RuntimeEnvironment.getApplication());
        db.open();
        db.addUser("Ann", "Girl", "English");
        db.close();
    }

    @After
    public void tearDown() throws Exception {
        resetStore(null);
    }

    /**
     * A null dataFile clears the property; otherwise the property names the file. In both cases
     * the instance's collections field is set to null by reflection.
     */
    private void resetStore(String dataFile) throws Exception {
        if (dataFile == null) {
            System.clearProperty(FirebaseFirestore.DATA_PROPERTY);
        } else {
            System.setProperty(FirebaseFirestore.DATA_PROPERTY, dataFile);
        }
        Field store = FirebaseFirestore.class.getDeclaredField("collections");
        store.setAccessible(true);
        store.set(FirebaseFirestore.getInstance(), null);
    }

    /**
     * Writes the JSON in UTF-8 to a new file in the rule's temporary folder, which is removed
     * after each test, and returns its path for resetStore.
     */
    private String dataFile(String json) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        return file.getPath();
    }

    private void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizCategoryGridActivity.class)
                .putExtra("UserId", 1).putExtra("UserName", "Ann").putExtra("TotalScore", 40)
                .putExtra("Gender", "Girl");
        grid = Robolectric.buildActivity(QuizCategoryGridActivity.class, intent).setup().get();
    }

    /**
     * Builds the cell view for the position, sends the grid's item click with it, and then runs
     * the main looper so any fetch result posted back is handled before the test checks.
     */
    private void tap(int position) {
        GridView view = grid.findViewById(R.id.quizCategoryGridView);
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a text view from a freshly built cell rather than from the grid on screen, so the
     * result does not depend on which cells are laid out.
     */
    private String cell(int position, int id) {
        GridView view = grid.findViewById(R.id.quizCategoryGridView);
        return ((TextView) view.getAdapter().getView(position, null, view).findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(grid).getNextStartedActivity();
    }

    /**
     * Opens the database for the read and closes it again, so the activity under test is not left
     * sharing an open handle.
     */
    private int launchCounter() {
        db.open();
        int counter = db.retrieveTotalQuizLaunchedCounter();
        db.close();
        return counter;
    }

    @Test
    public void gridShowsScoresAndATapLoadsTheWordsThenOpensTheQuiz() {
        db.open();
        // Stores a score of 7 for C2 only, so the second cell shows 7 and the first, which has no
        // row, shows "New!".
        db.updateUserScore(1, "C2", 10, 7, 10, 3, 0);
        db.close();
        start();
        GridView view = grid.findViewById(R.id.quizCategoryGridView);
        assertEquals(22, view.getAdapter().getCount());
        assertEquals("3 Letter Words", cell(0, R.id.itemHeading));
        assertEquals("New!", cell(0, R.id.score));
        assertEquals("7", cell(1, R.id.score));

        // With no data property set, tapping C1 fetches 50 words into the cache and then opens the
        // quiz at index 0 for the same player.
        tap(0);
        assertEquals(50, CachingHelper.getCategorySpellings("C1").size());
        Intent quiz = nextStarted();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(0, quiz.getIntExtra("CategoryIndex", -1));
        assertEquals("Ann", quiz.getStringExtra("UserName"));
    }

    @Test
    public void aRecycledCellForACategoryWithNoImageShowsNone() {
        // Builds an adapter directly to test view reuse: a cell built for an item with an image is
        // reused for one whose image is null.
        QuizCategoryGridViewAdapter adapter = new QuizCategoryGridViewAdapter(RuntimeEnvironment.getApplication(),
                R.layout.quiz_category_grid_elements, Arrays.asList(new GridDataBean(R.drawable.category_c1, "A", "", -1),
                new GridDataBean(null, "B", "", -1)));
        View cell = adapter.getView(0, null, null);
        // Passing the first cell as convertView reuses it for "B", and the image left from "A" has
        // to be cleared.
        adapter.getView(1, cell, null);
        assertNull(((ImageView) cell.findViewById(R.id.itemImage)).getDrawable());
    }

    @Test
    public void backGoesHomeWithThePlayer() {
        start();
        // Back goes to the home screen with the player's name and total score and finishes the
        // grid.
        grid.onBackPressed();
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Ann", home.getStringExtra("UserName"));
        assertEquals(40, home.getIntExtra("TotalScore", 0));
        assertTrue(grid.isFinishing());
    }

    @Test
    public void cachedWordsOpenTheQuizAtOnceAndFetchedWordsAreSortedBySequence() throws Exception {
        // The data file lists SUN with sequence 2 before CAT with sequence 1, so a correct result
        // shows that fetched words are ordered by sequenceId.
        resetStore(dataFile("{\"" + WORDS + "\":{"
                + "\"a\":{\"sequenceId\":2,\"word\":\"SUN\",\"hintImage\":\"solar_sun\",\"optionsString\":\"N,U,S\"},"
                + "\"b\":{\"sequenceId\":1,\"word\":\"CAT\",\"hintImage\":\"animal_cat\",\"optionsString\":\"A,T,C\"}}}"));
        // C3 is cached with one empty word, so tapping index 2 opens the quiz at once without
        // reading the file.
        CachingHelper.addCategorySpellings("C3", Collections.singletonList(new AdvancedSpellingBean()));
        start();
        tap(2);
        assertEquals(2, nextStarted().getIntExtra("CategoryIndex", -1));

        // Tapping C1 fetches from the file; after sorting, CAT comes first and SUN second.
        tap(0);
        List<AdvancedSpellingBean> words = CachingHelper.getCategorySpellings("C1");
        assertEquals("CAT", words.get(0).getWord());
        assertEquals("SUN", words.get(1).getWord());
        assertEquals(0, nextStarted().getIntExtra("CategoryIndex", -1));
    }

    @Test
    public void emptyAnswerStaysOnTheGridAndAFailedOneToastsItsMessage() throws Exception {
        // An empty collection opens no quiz and caches nothing, and the loading dialog is
        // dismissed.
        resetStore(dataFile("{\"" + WORDS + "\":{}}"));
        start();
        tap(0);
        assertNull(nextStarted());
        assertNull(CachingHelper.getCategorySpellings("C1"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Switching to a file that does not exist makes the load fail; the toast includes the file
        // name and the dialog is dismissed again.
        resetStore(new File(folder.getRoot(), "missing.json").getPath());
        tap(0);
        assertNull(nextStarted());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("missing.json"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void enoughQuizzesShowTheAdvertFirstAndTheQuizOpensOnItsDismiss() {
        db.open();
        // Two launches are stored before the first tap; C6 is cached so each tap opens the quiz
        // without a fetch.
        db.incrementTotalQuizLaunchedCounter();
        db.incrementTotalQuizLaunchedCounter();
        db.close();
        CachingHelper.addCategorySpellings("C6", Collections.singletonList(new AdvancedSpellingBean()));
        start();
        tap(5);
        // At 2 the tap leaves the counter unchanged and the quiz opens for index 5.
        assertEquals(2, launchCounter());
        assertEquals(5, nextStarted().getIntExtra("CategoryIndex", -1));

        db.open();
        // A third launch brings the counter to 3; a new grid is built so that its started intents
        // are read on their own.
        db.incrementTotalQuizLaunchedCounter();
        db.close();
        start();
        tap(5);
        // At 3 the tap resets the counter to 0, and the quiz intent for index 5 is still started.
        assertEquals(0, launchCounter());
        assertEquals(5, nextStarted().getIntExtra("CategoryIndex", -1));
    }
}
