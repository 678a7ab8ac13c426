/*
 * Applies a connection result for one client. It looks up the managed client registered under the
 * client's key. On success it marks the client connected and connects the service. A failure code,
 * or a SecurityException raised while connecting, is reported to that managed client.
 */
package api.broker;

import android.util.Log;

import apiclient.ConnectionManager;
import connection.ConnectionResult;

public final class ConnectionRunnable implements Runnable {
    public final ConnectionClient client;
    public final ConnectionResult connectionResult;

    public ConnectionRunnable(ConnectionClient connectionClient, ConnectionResult connectionResult) {
        this.client = connectionClient;
        this.connectionResult = connectionResult;
    }

    @Override
    public final void run() {
        ConnectionClient connectionClient = this.client;
        ManagedApiClient managedClient = (ManagedApiClient) connectionClient.manager.callbacks.get(connectionClient.key);
        // If no managed client is registered under the key any more, the result is dropped.
        if (managedClient == null) {
            return;
        }
        ConnectionResult connectionResult = this.connectionResult;
        // Error code 0 counts as success; any other code goes straight to onConnectionFailed with
        // the original result.
        boolean success = connectionResult.errorCode == 0;
        if (success) {
            connectionClient.connected = true;
            ConnectionManager.GmsServiceConnection gmsServiceConnection = connectionClient.serviceConnection;
            if (gmsServiceConnection.isConnected()) {
                // When the service is already connected, connect is called again only if settings
                // are stored, passing them along with the client id.
                if (connectionClient.connected && connectionClient.settings != null) {
                    gmsServiceConnection.connect(connectionClient.settings, connectionClient.clientId);
                }
                return;
            }
            try {
                // When the service is not yet connected, it connects with no settings and the
                // connection's own client settings.
                gmsServiceConnection.connect(null, gmsServiceConnection.getClientSettings());
                return;
            }
            catch (SecurityException securityException) {
                Log.e("GoogleApiManager", "Failed to get service from broker. ", securityException);
                gmsServiceConnection.disconnect("Failed to get service from broker.");
                // On a SecurityException the connection is disconnected first, then a new result
                // with error code 10 is reported.
                managedClient.onConnectionFailed(new ConnectionResult(10), null);
                return;
            }
        }
        managedClient.onConnectionFailed(connectionResult, null);
    }
}
