package app.rating;

import rate.RateDialog;

/**
 * Implemented by the fragment component; the rate dialog's Hilt base casts its component to it.
 */
public interface RatingDialogInjector {
    void injectRatingDialog(RateDialog dialog);
}
