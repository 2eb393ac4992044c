package org.apache.activemq.protobuf;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads fields from bytes or from an InputStream. A limit marks the end of the framed message
 * being read; readTag returns 0 there and at the end of the input.
 */
public final class CodedInputStream {

    private final InputStream input;
    private int position;
    private int limit = Integer.MAX_VALUE;
    private int lastTag;

    public CodedInputStream(InputStream input) {
        this.input = input;
    }

    public CodedInputStream(byte[] data) {
        this(new Buffer(data));
    }

    public CodedInputStream(Buffer data) {
        this(new ByteArrayInputStream(data.data, data.offset, data.length));
    }

    public int readTag() throws IOException {
        lastTag = 0;
        if (position != limit) {
            int b = input.read();
            if (b >= 0) {
                position++;
                lastTag = (int) readRawVarint(b);
            }
        }
        return lastTag;
    }

    /**
     * The tag readTag returned last, so a group's reader can tell which tag ended it.
     */
    public int getLastTag() {
        return lastTag;
    }

    public int readInt32() throws IOException {
        return (int) readRawVarint(readRawByte());
    }

    public int readEnum() throws IOException {
        return readInt32();
    }

    public String readString() throws IOException {
        return new String(readRawBytes(readInt32()), StandardCharsets.UTF_8);
    }

    public Buffer readBytes() throws IOException {
        return new Buffer(readRawBytes(readInt32()));
    }

    /**
     * Ends the input at length bytes from here, and returns the limit to restore with popLimit.
     */
    public int pushLimit(int length) throws InvalidProtocolBufferException {
        if (length < 0 || length > limit - position) {
            throw new InvalidProtocolBufferException("Length " + length + " runs past the end of the message.");
        }
        int oldLimit = limit;
        limit = position + length;
        return oldLimit;
    }

    public void popLimit(int oldLimit) {
        limit = oldLimit;
    }

    public boolean isAtLimit() {
        return position == limit;
    }

    private int readRawByte() throws IOException {
        int b = position == limit ? -1 : input.read();
        if (b < 0) {
            throw new InvalidProtocolBufferException("Input ended in the middle of a field.");
        }
        position++;
        return b;
    }

    /**
     * Reads the rest of a varint whose first byte is b: seven bits a byte, low bits first, for as
     * long as the high bit is set.
     */
    private long readRawVarint(int b) throws IOException {
        long result = b & 0x7F;
        for (int shift = 7; (b & 0x80) != 0; shift += 7) {
            if (shift >= 70) {
                throw new InvalidProtocolBufferException("Varint longer than 10 bytes.");
            }
            b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
        }
        return result;
    }

    private byte[] readRawBytes(int size) throws IOException {
        int oldLimit = pushLimit(size);
        byte[] bytes = input.readNBytes(size);
        position += bytes.length;
        if (bytes.length != size) {
            throw new InvalidProtocolBufferException("Input ended in the middle of a field.");
        }
        popLimit(oldLimit);
        return bytes;
    }
}
