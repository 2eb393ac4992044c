/*
 * Two constants each carry a display string and a number, which toString and getNumber return;
 * valueOf(int) maps a number back to its constant.
 */
package gartevo;

/**
 * Test public enums not nested inside an outer type.
 */
public enum EnumWithNoOuter {
    FOO("FOO", 1),
    BAR("BAR", 2),
    ;

    private final String name;
    private final int value;
    private EnumWithNoOuter(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public final int getNumber() { return value; }
    public final String toString() { return name; }

    static public EnumWithNoOuter valueOf(int value) {
      switch (value) {
        case 1: return FOO;
        case 2: return BAR;
        // Any other number, such as 0 or 3, gives null instead of an exception.
        default: return null;
      }
    }
}
