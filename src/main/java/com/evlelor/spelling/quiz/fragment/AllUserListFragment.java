/*
 * Shows the users returned by retrieveAllUsers in a list and lets the player switch the active
 * user by tapping a row. onCreateView loads the users through DatabaseOperation and gives each a
 * player image. When there are none, it sends the player to AddUserActivity. onActivityCreated
 * then binds the loaded list to AllUserListAdapter. A tap updates the active and inactive flags in
 * the database, copies the tapped user's name, score, gender and category scores into shared
 * fields on HomeActivity, and swaps in HomeFragment, which reads those fields.
 */
package com.evlelor.spelling.quiz.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evlelor.spelling.quiz.activity.AddUserActivity;
import com.evlelor.spelling.quiz.activity.HomeActivity;
import com.evlelor.spelling.quiz.activity.R;
import com.evlelor.spelling.quiz.adapter.AllUserListAdapter;
import com.evlelor.spelling.quiz.bean.SpellingScoreBean;
import com.evlelor.spelling.quiz.bean.UserBean;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;
import com.evlelor.spelling.quiz.helper.ImageHelper;

import java.util.List;

public class AllUserListFragment extends ListFragment implements AdapterView.OnItemClickListener {
	private BottomNavigationView bottomNavigationView;
	private HomeActivity homeActivity;
	private Integer starImage = R.drawable.icon_star_50;
	/**
	 * The adapter is built from this list, and onItemClick indexes it by row position.
	 */
	private List<UserBean> users;
	private ListView userListView;
	private DatabaseOperation databaseOperation;
	private Integer selectedUserId;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			View view = inflater.inflate(R.layout.all_user_fragment, container, false);
			homeActivity = (HomeActivity) getActivity();
			setFragmentBackGroundColor(view, homeActivity.backgroundColor);


			// The connection is opened only for this read and closed at once; onItemClick reopens
			// the same instance for its updates.
			databaseOperation = new DatabaseOperation(getActivity());
			databaseOperation.open();
			users = databaseOperation.retrieveAllUsers();
			databaseOperation.close();
			userListView = view.findViewById(android.R.id.list);
			bottomNavigationView = homeActivity.findViewById(R.id.navigation);

			// A null or empty result sends the player to AddUserActivity with the current user's
			// details, but the view is still returned and set up as usual.
			if (users != null && users.size() > 0) {
				populatePlayerImages();
			} else {
				Intent intent = new Intent(getActivity(), AddUserActivity.class);
				intent.putExtra("UserId", homeActivity.userId);
				intent.putExtra("UserName", homeActivity.userName);
				intent.putExtra("TotalScore", homeActivity.totalScore);
				intent.putExtra("Gender", homeActivity.gender);
				getActivity().startActivity(intent);
			}
			return view;
		} catch (Exception e) {
			// The failure is logged and rethrown, so it still reaches the framework.
			Log.e("ContentValues", "onCreateView_users_fragment", e);
			throw e;
		}
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AllUserListAdapter adapter = new AllUserListAdapter(getActivity(), users);
		userListView.setAdapter(adapter);
		getListView().setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FragmentTransaction fragmentTransaction;

		selectedUserId = users.get(position).getUserId();
        if (selectedUserId != homeActivity.userId) {
			// The current user is cleared before the tapped user is set active.
			// updateUserAsActiveUser returns that user's row, which supplies the name, score and
			// gender copied below.
			databaseOperation.open();
			databaseOperation.updateUserAsInActiveUser(homeActivity.userId);
			UserBean user = databaseOperation.updateUserAsActiveUser(selectedUserId);
			List<SpellingScoreBean> spellingScoreList = databaseOperation.retrieveAllSpellingCategoryScore(selectedUserId, homeActivity.itemNames.length);
			databaseOperation.close();
			// HomeFragment, created below, builds its greeting and score from these activity
			// fields, so they must be set before the replace.
			homeActivity.userId = selectedUserId;
			homeActivity.userName = user.getName();
			homeActivity.totalScore = user.getTotalScore();
			homeActivity.gender = user.getGender();
			homeActivity.spellingScoreList = spellingScoreList;
		}

        //redirect to home page
        fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, new HomeFragment());
        fragmentTransaction.commit();
        // Both the checked state and the selected id are set so the bottom bar shows Home after
        // the fragment swap.
        bottomNavigationView.getMenu().findItem(R.id.navigation_home).setChecked(true);
        bottomNavigationView.setSelectedItemId(R.id.navigation_home);
    }

	/**
	 * Runs in onCreateView, before onActivityCreated builds the adapter, so each user carries an
	 * image derived from gender and total score.
	 */
	private void populatePlayerImages() {
		for (UserBean user : users) {
			user.setPlayerImage(ImageHelper.getPlayerImage(user.getGender(), user.getTotalScore()));
		}
	}

	/**
	 * Pink and Yellow are matched ignoring case; any other value, null included, keeps the blue
	 * gradient. Devices below Jelly Bean lack View.setBackground, so they use the older
	 * setBackgroundDrawable.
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
