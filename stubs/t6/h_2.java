// Stand-in for AdMob's AdView (banner): never fills; a(request) reports "no fill" to its AdListener.
package t6;

import android.content.Context;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    private d_2 listener;
    private String adUnitId;
    private g_2 adSize;

    public h_2(Context context) {
        super(context);
    }

    public void setAdListener(d_2 listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    /** loadAd */
    public void a(f request) {
        k_2.later(() -> {
            if (listener != null) {
                listener.b(k_2.noFill());
            }
        });
    }
}
