/*
 * Rebuilds a ParcelableIdScope from a Parcel written by its writeToParcel, matching fields by tag
 * rather than by position.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator for {@link ParcelableIdScope}. */
public final class ParcelableIdScopeCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String id = null;
    int scope = 0;
    // Reads until the header's end: tag 1 is id, tag 2 is scope, and any other tag is skipped. A
    // repeated tag keeps its last value, and a missing tag 2 leaves scope at 0.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          SafeParcelReader.skipUnknownField(parcel, header);
        } else {
          scope = SafeParcelReader.readInt(parcel, header);
        }
      } else {
        id = SafeParcelReader.createString(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ParcelableIdScope(id, scope);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParcelableIdScope[size];
  }
}
