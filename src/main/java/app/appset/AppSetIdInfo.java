package app.appset;

/** Contains calling app's AppSet ID and its scope. */
public class AppSetIdInfo {
  private final String id;
  private final int scope;

  /**
   * Neither argument is checked, so a null id or any int scope is stored exactly as given.
   */
  public AppSetIdInfo(String id, int scope) {
    this.id = id;
    this.scope = scope;
  }

  /** Returns the AppSet ID for the calling application. */
  public String getId() {
    return id;
  }

  /** Returns the scope of the AppSet ID. */
  public int getScope() {
    return scope;
  }
}
