package app.appset;

import com.google.android.gms.tasks.Task;

/** Client API that gives access to an AppSet ID. */
public interface AppSetIdClient {
  /** Retrieves AppSet ID for the calling application, as well as its scope. */
  Task<AppSetIdInfo> getAppSetIdInfo();
}
