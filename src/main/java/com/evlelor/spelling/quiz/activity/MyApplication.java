/*
 * Runs once at process start. It applies the family-oriented ad request configuration, starts the
 * Mobile Ads SDK, and then copies the user's saved settings from the database into the "SAVING"
 * shared preferences, where activities read them. The database is opened for a single map read and
 * closed again. A setting is written only when its value is present and non-blank, so a missing
 * setting keeps whatever the preferences already held.
 */
package com.evlelor.spelling.quiz.activity;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.evlelor.spelling.quiz.dbhelper.DatabaseOperation;
import com.evlelor.spelling.quiz.helper.AdRequestHelper;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MyApplication extends Application {
	
    private DatabaseOperation databaseOperation;
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        // Created before the two calls below, because saveUserSettingsFromDbToSharedPreferences
        // dereferences it.
        databaseOperation = new DatabaseOperation(getApplicationContext());
        initializeMobileAds();
        saveUserSettingsFromDbToSharedPreferences();
    }
    
    private void initializeMobileAds() {
    	// Set Advert Request Configurations 
    	RequestConfiguration requestConfiguration = AdRequestHelper.buildFamilyDesignedAdvertRequestConfig();
    	// Set before initialize so the configuration is in place before the SDK starts serving
    	// requests.
    	MobileAds.setRequestConfiguration(requestConfiguration);
    	// Initialize the Google Mobile Ads SDK. 
    	MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Completion is not awaited, so onCreate carries on while the SDK starts.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
	 }
	
    private void saveUserSettingsFromDbToSharedPreferences() {
	    SharedPreferences.Editor editor = getSharedPreferences("SAVING", MODE_PRIVATE).edit();
	
	    databaseOperation.open();
	    Map<String, String> userPreferences = databaseOperation.retrieveAllUserSettingsAsMap();
	    databaseOperation.close();
	
	    // A null or empty map leaves the preferences untouched.
	    if (userPreferences != null && userPreferences.size() > 0) {
	    	if (StringUtils.isNotBlank(userPreferences.get("Sound"))) {
				// Stored inverted: Sound "true" becomes VolumeOff false. parseBoolean treats
				// anything other than a case-insensitive "true" as false, so "yes" yields
				// VolumeOff true.
				editor.putBoolean("VolumeOff", !Boolean.parseBoolean(userPreferences.get("Sound")));
				editor.apply();
		    }
			if (StringUtils.isNotBlank(userPreferences.get("Random"))) {
				editor.putBoolean("Random", Boolean.parseBoolean(userPreferences.get("Random")));
				editor.apply();
		    }
			if (StringUtils.isNotBlank(userPreferences.get("HideHint"))) {
				editor.putBoolean("HideHint", Boolean.parseBoolean(userPreferences.get("HideHint")));
				editor.apply();
		    }
			if (StringUtils.isNotBlank(userPreferences.get("BackgroundColor"))) {
				editor.putString("BackgroundColor", userPreferences.get("BackgroundColor"));
				editor.apply();
		    }
			if (StringUtils.isNotBlank(userPreferences.get("QuizTimer"))) {
				// parseInt throws NumberFormatException on a non-numeric value such as "30s", and
				// that exception propagates out of onCreate.
				editor.putInt("QuizTimer", Integer.parseInt(userPreferences.get("QuizTimer")));
				editor.apply();
		    }
	    }
	    
    }
}
