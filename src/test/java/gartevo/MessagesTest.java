/*
 * Checks the generated messages against the runtime: exact wire bytes, parsing from byte arrays,
 * buffers, streams and framed input, merging and cloning, equality, text form, required fields and
 * malformed input. The write and hex helpers turn messages and expected hex text into byte arrays.
 * Most tests then either compare encodings byte for byte or parse an encoding and compare the
 * result with the message that produced it.
 */
package gartevo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.apache.activemq.protobuf.BaseMessage;
import org.apache.activemq.protobuf.Buffer;
import org.apache.activemq.protobuf.CodedInputStream;
import org.apache.activemq.protobuf.CodedOutputStream;
import org.apache.activemq.protobuf.InvalidProtocolBufferException;
import org.apache.activemq.protobuf.UninitializedMessageException;
import org.junit.Test;

import gartevo.UnittestMset.RawMessageSet;
import gartevo.UnittestMset.TestMessageSet;
import gartevo.UnittestMset.TestMessageSetContainer;
import gartevo.UnittestMset.TestMessageSetExtension1;
import gartevo.UnittestMset.TestMessageSetExtension2;

public class MessagesTest {

    /**
     * When framed is set, writeFramed puts the unframed size as a varint before the fields, which
     * is the form parseFramed reads.
     */
    static byte[] write(BaseMessage<?> message, boolean framed) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream output = new CodedOutputStream(bytes);
        if (framed) {
            message.writeFramed(output);
        } else {
            message.writeUnframed(output);
        }
        output.flush();
        return bytes.toByteArray();
    }

    static byte[] write(BaseMessage<?> message) throws IOException {
        return write(message, false);
    }

    /**
     * Takes space-separated hex pairs such as "78 01"; an empty text splits into one empty part,
     * which Integer.parseInt refuses.
     */
    static byte[] hex(String text) {
        String[] parts = text.split(" ");
        byte[] rc = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            rc[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return rc;
    }

    static MessageWithNoOuter full() {
        MessageWithNoOuter m = new MessageWithNoOuter();
        m.getNested().setI(1);
        m.addForeign(new UnittestProto.TestAllTypes());
        m.addForeign(new UnittestProto.TestAllTypes());
        m.setNestedEnum(MessageWithNoOuter.NestedEnum.BAZ);
        return m.setForeignEnum(EnumWithNoOuter.BAR);
    }

    static RawMessageSet.Item item(int typeId, String message) {
        return new RawMessageSet.Item().setTypeId(typeId).setMessage(new Buffer(hex(message)));
    }

    @Test
    public void messageWithNoOuterEncodesAndParsesInEveryForm() throws IOException {
        MessageWithNoOuter m = full();
        byte[] bytes = write(m);
        // Read as tag then value: 0A 02 is field 1, length-delimited, holding 08 01 (field 1,
        // varint 1); each 12 00 is a zero-length foreign entry, since TestAllTypes encodes to
        // nothing; 18 03 and 20 02 are the two enums, BAR being 2.
        assertArrayEquals(hex("0A 02 08 01 12 00 12 00 18 03 20 02"), bytes);
        assertEquals(bytes.length, m.serializedSizeUnframed());
        assertEquals(m, MessageWithNoOuter.parseUnframed(bytes));
        assertEquals(m, MessageWithNoOuter.parseUnframed(new Buffer(bytes)));
        assertEquals(m, MessageWithNoOuter.parseUnframed(new ByteArrayInputStream(bytes)));
        assertEquals(m, MessageWithNoOuter.parseUnframed(new CodedInputStream(bytes)));
        assertEquals(m, MessageWithNoOuter.parseFramed(write(m, true)));
    }

    @Test
    public void containerWithEmptyMessageSetRoundTrips() throws IOException {
        TestMessageSetContainer c = new TestMessageSetContainer().setMessageSet(new TestMessageSet());
        byte[] bytes = write(c);
        // An empty message set still appears as field 1 with length 0, so its presence survives
        // the round trip.
        assertArrayEquals(hex("0A 00"), bytes);
        assertTrue(TestMessageSetContainer.parseUnframed(bytes).hasMessageSet());
    }

    @Test
    public void extensionsRoundTrip() throws IOException {
        TestMessageSetExtension1 e1 = new TestMessageSetExtension1().setI(1);
        // 0x78 is field 15 shifted left 3 with wire type 0, followed by the varint 1.
        assertArrayEquals(hex("78 01"), write(e1));
        e1.setI(-1);
        byte[] negative = write(e1);
        // -1 is sign-extended to 64 bits, so its varint takes 10 bytes, plus one tag byte.
        assertEquals(11, negative.length);
        assertEquals(11, e1.serializedSizeUnframed());
        assertEquals(-1, TestMessageSetExtension1.parseUnframed(negative).getI());

        // CA 01 is the varint 202, which is field 25 with wire type 2; then come length 2 and the
        // UTF-8 bytes of "ab".
        assertArrayEquals(hex("CA 01 02 61 62"), write(new TestMessageSetExtension2().setStr("ab")));
        String text = "gr\u00fc\u00dfe \u65e5\u672c";
        assertEquals(text, TestMessageSetExtension2.parseUnframed(write(new TestMessageSetExtension2().setStr(text))).getStr());
    }

    @Test
    public void rawMessageSetItemsAreGroups() throws IOException {
        RawMessageSet one = new RawMessageSet().addItem(item(7, "78 01"));
        // 0B opens a group on field 1 (wire type 3), 10 07 is type id 7, 1A 02 carries the two
        // message bytes, and 0C closes field 1 with wire type 4.
        assertArrayEquals(hex("0B 10 07 1A 02 78 01 0C"), write(one));

        RawMessageSet two = one.clone().addItem(item(8, "CA 01 00"));
        RawMessageSet parsed = RawMessageSet.parseUnframed(write(two));
        assertEquals(two, parsed);
        assertEquals(8, parsed.getItem(1).getTypeId());
        assertEquals(1, TestMessageSetExtension1.parseUnframed(parsed.getItem(0).getMessage()).getI());
    }

    @Test
    public void missingRequiredFieldsAreReported() throws IOException {
        RawMessageSet.Item incomplete = new RawMessageSet.Item().setMessage(new Buffer(hex("78 01")));
        // The buffer is set, so type_id is the only name reported.
        assertEquals(Arrays.asList("type_id"), incomplete.missingFields());

        RawMessageSet set = new RawMessageSet().addItem(incomplete);
        UninitializedMessageException e = assertThrows(UninitializedMessageException.class, set::assertInitialized);
        assertEquals(1, e.getMissingFields().size());
        // The set reports the item's gap under its own prefix, which starts with the item's index.
        assertTrue(e.getMissingFields().get(0).startsWith("Item[0]"));
        // Parsing the written bytes refuses the same gap, but as the checked
        // InvalidProtocolBufferException.
        assertThrows(InvalidProtocolBufferException.class, () -> RawMessageSet.parseUnframed(write(set)));
    }

    @Test
    public void mergeAndClone() {
        MessageWithNoOuter a = new MessageWithNoOuter();
        a.getNested().setI(1);
        a.addForeign(new UnittestProto.TestAllTypes());
        a.setNestedEnum(MessageWithNoOuter.NestedEnum.BAZ).setForeignEnum(EnumWithNoOuter.BAR);
        MessageWithNoOuter b = new MessageWithNoOuter().setNested(new MessageWithNoOuter.NestedMessage());
        b.addForeign(new UnittestProto.TestAllTypes());
        b.setForeignEnum(EnumWithNoOuter.FOO);

        MessageWithNoOuter.NestedMessage held = a.getNested();
        a.mergeFrom(b);
        // Merging into a nested field that is already set merges into the held instance rather
        // than replacing it; b's nested has no i, so 1 stays.
        assertSame(held, a.getNested());
        assertEquals(1, a.getNested().getI());
        // Repeated fields append, and the appended entry is a copy of b's, not the same object.
        assertEquals(2, a.getForeignCount());
        assertNotSame(b.getForeign(0), a.getForeign(1));
        assertEquals(MessageWithNoOuter.NestedEnum.BAZ, a.getNestedEnum());
        // The unset nested_enum in b leaves a's value alone, while b's foreign_enum overwrites
        // BAR.
        assertEquals(EnumWithNoOuter.FOO, a.getForeignEnum());

        MessageWithNoOuter c = a.clone();
        assertEquals(a, c);
        // The clone is deep: nested and repeated messages are new objects that still compare
        // equal.
        assertNotSame(a.getNested(), c.getNested());
        assertNotSame(a.getForeign(0), c.getForeign(0));
    }

    @Test
    public void textForm() {
        MessageWithNoOuter m = new MessageWithNoOuter().setForeignEnum(EnumWithNoOuter.BAR);
        m.getNested().setI(1);
        // Unset fields are left out, a nested message prints as a block indented two spaces, and
        // enums print by name.
        assertEquals("nested {\n  i: 1\n}\nforeign_enum: BAR\n", m.toString());
    }

    @Test
    public void equalityGoesByPresenceAndOrder() {
        MessageWithNoOuter.NestedMessage unset = new MessageWithNoOuter.NestedMessage();
        MessageWithNoOuter.NestedMessage zero = new MessageWithNoOuter.NestedMessage().setI(0);
        // Presence counts: an unset i and an i set to 0 differ in equality and, here, in hash.
        assertNotEquals(unset, zero);
        assertNotEquals(unset.hashCode(), zero.hashCode());

        RawMessageSet ab = new RawMessageSet().addItem(item(1, "00")).addItem(item(2, "00"));
        RawMessageSet ba = new RawMessageSet().addItem(item(2, "00")).addItem(item(1, "00"));
        assertNotEquals(ab, ba);
    }

    @Test
    public void truncatedInputIsRefused() {
        // A nested length and a string length past the end, then a cut varint.
        assertThrows(InvalidProtocolBufferException.class, () -> MessageWithNoOuter.parseUnframed(hex("0A 05 08 01")));
        // The string claims 5 bytes but only one follows, so readRawBytes gets a short read.
        assertThrows(InvalidProtocolBufferException.class, () -> TestMessageSetExtension2.parseUnframed(hex("CA 01 05 61")));
        // 0x80 has its high bit set, so readRawVarint asks for another byte past the end.
        assertThrows(InvalidProtocolBufferException.class, () -> MessageWithNoOuter.NestedMessage.parseUnframed(hex("08 80")));
    }

    @Test
    public void groupMustEndWithItsOwnEndTag() {
        // The input ends inside the group, so no end-group tag 0C follows the item's fields.
        assertThrows(InvalidProtocolBufferException.class, () -> RawMessageSet.parseUnframed(hex("0B 10 07 1A 02 78 01")));
        // 14 is an end-group tag for field 2, not for field 1, which 0B opened.
        assertThrows(InvalidProtocolBufferException.class, () -> RawMessageSet.parseUnframed(hex("0B 10 07 1A 02 78 01 14")));
    }

    @Test
    public void unknownEnumNumbersAreDropped() throws IOException {
        MessageWithNoOuter m = MessageWithNoOuter.parseUnframed(hex("18 03 18 07 20 05"));
        // 18 07 carries nested_enum number 7, which has no constant and is skipped, so the earlier
        // BAZ (3) remains; 20 05 likewise leaves foreign_enum unset.
        assertEquals(MessageWithNoOuter.NestedEnum.BAZ, m.getNestedEnum());
        assertFalse(m.hasForeignEnum());
    }

    @Test
    public void repeatedNestedFieldMergesIntoTheHeldMessage() throws IOException {
        MessageWithNoOuter m = MessageWithNoOuter.parseUnframed(hex("0A 02 08 01 0A 00"));
        // The second field 1 holds an empty nested message; merging it into the held one keeps i
        // at 1 instead of resetting it.
        assertEquals(1, m.getNested().getI());
    }
}
