/*
 * Runs MitiDriver against a StandInService served over HTTP, whose file root is the test's
 * temporary folder; the same folder also holds the local files the tests upload. Each test gets a
 * fresh server and folder, and the server is stopped afterwards. Tests that need a licence use
 * licensed(), whose client returns a fixed token instead of asking the service; the unlicensed
 * driver is used where the refusal itself is checked.
 */
package MITI.mimb.driver.impl.remote;

import MITI.mimb.bridge.BridgeSpecification;
import MITI.mimb.driver.DriverError;
import MITI.mimb.driver.RequestOptions;
import MITI.mimb.message.mimb.request.StartMimbRequest;
import MITI.mimb.message.miti.request.GetVersionRequest;
import MITI.stub.StandInService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class MitiDriverTest {
  @TempDir
  File root;
  StandInService service;
  String url;

  @BeforeEach
  void start() throws IOException {
    // Port 0 lets the server choose a free port, which getPort then reads back to build the URL.
    service = new StandInService(0, root);
    url = "http://127.0.0.1:" + service.getPort();
  }

  @AfterEach
  void stop() {
    service.stop();
  }

  /** The stand-in's licence server always refuses, so the test grants the licence itself. */
  MitiDriver licensed() throws DriverError {
    // The anonymous subclass replaces only the licence call, so call and uploadFile still go over
    // HTTP to the service.
    return new MitiDriver(new RestClient(url) {
      @Override
      public OemToken getOemLicenseToken(String partnerToken) {
        return new OemToken(partnerToken, "test-licence");
      }
    }, "partner");
  }

  File file(String name, String content) throws IOException {
    File file = new File(root, name);
    // Creates the parent folders so that names such as in/upgrade.properties can be written.
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), content);
    return file;
  }

  @Test
  void getVersion() throws DriverError {
    // Uses the unlicensed driver: the version call is expected to succeed anyway and to return the
    // service's initial values.
    MimbVersion version = new MitiDriver(url, "partner").getVersion();
    assertEquals("11.0.0", version.getMimbVersion());
    assertEquals("2026-01-15", version.getMimbBuildDate());
    assertEquals("2026-02-01", version.getMimbPatchDate());
  }

  @Test
  void upgradeUploadsTheFileAndTheServiceLoadsIt() throws Exception {
    MitiDriver driver = licensed();
    // The file sits in root/in, yet the next line expects root/upgrade.properties, so the upload
    // target is not the source folder. The later getVersion calls then see the new version and
    // patch date.
    driver.upgrade(file("in/upgrade.properties", "mimbVersion=11.1.0\nmimbPatchDate=2026-12-01\n"));
    assertTrue(new File(root, "upgrade.properties").exists());
    assertEquals("11.1.0", driver.getVersion().getMimbVersion());
    assertEquals("2026-12-01", driver.getVersion().getMimbPatchDate());
  }

  @Test
  void browseReadsASingleEntry() throws Exception {
    File entry = file("dir/a.txt", "abc");
    List<BrowseFile> files = new ArrayList<>(licensed().browse(entry.getParent()));
    assertEquals(1, files.size());
    BrowseFile file = files.get(0);
    assertEquals("a.txt", file.getName());
    // The service reports each entry's local path as its handle, so it must equal the written
    // file's path.
    assertEquals(entry.getPath(), file.getHandle());
    assertFalse(file.isDirectory());
    // Size 3 is the byte length of "abc".
    assertEquals(3, file.getSize());
    assertEquals(entry.lastModified(), file.getLastModified());
    assertTrue(file.canRead() && file.canWrite());
  }

  @Test
  void errorsReachTheCaller() throws DriverError {
    // Unlicensed, the service's refusal must reach the caller with its 403 status in the message.
    DriverError refused = assertThrows(DriverError.class, () -> new MitiDriver(url, "partner").browse(root.getPath()));
    assertTrue(refused.getMessage().contains("403"), refused.getMessage());
    // A missing directory fails inside the service, which answers 500 with its message; post
    // copies that reply text into the DriverError.
    DriverError unknown = assertThrows(DriverError.class, () -> licensed().browse(root + "/missing"));
    assertTrue(unknown.getMessage().contains("No such directory"), unknown.getMessage());
    // run must throw when given a version request.
    assertThrows(DriverError.class, () -> licensed().run(new GetVersionRequest(), new RequestOptions()));
  }

  @Test
  void getBridgeSpecification() throws Exception {
    // One property line gives one bridge: the key becomes the id and the value becomes the name.
    file("bridges.properties", "ora=Oracle\n");
    List<BridgeSpecification> specs = new ArrayList<>(licensed().getBridgeSpecification(new RequestOptions()));
    assertEquals(1, specs.size());
    assertEquals("ora", specs.get(0).getId());
    assertEquals("Oracle", specs.get(0).getName());
  }

  @Test
  void sessionUploadsTheBackupDirectory() throws Exception {
    MitiOptions options = new MitiOptions();
    // The backup directory is bkp; it holds model.xml directly, while skipped.xml lies only in its
    // sub folder.
    options.setBackupDir(file("bkp/model.xml", "<model/>").getParentFile());
    file("bkp/sub/skipped.xml", "");
    StartMimbRequest request = new StartMimbRequest();
    assertNotNull(licensed().run(request, options));
    String folder = "file://" + request.getSessionId() + "/" + MimbFile.BACKUP;
    assertEquals(1, request.getFiles().size());
    assertEquals(folder, request.getFiles().get(0).getHandle());
    assertArrayEquals(new String[] {"model.xml"}, new File(root, request.getSessionId() + "/backup").list());
  }

  @Test
  void cloudClientSendsTenantAndVersionAndNeverBrowsesOrUpgrades() throws Exception {
    MitiDriver driver = new MitiDriver(new CloudClient(url, "acme", "11.0"), "partner");
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // The service prints each call's service name and decoded query to System.out, which is
    // captured here to see what the cloud client sent.
    System.setOut(new PrintStream(printed, true));
    try {
      driver.getVersion();
      assertEquals(List.of(), driver.browse(root.getPath()));
      driver.upgrade(new File(root, "missing.properties"));
    } finally {
      System.setOut(out);
    }
    // Exactly one line is expected: browse returned an empty list and upgrade made no call. The
    // version call's query carries the tenant and version but no tokens.
    assertEquals("version tenantId=acme&version=11.0", printed.toString().trim());
  }
}
