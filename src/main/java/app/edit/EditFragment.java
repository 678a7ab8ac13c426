package app.edit;

import androidx.fragment.app.Fragment;

import settings.AppPrefs;

/**
 * Fragment target of the DI graph (FragmentComponentImpl.injectEditFragment fills sharePref);
 * nothing in the app shows it.
 */
public class EditFragment extends Fragment {
    public AppPrefs sharePref;
}
