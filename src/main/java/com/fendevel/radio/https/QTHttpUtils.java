/*
 * Builds xUtils RequestParams for the app's API calls and sends them asynchronously through
 * x.http(), delivering the response string to the caller's callback. Every request carries
 * os=android and the app version as query parameters, followed by any ContentValues entries. The
 * public methods add endpoint paths under BASE_URL plus fixed parameters, and then delegate to the
 * private get variants. The two post variants send either JSON content or a multipart form with
 * JPEG file parts.
 */
package com.fendevel.radio.https;

import android.content.ContentValues;

import com.fendevel.radio.QTApplication;
import com.fendevel.radio.entity.QTCommonCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class QTHttpUtils {
    /**
     * The static block runs after this initializer, so requests use the value assigned there.
     */
    public static String BASE_URL = "http://203.0.113.10:8081/api";
    /**
     * Sent as the "version" query parameter when fetching the radio list.
     */
    private static String RADIO_VERSION = "v2";

    static {
        //online http request domain.
        BASE_URL = "http://api.radio.example";
    }

    /**
     * cv may be null, in which case only the os and version parameters are sent; values are read
     * with getAsString.
     */
    private static void get(String url, ContentValues cv, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("os", "android");
        params.addQueryStringParameter("v", QTApplication.VERSION_NAME);
        if (cv != null) {
            for (String key : cv.keySet()) {
                params.addQueryStringParameter(key, cv.getAsString(key));
            }
        }
        x.http().get(params, callback);
    }

    /**
     * post with JSON content; null values are skipped.
     * */
    private static void post(
            String url,
            ContentValues cv,
            Callback.CommonCallback<String> callback){
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);
        params.addQueryStringParameter("os", "android");
        params.addQueryStringParameter("v", QTApplication.VERSION_NAME);
        if (cv != null) {
            for (String key : cv.keySet()) {
                // Keys whose value is null are left out, and the rest are sent as their toString
                // form.
                if (cv.get(key) != null) {
                    params.addQueryStringParameter(key, cv.get(key).toString());
                }
            }
        }
        x.http().post(params, callback);
    }

    /**
     * post params include file
     * */
    private static void post(String url, ContentValues cv, HashMap<String, File> files,
                             Callback.CommonCallback<String> callback) {
        try {
            RequestParams params = new RequestParams(url);
            params.setMultipart(true);// 有上传文件时使用multipart表单
            params.addQueryStringParameter("os", "android");
            params.addQueryStringParameter("v", QTApplication.VERSION_NAME);
            if (cv != null) {
                for (String key : cv.keySet()) {
                    params.addQueryStringParameter(key, cv.getAsString(key));
                }
            }
            if (files != null) {
                for (String key : files.keySet()) {
                    // Each file is streamed as a part named by its map key, typed image/jpeg, and
                    // carrying the file's own name.
                    params.addBodyParameter(key, new FileInputStream(files.get(key)), "image/jpeg",
                            files.get(key).getName());
                }
            }
            x.http().post(params, callback);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the three-argument get, with no extra parameters.
     */
    private static void get(String url, Callback.CommonCallback<String> callback) {
        get(url, null, callback);
    }

    /**
     * get all radios.
     * */
    public static void getAllRadioList(QTCommonCallback callback) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("version", RADIO_VERSION);
        get(BASE_URL + "/radios", contentValues, callback);
    }

    /**
     * get music list by radio id.
     * */
    public static void getRadioMusicListByRadioId(int radioId, QTCommonCallback callback) {
        get(BASE_URL + "/radio/" + radioId + "/songs", callback);
    }

    /**
     * get banners.
     * */
    public static void getBanners(QTCommonCallback callback) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("location", "4");
        get(BASE_URL + "/banners", contentValues, callback);
    }
}
