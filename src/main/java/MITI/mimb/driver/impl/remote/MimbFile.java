package MITI.mimb.driver.impl.remote;

/**
 * A file of a bridge session: its type and the handle of its remote folder.
 */
public class MimbFile {
  public static final String BACKUP = "backup";

  private String type;
  private String handle;

  public MimbFile(String type, String handle) {
    this.type = type;
    this.handle = handle;
  }

  public String getType() {
    return type;
  }

  public String getHandle() {
    return handle;
  }
}
