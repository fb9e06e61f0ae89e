/*
 * Holds a bridge's id and name, set only in the constructor; BridgeSpecsResponse writes and reads
 * them as attributes.
 */
package MITI.mimb.bridge;

/**
 * A bridge the service offers.
 */
public class BridgeSpecification {
  private String id;
  private String name;

  public BridgeSpecification(String id, String name) {
    this.id = id;
    this.name = name;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
