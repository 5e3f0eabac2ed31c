/*
 * Holds one set of advanced spelling words together with the zero-based index of the current set
 * and how many sets exist, so a caller can ask whether another set follows.
 */
package com.evlelor.spelling.quiz.bean;

import java.util.List;

public class AdvancedQuizSpellingBean {
    private List<AdvancedSpellingBean> spellingList;
    private int totalSet;
    private int currentGameIndex;

    public AdvancedQuizSpellingBean(List<AdvancedSpellingBean> wordList, int currentGameIndex, int totalSet) {
        this.spellingList = wordList;
        this.currentGameIndex = currentGameIndex;
        this.totalSet = totalSet;
    }

    public List<AdvancedSpellingBean> getSpellingList() {
        return spellingList;
    }

    public void setSpellingList(List<AdvancedSpellingBean> spellingList) {
        this.spellingList = spellingList;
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
        // True only while the index is below the last one: with totalSet 3, indices 0 and 1 give
        // true, and 2 or more give false.
        if (this.currentGameIndex < this.totalSet - 1) {
            return true;
        } else {
            return false;
        }
    }
}
