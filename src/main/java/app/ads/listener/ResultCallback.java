/*
 * Receives an AdRequest together with its AdResult in one call.
 */
package app.ads.listener;

import ia.AdRequest;
import ia.AdResult;

public interface ResultCallback {
    void onResult(
            AdRequest request,
            AdResult result
    );
}
