package rate;

import android.content.Intent;
import android.net.Uri;

import app.preview.SwitchClickListener;
import app.rating.RatingDialog;
import databinding.RateDialogBinding;

/**
 * Asks for a rating after an export. Rate stores that the app was rated (it is not asked again)
 * and opens the store page; later stores when it was put off.
 */
public class RateDialog extends RatingDialog {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public RateDialogBinding createBinding() {
        return RateDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupObservers() {
        getBinding().btnLater.setOnClickListener(new SwitchClickListener(1, this));
        getBinding().btnRate.setOnClickListener(v -> rate());
    }

    private void rate() {
        sharePref.setAlreadyRate();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismiss();
    }
}
