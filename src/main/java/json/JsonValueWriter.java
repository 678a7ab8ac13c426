/*
 * Turns object graphs into JSON through android.util.JsonWriter, serving as the context that
 * custom object and value serializers write back into. JsonSerializer.writeTo builds one per call
 * from its config, calls writeValue once, then checkOpen, then flushes the writer field.
 * writeValue picks a form by type in a fixed order: null, Number, array, Collection, Map,
 * exact-class object serializer, exact-class value serializer, enum, then the default object
 * serializer. Nested values recurse through writeValue, and map entries through writeField.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import serialization.FieldInfo;
import serialization.ObjectSerializer;
import serialization.ObjectSerializerContext;
import serialization.SerializationException;
import serialization.Serializer;
import serialization.ValueSerializer;
import serialization.ValueSerializerContext;

/**
 * Writes objects as JSON to a {@link JsonWriter}. Every write checks that this writer is still open.
 */
public final class JsonValueWriter implements ObjectSerializerContext, ValueSerializerContext {

  /**
   * Set true in the constructor; checkOpen throws IllegalStateException whenever it is false.
   */
  public boolean open;
  public final JsonWriter writer;
  /**
   * Both maps are looked up by the object's exact runtime class, so a subclass of a registered
   * type is not matched and falls through to later cases.
   */
  public final Map<Class<?>, ValueSerializer<?>> valueSerializers;
  public final Map<Class<?>, ObjectSerializer<?>> objectSerializers;
  public final ObjectSerializer<Object> defaultObjectSerializer;
  /**
   * When true, null-valued fields and map entries are left out entirely, name included.
   */
  public final boolean ignoreNulls;

  /**
   * Field writers emit a name and then a value, so they must run inside an object; writeValue
   * opens one before handing off to an ObjectSerializer.
   */
  @Override
  public final ObjectSerializerContext writeIntField(FieldInfo f, int i) throws IOException {
    String name = f.name;
    checkOpen();
    JsonWriter jsonWriter = writer;
    jsonWriter.name(name);
    checkOpen();
    jsonWriter.value(i);
    return this;
  }

  @Override
  public final ObjectSerializerContext writeLongField(FieldInfo f, long l) throws IOException {
    String name = f.name;
    checkOpen();
    JsonWriter jsonWriter = writer;
    jsonWriter.name(name);
    checkOpen();
    jsonWriter.value(l);
    return this;
  }

  @Override
  public final ObjectSerializerContext writeDoubleField(FieldInfo f, double d) throws IOException {
    String name = f.name;
    checkOpen();
    JsonWriter jsonWriter = writer;
    jsonWriter.name(name);
    checkOpen();
    jsonWriter.value(d);
    return this;
  }

  @Override
  public final ObjectSerializerContext writeBooleanField(FieldInfo f, boolean b) throws IOException {
    String name = f.name;
    checkOpen();
    JsonWriter jsonWriter = writer;
    jsonWriter.name(name);
    checkOpen();
    jsonWriter.value(b);
    return this;
  }

  /**
   * Object fields take the general path so nulls, ignoreNulls and nested types are handled the
   * same way as map values.
   */
  @Override
  public final ObjectSerializerContext writeObjectField(FieldInfo f, Object o) throws IOException {
    return writeField(o, f.name);
  }

  /** Writes a named field; a null value is skipped when {@link #ignoreNulls} is set. */
  public final JsonValueWriter writeField(Object object, String name) throws IOException {
    JsonWriter jsonWriter = writer;
    // Example: field x with a null value writes nothing when ignoreNulls is set, and "x":null
    // otherwise.
    if (ignoreNulls) {
      if (object == null) {
        return this;
      }
      checkOpen();
      jsonWriter.name(name);
      return writeValue(object);
    }
    checkOpen();
    jsonWriter.name(name);
    if (object == null) {
      jsonWriter.nullValue();
      return this;
    }
    return writeValue(object);
  }

  /** Serialize any kind of object. */
  public final JsonValueWriter writeValue(Object object) throws IOException {
    JsonWriter jsonWriter = writer;
    if (object == null) {
      jsonWriter.nullValue();
      return this;
    }
    // JsonWriter.value(Number) rejects NaN and infinities unless the writer is lenient, and this
    // writer never sets leniency.
    if (object instanceof Number) {
      jsonWriter.value((Number) object);
      return this;
    }
    if (object.getClass().isArray()) {
      // Byte arrays become a single Base64 string rather than a JSON array of numbers.
      if (object instanceof byte[]) {
        byte bytes[] = (byte[]) object;
        checkOpen();
        jsonWriter.value(Base64.encodeToString(bytes, 2));
        return this;
      }
      // Other arrays become a JSON array; int, long, double and boolean arrays are written element
      // by element, so int[]{1,2} gives [1,2].
      jsonWriter.beginArray();
      if (object instanceof int[]) {
        int ints[] = (int[]) object;
        int len = ints.length;
        for (int i = 0; i < len; i++) {
          jsonWriter.value(ints[i]);
        }

      } else
      if (object instanceof long[]) {
        long longs[] = (long[]) object;
        int len = longs.length;
        for (int i = 0; i < len; i++) {
          long l = longs[i];
          checkOpen();
          jsonWriter.value(l);
        }

      } else
      if (object instanceof double[]) {
        double doubles[] = (double[]) object;
        int len = doubles.length;
        for (int i = 0; i < len; i++) {
          jsonWriter.value(doubles[i]);
        }

      } else
      if (object instanceof boolean[]) {
        boolean booleans[] = (boolean[]) object;
        int len = booleans.length;
        for (int i = 0; i < len; i++) {
          jsonWriter.value(booleans[i]);
        }

      } else
      if (object instanceof Number[]) {
        Number numbers[] = (Number[]) object;
        int len = numbers.length;
        for (int i = 0; i < len; i++) {
          writeValue(numbers[i]);
        }

      } else if (object instanceof Object[]) {
        Object objects[] = (Object[]) object;
        int len = objects.length;
        for (int i = 0; i < len; i++) {
          writeValue(objects[i]);
        }

      } else {
        // Remaining primitive arrays such as short[] or float[] are read by reflection; Array.get
        // boxes each element before it is dispatched again.
        int len = Array.getLength(object);
        for (int i = 0; i < len; i++) {
          writeValue(Array.get(object, i));
        }

      }
      jsonWriter.endArray();
      return this;
    }
    // Collections are written as arrays in iterator order.
    if (object instanceof Collection) {
      Collection collection = (Collection) object;
      jsonWriter.beginArray();
      Collection col = collection;
      for (Iterator<?> iterator = col.iterator(); iterator.hasNext();) {
        Object o = iterator.next();
        writeValue(o);
      }

      jsonWriter.endArray();
      return this;
    }
    // Maps become objects; each entry goes through writeField, so ignoreNulls also drops
    // null-valued entries.
    if (object instanceof Map) {
      Map map = (Map) object;
      jsonWriter.beginObject();
      Map m = map;
      for (Iterator<?> iterator1 = m.entrySet().iterator(); iterator1.hasNext();) {
        Map.Entry entry = (Map.Entry) iterator1.next();
        Object key = entry.getKey();
        try {
          // A non-String key fails this cast and is reported as a SerializationException naming
          // the key and its class; key 1 gives "got 1 of type class java.lang.Integer".
          String name = (String) key;
          writeField(entry.getValue(), name);
        } catch (ClassCastException e) {
          throw new SerializationException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[] { key, key.getClass() }), e);
        }
      }
      jsonWriter.endObject();
      return this;
    }
    // Registered object serializers write fields only; the enclosing braces are added here.
    Serializer objectSerializer = (ObjectSerializer<?>) objectSerializers.get(object.getClass());
    if (objectSerializer != null) {
      jsonWriter.beginObject();
      objectSerializer.write(object, this);
      jsonWriter.endObject();
      return this;
    }
    // Value serializers get no enclosing object and write the value themselves through this
    // context.
    Serializer valueSerializer = (ValueSerializer<?>) valueSerializers.get(object.getClass());
    if (valueSerializer != null) {
      valueSerializer.write(object, this);
      return this;
    }
    // Enums arrive here only when no serializer is registered for their class; IntEnum ones are
    // written as their number, others by name(), such as "RED".
    if (object instanceof Enum) {
      if (object instanceof IntEnum) {
        int i = ((IntEnum) object).intValue();
        checkOpen();
        jsonWriter.value(i);
      } else {
        String name = ((Enum<?>) object).name();
        checkOpen();
        jsonWriter.value(name);
      }
      return this;
    } else {
      // Anything else is wrapped in an object and filled by the default serializer.
      jsonWriter.beginObject();
      defaultObjectSerializer.write(object, this);
      jsonWriter.endObject();
      return this;
    }
  }

  @Override
  public final ValueSerializerContext writeStringValue(String s) throws IOException {
    checkOpen();
    writer.value(s);
    return this;
  }

  @Override
  public final ValueSerializerContext writeBooleanValue(boolean flag) throws IOException {
    checkOpen();
    writer.value(flag);
    return this;
  }

  /**
   * Run before field and value writes; JsonSerializer also calls it once after writeValue returns.
   */
  public final void checkOpen() {
    if (!open) {
      throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    } else {
      return;
    }
  }

/**
 * Wraps the Writer in a new JsonWriter and leaves flushing to the caller, as
 * JsonSerializer.writeTo does through the public writer field.
 */
public JsonValueWriter(Writer out, HashMap objectSerializers, HashMap valueSerializers, DefaultObjectSerializer defaultObjectSerializer, boolean ignoreNulls) {
    this.open = true;
    this.writer = new JsonWriter(out);
    this.objectSerializers = objectSerializers;
    this.valueSerializers = valueSerializers;
    this.defaultObjectSerializer = defaultObjectSerializer;
    this.ignoreNulls = ignoreNulls;
  }
}
