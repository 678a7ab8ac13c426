/*
 * Binding holding two AppCompatTextViews supplied by the caller; the first one is returned as the
 * root view.
 */
package powerspinner;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextViewPairBinding implements ViewBinding {

    public final AppCompatTextView rootView;

    public final AppCompatTextView textView;

    /**
     * Views are stored as given; nothing is inflated, looked up or checked.
     */
    public TextViewPairBinding(AppCompatTextView text1, AppCompatTextView text2) {
        this.rootView = text1;
        this.textView = text2;
    }

    @Override // j2.a_2
    public final View getRoot() {
        return this.rootView;
    }
}
