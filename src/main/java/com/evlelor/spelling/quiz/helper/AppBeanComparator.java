/*
 * Returns a new list holding the given apps in ascending sequence id, leaving the caller's list in
 * its original order.
 */
package com.evlelor.spelling.quiz.helper;

import com.evlelor.spelling.quiz.bean.MyAppBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppBeanComparator {

  public static List<MyAppBean> sortAppList(List<MyAppBean> myAppListUnsorted) {
    List<MyAppBean> myApps = new ArrayList<>(myAppListUnsorted);
    Collections.sort(myApps, new Comparator<MyAppBean>() {

          @Override
          public int compare(final MyAppBean q1, final MyAppBean q2) {
            // Subtracting the ids gives the sign the sort needs. For example, ids 3 and 7 yield
            // -4, so 3 comes first, and equal ids keep their input order because the sort is
            // stable.
            return q1.getSequenceId() - q2.getSequenceId();
          }
        }
    );
    return myApps;
  }

}
