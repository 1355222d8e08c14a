// Stand-in helper for the app-centre API SDK's messages that the tree lacks (written for them, not
// a class of the SDK): a protostuff message that is its own schema, whose wire fields are its
// instance fields in the order they are declared (1, 2, ...). String, Integer, Long, Boolean,
// Double, Float, ByteString, enums (by ordinal), nested messages (any class with a static
// getSchema()) and Lists of these are written; null fields are left off the wire.
package com.taobao.software.api.message;

import com.dyuproject.protostuff.ByteString;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public abstract class FieldListMessage<T extends FieldListMessage<T>> implements Message<T>, Schema<T> {

    private List<Field> fields() {
        List<Field> fields = new ArrayList<Field>();
        for (Field f : getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static Class<?> valueType(Field f) {
        if (List.class.isAssignableFrom(f.getType())) {
            return (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
        }
        return f.getType();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Schema schemaOf(Class<?> type) {
        try {
            return (Schema) type.getMethod("getSchema").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no schema for " + type, e);
        }
    }

    public Schema<T> cachedSchema() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public Class<T> typeClass() {
        return (Class<T>) getClass();
    }

    public T newMessage() {
        try {
            return typeClass().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String messageName() {
        return getClass().getSimpleName();
    }

    public String messageFullName() {
        return getClass().getName();
    }

    public boolean isInitialized(T message) {
        return true;
    }

    public String getFieldName(int number) {
        List<Field> fields = fields();
        return number >= 1 && number <= fields.size() ? fields.get(number - 1).getName() : null;
    }

    public int getFieldNumber(String name) {
        List<Field> fields = fields();
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).getName().equals(name)) {
                return i + 1;
            }
        }
        return 0;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void writeTo(Output output, T message) throws IOException {
        List<Field> fields = fields();
        for (int i = 0; i < fields.size(); i++) {
            Field f = fields.get(i);
            Object value;
            try {
                value = f.get(message);
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
            if (value == null) {
                continue;
            }
            boolean repeated = value instanceof List;
            for (Object v : repeated ? (List<Object>) value : java.util.Collections.singletonList(value)) {
                int n = i + 1;
                if (v instanceof String) {
                    output.writeString(n, (String) v, repeated);
                } else if (v instanceof Integer) {
                    output.writeInt32(n, (Integer) v, repeated);
                } else if (v instanceof Long) {
                    output.writeInt64(n, (Long) v, repeated);
                } else if (v instanceof Boolean) {
                    output.writeBool(n, (Boolean) v, repeated);
                } else if (v instanceof Double) {
                    output.writeDouble(n, (Double) v, repeated);
                } else if (v instanceof Float) {
                    output.writeFloat(n, (Float) v, repeated);
                } else if (v instanceof ByteString) {
                    output.writeBytes(n, (ByteString) v, repeated);
                } else if (v instanceof Enum) {
                    output.writeEnum(n, ((Enum) v).ordinal(), repeated);
                } else if (v != null) {
                    output.writeObject(n, v, schemaOf(v.getClass()), repeated);
                }
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void mergeFrom(Input input, T message) throws IOException {
        List<Field> fields = fields();
        for (int number = input.readFieldNumber(this); number != 0; number = input.readFieldNumber(this)) {
            if (number > fields.size()) {
                input.handleUnknownField(number, this);
                continue;
            }
            Field f = fields.get(number - 1);
            Class<?> type = valueType(f);
            Object v;
            if (type == String.class) {
                v = input.readString();
            } else if (type == Integer.class) {
                v = input.readInt32();
            } else if (type == Long.class) {
                v = input.readInt64();
            } else if (type == Boolean.class) {
                v = input.readBool();
            } else if (type == Double.class) {
                v = input.readDouble();
            } else if (type == Float.class) {
                v = input.readFloat();
            } else if (type == ByteString.class) {
                v = input.readBytes();
            } else if (type.isEnum()) {
                v = type.getEnumConstants()[input.readEnum()];
            } else {
                v = input.mergeObject(null, schemaOf(type));
            }
            try {
                if (List.class.isAssignableFrom(f.getType())) {
                    List list = (List) f.get(message);
                    if (list == null) {
                        list = new ArrayList();
                        f.set(message, list);
                    }
                    list.add(v);
                } else {
                    f.set(message, v);
                }
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
        }
    }
}
