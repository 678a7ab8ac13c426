/*
 * Listener that sets the owner's adLiveData to true whenever b is called; LiveData.setValue must
 * run on the main thread.
 */
package app.nativead;

import t6.d_2;
import t6.k_2;

public final class NativeAdLoadListener extends d_2 {

    public final NativeAdLoader owner;

    public NativeAdLoadListener(NativeAdLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void b(k_2 ad) {
        owner.adLiveData.setValue(Boolean.TRUE);
    }
}
