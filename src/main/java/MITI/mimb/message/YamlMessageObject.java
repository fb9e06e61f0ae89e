/*
 * Implements MessageObject over nested maps, lists and strings, the form SnakeYAML loads and
 * dumps. Each object wraps one map, and a child's map sits inside its parent's map by reference,
 * so writing to a child writes into the parent's tree. toYaml fills a new root through a
 * serializer and dumps it; parse loads YAML and deserializes the first registered type it finds at
 * the root.
 */
package MITI.mimb.message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import MITI.mimb.driver.DriverError;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public class YamlMessageObject extends MessageObject {
  private String name;
  private Map<String, Object> values;

  protected YamlMessageObject(String name) {
    this.name = name;
    this.values = new LinkedHashMap<>();
  }

  private YamlMessageObject(String name, Map<String, Object> values) {
    this.name = name;
    this.values = values;
  }

  public String getName() {
    return name;
  }

  @Override
  public YamlMessageObject addChild(String name) {
    YamlMessageObject obj = new YamlMessageObject(name);
    Object exist = values.get(name);
    if(exist == null) {
      values.put(name, obj.values);
    } else {
      // A repeated name turns the entry into a list: two FileBrowseItem children become a list of
      // two maps, and a third is appended to that list.
      if(exist instanceof List) {
        ((List<Object>) exist).add(obj.values);
      }else if(exist instanceof Map) {
        ArrayList<Object> list = new ArrayList<>();
        list.add(exist);
        list.add(obj.values);
        values.replace(name, exist, list);
      }
    }
    return obj;
  }

  @Override
  public Collection<YamlMessageObject> list(String name) {
    List<YamlMessageObject> res = new ArrayList<>();
    Object exist = values.get(name);
    // A single map still yields a one-element collection; a missing name or a string value yields
    // an empty one.
    if(exist instanceof List) {
      for(Object child : (List<Object>) exist) {
        res.add(new YamlMessageObject(name, (Map<String, Object>)child));
      }
    } else if(exist instanceof Map) {
      res.add(new YamlMessageObject(name, (Map<String, Object>)exist));
    }
    return res;
  }

  @Override
  public void setAttribute(String name, String value) {
    this.values.put(name, value);
  }

  public boolean hasAttribute(String name) {
    return this.values.get(name) instanceof String;
  }

  @Override
  public String getAttribute(String name) {
    Object value = this.values.get(name);
    if(value instanceof String) {
      return (String) value;
    }
    // A missing or non-string value reads as an empty string, never null, which parsers downstream
    // such as Long.parseLong reject.
    return "";
  }

  public String getText() {
    // Text is stored as an ordinary attribute under the key __text.
    return getAttribute("__text");
  }

  public void setText(String text) {
    setAttribute("__text", text);
  }

  public static YamlMessageObject createRoot(){
    return new YamlMessageObject("");
  }

  public static YamlMessageObject createRoot(String yaml){
    // SafeConstructor builds only plain maps, lists and scalars, the shapes the other methods
    // handle.
    return new YamlMessageObject("", new Yaml(new SafeConstructor(new LoaderOptions())).load(yaml));
  }

  /**
   * The YAML text of what serialize writes into a new root.
   */
  static String toYaml(Consumer<MessageObject> serialize) {
    YamlMessageObject root = createRoot();
    serialize.accept(root);
    return root.getString();
  }

  /**
   * Creates the registered type whose name is a child of the YAML root and reads it from that
   * child with deserialize.
   */
  static <T> T parse(String yaml, Map<String, Class<? extends T>> types, BiConsumer<T, MessageObject> deserialize) throws DriverError {
    YamlMessageObject root = createRoot(yaml);
    // Registered names are tried in the map's iteration order, and only the first child of the
    // first name found is used; if no name matches, the error lists the root keys.
    for(Map.Entry<String, Class<? extends T>> type : types.entrySet()) {
      for(YamlMessageObject child : root.list(type.getKey())) {
        T message;
        try {
          // Each registered class needs a no-argument constructor; reflection failures are wrapped
          // in a DriverError.
          message = type.getValue().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
          throw new DriverError("Cannot create " + type.getValue().getName(), e);
        }
        deserialize.accept(message, child);
        return message;
      }
    }
    throw new DriverError("Unknown message: " + root.values.keySet());
  }

  public String getString(){
    try {
      // NoClassDefFoundError is caught, so a missing SnakeYAML library at run time gives an empty
      // string rather than an error.
      return new Yaml(new SafeConstructor(new LoaderOptions())).dumpAsMap(values);
    } catch (NoClassDefFoundError e) {
      return "";
    }
  }
}
