/*
 * A static block registers three request classes under their names; calling the empty init method
 * loads the class and so runs that registration.
 */
package MITI.mimb.message;

import MITI.mimb.message.miti.request.GetDirectoryContentRequest;
import MITI.mimb.message.miti.request.GetVersionRequest;
import MITI.mimb.message.miti.request.UpgradeRequest;

public abstract class ExtendedRequest extends Request {
  static {
    addRequestType("GetDirectoryContentRequest", GetDirectoryContentRequest.class);
    addRequestType("GetVersionRequest", GetVersionRequest.class);
    addRequestType("UpgradeRequest", UpgradeRequest.class);
  }

  public static void init(){}
}
