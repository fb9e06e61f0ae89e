package MITI.mimb.message.mimb.response;

import MITI.mimb.message.MessageObject;
import MITI.mimb.message.Response;

/**
 * Reply to a bridge session; it carries no data.
 */
public class MimbResponse extends Response {


  protected void deserialize(MessageObject msg) {}

  protected void serialize(MessageObject msg) {
    msg.addChild("MimbResponse");
  }
}
