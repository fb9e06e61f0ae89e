/*
 * Extends RestClient so that every parameter collection the base class builds also carries a
 * tenant id and a version, both fixed when the client is created.
 */
package MITI.mimb.driver.impl.remote;

import MITI.mimb.driver.DriverError;
import MITI.mimb.message.Request;

import java.util.Collection;

public class CloudClient extends RestClient {
  public static final String TENANT_ID = "tenantId";
  public static final String VERSION = "version";
  private String tenantId;
  private String version;

  public CloudClient(String apiUrl, String tenantId, String version) throws DriverError {
    super(apiUrl);
    // A null argument is stored as an empty string, so getParameters always adds both parameters
    // with a non-null value.
    this.tenantId = tenantId != null ? tenantId : "";
    this.version = version != null ? version : "";
  }

  @Override
  protected Collection<Parameter> getParameters(Request request, OemToken oemToken, Parameter... customParams) {
    Collection<Parameter> parameters = super.getParameters(request, oemToken, customParams);
    parameters.add(new Parameter(TENANT_ID, tenantId));
    parameters.add(new Parameter(VERSION, version));
    return parameters;
  }
}
