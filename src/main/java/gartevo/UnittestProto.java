package gartevo;

import java.io.IOException;

import org.apache.activemq.protobuf.BaseMessage;
import org.apache.activemq.protobuf.CodedInputStream;
import org.apache.activemq.protobuf.CodedOutputStream;

public class UnittestProto {

    /**
     * TestAllTypes declares no fields: it encodes to zero bytes, writes nothing, and merging
     * leaves it unchanged.
     */
    public static final class TestAllTypes extends TestAllTypesBase<TestAllTypes> {

        public TestAllTypes() {
        }

        public TestAllTypes clone() {
            return new TestAllTypes().mergeFrom(this);
        }

        public TestAllTypes mergeFrom(TestAllTypes other) {
            return this;
        }

        public int serializedSizeUnframed() {
            return 0;
        }

        @Override
        public TestAllTypes mergeUnframed(CodedInputStream input) throws IOException {
            // No tag has a case of its own: the loop stops at an end-group tag or the end of input.
            while (true) {
                final int tag = input.readTag();
                if (tag == 0 || (tag & 0x07) == 4) {
                    return this;
                }
            }
        }

        public void writeUnframed(CodedOutputStream output) throws IOException {
        }

        public StringBuilder toString(StringBuilder builder, String prefix) {
            return builder;
        }

        /**
         * With no fields to compare, any two instances are equal, and hashCode returns a fixed
         * value to match.
         */
        @Override
        public boolean equals(Object obj) {
            return obj != null && obj.getClass() == TestAllTypes.class;
        }

        @Override
        public int hashCode() {
            return 1164591719;
        }
    }

    abstract static class TestAllTypesBase<T> extends BaseMessage<T> {
    }
}
