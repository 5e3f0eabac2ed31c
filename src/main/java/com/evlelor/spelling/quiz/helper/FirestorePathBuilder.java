package com.evlelor.spelling.quiz.helper;

import android.content.Context;

import com.evlelor.spelling.quiz.activity.R;
import com.evlelor.spelling.quiz.constant.KidsSpellingConstant;

public class FirestorePathBuilder {

    public static final String SLASH = "/";

    /**
     * Builds the base path: &lt;root&gt;/1/&lt;appData&gt;, both names taken from string resources.
     */
    public static String buildBasePath(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getResources().getString(R.string.shreeGaneshayNamah)
        ).append(SLASH).append(1).append(SLASH).append(context.getResources().getString(R.string.appData) );
        return sb.toString();
    }

    /**
     * @param categoryType 1-based index into the category names
     * @return the category name in lower case, with spaces replaced by underscores
     */
    public static String getFirebaseCategoryPath(int categoryType) {
        // Values below 1 or above the array length throw ArrayIndexOutOfBoundsException.
        return KidsSpellingConstant.CATEGORY_TYPES_NAMES[categoryType - 1].replaceAll(" ", "_").toLowerCase();
    }

    /**
     * @param categoryName the category name
     * @return the category name in lower case, with spaces replaced by underscores
     */
    public static String getFirebaseCategoryPath(final String categoryName) {
        // Only plain spaces become underscores, so tabs and other whitespace stay; toLowerCase
        // uses the default locale.
        return categoryName.replaceAll(" ", "_").toLowerCase();
    }

}
