/*
 * Plain holder of configuration values that are set and read through accessors; it does no
 * validation or derivation, so any int, flag or string a caller supplies is stored as given.
 */
package com.evlelor.spelling.quiz.bean;

public class AppConfigBean {
    /**
     * Unset fields keep Java defaults: 0 for the counts, false for the flags and null for
     * refreshDate.
     */
    private int totalSpellingsPerQuiz;

    /**
     * No range is enforced, so zero or negative values are stored as given.
     */
    private int quizLaunchCountInterstitial;

    private boolean refreshData;

    private boolean showAllAdverts;

    /**
     * Kept as text; nothing here parses or checks it.
     */
    private String refreshDate;

    private boolean displayTextHint;

    public int getTotalSpellingsPerQuiz() {
        return totalSpellingsPerQuiz;
    }

    public void setTotalSpellingsPerQuiz(int totalSpellingsPerQuiz) {
        this.totalSpellingsPerQuiz = totalSpellingsPerQuiz;
    }

    public int getQuizLaunchCountInterstitial() {
        return quizLaunchCountInterstitial;
    }

    public void setQuizLaunchCountInterstitial(int quizLaunchCountInterstitial) {
        this.quizLaunchCountInterstitial = quizLaunchCountInterstitial;
    }

    public boolean isRefreshData() {
        return refreshData;
    }

    public void setRefreshData(boolean refreshData) {
        this.refreshData = refreshData;
    }

    public boolean isShowAllAdverts() {
        return showAllAdverts;
    }

    public void setShowAllAdverts(boolean showAllAdverts) {
        this.showAllAdverts = showAllAdverts;
    }

    public String getRefreshDate() {
        return refreshDate;
    }

    public void setRefreshDate(String refreshDate) {
        this.refreshDate = refreshDate;
    }

    public boolean isDisplayTextHint() {
        return displayTextHint;
    }

    public void setDisplayTextHint(boolean displayTextHint) {
        this.displayTextHint = displayTextHint;
    }
}
