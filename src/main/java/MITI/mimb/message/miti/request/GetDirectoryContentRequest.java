/*
 * Asks the filebrowse service for the contents of the directory named by one handle.
 */
package MITI.mimb.message.miti.request;

import MITI.mimb.message.ExtendedRequest;
import MITI.mimb.message.MessageObject;

public class GetDirectoryContentRequest extends ExtendedRequest {
  private String handle;

  @Override
  public String getService() {
    return "filebrowse";
  }


  public String getHandle() {
    return this.handle;
  }


  public void setHandle(String handle) {
    this.handle = handle;
  }


  protected void deserialize(MessageObject msg) {
    // serialize nests the handle under a GetDirectoryContentRequest child, but this reads it
    // straight from the object given, as parse passes that child.
    this.handle = msg.getAttribute("handle");
  }


  protected void serialize(MessageObject msg) {
    MessageObject req = msg.addChild("GetDirectoryContentRequest");
    req.setAttribute("handle", handle);
  }
}
