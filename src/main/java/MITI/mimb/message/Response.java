package MITI.mimb.message;

import MITI.mimb.driver.DriverError;
import MITI.mimb.message.mimb.response.BridgeSpecsResponse;
import MITI.mimb.message.mimb.response.MimbResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Response {
  private static final Map<String, Class<? extends Response>> responseTypes = new LinkedHashMap<>();

  static {
    addResponseType("MimbResponse", MimbResponse.class);
    addResponseType("BridgeSpecsResponse", BridgeSpecsResponse.class);
  }

  /**
   * Registers the response class that parse creates for a child of the given name.
   */
  protected static void addResponseType(String name, Class<? extends Response> type) {
    responseTypes.put(name, type);
  }

  protected abstract void serialize(MessageObject msg);

  protected abstract void deserialize(MessageObject msg);

  public String toYaml() {
    return YamlMessageObject.toYaml(this::serialize);
  }

  /**
   * Creates the registered response whose name is a child of the root and reads it from that child.
   */
  public static Response parse(String yaml) throws DriverError {
    return YamlMessageObject.parse(yaml, responseTypes, Response::deserialize);
  }
}
