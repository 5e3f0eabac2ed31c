/*
 * Holds only the context passed to its constructor, and no code here reads it.
 */
package com.evlelor.spelling.quiz.helper;

import android.content.Context;

public class KidsGKUtils {

	private Context context;
	
	public KidsGKUtils(Context context) {
		this.context = context;
	}

}
