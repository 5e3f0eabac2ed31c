/*
 * Models one spelling puzzle and the player's progress through it. The answer word is split into
 * one-letter strings, and as option buttons are tapped userEntryLetterList fills slot by slot
 * while optionButtonClickedSequenceMap records which button filled each slot. hintMap keeps a
 * queue of button ids per letter that can still supply that letter: a correct entry takes its
 * button out, and removing a correct entry puts it back. getHintChar, isResetRequired and
 * isSpellingCorrect compare the entries with answerLetterList, which the constructors build.
 */
package com.evlelor.spelling.quiz.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class SpellingDataBean {
    private static final String COMMA = ",";
    /**
     * split takes a regex, so the pipe is escaped; EMPTY is a single space that marks a cleared
     * slot, not an empty string.
     */
    private static final String SEPARATOR = "\\|";
    private static final String EMPTY = " ";

    private String word;
    private int letterCount;
    private String optionsString;
    private String hintImage;
    private String hintText;
    /**
     * Only set through its setter; the constructors fill answerLetterList instead.
     */
    private String[] optionLetters;
    private List<String> optionLetterList;
    private String[] answerLetters;
    private List<String> answerLetterList;
    private List<String> userEntryLetterList;
    private Map<Integer, Integer> optionButtonClickedSequenceMap = new HashMap<>();
    /**
     * Starts empty and is filled only by addHintEntry, so callers must add each letter's buttons
     * before hints or correct entries look them up.
     */
    private Map<String, List<Integer>> hintMap = new HashMap<>();

    public SpellingDataBean(String spelling) {
        // Expects word|options|image with optional hint text, and fewer than three parts throws.
        // For "CAT|C,A,T,X|cat" the word is CAT, letterCount 3, options [C, A, T, X] and answer
        // letters [C, A, T].
        String[] spellingArr = spelling.split(SEPARATOR);
        this.word = spellingArr[0];
        this.letterCount = this.word.length();
        this.optionsString = spellingArr[1];
        this.hintImage = spellingArr[2];
        if (spellingArr.length == 4) {
            this.hintText = spellingArr[3];
        }
        this.optionLetters = spellingArr[1].split(COMMA);
        this.optionLetterList = Arrays.asList(this.optionLetters);
        int wordLength = spellingArr[0].length();
        answerLetterList = new ArrayList<>();
        for (int i = 0; i < wordLength; i++) {
            answerLetterList.add(String.valueOf(this.word.charAt(i)));
        }
        this.userEntryLetterList = new ArrayList<String>();
    }

    //Use this for advance quiz
    public SpellingDataBean(AdvancedSpellingBean spellingBean) {
        // Copies the fields from an AdvancedSpellingBean instead of parsing a record; option and
        // answer letters are built the same way.
        this.word = spellingBean.getWord();
        this.letterCount = this.word.length();
        this.optionsString = spellingBean.getOptionsString();
        this.hintImage = spellingBean.getHintImage();
        this.hintText = spellingBean.getHintText();

        this.optionLetters = spellingBean.getOptionsString().split(COMMA);
        this.optionLetterList = Arrays.asList(this.optionLetters);
        int wordLength = this.word.length();
        answerLetterList = new ArrayList<>();
        for (int i = 0; i < wordLength; i++) {
            answerLetterList.add(String.valueOf(this.word.charAt(i)));
        }
        this.userEntryLetterList = new ArrayList<String>();
    }

    /**
     * Clears all progress, while word, options and answer letters stay as they are.
     */
    public void resetUserData() {
        this.userEntryLetterList = new ArrayList<>();
        this.optionButtonClickedSequenceMap = new HashMap<>();
        this.hintMap = new HashMap<>();
    }

    //Method to count how many valid userEnteredLetters
    public int countUserEnteredValidLetters() {
        if (userEntryLetterList.isEmpty()) {
            return 0;
        }
        // Cleared slots hold a space and are not counted: [C, " ", T] gives 2.
        int count = 0;
        for (int i = 0; i < userEntryLetterList.size(); i++) {
            if (!userEntryLetterList.get(i).equalsIgnoreCase(EMPTY)) {
                count++;
            }

        }

        return count;
    }

    //Method to find out where the next user entry should be placed
    public int getNextPositionForUserEntry() {

        if (userEntryLetterList.isEmpty()) {
            return 0;
        }
        // Returns the first cleared slot, else the end: [C, " ", T] gives 1 and [C, A] gives 2.
        for (int i = 0; i < userEntryLetterList.size(); i++) {
            if (userEntryLetterList.get(i).equalsIgnoreCase(EMPTY)) {
                return i;
            }
        }
        return userEntryLetterList.size();

    }

    public void addUserEntry(int position, String character, int buttonId, boolean hintEntry) {
        // A position equal to the size appends and a smaller one overwrites; a larger one makes
        // set throw, and when hintEntry is false a position past the word's end makes the answer
        // lookup throw.
        if (position == userEntryLetterList.size()) {
            userEntryLetterList.add(character);
        } else {
            userEntryLetterList.set(position, character);
        }
        optionButtonClickedSequenceMap.put(position, buttonId);

        // Hint entries already took their button from hintMap; a correct tap here drops that
        // button from the letter's queue so a later hint will not offer it.
        if (!hintEntry) {
            if (character.equalsIgnoreCase(answerLetterList.get(position))) {
                this.removeHintEntry(character, buttonId);
            }
        }

    }

    /*
     * Note: In case of removal of an entry that is not the last one, we just put one
     * space " " in the position of userEntryLetterList.
     */
    public void removeUserEntry(int position, String character, int buttonId) {
        // Clearing the last slot shrinks the list, while an earlier slot becomes a space so later
        // slots keep their positions; a position at or past the size leaves the list alone.
        if (position == userEntryLetterList.size() - 1) {
            userEntryLetterList.remove(position);
        } else if (position < userEntryLetterList.size() - 1) {
            userEntryLetterList.set(position, EMPTY);
        }

        //Remove element from the optionButtonClickedSequenceMap
        for (Iterator<Map.Entry<Integer, Integer>> it = optionButtonClickedSequenceMap.entrySet().iterator();
             it.hasNext(); ) {
            Map.Entry<Integer, Integer> entry = it.next();

            if (entry.getKey() == position) {
                it.remove();

            }
        }

        //Add corresponding hint entry
        if (character.equalsIgnoreCase(answerLetterList.get(position))) {
            this.addHintEntry(character, buttonId);
        }
    }

    public String getUserEntryCharForPosition(int position) {
        if (position >= userEntryLetterList.size()) {
            throw new RuntimeException("greater than list size");
        }
        return userEntryLetterList.get(position);
    }

    public Integer getOptionButtonIdForPosition(int position) {

        // Null when no button is recorded for that slot.
        return optionButtonClickedSequenceMap.get(position);
    }

    public void addHintEntry(String character, int buttonId) {
        // Creates the letter's list on first use and then appends, so the same id can be queued
        // twice.
        List<Integer> idList = hintMap.get(character);
        if (idList == null) {
            idList = new ArrayList<>();
        }
        idList.add(buttonId);
        hintMap.put(character, idList);
    }

    public Integer removeHintEntry(String character) {
        int buttonId;
        // Takes the oldest queued button for the letter. A letter with no list leaves idList null
        // and size() throws, and when only one id is left the letter's key is removed.
        List<Integer> idList = hintMap.get(character);
        if (idList.size() == 1) {
            buttonId = idList.get(0);
            hintMap.remove(character);
        } else {
            buttonId = idList.get(0);
            idList.remove(0);
            hintMap.put(character, idList);
        }
        return buttonId;
    }

    public void removeHintEntry(String character, int buttonId) {

        List<Integer> idList = hintMap.get(character);

        // Removes only the first matching id, and if none matches the list is stored back
        // unchanged. Breaking right after the removal keeps the loop from iterating a list it has
        // just modified.
        if (idList.size() == 1 && idList.get(0) == buttonId) {
            hintMap.remove(character);
        } else {
            int index = 0;
            for (Integer val : idList) {
                if (val == buttonId) {
                    idList.remove(index);
                    break;
                }
                index++;
            }
            hintMap.put(character, idList);
        }
    }

    //Logic to handle wrong entry like
    // if answer is APPLE
    // if entered letter is A P P P E in that case this method will return true
    public boolean isResetRequired() {

        // Any slot that differs from the answer, including a cleared one, needs a reset: [A, " ",
        // P] against APPLE is true at index 1. A user list longer than the answer makes get throw.
        if (CollectionUtils.isEmpty(userEntryLetterList)) {
            return false;
        }
        for(int i=0;i<userEntryLetterList.size();i++) {
            if(!userEntryLetterList.get(i).equalsIgnoreCase(answerLetterList.get(i))) {
                return true;
            }
        }
        return false;

    }

    public SpellingHintBean getHintChar() {
        // With no entries the hint is the first answer letter, entered at slot 0 with the button
        // taken from hintMap.
        if (CollectionUtils.isEmpty(userEntryLetterList)) {
            int position = 0;
            String hintChar = answerLetterList.get(position);
            Integer hintIndex = removeHintEntry(hintChar);
            addUserEntry(position, hintChar, hintIndex, true);
            SpellingHintBean hintBean = new SpellingHintBean(hintChar, position, hintIndex);
            return hintBean;
        }

        for (int i = 0; i < userEntryLetterList.size(); i++) {
            String userEntryChar = userEntryLetterList.get(i);
            String answerChar = answerLetterList.get(i);

            //Check if the char at that index is same as answer char at that index
            if (!userEntryChar.equalsIgnoreCase(answerChar)) {
                Integer hintIndex = removeHintEntry(answerChar);
                SpellingHintBean hintBean = new SpellingHintBean(answerChar, i, hintIndex);
                return hintBean;
            }
        }
        //If all char are correct but userEntryLetterList.size() < answerLetterList.size()
        String answerChar = answerLetterList.get(userEntryLetterList.size());
        int position = userEntryLetterList.size();
        Integer hintIndex = removeHintEntry(answerChar);
        addUserEntry(position, answerChar, hintIndex, true);
        SpellingHintBean hintBean = new SpellingHintBean(answerChar, position, hintIndex);
        return hintBean;
    }

    public boolean isSpellingCorrect() {
        // Only a full-length entry list can match. The comparison uses equals on each element, so
        // unlike the other checks it is case-sensitive, and any space fails it.
        if (userEntryLetterList.size() != letterCount) {
            return false;
        }

        String[] ansArr = userEntryLetterList.toArray(new String[letterCount]);
        if (Arrays.equals(ansArr, answerLetterList.toArray(new String[letterCount]))) {
            return true;
        }
        return false;
    }

    public String getWord() {
        return word;
    }

    /**
     * Neither letterCount nor answerLetterList follows a new word; both keep their constructor
     * values.
     */
    public void setWord(String word) {
        this.word = word;
    }

    public int getLetterCount() {
        return letterCount;
    }

    /**
     * isSpellingCorrect uses this count as the required entry length.
     */
    public void setLetterCount(int letterCount) {
        this.letterCount = letterCount;
    }

    public String getOptionsString() {
        return optionsString;
    }

    public void setOptionsString(String optionsString) {
        this.optionsString = optionsString;
    }

    public String getHintImage() {
        return hintImage;
    }

    public void setHintImage(String hintImage) {
        this.hintImage = hintImage;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String[] getOptionLetters() {
        return optionLetters;
    }

    public void setOptionLetters(String[] optionLetters) {
        this.optionLetters = optionLetters;
    }

    public List<String> getOptionLetterList() {
        return optionLetterList;
    }

    public void setOptionLetterList(List<String> optionLetterList) {
        this.optionLetterList = optionLetterList;
    }

    public String[] getAnswerLetters() {
        return answerLetters;
    }

    public void setAnswerLetters(String[] answerLetters) {
        this.answerLetters = answerLetters;
    }

    public List<String> getAnswerLetterList() {
        return answerLetterList;
    }

    public void setAnswerLetterList(List<String> answerLetterList) {
        this.answerLetterList = answerLetterList;
    }

}
