package MITI.mimb.driver.impl.remote;

/**
 * A file or directory on the service's host, known by its handle.
 */
public class RemoteFile {
  private String handle;
  private boolean directory;

  public RemoteFile(String handle, boolean directory) {
    this.handle = handle;
    this.directory = directory;
  }

  public String getHandle() {
    return handle;
  }

  public void setHandle(String handle) {
    this.handle = handle;
  }

  public boolean isDirectory() {
    return directory;
  }

  public void setDirectory(boolean directory) {
    this.directory = directory;
  }
}
