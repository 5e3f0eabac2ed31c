/*
 * Carries one hint result: the letter to reveal, its zero-based position in the answer and the
 * option button that supplies it. The five-argument constructor also records the letter the user
 * had entered there and that letter's button. getHintChar in SpellingDataBean builds it with the
 * three-argument form.
 */
package com.evlelor.spelling.quiz.bean;

public class SpellingHintBean {
    /**
     * Integer rather than int so it can stay null, as it does after the two-argument constructor.
     */
    private Integer optionButtonId;
    /**
     * Null unless the five-argument constructor or its setter fills it, as is userEnteredChar.
     */
    private Integer optionButtonIdForUserCharacter;

    private String hintChar;
    private String userEnteredChar;

    private int position;

    public SpellingHintBean(String hintChar, int position) {
        this.hintChar = hintChar;
        this.position = position;
    }

    public SpellingHintBean(String hintChar, int position, Integer buttonId) {
        this.hintChar = hintChar;
        this.position = position;
        this.optionButtonId = buttonId;
    }

    public SpellingHintBean(String hintChar, int position, Integer buttonId, String userChar, Integer userButtonId) {
        this.hintChar = hintChar;
        this.position = position;
        this.userEnteredChar = userChar;
        this.optionButtonId = buttonId;
        this.optionButtonIdForUserCharacter = userButtonId;
    }

    public String getHintChar() {
        return hintChar;
    }

    public void setHintChar(String hintChar) {
        this.hintChar = hintChar;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Integer getOptionButtonId() {
        return optionButtonId;
    }

    public void setOptionButtonId(Integer optionButtonId) {
        this.optionButtonId = optionButtonId;
    }

    public String getUserEnteredChar() {
        return userEnteredChar;
    }

    public void setUserEnteredChar(String userEnteredChar) {
        this.userEnteredChar = userEnteredChar;
    }

    public Integer getOptionButtonIdForUserCharacter() {
        return optionButtonIdForUserCharacter;
    }

    public void setOptionButtonIdForUserCharacter(Integer optionButtonIdForUserCharacter) {
        this.optionButtonIdForUserCharacter = optionButtonIdForUserCharacter;
    }


}
