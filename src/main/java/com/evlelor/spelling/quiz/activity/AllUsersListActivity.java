/*
 * Shows every stored player with name, score and an image chosen from gender and score, and
 * switches the current player when a row is tapped. The database is opened in onCreate and left
 * open for the click handler, which updates the current-player flags, closes it and starts
 * HomeActivity on a cleared task. Row positions index userIds, which is filled in the same order
 * as the list given to the adapter. When retrieveAllUsers gives null, the screen hands over to
 * AddUserActivity with the current player's details.
 */
package com.evlelor.spelling.quiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evlelor.spelling.quiz.adapter.AllUserListAdapter;
import com.evlelor.spelling.quiz.bean.UserBean;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;
import com.evlelor.spelling.quiz.helper.ImageHelper;

import java.util.List;

/**
 * Renders all the players list.
 */
public class AllUsersListActivity extends Activity {

    /**
     * userNames, userIds, scores and images run parallel to the player list: index i holds values
     * for row i.
     */
    private String[] userNames = null;
    private int[] userIds;
    private Integer[] scores = null;
    private Integer[] images = null;
    private DatabaseOperation databaseOperations = null;

    private Integer starImage = R.drawable.icon_star_50;
    private String userName;
    /**
     * Id of the player in the tapped row, compared against userId, the current player.
     */
    private int newUserId;
    private int userId;
    /**
     * Scratch value reused for each player in the loop.
     */
    private int userScore;
    private int totalScore;
    private String gender;
    private ListView userList;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.all_users_list_activity);
        if (this.getActionBar() != null) {
            this.getActionBar().setTitle("Players List");
        }
        // The database stays open after onCreate so the click handler can update flags. It is
        // closed when a row is clicked or the screen is destroyed.
        this.databaseOperations = new DatabaseOperation(this);
        this.databaseOperations.open();
        final Bundle extras = this.getIntent().getExtras();
        // Without extras the current player fields stay 0 or null, so userId is 0.
        if (extras != null) {
            this.userId = extras.getInt("UserId");
            this.userName = extras.getString("UserName");
            this.totalScore = extras.getInt("TotalScore");
            this.gender = extras.getString("Gender");
        }

        // A null list sends the user to AddUserActivity. An empty list still builds
        // zero-length arrays.
        final List<UserBean> userDetailsList = this.databaseOperations.retrieveAllUsers();
        if (userDetailsList != null) {
            // Arrays are sized to the list, so a list of 3 players gives 3 slots in each.
            this.scores = new Integer[userDetailsList.size()];
            this.userNames = new String[userDetailsList.size()];
            this.userIds = new int[userDetailsList.size()];
            this.images = new Integer[userDetailsList.size()];
            UserBean userBean;
            for (int i = 0; i < userDetailsList.size(); i++) {
                userBean = userDetailsList.get(i);
                this.userScore = userBean.getTotalScore();
                this.scores[i] = this.userScore;
                this.userNames[i] = userBean.getName();
                this.userIds[i] = userBean.getUserId();
                final String gender = userBean.getGender();

                // Score picks a tier; a girl with 600 points falls in 500 to 999 and gets
                // icon_girl2. A negative score takes the lowest tier, and a gender other than Girl
                // or Boy leaves images[i] null.
                if (gender != null && gender.equalsIgnoreCase("Girl")) {
                    if (this.userScore < 250) {
                        this.images[i] = R.drawable.icon_girl;
                    } else if (this.userScore >= 250 && this.userScore < 500) {
                        this.images[i] = R.drawable.icon_girl1;
                    } else if (this.userScore >= 500 && this.userScore < 1000) {
                        this.images[i] = R.drawable.icon_girl2;
                    } else if (this.userScore >= 1000 && this.userScore < 1500) {
                        this.images[i] = R.drawable.icon_girl3;
                    } else if (this.userScore >= 1500 && this.userScore < 2000) {
                        this.images[i] = R.drawable.icon_girl4;
                    } else if (this.userScore >= 2000 && this.userScore < 2500) {
                        this.images[i] = R.drawable.icon_girl5;
                    } else if (this.userScore >= 2500) {
                        this.images[i] = R.drawable.icon_crown;
                    }

                } else if (gender != null && gender.equalsIgnoreCase("Boy")) {
                    if (this.userScore < 250) {
                        this.images[i] = R.drawable.icon_boy;
                    } else if (this.userScore >= 250 && this.userScore < 500) {
                        this.images[i] = R.drawable.icon_boy1;
                    } else if (this.userScore >= 500 && this.userScore < 1000) {
                        this.images[i] = R.drawable.icon_boy2;
                    } else if (this.userScore >= 1000 && this.userScore < 1500) {
                        this.images[i] = R.drawable.icon_boy3;
                    } else if (this.userScore >= 1500 && this.userScore < 2000) {
                        this.images[i] = R.drawable.icon_boy4;
                    } else if (this.userScore >= 2000 && this.userScore < 2500) {
                        this.images[i] = R.drawable.icon_boy5;
                    } else if (this.userScore >= 2500) {
                        this.images[i] = R.drawable.icon_crown;
                    }
                }
                // The adapter receives userDetailsList, so this per-bean image from ImageHelper is
                // the one it can read.
                userBean.setPlayerImage(ImageHelper.getPlayerImage(gender, this.userScore));
            }

            this.userList = this.findViewById(R.id.userList);
            // The adapter uses the same list order as userIds, so a row's position gives its id.
            this.userList.setAdapter(new AllUserListAdapter(this, userDetailsList));

            this.userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, final View view,
                                        final int position, final long id) {
                    AllUsersListActivity.this.newUserId = AllUsersListActivity.this.userIds[position];
                    // Tapping the current player writes nothing, and the details from the
                    // launching intent are passed on unchanged.
                    if (AllUsersListActivity.this.newUserId == AllUsersListActivity.this.userId) {
                        AllUsersListActivity.this.userId = AllUsersListActivity.this.newUserId;
                    } else {
                        // The old flag is cleared before the new one is set, so only the tapped
                        // player ends up current.
                        AllUsersListActivity.this.databaseOperations.updateCurrentUserFlag(AllUsersListActivity.this.userId, false);
                        // The bean returned here provides the name, score and gender sent to
                        // HomeActivity.
                        final UserBean userBean = AllUsersListActivity.this.databaseOperations.updateCurrentUserFlag(AllUsersListActivity.this.newUserId, true);
                        AllUsersListActivity.this.userId = AllUsersListActivity.this.newUserId;
                        AllUsersListActivity.this.userName = userBean.getName();
                        AllUsersListActivity.this.totalScore = userBean.getTotalScore();
                        AllUsersListActivity.this.gender = userBean.getGender();
                    }
                    // Closed once the selection is stored; onDestroy closes it again when the
                    // screen goes away.
                    AllUsersListActivity.this.databaseOperations.close();
                    final Intent myIntent = new Intent(AllUsersListActivity.this, HomeActivity.class);
                    // Clears the task so back from HomeActivity does not return to this list.
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    myIntent.putExtra("UserId", AllUsersListActivity.this.userId);
                    myIntent.putExtra("UserName", AllUsersListActivity.this.userName);
                    myIntent.putExtra("TotalScore", AllUsersListActivity.this.totalScore);
                    myIntent.putExtra("Gender", AllUsersListActivity.this.gender);
                    AllUsersListActivity.this.startActivity(myIntent);
                }
            });
        } else {// Here if no players found, then navigate to add user screen.
            // null is passed because addUser does not use the view.
            this.addUser(null);
        }
    }

    /**
     * Forwards the current player so AddUserActivity can clear that player's flag or return them
     * unchanged.
     */
    public void addUser(final View clickedButton) {
        final Intent intent = new Intent(this, AddUserActivity.class);
        intent.putExtra("UserId", this.userId);
        intent.putExtra("UserName", this.userName);
        intent.putExtra("TotalScore", this.totalScore);
        intent.putExtra("Gender", this.gender);
        this.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate when no row was tapped.
        this.databaseOperations.close();
        super.onDestroy();
    }

}
