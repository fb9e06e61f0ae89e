/*
 * Request for the version service carrying optional major and minor strings. They are written as
 * attributes of a GetVersionRequest node and read back from those attributes.
 */
package MITI.mimb.message.miti.request;

import MITI.mimb.message.ExtendedRequest;
import MITI.mimb.message.MessageObject;

public class GetVersionRequest extends ExtendedRequest {
  private String major;
  private String minor;

  @Override
  public String getService() {
    return "version";
  }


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


  protected void deserialize(MessageObject msg) {
    this.major = msg.getAttribute("major");
    this.minor = msg.getAttribute("minor");
  }


  /**
   * A major or minor that was never set is passed to setAttribute as null.
   */
  protected void serialize(MessageObject msg) {
    MessageObject req = msg.addChild("GetVersionRequest");
    req.setAttribute("major", major);
    req.setAttribute("minor", minor);
  }
}
