/*
 * Lists category names with the user's score, reading both from parallel arrays at the row's
 * position; the count comes from itemName, so scores must be at least as long. -1 shows red "New!"
 * and hides the star, and any other value shows the number with the star visible. A new row is
 * inflated on each call.
 */
package com.evlelor.spelling.quiz.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlelor.spelling.quiz.activity.R;

public class UserScoreListAdapter extends ArrayAdapter<String> {

	private final Activity context;
	private final String[] itemName;
	private final int[] scores;
	private Integer starImage = R.drawable.icon_star_50;
	
	/**
	 * Reassigned on every getView call, so these fields only refer to the views of the row built
	 * last.
	 */
	private TextView categoryTitleTextView;
	private TextView scoreTextView;
	private ImageView starImageView;
	

	public UserScoreListAdapter(Activity context, String[] itemName, int[] scores) {
	super(context, R.layout.user_score_list_elements, itemName);

		this.context=context;
		this.itemName=itemName;
		this.scores = scores;
	}
	
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		View rowView = inflater.inflate(R.layout.user_score_list_elements, null, true);
		
		categoryTitleTextView = (TextView) rowView.findViewById(R.id.categoryName);
		scoreTextView = (TextView) rowView.findViewById(R.id.score);
		starImageView = (ImageView) rowView.findViewById(R.id.starImage);
		starImageView.setImageResource(starImage);
		
		categoryTitleTextView.setText(itemName[position]);
		if(scores[position] == -1) {
			scoreTextView.setText("New!");
			scoreTextView.setTextColor(Color.RED);
			starImageView.setVisibility(View.GONE);
		} else {
			// Text colour is left at the layout's default here, since this branch does not set it.
			scoreTextView.setText(String.valueOf(scores[position]));
			starImageView.setImageResource(starImage);
			starImageView.setVisibility(View.VISIBLE);
		}
		return rowView;
	}
}
