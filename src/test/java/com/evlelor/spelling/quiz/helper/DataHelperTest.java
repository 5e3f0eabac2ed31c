/*
 * Checks the built-in category data. The name map and the code map must invert each other over
 * CATEGORY_CODES and CATEGORY_TYPES_NAMES, matched by index. Every category word list must parse
 * into playable SpellingDataBean entries, and the alphabet list must run A to Z in order.
 */
package com.evlelor.spelling.quiz.helper;

import static com.evlelor.spelling.quiz.constant.KidsSpellingConstant.CATEGORY_CODES;
import static com.evlelor.spelling.quiz.constant.KidsSpellingConstant.CATEGORY_TYPES_NAMES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evlelor.spelling.quiz.activity.R;
import com.evlelor.spelling.quiz.bean.SpellingDataBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DataHelperTest {

    @Test
    public void nameAndCodeMapsMatchTheCategoryConstants() {
        Map<String, String> names = DataHelper.getCategoryNameMapping();
        Map<String, String> codes = DataHelper.getCategoryCodeMapping();
        assertEquals(CATEGORY_CODES.length, names.size());
        assertEquals(CATEGORY_CODES.length, codes.size());
        for (int i = 0; i < CATEGORY_CODES.length; i++) {
            assertEquals(CATEGORY_TYPES_NAMES[i], names.get(CATEGORY_CODES[i]));
            assertEquals(CATEGORY_CODES[i], codes.get(CATEGORY_TYPES_NAMES[i]));
        }
    }

    @Test
    public void everyCategoryListHoldsPlayableWords() throws Exception {
        // Every category needs at least 7 words. Each word must have 3 to 10 letters, be upper
        // case, have options that rearrange its answer letters, and name a hint image that exists
        // as a drawable.
        for (String code : CATEGORY_CODES) {
            List<String> words = QuizHelper.getWordsAdvanceList(code);
            assertTrue(code, words.size() >= 7);
            for (String entry : words) {
                SpellingDataBean bean = new SpellingDataBean(entry);
                int letters = bean.getLetterCount();
                assertTrue(entry, letters >= 3 && letters <= 10);
                assertEquals(entry, bean.getWord().toUpperCase(), bean.getWord());
                List<String> shown = new ArrayList<>(bean.getOptionLetterList());
                List<String> answer = new ArrayList<>(bean.getAnswerLetterList());
                // Sorting copies of both lists compares them as multisets, so the options must use
                // each answer letter exactly as many times as the word does.
                Collections.sort(shown);
                Collections.sort(answer);
                assertEquals(entry, answer, shown);
                // Looks up the hint image name as a static field of R.drawable by reflection. A
                // missing name throws NoSuchFieldException and fails the test, and an id of 0
                // fails the assertion.
                assertFalse(entry, R.drawable.class.getField(bean.getHintImage()).getInt(null) == 0);
                assertFalse(entry, bean.getWord().equals("YATCH"));
            }
        }
    }

    @Test
    public void alphabetsPairEachIndexWithItsLetter() {
        List<String> words = DataHelper.populateAlphabetsWordsData();
        assertEquals(26, words.size());
        for (int i = 0; i < 26; i++) {
            // The entry at index i starts with the i-th letter, so index 0 is A and index 25 is Z.
            assertEquals((char) ('A' + i), words.get(i).charAt(0));
        }
    }
}
