package MITI.util;

import org.w3c.dom.Element;

public class XmlUtil {

	/**
	 * Escapes the five XML special characters; null gives an empty string.
	 */
	public static String escapeXml(String text) {
		if (text == null) {
			return "";
		}
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

	public static String getElementValue(Element e) {
		return e.getTextContent();
	}

}
