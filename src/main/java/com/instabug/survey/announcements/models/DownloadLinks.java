/*
 * Holds the Android download link of an announcement and maps it to and from a JSON object under
 * the key android.
 */
package com.instabug.survey.announcements.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadLinks implements Serializable {
    private String android;

    public final String getAndroid() {
        return this.android;
    }

    public static JSONObject toJson(DownloadLinks downloadLinks) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // A null DownloadLinks or null link gives {}, so the caller always receives an object.
        if (!(downloadLinks == null || downloadLinks.android == null)) {
            jSONObject.put("android", downloadLinks.android);
        }
        return jSONObject;
    }

    public static DownloadLinks fromJson(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        DownloadLinks downloadLinks = new DownloadLinks();
        // optString returns "" when android is missing, so a parsed link is never null.
        downloadLinks.android = jSONObject.optString("android");
        return downloadLinks;
    }
}
