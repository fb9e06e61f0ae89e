package MITI.util.xml;

public class SoapUtil {

	/**
	 * A missing or empty value gives 0.
	 */
	public static long getLong(String value) {
		return value == null || value.isEmpty() ? 0L : Long.parseLong(value);
	}

}
