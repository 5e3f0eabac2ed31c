/*
 * Checks that SpellingComparator.sortSpellings orders beans by numeric sequence id into a separate
 * list, leaving the input's order unchanged.
 */
package com.evlelor.spelling.quiz.helper;

import static org.junit.Assert.assertEquals;

import com.evlelor.spelling.quiz.bean.AdvancedSpellingBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SpellingComparatorTest {

    @Test
    public void sortsBySequenceIdAsNumbersIntoANewList() {
        List<AdvancedSpellingBean> input = new ArrayList<>();
        // Compared as text these ids would sort 1, 10, 11, 2, so numeric sorting gives a different
        // order.
        for (int id : new int[] {10, 2, 1, 11}) {
            AdvancedSpellingBean bean = new AdvancedSpellingBean();
            bean.setSequenceId(id);
            input.add(bean);
        }
        List<AdvancedSpellingBean> sorted = SpellingComparator.sortSpellings(input);
        int[] expected = {1, 2, 10, 11};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], sorted.get(i).getSequenceId());
        }
        // The input still starts with 10, so it was not reordered in place.
        assertEquals(10, input.get(0).getSequenceId());
    }
}
