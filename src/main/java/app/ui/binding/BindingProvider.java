/*
 * Supplies an AppPrefs object through its single method, getBinding.
 */
package app.ui.binding;

import settings.AppPrefs;

public interface BindingProvider {
    AppPrefs getBinding();
}
