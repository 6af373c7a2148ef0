/*
 * Clears stored GraphQL query names and server-side error messages from network log rows, first in
 * apm_network_log and then in dangling_apm_network_log. Each table is skipped when its database or
 * SQL handle is null, and the other one still runs.
 */
package app.db.cleanup;

import database.SqlDatabase;
import database.TraceDatabase;
import network.NetworkLogRepository;
import network.NetworkLogRepositoryImpl;

public final class ClearGraphQlNamesTask implements Runnable {

    public final NetworkLogRepository repository;

    @Override // java.lang.Runnable
    public final void run() {
        // The repository must be a NetworkLogRepositoryImpl; any other implementation throws
        // ClassCastException here.
        NetworkLogRepositoryImpl repositoryImpl = (NetworkLogRepositoryImpl) this.repository;
        TraceDatabase traceDatabase = repositoryImpl.networkLogs.database;
        if (traceDatabase != null) {
            SqlDatabase sqlDatabase = traceDatabase.getSqlDatabase();
            if (sqlDatabase != null) {
                // Only rows with a query name are touched; a row with a null name keeps its
                // server_side_error_message.
                sqlDatabase.execute("UPDATE apm_network_log SET graph_ql_query_name = NULL,server_side_error_message = NULL WHERE graph_ql_query_name IS NOT NULL");
                synchronized (sqlDatabase) {
                }
            }
        }
        TraceDatabase traceDatabase2 = (TraceDatabase) repositoryImpl.danglingNetworkLogs.instance;
        if (traceDatabase2 != null) {
            SqlDatabase sqlDatabase2 = traceDatabase2.getSqlDatabase();
            if (sqlDatabase2 != null) {
                sqlDatabase2.execute("UPDATE dangling_apm_network_log SET graph_ql_query_name = NULL,server_side_error_message = NULL WHERE graph_ql_query_name IS NOT NULL");
                synchronized (sqlDatabase2) {
                }
            }
        }
    }

    public ClearGraphQlNamesTask(NetworkLogRepository repository) {
        this.repository = repository;
    }
}
