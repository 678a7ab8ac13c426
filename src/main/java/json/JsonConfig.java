package json;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import serialization.ObjectSerializer;
import serialization.ValueSerializer;
import serialization.ValueSerializerContext;
import fenvivex.FenviVex;

/**
 * Holds the serializer maps and null handling that JsonSerializer passes to each JsonValueWriter.
 */
public final class JsonConfig implements FenviVex {

  public static final DefaultObjectSerializer defaultObjectSerializer = new DefaultObjectSerializer();

  public static final StringSerializer stringSerializer = new StringSerializer();

  public static final BooleanSerializer booleanSerializer = new BooleanSerializer();

  public static final DateSerializer dateSerializer = new DateSerializer();

  /**
   * Keys are exact classes; an instance of a subclass does not match its parent's entry.
   */
  public final HashMap objectSerializers = new HashMap<Class<?>, ObjectSerializer<?>>();
  public final HashMap valueSerializers = new HashMap<Class<?>, ValueSerializer<?>>();
  public final DefaultObjectSerializer defaultSerializer = defaultObjectSerializer;
  /** When set, fields whose value is null are left out instead of written as null. */
  public boolean ignoreNulls = false;

  /**
   * Pass in a custom serializer for the specified class. Objects of exactly that class will be serialized to JSON using this serializer.
   */
  @Override
  public final FenviVex registerObjectSerializer(Class cls, ObjectSerializer serializer) {
    // Keeps a class in at most one of the two maps; writeValue would check objectSerializers first
    // in any case.
    objectSerializers.put(cls, serializer);
    valueSerializers.remove(cls);
    return this;
  }

  public JsonConfig() {
    valueSerializers.put(String.class, stringSerializer);
    objectSerializers.remove(String.class);

    valueSerializers.put(Boolean.class, booleanSerializer);
    objectSerializers.remove(Boolean.class);

    valueSerializers.put(Date.class, dateSerializer);
    objectSerializers.remove(Date.class);
  }

  public static final class DateSerializer implements ValueSerializer {

    public static final SimpleDateFormat isoFormat;

    static
    {
      // The literal 'Z' is only accurate because the time zone is set to UTC below. Milliseconds
      // are kept.
      SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      isoFormat = simpledateformat;
      simpledateformat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void write(Object o, Object context) throws IOException {
      Date date = (Date) o;
      ((ValueSerializerContext) context).writeStringValue(isoFormat.format(date));
    }
  }
}
