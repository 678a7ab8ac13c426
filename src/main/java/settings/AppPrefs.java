package settings;

/**
 * Accessors for the app's stored preferences.
 */
public interface AppPrefs {
    /**
     * Takes no value, so through this interface the accepted-terms flag can only be turned on.
     */
    void acceptTerm();

    boolean getAskWhenRemoveConvertFile();

    long getShowLastTimeInterNoneReward();

    int getCountExportMedia();

    String getUnlockEffect();

    void setMonetizationEnabled(boolean z);

    long getShowAdOpenAt();

    void setOpenExportGarsaTec(boolean z);

    boolean getMonetizationEnabled();

    long getLoadedInterNoneReward();

    boolean isAcceptTerm();

    /**
     * In SharedPrefsStore this is computed from the export count, not read from one stored flag.
     */
    boolean getAskForRate();

    boolean isOnVip();

    void setAlreadyShowNoticesEffect();

    void setUnlockEffect(String effectId);

    void setAlreadyRate();

    void setLastTimeCancelRate(long j);

    boolean isOpenExportGarsaTec();

    void setLoadedInterNoneReward(long loadedInterNoneReward);

    void setUnlimitedMergeAudio(boolean b);

    boolean getAlreadyShowNoticesEffect();

    void setShowLastTimeInterNoneReward(long time);

    void setAskWhenRemoveConvertFile(boolean z);

    boolean getUnlimitedMergeAudio();

    void setCountExportMedia(int countExportMedia);

    void setNumberNativeNeedLoad(int numberNativeNeed);

    // Second names the callers use; each hands on to the accessor above.
    default boolean isVip() {
        return isOnVip();
    }

    default boolean isPremium() {
        return isOnVip();
    }

    default boolean isMonetizationEnabled() {
        return getMonetizationEnabled();
    }

    default void setMonetization(boolean enabled) {
        setMonetizationEnabled(enabled);
    }

    default void setNumberNativeAdNeedLoad(int numberNativeNeed) {
        setNumberNativeNeedLoad(numberNativeNeed);
    }

    default long getShowLastTimeOpenAd() {
        return getShowAdOpenAt();
    }

    /** When the interstitial was last shown; the app-open ad keeps its gap from it. */
    default long getFirstOpenTime() {
        return getShowLastTimeInterNoneReward();
    }

    /** When the app-open ad was last shown. */
    default long getLastAdShownTime() {
        return getShowAdOpenAt();
    }

    /** When the interstitial was loaded; a cached one older than an hour is dropped. */
    default long lastShownTime() {
        return getLoadedInterNoneReward();
    }

    default boolean isUnlimitedMergeAudio() {
        return getUnlimitedMergeAudio();
    }

    default boolean isAskWhenRemoveConvertFile() {
        return getAskWhenRemoveConvertFile();
    }

    default boolean isNoticesEffectShown() {
        return getAlreadyShowNoticesEffect();
    }

    default void markNoticesEffectShown() {
        setAlreadyShowNoticesEffect();
    }

    default boolean shouldAskForRate() {
        return getAskForRate();
    }

    default void acceptTerms() {
        acceptTerm();
    }
}
