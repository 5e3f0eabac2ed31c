/*
 * Builds one list row per UserBean with the player's name, picture, total score and a star icon,
 * and colours the row green when the bean's current-user flag is 1 and light blue otherwise.
 * getView inflates a fresh row on every call and ignores the recycled view argument, so each row
 * starts from the layout's defaults.
 */
package com.evlelor.spelling.quiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlelor.spelling.quiz.activity.R;
import com.evlelor.spelling.quiz.bean.UserBean;

import java.util.List;

public class AllUserListAdapter extends ArrayAdapter<UserBean> {

	/**
	 * Same star drawable for every row; getView sets it on each row it builds.
	 */
	private Integer starImage = R.drawable.icon_star_50;
	public AllUserListAdapter(Context context,  List<UserBean> scoreBeanList) {
	super(context, R.layout.all_user_list_elements, scoreBeanList);
	
	}
	
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext()
	      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing parent with attachToRoot false applies the parent's layout params while leaving
		// the list to add the row itself.
		View rowView = inflater.inflate(R.layout.all_user_list_elements, parent, false);
		UserBean bean = getItem(position);
		
		TextView txtTitle = (TextView) rowView.findViewById(R.id.userName);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.playerImage);
		TextView scoreTextView = (TextView) rowView.findViewById(R.id.playerScoreText);
		ImageView starImageView = (ImageView) rowView.findViewById(R.id.playerStarImage);
		
		txtTitle.setText(bean.getName());
		imageView.setImageResource(bean.getPlayerImage());
		scoreTextView.setText(String.valueOf(bean.getTotalScore()));
		
		starImageView.setImageResource(starImage);
		if(bean.getCurrentUserFlag() == 1) {
			rowView.setBackgroundColor(getContext().getResources().getColor(R.color.scoreGreen));
		} else {
			rowView.setBackgroundColor(getContext().getResources().getColor(R.color.listRowLightBlue));
			
		}
			
		return rowView;
	}
}
