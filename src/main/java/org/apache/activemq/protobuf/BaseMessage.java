package org.apache.activemq.protobuf;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The base of every message. Unframed means the fields alone; framed means a varint length, then
 * the unframed bytes.
 */
public abstract class BaseMessage<T> {

    /**
     * The size serializedSizeUnframed computed last, or -1 when it must be computed again.
     */
    protected int memoizedSerializedSize = -1;

    /**
     * Called by every setter and clearer before it writes a field, so the memoized size is dropped.
     */
    protected void loadAndClear() {
        memoizedSerializedSize = -1;
    }

    public void clear() {
        loadAndClear();
    }

    /**
     * @return the missing fields of this message and all it's sub messages.
     */
    public ArrayList<String> missingFields() {
        return new ArrayList<String>();
    }

    public void assertInitialized() throws UninitializedMessageException {
        ArrayList<String> missingFields = missingFields();
        if (!missingFields.isEmpty()) {
            throw new UninitializedMessageException(missingFields);
        }
    }

    @SuppressWarnings("unchecked")
    public T checktInitialized() throws InvalidProtocolBufferException {
        try {
            assertInitialized();
        } catch (UninitializedMessageException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
        return (T) this;
    }

    protected List<String> prefix(List<String> missingFields, String prefix) {
        ArrayList<String> rc = new ArrayList<String>();
        for (String name : missingFields) {
            rc.add(prefix + name);
        }
        return rc;
    }

    public abstract T mergeUnframed(CodedInputStream input) throws IOException;

    public T mergeUnframed(Buffer data) throws InvalidProtocolBufferException {
        return merge(new CodedInputStream(data), false);
    }

    public T mergeUnframed(byte[] data) throws InvalidProtocolBufferException {
        return merge(new CodedInputStream(data), false);
    }

    public T mergeUnframed(InputStream input) throws IOException {
        return mergeUnframed(new CodedInputStream(input));
    }

    /**
     * Reads a varint length, then exactly that many bytes as the unframed message.
     */
    public T mergeFramed(CodedInputStream input) throws IOException {
        int oldLimit = input.pushLimit(input.readInt32());
        T rc = mergeUnframed(input);
        if (!input.isAtLimit()) {
            throw new InvalidProtocolBufferException("Message ended before its length.");
        }
        input.popLimit(oldLimit);
        return rc;
    }

    public T mergeFramed(Buffer data) throws InvalidProtocolBufferException {
        return merge(new CodedInputStream(data), true);
    }

    public T mergeFramed(byte[] data) throws InvalidProtocolBufferException {
        return merge(new CodedInputStream(data), true);
    }

    public T mergeFramed(InputStream input) throws IOException {
        return mergeFramed(new CodedInputStream(input));
    }

    private T merge(CodedInputStream input, boolean framed) throws InvalidProtocolBufferException {
        try {
            return framed ? mergeFramed(input) : mergeUnframed(input);
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            // Reading from memory raises no other IOException.
            throw new IllegalStateException(e);
        }
    }

    public abstract int serializedSizeUnframed();

    public abstract void writeUnframed(CodedOutputStream output) throws IOException;

    public int serializedSizeFramed() {
        int size = serializedSizeUnframed();
        return CodedOutputStream.computeRawVarintSize(size) + size;
    }

    public void writeFramed(CodedOutputStream output) throws IOException {
        output.writeRawVarint(serializedSizeUnframed());
        writeUnframed(output);
    }

    /**
     * A message field is length-delimited, wire type 2.
     */
    protected static int computeMessageSize(int field, BaseMessage<?> message) {
        return CodedOutputStream.computeTagSize(field) + message.serializedSizeFramed();
    }

    protected static void writeMessage(CodedOutputStream output, int field, BaseMessage<?> message) throws IOException {
        output.writeTag(field, 2);
        message.writeFramed(output);
    }

    /**
     * A group stands between a start-group tag (wire type 3) and the end-group tag (wire type 4)
     * of the same field.
     */
    protected static int computeGroupSize(int field, BaseMessage<?> group) {
        return 2 * CodedOutputStream.computeTagSize(field) + group.serializedSizeUnframed();
    }

    protected static void writeGroup(CodedOutputStream output, int field, BaseMessage<?> group) throws IOException {
        output.writeTag(field, 3);
        group.writeUnframed(output);
        output.writeTag(field, 4);
    }

    protected static <G extends BaseMessage<?>> G readGroup(CodedInputStream input, int field, G group) throws IOException {
        group.mergeUnframed(input);
        if (input.getLastTag() != ((field << 3) | 4)) {
            throw new InvalidProtocolBufferException("Group of field " + field + " did not end with its end-group tag.");
        }
        return group;
    }

    protected static <V> void addAll(Iterable<V> values, Collection<? super V> list) {
        for (V value : values) {
            list.add(value);
        }
    }
}
