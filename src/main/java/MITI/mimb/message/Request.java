package MITI.mimb.message;

import MITI.mimb.driver.DriverError;
import MITI.mimb.message.mimb.request.GetBridgeSpecsRequest;
import MITI.mimb.message.mimb.request.StartMimbRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request {
  private static final Map<String, Class<? extends Request>> requestTypes = new LinkedHashMap<>();

  static {
    addRequestType("GetBridgeSpecsRequest", GetBridgeSpecsRequest.class);
    addRequestType("StartMimbRequest", StartMimbRequest.class);
  }

  /**
   * Registers the request class that parse creates for a child of the given name.
   */
  protected static void addRequestType(String name, Class<? extends Request> type) {
    requestTypes.put(name, type);
  }

  public abstract String getService();

  protected abstract void serialize(MessageObject msg);

  protected abstract void deserialize(MessageObject msg);

  public String toYaml() {
    return YamlMessageObject.toYaml(this::serialize);
  }

  /**
   * Creates the registered request whose name is a child of the root and reads it from that child.
   */
  public static Request parse(String yaml) throws DriverError {
    return YamlMessageObject.parse(yaml, requestTypes, Request::deserialize);
  }
}
