package com.fenlatro.volume_bootster.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * Paths ("folder/file") of the files in an assets folder, sorted by file name. A folder that
     * cannot be listed gives an empty list.
     */
    public static List<String> getListFromAssets(Context context, String folder) {
        List<String> paths = new ArrayList<>();
        try {
            String[] files = context.getAssets().list(folder);
            Arrays.sort(files);
            for (String file : files) {
                paths.add(folder + "/" + file);
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot list assets/" + folder, e);
        }
        return paths;
    }
}
