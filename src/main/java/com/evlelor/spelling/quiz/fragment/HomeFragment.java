/*
 * Shows a greeting and the active user's total score over a background gradient chosen from the
 * activity's colour setting. Both values are read from fields on HomeActivity each time the view
 * is created, so switching users elsewhere and recreating this fragment refreshes them.
 */
package com.evlelor.spelling.quiz.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evlelor.spelling.quiz.activity.HomeActivity;
import com.evlelor.spelling.quiz.activity.R;

import org.apache.commons.lang3.StringUtils;

public class HomeFragment extends Fragment {
	private TextView scoreText;
	private TextView helloText;
	private HomeActivity homeActivity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			View view = inflater.inflate(R.layout.home_fragment, container, false);
			homeActivity = (HomeActivity) getActivity();
			setFragmentBackGroundColor(view, homeActivity.backgroundColor);
			scoreText =  view.findViewById(R.id.score);
			helloText =  view.findViewById(R.id.hello);
			// StringUtils.isNotEmpty is false for both null and empty names, which fall back to
			// the bare greeting; a name such as Ann gives "Welcome Ann".
			if (StringUtils.isNotEmpty(homeActivity.userName)) {
				helloText.setText("Welcome " + homeActivity.userName);
			} else {
				helloText.setText("Welcome");
			}
			scoreText.setText(String.valueOf(homeActivity.totalScore));
			return view;
		} catch (Exception e) {
			Log.e("ContentValues", "onCreateView_home_fragment", e);
			throw e;
		}
	}

	/**
	 * Same colour rule as the user list: Pink or Yellow, ignoring case, and otherwise blue. The
	 * API check uses setBackground from Jelly Bean onward.
	 */
	private void setFragmentBackGroundColor(View view, String color) {
		int resLayoutId = R.drawable.background_rectangle_gradient_blue;
		if ("Pink".equalsIgnoreCase(color)) {
			resLayoutId = R.drawable.background_rectangle_gradient_pink;
		} else if ("Yellow".equalsIgnoreCase(color)) {
			resLayoutId = R.drawable.background_rectangle_gradient_yellow;
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), resLayoutId));
		} else {
			view.setBackground(ContextCompat.getDrawable(getContext(), resLayoutId));
		}
	}

}
