/*
 * Unit tests for SpellingDataBean, which parses an entry of the form word|comma-separated
 * options|hint image|optional hint text and tracks the letters a player places in answer
 * positions. A hint pool is filled from the option buttons by addHintEntry. getHintChar then
 * offers a letter, its position and the pool button holding that letter. Entries and pool
 * interact: correctly typed letters take their button out of the pool, and removing an entry gives
 * a button back. resetUserData clears both, so the pool must be refilled before hints work again.
 */
package com.evlelor.spelling.quiz.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

public class SpellingDataBeanTest {

    private SpellingDataBean apple;

    @Before
    public void setUp() {
        // The empty field after the image name leaves no hint text, so getHintText returns null
        // for this bean.
        apple = new SpellingDataBean("APPLE|E,P,L,P,A|fruit_apple|");
        fillHintPool(1);
    }

    /**
     * Pairs each option letter with a button id counting up from firstButtonId. With options
     * E,P,L,P,A and a start of 1, this gives E-1, P-2, L-3, P-4 and A-5.
     */
    private void fillHintPool(int firstButtonId) {
        for (int i = 0; i < apple.getOptionLetters().length; i++) {
            apple.addHintEntry(apple.getOptionLetters()[i], firstButtonId + i);
        }
    }

    private static void assertHint(String letter, int position, int buttonId, SpellingHintBean hint) {
        assertEquals(letter, hint.getHintChar());
        assertEquals(position, hint.getPosition());
        assertEquals(Integer.valueOf(buttonId), hint.getOptionButtonId());
    }

    @Test
    public void entryParsesWordOptionsAndOptionalHintText() {
        SpellingDataBean cat = new SpellingDataBean("CAT|A,T,C|animal_cat|A pet Animal");
        assertEquals(3, cat.getLetterCount());
        assertEquals("A pet Animal", cat.getHintText());
        assertEquals("animal_cat", cat.getHintImage());
        assertEquals(Arrays.asList("C", "A", "T"), cat.getAnswerLetterList());
        assertEquals(Arrays.asList("A", "T", "C"), cat.getOptionLetterList());
        assertNull(apple.getHintText());
    }

    @Test
    public void typedRightLettersLeaveTheHintPoolAndHintsFillTheRest() {
        apple.addUserEntry(0, "A", 5, false);
        // With A at position 0, the first open position is 1, which needs P, and the first P in
        // the pool is button 2.
        assertHint("P", 1, 2, apple.getHintChar());
        apple.addUserEntry(2, "P", 4, false);
        // Position 2 was filled with P by button 4, and the next hint is L at position 3 from
        // button 3, skipping position 1.
        assertHint("L", 3, 3, apple.getHintChar());
        assertFalse(apple.isSpellingCorrect());
        // The test expects positions 1 and 3 to count as filled after the two hints, so the next
        // free position is 4. Placing E there with button 1 completes APPLE, five letters in all.
        apple.addUserEntry(apple.getNextPositionForUserEntry(), "E", 1, false);
        assertEquals(5, apple.countUserEnteredValidLetters());
        assertTrue(apple.isSpellingCorrect());
        // Position 2 keeps the button that was typed there (4), not the P button the hint offered.
        assertEquals(Integer.valueOf(4), apple.getOptionButtonIdForPosition(2));
    }

    @Test
    public void removingAnEarlierEntryLeavesAGapAndReturnsItsButton() {
        apple.addUserEntry(0, "A", 5, false);
        apple.addUserEntry(1, "P", 2, false);
        apple.addUserEntry(2, "L", 3, false);
        // L at position 2 is wrong for APPLE, and that alone makes isResetRequired true before the
        // word is complete.
        assertTrue(apple.isResetRequired());

        // Removing the middle entry leaves a gap. The count drops from 3 to 2, the next free
        // position moves back to 1, and that slot reads as a single space with no button.
        apple.removeUserEntry(1, "P", 2);
        assertEquals(2, apple.countUserEnteredValidLetters());
        assertEquals(1, apple.getNextPositionForUserEntry());
        assertNull(apple.getOptionButtonIdForPosition(1));
        assertEquals(" ", apple.getUserEntryCharForPosition(1));

        apple.removeUserEntry(2, "L", 3);
        assertEquals(1, apple.countUserEnteredValidLetters());
        // Only A at position 0 remains, so the hint targets position 1. It picks button 4 rather
        // than the returned button 2.
        assertHint("P", 1, 4, apple.getHintChar());
        assertEquals(1, apple.countUserEnteredValidLetters());
    }

    @Test
    public void wrongFullWordNeedsResetAndResetClearsEntriesAndHintPool() {
        for (int i = 0; i < 5; i++) {
            // Places the options in their shown order, E,P,L,P,A, with buttons 1 to 5. Every
            // position is filled, but the word spelled is wrong.
            apple.addUserEntry(i, apple.getOptionLetters()[i], i + 1, false);
        }
        assertEquals(5, apple.countUserEnteredValidLetters());
        assertFalse(apple.isSpellingCorrect());
        assertTrue(apple.isResetRequired());

        apple.resetUserData();
        assertFalse(apple.isResetRequired());
        assertEquals(0, apple.getNextPositionForUserEntry());
        assertNull(apple.getOptionButtonIdForPosition(0));
        // The refilled pool uses ids 11 to 15. A is the fifth option, so the hint for position 0
        // comes from button 15, not the pre-reset button 5.
        fillHintPool(11);
        assertHint("A", 0, 15, apple.getHintChar());
    }
}
