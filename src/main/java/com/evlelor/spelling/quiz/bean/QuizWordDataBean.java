/*
 * Holds one set of quiz words with the zero-based index of the current set and the number of sets.
 */
package com.evlelor.spelling.quiz.bean;

import java.util.List;

public class QuizWordDataBean {
    private List<String> wordList;
    private int totalSet;
    private int currentGameIndex;

    public QuizWordDataBean(List<String> wordList, int currentGameIndex, int totalSet) {
        this.wordList = wordList;
        this.currentGameIndex = currentGameIndex;
        this.totalSet = totalSet;
    }

    public List<String> getWordList() {
        return wordList;
    }

    public void setWordList(List<String> wordList) {
        this.wordList = wordList;
    }

    public int getCurrentGameIndex() {
        return currentGameIndex;
    }

    public void setCurrentGameIndex(int currentGameIndex) {
        this.currentGameIndex = currentGameIndex;
    }

    public int getTotalSet() {
        return this.totalSet;
    }

    public void setTotalSet(int totalSet) {
        this.totalSet = totalSet;
    }

    public boolean isNextSetAvailable() {
        // Uses != rather than <, so only the last index gives false: with totalSet 3, index 2
        // gives false while 0, 1 or 3 give true.
        if (this.currentGameIndex != this.totalSet - 1) {
            return true;
        } else {
            return false;
        }
    }
}
