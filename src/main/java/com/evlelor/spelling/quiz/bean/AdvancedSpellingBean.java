/*
 * Holds one spelling word with its hint text, hint image, letter count and options, read and
 * written through plain getters and setters.
 */
package com.evlelor.spelling.quiz.bean;

/**
 * One spelling of a category as stored in Firestore, where documents are mapped onto it by field
 * name. Lists of these are sorted by sequenceId.
 */
public class AdvancedSpellingBean {
    private int sequenceId;
    private String word;
    private String hintText;
    private String hintImage;
    /**
     * Stored as given; nothing here checks it against the length of word.
     */
    private int letterCount;
    /**
     * Kept as a single string; this class does not split it.
     */
    private String optionsString;

    /**
     * Firestore's toObject needs this public no-argument constructor to build the bean before it
     * sets the fields.
     */
    public AdvancedSpellingBean() {
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getHintImage() {
        return hintImage;
    }

    public void setHintImage(String hintImage) {
        this.hintImage = hintImage;
    }

    public int getLetterCount() {
        return letterCount;
    }

    public void setLetterCount(int letterCount) {
        this.letterCount = letterCount;
    }

    public String getOptionsString() {
        return optionsString;
    }

    public void setOptionsString(String optionsString) {
        this.optionsString = optionsString;
    }
}
