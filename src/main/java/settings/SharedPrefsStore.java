/*
 * Implements the preference accessors over one private SharedPreferences file opened in the
 * constructor. Each getter reads its own key with a fixed default, so a key that is absent reads
 * as a fresh install: false, 0, 0L or an empty string, and true only for the remove-confirmation
 * flag. Each setter takes a new editor from edit() and calls apply(), which updates the in-memory
 * values at once and writes to disk in the background. Some keys are read in more than one place;
 * count_export_media backs its own accessors and also the rate check.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link AppPrefs} backed by the {@code shared_preferences_app} file.
 */
public final class SharedPrefsStore implements AppPrefs {

    public final SharedPreferences prefs;

    public SharedPrefsStore(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        // MODE_PRIVATE keeps the file to this app, and Android returns the same SharedPreferences
        // instance for a given name within a process, so separate stores share one in-memory
        // cache.
        SharedPreferences sharedPreferences = context.getSharedPreferences("shared_preferences_app", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    /**
     * Each call gives a new editor, and its puts are dropped unless the caller ends with apply()
     * or commit().
     */
    public SharedPreferences.Editor edit() {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "sharedPref.edit()");
        return editor;
    }

    @Override
    public long getShowLastTimeInterNoneReward() {
        return prefs.getLong("show_last_time_inter_none_reward", 0L);
    }

    @Override
    public String getUnlockEffect() {
        String str = "unlock_effect";
        String str2 = "";
        // A missing key yields the empty default, and String.valueOf would turn a null result into
        // the text "null", though setUnlockEffect refuses null.
        String string = prefs.getString(str, str2);
        String value = String.valueOf(string);
        return value;
    }

    @Override
    public boolean isAcceptTerm() {
        return prefs.getBoolean("is_accept_term", false);
    }

    // Not yet answered (rated, or put off with "Later"), and the export count is 1, 3 or a multiple of 5.
    @Override
    public boolean getAskForRate() {
        // Worked counts: 1, 3, 5 and 10 pass the count test, 2 and 4 fail, and 0 also passes
        // because 0 % 5 == 0. Either stored answer, is_rate true or a non-zero cancel time, keeps
        // this false.
        return !prefs.getBoolean("is_rate", false) && prefs.getLong("last_time_cancel_rate", 0L) == 0L && (getCountExportMedia() == 1 || getCountExportMedia() == 3 || getCountExportMedia() % 5 == 0);
    }

    @Override
    public boolean getAlreadyShowNoticesEffect() {
        return prefs.getBoolean("is_show_notices_effect", false);
    }

    @Override
    public void setLoadedInterNoneReward(long loadedInterNoneReward) {
        edit().putLong("loaded_inter_none_reward", loadedInterNoneReward).apply();
    }

    @Override
    public boolean getUnlimitedMergeAudio() {
        return prefs.getBoolean("is_unlimited_merge_audio", false);
    }

    @Override
    public void setCountExportMedia(int i) {
        edit().putInt("count_export_media", i).apply();
    }

    @Override
    public void setUnlimitedMergeAudio(boolean b) {
        edit().putBoolean("is_unlimited_merge_audio", b).apply();
    }

    @Override
    public void setAskWhenRemoveConvertFile(boolean b) {
        edit().putBoolean("ask_when_remove_convert_file", b).apply();
    }

    @Override
    public void setAlreadyShowNoticesEffect() {
        edit().putBoolean("is_show_notices_effect", true).apply();
    }

    @Override
    public int getCountExportMedia() {
        return prefs.getInt("count_export_media", 0);
    }

    @Override
    public boolean getMonetizationEnabled() {
        return prefs.getBoolean("monetization_key", false);
    }

    @Override
    public void setOpenExportGarsaTec(boolean b) {
        // This is stored under is_open_export_cut_audio, the same key that isOpenExportGarsaTec
        // reads.
        edit().putBoolean("is_open_export_cut_audio", b).apply();
    }

    @Override
    public void setNumberNativeNeedLoad(int i) {
        edit().putInt("number_native_need_load_key", i).apply();
    }

    @Override
    public void setAlreadyRate() {
        edit().putBoolean("is_rate", true).apply();
    }

    @Override
    public void setLastTimeCancelRate(long j) {
        edit().putLong("last_time_cancel_rate", j).apply();
    }

    @Override
    public void setShowLastTimeInterNoneReward(long j) {
        edit().putLong("show_last_time_inter_none_reward", j).apply();
    }

    @Override
    public long getLoadedInterNoneReward() {
        return prefs.getLong("loaded_inter_none_reward", 0L);
    }

    @Override
    public boolean isOnVip() {
        return prefs.getBoolean("is_vip", false);
    }

    @Override
    public void acceptTerm() {
        edit().putBoolean("is_accept_term", true).apply();
    }

    @Override
    public boolean getAskWhenRemoveConvertFile() {
        // This is the only boolean here that defaults to true, so the confirmation stays on until
        // it is set to false.
        return prefs.getBoolean("ask_when_remove_convert_file", true);
    }

    @Override
    public void setUnlockEffect(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        edit().putString(
                "unlock_effect",
                str
        ).apply();
    }

    @Override
    public boolean isOpenExportGarsaTec() {
        return prefs.getBoolean("is_open_export_cut_audio", false);
    }

    @Override
    public void setMonetizationEnabled(boolean b) {
        edit().putBoolean("monetization_key", b).apply();
    }

    @Override
    public long getShowAdOpenAt() {
        return prefs.getLong("show_last_time_open_ad", 0L);
    }
}
