package app.encoding;

import java.io.IOException;

/** Context allowing to write values, instead of fields keyed by names. */
public interface ValueEncoderContext {
  /** A string value */
  ValueEncoderContext add(String value) throws IOException;

  ValueEncoderContext add(boolean value) throws IOException;
}
