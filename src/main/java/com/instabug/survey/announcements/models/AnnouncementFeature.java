/*
 * Models one feature of an announcement and converts it to and from JSON text. The constructor is
 * private, so instances in this code are built only through fromJsonArray, which parses each array
 * element with populateFromJson.
 */
package com.instabug.survey.announcements.models;

import java.io.Serializable;
import java.util.ArrayList;

import storage.DatabaseManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementFeature implements Serializable, DatabaseManager {
    private String description;
    private String iconUrl;
    private long id;
    private String title;

    private AnnouncementFeature() {
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override // storage.DatabaseManager
    public final void populateFromJson(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        // A missing id becomes -1 rather than the default 0.
        this.id = jSONObject.has("id") ? jSONObject.getLong("id") : -1;
        if (jSONObject.has("title")) {
            this.title = jSONObject.getString("title");
        }
        if (jSONObject.has("description")) {
            this.description = jSONObject.getString("description");
        }
        // A missing icon_url becomes "", so iconUrl is never null after parsing;
        // Announcement.checkFeatureIcons treats "" as no icon.
        this.iconUrl = jSONObject.optString("icon_url", "");
    }

    @Override // storage.DatabaseManager
    public final String toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // In org.json, putting a null value removes the key, so a null title, description or icon
        // URL is left out of the output.
        jSONObject.put("id", this.id).put("title", this.title).put("description", this.description).put("icon_url", this.iconUrl);
        return jSONObject.toString();
    }

    /**
     * The array must be non-null, and every element must be a JSON object or getJSONObject throws
     * JSONException.
     */
    public static ArrayList<AnnouncementFeature> fromJsonArray(JSONArray jSONArray) throws JSONException {
        ArrayList<AnnouncementFeature> arrayList = new ArrayList<>();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject = jSONArray.getJSONObject(i);
            AnnouncementFeature announcementFeature = new AnnouncementFeature();
            announcementFeature.populateFromJson(jSONObject.toString());
            arrayList.add(announcementFeature);
        }
        return arrayList;
    }
}
