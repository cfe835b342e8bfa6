/*
 * Three resource-id int constants, held as compile-time literals in ascending order.
 */
package app.resources;

/** Class containing resource ids. */
public final class ResourceIds {

  public static final int firstResId = 0x7f0b0002;
  public static final int secondResId = 0x7f0b001a;
  public static final int thirdResId = 0x7f0b0026;
}
