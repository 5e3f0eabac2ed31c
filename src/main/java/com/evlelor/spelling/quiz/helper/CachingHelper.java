/*
 * Keeps process-wide static quiz state: three maps from category id to spelling lists (as loaded,
 * randomised and repeat) plus config values copied from an app config bean. Lists are stored and
 * fetched by the same category id. clearCache puts every field back to its initial value, after
 * which isAppConfigDataAvailableInCache reports false until config is added again.
 */
package com.evlelor.spelling.quiz.helper;

import com.evlelor.spelling.quiz.bean.AdvancedSpellingBean;
import com.evlelor.spelling.quiz.bean.AppConfigBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CachingHelper {

    private static Map<String, List<AdvancedSpellingBean>> cacheMap = new HashMap();
    private static Map<String, List<AdvancedSpellingBean>> randomisedCacheMap = new HashMap();
    private static Map<String, List<AdvancedSpellingBean>> repeatCacheMap = new HashMap();
    private static int quizCountAdvertToLoad = 0;
    private static int totalSpellingsPerQuiz = 0;
    /**
     * This is boxed so null can mean "config not loaded yet", distinct from a loaded false.
     */
    private static Boolean isShowAdverts = null;
    private static boolean displayTextHint = false;

    public static void clearCache() {
        cacheMap = new HashMap();
        randomisedCacheMap = new HashMap();
        repeatCacheMap = new HashMap();
        quizCountAdvertToLoad = 0;
        totalSpellingsPerQuiz = 0;
        isShowAdverts = null;
        displayTextHint = false;
    }

    /**
     * The map is recreated if null. A null list is ignored rather than stored, so it never removes
     * an entry, while a non-null list replaces any earlier one for the same id.
     */
    public static void addCategorySpellings(String categoryId, final List<AdvancedSpellingBean> spellings) {
        if (cacheMap == null) {
            cacheMap = new HashMap();
        }
        if (spellings != null) {
            cacheMap.put(categoryId, spellings);
        }
    }

    /**
     * Uses the same null handling as addCategorySpellings, applied to the randomised map.
     */
    public static void addRandomisedCategorySpellings(String categoryId, final List<AdvancedSpellingBean> spellings) {
        if (randomisedCacheMap == null) {
            randomisedCacheMap = new HashMap();
        }
        if (spellings != null) {
            randomisedCacheMap.put(categoryId, spellings);
        }
    }

    /**
     * Uses the same null handling as addCategorySpellings, applied to the repeat map.
     */
    public static void addRepeatSpellings(String categoryId, final List<AdvancedSpellingBean> spellings) {
        if (repeatCacheMap == null) {
            repeatCacheMap = new HashMap();
        }
        if (spellings != null) {
            repeatCacheMap.put(categoryId, spellings);
        }
    }

    /**
     * Returns null both when nothing is cached for the id and when the map itself is null.
     */
    public static List<AdvancedSpellingBean> getCategorySpellings(String categoryId) {
        if (cacheMap != null) {
            return cacheMap.get(categoryId);
        }
        return null;
    }

    public static List<AdvancedSpellingBean> getRandomisedCategorySpellings(String categoryId) {
        if (randomisedCacheMap != null) {
            return randomisedCacheMap.get(categoryId);
        }
        return null;
    }

    public static List<AdvancedSpellingBean> getRepeatSpellings(String categoryId) {
        if (repeatCacheMap != null) {
            return repeatCacheMap.get(categoryId);
        }
        return null;
    }

    /**
     * A value of 0 means no config has been cached. getQuizSpellings then falls back to its
     * default page size of 10.
     */
    public static int getTotalSpellingsPerQuiz() {
        return totalSpellingsPerQuiz;
    }

    /**
     * A null bean leaves all four cached config values unchanged.
     */
    public static void addAppConfigBeanDataToCache(final AppConfigBean appConfigBean) {
        if (appConfigBean == null) {
            return;
        }
        quizCountAdvertToLoad = appConfigBean.getQuizLaunchCountInterstitial();
        totalSpellingsPerQuiz = appConfigBean.getTotalSpellingsPerQuiz();
        isShowAdverts = appConfigBean.isShowAllAdverts();
        displayTextHint = appConfigBean.isDisplayTextHint();
    }

    public static int getQuizCountAdvertToLoad() {
        return quizCountAdvertToLoad;
    }

    /**
     * Returns null before config has been cached and again after clearCache.
     */
    public static Boolean showAdverts() {
        return isShowAdverts;
    }

    public static boolean isAppConfigDataAvailableInCache() {
        // Config counts as present when the interstitial count is non-zero or the advert flag has
        // been set. After a bean with a zero count, the answer depends only on whether the flag it
        // supplied was non-null.
        return quizCountAdvertToLoad != 0 || isShowAdverts != null;
    }

    public static boolean isDisplayTextHint() {
        return displayTextHint;
    }
}
