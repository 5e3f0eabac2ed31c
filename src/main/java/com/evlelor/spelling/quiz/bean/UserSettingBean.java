package com.evlelor.spelling.quiz.bean;

/**
 * One row of the Settings table: a setting's key and its value, both as text.
 */
public class UserSettingBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
