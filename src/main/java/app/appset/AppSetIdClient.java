package app.appset;

import async.AsyncResult;

/** Client API that gives access to an AppSet ID. */
public interface AppSetIdClient {
  /** Retrieves AppSet ID for the calling application, as well as its scope. */
  AsyncResult<AppSetIdInfo> getAppSetIdInfo();
}
