/*
 * Holds the field storage and accessors for MessageWithNoOuter: an optional nested message, a list
 * of foreign messages and two enum fields. Presence is tracked by null for the message and list
 * fields, and by separate boolean flags for the two enums. Every setter and clearer calls
 * loadAndClear before it changes a field.
 */
package gartevo;

import java.util.ArrayList;
import java.util.List;

import org.apache.activemq.protobuf.BaseMessage;

/**
 * Test public messages not nested inside an outer type.
 */
abstract class MessageWithNoOuterBase<T> extends BaseMessage<T> 
{

  private MessageWithNoOuter.NestedMessage f_nested=null;
  public boolean hasNested() {
    return f_nested!=null;
  }
  /**
   * Creates and stores an empty NestedMessage when none is set, so after any call to getNested,
   * hasNested returns true.
   */
  public MessageWithNoOuter.NestedMessage getNested() {
    if( f_nested==null ) {
      f_nested = new MessageWithNoOuter.NestedMessage();
    }
    return f_nested;
  }
  public T setNested(MessageWithNoOuter.NestedMessage nested) {
    loadAndClear();
    
    
    // Stores the given reference; passing null makes hasNested false.
    this.f_nested=nested;
    return (T) this;
  }
  public void clearNested() {
    loadAndClear();
    
    f_nested = null;
  }
  private List<UnittestProto.TestAllTypes> f_foreign;
  public boolean hasForeign() {
    // An empty list counts as absent, so a list created by getForeignList with no elements is
    // neither written nor compared.
    return f_foreign!=null && !f_foreign.isEmpty();
  }
  public List<UnittestProto.TestAllTypes> getForeignList() {
    if( f_foreign==null ) {
      f_foreign = new ArrayList<UnittestProto.TestAllTypes>();
    }
    return f_foreign;
  }
  public T setForeignList(List<UnittestProto.TestAllTypes> foreign) {
    loadAndClear();
    
    // Stores the caller's list itself, so later changes to that list are seen by this message.
    this.f_foreign=foreign;
    return (T) this;
  }
  public int getForeignCount() {
    if( f_foreign==null ) {
        return 0;
    }
    return f_foreign.size();
  }
  /**
   * Returns null while no list exists; once a list exists, an out-of-range index throws from
   * List.get.
   */
  public UnittestProto.TestAllTypes getForeign(int index) {
    if( f_foreign == null ) {
        return null;
    }
    return f_foreign.get(index);
  }
  public T setForeign(int index, UnittestProto.TestAllTypes value) {
    loadAndClear();
    
    getForeignList().set(index, value);
    return (T) this;
  }
  public T addForeign(UnittestProto.TestAllTypes value) {
    loadAndClear();
    
    getForeignList().add(value);
    return (T) this;
  }
  public T addAllForeign(Iterable<? extends UnittestProto.TestAllTypes> collection) {
    loadAndClear();
    
    addAll(collection, getForeignList());
    return (T) this;
  }
  public void clearForeign() {
    loadAndClear();
    
    f_foreign = null;
  }
  private MessageWithNoOuter.NestedEnum f_nestedEnum=null;
  private boolean b_nestedEnum;
  /**
   * b_nestedEnum tracks presence apart from the value, so setNestedEnum(null) makes hasNestedEnum
   * true while getNestedEnum returns null.
   */
  public boolean hasNestedEnum() { return b_nestedEnum; }
  public MessageWithNoOuter.NestedEnum getNestedEnum() { return f_nestedEnum; }
  public T setNestedEnum(MessageWithNoOuter.NestedEnum nestedEnum) {
    loadAndClear();
    b_nestedEnum=true;
    f_nestedEnum=nestedEnum;
    return (T) this;
  }
  public void clearNestedEnum() {
    loadAndClear();
    b_nestedEnum=false;
    f_nestedEnum=null;
  }
  private EnumWithNoOuter f_foreignEnum=null;
  private boolean b_foreignEnum;
  public boolean hasForeignEnum() { return b_foreignEnum; }
  public EnumWithNoOuter getForeignEnum() { return f_foreignEnum; }
  public T setForeignEnum(EnumWithNoOuter foreignEnum) {
    loadAndClear();
    b_foreignEnum=true;
    f_foreignEnum=foreignEnum;
    return (T) this;
  }
  public void clearForeignEnum() {
    loadAndClear();
    b_foreignEnum=false;
    f_foreignEnum=null;
  }

}
