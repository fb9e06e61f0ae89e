/*
 * Holds one directory-listing entry. The handle and directory flag come from RemoteFile, and this
 * class adds name, size, modification time, hidden flag and access flags, each filled through its
 * setter after construction.
 */
package MITI.mimb.driver.impl.remote;

/**
 * An entry of a directory listing, with its details.
 */
public class BrowseFile extends RemoteFile {
  private String name;
  private long size;
  private long lastModified;
  private boolean hidden;
  private boolean canRead;
  private boolean canWrite;

  /**
   * Starts with a null handle and not a directory, so whoever builds a listing entry must set both
   * through the inherited setters.
   */
  public BrowseFile() {
    super(null, false);
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public long getSize() {
    return size;
  }

  public void setSize(long size) {
    this.size = size;
  }

  public long getLastModified() {
    return lastModified;
  }

  public void setLastModified(long lastModified) {
    this.lastModified = lastModified;
  }

  public boolean isHidden() {
    return hidden;
  }

  public void setHidden(boolean hidden) {
    this.hidden = hidden;
  }

  public boolean canRead() {
    return canRead;
  }

  public void setCanRead(boolean canRead) {
    this.canRead = canRead;
  }

  public boolean canWrite() {
    return canWrite;
  }

  public void setCanWrite(boolean canWrite) {
    this.canWrite = canWrite;
  }
}
