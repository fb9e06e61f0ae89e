/*
 * Sends each driver call as an HTTP POST whose body is the message bytes and whose query string
 * carries the parameters. call writes a request as YAML, posts it to the request's service path
 * and parses the reply text into a Response. getOemLicenseToken posts an empty body and takes the
 * whole reply text as the licence token. uploadFile posts the raw file bytes and wraps the reply
 * text as the new file's handle. All three go through post, which turns a status other than 200,
 * or an I/O failure, into a DriverError.
 */
package MITI.mimb.driver.impl.remote;

import MITI.mimb.driver.DriverError;
import MITI.mimb.message.Request;
import MITI.mimb.message.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Calls the bridge service over HTTP: each call is a POST to apiUrl/service.
 */
public class RestClient implements MimbClient {
  public static final String OEM_PARTNER_TOKEN = "oemPartnerToken";
  public static final String LICENSE_TOKEN = "licenseToken";
  private String apiUrl;

  public RestClient(String apiUrl) throws DriverError {
    try {
      // The URL is parsed only so that a malformed one is rejected at construction; the parsed
      // object is discarded and the string is kept.
      new URL(apiUrl);
    } catch (MalformedURLException e) {
      throw new DriverError("Malformed service URL: " + apiUrl, e);
    }
    this.apiUrl = apiUrl;
  }

  /**
   * The query parameters of a call: the custom ones, then the tokens when a token is given.
   */
  protected Collection<Parameter> getParameters(Request request, OemToken oemToken, Parameter... customParams) {
    // The parameters are copied into an ArrayList because the list from Arrays.asList cannot grow;
    // the token parameters are appended after the custom ones.
    Collection<Parameter> parameters = new ArrayList<>(Arrays.asList(customParams));
    // A null token, as getOemLicenseToken passes, adds neither token parameter; the request
    // argument is never read here.
    if (oemToken != null) {
      parameters.add(new Parameter(OEM_PARTNER_TOKEN, oemToken.getOemPartnerToken()));
      parameters.add(new Parameter(LICENSE_TOKEN, oemToken.getLicenseToken()));
    }
    return parameters;
  }

  @Override
  public Response call(Request request, OemToken oemToken) throws DriverError {
    // The request's service name becomes the URL path; for example, a GetVersionRequest posts to
    // apiUrl/version.
    String reply = post(request.getService(), request.toYaml().getBytes(UTF_8), getParameters(request, oemToken));
    return Response.parse(reply);
  }

  @Override
  public OemToken getOemLicenseToken(String oemPartnerToken) throws DriverError {
    // No licence exists yet, so only the partner token is sent, and the reply body as a whole
    // becomes the licence token.
    String licenseToken = post("license", new byte[0], getParameters(null, null, new Parameter(OEM_PARTNER_TOKEN, oemPartnerToken)));
    return new OemToken(oemPartnerToken, licenseToken);
  }

  /**
   * Uploads the file into the directory under the given name, or under its own name when it is empty.
   */
  @Override
  public RemoteFile uploadFile(File file, RemoteFile dir, String name, OemToken oemToken) throws DriverError {
    byte[] content;
    try {
      content = Files.readAllBytes(file.toPath());
    } catch (IOException e) {
      throw new DriverError("Cannot read " + file, e);
    }
    // An empty name, which processMimbFile always passes, keeps the local file's own name.
    String fileName = name.isEmpty() ? file.getName() : name;
    // The service's reply text is taken as the uploaded file's handle.
    String handle = post("upload", content, getParameters(null, oemToken, new Parameter("dirHandle", dir.getHandle()), new Parameter("name", fileName)));
    return new RemoteFile(handle, false);
  }

  private String post(String service, byte[] body, Collection<Parameter> parameters) throws DriverError {
    StringBuilder url = new StringBuilder(apiUrl).append('/').append(service);
    for (Parameter parameter : parameters) {
      // The first parameter opens the query with '?' and later ones join with '&'. Names and
      // values are URL-encoded, so a partner token p and licence L give
      // apiUrl/service?oemPartnerToken=p&licenseToken=L.
      url.append(url.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode(parameter.getName(), UTF_8));
      url.append('=').append(URLEncoder.encode(parameter.getValue(), UTF_8));
    }
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
      connection.setRequestMethod("POST");
      // setDoOutput must be set before getOutputStream is called; the body is written even when it
      // is empty.
      connection.setDoOutput(true);
      try (OutputStream out = connection.getOutputStream()) {
        out.write(body);
      }
      // getResponseCode completes the exchange and gives the status; the body is read only after
      // it.
      int status = connection.getResponseCode();
      // A 200 status reads the normal stream, and any other status reads the error stream, which
      // can be null; try-with-resources skips closing a null resource, and the reply is then
      // empty.
      try (InputStream in = status == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream()) {
        String reply = in == null ? "" : new String(in.readAllBytes(), UTF_8);
        // Any status but 200, other 2xx codes included, fails with the service, status and reply
        // text in the message, for example "Service upload failed (500): " followed by the reply.
        if (status != HttpURLConnection.HTTP_OK) {
          throw new DriverError("Service " + service + " failed (" + status + "): " + reply);
        }
        return reply;
      }
    } catch (IOException e) {
      // Connection and stream failures name the service URL without its query. The DriverError
      // thrown above is not an IOException, so it passes through this catch unchanged.
      throw new DriverError("Cannot call " + apiUrl + "/" + service + ": " + e.getMessage(), e);
    }
  }
}
