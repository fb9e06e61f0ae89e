/*
 * Adapts a MIRLogger to the MimbLog interface: each MimbLogEvent is copied field by field into a
 * new LogEvent and passed to the wrapped logger.
 */
package MITI.mimb.driver.impl.remote;

import MITI.mimb.log.MimbLog;
import MITI.mimb.log.MimbLogEvent;
import MITI.mimb.log.MimbLogLevel;
import MITI.util.log.LogEvent;
import MITI.util.log.MIRLogger;

public class MitiLogger implements MimbLog {
  private MIRLogger logger;
  private MimbLogLevel level;

  public MitiLogger(MIRLogger logger) {
    this.logger = logger;
  }

  @Override
  public void setLevel(MimbLogLevel level) {
    // The level is only stored and returned by getLevel; printEvent forwards every event whatever
    // its level.
    this.level = level;
  }

  @Override
  public void printEvent(MimbLogEvent event) {
    LogEvent log = new LogEvent();
    log.setThreadId(event.getThreadId());
    log.setText(event.getText());
    log.setCode(event.getCode());
    log.setLevel(event.getLevel().getId());
    log.setStackTrace(event.getStackTrace());
    log.setTime(event.getTime());
    logger.log(log);
  }

  @Override
  public MimbLogLevel getLevel() {
    return level;
  }

  @Override
  public int getLineCount() {
    return 100;
  }
}
