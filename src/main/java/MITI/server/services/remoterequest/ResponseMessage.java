/*
 * Holds a reply from a remote service: an expiration time, which is zero until set, and an
 * optional file, along with whatever RemoteMessage holds.
 */
package MITI.server.services.remoterequest;

import java.io.File;

public class ResponseMessage extends RemoteMessage {

	private long expirationTime = 0L;

	private File file;

	public long getExpirationTime() {
		return expirationTime;
	}

	public void setExpirationTime(long expirationTime) {
		this.expirationTime = expirationTime;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

}
