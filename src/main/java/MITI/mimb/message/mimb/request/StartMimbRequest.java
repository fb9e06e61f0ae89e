/*
 * Builds the run request that starts a bridge session. Each new instance gets a random session id,
 * and the driver sets the file list before sending. serialize writes the id and one MimbFile child
 * per file under a StartMimbRequest node, and deserialize reads them back from that node.
 */
package MITI.mimb.message.mimb.request;

import MITI.mimb.driver.impl.remote.MimbFile;
import MITI.mimb.message.MessageObject;
import MITI.mimb.message.Request;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Starts a bridge session with the files uploaded for it.
 */
public class StartMimbRequest extends Request {
  /**
   * A fresh UUID for each instance, so the id already exists when RemoteMimbDriver builds upload
   * folder handles from it.
   */
  private String sessionId = UUID.randomUUID().toString();
  private ArrayList<MimbFile> files = new ArrayList<MimbFile>();

  @Override
  public String getService() {
    return "run";
  }


  public String getSessionId() {
    return sessionId;
  }


  public ArrayList<MimbFile> getFiles() {
    return files;
  }


  /**
   * Replaces the list reference, so getFiles afterwards returns the caller's own list.
   */
  public void setFiles(ArrayList<MimbFile> files) {
    this.files = files;
  }


  protected void deserialize(MessageObject msg) {
    this.sessionId = msg.getAttribute("sessionId");
    // Appends to the current list without clearing it, so files already present are kept alongside
    // those read in.
    for (MessageObject file : msg.list("MimbFile")) {
      files.add(new MimbFile(file.getAttribute("type"), file.getAttribute("handle")));
    }
  }


  protected void serialize(MessageObject msg) {
    MessageObject req = msg.addChild("StartMimbRequest");
    req.setAttribute("sessionId", sessionId);
    for (MimbFile file : files) {
      MessageObject element = req.addChild("MimbFile");
      element.setAttribute("type", file.getType());
      element.setAttribute("handle", file.getHandle());
    }
  }
}
