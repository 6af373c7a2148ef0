package app.encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

/** Identifies a serialized field by a name and a set of properties. */
public final class FieldDescriptor {
  public final String name;
  public final Map<Class<?>, Object> properties;

  /** Constructs a {@link FieldDescriptor} by name with no additional properties. */
  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  /** Returns a property by its {@link Class} or null if it was not provided. */
  public <T extends Annotation> T getProperty(Class<T> type) {
    return (T) this.properties.get(type);
  }

  /**
   * Two descriptors are equal only when both name and properties match. A null name throws here
   * and in hashCode.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) obj;
    return this.name.equals(that.name) && this.properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    return name.hashCode() * 31 + properties.hashCode();
  }

  @Override
  public String toString() {
    // Only the property values are printed, not their keys.
    return "FieldDescriptor{"
        + "name="
        + name
        + ", properties="
        + properties.values()
        + "}";
  }
}
