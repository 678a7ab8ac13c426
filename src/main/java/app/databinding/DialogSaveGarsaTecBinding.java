package app.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_save_cut_audio. The fields are named by letter in constructor order:
 * a root, b btnExport, c btnLower, d btnNormal, e btnOriginal, f btnProNormal, g btnProOriginal,
 * h cbAlarm, i cbMusic, j cbRingtone, k imgStar, l imgStar2, m tvAudioQuality, n tvNormal, o tvOriginal.
 */
public final class DialogSaveGarsaTecBinding implements ViewBinding {
    public final ConstraintLayout a;
    public final TextView b;
    public final TextView c;
    public final ConstraintLayout d;
    public final ConstraintLayout e;
    public final ConstraintLayout f;
    public final ConstraintLayout g;
    public final CheckBox h;
    public final CheckBox i;
    public final CheckBox j;
    public final AppCompatImageView k;
    public final AppCompatImageView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;

    public DialogSaveGarsaTecBinding(ConstraintLayout a, TextView b, TextView c, ConstraintLayout d,
                                     ConstraintLayout e, ConstraintLayout f, ConstraintLayout g, CheckBox h,
                                     CheckBox i, CheckBox j, AppCompatImageView k, AppCompatImageView l,
                                     TextView m, TextView n, TextView o) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    @Override
    public ConstraintLayout getRoot() {
        return a;
    }
}
