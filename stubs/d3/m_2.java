// Stand-in for Play Billing's usage logger: writes its entries to logcat.
package d3;

import android.util.Log;

public final class m_2 {
    public void a(Object entry) {
        Log.d("BillingClient", String.valueOf(entry));
    }

    public void d(Object entry) {
        Log.d("BillingClient", String.valueOf(entry));
    }
}
