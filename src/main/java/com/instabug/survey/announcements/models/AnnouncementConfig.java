/*
 * Wraps an announcement's download links and maps them to and from a JSON object under the key
 * download_links.
 */
package com.instabug.survey.announcements.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementConfig implements Serializable {
    private DownloadLinks downloadLinks;

    public static JSONObject toJson(AnnouncementConfig announcementConfig) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // A null config or null links give an empty object, so callers always receive a
        // JSONObject.
        if (!(announcementConfig == null || announcementConfig.downloadLinks == null)) {
            jSONObject.put("download_links", DownloadLinks.toJson(announcementConfig.getDownloadLinks()));
        }
        return jSONObject;
    }

    public static AnnouncementConfig fromJson(JSONObject jSONObject) {
        // Null input returns null rather than an empty config.
        if (jSONObject == null) {
            return null;
        }
        AnnouncementConfig announcementConfig = new AnnouncementConfig();
        // A missing or non-object download_links is swallowed; downloadLinks stays null and the
        // config is still returned.
        try {
            announcementConfig.downloadLinks = DownloadLinks.fromJson(jSONObject.getJSONObject("download_links"));
        } catch (JSONException unused) {
        }
        return announcementConfig;
    }

    public final DownloadLinks getDownloadLinks() {
        return this.downloadLinks;
    }
}
