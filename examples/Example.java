/*
 * Builds a MessageWithNoOuter with its nested, foreign and enum fields set, and a RawMessageSet
 * holding one encoded extension. It writes each without a length prefix, parses the bytes back,
 * and prints each result with whether it equals what was written. The set carries the extension
 * only as raw bytes, so the extension is parsed again from the item's message.
 */
import java.io.ByteArrayOutputStream;

import gartevo.EnumWithNoOuter;
import gartevo.MessageWithNoOuter;
import gartevo.UnittestMset.RawMessageSet;
import gartevo.UnittestMset.TestMessageSetExtension1;
import gartevo.UnittestProto;
import org.apache.activemq.protobuf.BaseMessage;
import org.apache.activemq.protobuf.Buffer;
import org.apache.activemq.protobuf.CodedOutputStream;

/**
 * Writes two messages and parses them back. Run after the build:
 * java -cp target/classes examples/Example.java
 */
public class Example {

    /**
     * Unframed output is the fields alone, with no leading length, which is the form parseUnframed
     * reads.
     */
    static byte[] write(BaseMessage<?> message) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream output = new CodedOutputStream(bytes);
        message.writeUnframed(output);
        output.flush();
        return bytes.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        MessageWithNoOuter message = new MessageWithNoOuter();
        message.getNested().setI(42);
        message.addForeign(new UnittestProto.TestAllTypes());
        message.addForeign(new UnittestProto.TestAllTypes());
        message.setNestedEnum(MessageWithNoOuter.NestedEnum.BAZ);
        message.setForeignEnum(EnumWithNoOuter.BAR);
        MessageWithNoOuter parsed = MessageWithNoOuter.parseUnframed(write(message));
        System.out.print(parsed);
        System.out.println("equals the original: " + parsed.equals(message));

        TestMessageSetExtension1 extension = new TestMessageSetExtension1().setI(7);
        RawMessageSet set = new RawMessageSet();
        // The item pairs type id 1 with the extension's encoded bytes; the set holds them as a
        // Buffer and does not decode them.
        set.addItem(new RawMessageSet.Item().setTypeId(1).setMessage(new Buffer(write(extension))));
        RawMessageSet parsedSet = RawMessageSet.parseUnframed(write(set));
        System.out.print(parsedSet);
        System.out.print("extension in Item[0]: " + TestMessageSetExtension1.parseUnframed(parsedSet.getItem(0).getMessage()));
        System.out.println("set equals the original: " + parsedSet.equals(set));
    }
}
