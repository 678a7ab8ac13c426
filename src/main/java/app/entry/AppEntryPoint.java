package app.entry;

import app.ui.binding.BindingProvider;

/**
 * The application component's entry point for the preferences; second name of BindingProvider.
 */
public interface AppEntryPoint extends BindingProvider {
}
