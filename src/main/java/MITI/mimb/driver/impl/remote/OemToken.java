package MITI.mimb.driver.impl.remote;

/**
 * An OEM partner token and the licence token the service issued for it.
 */
public class OemToken {
  private String oemPartnerToken;
  private String licenseToken;

  public OemToken(String oemPartnerToken, String licenseToken) {
    this.oemPartnerToken = oemPartnerToken;
    this.licenseToken = licenseToken;
  }

  public String getOemPartnerToken() {
    return oemPartnerToken;
  }

  public String getLicenseToken() {
    return licenseToken;
  }
}
