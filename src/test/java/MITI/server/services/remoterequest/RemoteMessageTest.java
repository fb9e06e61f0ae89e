/*
 * Checks the XML form of the remote messages. A RequestMessage written with toXML and parsed back
 * through DOM must keep its id, service name, partner token and text, and a ResponseMessage must
 * write its id attribute and escaped text.
 */
package MITI.server.services.remoterequest;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

class RemoteMessageTest {
	@Test
	void requestRoundTripsThroughXml() throws Exception {
		RequestMessage request = new RequestMessage();
		request.setId(42);
		request.setServiceName("version");
		// The token holds & and double quotes, which must survive escaping and parsing unchanged.
		request.setOemPartnerToken("a&\"b\"");
		request.setText("<GetVersionRequest/>");
		String xml = request.toXML();
		// An unset licence token is left out of the XML entirely and reads back as null.
		assertFalse(xml.contains("licenseToken"));

		Element e = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(UTF_8))).getDocumentElement();
		RequestMessage read = new RequestMessage();
		read.parseXml(e);
		assertEquals(42, read.getId());
		assertEquals("version", read.getServiceName());
		assertEquals("a&\"b\"", read.getOemPartnerToken());
		assertNull(read.getLicenseToken());
		assertEquals("<GetVersionRequest/>", read.getText());
	}

	@Test
	void responseWritesIdAndEscapedText() {
		ResponseMessage response = new ResponseMessage();
		response.setId(3);
		response.setText("a < b & 'c'");
		// toXML uses the simple class name as the tag and XmlUtil.escapeXml for the text, so <, &
		// and ' become entities.
		assertEquals("<ResponseMessage id=\"3\">a &lt; b &amp; &apos;c&apos;</ResponseMessage>", response.toXML());
	}
}
