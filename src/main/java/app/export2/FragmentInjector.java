package app.export2;

/**
 * Obtained from the component returned by generatedComponent(); called at most once per fragment.
 */
public interface FragmentInjector {
    void inject(MergeAudioFragment fragment);
}
