/*
 * Loads a JSON file bundled in the assets as text, then maps it with Jackson onto the app list
 * bean. parseMyAppListJsonFile is the entry point, and readFile only supplies the raw string.
 */
package com.evlelor.spelling.quiz.helper;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.evlelor.spelling.quiz.bean.MyAppListBean;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the app list data from the json file bundled in the app assets.
 */
public class AssetsJsonFileReaderHelper {

    private static final String APP_LIST_JSON_FILE_NAME = "my_app_list.json";
    /**
     * A single mapper is shared by every call instead of being built per parse.
     */
    private static ObjectMapper OBJECT_MAPPER = new ObjectMapper();


    public static MyAppListBean parseMyAppListJsonFile(final Context context) {
        try {
            String json = readFile(context, APP_LIST_JSON_FILE_NAME);
            MyAppListBean myApplicationListBean = OBJECT_MAPPER.readValue(json, MyAppListBean.class);
            return myApplicationListBean;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("parseJsonFile", "error is: " + e.getMessage());
            return null;
        }
    }

    private static String readFile(Context context, String fileName) throws IOException {
        try (InputStream is = context.getAssets().open(fileName)) {
            // The buffer is sized from available() and filled by one read call. The bytes are then
            // decoded with the platform default charset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            String json = new String(buffer);
            return json;
        }
    }
}
