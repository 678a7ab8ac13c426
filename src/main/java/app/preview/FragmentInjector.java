package app.preview;

/**
 * The object returned by HiltInjectableFragment.generatedComponent() is cast to this type to inject the fragment.
 */
public interface FragmentInjector {

    void injectFragment(BottomPlayAudioFragment fragment);
}
