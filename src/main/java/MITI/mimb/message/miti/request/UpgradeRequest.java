/*
 * MitiDriver.upgrade uploads the file first and sets fileHandle from the uploaded file's handle,
 * so the request carries only that handle.
 */
package MITI.mimb.message.miti.request;

import MITI.mimb.message.ExtendedRequest;
import MITI.mimb.message.MessageObject;

/**
 * This message is used to perform the miti upgrade process from an uploaded file.
 *
 */
public class UpgradeRequest extends ExtendedRequest {
  private String fileHandle;

  public String getService() {
    return "upgrade";
  }


  public String getFileHandle() {
    return this.fileHandle;
  }


  public void setFileHandle(String fileHandle) {
    this.fileHandle = fileHandle;
  }


  protected void deserialize(MessageObject msg) {
    // Reads the attribute from the object given, which parse supplies as the UpgradeRequest child.
    this.fileHandle = msg.getAttribute("fileHandle");
  }


  protected void serialize(MessageObject msg) {
    MessageObject req = msg.addChild("UpgradeRequest");
    req.setAttribute("fileHandle", fileHandle);
  }
}
