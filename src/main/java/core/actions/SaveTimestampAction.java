/*
 * Action that writes a new timestamp into the user record stored under key, keeping the existing
 * count, or 0 if there is no record. For example, an existing count of 3 with timestamp 2000 gives
 * User(key, 3, 2000).
 */
package core.actions;

import instabug.core.InstabugCore;
import model.User;

public final class SaveTimestampAction implements Action {

    public final String key;

    public final long timestamp;

    public SaveTimestampAction(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() throws Exception {
        User user = InstabugCore.getUserByUuid(key);
        InstabugCore.updateUser(new User(key, user != null ? user.count : 0, timestamp));
    }

}
