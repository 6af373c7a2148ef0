/*
 * Serialises each session, in list order, into a JSON object with short keys and collects them in
 * one array; an empty list gives an empty array. Optional fields are written only when set, with
 * -1 or null marking unset, and the screen-loading block is nested under "sl".
 */
package app.log.json;

import android.annotation.SuppressLint;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.SessionModel;
import model.StageLogModel;
import settings.SettingsProvider;

@SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
public final class SessionJsonConverterImpl implements SessionJsonConverter {

    /**
     * Only checked for null: when it is null the screen-loading block is left out of every
     * session.
     */
    public final SettingsProvider storage;

    public SessionJsonConverterImpl(SettingsProvider storage) {
        this.storage = storage;
    }

    @Override
    public JSONArray toJson(List<SessionModel> sessions) throws JSONException {
        JSONArray sessionsJson = new JSONArray();
        for (SessionModel session : sessions) {
            JSONObject sessionJson = new JSONObject();
            // org.json's put drops the key when given a null value, so a null name leaves no "n"
            // entry.
            sessionJson.put("n", session.name);
            sessionJson.put("dmus", session.durationMicros);

            long lastDurationDuration = session.largeDropDuration;
            long sessionDurationDuration = session.smallDropDuration;
            // Both drop durations are written together or not at all; if either is -1 neither
            // appears, e.g. 40 and -1 writes nothing.
            if (!(lastDurationDuration == -1 || sessionDurationDuration == -1)) {
                sessionJson.put("ldd", lastDurationDuration);
                sessionJson.put("sdd", sessionDurationDuration);
            }
            sessionJson.put("ud", session.userDefined);
            sessionJson.put("st", session.startTime);
            sessionJson.put("rr", session.refreshRate);
            // -1 means no battery reading, so the key is omitted.
            if (session.batteryLevel != -1) {
                sessionJson.put("bl", session.batteryLevel);
            }
            if (session.containerName != null) {
                sessionJson.put("cn", session.containerName);
            }
            if (session.screenTitle != null) {
                sessionJson.put("snt", session.screenTitle);
            }
            if (session.orientation != null) {
                sessionJson.put("o", session.orientation);
            }
            if (session.moduleName != null) {
                sessionJson.put("mn", session.moduleName);
            }
            // Boxed so an unknown power-save state can be null and left out.
            Boolean pws = session.powerSaveMode;
            if (pws != null) {
                sessionJson.put("pws", pws);
            }
            StageLogModel log = session.screenLoading;
            if (log != null) {
                SettingsProvider st = storage;
                if (st != null) {
                    String desiredTrace = log.type;
                    Map<String, Long> desiredMap = log.stages;

                    JSONObject stageObject = new JSONObject();
                    stageObject.put("dmus", log.durationMicros);
                    stageObject.put("st", log.startTime);
                    if (desiredTrace != null) {
                        stageObject.put("t", desiredTrace);
                    }
                    if (desiredMap != null) {
                        JSONObject stagesJson = new JSONObject();
                        // Initialize relevant map iterator
                        Iterator<Map.Entry<String, Long>> relevantMapIterator = desiredMap.entrySet().iterator();
                        // Iterate through relevant map
                        for (Iterator<Map.Entry<String, Long>> it = relevantMapIterator; it.hasNext();) {
                            Map.Entry<String, Long> entry = it.next();
                            // Each stage value is wrapped in a one-element array, so a stage "a"
                            // with 1200 becomes "a":[1200].
                            JSONArray stageJsonArr = new JSONArray();
                            stageJsonArr.put(entry.getValue());
                            stagesJson.put(entry.getKey(), stageJsonArr);
                        }
                        stageObject.put("stgs", stagesJson);
                    }
                    // Attached only when storage is non-null; "t" and "stgs" inside it are left
                    // out when the type or the stage map is null.
                    sessionJson.put("sl", stageObject);
                }
            }
            sessionsJson.put(sessionJson);
        }
        return sessionsJson;
    }
}
