/*
 * Implements a protocol buffer message with an optional embedded message (field 1), a repeated
 * list of UnittestProto.TestAllTypes messages (field 2) and two enum fields (3 and 4), along with
 * a nested message type that has one int32 field. Field storage and accessors live in
 * MessageWithNoOuterBase and NestedMessageBase. The methods here compute the encoded size, write
 * and read the wire form, merge, clone, compare, hash and render text. Every parse method starts
 * from a fresh instance, merges the input into it and then calls checktInitialized. The size,
 * write and read code must agree on field numbers and wire types, and writeUnframed emits fields
 * in ascending number order.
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
 * Test public messages not nested inside an outer type.
 */
public final class MessageWithNoOuter extends MessageWithNoOuterBase<MessageWithNoOuter> {
  /**
   * Enum whose only constant, BAZ, carries wire number 3; toString returns the stored name string.
   */
  static public enum NestedEnum {
    BAZ("BAZ", 3),
    ;
    
    private final String name;
    private final int value;
    private NestedEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }
    
    public final int getNumber() { return value; }
    public final String toString() { return name; }
    
    /**
     * Maps a wire number back to a constant; any number other than 3 yields null, which
     * mergeUnframed treats as an unknown value and ignores.
     */
    static public NestedEnum valueOf(int value) {
      switch (value) {
        case 3: return BAZ;
        default: return null;
      }
    }
  }
  
  /**
   * Message with a single optional int32 field i, numbered 1; its storage and accessors come from
   * NestedMessageBase.
   */
  static public final class NestedMessage extends NestedMessageBase<NestedMessage> {

    /**
     * @return the missing fields of this message and all it's sub messages.
     */
    public ArrayList<String> missingFields() {
      return super.missingFields();
    }

    /**
     * Clears the inherited state first, then the i field through clearI.
     */
    public void clear() {
      super.clear();
      
      clearI();
    }
    
    /**
     * Copies by merging this into a new empty instance, so only the fields set here are set on the
     * copy.
     */
    public NestedMessage clone() {
        return new NestedMessage().mergeFrom(this);
    }   
    
    /**
     * Copies i only when other has it set; an unset i in other leaves this value untouched.
     */
    public NestedMessage mergeFrom(NestedMessage other) {
      if( other.hasI() ) {
        setI(other.getI());
      }
      return this;
    }


    public int serializedSizeUnframed() {
      // A memoizedSerializedSize of -1 means the size has not been computed yet; any other value
      // is returned as the cached size.
      if( memoizedSerializedSize != -1 )
        return memoizedSerializedSize;

        
      int size = 0;
      if( hasI() ) {
        // Example: i = 5 adds 2 bytes, one for the tag (field 1, varint) and one for the varint 5;
        // a negative i takes 11 bytes because int32 negatives are sign-extended to ten varint
        // bytes.
        size += CodedOutputStream.computeInt32Size(1, getI() );
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    public NestedMessage mergeUnframed(CodedInputStream input) throws IOException {
      while(true) {
        int tag = input.readTag();
        // Wire type 4 marks the end of a group, so reading stops here and control returns to the
        // enclosing reader.
        if( (tag&0x07) == 4) {
          return this;
        }
        switch (tag) {
          // readTag returns 0 at the end of input, which ends the merge.
          case 0:
            return this;
          default: {
            break;
          }
          // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
          case 8: {
            setI(input.readInt32());
            break;
          }
        }
      }
    }
    
    public void writeUnframed(CodedOutputStream output) throws IOException {
      if( hasI() )  {
        output.writeInt32(1, getI());
      }
    }

    /**
     * Builds a new message, merges the whole input into it and passes the result through
     * checktInitialized; the Framed forms below use mergeFramed instead of mergeUnframed.
     */
    public static NestedMessage parseUnframed(CodedInputStream data) throws InvalidProtocolBufferException, IOException {
      return new NestedMessage().mergeUnframed(data).checktInitialized();
    }
    
    public static NestedMessage parseUnframed(Buffer data) throws InvalidProtocolBufferException {
      return new NestedMessage().mergeUnframed(data).checktInitialized();
    }
    
    public static NestedMessage parseUnframed(byte[] data) throws InvalidProtocolBufferException {
      return new NestedMessage().mergeUnframed(data).checktInitialized();
    }
    
    public static NestedMessage parseUnframed(InputStream data) throws InvalidProtocolBufferException, IOException {
      return new NestedMessage().mergeUnframed(data).checktInitialized();
    }

    public static NestedMessage parseFramed(CodedInputStream data) throws InvalidProtocolBufferException, IOException {
      return new NestedMessage().mergeFramed(data).checktInitialized();
    }
    
    public static NestedMessage parseFramed(Buffer data) throws InvalidProtocolBufferException {
      return new NestedMessage().mergeFramed(data).checktInitialized();
    }
    
    public static NestedMessage parseFramed(byte[] data) throws InvalidProtocolBufferException {
      return new NestedMessage().mergeFramed(data).checktInitialized();
    }
    
    public static NestedMessage parseFramed(InputStream data) throws InvalidProtocolBufferException, IOException {
      return new NestedMessage().mergeFramed(data).checktInitialized();
    }
    
     public String toString() {
      return toString(new StringBuilder(), "").toString();
    }
    
    /**
     * Appends one line per set field, each starting with prefix; with i = 5 and prefix "  " it
     * appends "  i: 5" and a newline, and it appends nothing when i is unset.
     */
    public StringBuilder toString(final StringBuilder sb, final String prefix) {
      if( hasI() )  {
        sb.append(prefix+"i: ");
        sb.append(getI());
        sb.append("\n");
      }
      return sb;
    }

    public boolean equals(Object obj) {
      if( obj==this ) {
        return true;
      }
      // The exact class comparison rejects null and every other type before the typed overload is
      // called.
      if( obj==null || obj.getClass() != NestedMessage.class  ) {
        return false;
      }
      return equals((NestedMessage)obj);
    }
    
    public boolean equals(NestedMessage obj) {
      
      // XOR is true when exactly one side has i set, so presence must match before the values are
      // compared.
      if( hasI() ^ obj.hasI() ) {
        return false;
      }
      if( hasI() && getI() != obj.getI()  ) {
        return false;
      }
      
      return true;
    }
    
    /**
     * Starts from a fixed seed and XORs in a constant together with the value only when i is set,
     * so an instance with i unset hashes to the seed.
     */
    public int hashCode() {
      int rc = -132205840;
      if( hasI()  ) {
        rc ^= 0x49 ^ getI();
      }
      return rc;
    }

  }
  
  /**
   * Stores i as f_i plus the presence flag b_i, so an explicit 0 stays distinct from an unset
   * field.
   */
  static abstract class NestedMessageBase<T> extends BaseMessage<T> 
  {
  
    private int f_i=0;
    private boolean b_i;
    public boolean hasI() { return b_i; }
    public int getI() { return f_i; }
    public T setI(int i) {
      // Setters and clearers call loadAndClear before changing any field.
      loadAndClear();
      b_i=true;
      f_i=i;
      return (T) this;
    }
    public void clearI() {
      loadAndClear();
      b_i=false;
      f_i=0;
    }
  
  }
  

  /**
   * @return the missing fields of this message and all it's sub messages.
   */
  public ArrayList<String> missingFields() {
    // Starts from the inherited list and adds the missing fields reported by nested and by each
    // foreign element, each prefixed with its field path.
    ArrayList<String> missingFields = super.missingFields();
    
    if( hasNested() ) {
      try {
        // assertInitialized reports missing fields by throwing UninitializedMessageException,
        // whose list is prefixed and collected here rather than propagated.
        getNested().assertInitialized();
      } catch(UninitializedMessageException e) {
        missingFields.addAll(prefix(e.getMissingFields(), "nested."));
      }
    }
    
    if( hasForeign() ) {
      List<UnittestProto.TestAllTypes> l = getForeignList();
      for(int i=0; i < l.size(); i++) {
      try {
        l.get(i).assertInitialized();
      } catch(UninitializedMessageException e) {
        // Each element's entries are prefixed with its index, for example foreign[0] for the first
        // element.
        missingFields.addAll(prefix(e.getMissingFields(), "foreign["+i+"]"));
      }
      }
    }
    return missingFields;
  }

  public void clear() {
    super.clear();
    
    clearNested();
    clearForeign();
    clearNestedEnum();
    clearForeignEnum();
  }
  
  public MessageWithNoOuter clone() {
      return new MessageWithNoOuter().mergeFrom(this);
  }   
  
  public MessageWithNoOuter mergeFrom(MessageWithNoOuter other) {
    // A nested message set in other is merged into an existing nested message here, or else a
    // clone is stored, so this message does not hold other's nested instance.
    if( other.hasNested() ) {
      if( hasNested()  ) {
          getNested().mergeFrom(other.getNested());
      } else {
          setNested(other.getNested().clone());
      }
    }
    if( other.hasForeign() ) {
      // Foreign elements are cloned and appended rather than replacing the list: merging a message
      // with 3 elements into one with 2 leaves 5.
      for( UnittestProto.TestAllTypes element : other.getForeignList() ) {
        getForeignList().add(element.clone());
      }
    }
    // Enum fields take other's value whenever other has them set.
    if( other.hasNestedEnum() ) {
      setNestedEnum(other.getNestedEnum());
    }
    if( other.hasForeignEnum() ) {
      setForeignEnum(other.getForeignEnum());
    }
    return this;
  }


  public int serializedSizeUnframed() {
    if( memoizedSerializedSize != -1 )
      return memoizedSerializedSize;
  
      
    int size = 0;
    if( hasNested() ) {
      size += computeMessageSize(1, getNested() );
    }
    
    if( hasForeign() ) {
        for( UnittestProto.TestAllTypes element : getForeignList() ) {
            // Each list element is sized as its own field 2 record, matching the loop in
            // writeUnframed.
            size += computeMessageSize(2, element );
        }
    }
    
    if( hasNestedEnum() ) {
      // Enums are sized by their wire number; BAZ encodes as the number 3.
      size += CodedOutputStream.computeEnumSize(3, getNestedEnum().getNumber() );
    }
    
    if( hasForeignEnum() ) {
      size += CodedOutputStream.computeEnumSize(4, getForeignEnum().getNumber() );
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  public MessageWithNoOuter mergeUnframed(CodedInputStream input) throws IOException {
    while(true) {
      int tag = input.readTag();
      // Wire type 4 ends a group, so the merge returns to the caller reading the enclosing
      // message.
      if( (tag&0x07) == 4) {
        return this;
      }
      switch (tag) {
        case 0:
          return this;
        default: {
          break;
        }
        // Tag 10 is field 1 with wire type 2 (length-delimited); a repeated occurrence merges into
        // the existing nested message rather than replacing it.
        case 10: {
          if( hasNested() ) {
            getNested().mergeFramed(input);
          } else {
            setNested(new NestedMessage().mergeFramed(input));
          }
          break;
        }
        case 18: {
          // Tag 18 is field 2, length-delimited; each occurrence appends one new element.
          getForeignList().add(new UnittestProto.TestAllTypes().mergeFramed(input));
          break;
        }
        // Tag 24 is field 3 as a varint; a number that valueOf does not know, such as 7, yields
        // null and leaves the field as it was.
        case 24: {
          NestedEnum value = NestedEnum.valueOf(input.readEnum());
          if( value!=null ) {
            setNestedEnum(value);
          }
          break;
        }
        // Tag 32 is field 4 as a varint, decoded through EnumWithNoOuter.valueOf with the same
        // null handling.
        case 32: {
          EnumWithNoOuter value = EnumWithNoOuter.valueOf(input.readEnum());
          if( value!=null ) {
            setForeignEnum(value);
          }
          break;
        }
      }
    }
  }
  
  /**
   * Writes only the fields that are set, in the order 1 to 4; an empty foreign list writes
   * nothing.
   */
  public void writeUnframed(CodedOutputStream output) throws IOException {
    if( hasNested() )  {
        writeMessage(output, 1, getNested());
    }
    if( hasForeign() ) {
        for( UnittestProto.TestAllTypes element : getForeignList() ) {
            writeMessage(output, 2, element);
        }
    }
    if( hasNestedEnum() )  {
      output.writeEnum(3, getNestedEnum().getNumber());
    }
    if( hasForeignEnum() )  {
      output.writeEnum(4, getForeignEnum().getNumber());
    }
  }

  public static MessageWithNoOuter parseUnframed(CodedInputStream data) throws InvalidProtocolBufferException, IOException {
    return new MessageWithNoOuter().mergeUnframed(data).checktInitialized();
  }
  
  public static MessageWithNoOuter parseUnframed(Buffer data) throws InvalidProtocolBufferException {
    return new MessageWithNoOuter().mergeUnframed(data).checktInitialized();
  }
  
  public static MessageWithNoOuter parseUnframed(byte[] data) throws InvalidProtocolBufferException {
    return new MessageWithNoOuter().mergeUnframed(data).checktInitialized();
  }
  
  public static MessageWithNoOuter parseUnframed(InputStream data) throws InvalidProtocolBufferException, IOException {
    return new MessageWithNoOuter().mergeUnframed(data).checktInitialized();
  }

  public static MessageWithNoOuter parseFramed(CodedInputStream data) throws InvalidProtocolBufferException, IOException {
    return new MessageWithNoOuter().mergeFramed(data).checktInitialized();
  }
  
  public static MessageWithNoOuter parseFramed(Buffer data) throws InvalidProtocolBufferException {
    return new MessageWithNoOuter().mergeFramed(data).checktInitialized();
  }
  
  public static MessageWithNoOuter parseFramed(byte[] data) throws InvalidProtocolBufferException {
    return new MessageWithNoOuter().mergeFramed(data).checktInitialized();
  }
  
  public static MessageWithNoOuter parseFramed(InputStream data) throws InvalidProtocolBufferException, IOException {
    return new MessageWithNoOuter().mergeFramed(data).checktInitialized();
  }
  
   public String toString() {
    return toString(new StringBuilder(), "").toString();
  }
  
  /**
   * Nested messages are rendered as blocks whose contents are indented two more spaces; a nested
   * message with i = 5 gives the lines "nested {", "  i: 5" and "}".
   */
  public StringBuilder toString(final StringBuilder sb, final String prefix) {
    if( hasNested() )  {
      sb.append(prefix+"nested {\n");
      getNested().toString(sb, prefix+"  ");
      sb.append(prefix+"}\n");
    }
    if( hasForeign() ) {
      List<UnittestProto.TestAllTypes> l = getForeignList();
      for(int i=0; i < l.size(); i++ ) {
        sb.append(prefix+"foreign["+i+"] {\n");
        l.get(i).toString(sb, prefix+"  ");
        sb.append(prefix+"}\n");
      }
    }
    if( hasNestedEnum() )  {
      sb.append(prefix+"nested_enum: ");
      // Appends the enum through its toString, which is its name, such as BAZ.
      sb.append(getNestedEnum());
      sb.append("\n");
    }
    if( hasForeignEnum() )  {
      sb.append(prefix+"foreign_enum: ");
      sb.append(getForeignEnum());
      sb.append("\n");
    }
    return sb;
  }

  public boolean equals(Object obj) {
    if( obj==this ) {
      return true;
    }
    if( obj==null || obj.getClass() != MessageWithNoOuter.class  ) {
      return false;
    }
    return equals((MessageWithNoOuter)obj);
  }
  
  /**
   * Compares each field's presence with XOR first, then its value; foreign lists are compared with
   * List.equals, which checks the elements in order.
   */
  public boolean equals(MessageWithNoOuter obj) {
    
    if( hasNested() ^ obj.hasNested() ) {
      return false;
    }
    if( hasNested() && !getNested().equals(obj.getNested())  ) {
      return false;
    }
    if( hasForeign() ^ obj.hasForeign() ) {
      return false;
    }
    if( hasForeign() && !getForeignList().equals(obj.getForeignList())  ) {
      return false;
    }
    if( hasNestedEnum() ^ obj.hasNestedEnum() ) {
      return false;
    }
    if( hasNestedEnum() && !getNestedEnum().equals(obj.getNestedEnum())  ) {
      return false;
    }
    if( hasForeignEnum() ^ obj.hasForeignEnum() ) {
      return false;
    }
    if( hasForeignEnum() && !getForeignEnum().equals(obj.getForeignEnum())  ) {
      return false;
    }
    
    return true;
  }
  
  /**
   * Each present field XORs a fixed constant and its value's hash into the seed; absent fields
   * contribute nothing.
   */
  public int hashCode() {
    int rc = 1212750125;
    if( hasNested()  ) {
      rc ^= 0x8adf4d17 ^ getNested().hashCode();
    }
    if( hasForeign()  ) {
      rc ^= 0x3ad418b4 ^ getForeignList().hashCode();
    }
    if( hasNestedEnum()  ) {
      rc ^= 0x41d5f2b8 ^ getNestedEnum().hashCode();
    }
    if( hasForeignEnum()  ) {
      rc ^= 0xd11a7d5 ^ getForeignEnum().hashCode();
    }
    return rc;
  }

}
