/*
 * Fills grid cells from GridDataBean items with an image, heading, subheading and a score line.
 * getView reuses the recycled view when it is given one, so each property an earlier item may have
 * set is written again for every position.
 */
package com.evlelor.spelling.quiz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlelor.spelling.quiz.activity.R;
import com.evlelor.spelling.quiz.bean.GridDataBean;

import java.util.List;

public class QuizCategoryGridViewAdapter extends ArrayAdapter<GridDataBean> {
	@SuppressWarnings("deprecation")
	public QuizCategoryGridViewAdapter(Context context, int layoutResourceId, List<GridDataBean> data ) {
		// getView always inflates quiz_category_grid_elements, so the layoutResourceId given here
		// only reaches ArrayAdapter.
		super(context, layoutResourceId, data);
		
	}
		
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				LayoutInflater inflater = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
				view = inflater.inflate(R.layout.quiz_category_grid_elements,null);
			}
			
			GridDataBean gridBean = getItem(position);
			ImageView image = (ImageView) view.findViewById(R.id.itemImage);
			TextView headingTextView = (TextView) view.findViewById(R.id.itemHeading);
			TextView subHeadingTextView = (TextView) view.findViewById(R.id.itemSubHeading);
			TextView scoreTextView = (TextView) view.findViewById(R.id.score);
			
			// A null image clears the ImageView so a reused cell does not keep the previous item's
			// picture.
			if(gridBean.getImage() != null) {
				image.setImageResource(gridBean.getImage());
			} else {
				image.setImageDrawable(null);
			}
			headingTextView.setText(gridBean.getHeadingText());
			subHeadingTextView.setText(gridBean.getSubHeadingText());
			
			// -1 marks an unplayed category and gets red "New!" text with all compound drawables
			// cleared; any other score is shown in black with getScoreImage on the right.
			if(gridBean.getScore() == -1) {
				scoreTextView.setText("New!");
				scoreTextView.setTextColor(Color.RED);
				scoreTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			} else {
				scoreTextView.setText(String.valueOf(gridBean.getScore()));
				scoreTextView.setTextColor(Color.BLACK);
				scoreTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, gridBean.getScoreImage(), 0);
			}
			
			return view;
	}
}
