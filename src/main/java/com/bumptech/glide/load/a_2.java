/*
 * Asks a list of ImageHeaderParser objects, in list order, for an image's orientation or type, and
 * returns the first answer that is not the "unknown" value. The two stream methods mark the stream
 * once and reset it after every parser, so each parser starts reading from the same position. The
 * ByteBuffer method calls c4.a_2.c on the buffer after each parser instead. A null source or an
 * empty list gives -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import k3.b_2;

import q3.c0_2;

public final class a_2 {
    public static int a(b_2 bArray, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // A stream without mark support is wrapped in c0_2, built with the same b_2, before mark
        // is called.
        if (!inputStream.markSupported()) {
            inputStream = new c0_2(inputStream, bArray);
        }
        // 5242880 is 5 × 1024 × 1024, the read limit passed to mark, so a parser that reads past
        // it can make the following reset fail.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            try {
                int orientation = parser.d(inputStream, bArray);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // The reset is in finally, so it also runs when a parser throws; that exception
                // still leaves the method.
                inputStream.reset();
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        ImageHeaderParser.ImageType type;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            try {
                type = parser.a(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                c4.a_2.c(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType c(b_2 bArray, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new c0_2(inputStream, bArray);
        }
        inputStream.mark(5242880);
        int size = list.size();
        ImageHeaderParser.ImageType type;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            try {
                type = parser.b(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
