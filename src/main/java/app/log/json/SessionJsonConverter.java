package app.log.json;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import model.SessionModel;

/**
 * Turns session records into a JSON array. The implementation writes short keys, so readers must
 * use the same names.
 */
public interface SessionJsonConverter {
    /**
     * Converts the given session list to json
     *
     * @param sessions the sessions to convert to json
     * @return sessions in json format
     * @throws JSONException when a parsing error occur.
     */
    JSONArray toJson(List<SessionModel> sessions) throws JSONException;
}
