package com.evlelor.spelling.quiz.bean;

/**
 * One entry of assets/my_app_list.json. Jackson fills the fields by name; lists of these are
 * sorted by sequenceId.
 */
public class MyAppBean {
    private String appName;
    private String publisherName;
    private String appIconName;
    private String url;
    private String packageId;
    private int sequenceId;

    public String getAppName() {
        return appName;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getAppIconName() {
        return appIconName;
    }

    public String getUrl() {
        return url;
    }

    public String getPackageId() {
        return packageId;
    }

    public int getSequenceId() {
        return sequenceId;
    }
}
