/*
 * Checks FirestorePathBuilder. The base path comes from the app's string resources, so the test
 * needs the Robolectric application. A category path can come from a category number, where 1 is
 * the first category and 22 the last, or from a display name, which turns lower case with
 * underscores for spaces.
 */
package com.evlelor.spelling.quiz.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirestorePathBuilderTest {

    @Test
    public void basePathFromTheAppStringsAndCategoryPathsFromNames() {
        assertEquals("spelling_quiz/1/app_data",
                FirestorePathBuilder.buildBasePath(RuntimeEnvironment.getApplication()));
        assertEquals("3_letter_words", FirestorePathBuilder.getFirebaseCategoryPath(1));
        assertEquals("shape_names", FirestorePathBuilder.getFirebaseCategoryPath(22));
        assertEquals("music_instruments", FirestorePathBuilder.getFirebaseCategoryPath("Music Instruments"));
    }
}
