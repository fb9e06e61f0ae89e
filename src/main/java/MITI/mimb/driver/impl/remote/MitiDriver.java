package MITI.mimb.driver.impl.remote;

import MITI.mimb.bridge.BridgeSpecification;
import MITI.mimb.driver.DriverError;
import MITI.mimb.driver.RequestOptions;
import MITI.mimb.message.ExtendedRequest;
import MITI.mimb.message.ExtendedResponse;
import MITI.mimb.message.Response;
import MITI.mimb.message.mimb.request.GetBridgeSpecsRequest;
import MITI.mimb.message.mimb.request.StartMimbRequest;
import MITI.mimb.message.mimb.response.BridgeSpecsResponse;
import MITI.mimb.message.mimb.response.MimbResponse;
import MITI.mimb.message.miti.request.GetDirectoryContentRequest;
import MITI.mimb.message.miti.request.GetVersionRequest;
import MITI.mimb.message.miti.request.UpgradeRequest;
import MITI.mimb.message.miti.response.GetDirectoryContentResponse;
import MITI.mimb.message.miti.response.GetVersionResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class MitiDriver extends RemoteMimbDriver {
  static {
    // These calls only force class loading, so the static blocks register the extended request and
    // response types before any message is parsed.
    ExtendedRequest.init();
    ExtendedResponse.init();
  }

  /**
   * Target directory handle used when uploading upgrade files.
   */
  private static final RemoteFile FILES_DIR = new RemoteFile("file://", true);

  public MitiDriver(String apiUrl, String partnerToken) throws DriverError {
    super(apiUrl, partnerToken);
  }

  public MitiDriver(MimbClient client, String partnerToken) {
    super(client, partnerToken);
  }

  /**
   * Sends get bridge request to miti service
   * @param options Request options
   * @return List of bridge specifications
   * @throws DriverError Miti client error
   */
  public Collection<BridgeSpecification> getBridgeSpecification(RequestOptions options) throws DriverError {
    GetBridgeSpecsRequest request = buildRequest(new GetBridgeSpecsRequest(), options);
    MimbResponse res = run(request, options);
    if(res instanceof BridgeSpecsResponse) {
      return ((BridgeSpecsResponse) res).getBridgeSpecs();
    }
    // Any other response type yields null rather than an error.
    return null;
  }

  /**
   * Sends version request to miti service
   * @return mimb version information
   * @throws DriverError Miti client error
   */
  public MimbVersion getVersion() throws DriverError {
    GetVersionRequest request = new GetVersionRequest();
    request.setMajor("5");
    request.setMinor("2");
    // The version call is sent with no OEM token, unlike browse and upgrade.
    Response response = client.call(request, null);
    if(response instanceof GetVersionResponse){
      return ((GetVersionResponse) response).getVersion();
    }
    return null;
  }

  /**
   * Sends browse request to miti service
   * @param path Handle of the directory to browse
   * @return List of files in the directory
   * @throws DriverError Miti client error
   */
  public Collection<BrowseFile> browse(String path) throws DriverError {
    // A cloud client never browses; the result is always an empty list.
    if(client instanceof CloudClient){
      return Collections.emptyList();
    }
    GetDirectoryContentRequest request = new GetDirectoryContentRequest();
    request.setHandle(path);
    Response response = client.call(request, client.getOemLicenseToken(oemPartnerToken));
    if(response instanceof GetDirectoryContentResponse){
      return ((GetDirectoryContentResponse) response).getFiles();
    }
    // An unexpected response type also gives an empty list, never null.
    return Collections.emptyList();
  }

  /**
   * Adds the backup directory file if one is set
   * @param run Run start request
   * @param options Runner options
   * @param licenseToken OEM license token
   * @return List of remote files
   * @throws DriverError Miti client error
   */
  @Override
  protected ArrayList<MimbFile> getRemoteFiles(StartMimbRequest run, RequestOptions options, OemToken licenseToken) throws DriverError {
    ArrayList<MimbFile> remoteFiles = super.getRemoteFiles(run, options, licenseToken);
    if(options instanceof MitiOptions){
      File bkp = ((MitiOptions) options).getBackupDir();
      // A backup file is added only for MitiOptions with a non-null directory, and a null
      // processMimbFile result is skipped.
      if(bkp != null){
        MimbFile remote = processMimbFile(MimbFile.BACKUP, bkp.getPath(), run.getSessionId(), licenseToken);
        if(remote != null){
          remoteFiles.add(remote);
        }
      }
    }
    return remoteFiles;
  }

  /**
   * Sends upgrade request to miti service
   * @param upgradeFile Upgrade file
   * @throws DriverError Miti client error
   */
  public void upgrade(File upgradeFile) throws DriverError {
    // On a cloud client, upgrade returns without uploading anything.
    if(client instanceof CloudClient){
      return;
    }
    // One token is fetched and reused for both the upload and the upgrade call.
    OemToken licenseToken = client.getOemLicenseToken(oemPartnerToken);
    RemoteFile upgradeRemoteFile = client.uploadFile(upgradeFile, FILES_DIR, "", licenseToken);
    UpgradeRequest request = new UpgradeRequest();
    request.setFileHandle(upgradeRemoteFile.getHandle());
    client.call(request, licenseToken);
  }
}
