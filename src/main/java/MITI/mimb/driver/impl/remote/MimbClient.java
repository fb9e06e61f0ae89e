/*
 * A driver uses these calls in this order: get a licence token for a partner token, then send
 * requests with it or upload files with it into a remote directory.
 */
package MITI.mimb.driver.impl.remote;

import MITI.mimb.driver.DriverError;
import MITI.mimb.message.Request;
import MITI.mimb.message.Response;

import java.io.File;

/**
 * The calls a driver makes to the bridge service.
 */
public interface MimbClient {
  Response call(Request request, OemToken oemToken) throws DriverError;

  OemToken getOemLicenseToken(String oemPartnerToken) throws DriverError;

  RemoteFile uploadFile(File file, RemoteFile dir, String name, OemToken oemToken) throws DriverError;
}
