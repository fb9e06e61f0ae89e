/*
 * Request options plus an optional backup directory, which MitiDriver sends as a backup file when
 * it is set.
 */
package MITI.mimb.driver.impl.remote;

import MITI.mimb.driver.RequestOptions;

import java.io.File;

public class MitiOptions extends RequestOptions {
  private File bkpDir;

  public File getBackupDir() {
    return bkpDir;
  }

  public void setBackupDir(File bkp_dir) {
    this.bkpDir = bkp_dir;
  }
}
