package MITI.mimb.driver.impl.remote;

/**
 * A query parameter of an HTTP call.
 */
public class Parameter {
  private String name;
  private String value;

  public Parameter(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }
}
