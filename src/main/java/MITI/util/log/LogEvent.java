/*
 * Holds a log record that is filled through setters and formatted by toString; MIRLogger prints
 * that text, one event per call.
 */
package MITI.util.log;

public class LogEvent {
  private long threadId;
  private String text;
  private String code;
  private int level;
  private String stackTrace;
  private long time;

  public void setThreadId(long threadId) {
    this.threadId = threadId;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setStackTrace(String stackTrace) {
    this.stackTrace = stackTrace;
  }

  public void setTime(long time) {
    this.time = time;
  }

  /**
   * One line of time, level, code, thread and text, then the stack trace if there is one.
   */
  @Override
  public String toString() {
    // Time is printed as an ISO instant from epoch milliseconds, and level as its number; for
    // example, level 1, code C, thread 7 and text T give the instant followed by "1 C [7] T".
    String line = java.time.Instant.ofEpochMilli(time) + " " + level + " " + code + " [" + threadId + "] " + text;
    // A null stack trace adds nothing; otherwise the trace follows on a new line after the
    // platform separator.
    return stackTrace == null ? line : line + System.lineSeparator() + stackTrace;
  }
}
