// Stand-in for Firebase Realtime Database (a server, not served here): turns stored JSON into Java
// values, filling model classes by bean property (a public setXxx setter or a public field xxx for
// the key xxx) through reflection.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

final class ValueMapper {

    private static final Logger LOG = Logger.getLogger("Firebase-ValueMapper");

    private ValueMapper() {
    }

    static Object toPlain(JsonElement value) {
        if (value == null) {
            return null;
        }
        // A node keyed 0, 1, 2 and so on always becomes a Map here, while the real client returns
        // such array-like nodes as a List.
        if (value.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (String key : LocalTree.sortedKeys(value)) {
                map.put(key, toPlain(value.getAsJsonObject().get(key)));
            }
            return map;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double number = primitive.getAsDouble();
            boolean whole = number == Math.rint(number) && Math.abs(number) < 0x1p63;
            return whole ? (Object) primitive.getAsBigDecimal().longValue() : (Object) number;
        }
        return primitive.getAsString();
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(JsonElement value, Class<T> type) {
        if (value == null) {
            return null;
        }
        Object plain = toPlain(value);
        if (type == Object.class || type.isInstance(plain)) {
            return (T) plain;
        }
        if (plain instanceof Number) {
            Number number = (Number) plain;
            // Out-of-range longs wrap silently through intValue() in this stub, while the real
            // client throws a DatabaseException for a value outside the 32-bit range.
            if (type == Integer.class || type == int.class) {
                return (T) Integer.valueOf(number.intValue());
            }
            if (type == Long.class || type == long.class) {
                return (T) Long.valueOf(number.longValue());
            }
            if (type == Double.class || type == double.class) {
                return (T) Double.valueOf(number.doubleValue());
            }
            if (type == Float.class || type == float.class) {
                return (T) Float.valueOf(number.floatValue());
            }
        }
        if (plain instanceof Boolean && type == boolean.class) {
            return (T) plain;
        }
        if (!value.isJsonObject() || type.isPrimitive() || type == String.class
                || Number.class.isAssignableFrom(type) || type == Boolean.class) {
            throw new DatabaseException("Failed to convert value of type " + plain.getClass().getName()
                    + " to " + type.getName());
        }
        return toBean(value, type);
    }

    private static <T> T toBean(JsonElement value, Class<T> type) {
        T bean;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + type.getName()
                    + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create an instance of " + type.getName(), e);
        }
        for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
            setProperty(bean, entry.getKey(), entry.getValue());
        }
        return bean;
    }

    private static void setProperty(Object bean, String key, JsonElement value) {
        Class<?> type = bean.getClass();
        String setterName = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        try {
            for (Method method : type.getMethods()) {
                if (method.getName().equals(setterName) && method.getParameterCount() == 1
                        && !Modifier.isStatic(method.getModifiers())) {
                    method.invoke(bean, convert(value, method.getParameterTypes()[0]));
                    return;
                }
            }
            Field field = type.getField(key);
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.set(bean, convert(value, field.getType()));
                return;
            }
        } catch (NoSuchFieldException e) {
            // Falls through to the warning below.
        } catch (InvocationTargetException e) {
            throw new DatabaseException("Setter for " + key + " on " + type.getName() + " threw",
                    e.getCause());
        } catch (IllegalAccessException e) {
            throw new DatabaseException("Cannot set " + key + " on " + type.getName(), e);
        }
        LOG.warning("No setter/field for " + key + " found on class " + type.getName());
    }
}
