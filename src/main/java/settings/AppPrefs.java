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
}
