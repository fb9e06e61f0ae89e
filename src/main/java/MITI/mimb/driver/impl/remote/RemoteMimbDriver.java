package MITI.mimb.driver.impl.remote;

import MITI.mimb.driver.DriverError;
import MITI.mimb.driver.RequestOptions;
import MITI.mimb.message.Request;
import MITI.mimb.message.Response;
import MITI.mimb.message.mimb.request.StartMimbRequest;
import MITI.mimb.message.mimb.response.MimbResponse;

import java.io.File;
import java.util.ArrayList;

/**
 * Runs bridge requests on the service through a MimbClient, under the OEM partner's licence.
 */
public class RemoteMimbDriver {
  protected MimbClient client;
  protected String oemPartnerToken;

  public RemoteMimbDriver(String apiUrl, String partnerToken) throws DriverError {
    this(new RestClient(apiUrl), partnerToken);
  }

  public RemoteMimbDriver(MimbClient client, String partnerToken) {
    this.client = client;
    this.oemPartnerToken = partnerToken;
  }

  public <T extends Request> T buildRequest(T request, RequestOptions options) {
    return request;
  }

  /**
   * Sends the request with a licence token; a session request first gets its remote files.
   * @return the service's reply
   * @throws DriverError Client error, or a reply that is not a MimbResponse
   */
  public MimbResponse run(Request request, RequestOptions options) throws DriverError {
    OemToken licenseToken = client.getOemLicenseToken(oemPartnerToken);
    if (request instanceof StartMimbRequest) {
      StartMimbRequest start = (StartMimbRequest) request;
      start.setFiles(getRemoteFiles(start, options, licenseToken));
    }
    Response response = client.call(request, licenseToken);
    if (response instanceof MimbResponse) {
      return (MimbResponse) response;
    }
    throw new DriverError("Unexpected reply " + response.getClass().getSimpleName() + " to " + request.getService());
  }

  /**
   * The files to upload for a session; the base has none.
   */
  protected ArrayList<MimbFile> getRemoteFiles(StartMimbRequest run, RequestOptions options, OemToken licenseToken) throws DriverError {
    return new ArrayList<MimbFile>();
  }

  /**
   * Uploads the file at path, or each file directly inside the directory at path, into the
   * session's folder for the type.
   * @return the session file of that folder, or null when nothing exists at path
   */
  protected MimbFile processMimbFile(String type, String path, String sessionId, OemToken licenseToken) throws DriverError {
    File local = new File(path);
    if (!local.exists()) {
      return null;
    }
    RemoteFile dir = new RemoteFile("file://" + sessionId + "/" + type, true);
    for (File file : local.isDirectory() ? local.listFiles(File::isFile) : new File[] {local}) {
      client.uploadFile(file, dir, "", licenseToken);
    }
    return new MimbFile(type, dir.getHandle());
  }
}
