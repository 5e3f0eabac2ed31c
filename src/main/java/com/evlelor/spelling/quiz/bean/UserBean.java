/*
 * Carries one player's profile, the flag that marks the current player, overall totals and time,
 * twelve per-category scores and the answer counts. It also holds an avatar resource picked for
 * display. Wrong answers are worked out from the counts rather than stored.
 */
package com.evlelor.spelling.quiz.bean;

/**
 * One row of the Users table, filled by UserRepository, plus the avatar picked for the player list.
 */
public class UserBean {
    /**
     * Row key, the id passed to DatabaseOperation calls such as updateCurrentUserFlag and
     * deleteUser.
     */
    private int userId;
    /**
     * Names are unique among players: DatabaseOperation.addUser fails for a name that is already
     * taken.
     */
    private String name;
    /**
     * Gender text such as "Girl" or "Boy", the values the tests store.
     */
    private String gender;
    /**
     * 1 marks the current player and 0 the others, as AddUserActivityTest checks after adding and
     * switching players.
     */
    private int currentUserFlag;
    /**
     * Language name; every player the tests add uses "English".
     */
    private String selectedLanguage;
    private int totalScore;
    /**
     * Time spent is split over three fields, hours, minutes and seconds, each set on its own.
     */
    private int totalHours;
    private int totalMinutes;
    private int totalSeconds;
    private String currentCategory;
    /**
     * One field per score column, c1 to c12, each filled by its own setter.
     */
    private int c1Score;
    private int c2Score;
    private int c3Score;
    private int c4Score;
    private int c5Score;
    private int c6Score;
    private int c7Score;
    private int c8Score;
    private int c9Score;
    private int c10Score;
    private int c11Score;
    private int c12Score;
    /**
     * Kept as text, as read from the row; nothing here parses it.
     */
    private String creationDate;
    private int totalQuesAttempt;
    private int totalCorrectAnswers;
    /**
     * Not a column of Users: the table keeps no count of questions left unattempted, so this stays
     * 0.
     */
    private int totalQuesWoAttempt;
    /**
     * A drawable resource id chosen for the player list, not a stored column; it is 0 until
     * setPlayerImage is called.
     */
    private int playerImage;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getCurrentUserFlag() {
        return currentUserFlag;
    }

    public void setCurrentUserFlag(int currentUserFlag) {
        this.currentUserFlag = currentUserFlag;
    }

    public void setSelectedLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setTotalHours(int totalHours) {
        this.totalHours = totalHours;
    }

    public void setTotalMinutes(int totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public void setTotalSeconds(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    public void setCurrentCategory(String currentCategory) {
        this.currentCategory = currentCategory;
    }

    public void setC1Score(int c1Score) {
        this.c1Score = c1Score;
    }

    public void setC2Score(int c2Score) {
        this.c2Score = c2Score;
    }

    public void setC3Score(int c3Score) {
        this.c3Score = c3Score;
    }

    public void setC4Score(int c4Score) {
        this.c4Score = c4Score;
    }

    public void setC5Score(int c5Score) {
        this.c5Score = c5Score;
    }

    public void setC6Score(int c6Score) {
        this.c6Score = c6Score;
    }

    public void setC7Score(int c7Score) {
        this.c7Score = c7Score;
    }

    public void setC8Score(int c8Score) {
        this.c8Score = c8Score;
    }

    public void setC9Score(int c9Score) {
        this.c9Score = c9Score;
    }

    public void setC10Score(int c10Score) {
        this.c10Score = c10Score;
    }

    public void setC11Score(int c11Score) {
        this.c11Score = c11Score;
    }

    public void setC12Score(int c12Score) {
        this.c12Score = c12Score;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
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

    /**
     * Attempted questions not answered correctly; worked out, not stored.
     */
    public int getTotalWrongAnswers() {
        // Example: 10 attempted and 7 correct give 3 wrong.
        return totalQuesAttempt - totalCorrectAnswers;
    }

    public int getTotalQuesWoAttempt() {
        return totalQuesWoAttempt;
    }

    public int getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(int playerImage) {
        this.playerImage = playerImage;
    }
}
