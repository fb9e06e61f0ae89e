/*
 * Defines the log severities, each with a numeric id from 1 for ERROR up to 4 for DEBUG.
 */
package MITI.mimb.log;

public enum MimbLogLevel {
  ERROR(1), WARNING(2), INFO(3), DEBUG(4);

  private final int id;

  MimbLogLevel(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }
}
