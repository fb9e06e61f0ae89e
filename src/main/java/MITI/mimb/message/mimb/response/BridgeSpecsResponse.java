/*
 * Reply of the bridgespecs service: a MimbResponse that carries the offered bridges. Each bridge
 * is written as a BridgeSpecification child with id and name attributes and is read back the same
 * way.
 */
package MITI.mimb.message.mimb.response;

import MITI.mimb.bridge.BridgeSpecification;
import MITI.mimb.message.MessageObject;

import java.util.ArrayList;
import java.util.Collection;

public class BridgeSpecsResponse extends MimbResponse {
  private ArrayList<BridgeSpecification> bridgeSpecs = new ArrayList<BridgeSpecification>();


  /**
   * Returns the internal list itself, so the caller can add to it when building a reply.
   */
  public Collection<BridgeSpecification> getBridgeSpecs() {
    return bridgeSpecs;
  }


  /**
   * Appends to the existing list, so reading into an instance that already holds entries keeps
   * them.
   */
  protected void deserialize(MessageObject msg) {
    for (MessageObject spec : msg.list("BridgeSpecification")) {
      bridgeSpecs.add(new BridgeSpecification(spec.getAttribute("id"), spec.getAttribute("name")));
    }
  }

  protected void serialize(MessageObject msg) {
    MessageObject res = msg.addChild("BridgeSpecsResponse");
    for (BridgeSpecification spec : bridgeSpecs) {
      MessageObject element = res.addChild("BridgeSpecification");
      element.setAttribute("id", spec.getId());
      element.setAttribute("name", spec.getName());
    }
  }
}
