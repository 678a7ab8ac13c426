package app.dialog;

/**
 * Injects the members of {@link RemoveListConvertDialog}.
 */
public interface FragmentInjector {
    /**
     * Called at most once per dialog instance, guarded by the injected flag in HiltBaseFragment.
     */
    void inject(RemoveListConvertDialog fragment);

}
