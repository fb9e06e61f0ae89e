package MITI.mimb.driver;

/**
 * Options given with a request to RemoteMimbDriver.buildRequest and run.
 */
public class RequestOptions {
}
