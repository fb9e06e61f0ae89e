package MITI.server.services.remoterequest;

import MITI.util.XmlUtil;

public class RemoteMessage {

	private long id;
	private String text;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Writes the id and the escaped text under the simple name of the class.
	 */
	public String toXML() {
		String name = getClass().getSimpleName();
		return "<" + name + " id=\"" + id + "\">" + XmlUtil.escapeXml(text) + "</" + name + ">";
	}

}
