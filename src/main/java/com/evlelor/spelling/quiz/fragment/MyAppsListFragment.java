/*
 * Lists apps described in a bundled JSON asset and opens a tapped app's link. onCreateView
 * inflates the list and picks a divider from HomeActivity's colour. onActivityCreated parses the
 * asset through AssetsJsonFileReaderHelper, orders the apps with AppBeanComparator.sortAppList and
 * binds them to MyAppListAdapter. onItemClick looks up the tapped row in that same list and fires
 * an ACTION_VIEW intent.
 */
package com.evlelor.spelling.quiz.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.evlelor.spelling.quiz.activity.HomeActivity;
import com.evlelor.spelling.quiz.activity.R;
import com.evlelor.spelling.quiz.adapter.MyAppListAdapter;
import com.evlelor.spelling.quiz.bean.MyAppBean;
import com.evlelor.spelling.quiz.helper.AppBeanComparator;
import com.evlelor.spelling.quiz.helper.AssetsJsonFileReaderHelper;

import java.util.List;

public class MyAppsListFragment extends ListFragment implements AdapterView.OnItemClickListener {
	private static final String TAG = "MyAppsListFragment";

	private ListView myAppsListView;

	private HomeActivity homeActivity;

	private List<MyAppBean> appList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			View view = inflater.inflate(R.layout.my_apps_fragment, container, false);
			homeActivity = (HomeActivity) getActivity();
			myAppsListView = view.findViewById(android.R.id.list);

			Drawable divider;

			// Pink and Blue get matching dividers; every other value, including Yellow or null,
			// gets the white one.
			if ("Pink".equalsIgnoreCase(homeActivity.backgroundColor)) {
				divider = getResources().getDrawable(R.drawable.list_row_pink_divider);

			} else if ("Blue".equalsIgnoreCase(homeActivity.backgroundColor)) {
				divider = getResources().getDrawable(R.drawable.list_row_blue_divider);
			} else {
				divider = getResources().getDrawable(R.drawable.list_row_white_divider);
			}

			myAppsListView.setDivider(divider);
			// setDividerHeight takes pixels, so the divider is 5 px thick whatever the screen
			// density.
			myAppsListView.setDividerHeight(5);


			return view;
		} catch (Exception e) {
			Log.e(TAG, "onCreateView_apps_fragment", e);
			throw e;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// appList is kept as a field because onItemClick maps row positions back to it.
		appList = AppBeanComparator.sortAppList(AssetsJsonFileReaderHelper.parseMyAppListJsonFile(getContext()).getApps());
		MyAppListAdapter adapter = new MyAppListAdapter(getActivity(), appList);
		myAppsListView.setAdapter(adapter);
		getListView().setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		MyAppBean app = appList.get(position);
		try {
			intent.setData(Uri.parse(app.getUrl()));
			startActivity(intent);
		} catch (ActivityNotFoundException anf) {
			intent.setData(Uri.parse(app.getPackageId()));
			startActivity(intent);
		}
	}
}
