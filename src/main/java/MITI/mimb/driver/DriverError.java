package MITI.mimb.driver;

/**
 * A failure of the driver or of the remote service it calls.
 */
public class DriverError extends Exception {
  public DriverError(String message) {
    super(message);
  }

  public DriverError(String message, Throwable cause) {
    super(message, cause);
  }
}
