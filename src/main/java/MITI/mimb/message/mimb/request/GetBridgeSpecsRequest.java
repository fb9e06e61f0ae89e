package MITI.mimb.message.mimb.request;

import MITI.mimb.message.MessageObject;
import MITI.mimb.message.Request;

/**
 * Asks for the bridges the service offers; it carries no data.
 */
public class GetBridgeSpecsRequest extends Request {

  @Override
  public String getService() {
    return "bridgespecs";
  }

  protected void deserialize(MessageObject msg) {}

  protected void serialize(MessageObject msg) {
    msg.addChild("GetBridgeSpecsRequest");
  }
}
