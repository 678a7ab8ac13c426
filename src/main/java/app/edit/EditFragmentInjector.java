package app.edit;

/**
 * Implemented by the fragment component; EditFragment's Hilt base casts its component to it.
 */
public interface EditFragmentInjector {
    void injectEditFragment(EditFragment fragment);
}
