/*
 * Loads the bundled app list JSON through the Robolectric application context and checks that
 * AppBeanComparator.sortAppList orders the three entries by sequence id 1 to 3. It also checks
 * that each entry has a non-empty URL and package id.
 */
package com.evlelor.spelling.quiz.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evlelor.spelling.quiz.bean.MyAppBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AssetsJsonFileReaderHelperTest {

    @Test
    public void appListReadFromAssetsAndSortedBySequenceId() {
        List<MyAppBean> apps = AssetsJsonFileReaderHelper
                .parseMyAppListJsonFile(RuntimeEnvironment.getApplication()).getApps();
        assertEquals(3, apps.size());
        List<MyAppBean> sorted = AppBeanComparator.sortAppList(apps);
        for (int i = 0; i < sorted.size(); i++) {
            assertEquals(i + 1, sorted.get(i).getSequenceId());
            assertFalse(sorted.get(i).getUrl().isEmpty());
            assertFalse(sorted.get(i).getPackageId().isEmpty());
        }
        assertEquals("Kids Maths Quiz", sorted.get(0).getAppName());
        // The first entry read from the file has sequence id 3 and still does after sorting.
        // sortAppList leaves the order of the list it was given as read.
        assertEquals(3, apps.get(0).getSequenceId());
    }
}
