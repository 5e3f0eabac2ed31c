/*
 * Shows quiz rows from parallel arrays, reading the name, icon, subtitle and score for a position
 * from the same index of each. The item count comes from itemName, which is handed to
 * ArrayAdapter, so imgid, subItemName and scores must be at least as long. A new row is inflated
 * on every call.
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

public class QuizListListAdapter extends ArrayAdapter<String> {

	private final Activity context;
	private final String[] itemName;
	private final Integer[] imgid;
		
	private final String[] subItemName;
	private final Integer[] scores;
	/**
	 * Unboxed by setImageResource, so it must be non-null whenever any score is not -1.
	 */
	private Integer starImg = null;
	
	private int scoreTextColor;
	
	public QuizListListAdapter(Activity context, Integer[] imgid, String[] itemName, String[] subItemName, Integer[] scores, Integer starImg,int scoreTextColor) {
	super(context, R.layout.quiz_category_list_elements, itemName);

		this.context=context;
		this.itemName=itemName;
		this.imgid=imgid;
		this.scores = scores;
		this.starImg = starImg;
		this.subItemName = subItemName;
		this.scoreTextColor = scoreTextColor;
	}
	
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		// With a null root the attachToRoot flag has no effect and the inflated row itself is
		// returned.
		View rowView = inflater.inflate(R.layout.quiz_category_list_elements, null, true);
		
		TextView txtTitle = (TextView) rowView.findViewById(R.id.mainItem);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
		TextView subItemTextView = (TextView) rowView.findViewById(R.id.subItem);
		TextView scoreTextView = (TextView) rowView.findViewById(R.id.scoreText);
		ImageView starImageView = (ImageView) rowView.findViewById(R.id.starImage);

		txtTitle.setText(itemName[position]);
		imageView.setImageResource(imgid[position]);
		subItemTextView.setText(subItemName[position]);
		
		// Comparing the Integer to -1 unboxes it, so null scores are not allowed. -1 shows red
		// "New!" and hides the star; 7, for example, shows "7" in scoreTextColor with the star
		// visible.
		if(scores[position] == -1){
			scoreTextView.setText("New!");
			scoreTextView.setTextColor(Color.RED);
			starImageView.setVisibility(View.GONE);
		}else {
			scoreTextView.setText(""+scores[position]);
			scoreTextView.setTextColor(scoreTextColor);
			starImageView.setImageResource(starImg);
			starImageView.setVisibility(View.VISIBLE);
		}
		
		return rowView;
	}
}
