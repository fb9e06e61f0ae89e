/*
 * Represents a request to a remote service: a service name, two optional tokens and an attached
 * file, plus the id and text it gets from RemoteMessage. toXML and parseXml convert between this
 * object and a RequestMessage element whose attributes hold the id, service name and tokens and
 * whose content holds the escaped text. Neither method reads or writes the file.
 */
package MITI.server.services.remoterequest;

import MITI.util.XmlUtil;
import MITI.util.xml.SoapUtil;

import java.io.File;

import org.w3c.dom.Element;

public class RequestMessage extends RemoteMessage {

	private String serviceName;
	private String oemPartnerToken;
	private String licenseToken;

	private File file;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getOemPartnerToken() {
		return oemPartnerToken;
	}

	public void setOemPartnerToken(String oemPartnerToken) {
		this.oemPartnerToken = oemPartnerToken;
	}

	public String getLicenseToken() {
		return licenseToken;
	}

	public void setLicenseToken(String licenseToken) {
		this.licenseToken = licenseToken;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	@Override
	public String toXML() {
		StringBuffer s = new StringBuffer();
		s.append("<RequestMessage");
		s.append(" id=\"" + getId() + "\"");
		// String.valueOf writes a null service name as the text "null" rather than failing.
		s.append(" serviceName=\"" + XmlUtil.escapeXml(String.valueOf(getServiceName())) + "\"");

		// Token attributes are written only when set, so a null token produces no attribute at
		// all.
		if (getOemPartnerToken() != null) {
			s.append(" oemPartnerToken=\"" + XmlUtil.escapeXml(getOemPartnerToken()) + "\"");
		}

		if (getLicenseToken() != null) {
			s.append(" licenseToken=\"" + XmlUtil.escapeXml(getLicenseToken()) + "\"");
		}

		s.append(">");
		s.append(XmlUtil.escapeXml(getText()));
		s.append("</RequestMessage>");
		return s.toString();
	}

	public void parseXml(Element e) {
		String id = e.getAttribute("id");
		String serviceName = e.getAttribute("serviceName");
		String oemPartnerToken = e.getAttribute("oemPartnerToken");
		String licenseToken = e.getAttribute("licenseToken");
		String content = XmlUtil.getElementValue(e);

		setId(SoapUtil.getLong(id));
		setServiceName(serviceName);

		// DOM getAttribute returns an empty string for a missing attribute, so an empty token
		// counts as absent and the field keeps its previous value.
		if (oemPartnerToken != null && !oemPartnerToken.isEmpty()) {
			setOemPartnerToken(oemPartnerToken);
		}

		if (licenseToken != null && !licenseToken.isEmpty()) {
			setLicenseToken(licenseToken);
		}

		setText(content);
	}

}
