/*
 * Defines protobuf message classes for the ActiveMQ protobuf runtime, each as a public final class
 * over a generic abstract base that holds its fields and presence state. The final classes add
 * merging, size computation, wire parsing and writing, text output, equality and hashing. Each
 * static parse method builds a new instance, fills it through mergeUnframed or mergeFramed, then
 * passes it through checktInitialized. TestMessageSetContainer nests one TestMessageSet as field
 * 1. RawMessageSet holds a repeated group of Item entries, each pairing an int32 type id with raw
 * bytes. Sizes are cached in memoizedSerializedSize, and every setter or clearer calls
 * loadAndClear before changing a field.
 */
package gartevo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.activemq.protobuf.BaseMessage;
import org.apache.activemq.protobuf.Buffer;
import org.apache.activemq.protobuf.CodedInputStream;
import org.apache.activemq.protobuf.CodedOutputStream;
import org.apache.activemq.protobuf.InvalidProtocolBufferException;
import org.apache.activemq.protobuf.UninitializedMessageException;

/**
 * Groups the message classes as static nested types and holds no state or behavior of its own, so
 * callers reach each message through a name such as UnittestMset.RawMessageSet.
 */
public class UnittestMset {

    /**
     * A message with no declared fields: sizing yields 0, writing emits nothing, and parsing only
     * reads tags until the input ends or an end-group tag appears.
     */
    public static final class TestMessageSet extends TestMessageSetBase<TestMessageSet> {

        public TestMessageSet() {
        }

        public ArrayList<String> missingFields() {
            return super.missingFields();
        }

        public void clear() {
            super.clear();
        }

        /**
         * Builds a fresh instance and merges the source into it, so the result is always a
         * distinct object; TestMessageSetContainer.mergeFrom relies on that to keep two containers
         * from sharing one nested instance.
         */
        public TestMessageSet clone() {
            return new TestMessageSet().mergeFrom(this);
        }

        /**
         * There are no fields to copy, so the merge leaves this unchanged and returns it for
         * chaining; clone therefore yields an empty instance.
         */
        public TestMessageSet mergeFrom(TestMessageSet other) {
            return this;
        }

        //
        // Compute the number of bytes that would be needed to encode this message.
        //
        public int serializedSizeUnframed() {
            // -1 marks a size not yet computed; any other value is returned as the cached result.
            if (memoizedSerializedSize != -1)
                return memoizedSerializedSize;

            // Nothing is added, so the size cached and returned is always 0.
            int size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public TestMessageSet mergeUnframed(CodedInputStream input) throws IOException {
            // The loop exits in two ways: a tag of 0 or a tag with wire type 4. Every other tag
            // falls into the default branch and the loop reads the next tag.
            while (true) {
                final int tag = input.readTag();
                // The low three bits of a protobuf tag hold the wire type and the higher bits the
                // field number; wire type 4 closes a group, so stopping here lets this method
                // parse a group body as well as a whole buffer.
                if ((tag & 0x07) == 4) {
                    break;
                }
                switch (tag) {
                // CodedInputStream.readTag returns 0 once the input is exhausted, which ends
                // parsing normally.
                case 0:
                    return this;
                default:
                    break;
                }
            }
            return this;
        }

        public void writeUnframed(CodedOutputStream output) throws IOException {
        }

        /**
         * Each parseUnframed overload parses into a new instance through mergeUnframed, then runs
         * checktInitialized before returning it; the overloads differ only in the type of input
         * they read.
         */
        public static TestMessageSet parseUnframed(CodedInputStream data) throws InvalidProtocolBufferException, IOException {
            return new TestMessageSet().mergeUnframed(data).checktInitialized();
        }

        public static TestMessageSet parseUnframed(Buffer data) throws InvalidProtocolBufferException {
            return new TestMessageSet().mergeUnframed(data).checktInitialized();
        }

        public static TestMessageSet parseUnframed(byte[] data) throws InvalidProtocolBufferException {
            return new TestMessageSet().mergeUnframed(data).checktInitialized();
        }

        public static TestMessageSet parseUnframed(InputStream data) throws InvalidProtocolBufferException, IOException {
            return new TestMessageSet().mergeUnframed(data).checktInitialized();
        }

        /**
         * The parseFramed overloads follow the same order but go through mergeFramed, which reads
         * a framed message instead of a bare field sequence.
         */
        public static TestMessageSet parseFramed(CodedInputStream data) throws InvalidProtocolBufferException, IOException {
            return new TestMessageSet().mergeFramed(data).checktInitialized();
        }

        public static TestMessageSet parseFramed(Buffer data) throws InvalidProtocolBufferException {
            return new TestMessageSet().mergeFramed(data).checktInitialized();
        }

        public static TestMessageSet parseFramed(byte[] data) throws InvalidProtocolBufferException {
            return new TestMessageSet().mergeFramed(data).checktInitialized();
        }

        public static TestMessageSet parseFramed(InputStream data) throws InvalidProtocolBufferException, IOException {
            return new TestMessageSet().mergeFramed(data).checktInitialized();
        }

        @Override
        public String toString() {
            // Starts with an empty prefix, so top-level fields print unindented; nested messages
            // get longer prefixes through the two-argument form.
            return toString(new StringBuilder(), "").toString();
        }

        /**
         * Appends nothing because there are no fields, so a TestMessageSet nested in a container
         * prints as an empty block between its braces.
         */
        public StringBuilder toString(StringBuilder builder, String prefix) {
            return builder;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            // Exact class comparison rejects null and every other type before the typed overload
            // runs.
            if (obj != null && obj.getClass() == TestMessageSet.class) {
                return equals((TestMessageSet) obj);
            } else {
                return false;
            }
        }

        /**
         * Any two instances compare equal because neither holds field state.
         */
        public boolean equals(TestMessageSet obj) {
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value shared by every instance keeps hashCode consistent with equals, which
            // treats all instances as equal.
            return 888230189;
        }
    }

    /**
     * Declares no fields, so a TestMessageSet's state is only what BaseMessage carries.
     */
    abstract static class TestMessageSetBase<T> extends BaseMessage<T> {
    }

    /**
     * Wraps one optional TestMessageSet as field 1, encoded as a length-delimited nested message;
     * the field counts as present whenever the nested reference is non-null.
     */
    public static final class TestMessageSetContainer extends TestMessageSetContainerBase<TestMessageSetContainer> {

        public TestMessageSetContainer() {
        }

        /**
         * Starts from the base list, then, if the nested message is present, runs its
         * assertInitialized and adds any names it reports with the "message_set." prefix, so
         * nested requirements surface at the container level.
         */
        public ArrayList<String> missingFields() {
            ArrayList<String> missingFields = super.missingFields();
            if (hasMessageSet()) {
                try {
                    getMessageSet().assertInitialized();
                } catch (UninitializedMessageException e) {
                    missingFields.addAll(prefix(e.getMissingFields(), "message_set."));
                }
            }
            return missingFields;
        }

        public void clear() {
            super.clear();
            // clearMessageSet drops the nested reference, so hasMessageSet returns false
            // afterward.
            clearMessageSet();
        }

        public TestMessageSetContainer clone() {
            return new TestMessageSetContainer().mergeFrom(this);
        }

        public TestMessageSetContainer mergeFrom(TestMessageSetContainer other) {
            // Only a present source field is merged; an absent one leaves this container's field
            // as it was.
            if (other.hasMessageSet()) {
                // If both sides hold a nested message, the source merges into the existing one in
                // place; otherwise a clone is stored, so later edits to the source's nested
                // message do not reach this container.
                if (hasMessageSet()) {
                    getMessageSet().mergeFrom(other.getMessageSet());
                } else {
                    setMessageSet(other.getMessageSet().clone());
                }
            }
            return this;
        }

        //
        // Compute the number of bytes that would be needed to encode this message.
        //
        public int serializedSizeUnframed() {
            // -1 means not yet computed; a cached value is returned without walking the nested
            // message again.
            if (memoizedSerializedSize != -1)
                return memoizedSerializedSize;

            int size = 0;
            if (hasMessageSet()) {
                // Adds the encoded size of field 1 carrying the nested message; under protobuf's
                // length-delimited encoding an empty TestMessageSet costs 2 bytes, one tag byte
                // and a zero length byte.
                size += computeMessageSize(1, getMessageSet());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public TestMessageSetContainer mergeUnframed(CodedInputStream input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if ((tag & 0x07) == 4) {
                    break;
                }
                switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form that
                // writeUnframed emits, which is why the nested message is read with mergeFramed.
                case 10:
                    // A second occurrence of field 1 merges into the nested message already parsed
                    // instead of replacing it, following protobuf's rule for repeated appearances
                    // of a singular message field.
                    if (hasMessageSet()) {
                        getMessageSet().mergeFramed(input);
                    } else {
                        setMessageSet(new TestMessageSet().mergeFramed(input));
                    }
                    break;
                default:
                    break;
                }
            }
            return this;
        }

        public void writeUnframed(CodedOutputStream output) throws IOException {
            // Writes field 1 only when present, so an empty container writes zero bytes, matching
            // serializedSizeUnframed.
            if (hasMessageSet()) {
                writeMessage(output, 1, getMessageSet());
            }
        }

        public static TestMessageSetContainer parseUnframed(CodedInputStream data) throws InvalidProtocolBufferException, IOException {
            return new TestMessageSetContainer().mergeUnframed(data).checktInitialized();
        }

        public static TestMessageSetContainer parseUnframed(Buffer data) throws InvalidProtocolBufferException {
            return new TestMessageSetContainer().mergeUnframed(data).checktInitialized();
        }

        public static TestMessageSetContainer parseUnframed(byte[] data) throws InvalidProtocolBufferException {
            return new TestMessageSetContainer().mergeUnframed(data).checktInitialized();
        }

        public static TestMessageSetContainer parseUnframed(InputStream data) throws InvalidProtocolBufferException, IOException {
            return new TestMessageSetContainer().mergeUnframed(data).checktInitialized();
        }

        public static TestMessageSetContainer parseFramed(CodedInputStream data) throws InvalidProtocolBufferException, IOException {
            return new TestMessageSetContainer().mergeFramed(data).checktInitialized();
        }

        public static TestMessageSetContainer parseFramed(Buffer data) throws InvalidProtocolBufferException {
            return new TestMessageSetContainer().mergeFramed(data).checktInitialized();
        }

        public static TestMessageSetContainer parseFramed(byte[] data) throws InvalidProtocolBufferException {
            return new TestMessageSetContainer().mergeFramed(data).checktInitialized();
        }

        public static TestMessageSetContainer parseFramed(InputStream data) throws InvalidProtocolBufferException, IOException {
            return new TestMessageSetContainer().mergeFramed(data).checktInitialized();
        }

        @Override
        public String toString() {
            return toString(new StringBuilder(), "").toString();
        }

        /**
         * Prints the nested message as a braced block, indenting its lines two spaces more than
         * this prefix; a container holding an empty TestMessageSet prints "message_set {\n}\n" at
         * top level.
         */
        public StringBuilder toString(StringBuilder builder, String prefix) {
            if (hasMessageSet()) {
                builder.append(prefix + "message_set {\n");
                getMessageSet().toString(builder, prefix + "  ");
                builder.append(prefix + "}\n");
            }
            return builder;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (obj != null && obj.getClass() == TestMessageSetContainer.class) {
                return equals((TestMessageSetContainer) obj);
            } else {
                return false;
            }
        }

        public boolean equals(TestMessageSetContainer obj) {
            // XOR is true exactly when one side has the field and the other does not, which makes
            // them unequal before any value is compared.
            if (hasMessageSet() ^ obj.hasMessageSet())
                return false;
            // Both present: the nested messages decide; both absent falls through as equal.
            if (hasMessageSet() && !getMessageSet().equals(obj.getMessageSet()))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // An absent field leaves the starting constant; a present one XORs in the nested hash,
            // so containers equal under equals hash alike.
            int rc = 1456872916;
            if (hasMessageSet()) {
                rc ^= 0x120b4efb ^ getMessageSet().hashCode();
            }
            return rc;
        }
    }

    /**
     * Holds the optional nested message; null is the only absent state.
     */
    abstract static class TestMessageSetContainerBase<T> extends BaseMessage<T> {

        /**
         * Request the presence of the field using has/get methods
         * @optional
         */
        private TestMessageSet f_messageSet = null;

        public boolean hasMessageSet() {
            return f_messageSet != null;
        }

        /**
         * Creates and stores an empty TestMessageSet when none is held, so calling this on an
         * empty container makes hasMessageSet true from then on, and this path does not go through
         * loadAndClear. missingFields, mergeFrom, toString and equals all check hasMessageSet
         * first, so they never create one.
         */
        public TestMessageSet getMessageSet() {
            if (f_messageSet == null) {
                f_messageSet = new TestMessageSet();
            }
            return f_messageSet;
        }

        @SuppressWarnings("unchecked")
        public T setMessageSet(TestMessageSet messageSet) {
            // loadAndClear runs before the field changes; every setter and clearer in these bases
            // keeps that order.
            loadAndClear();
            this.f_messageSet = messageSet;
            return (T) this;
        }

        public void clearMessageSet() {
            loadAndClear();
            this.f_messageSet = null;
        }
    }

    /**
     * A message with one optional int32 field, number 15, whose presence is tracked by a flag
     * separate from its value.
     */
    public static final class TestMessageSetExtension1 extends TestMessageSetExtension1Base<TestMessageSetExtension1> {

        public TestMessageSetExtension1() {
        }

        public ArrayList<String> missingFields() {
            return super.missingFields();
        }

        public void clear() {
            super.clear();
            // clearI resets both the flag and the value, so after clear hasI is false and getI
            // returns 0.
            clearI();
        }

        public TestMessageSetExtension1 clone() {
            return new TestMessageSetExtension1().mergeFrom(this);
        }

        public TestMessageSetExtension1 mergeFrom(TestMessageSetExtension1 other) {
            // Copies the value only if the source has it set; otherwise this message keeps its own
            // value, set or not.
            if (other.hasI()) {
                setI(other.getI());
            }
            return this;
        }

        //
        // Compute the number of bytes that would be needed to encode this message.
        //
        public int serializedSizeUnframed() {
            if (memoizedSerializedSize != -1)
                return memoizedSerializedSize;

            int size = 0;
            if (hasI()) {
                // Field 15's tag fits in one varint byte (15 << 3 = 120), so the size is 1 plus
                // the varint size of the value: i = 1 gives 2 bytes, while a negative i is
                // sign-extended to a 10-byte varint, giving 11.
                size += CodedOutputStream.computeInt32Size(15, getI());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public TestMessageSetExtension1 mergeUnframed(CodedInputStream input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if ((tag & 0x07) == 4) {
                    break;
                }
                switch (tag) {
                case 0:
                    return this;
                // Tag 120 is field 15 with wire type 0 (varint); each occurrence calls setI, so
                // when the field repeats the last value read wins.
                case 120: {
                    setI(input.readInt32());
                    break;
                }
                default:
                    break;
                }
            }
            return this;
        }

        public void writeUnframed(CodedOutputStream output) throws IOException {
            if (hasI()) {
                // Writes only a set value, so setI(0) still emits the field while an unset one
                // emits nothing.
                output.writeInt32(15, this.getI());
            }
        }

        public static TestMessageSetExtension1 parseUnframed(CodedInputStream data) throws InvalidProtocolBufferException, IOException {
            return new TestMessageSetExtension1().mergeUnframed(data).checktInitialized();
        }

        public static TestMessageSetExtension1 parseUnframed(Buffer data) throws InvalidProtocolBufferException {
            return new TestMessageSetExtension1().mergeUnframed(data).checktInitialized();
        }

        public static TestMessageSetExtension1 parseUnframed(byte[] data) throws InvalidProtocolBufferException {
            return new TestMessageSetExtension1().mergeUnframed(data).checktInitialized();
        }

        public static TestMessageSetExtension1 parseUnframed(InputStream data) throws InvalidProtocolBufferException, IOException {
            return new TestMessageSetExtension1().mergeUnframed(data).checktInitialized();
        }

        public static TestMessageSetExtension1 parseFramed(CodedInputStream data) throws InvalidProtocolBufferException, IOException {
            return new TestMessageSetExtension1().mergeFramed(data).checktInitialized();
        }

        public static TestMessageSetExtension1 parseFramed(Buffer data) throws InvalidProtocolBufferException {
            return new TestMessageSetExtension1().mergeFramed(data).checktInitialized();
        }

        public static TestMessageSetExtension1 parseFramed(byte[] data) throws InvalidProtocolBufferException {
            return new TestMessageSetExtension1().mergeFramed(data).checktInitialized();
        }

        public static TestMessageSetExtension1 parseFramed(InputStream data) throws InvalidProtocolBufferException, IOException {
            return new TestMessageSetExtension1().mergeFramed(data).checktInitialized();
        }

        @Override
        public String toString() {
            return toString(new StringBuilder(), "").toString();
        }

        /**
         * Prints the prefix, "i: " and the decimal value, so prefix "  " with i = 7 gives "  i:
         * 7\n"; an unset field prints nothing.
         */
        public StringBuilder toString(StringBuilder builder, String prefix) {
            if (hasI()) {
                builder.append(prefix + "i: ");
                builder.append(getI());
                builder.append("\n");
            }
            return builder;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (obj != null && obj.getClass() == TestMessageSetExtension1.class) {
                return equals((TestMessageSetExtension1) obj);
            } else {
                return false;
            }
        }

        public boolean equals(TestMessageSetExtension1 obj) {
            // Presence is compared first, so an unset field and one set to 0 are unequal even
            // though both getI calls return 0.
            if (hasI() ^ obj.hasI())
                return false;
            if (hasI() && getI() != obj.getI())
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int rc = 258720991;
            if (hasI()) {
                // Mixes the value into the hash only when set, matching the cases equals
                // distinguishes.
                rc ^= 0x49 ^ getI();
            }
            return rc;
        }
    }

    /**
     * Keeps the int value and its presence flag as separate fields.
     */
    abstract static class TestMessageSetExtension1Base<T> extends BaseMessage<T> {

        /**
         * Request the presence of the field using has/get methods
         * @optional
         */
        private int f_i = 0;
        /**
         * The flag lets an explicit 0 be told apart from unset: setI(0) makes hasI true and the
         * value is written, while getI returns 0 either way, so callers must check hasI.
         */
        private boolean b_i;

        public boolean hasI() {
            return b_i;
        }

        public int getI() {
            return f_i;
        }

        @SuppressWarnings("unchecked")
        public T setI(int i) {
            // loadAndClear runs before both the flag and the value change.
            loadAndClear();
            this.b_i = true;
            this.f_i = i;
            return (T) this;
        }

        /**
         * Resets the value to 0 along with the flag, so a later getI never returns a stale value.
         */
        public void clearI() {
            loadAndClear();
            this.b_i = false;
            this.f_i = 0;
        }
    }

    /**
     * A message with one optional string field, number 25, whose presence is tracked by a flag.
     */
    public static final class TestMessageSetExtension2 extends TestMessageSetExtension2Base<TestMessageSetExtension2> {

        public TestMessageSetExtension2() {
        }

        public ArrayList<String> missingFields() {
            return super.missingFields();
        }

        public void clear() {
            super.clear();
            clearStr();
        }

        public TestMessageSetExtension2 clone() {
            return new TestMessageSetExtension2().mergeFrom(this);
        }

        public TestMessageSetExtension2 mergeFrom(TestMessageSetExtension2 other) {
            // Copies the string only when the source has it set, replacing this message's value;
            // the same String reference is stored.
            if (other.hasStr()) {
                setStr(other.getStr());
            }
            return this;
        }

        //
        // Compute the number of bytes that would be needed to encode this message.
        //
        public int serializedSizeUnframed() {
            if (memoizedSerializedSize != -1)
                return memoizedSerializedSize;

            int size = 0;
            if (hasStr()) {
                // Field 25's tag is 25 << 3 | 2 = 202, which needs two varint bytes, so the size
                // is 2 plus a varint length plus the UTF-8 bytes; "ab" gives 2 + 1 + 2 = 5.
                size += CodedOutputStream.computeStringSize(25, getStr());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public TestMessageSetExtension2 mergeUnframed(CodedInputStream input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if ((tag & 0x07) == 4) {
                    break;
                }
                switch (tag) {
                case 0:
                    return this;
                // Tag 202 is field 25 with wire type 2 (length-delimited); a repeated occurrence
                // overwrites the earlier string.
                case 202: {
                    setStr(input.readString());
                    break;
                }
                default:
                    break;
                }
            }
            return this;
        }

        public void writeUnframed(CodedOutputStream output) throws IOException {
            if (hasStr()) {
                // Emits the string only when set, so an unset field contributes no bytes, matching
                // serializedSizeUnframed.
                output.writeString(25, getStr());
            }
        }

        public static TestMessageSetExtension2 parseUnframed(CodedInputStream data) throws InvalidProtocolBufferException, IOException {
            return new TestMessageSetExtension2().mergeUnframed(data).checktInitialized();
        }

        public static TestMessageSetExtension2 parseUnframed(Buffer data) throws InvalidProtocolBufferException {
            return new TestMessageSetExtension2().mergeUnframed(data).checktInitialized();
        }

        public static TestMessageSetExtension2 parseUnframed(byte[] data) throws InvalidProtocolBufferException {
            return new TestMessageSetExtension2().mergeUnframed(data).checktInitialized();
        }

        public static TestMessageSetExtension2 parseUnframed(InputStream data) throws InvalidProtocolBufferException, IOException {
            return new TestMessageSetExtension2().mergeUnframed(data).checktInitialized();
        }

        public static TestMessageSetExtension2 parseFramed(CodedInputStream data) throws InvalidProtocolBufferException, IOException {
            return new TestMessageSetExtension2().mergeFramed(data).checktInitialized();
        }

        public static TestMessageSetExtension2 parseFramed(Buffer data) throws InvalidProtocolBufferException {
            return new TestMessageSetExtension2().mergeFramed(data).checktInitialized();
        }

        public static TestMessageSetExtension2 parseFramed(byte[] data) throws InvalidProtocolBufferException {
            return new TestMessageSetExtension2().mergeFramed(data).checktInitialized();
        }

        public static TestMessageSetExtension2 parseFramed(InputStream data) throws InvalidProtocolBufferException, IOException {
            return new TestMessageSetExtension2().mergeFramed(data).checktInitialized();
        }

        @Override
        public String toString() {
            return toString(new StringBuilder(), "").toString();
        }

        /**
         * Prints the prefix, "str: " and the raw string, so str = "x" at top level gives "str:
         * x\n"; the text is not quoted or escaped.
         */
        public StringBuilder toString(StringBuilder builder, String prefix) {
            if (hasStr()) {
                builder.append(prefix + "str: ");
                builder.append(getStr());
                builder.append("\n");
            }
            return builder;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (obj != null && obj.getClass() == TestMessageSetExtension2.class) {
                return equals((TestMessageSetExtension2) obj);
            } else {
                return false;
            }
        }

        public boolean equals(TestMessageSetExtension2 obj) {
            if (hasStr() ^ obj.hasStr())
                return false;
            // Strings are compared by content through String.equals, not by reference.
            if (hasStr() && !getStr().equals(obj.getStr()))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int rc = 258720992;
            if (hasStr()) {
                // Mixes in the string's hash only when set, so messages equal under equals hash
                // alike.
                rc ^= 0x14611 ^ getStr().hashCode();
            }
            return rc;
        }
    }

    /**
     * Keeps the string and its presence flag apart; the flag, not a null check, decides presence.
     */
    abstract static class TestMessageSetExtension2Base<T> extends BaseMessage<T> {

        /**
         * Request the presence of the field using has/get methods
         * @optional
         */
        private String f_str = null;
        /**
         * Presence flag for f_str; hasStr, mergeFrom, writing and equality all read this flag.
         */
        private boolean b_str;

        public boolean hasStr() {
            return b_str;
        }

        public String getStr() {
            return f_str;
        }

        @SuppressWarnings("unchecked")
        public T setStr(String str) {
            // loadAndClear runs before the flag and value change.
            loadAndClear();
            this.b_str = true;
            this.f_str = str;
            return (T) this;
        }

        public void clearStr() {
            // Clearing resets the flag and nulls the string, so getStr returns null afterward.
            loadAndClear();
            this.b_str = false;
            this.f_str = null;
        }
    }

    /**
     * Holds a repeated group at field 1 of Item entries, each pairing a required int32 type_id
     * (field 2) with required raw bytes (field 3); items are delimited by start-group and
     * end-group tags rather than length prefixes.
     */
    public static final class RawMessageSet extends RawMessageSetBase<RawMessageSet> {

        /**
         * One entry of the set: a numeric type id plus the still-encoded bytes of a message, kept
         * as a Buffer.
         */
        public static final class Item extends ItemBase<Item> {

            public Item() {
            }

            /**
             * Both fields are required, so each absent one adds its name: an empty Item reports
             * "type_id" and "message". RawMessageSet.missingFields collects these through
             * assertInitialized.
             */
            public ArrayList<String> missingFields() {
                ArrayList<String> missingFields = super.missingFields();
                if (!hasTypeId())
                    missingFields.add("type_id");
                if (!hasMessage())
                    missingFields.add("message");
                return missingFields;
            }

            public void clear() {
                super.clear();
                clearTypeId();
                clearMessage();
            }

            public Item clone() {
                return new Item().mergeFrom(this);
            }

            /**
             * Copies each field set in the source; setMessage stores the source's Buffer
             * reference, so after clone both Items point to the same Buffer object.
             */
            public Item mergeFrom(Item other) {
                if (other.hasTypeId()) {
                    setTypeId(other.getTypeId());
                }
                if (other.hasMessage()) {
                    setMessage(other.getMessage());
                }
                return this;
            }

            //
            // Compute the number of bytes that would be needed to encode this message.
            //
            public int serializedSizeUnframed() {
                if (memoizedSerializedSize != -1)
                    return memoizedSerializedSize;

                int size = 0;
                if (hasTypeId()) {
                    // Field 2's tag is 16, a single byte, so type_id 5 takes 1 + 1 = 2 bytes.
                    size += CodedOutputStream.computeInt32Size(2, getTypeId());
                }
                if (hasMessage()) {
                    // Field 3's tag is 26, a single byte, then a varint length and the bytes
                    // themselves: a 3-byte Buffer takes 1 + 1 + 3 = 5 bytes.
                    size += CodedOutputStream.computeBytesSize(3, getMessage());
                }
                memoizedSerializedSize = size;
                return size;
            }

            @Override
            public Item mergeUnframed(CodedInputStream input) throws IOException {
                while (true) {
                    final int tag = input.readTag();
                    // Read as a group inside RawMessageSet, the end-group tag that closes the Item
                    // has wire type 4, so the body stops here instead of reading into the
                    // enclosing message.
                    if ((tag & 0x07) == 4) {
                        break;
                    }
                    switch (tag) {
                    case 0:
                        return this;
                    // Tag 16 is field 2 with wire type 0 (varint), read as an int32.
                    case 16: {
                        setTypeId(input.readInt32());
                        break;
                    }
                    // Tag 26 is field 3 with wire type 2 (length-delimited), read as raw bytes.
                    case 26: {
                        setMessage(input.readBytes());
                        break;
                    }
                    default:
                        break;
                    }
                }
                return this;
            }

            /**
             * Writes field 2 before field 3, in field-number order, skipping whichever is absent.
             */
            public void writeUnframed(CodedOutputStream output) throws IOException {
                if (hasTypeId()) {
                    output.writeInt32(2, this.getTypeId());
                }
                if (hasMessage()) {
                    output.writeBytes(3, getMessage());
                }
            }

            public static Item parseUnframed(CodedInputStream data) throws InvalidProtocolBufferException, IOException {
                return new Item().mergeUnframed(data).checktInitialized();
            }

            public static Item parseUnframed(Buffer data) throws InvalidProtocolBufferException {
                return new Item().mergeUnframed(data).checktInitialized();
            }

            public static Item parseUnframed(byte[] data) throws InvalidProtocolBufferException {
                return new Item().mergeUnframed(data).checktInitialized();
            }

            public static Item parseUnframed(InputStream data) throws InvalidProtocolBufferException, IOException {
                return new Item().mergeUnframed(data).checktInitialized();
            }

            public static Item parseFramed(CodedInputStream data) throws InvalidProtocolBufferException, IOException {
                return new Item().mergeFramed(data).checktInitialized();
            }

            public static Item parseFramed(Buffer data) throws InvalidProtocolBufferException {
                return new Item().mergeFramed(data).checktInitialized();
            }

            public static Item parseFramed(byte[] data) throws InvalidProtocolBufferException {
                return new Item().mergeFramed(data).checktInitialized();
            }

            public static Item parseFramed(InputStream data) throws InvalidProtocolBufferException, IOException {
                return new Item().mergeFramed(data).checktInitialized();
            }

            @Override
            public String toString() {
                return toString(new StringBuilder(), "").toString();
            }

            /**
             * Prints "type_id: " and then "message: " with the Buffer's own text form, each line
             * starting with the prefix and only for fields that are set.
             */
            public StringBuilder toString(StringBuilder builder, String prefix) {
                if (hasTypeId()) {
                    builder.append(prefix + "type_id: ");
                    builder.append(getTypeId());
                    builder.append("\n");
                }
                if (hasMessage()) {
                    builder.append(prefix + "message: ");
                    builder.append(getMessage());
                    builder.append("\n");
                }
                return builder;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this)
                    return true;
                if (obj != null && obj.getClass() == Item.class) {
                    return equals((Item) obj);
                } else {
                    return false;
                }
            }

            /**
             * Each field is checked for matching presence first and then for matching value,
             * type_id by int comparison and message with Buffer.equals.
             */
            public boolean equals(Item obj) {
                if (hasTypeId() ^ obj.hasTypeId())
                    return false;
                if (hasTypeId() && getTypeId() != obj.getTypeId())
                    return false;
                if (hasMessage() ^ obj.hasMessage())
                    return false;
                if (hasMessage() && !getMessage().equals(obj.getMessage()))
                    return false;
                return true;
            }

            @Override
            public int hashCode() {
                // Each present field XORs in its value's hash, so Items equal under equals hash
                // alike.
                int rc = 0x22ef33;
                if (hasTypeId()) {
                    rc ^= 0x96349e15 ^ getTypeId();
                }
                if (hasMessage()) {
                    rc ^= 0x9c2397e7 ^ getMessage().hashCode();
                }
                return rc;
            }
        }

        /**
         * Holds both required Item fields, each with its own presence flag.
         */
        abstract static class ItemBase<T> extends BaseMessage<T> {

            /**
             * <pre>
             * The type ID.
             * @required
             * </pre>
             */
            private int f_typeId = 0;
            /**
             * Presence flag for f_typeId; without it a type id of 0 could not be told apart from
             * unset.
             */
            private boolean b_typeId;

            public boolean hasTypeId() {
                return b_typeId;
            }

            public int getTypeId() {
                return f_typeId;
            }

            @SuppressWarnings("unchecked")
            public T setTypeId(int typeId) {
                // loadAndClear runs before the flag and value change.
                loadAndClear();
                this.b_typeId = true;
                this.f_typeId = typeId;
                return (T) this;
            }

            public void clearTypeId() {
                loadAndClear();
                this.b_typeId = false;
                this.f_typeId = 0;
            }

            /**
             * <pre>
             * The message data.
             * @required
             * </pre>
             */
            private Buffer f_message = null;
            /**
             * Presence flag for f_message, checked instead of testing the Buffer for null.
             */
            private boolean b_message;

            public boolean hasMessage() {
                return b_message;
            }

            public Buffer getMessage() {
                return f_message;
            }

            @SuppressWarnings("unchecked")
            public T setMessage(Buffer message) {
                // Stores the given Buffer reference itself; setMessage(null) still marks the field
                // present.
                loadAndClear();
                this.b_message = true;
                this.f_message = message;
                return (T) this;
            }

            public void clearMessage() {
                loadAndClear();
                this.b_message = false;
                this.f_message = null;
            }
        }

        public RawMessageSet() {
        }

        /**
         * Checks each item with assertInitialized and adds its missing names using the prefix
         * "Item[" + i + "]", so an incomplete second item is reported under "Item[1]"; complete
         * items add nothing.
         */
        public ArrayList<String> missingFields() {
            ArrayList<String> missingFields = super.missingFields();
            if (hasItem()) {
                List<Item> l = getItemList();
                for (int i = 0; i < l.size(); i++) {
                    try {
                        l.get(i).assertInitialized();
                    } catch (UninitializedMessageException e) {
                        missingFields.addAll(prefix(e.getMissingFields(), "Item[" + i + "]"));
                    }
                }
            }
            return missingFields;
        }

        public void clear() {
            super.clear();
            // clearItem drops the list reference, so hasItem is false afterward.
            clearItem();
        }

        public RawMessageSet clone() {
            return new RawMessageSet().mergeFrom(this);
        }

        /**
         * Appends clones of every source item after the existing ones rather than replacing them:
         * merging a two-item set into a one-item set yields three items, and merging the same
         * source twice duplicates its items.
         */
        public RawMessageSet mergeFrom(RawMessageSet other) {
            if (other.hasItem()) {
                for (Item element : other.getItemList()) {
                    getItemList().add(element.clone());
                }
            }
            return this;
        }

        //
        // Compute the number of bytes that would be needed to encode this message.
        //
        public int serializedSizeUnframed() {
            if (memoizedSerializedSize != -1)
                return memoizedSerializedSize;

            int size = 0;
            if (hasItem()) {
                for (Item element : getItemList()) {
                    // Each item counts as a group at field 1: a one-byte start tag, the Item body
                    // and a one-byte end tag, so an Item holding only type_id 5 (a 2-byte body)
                    // costs 4 bytes.
                    size += computeGroupSize(1, element);
                }
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public RawMessageSet mergeUnframed(CodedInputStream input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if ((tag & 0x07) == 4) {
                    break;
                }
                switch (tag) {
                case 0:
                    return this;
                // Tag 0xb is field 1 with wire type 3 (1 << 3 | 3), a start-group tag; readGroup
                // parses one Item, and each group appends a new entry, so items keep their wire
                // order.
                case 0xb: {
                    getItemList().add(readGroup(input, 1, new Item()));
                    break;
                }
                default:
                    break;
                }
            }
            return this;
        }

        public void writeUnframed(CodedOutputStream output) throws IOException {
            if (hasItem()) {
                for (Item element : getItemList()) {
                    // Writes every item as its own group in list order, matching the per-item sum
                    // in serializedSizeUnframed.
                    writeGroup(output, 1, element);
                }
            }
        }

        public static RawMessageSet parseUnframed(CodedInputStream data) throws InvalidProtocolBufferException, IOException {
            return new RawMessageSet().mergeUnframed(data).checktInitialized();
        }

        public static RawMessageSet parseUnframed(Buffer data) throws InvalidProtocolBufferException {
            return new RawMessageSet().mergeUnframed(data).checktInitialized();
        }

        public static RawMessageSet parseUnframed(byte[] data) throws InvalidProtocolBufferException {
            return new RawMessageSet().mergeUnframed(data).checktInitialized();
        }

        public static RawMessageSet parseUnframed(InputStream data) throws InvalidProtocolBufferException, IOException {
            return new RawMessageSet().mergeUnframed(data).checktInitialized();
        }

        public static RawMessageSet parseFramed(CodedInputStream data) throws InvalidProtocolBufferException, IOException {
            return new RawMessageSet().mergeFramed(data).checktInitialized();
        }

        public static RawMessageSet parseFramed(Buffer data) throws InvalidProtocolBufferException {
            return new RawMessageSet().mergeFramed(data).checktInitialized();
        }

        public static RawMessageSet parseFramed(byte[] data) throws InvalidProtocolBufferException {
            return new RawMessageSet().mergeFramed(data).checktInitialized();
        }

        public static RawMessageSet parseFramed(InputStream data) throws InvalidProtocolBufferException, IOException {
            return new RawMessageSet().mergeFramed(data).checktInitialized();
        }

        @Override
        public String toString() {
            return toString(new StringBuilder(), "").toString();
        }

        /**
         * Prints each item as a numbered block with its fields indented two more spaces; one item
         * with type_id 5 prints "Item[0] {\n  type_id: 5\n}\n".
         */
        public StringBuilder toString(StringBuilder builder, String prefix) {
            if (hasItem()) {
                List<Item> l = getItemList();
                for (int i = 0; i < l.size(); i++) {
                    builder.append(prefix + "Item[" + i + "] {\n");
                    l.get(i).toString(builder, prefix + "  ");
                    builder.append(prefix + "}\n");
                }
            }
            return builder;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (obj != null && obj.getClass() == RawMessageSet.class) {
                return equals((RawMessageSet) obj);
            } else {
                return false;
            }
        }

        public boolean equals(RawMessageSet obj) {
            // hasItem is false for both a null list and an empty one, so a set holding an empty
            // list equals a set with none.
            if (hasItem() ^ obj.hasItem())
                return false;
            // List.equals compares element by element in order using Item.equals, so the same
            // items in a different order are unequal.
            if (hasItem() && !getItemList().equals(obj.getItemList()))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            int rc = -1734204157;
            if (hasItem()) {
                // List.hashCode combines the items' hashes in order, consistent with the ordered
                // comparison in equals.
                rc ^= 0x22ef33 ^ getItemList().hashCode();
            }
            return rc;
        }
    }

    /**
     * Holds the repeated Item field as a list that is created on first use.
     */
    abstract static class RawMessageSetBase<T> extends BaseMessage<T> {

        /**
         * Stays null until getItemList or a mutator creates it, or holds a list supplied through
         * setItemList.
         */
        private List<RawMessageSet.Item> f_item;

        public boolean hasItem() {
            // An empty list counts as absent, so calling getItemList, which creates an empty list,
            // does not make hasItem true.
            return f_item != null && !f_item.isEmpty();
        }

        public List<RawMessageSet.Item> getItemList() {
            // Creates and stores the list on first call without going through loadAndClear, so
            // callers may add to the returned list directly, as mergeFrom and mergeUnframed do.
            if (f_item == null) {
                f_item = new ArrayList<RawMessageSet.Item>();
            }
            return f_item;
        }

        @SuppressWarnings("unchecked")
        public T setItemList(List<RawMessageSet.Item> item) {
            loadAndClear();
            this.f_item = item;
            return (T) this;
        }

        /**
         * Reports 0 when no list exists instead of creating one.
         */
        public int getItemCount() {
            if (f_item == null) {
                return 0;
            }
            return f_item.size();
        }

        /**
         * Returns null if no list was ever created; otherwise List.get applies, so an out-of-range
         * index on an existing list, even an empty one, throws IndexOutOfBoundsException.
         */
        public RawMessageSet.Item getItem(int index) {
            if (f_item == null) {
                return null;
            }
            return f_item.get(index);
        }

        @SuppressWarnings("unchecked")
        public T setItem(int index, RawMessageSet.Item value) {
            // set only replaces an existing element and cannot grow the list, so on a list created
            // here with fewer than index + 1 elements it throws; use addItem to append.
            loadAndClear();
            getItemList().set(index, value);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addItem(RawMessageSet.Item value) {
            // Appends at the end, creating the list first when needed.
            loadAndClear();
            getItemList().add(value);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addAllItem(java.lang.Iterable<? extends RawMessageSet.Item> collection) {
            loadAndClear();
            // getItemList runs first, so the helper always receives a non-null target list.
            BaseMessage.addAll(collection, getItemList());
            return (T) this;
        }

        public void clearItem() {
            // Drops the list reference rather than emptying it, so a list earlier passed to
            // setItemList or returned by getItemList keeps its elements.
            loadAndClear();
            this.f_item = null;
        }
    }
}
