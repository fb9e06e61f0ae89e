/*
 * Holds one log record: thread id, text, code, level, stack trace and time. All of them are fixed
 * at construction and only read afterwards.
 */
package MITI.mimb.log;

public class MimbLogEvent {
  private long threadId;
  private String text;
  private String code;
  private MimbLogLevel level;
  private String stackTrace;
  /**
   * Time is stored as given; MitiLoggerTest passes 0 and expects it printed as the epoch instant,
   * so it is taken as milliseconds.
   */
  private long time;

  public MimbLogEvent(long threadId, String text, String code, MimbLogLevel level, String stackTrace, long time) {
    this.threadId = threadId;
    this.text = text;
    this.code = code;
    this.level = level;
    this.stackTrace = stackTrace;
    this.time = time;
  }

  public long getThreadId() {
    return threadId;
  }

  public String getText() {
    return text;
  }

  public String getCode() {
    return code;
  }

  public MimbLogLevel getLevel() {
    return level;
  }

  public String getStackTrace() {
    return stackTrace;
  }

  public long getTime() {
    return time;
  }
}
