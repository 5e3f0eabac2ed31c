/*
 * Returns a copy of the spellings sorted by ascending sequence id, leaving the input list's order
 * untouched.
 */
package com.evlelor.spelling.quiz.helper;

import com.evlelor.spelling.quiz.bean.AdvancedSpellingBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SpellingComparator {

    public static List<AdvancedSpellingBean> sortSpellings(List<AdvancedSpellingBean> inputList) {

        List<AdvancedSpellingBean> sortedList = new ArrayList<>(inputList);

        Collections.sort(sortedList, new Comparator<AdvancedSpellingBean>() {
            @Override
            public int compare(AdvancedSpellingBean q1, AdvancedSpellingBean q2) {
                // The sign of the difference gives the order: ids 3 and 1 give 2, so id 1 comes
                // first.
                return q1.getSequenceId() - q2.getSequenceId();
            }
        });

        return sortedList;
    }
}
