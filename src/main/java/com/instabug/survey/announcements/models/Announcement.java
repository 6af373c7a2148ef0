/*
 * Holds one announcement and converts it to and from JSON text, passing nested features and config
 * to AnnouncementFeature and AnnouncementConfig. populateFromJson overwrites only the fields whose
 * keys are present, so absent keys keep earlier values. toJson writes every field and puts empty
 * strings or empty arrays in place of nulls. fromJsonArray and toJsonArray apply these per element
 * to lists. The hasNoFeatureIcons flag is not part of the JSON and stays false until
 * checkFeatureIcons computes it.
 */
package com.instabug.survey.announcements.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import storage.DatabaseManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Announcement implements Serializable, DatabaseManager {
    private String answer;
    private AnnouncementConfig config;
    private String description;
    private long id;
    private ArrayList<AnnouncementFeature> features;
    private ArrayList<String> options;
    private String title;
    private int type;
    private boolean hasNoFeatureIcons = false;

    public final AnnouncementConfig getConfig() {
        return this.config;
    }

    public final void setAnswer(String str) {
        this.answer = str;
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getId() {
        return this.id;
    }

    public final ArrayList<AnnouncementFeature> getFeatures() {
        return this.features;
    }

    public final List<String> getOptions() {
        return this.options;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override // storage.DatabaseManager
    public final void populateFromJson(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        if (jSONObject.has("id")) {
            this.id = jSONObject.getLong("id");
        }
        if (jSONObject.has("title")) {
            this.title = jSONObject.getString("title");
        }
        if (jSONObject.has("description")) {
            this.description = jSONObject.getString("description");
        }
        if (jSONObject.has("options")) {
            JSONArray jSONArray = jSONObject.getJSONArray("options");
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < jSONArray.length(); i++) {
                arrayList.add(jSONArray.getString(i));
            }
            // The options list is replaced, not merged; for example ["a","b"] becomes a new
            // two-element list whatever options held before.
            this.options = arrayList;
        }
        if (jSONObject.has("features")) {
            this.features = AnnouncementFeature.fromJsonArray(jSONObject.getJSONArray("features"));
        }
        if (jSONObject.has("type")) {
            this.type = jSONObject.getInt("type");
        }
        if (jSONObject.has("answer")) {
            this.answer = jSONObject.getString("answer");
        }
        if (jSONObject.has("config")) {
            this.config = AnnouncementConfig.fromJson(jSONObject.getJSONObject("config"));
        }
    }

    public final boolean hasNoFeatureIcons() {
        return this.hasNoFeatureIcons;
    }

    /**
     * Sets the flag true, then clears it if any feature has a non-null, non-empty icon URL; a null
     * features list leaves it true. For example, icons "" and "x.png" give false, and icons "" and
     * "" give true.
     */
    public final void checkFeatureIcons() {
        this.hasNoFeatureIcons = true;
        if (this.features == null) {
            return;
        }
        Iterator<AnnouncementFeature> it = this.features.iterator();
        while (it.hasNext()) {
            AnnouncementFeature next = it.next();
            if (next.getIconUrl() != null && !next.getIconUrl().equals("")) {
                this.hasNoFeatureIcons = false;
            }
        }
    }

    @Override // storage.DatabaseManager
    public final String toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        long j = this.id;
        String str = "";
        // A null title or null options is written as "" or an empty array, so these keys are
        // always present in the output.
        JSONObject put = jSONObject.put("id", j).put("title", this.title == null ? str : this.title).put("options", this.options != null ? new JSONArray(this.options) : new JSONArray());
        ArrayList<AnnouncementFeature> arrayList = this.features;
        JSONArray jSONArray = new JSONArray();
        if (arrayList != null) {
            Iterator<AnnouncementFeature> it = arrayList.iterator();
            while (it.hasNext()) {
                // Each feature is serialized to text and parsed again so that it nests as a JSON
                // object rather than a string.
                jSONArray.put(new JSONObject(it.next().toJson()));
            }
        }
        int i = this.type;
        JSONObject put2 = put.put("features", jSONArray).put("type", i);
        // config is always written; a null config becomes {} through AnnouncementConfig.toJson.
        put2.put("answer", this.answer == null ? "" : this.answer).put("description", this.description != null ? this.description : str).put("type", i).put("config", AnnouncementConfig.toJson(this.config));
        return jSONObject.toString();
    }

    /**
     * A null array gives an empty list; every element must be a JSON object or getJSONObject
     * throws.
     */
    public static ArrayList<Announcement> fromJsonArray(JSONArray jSONArray) throws JSONException {
        ArrayList<Announcement> arrayList = new ArrayList<>();
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                Announcement announcement = new Announcement();
                announcement.populateFromJson(jSONObject.toString());
                arrayList.add(announcement);
            }
        }
        return arrayList;
    }

    /**
     * A null list gives an empty JSONArray; each element is nested as an object, not a string.
     */
    public static JSONArray toJsonArray(ArrayList<Announcement> arrayList) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        if (arrayList != null) {
            Iterator<Announcement> it = arrayList.iterator();
            while (it.hasNext()) {
                jSONArray.put(new JSONObject(it.next().toJson()));
            }
        }
        return jSONArray;
    }
}
