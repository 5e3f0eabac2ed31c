/*
 * Renders each MyAppBean as a row with app name, publisher, an icon found by resource name at
 * runtime and a fixed store badge, on a white background. The Activity is held so getView can use
 * its inflater, resources and package name, and a new row is inflated on every call without
 * reusing the recycled view.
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
import com.evlelor.spelling.quiz.bean.MyAppBean;

import java.util.List;

public class MyAppListAdapter extends ArrayAdapter<MyAppBean> {
	private final Activity context;

	private final Integer playStoreImage = R.drawable.icon_playstore;
	public MyAppListAdapter(Activity context, List<MyAppBean> resources) {
	super(context, R.layout.my_apps_list_elements, resources);

		this.context=context;
		
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		View rowView = inflater.inflate(R.layout.my_apps_list_elements, parent, false);
		MyAppBean appBean = getItem(position);
		
		// Look up the icon among mipmaps first, then among drawables
		int imageResId = context.getResources().getIdentifier(appBean.getAppIconName() , "mipmap", context.getPackageName());
		// getIdentifier returns 0 when nothing matches, so a name missing from mipmaps is tried
		// among drawables; if both miss, the id passed to setImageResource stays 0.
		if(imageResId==0) {
			imageResId = context.getResources().getIdentifier(appBean.getAppIconName(), "drawable", context.getPackageName());

		}
		
		TextView txtTitle = (TextView) rowView.findViewById(R.id.heading);
		TextView subHeadingTextView = (TextView) rowView.findViewById(R.id.subHeading);
		
		ImageView imageView = (ImageView) rowView.findViewById(R.id.appIcon);
		ImageView playStoreImageView = (ImageView) rowView.findViewById(R.id.playStoreImage);

		imageView.setImageResource(imageResId);
		txtTitle.setText(appBean.getAppName());
		subHeadingTextView.setText(appBean.getPublisherName());
		playStoreImageView.setImageResource(playStoreImage);
		// The background is set explicitly for every row.
		rowView.setBackgroundColor(Color.WHITE);
		
		return rowView;
	}
}
