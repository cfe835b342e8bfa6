/*
 * Carries two strings through a Parcel: writeToParcel tags first as field 1 and second as field 2
 * inside an object header, and ParcelableStringPairCreator reads those tags back.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableStringPair extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ParcelableStringPair> CREATOR =
      new ParcelableStringPairCreator();
  private final String first;
  private final String second;

  public ParcelableStringPair(String first, String second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // Passing false skips a null string, so it comes back as null after reading.
    SafeParcelWriter.writeString(parcel, 1, first, false);
    SafeParcelWriter.writeString(parcel, 2, second, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
