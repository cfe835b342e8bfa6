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
  private static final z_2 EMPTY_LIST = new z_2(new int[0], 0);

  static {
    EMPTY_LIST.makeImmutable();
  }

  /** The backing store for the list. */
  private int[] array;

  /**
   * The size of the list distinct from the length of the array. That is, it is the number of
   * elements set in the list.
   */
  private int size;

  /** Constructs a new mutable list with default capacity. */
  z_2() {
    // Starts with room for 10 elements and size 0. Slots past size are spare capacity, not
    // elements.
    this(new int[10], 0);
  }

  /**
   * Constructs a new list backed by {@code other} whose first {@code size} entries are its elements.
   */
  private z_2(int[] other, int size) {
    array = other;
    this.size = size;
  }

  @Override
  protected void removeRange(int fromIndex, int toIndex) {
    ensureIsMutable();
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    // Moves the tail [toIndex, size) down onto fromIndex. For example, with size = 5,
    // removeRange(1, 3) copies indices 3 and 4 to 1 and 2, and size becomes 3. Stale values left
    // past size are outside the list.
    System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
    size -= (toIndex - fromIndex);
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
    if (size != other.size) {
      return false;
    }

    final int[] arr = other.array;
    for (int i = 0; i < size; i++) {
      if (array[i] != arr[i]) {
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
    for (int i = 0; i < size; i++) {
      result = (31 * result) + array[i];
    }
    return result;
  }

  /** Returns a mutable copy of this list with the given capacity. */
  @Override
  public Internal.IntList mutableCopyWithCapacity(int capacity) {
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    // Slots past size in the copy are zero-filled. The check above means the copy never drops
    // elements.
    return new z_2(Arrays.copyOf(array, capacity), size);
  }

  @Override
  public Integer get(int index) {
    return getInt(index);
  }

  /** Returns the element at {@code index} without boxing it. */
  public int getInt(int index) {
    ensureIndexInRange(index);
    return array[index];
  }

  @Override
  public int indexOf(Object o) {
    if (!(o instanceof Integer)) {
      return -1;
    }
    int value = (Integer) o;
    for (int i = 0; i < size; i++) {
      if (array[i] == value) {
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
    return size;
  }

  @Override
  public void add(int index, Integer element) {
    addInt(index, element);
  }

  /** Appends {@code element} to the end of the list without boxing it. */
  public void addInt(int element) {
    ensureIsMutable();
    if (size == array.length) {
      // Resize to 1.5x the size
      int length = ((size * 3) / 2) + 1;
      int[] newArray = new int[length];
      System.arraycopy(array, 0, newArray, 0, size);
      this.array = newArray;
    }

    array[size] = element;
    size++;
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
    ensureIndexInRange(index);
    int value = array[index];
    // Removing the last element needs no shift.
    if (index < size - 1) {
      System.arraycopy(array, index + 1, array, index, size - index - 1);
    }
    size--;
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
    ensureIndexInRange(index);
    int previousValue = array[index];
    array[index] = element;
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
    if (list.size == 0) {
      return false;
    }
    // Checked before adding, because size + list.size could wrap past Integer.MAX_VALUE into a
    // negative size.
    int overflow = Integer.MAX_VALUE - size;
    if (overflow < list.size) {
      // The sum of the sizes of the two lists is too large.
      throw new OutOfMemoryError();
    }
    int newSize = size + list.size;
    if (newSize > array.length) {
      // Grows to exactly newSize, with no spare capacity.
      array = Arrays.copyOf(array, newSize);
    }
    System.arraycopy(list.array, 0, array, size, list.size);
    size = newSize;
    modCount++;
    return true;
  }

  /**
   * Like {@link #add(int,Integer)} but more efficient in that it doesn't box the element.
   */
  private void addInt(int position, int element) {
    ensureIsMutable();
    // position == size is allowed and appends.
    if (position < 0 || position > size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(position));
    }
    // Spare capacity exists, so the tail shifts right in place.
    if (size < array.length) {
      // Shift everything over to make room
      System.arraycopy(array, position, array, position + 1, size - position);
    } else {
      // Resize to 1.5x the size
      int length = ((size * 3) / 2) + 1;
      int[] newArray = new int[length];
      // Copy the first part directly
      System.arraycopy(array, 0, newArray, 0, position);
      // Copy the rest shifted over by one to make room
      System.arraycopy(array, position, newArray, position + 1, size - position);
      this.array = newArray;
    }

    array[position] = element;
    size++;
    modCount++;
  }

  /** Throws if {@code index} does not refer to an element of the list. */
  private void ensureIndexInRange(int index) {
    // Bounds are checked against size, not array.length, so spare slots are never readable.
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(index));
    }
  }

  /** Builds the message for an out-of-bounds index. */
  private String makeOutOfBoundsExceptionMessage(int index) {
    return "Index:" + index + ", Size:" + size;
  }
}
