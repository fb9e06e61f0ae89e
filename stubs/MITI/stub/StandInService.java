/*
 * Stand-in for the bridge service, a host program that can't be had here: a small HTTP server on
 * 127.0.0.1 that answers the driver's calls from their input and the files under its root folder.
 * Its licence endpoint always refuses.
 */
package MITI.stub;

import MITI.mimb.bridge.BridgeSpecification;
import MITI.mimb.driver.impl.remote.BrowseFile;
import MITI.mimb.driver.impl.remote.MimbFile;
import MITI.mimb.message.ExtendedRequest;
import MITI.mimb.message.ExtendedResponse;
import MITI.mimb.message.Request;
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
import MITI.mimb.message.miti.response.UpgradeResponse;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInService {
  private final HttpServer server;
  private final File root;
  private final Properties version = new Properties();

  public StandInService(int port, File root) throws IOException {
    ExtendedRequest.init();
    ExtendedResponse.init();
    this.root = root;
    version.setProperty("mimbVersion", "11.0.0");
    version.setProperty("mimbBuildDate", "2026-01-15");
    version.setProperty("mimbPatchDate", "2026-02-01");
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public int getPort() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String service = exchange.getRequestURI().getPath().substring(1);
    Map<String, String> parameters = new HashMap<>();
    String query = exchange.getRequestURI().getRawQuery();
    for (String pair : query == null ? new String[0] : query.split("&")) {
      String[] nameValue = pair.split("=", 2);
      parameters.put(URLDecoder.decode(nameValue[0], UTF_8), URLDecoder.decode(nameValue[1], UTF_8));
    }
    System.out.println(service + " " + (query == null ? "" : URLDecoder.decode(query, UTF_8)));
    byte[] body = exchange.getRequestBody().readAllBytes();
    int status = HttpURLConnection.HTTP_OK;
    String reply;
    try {
      if (service.equals("license")) {
        status = HttpURLConnection.HTTP_FORBIDDEN;
        reply = "No licence: this stand-in issues none";
      } else if (service.equals("upload")) {
        reply = parameters.get("dirHandle") + "/" + parameters.get("name");
        File file = local(reply);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
      } else {
        reply = answer(Request.parse(new String(body, UTF_8))).toYaml();
      }
    } catch (Exception e) {
      status = HttpURLConnection.HTTP_INTERNAL_ERROR;
      reply = String.valueOf(e.getMessage());
    }
    byte[] bytes = reply.getBytes(UTF_8);
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private Response answer(Request request) throws IOException {
    if (request instanceof GetVersionRequest) {
      GetVersionResponse response = new GetVersionResponse();
      response.setMajor(((GetVersionRequest) request).getMajor());
      response.setMinor(((GetVersionRequest) request).getMinor());
      response.setMimbVersion(version.getProperty("mimbVersion"));
      response.setMimbBuildDate(version.getProperty("mimbBuildDate"));
      response.setMimbPatchDate(version.getProperty("mimbPatchDate"));
      return response;
    }
    if (request instanceof GetDirectoryContentRequest) {
      String handle = ((GetDirectoryContentRequest) request).getHandle();
      File[] children = new File(handle).listFiles();
      if (children == null) {
        throw new IOException("No such directory: " + handle);
      }
      GetDirectoryContentResponse response = new GetDirectoryContentResponse();
      for (File child : children) {
        BrowseFile file = new BrowseFile();
        file.setName(child.getName());
        file.setHandle(child.getPath());
        file.setDirectory(child.isDirectory());
        file.setSize(child.length());
        file.setLastModified(child.lastModified());
        file.setHidden(child.isHidden());
        file.setCanRead(child.canRead());
        file.setCanWrite(child.canWrite());
        response.getFiles().add(file);
      }
      return response;
    }
    if (request instanceof UpgradeRequest) {
      load(version, local(((UpgradeRequest) request).getFileHandle()));
      return new UpgradeResponse();
    }
    if (request instanceof GetBridgeSpecsRequest) {
      Properties bridges = new Properties();
      File file = new File(root, "bridges.properties");
      if (file.exists()) {
        load(bridges, file);
      }
      BridgeSpecsResponse response = new BridgeSpecsResponse();
      for (String id : bridges.stringPropertyNames()) {
        response.getBridgeSpecs().add(new BridgeSpecification(id, bridges.getProperty(id)));
      }
      return response;
    }
    for (MimbFile file : ((StartMimbRequest) request).getFiles()) {
      if (!local(file.getHandle()).isDirectory()) {
        throw new IOException("No such session folder: " + file.getHandle());
      }
    }
    return new MimbResponse();
  }

  private File local(String handle) {
    return new File(root, handle.replaceFirst("^file://", ""));
  }

  private static void load(Properties properties, File file) throws IOException {
    try (InputStream in = new FileInputStream(file)) {
      properties.load(in);
    }
  }

  /**
   * Arguments: port, root folder.
   */
  public static void main(String[] args) throws IOException {
    StandInService service = new StandInService(Integer.parseInt(args[0]), new File(args[1]));
    System.out.println("Stand-in bridge service on http://127.0.0.1:" + service.getPort() + ", root " + args[1]);
  }
}
