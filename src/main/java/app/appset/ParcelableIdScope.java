/*
 * Carries an id string and an int scope through a Parcel: writeToParcel tags id as field 1 and
 * scope as field 2, and ParcelableIdScopeCreator reads those same tags back.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Parcelable holding an ID and its scope. */
public final class ParcelableIdScope extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ParcelableIdScope> CREATOR =
      new ParcelableIdScopeCreator();
  private final String id;
  private final int scope;

  public ParcelableIdScope(String id, int scope) {
    this.id = id;
    this.scope = scope;
  }

  public final int getScope() {
    return scope;
  }

  public final String getId() {
    return id;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // With false, a null id writes nothing, so the creator leaves id null on reading.
    SafeParcelWriter.writeString(parcel, 1, id, false);
    SafeParcelWriter.writeInt(parcel, 2, scope);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
