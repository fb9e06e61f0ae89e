package MITI.mimb.message;

import java.util.Collection;

/**
 * A node of a message tree: named children and string attributes.
 */
public abstract class MessageObject {
  public abstract MessageObject addChild(String name);

  public abstract Collection<? extends MessageObject> list(String name);

  public abstract void setAttribute(String name, String value);

  public abstract String getAttribute(String name);
}
