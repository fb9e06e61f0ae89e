/*
 * Directory listing from the filebrowse service. Each BrowseFile is written as a FileBrowseItem
 * child with string attributes and rebuilt by parsing them; MitiDriver.browse returns the list
 * from getFiles.
 */
package MITI.mimb.message.miti.response;

import MITI.mimb.driver.impl.remote.BrowseFile;
import MITI.mimb.message.ExtendedResponse;
import MITI.mimb.message.MessageObject;

import java.util.ArrayList;
import java.util.Collection;

public class GetDirectoryContentResponse extends ExtendedResponse {
  private ArrayList<BrowseFile> files = new ArrayList<BrowseFile>();


  public ArrayList<BrowseFile> getFiles() {
    return this.files;
  }


  public void setFiles(ArrayList<BrowseFile> files) {
    this.files = files;
  }

  protected void deserialize(MessageObject msg) {
    // Entries are appended to the current list, so any files already set stay in front.
    parseFiles(msg, this.files);
  }

  private void parseFiles(MessageObject msg, Collection<BrowseFile> files) {
    // With no FileBrowseItem child the list stays empty; one child or several both work, because
    // list wraps either form.
    for (MessageObject item : msg.list("FileBrowseItem")) {
      files.add(parseFile(item));
    }
  }

  private BrowseFile parseFile(MessageObject msg) {
    BrowseFile file = new BrowseFile();
    file.setName(msg.getAttribute("name"));
    file.setHandle(msg.getAttribute("filePath"));
    // parseBoolean gives false for anything but "true" (in any case), so a missing flag, read as
    // an empty string, means false.
    file.setDirectory(Boolean.parseBoolean(msg.getAttribute("isDirectory")));
    try {
      // A missing or non-numeric length leaves the size at the BrowseFile default: an empty string
      // throws NumberFormatException, which is ignored. lastModified below works the same way.
      file.setSize(Long.parseLong(msg.getAttribute("length")));
    } catch (NumberFormatException e) {}
    try {
      file.setLastModified(Long.parseLong(msg.getAttribute("lastModified")));
    } catch (NumberFormatException e) {}
    file.setHidden(Boolean.parseBoolean(msg.getAttribute("isHidden")));
    file.setCanRead(Boolean.parseBoolean(msg.getAttribute("canRead")));
    file.setCanWrite(Boolean.parseBoolean(msg.getAttribute("canWrite")));
    return file;
  }

  protected void serialize(MessageObject msg) {
    MessageObject res = msg.addChild("GetDirectoryContentResponse");
    for (BrowseFile file : this.files) {
      MessageObject element = res.addChild("FileBrowseItem");
      element.setAttribute("name", file.getName());
      element.setAttribute("filePath", file.getHandle());
      element.setAttribute("isDirectory", String.valueOf(file.isDirectory()));
      element.setAttribute("length", String.valueOf(file.getSize()));
      element.setAttribute("lastModified", String.valueOf(file.getLastModified()));
      element.setAttribute("isHidden", String.valueOf(file.isHidden()));
      element.setAttribute("canRead", String.valueOf(file.canRead()));
      element.setAttribute("canWrite", String.valueOf(file.canWrite()));
    }
  }
}
