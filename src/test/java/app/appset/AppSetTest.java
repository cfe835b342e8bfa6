/*
 * Checks two things under Robolectric. First, the app set id obtained through AppSetIdFactory is
 * non-empty, the same for two separate clients, and reported with scope 1. Second,
 * ParcelableIdScope and ParcelableStringPair survive a SafeParcel round trip. The parcel tests
 * build raw parcels with SafeParcelWriter so they can add unknown fields, leave fields out, repeat
 * them or write data after the object, then read them back through each CREATOR. rewind resets the
 * read position, and strings decodes a written pair field by field.
 */
package app.appset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSetTest {

    @Test
    public void appSetIdIsStableAndAppScoped() {
        Context context = RuntimeEnvironment.getApplication();
        // Both tasks come from separate factory calls on the same application context, and the
        // first must already be complete when checked, so the test does no waiting.
        Task<AppSetIdInfo> first = AppSetIdFactory.create(context).getAppSetIdInfo();
        Task<AppSetIdInfo> second = AppSetIdFactory.create(context).getAppSetIdInfo();
        assertTrue(first.isComplete() && first.isSuccessful());
        String id = first.getResult().getId();
        assertFalse(id.isEmpty());
        assertEquals(id, second.getResult().getId());
        assertEquals(1, first.getResult().getScope());
        assertEquals(1, second.getResult().getScope());
    }

    /**
     * Writers leave the position at the end, so every parcel is reset to 0 before a CREATOR or
     * helper reads it; returning the same parcel lets the call be nested.
     */
    private static Parcel rewind(Parcel parcel) {
        parcel.setDataPosition(0);
        return parcel;
    }

    /** Reads field 1 and 2 strings of a ParcelableStringPair parcel written by its writeToParcel. */
    private static String[] strings(Parcel parcel) {
        // Three slots so that field ids 1 and 2 index directly; slot 0 stays unused, and the array
        // has no room for higher ids.
        String[] out = new String[3];
        // validateObjectHeader returns the end position of the object, and the loop reads field
        // headers until it reaches that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            out[SafeParcelReader.getFieldId(header)] = SafeParcelReader.createString(parcel, header);
        }
        return out;
    }

    @Test
    public void parcelablesRoundTripSkipUnknownAndLeaveMissingEmpty() {
        Parcel parcel = Parcel.obtain();
        new ParcelableIdScope("abc", 7).writeToParcel(parcel, 0);
        ParcelableIdScope idScope = ParcelableIdScope.CREATOR.createFromParcel(rewind(parcel));
        assertEquals("abc", idScope.getId());
        assertEquals(7, idScope.getScope());
        // The reader must consume exactly what writeToParcel wrote, ending at the parcel's size.
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        parcel = Parcel.obtain();
        new ParcelableStringPair("one", "two").writeToParcel(parcel, 0);
        ParcelableStringPair pair = ParcelableStringPair.CREATOR.createFromParcel(rewind(parcel));
        // The pair is checked by writing the object that was read once more and decoding its
        // fields with strings.
        Parcel again = Parcel.obtain();
        pair.writeToParcel(again, 0);
        String[] read = strings(rewind(again));
        assertEquals("one", read[1]);
        assertEquals("two", read[2]);

        // Unknown field 9 between the known ones is skipped; the id is missing and stays null.
        parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 9, "unknown", false);
        SafeParcelWriter.writeInt(parcel, 2, 5);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        idScope = ParcelableIdScope.CREATOR.createFromParcel(rewind(parcel));
        assertNull(idScope.getId());
        assertEquals(5, idScope.getScope());

        // Unknown long field 3 is skipped; the scope is missing and stays 0.
        parcel = Parcel.obtain();
        start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 3, 42L);
        SafeParcelWriter.writeString(parcel, 1, "x", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        idScope = ParcelableIdScope.CREATOR.createFromParcel(rewind(parcel));
        assertEquals("x", idScope.getId());
        assertEquals(0, idScope.getScope());

        // Unknown int field 4 is skipped, and field 1, absent from the input, comes back null
        // after the pair is written again.
        parcel = Parcel.obtain();
        start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 4, 1);
        SafeParcelWriter.writeString(parcel, 2, "second", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        pair = ParcelableStringPair.CREATOR.createFromParcel(rewind(parcel));
        again = Parcel.obtain();
        pair.writeToParcel(again, 0);
        read = strings(rewind(again));
        assertNull(read[1]);
        assertEquals("second", read[2]);
    }

    // Rules

    @Test
    public void readerKeepsLastOfRepeatedFieldAndStopsAtObjectEnd() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, 1);
        SafeParcelWriter.writeString(parcel, 1, "a", false);
        SafeParcelWriter.writeInt(parcel, 2, 9);
        SafeParcelWriter.writeString(parcel, 1, "b", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // This data after the object proves the reader stops at the object's end: the typed array
        // and the 1234 sentinel must still read correctly afterwards.
        parcel.writeTypedArray(new ParcelableIdScope[]{new ParcelableIdScope("c", 3)}, 0);
        parcel.writeInt(1234);
        rewind(parcel);
        ParcelableIdScope idScope = ParcelableIdScope.CREATOR.createFromParcel(parcel);
        assertEquals("b", idScope.getId());
        assertEquals(9, idScope.getScope());
        ParcelableIdScope[] array = parcel.createTypedArray(ParcelableIdScope.CREATOR);
        assertEquals("c", array[0].getId());
        assertEquals(3, array[0].getScope());
        assertEquals(1234, parcel.readInt());
    }
}
