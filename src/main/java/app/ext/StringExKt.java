/*
 * String helpers: one matches a saved unlock-effect name against preset names, one strips a fixed
 * storage path prefix, and one folds text into an accent-free, upper-case, trimmed form for
 * searching.
 */
package app.ext;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

import settings.AppPrefs;

import audio.effects.EffectPresets;

public final class StringExKt {
    /**
     * Compares the saved unlock effect, ignoring case, with each preset's localized name, and sets
     * reversed to false on every match. This changes the shared EffectPresets.ALL entries for
     * every user of them. An empty saved value leaves all presets untouched.
     */
    public static final void unselectMatchingEffects(Context context, AppPrefs appPrefs) {
        Intrinsics.checkNotNullParameter(context, "context");
        String unlockEffect = appPrefs.getUnlockEffect();

        if (unlockEffect.length() > 0) {
            for (EffectPresets.EffectSettings effectSettings : EffectPresets.ALL) {
                String string = context.getString(effectSettings.nameRes);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(effect.stringId)");
                if (StringsKt.equals(unlockEffect, string, true)) {
                    effectSettings.reversed = false;
                }
            }
        }
    }

    public static final String removeStoragePrefix(String str) {
        Intrinsics.checkNotNullParameter(str, "linkUrl");
        String prefix = "/storage/emulated/0";
        String replacement = "";
        // Every occurrence is replaced and matching is case-sensitive, so
        // "/storage/emulated/0/Music/a.mp3" becomes "/Music/a.mp3".
        return StringsKt.replace(str, prefix, replacement, false);
    }

    public static final String normalizeForSearch(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // NFD splits accented letters into a base letter plus combining marks, for example "é"
        // into "e" and a separate mark, so the regex can then remove the marks.
        String input = Normalizer.normalize(str, Normalizer.Form.NFD);
        Intrinsics.checkNotNullExpressionValue(input, "normalize(this, Normalizer.Form.NFD)");
        String pattern = "\\p{InCombiningDiacriticalMarks}+";
        Pattern compiledPattern = Pattern.compile(pattern);
        Intrinsics.checkNotNullExpressionValue(compiledPattern, "compile(\"\\\\p{InCombiningDiacriticalMarks}+\")");
        String replacement = "";
        String replaceAll = compiledPattern.matcher(input).replaceAll(replacement);
        Intrinsics.checkNotNullExpressionValue(replaceAll, "pattern.matcher(nfdNorma\u2026zedString).replaceAll(\"\")");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // Upper-casing uses the device's default locale, so the same input can give different
        // results under different locales.
        String upperCase = replaceAll.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        // Trimming happens last, so "  café " becomes "CAFE".
        return StringsKt.trim((CharSequence) upperCase).toString();
    }
}
