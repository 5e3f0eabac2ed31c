/*
 * Carries one player's totals for one category: score, attempts, hints, skips and time spent. The
 * category id, score, attempts and hints can be read back; the skips and time are only set and
 * held.
 */
package com.evlelor.spelling.quiz.bean;

/**
 * One row of the Spelling_Score table: a player's totals in one category, filled by
 * SpellingScoreRepository. A total score of -1 marks a category not played yet.
 */
public class SpellingScoreBean {
    private int userId;
    private String categoryId;
    /**
     * Summed over the player's quizzes in this category, because DatabaseOperation.updateUserScore
     * adds each quiz's result to the row.
     */
    private int totalScore;
    private int totalAttempt;
    private int totalHint;
    private int totalSkipped;
    /**
     * Time is kept as separate minute and second fields; nothing here carries seconds over 59 into
     * minutes.
     */
    private int totalMinutes;
    private int totalSeconds;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getTotalAttempt() {
        return totalAttempt;
    }

    public void setTotalAttempt(int totalAttempt) {
        this.totalAttempt = totalAttempt;
    }

    public int getTotalHint() {
        return totalHint;
    }

    public void setTotalHint(int totalHint) {
        this.totalHint = totalHint;
    }

    public void setTotalSkipped(int totalSkipped) {
        this.totalSkipped = totalSkipped;
    }

    public void setTotalMinutes(int totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public void setTotalSeconds(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }
}
