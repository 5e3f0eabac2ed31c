package com.evlelor.spelling.quiz.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.evlelor.spelling.quiz.adapter.MyAppListAdapter;
import com.evlelor.spelling.quiz.bean.MyAppBean;
import com.evlelor.spelling.quiz.helper.AppBeanComparator;
import com.evlelor.spelling.quiz.helper.AssetsJsonFileReaderHelper;

import java.util.List;

/**
 * Lists the apps from the JSON asset file, sorted by sequence id, and opens the link of the app
 * tapped, as the apps tab of HomeActivity does.
 */
public class MyAppListActivity extends AppCompatActivity {

	private List<MyAppBean> appList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_app_list_activity);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle("My Apps");
		}

		appList = AppBeanComparator.sortAppList(AssetsJsonFileReaderHelper.parseMyAppListJsonFile(this).getApps());
		ListView myAppsListView = findViewById(R.id.myAppList);
		myAppsListView.setAdapter(new MyAppListAdapter(this, appList));
		myAppsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The URL is tried first; when no activity takes it, the package id is sent instead.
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
		});
	}
}
