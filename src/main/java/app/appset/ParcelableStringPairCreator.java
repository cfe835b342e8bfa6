package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ParcelableStringPairCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // end marks where this object's data stops; the loop below reads fields until the position
    // reaches it.
    int end = ParcelReader.readObjectHeader(parcel);
    // A field absent from the parcel leaves its value null.
    String first = null;
    String second = null;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readFieldHeader(parcel);
      int fieldId = ParcelReader.getFieldId(header);
      // Fields may arrive in any order. Unknown ids are skipped, and a repeated id keeps the value
      // read last.
      if (fieldId != 1) {
        if (fieldId != 2) {
          ParcelReader.skipField(parcel, header);
        } else {
          second = ParcelReader.readString(parcel, header);
        }
      } else {
        first = ParcelReader.readString(parcel, header);
      }
    }
    // Runs after the loop so it sees the position where field reading stopped.
    ParcelReader.checkAtEnd(parcel, end);
    return new ParcelableStringPair(first, second);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParcelableStringPair[size];
  }
}
