package app.appset;

import android.content.Context;

import com.google.android.gms.internal.appset.r_2;

/** Factory methods for {@link AppSetIdClient} creation. */
public final class AppSetIdFactory {
  /**
   * Creates an {@link AppSetIdClient} from {@link Context}.
   *
   * @param context the {@link Context} handed to the created {@link AppSetIdClient}.
   */
  public static AppSetIdClient create(Context context) {
    // Every call builds a new client; nothing is cached or shared between calls.
    return new r_2(context);
  }
}
