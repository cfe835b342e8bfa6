package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/** Creator for {@link ParcelableIdScope}. */
public final class ParcelableIdScopeCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readObjectHeader(parcel);
    String id = null;
    // If the parcel has no field 2, scope stays 0; if it has no field 1, id stays null.
    int scope = 0;
    // Reads fields in any order until end. Unknown ids are skipped, and a repeated id overwrites
    // the earlier value.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readFieldHeader(parcel);
      int fieldId = ParcelReader.getFieldId(header);
      if (fieldId != 1) {
        if (fieldId != 2) {
          ParcelReader.skipField(parcel, header);
        } else {
          scope = ParcelReader.readInt(parcel, header);
        }
      } else {
        id = ParcelReader.readString(parcel, header);
      }
    }
    // Runs after the loop so it sees the position where field reading stopped.
    ParcelReader.checkAtEnd(parcel, end);
    return new ParcelableIdScope(id, scope);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParcelableIdScope[size];
  }
}
