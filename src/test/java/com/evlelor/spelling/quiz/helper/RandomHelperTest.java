/*
 * Tests RandomHelper. getRandomisedOptions reorders each bean's comma-separated option letters in
 * place. getRandomisedSpellings returns a reordered list and leaves the input list untouched.
 * Because the results are random, the first test repeats 200 times to check that the letters are
 * kept and never come back in answer order.
 */
package com.evlelor.spelling.quiz.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.evlelor.spelling.quiz.bean.AdvancedSpellingBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class RandomHelperTest {

    private static AdvancedSpellingBean bean(String word, String options) {
        AdvancedSpellingBean bean = new AdvancedSpellingBean();
        bean.setWord(word);
        bean.setOptionsString(options);
        return bean;
    }

    @Test
    public void shuffledOptionsNeverSpellTheAnswer() {
        // BEE has only three orders, BEE, EBE and EEB, so repeating the call many times exposes a
        // shuffle that leaves the answer order.
        for (int i = 0; i < 200; i++) {
            AdvancedSpellingBean bee = bean("BEE", "B,E,E");
            RandomHelper.getRandomisedOptions(Collections.singletonList(bee));
            assertNotEquals("B,E,E", bee.getOptionsString());
            // Splitting and sorting the letters checks that the shuffle kept the same letters,
            // including both Es.
            String[] letters = bee.getOptionsString().split(",");
            Arrays.sort(letters);
            assertArrayEquals(new String[] {"B", "E", "E"}, letters);
        }
    }

    @Test
    public void excludedWordKeepsItsOptions() {
        // SPINE comes back as the same bean with its options in the original order.
        AdvancedSpellingBean spine = bean("SPINE", "S,P,I,N,E");
        List<AdvancedSpellingBean> result = RandomHelper.getRandomisedOptions(Arrays.asList(spine));
        assertSame(spine, result.get(0));
        assertEquals("S,P,I,N,E", spine.getOptionsString());
    }

    @Test
    public void oneLetterWordEndsAtOnce() {
        // A one-letter word has no other order, and the call returns with its option unchanged.
        AdvancedSpellingBean a = bean("A", "A");
        RandomHelper.getRandomisedOptions(Arrays.asList(a));
        assertEquals("A", a.getOptionsString());
    }

    @Test
    public void randomisedSpellingsAreANewListLeavingTheInputInOrder() {
        List<AdvancedSpellingBean> input = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            input.add(bean("W" + i, ""));
        }
        // The copy taken before the call shows that the input list keeps its order, while the set
        // comparison below shows that no bean was lost or added.
        List<AdvancedSpellingBean> before = new ArrayList<>(input);
        List<AdvancedSpellingBean> shuffled = RandomHelper.getRandomisedSpellings(input);
        assertEquals(before, input);
        assertEquals(20, shuffled.size());
        assertEquals(new HashSet<>(input), new HashSet<>(shuffled));
    }
}
