package MITI.util.log;

import java.io.PrintStream;

/**
 * Writes each event it is given to a stream.
 */
public class MIRLogger {
  private PrintStream out;

  public MIRLogger(PrintStream out) {
    this.out = out;
  }

  public void log(LogEvent event) {
    out.println(event);
  }
}
