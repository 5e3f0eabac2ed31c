/*
 * Carries one advanced player's identity, active flag, language and two totals, each set through
 * its own setter; only the total score and the total spelling count can be read back.
 */
package com.evlelor.spelling.quiz.bean;

/**
 * One row of the Advance_User table, filled by AdvanceUserRepository.
 */
public class AdvanceUserBean {
    private int userId;
    private String userName;
    private String gender;
    private int activeFlag;
    private String language;
    private int totalScore;
    /**
     * Kept apart from totalScore; nothing here derives one from the other.
     */
    private int totalSpelling;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setActiveFlag(int activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getTotalSpelling() {
        return totalSpelling;
    }

    public void setTotalSpelling(int totalSpelling) {
        this.totalSpelling = totalSpelling;
    }
}
