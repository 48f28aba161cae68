/*
 * Fetches a remote on/off flag over HTTP and stores it as the boolean "ad" in the "data"
 * SharedPreferences file; getAd reads it back, with false as the default.
 */
package com.fenlatro.volume_bootster;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SpUtil {
    public static String CHANNEL = "xiaomi";

    /**
     * The request runs synchronously on the calling thread, and Android throws for network access
     * on the main thread. Only a body that parses to exactly 1 stores true. A body of 0 or 2, text
     * that is not a bare integer such as " 1" with whitespace, or any network or parsing exception
     * stores false.
     */
    public static void getAdFlag(Context context){
        String path = "http://config.example/set?p=com.fenlatro.volume_bootster&c="+CHANNEL+"&v=202401090";
        Log.e("==========","url:"+path);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(path)
                .build();
        try {
            Response response = okHttpClient.newCall(request).execute();
            String string = response.body().string();
            Log.e("==========","flag:"+string);
            if (Integer.parseInt(string) == 1){
                saveAd(context,true);
            }else{
                saveAd(context,false);
            }
        } catch (Exception e) {
            Log.e("==========","flage:"+e.getMessage());
            e.printStackTrace();
            saveAd(context,false);
        }
    }

    public static void saveAd(Context context , boolean tag){
        SharedPreferences.Editor edit = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        edit.putBoolean("ad" , tag);
        // commit writes synchronously, blocking the caller until the file is saved.
        edit.commit();
    }
    public static boolean getAd(Context context){
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("ad" , false);
    }

}
