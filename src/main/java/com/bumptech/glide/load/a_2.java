package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import buffer.ByteBufferUtils;
import pool.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import stream.MarkableInputStream;

/**
 * Tries each header parser in list order and returns the first known answer.
 */
public final class a_2 {

    /**
     * Returns -1 for a null stream, or when no parser finds an orientation.
     */
    public static int a(@NonNull ArrayPool arrayPool, @Nullable InputStream is,
            @NonNull List<ImageHeaderParser> parsers) throws IOException {
        if (is == null) {
            return -1;
        }
        // All parsers read the same stream, so it needs mark and reset. A stream without them is
        // wrapped, with buffers taken from the pool.
        if (!is.markSupported()) {
            is = new MarkableInputStream(is, arrayPool);
        }
        // 5242880 is 5 * 1024 * 1024, the number of bytes a parser may read before reset can fail.
        is.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final int orientation;
            try {
                orientation = parser.getOrientation(is, arrayPool);
            } finally {
                // Runs in finally, so the next parser, or the caller after an exception, starts
                // from the marked position.
                is.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    /**
     * Same scheme as a(), but a miss gives UNKNOWN instead of -1.
     */
    @NonNull
    public static ImageHeaderParser.ImageType b(@NonNull ArrayPool arrayPool,
            @Nullable InputStream is, @NonNull List<ImageHeaderParser> parsers) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new MarkableInputStream(is, arrayPool);
        }
        is.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(is);
            } finally {
                is.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * A ByteBuffer needs no mark. It is released after every parser, even when the parser throws.
     */
    @NonNull
    public static ImageHeaderParser.ImageType c(
            @NonNull List<ImageHeaderParser> parsers, @Nullable ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(buffer);
            } finally {
                ByteBufferUtils.release(buffer);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
