/*
 * Plain holder for three strings (a version, a build date and a patch date), filled by
 * GetVersionResponse.getVersion and returned by MitiDriver.getVersion; no value is checked or
 * parsed.
 */
package MITI.mimb.driver.impl.remote;

public class MimbVersion {
  private String mimbVersion;
  private String mimbBuildDate;
  private String mimbPatchDate;


  public String getMimbVersion() {
    return mimbVersion;
  }

  public void setMimbVersion(String mimbVersion) {
    this.mimbVersion = mimbVersion;
  }

  public String getMimbBuildDate() {
    return mimbBuildDate;
  }


  public void setMimbBuildDate(String mimbBuildDate) {
    this.mimbBuildDate = mimbBuildDate;
  }


  public String getMimbPatchDate() {
    return mimbPatchDate;
  }


  public void setMimbPatchDate(String mimbPatchDate) {
    this.mimbPatchDate = mimbPatchDate;
  }
}
