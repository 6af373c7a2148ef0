/*
 * Session-batch service with no result type, holding a static instance slot and its own
 * NetworkManager.
 */
package app.session;

import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.networkv2.NetworkManager;

import app.service.BaseService;

public final class SessionSyncService extends BaseService<SessionsBatchDTO, Void> {

    public static SessionSyncService instance;
    public final NetworkManager networkManager = new NetworkManager();

}
