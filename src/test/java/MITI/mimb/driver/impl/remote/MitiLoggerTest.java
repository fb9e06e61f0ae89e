/*
 * Checks that MitiLogger hands a MimbLogEvent to MIRLogger with every field printed.
 */
package MITI.mimb.driver.impl.remote;

import MITI.mimb.log.MimbLogEvent;
import MITI.mimb.log.MimbLogLevel;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class MitiLoggerTest {
  @Test
  void printEventWritesEveryField() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new MitiLogger(new MIRLogger(new PrintStream(out, true))).printEvent(
        new MimbLogEvent(7, "Bridge failed", "MIMB_E001", MimbLogLevel.ERROR, "at Bridge.run", 0));
    // Time 0 prints as the epoch instant and ERROR as its id 1. Line separators are turned into \n
    // so that the expected text holds on any platform.
    assertEquals("1970-01-01T00:00:00Z 1 MIMB_E001 [7] Bridge failed\nat Bridge.run\n", out.toString().replace(System.lineSeparator(), "\n"));
  }
}
