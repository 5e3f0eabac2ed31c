package com.evlelor.spelling.quiz.bean;

import com.evlelor.spelling.quiz.activity.R;

/**
 * One cell of the category grid: an optional image, a heading, a subheading and a score, where -1
 * marks a category not played yet.
 */
public class GridDataBean {
    private Integer image;
    private String headingText;
    private String subHeadingText;
    private int score;

    public GridDataBean(Integer image, String headingText, String subHeadingText, int score) {
        this.image = image;
        this.headingText = headingText;
        this.subHeadingText = subHeadingText;
        this.score = score;
    }

    public Integer getImage() {
        return image;
    }

    public String getHeadingText() {
        return headingText;
    }

    public String getSubHeadingText() {
        return subHeadingText;
    }

    public int getScore() {
        return score;
    }

    /**
     * The star shown beside a score, the same one the other score lists use.
     */
    public int getScoreImage() {
        return R.drawable.icon_star_50;
    }
}
