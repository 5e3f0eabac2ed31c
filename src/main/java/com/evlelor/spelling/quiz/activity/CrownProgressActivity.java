package com.evlelor.spelling.quiz.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the player avatars by score band, as ImageHelper picks them, up to the crown.
 */
public class CrownProgressActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crown_progress_activity);
	}
}
