/*
 * Exercises a list of ints through both its boxed List view and its int-specific calls, comparing
 * it at each step with java.util lists of Integer. The first test covers insertion, replacement,
 * removal, bulk append and equality in both directions. It then freezes the list and expects
 * writes to throw while reads keep working. The second test applies the same front and middle
 * inserts to an ArrayList, so every later step is checked against the standard List contract.
 */
package com.google.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class IntListTest {

    @Test
    public void addGetSetRemoveAddAllEqualsAndImmutable() {
        z_2 list = new z_2();
        list.add(1);
        list.add(2);
        list.add(0, 0);
        assertEquals(Arrays.asList(0, 1, 2), list);
        assertEquals(Integer.valueOf(1), list.get(1));
        // set returns the value it replaced, 1 here, and getInt then reads the new 5 back as a
        // primitive.
        assertEquals(Integer.valueOf(1), list.set(1, 5));
        assertEquals(5, list.getInt(1));
        assertEquals(Integer.valueOf(0), list.remove(0));
        assertEquals(Arrays.asList(5, 2), list);

        z_2 other = new z_2();
        other.addInt(7);
        other.addInt(8);
        // addAll returns true because the list changed, appending 7 and 8 after 5 and 2.
        assertTrue(list.addAll(other));
        assertEquals(Arrays.asList(5, 2, 7, 8), list);
        assertEquals(list, Arrays.asList(5, 2, 7, 8));
        // The hash must follow the List contract so the list and an ArrayList with the same
        // elements behave alike as keys.
        assertEquals(Arrays.asList(5, 2, 7, 8).hashCode(), list.hashCode());
        assertFalse(list.equals(Arrays.asList(5, 2, 7)));

        // After this call add and set throw UnsupportedOperationException and the contents stay as
        // they were.
        list.makeImmutable();
        assertThrows(UnsupportedOperationException.class, () -> list.add(9));
        assertThrows(UnsupportedOperationException.class, () -> list.set(0, 9));
        assertEquals(Arrays.asList(5, 2, 7, 8), list);
    }

    // Rules

    @Test
    public void growsShiftsRemovesRangesAndCopiesApart() {
        z_2 list = new z_2();
        java.util.List<Integer> expected = new java.util.ArrayList<>();
        for (int i = 0; i < 25; i++) {
            // Even i go to the front and odd i to the middle, so most inserts shift elements and
            // the list must hold 25 of them. Trace: [0], then [1,0], [2,1,0], and at i=3 the size
            // is 3, so 3 goes to index 1, giving [2,3,1,0].
            list.add(i % 2 == 0 ? 0 : list.size() / 2, i);
            expected.add(i % 2 == 0 ? 0 : expected.size() / 2, i);
        }
        assertEquals(expected, list);
        // Clearing the range view removes indexes 3 to 8, six elements, leaving 19.
        list.subList(3, 9).clear();
        expected.subList(3, 9).clear();
        assertEquals(expected, list);
        assertEquals(expected.indexOf(7), list.indexOf(7));
        assertFalse(list.contains(100));
        // Removing the last element leaves 18, so index 18 is then past the end.
        assertEquals(Integer.valueOf(expected.remove(expected.size() - 1)), list.remove(list.size() - 1));
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(expected.size()));

        // The copy must be independent: writes to it leave the original equal to expected, and the
        // copy ends one element longer.
        Internal.IntList copy = list.mutableCopyWithCapacity(list.size() + 3);
        copy.addInt(-1);
        copy.setInt(0, 99);
        assertEquals(expected, list);
        assertEquals(expected.size() + 1, copy.size());
    }
}
