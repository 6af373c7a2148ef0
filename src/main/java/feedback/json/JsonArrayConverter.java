/*
 * Declares one conversion from a list of report drafts to a JSONArray, letting JSONException reach
 * the caller.
 */
package feedback.json;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.reports.ReportDraft;

public interface JsonArrayConverter {

 JSONArray toJsonArray(List<ReportDraft> reportDrafts)
   throws JSONException;
}
