// Stand-in for Play Billing's purchases-updated receiver: c registered, d its manager; it hears nothing here.
package d3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class p extends BroadcastReceiver {
    public boolean c;
    public q_2 d;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
