package com.google.protobuf;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/** A mutable list of {@code int} values that stores its elements without boxing. */
final class z_2 extends AbstractProtobufList<Integer>
    implements Internal.IntList, RandomAccess, PrimitiveNonBoxingCollection {

  /**
   * Shared zero-length instance. makeImmutable() runs on it once at class load, before any caller can reach
   * it.
   */
  private static final z_2 s = new z_2(new int[0], 0);

  static {
    s.makeImmutable();
  }

  /** The backing store for the list. */
  private int[] q;

  /**
   * The size of the list distinct from the length of the array. That is, it is the number of
   * elements set in the list.
   */
  private int r;

  /** Constructs a new mutable list with default capacity. */
  z_2() {
    // Starts with room for 10 elements and size 0. Slots past r are spare capacity, not elements.
    this(new int[10], 0);
  }

  /**
   * Constructs a new list backed by {@code other} whose first {@code size} entries are its elements.
   */
  private z_2(int[] other, int size) {
    q = other;
    r = size;
  }

  @Override
  protected void removeRange(int fromIndex, int toIndex) {
    ensureIsMutable();
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    // Moves the tail [toIndex, r) down onto fromIndex. For example, with r = 5, removeRange(1, 3)
    // copies indices 3 and 4 to 1 and 2, and r becomes 3. Stale values left past r are outside the
    // list.
    System.arraycopy(q, toIndex, q, fromIndex, r - toIndex);
    r -= (toIndex - fromIndex);
    modCount++;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Other list types go to the superclass comparison. Two z_2 lists are compared as raw ints,
    // with no boxing.
    if (!(o instanceof z_2)) {
      return super.equals(o);
    }
    z_2 other = (z_2) o;
    if (r != other.r) {
      return false;
    }

    final int[] arr = other.q;
    for (int i = 0; i < r; i++) {
      if (q[i] != arr[i]) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // This is the List.hashCode formula. Because Integer.hashCode is the value itself, an equal
    // list of boxed Integers gets the same hash.
    int result = 1;
    for (int i = 0; i < r; i++) {
      result = (31 * result) + q[i];
    }
    return result;
  }

  /** Returns a mutable copy of this list with the given capacity. */
  @Override
  public Internal.IntList mutableCopyWithCapacity(int capacity) {
    if (capacity < r) {
      throw new IllegalArgumentException();
    }
    // Slots past r in the copy are zero-filled. The check above means the copy never drops
    // elements.
    return new z_2(Arrays.copyOf(q, capacity), r);
  }

  @Override
  public Integer get(int index) {
    return getInt(index);
  }

  /** Returns the element at {@code index} without boxing it. */
  public int getInt(int index) {
    p(index);
    return q[index];
  }

  @Override
  public int indexOf(Object o) {
    if (!(o instanceof Integer)) {
      return -1;
    }
    int value = (Integer) o;
    int size = size();
    for (int i = 0; i < size; i++) {
      if (q[i] == (int)value) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public boolean contains(Object o) {
    return indexOf(o) != -1;
  }

  @Override
  public int size() {
    return r;
  }

  @Override
  public void add(int index, Integer element) {
    m(index, element);
  }

  /** Appends {@code element} to the end of the list without boxing it. */
  public void addInt(int element) {
    ensureIsMutable();
    if (r == q.length) {
      // Resize to 1.5x the size
      int length = ((r * 3) / 2) + 1;
      int[] newArray = new int[length];
      System.arraycopy(q, 0, newArray, 0, r);
      this.q = newArray;
    }

    q[r] = element;
    r++;
  }

  @Override
  public boolean add(Integer element) {
    // Integer overload autoboxes, use native store.
    addInt(element);
    return true;
  }

  @Override
  public Integer remove(int index) {
    ensureIsMutable();
    p(index);
    int value = q[index];
    // Removing the last element needs no shift.
    if (index < r - 1) {
      System.arraycopy(q, index + 1, q, index, r - index - 1);
    }
    r--;
    modCount++;
    return value;
  }

  @Override
  public Integer set(int index, Integer element) {
    return setInt(index, element);
  }

  /** Replaces the element at {@code index} and returns the previous one, without boxing. */
  public int setInt(int index, int element) {
    ensureIsMutable();
    p(index);
    int previousValue = q[index];
    q[index] = element;
    return previousValue;
  }

  @Override
  public boolean addAll(Collection<? extends Integer> collection) {
    ensureIsMutable();
    Internal.checkNotNull(collection);
    // We specialize when adding another list of this type to avoid boxing elements.
    if (!(collection instanceof z_2)) {
      return super.addAll(collection);
    }
    z_2 list = (z_2) collection;
    if (list.r == 0) {
      return false;
    }
    // Checked before adding, because r + list.r could wrap past Integer.MAX_VALUE into a negative
    // size.
    int overflow = Integer.MAX_VALUE - r;
    if (overflow < list.r) {
      // The sum of the sizes of the two lists is too large.
      throw new OutOfMemoryError();
    }
    int newSize = r + list.r;
    if (newSize > q.length) {
      // Grows to exactly newSize, with no spare capacity.
      q = Arrays.copyOf(q, newSize);
    }
    System.arraycopy(list.q, 0, q, r, list.r);
    r = newSize;
    modCount++;
    return true;
  }

  /**
   * Like {@link #add(int,Integer)} but more efficient in that it doesn't box the element.
   */
  private void m(int position, int element) {
    ensureIsMutable();
    // position == r is allowed and appends.
    if (position < 0 || position > r) {
      throw new IndexOutOfBoundsException(B(position));
    }
    // Spare capacity exists, so the tail shifts right in place.
    if (r < q.length) {
      // Shift everything over to make room
      System.arraycopy(q, position, q, position + 1, r - position);
    } else {
      // Resize to 1.5x the size
      int length = ((r * 3) / 2) + 1;
      int[] newArray = new int[length];
      // Copy the first part directly
      System.arraycopy(q, 0, newArray, 0, position);
      // Copy the rest shifted over by one to make room
      System.arraycopy(q, position, newArray, position + 1, r - position);
      this.q = newArray;
    }

    q[position] = element;
    r++;
    modCount++;
  }

  /** Throws if {@code index} does not refer to an element of the list. */
  private void p(int index) {
    // Bounds are checked against r, not q.length, so spare slots are never readable.
    if (index < 0 || index >= r) {
      throw new IndexOutOfBoundsException(B(index));
    }
  }

  /** Builds the message for an out-of-bounds index. */
  private String B(int index) {
    return "Index:" + index + ", Size:" + r;
  }
}
