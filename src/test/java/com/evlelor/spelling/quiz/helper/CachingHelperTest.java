/*
 * CachingHelper keeps app config and per-category spelling lists in static state, which lasts
 * across tests. setUp clears it and builds a fresh config before each test. The tests check that a
 * null config is ignored, that the getters read the cached config, and that clearCache returns
 * every getter to its empty default.
 */
package com.evlelor.spelling.quiz.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evlelor.spelling.quiz.bean.AdvancedSpellingBean;
import com.evlelor.spelling.quiz.bean.AppConfigBean;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CachingHelperTest {

    private AppConfigBean config;

    @Before
    public void setUp() {
        // Without this, config or spellings cached by another test class would leak into these
        // checks.
        CachingHelper.clearCache();
        config = new AppConfigBean();
        config.setTotalSpellingsPerQuiz(12);
        config.setDisplayTextHint(true);
    }

    @Test
    public void nullConfigKeepsNoConfigOrTheEarlierValues() {
        // A null config is not cached. With nothing cached, showAdverts returns null rather than
        // false.
        CachingHelper.addAppConfigBeanDataToCache(null);
        assertFalse(CachingHelper.isAppConfigDataAvailableInCache());
        assertNull(CachingHelper.showAdverts());

        CachingHelper.addAppConfigBeanDataToCache(config);
        // Passing null after a real config keeps the earlier config and its values.
        CachingHelper.addAppConfigBeanDataToCache(null);
        assertTrue(CachingHelper.isAppConfigDataAvailableInCache());
        // showAllAdverts was never set on this config. Once a config is cached, showAdverts
        // reports FALSE instead of null.
        assertEquals(Boolean.FALSE, CachingHelper.showAdverts());
        assertEquals(12, CachingHelper.getTotalSpellingsPerQuiz());
        assertTrue(CachingHelper.isDisplayTextHint());
    }

    @Test
    public void clearCacheForgetsConfigAndSpellings() {
        config.setQuizLaunchCountInterstitial(4);
        config.setShowAllAdverts(true);
        CachingHelper.addAppConfigBeanDataToCache(config);
        List<AdvancedSpellingBean> spellings = new ArrayList<>();
        CachingHelper.addCategorySpellings("C1", spellings);
        // A null list does not replace the list already cached for C1, as the assertSame below
        // confirms.
        CachingHelper.addCategorySpellings("C1", null);
        CachingHelper.addRandomisedCategorySpellings("C1", spellings);
        CachingHelper.addRepeatSpellings("C1", spellings);
        // getQuizCountAdvertToLoad reads the quizLaunchCountInterstitial value set above, 4.
        assertEquals(4, CachingHelper.getQuizCountAdvertToLoad());
        assertSame(spellings, CachingHelper.getCategorySpellings("C1"));

        CachingHelper.clearCache();
        assertFalse(CachingHelper.isAppConfigDataAvailableInCache());
        assertNull(CachingHelper.showAdverts());
        // Once the config is cleared, the numeric getters fall back to 0 and isDisplayTextHint to
        // false.
        assertEquals(0, CachingHelper.getQuizCountAdvertToLoad());
        assertEquals(0, CachingHelper.getTotalSpellingsPerQuiz());
        assertFalse(CachingHelper.isDisplayTextHint());
        assertNull(CachingHelper.getCategorySpellings("C1"));
        assertNull(CachingHelper.getRandomisedCategorySpellings("C1"));
        assertNull(CachingHelper.getRepeatSpellings("C1"));
    }
}
