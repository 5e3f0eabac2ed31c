/*
 * Keeps three parallel arrays of 22 entries each, for names, codes and icons, where one index
 * picks the same category in all three. Adding or reordering a category means changing every array
 * at the same index.
 */
package com.evlelor.spelling.quiz.constant;

import com.evlelor.spelling.quiz.activity.R;

/**
 * The quiz categories. Index i of each array belongs to category C(i+1), in the order of
 * DataHelper.getCategoryNameMapping.
 */
public class KidsSpellingConstant {

    /**
     * Example: index 4 gives "Counting", code "C5" and icon category_c5. HomeActivity uses this
     * array's length as the number of categories to load scores for.
     */
    public static final String[] CATEGORY_TYPES_NAMES = {"3 Letter Words", "4 Letter Words",
            "5 Letter Words", "6 Letter Words", "Counting", "Alphabets", "Fruits", "Foods",
            "Vegetables", "Flowers", "Colours", "Body Parts", "Birds", "Animals", "Sea Animals",
            "Transport", "Weekday Names", "Month Names", "Solar System", "Music Instruments",
            "Profession Names", "Shape Names"};

    public static final String[] CATEGORY_CODES = {"C1", "C2", "C3", "C4", "C5", "C6", "C7", "C8",
            "C9", "C10", "C11", "C12", "C13", "C14", "C15", "C16", "C17", "C18", "C19", "C20", "C21",
            "C22"};

    /**
     * Boxed Integer, the type GridDataBean takes for its optional image.
     */
    public static final Integer[] CATEGORY_ICONS = {R.drawable.category_c1, R.drawable.category_c2,
            R.drawable.category_c3, R.drawable.category_c4, R.drawable.category_c5,
            R.drawable.category_c6, R.drawable.category_c7, R.drawable.category_c8,
            R.drawable.category_c9, R.drawable.category_c10, R.drawable.category_c11,
            R.drawable.category_c12, R.drawable.category_c13, R.drawable.category_c14,
            R.drawable.category_c15, R.drawable.category_c16, R.drawable.category_c17,
            R.drawable.category_c18, R.drawable.category_c19, R.drawable.category_c20,
            R.drawable.category_c21, R.drawable.category_c22};
}
