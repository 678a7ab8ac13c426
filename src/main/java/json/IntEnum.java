/*
 * Enums implementing this are written by JsonValueWriter as intValue() rather than their name.
 */
package json;

public interface IntEnum {

  public abstract int intValue();
}
