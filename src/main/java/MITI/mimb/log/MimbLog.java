/*
 * Defines a log sink that has a settable level, prints events and reports its line count.
 */
package MITI.mimb.log;

public interface MimbLog {
  void setLevel(MimbLogLevel level);

  MimbLogLevel getLevel();

  void printEvent(MimbLogEvent event);

  int getLineCount();
}
