package app.encoding;

import java.io.IOException;

/** Context allowing to open the serialization context for a given object. */
public interface ObjectEncoderContext {
  /**
   * Add a given value for a field, the name is identifying this field among the serialized object.
   */
  ObjectEncoderContext add(
          FieldDescriptor field, Object value) throws IOException;

  /** Add a given int for a field, the name is identifying this field among the serialized object. */
  ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException;

  /**
   * Add a given long for a field, the name is identifying this field among the serialized object.
   */
  ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;

  /**
   * These name-only overloads are deprecated. A FieldDescriptor carries the name together with its
   * properties.
   */
  @Deprecated
  ObjectEncoderContext add(String name, boolean value) throws IOException;

  @Deprecated
  ObjectEncoderContext add(String name, long value) throws IOException;

  @Deprecated
  ObjectEncoderContext add(String name, int value) throws IOException;

  @Deprecated
  ObjectEncoderContext add(String name, Object value) throws IOException;
}
