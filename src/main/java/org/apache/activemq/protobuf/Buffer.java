package org.apache.activemq.protobuf;

import java.util.Arrays;

/**
 * A range of bytes. Two buffers are equal when their ranges hold the same bytes, wherever those
 * lie in their arrays.
 */
public final class Buffer {

    final byte[] data;
    final int offset;
    final int length;

    public Buffer(byte[] data) {
        this(data, 0, data.length);
    }

    public Buffer(byte[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof Buffer))
            return false;
        Buffer other = (Buffer) obj;
        return Arrays.equals(data, offset, offset + length, other.data, other.offset, other.offset + other.length);
    }

    @Override
    public int hashCode() {
        int rc = 1;
        for (int i = offset; i < offset + length; i++) {
            rc = 31 * rc + data[i];
        }
        return rc;
    }

    /**
     * The content as hex, two digits a byte, e.g. "78 01".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (int i = offset; i < offset + length; i++) {
            builder.append(i == offset ? "" : " ").append(String.format("%02X", data[i]));
        }
        return builder.toString();
    }
}
