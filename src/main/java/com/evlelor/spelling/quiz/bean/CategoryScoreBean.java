package com.evlelor.spelling.quiz.bean;

/**
 * One row of a Quiz1..Quiz12 score table, filled by CategoryScoreRepository.
 */
public class CategoryScoreBean {
    private int userId;
    private int totalScore;
    private int totalQuesAttempt;
    private int totalCorrectAnswers;
    private int totalSeconds;
    private int totalMinutes;
    private int totalHours;
    /**
     * Not a column of the score tables: they keep no count of questions left unattempted, so this
     * stays 0.
     */
    private int totalQuesWoAttempt;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getTotalQuesAttempt() {
        return totalQuesAttempt;
    }

    public void setTotalQuesAttempt(int totalQuesAttempt) {
        this.totalQuesAttempt = totalQuesAttempt;
    }

    public int getTotalCorrectAnswers() {
        return totalCorrectAnswers;
    }

    public void setTotalCorrectAnswers(int totalCorrectAnswers) {
        this.totalCorrectAnswers = totalCorrectAnswers;
    }

    public void setTotalSeconds(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    public void setTotalMinutes(int totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public void setTotalHours(int totalHours) {
        this.totalHours = totalHours;
    }

    /**
     * Attempted questions not answered correctly; worked out, not stored.
     */
    public int getTotalWrongAnswers() {
        return totalQuesAttempt - totalCorrectAnswers;
    }

    public int getTotalQuesWoAttempt() {
        return totalQuesWoAttempt;
    }
}
