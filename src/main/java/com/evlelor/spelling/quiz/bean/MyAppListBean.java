package com.evlelor.spelling.quiz.bean;

import java.util.List;

/**
 * The whole of assets/my_app_list.json: {"apps": [...]}, filled by Jackson.
 */
public class MyAppListBean {
    private List<MyAppBean> apps;

    public List<MyAppBean> getApps() {
        return apps;
    }
}
