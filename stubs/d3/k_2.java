// Stand-in for Play Billing's service connection; the stand-in client is connected from the start and binds nothing.
package d3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.a_2;

public final class k_2 implements ServiceConnection {
    public k_2(a_2 client, Object stateListener) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
