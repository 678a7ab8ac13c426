package json;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Handles serializing things to JSON.
 */
public final class JsonSerializer {

  /**
   * Read on every writeTo call, so changes to its maps or ignoreNulls affect later writes.
   */
  public final JsonConfig config;

  /** Returns the given object serialized as JSON, as a String. */
  public final String toJson(Object object) {
    StringWriter writer = new StringWriter();
    try {
      writeTo(object, writer);
    } catch (IOException e) {
      // A StringWriter won't throw an IOException.
    }
    return writer.toString();
  }

  /** Writes the given object as JSON to the given Writer. */
  public final void writeTo(Object object, java.io.Writer writer) throws IOException {
    // A new JsonValueWriter is made per call, so its open flag and JsonWriter state never carry
    // over between writes.
    JsonValueWriter jsonWriter = new JsonValueWriter(writer, config.objectSerializers, config.valueSerializers, config.defaultSerializer, config.ignoreNulls);
    jsonWriter.writeValue(object);
    jsonWriter.checkOpen();
    // Flushing pushes buffered JSON through to the caller's writer; the writer is flushed but not
    // closed here.
    jsonWriter.writer.flush();
  }

  public JsonSerializer(JsonConfig config) {
    this.config = config;
  }
}
