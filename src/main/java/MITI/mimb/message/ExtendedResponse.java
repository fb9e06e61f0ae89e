/*
 * Registers the three response classes by name when the class loads; init has no body, so calling
 * it, as MitiDriver's static block does, just triggers that registration.
 */
package MITI.mimb.message;

import MITI.mimb.message.miti.response.GetDirectoryContentResponse;
import MITI.mimb.message.miti.response.GetVersionResponse;
import MITI.mimb.message.miti.response.UpgradeResponse;

public abstract class ExtendedResponse extends Response {
	static {
		addResponseType("GetDirectoryContentResponse", GetDirectoryContentResponse.class);
		addResponseType("GetVersionResponse", GetVersionResponse.class);
    addResponseType("UpgradeResponse", UpgradeResponse.class);
	}

	public static void init(){}
}
