/*
 * Tests how QuizHelper pages quiz content. getQuizSpellings cuts a spelling list into pages whose
 * size comes from the cached config, or 10 without one. It picks a page from the attempt number
 * and reports the page count, the page index and whether a later page exists. getWordsDataForQuiz
 * picks a block of the built-in word lists by attempt modulo block count. setUp clears
 * CachingHelper because the page size is read from that static cache.
 */
package com.evlelor.spelling.quiz.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evlelor.spelling.quiz.bean.AdvancedQuizSpellingBean;
import com.evlelor.spelling.quiz.bean.AdvancedSpellingBean;
import com.evlelor.spelling.quiz.bean.AppConfigBean;
import com.evlelor.spelling.quiz.bean.QuizWordDataBean;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class QuizHelperTest {

    @Before
    public void setUp() {
        CachingHelper.clearCache();
    }

    /**
     * Numbers the beans 1 to count, so a page's first id shows where the page starts in the list.
     */
    private static List<AdvancedSpellingBean> spellings(int count) {
        List<AdvancedSpellingBean> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            AdvancedSpellingBean bean = new AdvancedSpellingBean();
            bean.setSequenceId(i);
            list.add(bean);
        }
        return list;
    }

    private static int firstId(AdvancedQuizSpellingBean page) {
        return page.getSpellingList().get(0).getSequenceId();
    }

    @Test
    public void pagesOfTenWithoutConfigDropLeftovers() {
        // 25 spellings make 2 full pages of 10, and the last 5 are dropped. Attempt 1 picks page
        // index 1, ids 11 to 20, which is the last page, so no next page is reported.
        AdvancedQuizSpellingBean page = QuizHelper.getQuizSpellings(spellings(25), "C1", 1);
        assertEquals(2, page.getTotalSet());
        assertEquals(1, page.getCurrentGameIndex());
        assertEquals(10, page.getSpellingList().size());
        assertEquals(11, firstId(page));
        assertFalse(page.isNextSetAvailable());
    }

    @Test
    public void leftoversMakeAPageOnlyForAlphabetsWeekdaysAndMonths() {
        // For C6, C17 and C18, with case ignored as "c17" shows, the 5 leftovers form a third
        // page. Attempt 2 returns ids 21 to 25.
        for (String category : new String[] {"C6", "c17", "C18"}) {
            AdvancedQuizSpellingBean page = QuizHelper.getQuizSpellings(spellings(25), category, 2);
            assertEquals(category, 3, page.getTotalSet());
            assertEquals(2, page.getCurrentGameIndex());
            assertEquals(5, page.getSpellingList().size());
            assertEquals(21, firstId(page));
        }
    }

    @Test
    public void attemptPastThePagesRestartsAtPageZero() {
        // Attempt 3 is beyond the last page index, 1. Paging starts over at page 0, ids 1 to 10,
        // and a next page is reported.
        AdvancedQuizSpellingBean page = QuizHelper.getQuizSpellings(spellings(25), "C1", 3);
        assertEquals(0, page.getCurrentGameIndex());
        assertEquals(1, firstId(page));
        assertTrue(page.isNextSetAvailable());
    }

    @Test
    public void pageSizeComesFromCachedConfig() {
        AppConfigBean config = new AppConfigBean();
        config.setTotalSpellingsPerQuiz(4);
        CachingHelper.addAppConfigBeanDataToCache(config);
        // With a page size of 4, 10 spellings make 2 pages and 2 are dropped. Attempt 1 starts at
        // id 5.
        AdvancedQuizSpellingBean page = QuizHelper.getQuizSpellings(spellings(10), "C2", 1);
        assertEquals(2, page.getTotalSet());
        assertEquals(4, page.getSpellingList().size());
        assertEquals(5, firstId(page));
    }

    @Test
    public void shortListIsOnePageAndNoSpellingsGiveNull() {
        List<AdvancedSpellingBean> all = spellings(7);
        // 7 spellings, fewer than one page, give a single page with the whole list. Null and empty
        // input both give null instead of a page.
        AdvancedQuizSpellingBean page = QuizHelper.getQuizSpellings(all, "C1", 0);
        assertEquals(1, page.getTotalSet());
        assertEquals(all, page.getSpellingList());
        assertNull(QuizHelper.getQuizSpellings(null, "C1", 0));
        assertNull(QuizHelper.getQuizSpellings(new ArrayList<AdvancedSpellingBean>(), "C1", 0));
    }

    @Test
    public void blocksOfTenChosenByAttemptModuloBlocks() {
        // The 3-letter words make 5 blocks of 10. Attempt 7 mod 5 = 2 picks the third block, words
        // 20 to 29.
        QuizWordDataBean block = QuizHelper.getWordsDataForQuiz(7, "C1");
        assertEquals(5, block.getTotalSet());
        assertEquals(DataHelper.populate3LetterWordsData().subList(20, 30), block.getWordList());
        // This overload takes its arguments the other way round and returns just the word list of
        // the same block.
        assertEquals(block.getWordList(), QuizHelper.getWordsDataForQuiz("C1", 7));
    }

    @Test
    public void alphabetsComeInTwoBlocksOfThirteen() {
        // The 26 alphabets make 2 blocks of 13. Attempt 3 mod 2 = 1 gives the second half, and
        // attempt 4 mod 2 = 0 gives the first half.
        QuizWordDataBean block = QuizHelper.getWordsDataForQuiz(3, "c6");
        assertEquals(2, block.getTotalSet());
        assertEquals(DataHelper.populateAlphabetsWordsData().subList(13, 26), block.getWordList());
        assertEquals(DataHelper.populateAlphabetsWordsData().subList(0, 13),
                QuizHelper.getWordsDataForQuiz(4, "C6").getWordList());
    }

    @Test
    public void weekdaysAndMonthsAreOneWholeQuiz() {
        // Months (C18) and weekdays (C17) form a single block, so any attempt returns the whole
        // list.
        QuizWordDataBean months = QuizHelper.getWordsDataForQuiz(5, "C18");
        assertEquals(1, months.getTotalSet());
        assertEquals(DataHelper.populateMonthsWordsData(), months.getWordList());
        assertEquals(DataHelper.populateWeekdaysWordsData(), QuizHelper.getWordsDataForQuiz("C17", 5));
    }

    @Test
    public void convertedSpellingsAreNumberedInListOrder() {
        // Fruits (C7) has 20 entries, numbered 1 to 20 by their position in the list. The tenth is
        // cherry, whose word, options, image and hint text are copied from its entry, with the
        // options in the order written.
        List<AdvancedSpellingBean> fruits = QuizHelper.getConvertedCategorySpellings("C7");
        assertEquals(20, fruits.size());
        AdvancedSpellingBean cherry = fruits.get(9);
        assertEquals(10, cherry.getSequenceId());
        assertEquals("CHERRY", cherry.getWord());
        assertEquals("R,C,R,E,Y,H", cherry.getOptionsString());
        assertEquals("fruit_cherry", cherry.getHintImage());
        assertEquals("A fruit", cherry.getHintText());
        assertEquals(6, cherry.getLetterCount());
        assertEquals(20, fruits.get(19).getSequenceId());
    }
}
