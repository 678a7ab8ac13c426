/*
 * Keeps an AdUnit provider and a map that starts empty; the Context argument is not stored.
 */
package app.config;

import android.content.Context;

import ia.AdUnit;
import ib.Provider;

import java.util.HashMap;

public final class ConfigStore {

    public final HashMap cache = new HashMap<>();
    public final Provider<AdUnit> provider;


    public ConfigStore(Context context, Provider<AdUnit> adUnitProvider) {

        this.provider = adUnitProvider;

    }
}
