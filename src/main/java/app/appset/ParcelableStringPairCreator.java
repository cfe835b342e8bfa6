/*
 * Rebuilds a ParcelableStringPair from a Parcel, matching each field by its tag, not by its order.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableStringPairCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String first = null;
    String second = null;
    // Reads fields until end: tag 1 fills first, tag 2 fills second, and other tags are skipped.
    // An absent tag leaves its string null, and a repeated tag keeps its last value.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          SafeParcelReader.skipUnknownField(parcel, header);
        } else {
          second = SafeParcelReader.createString(parcel, header);
        }
      } else {
        first = SafeParcelReader.createString(parcel, header);
      }
    }
    // Throws if reading stopped anywhere other than exactly at end, so a bad length is caught
    // before the object is built.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ParcelableStringPair(first, second);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParcelableStringPair[size];
  }
}
