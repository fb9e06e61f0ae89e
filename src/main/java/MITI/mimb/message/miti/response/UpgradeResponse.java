/*
 * Empty acknowledgement of an upgrade: serialize writes only an UpgradeResponse child, and
 * deserialize reads nothing.
 */
package MITI.mimb.message.miti.response;

import MITI.mimb.message.ExtendedResponse;
import MITI.mimb.message.MessageObject;

public class UpgradeResponse extends ExtendedResponse {


  protected void deserialize(MessageObject msg) {}

  protected void serialize(MessageObject msg) {
    msg.addChild("UpgradeResponse");
  }
}
