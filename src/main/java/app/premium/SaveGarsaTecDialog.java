/*
 * Keeps the selected bitrate index in qualityMode and the chosen options in the view model's
 * GarsaTecInfo, which is the object handed to QualityChangeListener on export. initViews reads the
 * Audio argument, labels the buttons and shows one per available bitrate, then applies the
 * selection through updateQuality. setupObservers attaches listener objects that each hold this
 * dialog and write back into the same view model. A non-VIP export can be diverted to an unlock
 * dialog, and onUnlockWithAd records the unlock in AppPrefs before exporting. The view model comes
 * lazily from this fragment's own ViewModelStore.
 */
package app.premium;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import kotlin.Lazy;

import app.common.OriginalClickListener;
import app.databinding.DialogSaveGarsaTecBinding;
import app.ext.ViewExKt;
import app.media2.Bitrate;
import kotlin.collections.CollectionsKt;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.videomodel.QualityViewModel;
import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;
import model.Audio;
import model.GarsaTecInfo;
import settings.AppPrefs;
import androidx.viewbinding.ViewBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.viewbinding.ViewBindings;

/**
 * Save-options dialog for a cut audio clip. It offers up to three bitrates, with index 0 as the
 * original, 1 as normal and 2 as lower. It sends the chosen GarsaTecInfo to the host through
 * QualityChangeListener.
 */
public final class SaveGarsaTecDialog extends BaseHiltDialog implements UnlockForFreeDialog.UnlockForFreeListener {
    /**
     * Set from the "arg_audio" argument in initViews; if it is null there, the dialog dismisses
     * before any view is filled.
     */
    public Audio audioFile;
    /**
     * Assigned in onAttach by casting the host context; it stays null when the host does not
     * implement the interface, and the export paths then only dismiss.
     */
    public QualityChangeListener listener;
    /**
     * Starts at 0 and is assigned here only in updateQuality; it must stay below the size of the
     * qualities list, or the list lookup there throws IndexOutOfBoundsException.
     */
    public int qualityMode;
    /**
     * Built in the constructor; getValue creates or fetches the QualityViewModel on first access.
     */
    public final Lazy qualityViewModel;
    /**
     * initViews, onUnlockWithAd and the export click each end in a throw when this is still null.
     */
    public AppPrefs sharePref;
    public static final int DEFAULT_FLAG = 0;

    public interface QualityChangeListener {
        void onQualityChanged(GarsaTecInfo garsaTecInfo);
    }

    /**
     * Chains the providers so the store, extras and factory lambdas share one owner: OwnerProvider
     * returns this fragment, ViewModelOwnerProvider casts it to ViewModelStoreOwner, and the lazy
     * caches that result on first use.
     */
    public SaveGarsaTecDialog() {
        OwnerProvider owner = new OwnerProvider(this);
        ViewModelOwnerProvider ownerProvider = new ViewModelOwnerProvider(owner);
        // LazyThreadSafetyMode.NONE takes no lock, so this lazy must only be read from one thread.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProvider);
        // Nothing is resolved yet; the three lambdas run on the first getQualityViewModel call,
        // which needs the fragment to be attached, because a detached fragment refuses access to
        // its ViewModelStore.
        qualityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QualityViewModel.class),
                new ViewModelStoreProvider(lazyOwner), new CreationExtrasProvider(lazyOwner),
                new ViewModelFactoryProvider(this, lazyOwner));
    }

    @Override
    public void initViews(Bundle bundle) {
        Parcelable parcelable;
        Bundle args = getArguments();
        Audio savedAudio = null;
        if (args != null) {
            // From API 33 the typed overload checks the class itself. Older levels use the untyped
            // call plus an instanceof test, so a value of another type becomes null rather than
            // failing the cast.
            if (Build.VERSION.SDK_INT >= 33) parcelable = args.getParcelable("arg_audio", Audio.class);
            else {
                Parcelable argParcelable = args.getParcelable("arg_audio");
                parcelable = !(argParcelable instanceof Audio) ? null : argParcelable;
            }
            savedAudio = (Audio) parcelable;
        }
        audioFile = savedAudio;
        // Both views get the same asset GIF through Glide. This runs before the null-audio check,
        // so it happens even when the dialog is about to close.
        com.bumptech.glide.Glide.with(this).load(Uri.parse("file:///android_asset/gif_pro.gif")).into(((DialogSaveGarsaTecBinding) getBinding()).k);
        com.bumptech.glide.Glide.with(this).load(Uri.parse("file:///android_asset/gif_pro.gif")).into(((DialogSaveGarsaTecBinding) getBinding()).l);

        // With no Audio argument the dialog dismisses and skips all remaining setup, including
        // updateQuality.
        if (audioFile == null) {
            dismiss();
        } else {
            // Guarantees at least one entry so the get(0) calls below cannot fail; an empty list
            // gets Bitrate.B128kbs as its only option.
            if (getQualityViewModel().getQualities().size() <= 0) {
                getQualityViewModel().getQualities().add(Bitrate.B128kbs);
            }
            ((DialogSaveGarsaTecBinding) getBinding()).m.setText(getString(com.videotoaudio.videotomp3.R.string.original_quality, getQualityViewModel().getQualities().get(0).getBitrate() / 1000));
            // Passes the three checkbox states, the first bitrate and the audio to createCutInfo;
            // updateQuality at the end of this method then overwrites the info's bitrate with the
            // entry at qualityMode.
            getQualityViewModel().createCutInfo(((DialogSaveGarsaTecBinding) getBinding()).i.isChecked(), ((DialogSaveGarsaTecBinding) getBinding()).j.isChecked(), ((DialogSaveGarsaTecBinding) getBinding()).h.isChecked(), getQualityViewModel().getQualities().get(0), audioFile);

            // Labels by list position: index 0 only sets a text, while 1 and 2 also make btnNormal
            // and btnLower visible, and later entries are ignored. Each label shows the bitrate
            // divided by 1000 with integer division, so 128000 shows as 128 and 127999 as 127.
            int index = 0;
            for (Object item : getQualityViewModel().getQualities()) {
                int position = index + 1;
                // index starts at 0 and grows by one per item, so this branch is reached only if
                // the counter overflows past Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Bitrate bitrate = (Bitrate) item;
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            ((DialogSaveGarsaTecBinding) getBinding()).c.setText(getString(com.videotoaudio.videotomp3.R.string.audio_quality, bitrate.getBitrate() / 1000));
                            TextView btnLower = ((DialogSaveGarsaTecBinding) getBinding()).c;
                            bg.k_2.d(btnLower, "binding.btnLower");
                            ViewExKt.setVisible(btnLower);
                        }
                    } else {
                        ((DialogSaveGarsaTecBinding) getBinding()).n.setText(getString(com.videotoaudio.videotomp3.R.string.audio_quality, bitrate.getBitrate() / 1000));
                        ConstraintLayout btnNormal = ((DialogSaveGarsaTecBinding) getBinding()).d;
                        bg.k_2.d(btnNormal, "binding.btnNormal");
                        ViewExKt.setVisible(btnNormal);
                    }
                } else {
                    ((DialogSaveGarsaTecBinding) getBinding()).o.setText(getString(com.videotoaudio.videotomp3.R.string.audio_quality, bitrate.getBitrate() / 1000));
                }
                index = position;
            }

            // These size checks set the final visibility and override what the loop made visible.
            // Because the list already has at least one entry, btnOriginal always ends visible.
            // Example: two entries leave btnOriginal and btnNormal visible and btnLower gone.
            if (getQualityViewModel().getQualities().size() >= 1) {
                ConstraintLayout btnOriginal = ((DialogSaveGarsaTecBinding) getBinding()).e;
                bg.k_2.d(btnOriginal, "binding.btnOriginal");
                ViewExKt.setVisible(btnOriginal);
            } else {
                ConstraintLayout btnOriginal = ((DialogSaveGarsaTecBinding) getBinding()).e;
                bg.k_2.d(btnOriginal, "binding.btnOriginal");
                ViewExKt.setGone(btnOriginal);
            }
            if (getQualityViewModel().getQualities().size() >= 2) {
                ConstraintLayout btnNormal = ((DialogSaveGarsaTecBinding) getBinding()).d;
                bg.k_2.d(btnNormal, "binding.btnNormal");
                ViewExKt.setVisible(btnNormal);
            } else {
                ConstraintLayout btnNormal = ((DialogSaveGarsaTecBinding) getBinding()).d;
                bg.k_2.d(btnNormal, "binding.btnNormal");
                ViewExKt.setGone(btnNormal);
            }
            if (getQualityViewModel().getQualities().size() >= 3) {
                TextView btnLower = ((DialogSaveGarsaTecBinding) getBinding()).c;
                bg.k_2.d(btnLower, "binding.btnLower");
                ViewExKt.setVisible(btnLower);
            } else {
                TextView btnLower = ((DialogSaveGarsaTecBinding) getBinding()).c;
                bg.k_2.d(btnLower, "binding.btnLower");
                ViewExKt.setGone(btnLower);
            }
            // Marks the button for the stored index as selected and copies its bitrate into the
            // GarsaTecInfo; on a fresh instance that is index 0.
            updateQuality(qualityMode);
            // With one bitrate the export click never shows the unlock dialog, so btnProOriginal
            // is hidden to match.
            if (getQualityViewModel().getQualities().size() == 1) {
                ConstraintLayout btnProOriginal = ((DialogSaveGarsaTecBinding) getBinding()).g;
                bg.k_2.d(btnProOriginal, "binding.btnProOriginal");
                ViewExKt.setGone(btnProOriginal);
            }
            AppPrefs prefs = this.sharePref;
            if (prefs == null) {
                bg.k_2.h("sharePref");
                throw null;
            }
            // Once onUnlockWithAd has set this flag, both pro markers are hidden, in step with the
            // export click, which stops diverting to the unlock dialog when the flag is true.
            if (prefs.isOpenExportGarsaTec()) {
                ConstraintLayout btnProNormal = ((DialogSaveGarsaTecBinding) getBinding()).f;
                bg.k_2.d(btnProNormal, "binding.btnProNormal");
                ViewExKt.setGone(btnProNormal);
                ConstraintLayout btnProOriginal = ((DialogSaveGarsaTecBinding) getBinding()).g;
                bg.k_2.d(btnProOriginal, "binding.btnProOriginal");
                ViewExKt.setGone(btnProOriginal);
            }
        }
    }

    /**
     * Attaches one listener per control, each holding this dialog. MusicCheckListener writes
     * ringtoneTag and RingtoneCheckListener writes alarmTag, and ActionClickListener2 in mode 0 is
     * the export click that may show the unlock dialog.
     */
    @Override
    public void setupObservers() {
        ((DialogSaveGarsaTecBinding) getBinding()).e.setOnClickListener(new OriginalClickListener(1, this));
        ((DialogSaveGarsaTecBinding) getBinding()).d.setOnClickListener(new NavigationClickListener(0, this));
        ((DialogSaveGarsaTecBinding) getBinding()).c.setOnClickListener(new ActionClickListener(0, this));
        ((DialogSaveGarsaTecBinding) getBinding()).i.setOnCheckedChangeListener(new EffectSwitchListener(this));
        ((DialogSaveGarsaTecBinding) getBinding()).j.setOnCheckedChangeListener(new MusicCheckListener(this));
        ((DialogSaveGarsaTecBinding) getBinding()).h.setOnCheckedChangeListener(new RingtoneCheckListener(this));
        ((DialogSaveGarsaTecBinding) getBinding()).b.setOnClickListener(new ActionClickListener2(0, this));
    }

    /**
     * Each call goes through the lazy, so the first call creates or fetches the view model and
     * later calls return the same instance.
     */
    public final QualityViewModel getQualityViewModel() {
        return (QualityViewModel) qualityViewModel.getValue();
    }

    /**
     * Inflates the layout without a parent and looks up each required child in a fixed order.
     * missingId is set to each id before its lookup, so the first absent view is the one named in
     * the exception.
     */
    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(com.videotoaudio.videotomp3.R.layout.dialog_save_cut_audio, null, false);
        int missingId = com.videotoaudio.videotomp3.R.id.btnExport;
        TextView btnExport = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.btnExport);
        if (btnExport != null) {
            missingId = com.videotoaudio.videotomp3.R.id.btnLower;
            TextView btnLower = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.btnLower);
            if (btnLower != null) {
                missingId = com.videotoaudio.videotomp3.R.id.btnNormal;
                ConstraintLayout btnNormal = (ConstraintLayout) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.btnNormal);
                if (btnNormal != null) {
                    missingId = com.videotoaudio.videotomp3.R.id.btnOriginal;
                    ConstraintLayout btnOriginal = (ConstraintLayout) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.btnOriginal);
                    if (btnOriginal != null) {
                        missingId = com.videotoaudio.videotomp3.R.id.btnProNormal;
                        ConstraintLayout btnProNormal = (ConstraintLayout) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.btnProNormal);
                        if (btnProNormal != null) {
                            missingId = com.videotoaudio.videotomp3.R.id.btnProOriginal;
                            ConstraintLayout btnProOriginal = (ConstraintLayout) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.btnProOriginal);
                            if (btnProOriginal != null) {
                                // The root is cast to ConstraintLayout, so the layout's top
                                // element must be one, or a ClassCastException is thrown here.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                missingId = com.videotoaudio.videotomp3.R.id.cb_alarm;
                                CheckBox cbAlarm = (CheckBox) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.cb_alarm);
                                if (cbAlarm != null) {
                                    missingId = com.videotoaudio.videotomp3.R.id.cb_music;
                                    CheckBox cbMusic = (CheckBox) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.cb_music);
                                    if (cbMusic != null) {
                                        missingId = com.videotoaudio.videotomp3.R.id.cb_ringtone;
                                        CheckBox cbRingtone = (CheckBox) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.cb_ringtone);
                                        if (cbRingtone != null) {
                                            missingId = com.videotoaudio.videotomp3.R.id.gl_center;
                                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.gl_center);
                                            if (guideline != null) {
                                                missingId = com.videotoaudio.videotomp3.R.id.imgStar;
                                                AppCompatImageView imgStar = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.imgStar);
                                                if (imgStar != null) {
                                                    missingId = com.videotoaudio.videotomp3.R.id.imgStar2;
                                                    AppCompatImageView imgStar2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.imgStar2);
                                                    if (imgStar2 != null) {
                                                        missingId = com.videotoaudio.videotomp3.R.id.tv_audio_quality;
                                                        TextView tvAudioQuality = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.tv_audio_quality);
                                                        if (tvAudioQuality != null) {
                                                            missingId = com.videotoaudio.videotomp3.R.id.tvNormal;
                                                            TextView tvNormal = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.tvNormal);
                                                            if (tvNormal != null) {
                                                                missingId = com.videotoaudio.videotomp3.R.id.tvOriginal;
                                                                TextView tvOriginal = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.tvOriginal);
                                                                if (tvOriginal != null) {
                                                                    missingId = com.videotoaudio.videotomp3.R.id.tv_quality;
                                                                    TextView tvQuality = (TextView) ViewBindings.findChildViewById(inflate, com.videotoaudio.videotomp3.R.id.tv_quality);
                                                                    if (tvQuality != null) {
                                                                        return new DialogSaveGarsaTecBinding(constraintLayout, btnExport, btnLower, btnNormal, btnOriginal, btnProNormal, btnProOriginal, cbAlarm, cbMusic, cbRingtone, imgStar, imgStar2, tvAudioQuality, tvNormal, tvOriginal);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns missingId into the full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onUnlockConfirmed() {
    }

    @Override
    public void onUnlockWithPoints() {
    }

    /**
     * Runs after an ad unlock. It records the unlock in AppPrefs so that later opens hide the pro
     * markers and skip the unlock dialog, then exports the current GarsaTecInfo the same way the
     * export click does.
     */
    @Override
    public void onUnlockWithAd() {
        AppPrefs appPrefs = this.sharePref;
        if (appPrefs == null) {
            bg.k_2.h("sharePref");
            throw null;
        }
        // The flag is stored before the export, so it persists even when no listener is attached.
        appPrefs.setOpenExportGarsaTec(true);
        QualityChangeListener qualityChangeListener = this.listener;
        if (qualityChangeListener != null) {
            qualityChangeListener.onQualityChanged(getQualityViewModel().getGarsaTecInfo());
        }
        dismiss();
    }

    @Override
    public void onSubscribe() {
    }

    @Override
    public void onBuyVip() {
    }

    /**
     * Cancelling the unlock dialog opens VipActivity with an explicit intent and then dismisses.
     * If requireContext or startActivity throws, the exception is printed and the dialog stays
     * open.
     */
    @Override
    public void onCancel() {
        try {
            Context context = requireContext();
            int i = VipActivity.INITIAL_VALUE;
            Context requireContext = requireContext();
            context.startActivity(new Intent(requireContext, VipActivity.class));
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast throws ClassCastException when the host context does not implement
     * QualityChangeListener. It is caught, so listener keeps its earlier value, which is null the
     * first time, and the host gets no callbacks.
     */
    @Override
    public void onAttach(Context context) {
        bg.k_2.e(context, "context");
        super.onAttach(context);
        try {
            this.listener = (QualityChangeListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks one of the three buttons selected, copies the matching Bitrate into the view model's
     * GarsaTecInfo and rewrites the quality text. Example: i = 1 with entries whose bitrates are
     * 320000, 192000 and 128000 selects btnNormal, stores the second entry and shows 192.
     */
    public final void updateQuality(int i) {
        qualityMode = i;
        ((DialogSaveGarsaTecBinding) getBinding()).e.setSelected(qualityMode == 0);
        ((DialogSaveGarsaTecBinding) getBinding()).d.setSelected(qualityMode == 1);
        ((DialogSaveGarsaTecBinding) getBinding()).c.setSelected(qualityMode == 2);
        GarsaTecInfo garsaTecInfo = getQualityViewModel().getGarsaTecInfo();
        // Throws IndexOutOfBoundsException when qualityMode is not below the list size; by then
        // qualityMode and the selected states have already changed, but the info's bitrate has
        // not.
        Object bitrateItem = getQualityViewModel().qualities.get(qualityMode);
        bg.k_2.d(bitrateItem, "qualityViewModel.bitRates[qualityMode]");
        garsaTecInfo.bitrate = (Bitrate)bitrateItem;
        ((DialogSaveGarsaTecBinding) getBinding()).m.setText(getString(com.videotoaudio.videotomp3.R.string.original_quality, getQualityViewModel().qualities.get(qualityMode).bitrate / 1000));
    }
}
