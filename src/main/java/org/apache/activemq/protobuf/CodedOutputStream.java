package org.apache.activemq.protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes fields to an OutputStream as tag, then value. A tag is the field number shifted left 3
 * plus the wire type: 0 for a varint, 2 for a length-delimited value.
 */
public final class CodedOutputStream {

    private final OutputStream output;

    public CodedOutputStream(OutputStream output) {
        this.output = output;
    }

    public void flush() throws IOException {
        output.flush();
    }

    public void writeTag(int field, int wireType) throws IOException {
        writeRawVarint((field << 3) | wireType);
    }

    /**
     * Seven bits a byte, low bits first, the high bit set on every byte but the last. A negative
     * int arrives sign-extended, so it takes 10 bytes.
     */
    public void writeRawVarint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            output.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        output.write((int) value);
    }

    public void writeInt32(int field, int value) throws IOException {
        writeTag(field, 0);
        writeRawVarint(value);
    }

    public void writeEnum(int field, int value) throws IOException {
        writeInt32(field, value);
    }

    public void writeString(int field, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeBytes(field, new Buffer(bytes));
    }

    public void writeBytes(int field, Buffer value) throws IOException {
        writeTag(field, 2);
        writeRawVarint(value.length);
        output.write(value.data, value.offset, value.length);
    }

    public static int computeRawVarintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeTagSize(int field) {
        return computeRawVarintSize(field << 3);
    }

    public static int computeInt32Size(int field, int value) {
        return computeTagSize(field) + computeRawVarintSize(value);
    }

    public static int computeEnumSize(int field, int value) {
        return computeInt32Size(field, value);
    }

    public static int computeStringSize(int field, String value) {
        return computeBytesSize(field, new Buffer(value.getBytes(StandardCharsets.UTF_8)));
    }

    public static int computeBytesSize(int field, Buffer value) {
        return computeTagSize(field) + computeRawVarintSize(value.length) + value.length;
    }
}
