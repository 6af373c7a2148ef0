/*
 * Mutable record of the fields of a report draft. The constructor sets rowId to -1, an empty
 * attachment list, an empty message and a zero count, leaving the other fields null or zero.
 */
package app.reports;

import com.instabug.library.model.State;

import java.util.ArrayList;

public final class ReportDraft {
    public String key;
    public String value;
    public String source;
    public String category;
    public String message;
    public String path;
    public ArrayList attachments;
    public int retryCount;
    public long rowId;
    public State state;
    public int count;

    public ReportDraft() {
        rowId = -1;
        attachments = new ArrayList<>();
        message = "";
        count = 0;
    }
}
