/*
 * Version reply from the miti service: deserialize reads five string attributes, serialize writes
 * them under a GetVersionResponse child, and getVersion copies three of them into a MimbVersion
 * for the driver. major and minor are read and written but are not copied into MimbVersion.
 */
package MITI.mimb.message.miti.response;

import MITI.mimb.driver.impl.remote.MimbVersion;
import MITI.mimb.message.ExtendedResponse;
import MITI.mimb.message.MessageObject;

public class GetVersionResponse extends ExtendedResponse {
  private String major;
  private String minor;
  private String mimbVersion;
  private String mimbBuildDate;
  private String mimbPatchDate;


  public String getMajor() {
    return major;
  }


  public void setMajor(String major) {
    this.major = major;
  }


  public String getMinor() {
    return minor;
  }


  public void setMinor(String minor) {
    this.minor = minor;
  }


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

  public MimbVersion getVersion() {
    // A new MimbVersion is built on each call, so changes to the returned object do not affect
    // this response.
    MimbVersion version = new MimbVersion();
    version.setMimbVersion(mimbVersion);
    version.setMimbBuildDate(mimbBuildDate);
    version.setMimbPatchDate(mimbPatchDate);
    return version;
  }

  protected void deserialize(MessageObject msg) {
    // When msg is a YamlMessageObject, absent attributes read as empty strings rather than null.
    this.major = msg.getAttribute("major");
    this.minor = msg.getAttribute("minor");
    this.mimbVersion = msg.getAttribute("mimbVersion");
    this.mimbBuildDate = msg.getAttribute("mimbBuildDate");
    this.mimbPatchDate = msg.getAttribute("mimbPatchDate");
  }

  protected void serialize(MessageObject msg) {
    MessageObject res = msg.addChild("GetVersionResponse");
    res.setAttribute("major", this.major);
    res.setAttribute("minor", this.minor);
    res.setAttribute("mimbVersion", this.mimbVersion);
    res.setAttribute("mimbBuildDate", this.mimbBuildDate);
    res.setAttribute("mimbPatchDate", this.mimbPatchDate);
  }
}
