/*
 * Holds a ConstraintLayout root and two image views, imgLogo and imgSplash, as final fields. The
 * constructor stores them without lookups or checks, and getRoot returns the root under its
 * concrete type, so callers can use ConstraintLayout methods without a cast.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_launch (the splash; built by LaunchActivity.createBinding).
 */
public final class ExitConfirmDialog implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView imgLogo;
    public final AppCompatImageView imgSplash;

    public ExitConfirmDialog(ConstraintLayout rootView, AppCompatImageView imgLogo, AppCompatImageView imgSplash) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.imgSplash = imgSplash;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
