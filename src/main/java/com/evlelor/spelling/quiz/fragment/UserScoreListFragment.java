/*
 * Lists the user's score for each category, under a header with the user's name, total score and a
 * player image, and opens QuizActivity for a tapped row. onCreateView reads everything from the
 * hosting HomeActivity, copies category names and scores into arrays and colors the header and row
 * dividers. onActivityCreated, which runs after onCreateView, builds the adapter from those arrays
 * and registers this fragment as the row click listener.
 */
package com.evlelor.spelling.quiz.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import com.evlelor.spelling.quiz.activity.HomeActivity;
import com.evlelor.spelling.quiz.activity.QuizActivity;
import com.evlelor.spelling.quiz.activity.R;
import com.evlelor.spelling.quiz.adapter.UserScoreListAdapter;
import com.evlelor.spelling.quiz.helper.ActivityHelper;
import com.evlelor.spelling.quiz.helper.ImageHelper;

public class UserScoreListFragment extends ListFragment implements AdapterView.OnItemClickListener {

    /**
     * Taken from itemNames.length; spellingScoreList must hold at least that many entries, or
     * populateUserScoreList throws on get.
     */
    private int totalItemCount;
    private String[] categoryItemNames;
    private int[] categoryScores;
    private String totalScoreTitle;
    private ListView userScoreList;
    private TextView userNameText;
    private View userProfileSectionView;
    private Button scoreButton;
    private ImageView playerImage;

    private HomeActivity homeActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        try {
            // Inflated without a parent, so the layout's root parameters are not resolved against
            // the container.
            view = inflater.inflate(R.layout.user_score_fragment, null);
            homeActivity = (HomeActivity) getActivity();

            // ListFragment requires a ListView with the id android.R.id.list; getListView in
            // onActivityCreated returns this same view.
            userScoreList = (ListView) view.findViewById(android.R.id.list);
            userNameText = (TextView) view.findViewById(R.id.userName);
            scoreButton = (Button) view.findViewById(R.id.scoreButton);
            playerImage = (ImageView) view.findViewById(R.id.playerImage);
            userProfileSectionView = view.findViewById(R.id.userProfileSectionView);

            int imagePlayer = ImageHelper.getPlayerImage(homeActivity.gender, homeActivity.totalScore);

            userNameText.setText("Hi " + homeActivity.userName);
            scoreButton.setText(String.valueOf(homeActivity.totalScore));
            playerImage.setImageResource(imagePlayer);
            totalItemCount = homeActivity.itemNames.length;
            populateUserScoreList();
            updateUserProfileViewBackgroundColor();
            setListRowDividerColor();

            return view;
        } catch (Exception exception) {
            Log.e("ContentValues", "onCreateView_user_fragment", exception);
            throw exception;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreateView having filled categoryItemNames and categoryScores, both of
        // length totalItemCount.
        UserScoreListAdapter adapter = new UserScoreListAdapter(getActivity(), categoryItemNames, categoryScores);
        userScoreList.setAdapter(adapter);
        getListView().setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        Intent quizIntent = new Intent(getActivity(), QuizActivity.class);
        quizIntent.putExtra("UserId", homeActivity.userId);
        quizIntent.putExtra("UserName", homeActivity.userName);
        quizIntent.putExtra("TotalScore", homeActivity.totalScore);
        quizIntent.putExtra("Gender", homeActivity.gender);
        // The row position is used as the category index, which holds because
        // populateUserScoreList copies names and scores in HomeActivity order.
        quizIntent.putExtra("CategoryIndex", index);
        startActivity(quizIntent);
    }

    /**
     * Picks the divider by case-insensitive color name: "Pink" and "Yellow" have their own
     * drawable, and any other value, null included, gets the blue divider.
     */
    private void setListRowDividerColor() {
        Drawable backgroundDrawable = null;
        if ("Pink".equalsIgnoreCase(homeActivity.backgroundColor)) {
            backgroundDrawable = getResources().getDrawable(R.drawable.list_row_pink_divider);
        } else if ("Yellow".equalsIgnoreCase(homeActivity.backgroundColor)) {
            backgroundDrawable = getResources().getDrawable(R.drawable.list_row_yellow_divider);
        } else {
            backgroundDrawable = getResources().getDrawable(R.drawable.list_row_blue_divider);
        }
        userScoreList.setDivider(backgroundDrawable);
        // Divider height is in pixels, so it does not scale with screen density.
        userScoreList.setDividerHeight(5);
    }

    private void updateUserProfileViewBackgroundColor() {
        ActivityHelper.setActivityBackGroundColor(getContext(), userProfileSectionView, homeActivity.backgroundColor);
    }

    private void populateUserScoreList() {
        categoryItemNames = new String[totalItemCount];
        categoryScores = new int[totalItemCount];

        for (int index = 0; index < totalItemCount; index++) {
            categoryItemNames[index] = homeActivity.itemNames[index];
            int categoryScore = homeActivity.spellingScoreList.get(index).getTotalScore();
            categoryScores[index] = categoryScore;
        }
    }
}
