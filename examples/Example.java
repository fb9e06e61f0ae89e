import MITI.mimb.driver.DriverError;
import MITI.mimb.driver.impl.remote.CloudClient;
import MITI.mimb.driver.impl.remote.MimbVersion;
import MITI.mimb.driver.impl.remote.MitiDriver;

/**
 * Asks the service at the URL given as argument for its version and a folder's content, directly
 * and through a cloud client.
 */
public class Example {
  public static void main(String[] args) throws DriverError {
    MitiDriver[] drivers = {new MitiDriver(args[0], "partner"), new MitiDriver(new CloudClient(args[0], "acme", "11.0"), "partner")};
    for (MitiDriver driver : drivers) {
      MimbVersion version = driver.getVersion();
      System.out.println("version " + version.getMimbVersion() + ", built " + version.getMimbBuildDate() + ", patched " + version.getMimbPatchDate());
      try {
        System.out.println("entries of /tmp: " + driver.browse("/tmp").size());
      } catch (DriverError e) {
        System.out.println("browse failed: " + e.getMessage());
      }
    }
  }
}
