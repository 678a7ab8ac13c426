package app.ad;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Creates random 22-character identifiers from a UUID.
 */
public final class IdGenerator {

    /**
     * Builds a 17-byte buffer, fills the first 16 from one random UUID and keeps the spare byte
     * for the displaced first byte. Output always starts with c, d, e or f.
     */
    public static String generateId() {
        UUID uuid = UUID.randomUUID();
        // 17 bytes encode to 23 unpadded Base64 characters. The first 22 (132 bits) keep all 16
        // UUID bytes plus the high nibble of the saved byte.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);

        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        byte[] array = buffer.array();

        // Keep the original first byte in the spare last slot, then force the
        // high bits of the first byte to 0111.
        array[0] = (byte) ((array[16] = array[0]) & VERSION_MASK | VERSION_BITS);

        // URL-safe Base64 without padding or line wraps, cut to 22 characters.
        return new String(Base64.encode(array, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                Charset.defaultCharset()).substring(0, 22);
    }

    /**
     * Together with VERSION_MASK: byte 0xAB becomes 0x7B, and 0xAB is stored in the last slot.
     */
    public static final byte VERSION_BITS = Byte.parseByte("01110000", 2);

    public static final byte VERSION_MASK = Byte.parseByte("00001111", 2);

}
