/*
 * Splits a category's words or spellings into fixed-size quiz pages and picks the page for a given
 * attempt count. The string path maps ids C1–C22 to hard-coded DataHelper lists through
 * getWordsAdvanceList and slices them in getWordsDataForQuiz. The bean path, getQuizSpellings,
 * slices AdvancedSpellingBean lists using the page size cached in CachingHelper.
 * getConvertedCategorySpellings turns the hard-coded strings into numbered beans so they can feed
 * the bean path.
 */
package com.evlelor.spelling.quiz.helper;

import com.evlelor.spelling.quiz.bean.AdvancedQuizSpellingBean;
import com.evlelor.spelling.quiz.bean.AdvancedSpellingBean;
import com.evlelor.spelling.quiz.bean.QuizWordDataBean;
import com.evlelor.spelling.quiz.bean.SpellingDataBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class QuizHelper {

    /**
     * Returns a bean holding one page of words, the attempt count and the number of pages. C6 uses
     * pages of 13, C17 and C18 return their whole list as a single page, and every other category
     * uses pages of 10.
     */
    public static QuizWordDataBean getWordsDataForQuiz(final int gameAttemptCount, String
            category) {
        // The list is rebuilt by DataHelper on every call, because getWordsAdvanceList does no
        // caching.
        List<String> wordsList = getWordsAdvanceList(category);
        int totalQuiz = 0;
        int firstIndex = 0;
        int lastIndex = 0;
        QuizWordDataBean quizWordDataBean = null;
        // Only two C6 pages can be chosen. Remainder 0 gives words 0–12 and remainder 1 gives
        // words 13–25, while any other remainder leaves both indices at 0, so subList yields an
        // empty list.
        if (category.equalsIgnoreCase("C6")) {
            // Integer division drops a partial last page. For example, 26 words and 30 words both
            // give 2 pages.
            totalQuiz = wordsList.size() / TOTAL_SPELLINGS_PER_ALPHABETS_QUIZ;
            // The == checks matter only for small counts, since the modulo alone selects the page.
            // For example, attempt 5 with 2 pages leaves remainder 1, which selects the second
            // page.
            if (gameAttemptCount == 0 || gameAttemptCount % totalQuiz == 0) {
                firstIndex = 0;
                lastIndex = TOTAL_SPELLINGS_PER_ALPHABETS_QUIZ;
            } else if (gameAttemptCount == 1 || gameAttemptCount % totalQuiz == 1) {
                firstIndex = TOTAL_SPELLINGS_PER_ALPHABETS_QUIZ;
                lastIndex = TOTAL_SPELLINGS_PER_ALPHABETS_QUIZ * 2;
            }
            List<String> quizWordsList = wordsList.subList(firstIndex, lastIndex);
            quizWordDataBean = new QuizWordDataBean(quizWordsList, gameAttemptCount,
                    totalQuiz);
        }
        else if (category.equalsIgnoreCase("C17") ||
                category.equalsIgnoreCase("C18")) {
            // weekdays and months
            quizWordDataBean = new QuizWordDataBean(wordsList, gameAttemptCount,
                    1);
        } else {
            // Pages are rounded down. For example, 45 words give 4 pages, and the last 5 words are
            // never served.
            totalQuiz = wordsList.size() / TOTAL_SPELLINGS_PER_QUIZ;
            // The try catches the ArithmeticException raised by the modulo when fewer than 10
            // words give 0 pages and the attempt count is non-zero. It then falls back to the
            // first page.
            try {
                // The chain maps each remainder from 0 to 19 to a page start of remainder × 10. A
                // remainder of 20 or more, for example attempt 21 with 25 pages, matches no branch
                // and leaves lastIndex at 0, which the check below replaces with the first page.
                if (gameAttemptCount == 0 || gameAttemptCount % totalQuiz == 0) {
                    firstIndex = 0;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ;
                } else if (gameAttemptCount == 1 || gameAttemptCount % totalQuiz == 1) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 2;
                } else if (gameAttemptCount == 2 || gameAttemptCount % totalQuiz == 2) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 2;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 3;
                } else if (gameAttemptCount == 3 || gameAttemptCount % totalQuiz == 3) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 3;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 4;
                } else if (gameAttemptCount == 4 || gameAttemptCount % totalQuiz == 4) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 4;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 5;
                } else if (gameAttemptCount == 5 || gameAttemptCount % totalQuiz == 5) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 5;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 6;
                } else if (gameAttemptCount == 6 || gameAttemptCount % totalQuiz == 6) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 6;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 7;
                } else if (gameAttemptCount == 7 || gameAttemptCount % totalQuiz == 7) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 7;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 8;
                } else if (gameAttemptCount == 8 || gameAttemptCount % totalQuiz == 8) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 8;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 9;
                } else if (gameAttemptCount == 9 || gameAttemptCount % totalQuiz == 9) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 9;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 10;
                } else if (gameAttemptCount == 10 || gameAttemptCount % totalQuiz == 10) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 10;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 11;
                } else if (gameAttemptCount == 11 || gameAttemptCount % totalQuiz == 11) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 11;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 12;
                } else if (gameAttemptCount == 12 || gameAttemptCount % totalQuiz == 12) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 12;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 13;
                } else if (gameAttemptCount == 13 || gameAttemptCount % totalQuiz == 13) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 13;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 14;
                } else if (gameAttemptCount == 14 || gameAttemptCount % totalQuiz == 14) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 14;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 15;
                } else if (gameAttemptCount == 15 || gameAttemptCount % totalQuiz == 15) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 15;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 16;
                } else if (gameAttemptCount == 16 || gameAttemptCount % totalQuiz == 16) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 16;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 17;
                } else if (gameAttemptCount == 17 || gameAttemptCount % totalQuiz == 17) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 17;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 18;
                } else if (gameAttemptCount == 18 || gameAttemptCount % totalQuiz == 18) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 18;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 19;
                } else if (gameAttemptCount == 19 || gameAttemptCount % totalQuiz == 19) {
                    firstIndex = TOTAL_SPELLINGS_PER_QUIZ * 19;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ * 20;
                }
                // Guards the slice: a start outside the list, an unset end or an end past the list
                // size all reset to the first ten words.
                if (firstIndex < 0 || firstIndex >= wordsList.size() || lastIndex == 0 ||
                        lastIndex > wordsList.size()) {
                    firstIndex = 0;
                    lastIndex = TOTAL_SPELLINGS_PER_QUIZ;
                }
            } catch (Exception e) {
                firstIndex = 0;
                lastIndex = TOTAL_SPELLINGS_PER_QUIZ;
            }
            // subList returns a view backed by the list DataHelper returned, not a copy.
            List<String> quizWordsList = wordsList.subList(firstIndex, lastIndex);
            quizWordDataBean = new QuizWordDataBean(quizWordsList, gameAttemptCount,
                    totalQuiz);
        }
        return quizWordDataBean;
    }


    /**
     * Returns the DataHelper list held in a field for C1–C8 when that list is non-empty, and
     * otherwise calls the matching populate method. Any other id gives null. Its id-to-list
     * mapping differs from getWordsAdvanceList; for example, C5 is colours here but counting words
     * there.
     */
    private static List<String> getWordsList(String category) {
        List<String> wordsList = null;
        if (category.equalsIgnoreCase("C1")) {
            if (CollectionUtils.isEmpty(DataHelper.threeLettersWords)) {
                wordsList = DataHelper.populate3LetterWordsData();
            } else {
                wordsList = DataHelper.threeLettersWords;
            }
        } else if (category.equalsIgnoreCase("C2")) {
            if (CollectionUtils.isEmpty(DataHelper.fourLettersWords)) {
                wordsList = DataHelper.populate4LetterWordsData();
            } else {
                wordsList = DataHelper.fourLettersWords;
            }
        } else if (category.equalsIgnoreCase("C3")) {
            if (CollectionUtils.isEmpty(DataHelper.fiveLettersWords)) {
                wordsList = DataHelper.populate5LetterWordsData();
            } else {
                wordsList = DataHelper.fiveLettersWords;
            }
        } else if (category.equalsIgnoreCase("C4")) {
            if (CollectionUtils.isEmpty(DataHelper.sixLettersWords)) {
                wordsList = DataHelper.populate6LetterWordsData();
            } else {
                wordsList = DataHelper.sixLettersWords;
            }
        } else if (category.equalsIgnoreCase("C5")) {
            if (CollectionUtils.isEmpty(DataHelper.colorsWords)) {
                wordsList = DataHelper.populateColourWordsData();
            } else {
                wordsList = DataHelper.colorsWords;
            }
        } else if (category.equalsIgnoreCase("C6")) {
            if (CollectionUtils.isEmpty(DataHelper.bodyPartsWords)) {
                wordsList = DataHelper.populateBodyPartsWordsData();
            } else {
                wordsList = DataHelper.bodyPartsWords;
            }
        } else if (category.equalsIgnoreCase("C7")) {
            if (CollectionUtils.isEmpty(DataHelper.animalWords)) {
                wordsList = DataHelper.populateAnimalWordsData();
            } else {
                wordsList = DataHelper.animalWords;
            }
        } else if (category.equalsIgnoreCase("C8")) {
            if (CollectionUtils.isEmpty(DataHelper.birdsWords)) {
                wordsList = DataHelper.populateBirdsWordsData();
            } else {
                wordsList = DataHelper.birdsWords;
            }
        }
        return wordsList;
    }


    /**
     * Maps ids C1–C22 to a fresh DataHelper populate call each time, with no check of DataHelper's
     * stored lists. Matching ignores case, and an unmatched id falls through to null.
     */
    public static List<String> getWordsAdvanceList(String category) {
        if (category.equalsIgnoreCase("C1"))
            return DataHelper.populate3LetterWordsData();
        else if (category.equalsIgnoreCase("C2"))
            return DataHelper.populate4LetterWordsData();
        else if (category.equalsIgnoreCase("C3"))
            return DataHelper.populate5LetterWordsData();
        else if (category.equalsIgnoreCase("C4"))
            return DataHelper.populate6LetterWordsData();
        else if (category.equalsIgnoreCase("C5"))
            return DataHelper.populateCountingWordsData();
        else if (category.equalsIgnoreCase("C6"))
            return DataHelper.populateAlphabetsWordsData();
        else if (category.equalsIgnoreCase("C7"))
            return DataHelper.populateFruitsWordsData();
        else if (category.equalsIgnoreCase("C8"))
            return DataHelper.populateFoodWordsData();
        else if (category.equalsIgnoreCase("C9"))
            return DataHelper.populateVegetablesWordsData();
        else if (category.equalsIgnoreCase("C10"))
            return DataHelper.populateFlowersWordsData();
        else if (category.equalsIgnoreCase("C11"))
            return DataHelper.populateColourWordsData();
        else if (category.equalsIgnoreCase("C12"))
            return DataHelper.populateBodyPartsWordsData();
        else if (category.equalsIgnoreCase("C13"))
            return DataHelper.populateBirdsWordsData();
        else if (category.equalsIgnoreCase("C14"))
            return DataHelper.populateAnimalWordsData();
        else if (category.equalsIgnoreCase("C15"))
            return DataHelper.populateSeaAnimalsWordsData();
        else if (category.equalsIgnoreCase("C16"))
            return DataHelper.populateTransportWordsData();
        else if (category.equalsIgnoreCase("C17"))
            return DataHelper.populateWeekdaysWordsData();
        else if (category.equalsIgnoreCase("C18"))
            return DataHelper.populateMonthsWordsData();
        else if (category.equalsIgnoreCase("C19"))
            return DataHelper.populateSolarWordsData();
        else if (category.equalsIgnoreCase("C20"))
            return DataHelper.populateMusicWordsData();
        else if (category.equalsIgnoreCase("C21"))
            return DataHelper.populateProfessionWordsData();
        else if (category.equalsIgnoreCase("C22"))
            return DataHelper.populateShapesWordsData();
        return null;
    }

    /**
     * This overload takes the same inputs in the opposite order and returns only the word list of
     * the chosen page.
     */
    public static List<String> getWordsDataForQuiz(final String category, final int
            gameAttemptCount) {
        return getWordsDataForQuiz(gameAttemptCount, category).getWordList();
    }

    /**
     * Selects the page of spellings for an attempt from the full category list. A null or empty
     * list returns null.
     */
    public static AdvancedQuizSpellingBean getQuizSpellings(List<AdvancedSpellingBean> allSpellings, String category, int
            gameAttemptCount) {
        if (CollectionUtils.isEmpty(allSpellings)) {
            return null;
        }
        // A cached size of 0 means config has not been loaded, so the default of 10 applies.
        int totalSpellingsPerQuiz = CachingHelper.getTotalSpellingsPerQuiz();
        if (totalSpellingsPerQuiz == 0) {
            totalSpellingsPerQuiz = TOTAL_SPELLINGS_PER_QUIZ;
        }
        int fromIndex = 0;
        int toIndex = totalSpellingsPerQuiz;
        int currentIndex = 0;
        int totalSpellings = allSpellings.size();
        // When everything fits on one page, a copy of the whole list is returned as page 1 of 1,
        // and the attempt count is passed through without wrapping.
        if (totalSpellings <= totalSpellingsPerQuiz) {
            List<AdvancedSpellingBean> apiSpellings = new ArrayList(allSpellings);
            AdvancedQuizSpellingBean quizSpellingBean = new AdvancedQuizSpellingBean(apiSpellings,
                    gameAttemptCount, 1);
            return quizSpellingBean;
        }
        // Pages are rounded down, except for C6, C17 and C18, which add one page for any
        // remainder. For example, 25 spellings at 10 per page give 2 pages normally and 3 for C17.
        int totalPages = totalSpellings / totalSpellingsPerQuiz;
        if (("C6".equalsIgnoreCase(category) ||
                "C17".equalsIgnoreCase(category) ||
                "C18".equalsIgnoreCase(category))
                && (totalSpellings % totalSpellingsPerQuiz) > 0) {
            totalPages++;
        }
        // Attempts past the last page restart at the first page rather than cycling by modulo. For
        // example, with 3 pages both attempt 3 and attempt 4 become attempt 0.
        if (totalPages <= gameAttemptCount) {
            gameAttemptCount = 0;
        }
        fromIndex = gameAttemptCount * totalSpellingsPerQuiz;
        toIndex = (gameAttemptCount + 1) * totalSpellingsPerQuiz;
        // Trims the short last page of the rounded-up categories. For example, C17 with 25
        // spellings at attempt 2 gives indices 20 to 25.
        if (toIndex > totalSpellings) {
            toIndex = totalSpellings;
        }
        if (fromIndex > totalSpellings) {
            fromIndex = 0 * totalSpellingsPerQuiz;
            toIndex = 1 * totalSpellingsPerQuiz;
            currentIndex = 0;
        }
        else {
            // The reported index is the possibly reset attempt, so it matches the page actually
            // returned.
            currentIndex = gameAttemptCount;
        }
        // This page is a view backed by the caller's list, unlike the single-page case above,
        // which copies.
        List<AdvancedSpellingBean> subList = allSpellings.subList(fromIndex, toIndex);
        AdvancedQuizSpellingBean quizSpellingBean = new AdvancedQuizSpellingBean(subList,
                currentIndex, totalPages);
        return quizSpellingBean;
    }

    /**
     * Wraps each hard-coded word string for the category in an AdvancedSpellingBean. The word,
     * hint text, hint image, letter count and options string are copied as SpellingDataBean
     * derives them from that string.
     */
    public static List<AdvancedSpellingBean> getConvertedCategorySpellings(final String categoryId) {
        List<String> categorySpellingsStrings = getWordsAdvanceList(categoryId);
        List<AdvancedSpellingBean> advancedCategorySpellings = new ArrayList();
        // Sequence ids are 1-based and follow the order of the source list. For example, the third
        // word gets id 3.
        int sequenceId = 1;

        for (final String spelling : categorySpellingsStrings) {
            SpellingDataBean categorySpellingBean = new SpellingDataBean(spelling);
            AdvancedSpellingBean advancedSpellingBean = new AdvancedSpellingBean();
            advancedSpellingBean.setSequenceId(sequenceId);
            advancedSpellingBean.setWord(categorySpellingBean.getWord());

            advancedSpellingBean.setHintText(categorySpellingBean.getHintText());
            advancedSpellingBean.setHintImage(categorySpellingBean.getHintImage());
            advancedSpellingBean.setLetterCount(categorySpellingBean.getLetterCount());
            advancedSpellingBean.setOptionsString(categorySpellingBean.getOptionsString());
            advancedCategorySpellings.add(advancedSpellingBean);
            sequenceId++;
        }
        return advancedCategorySpellings;
    }

    /**
     * This page size applies only to C6 in the string-based getWordsDataForQuiz; getQuizSpellings
     * never reads it.
     */
    public static final int TOTAL_SPELLINGS_PER_ALPHABETS_QUIZ = 13;

    /**
     * This is the default page size, used by the string path and by getQuizSpellings whenever no
     * size is cached.
     */
    public static final int TOTAL_SPELLINGS_PER_QUIZ = 10;
}
