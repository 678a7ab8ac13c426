package popup;

/**
 * The option sets OptionPopup can show. BITRATE lists MediaStoreHelper.bitrates under the codes 31-36.
 */
public enum OptionType {
    BITRATE
}
