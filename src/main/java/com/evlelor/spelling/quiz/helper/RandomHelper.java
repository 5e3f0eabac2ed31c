/*
 * Builds shuffled copies of a spelling list for a quiz: getRandomisedSpellings shuffles the order
 * of the questions, while getRandomisedOptions scrambles the letters of each word into a
 * comma-joined options string stored on the bean. Each word's letters are reshuffled, using the
 * two private checks, until they no longer read as the answer. Both methods return a new list
 * holding the same bean objects as the input, so options written here show through the caller's
 * list too.
 */
package com.evlelor.spelling.quiz.helper;

import com.evlelor.spelling.quiz.bean.AdvancedSpellingBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RandomHelper {

    private static final String COMMA = ",";

    /**
     * getRandomisedOptions skips words listed here and leaves their options string unchanged; the
     * match uses equals, so case matters.
     */
    private static final String[] EXCLUDE_RANDOMISED_WORD = {"SPINE"};

    public static List<AdvancedSpellingBean> getRandomisedSpellings(List<AdvancedSpellingBean> inputList) {
        ArrayList<AdvancedSpellingBean> randomisedList = new ArrayList<AdvancedSpellingBean>(inputList);
        Collections.shuffle(randomisedList);

        return randomisedList;
    }

    public static List<AdvancedSpellingBean> getRandomisedOptions(List<AdvancedSpellingBean> inputList) {

        List<AdvancedSpellingBean> randomisedList = new ArrayList<>(inputList);

        for (AdvancedSpellingBean spellingBean : randomisedList) {

            if (Arrays.asList(EXCLUDE_RANDOMISED_WORD).contains(spellingBean.getWord())) {
                continue;
            }

            // split letters in list of answer
            List<String>  correctspellingLetters = new ArrayList<String>();

            for (int i = 0; i < spellingBean.getWord().length(); i++) {
                correctspellingLetters.add(String.valueOf(spellingBean.getWord().charAt(i)));
            }

            List<String> spellingLetters = new ArrayList<String>(correctspellingLetters);
            boolean validOption = true;

            // reshuffle until the letters no longer spell the answer, if any other order exists
            do {

                Collections.shuffle(spellingLetters);
                // Repeat only while the word has two or more distinct letters (ignoring case) and
                // the shuffle still spells it; "ANNA" shuffled back to "ANNA" repeats, while "AAA"
                // exits after one pass because no other order exists.
                validOption = hasDifferentLetters(correctspellingLetters)
                        && isOptionMatchingWithAnswer(correctspellingLetters, spellingLetters);

            } while(validOption);

            StringBuilder newOption = new StringBuilder();
            int count = 0;

            for (String option : spellingLetters) {
                newOption.append(option);

                // The comma goes only between letters, so "CAT" might become "T,A,C".
                if (count < spellingLetters.size() - 1) {
                    newOption.append(COMMA);
                }

                count++;
            }

            spellingBean.setOptionsString(newOption.toString());
        }

        return randomisedList;
    }


    private static boolean isOptionMatchingWithAnswer(List<String> correctspellingLetters,
                                                      List<String> spellingLetters) {


        boolean optionMatchingWithAnswer = false;

        for (int i= 0; i < correctspellingLetters.size(); i++) {

            if (!correctspellingLetters.get(i).equalsIgnoreCase(spellingLetters.get(i))) {
                return optionMatchingWithAnswer;
            }
        }

        optionMatchingWithAnswer = true;

        return optionMatchingWithAnswer;
    }

    private static boolean hasDifferentLetters(List<String> letters) {

        for (String letter : letters) {

            // An empty list never reaches get(0) and yields false.
            if (!letter.equalsIgnoreCase(letters.get(0))) {
                return true;
            }
        }

        return false;
    }

}
