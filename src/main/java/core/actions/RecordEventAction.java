/*
 * Action that writes eventId into the user record for the UUID eventName, keeping that record's
 * existing timestamp, or 0 if there is no record yet.
 */
package core.actions;

import instabug.core.InstabugCore;
import model.User;

public final class RecordEventAction implements Action {

    public final String eventName;

    public final int eventId;

    public RecordEventAction(String eventName, int eventId) {
        this.eventName = eventName;
        this.eventId = eventId;
    }

    @Override
    public final void run() throws Exception {
        User user = InstabugCore.getUserByUuid(eventName);
        // eventId goes into the constructor's second argument, which SaveTimestampAction reads
        // back as count.
        InstabugCore.updateUser(new User(
                eventName, eventId, user != null ? user.timestamp : 0L
        ));
    }

}
