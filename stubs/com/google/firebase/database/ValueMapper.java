/*
 * Stand-in for Firebase's realtime database (com.google.firebase:firebase-database, not served
 * here): maps a location's plain value onto a class the way the SDK's object mapping does.
 * A class's properties are named by its public getters (getX / isX), its setters (setX) and its
 * public fields, less those marked @Exclude; a property is written through its setter, else
 * through the field of that name (of any access). Keys with no property are skipped. Numbers
 * convert between the numeric types, lists and maps follow their element types, enums are read
 * by name; any other mismatch fails with DatabaseException.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ValueMapper {

    private ValueMapper() {
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> type) {
        return (T) convert(value, (Type) type);
    }

    static Object convert(Object value, Type type) {
        if (value == null) {
            return null;
        }
        if (type instanceof WildcardType) {
            return convert(value, ((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] arguments = parameterized.getActualTypeArguments();
            if (Collection.class.isAssignableFrom(raw)) {
                return toList(value, arguments[0], raw);
            }
            if (Map.class.isAssignableFrom(raw)) {
                // The key type is ignored in this stub, while the real mapping throws
                // DatabaseException for a Map whose key type is not String.
                return toMap(value, arguments[1]);
            }
            return toBean(value, raw);
        }
        if (!(type instanceof Class)) {
            throw new DatabaseException("Class " + type + " is not supported for mapping");
        }
        Class<?> c = (Class<?>) type;
        if (c == Object.class) {
            return value;
        }
        if (c == String.class) {
            if (value instanceof String) {
                return value;
            }
            throw mismatch(value, c);
        }
        if (c == Boolean.class || c == boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            throw mismatch(value, c);
        }
        if (c.isPrimitive() || Number.class.isAssignableFrom(c)) {
            return toNumber(value, c);
        }
        if (c.isEnum()) {
            if (value instanceof String) {
                for (Object constant : c.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equals(value)) {
                        return constant;
                    }
                }
                throw new DatabaseException("Could not find enum value of " + c.getName() + " for value \"" + value + "\"");
            }
            throw mismatch(value, c);
        }
        if (c.isArray()) {
            throw new DatabaseException("Converting to Arrays is not supported, please use Lists instead");
        }
        // A raw List or Map class is mapped in this stub, while the real mapping throws
        // DatabaseException for any class with type parameters and asks for a
        // GenericTypeIndicator.
        if (Collection.class.isAssignableFrom(c)) {
            return toList(value, Object.class, c);
        }
        if (Map.class.isAssignableFrom(c)) {
            return toMap(value, Object.class);
        }
        return toBean(value, c);
    }

    private static Object toNumber(Object value, Class<?> c) {
        if (!(value instanceof Number)) {
            throw mismatch(value, c);
        }
        Number number = (Number) value;
        if (c == Integer.class || c == int.class) {
            if (number.doubleValue() < Integer.MIN_VALUE || number.doubleValue() > Integer.MAX_VALUE) {
                throw new DatabaseException("Numeric value out of 32-bit integer range: " + number);
            }
            return number.intValue();
        }
        if (c == Long.class || c == long.class) {
            // A Double outside the long range is not checked in this stub, while the real mapping
            // throws DatabaseException for it rather than clamping it.
            return number.longValue();
        }
        if (c == Double.class || c == double.class) {
            return number.doubleValue();
        }
        if (c == Float.class || c == float.class) {
            return number.floatValue();
        }
        if (c == Short.class || c == short.class) {
            return number.shortValue();
        }
        if (c == Byte.class || c == byte.class) {
            return number.byteValue();
        }
        throw new DatabaseException("Deserializing values to " + c.getSimpleName() + " is not supported");
    }

    private static Collection<Object> toList(Object value, Type element, Class<?> raw) {
        if (!(value instanceof List)) {
            throw mismatch(value, raw);
        }
        Collection<Object> list = Set.class.isAssignableFrom(raw) ? new HashSet<>() : new ArrayList<>();
        for (Object item : (List<?>) value) {
            list.add(convert(item, element));
        }
        return list;
    }

    private static Map<String, Object> toMap(Object value, Type element) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), convert(entry.getValue(), element));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                map.put(String.valueOf(i), convert(list.get(i), element));
            }
        } else {
            throw mismatch(value, Map.class);
        }
        return map;
    }

    private static Object toBean(Object value, Class<?> c) {
        if (!(value instanceof Map)) {
            throw mismatch(value, c);
        }
        Object bean = newInstance(c);
        Map<String, Method> setters = new HashMap<>();
        Map<String, Field> fields = new HashMap<>();
        properties(c, setters, fields);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            String key = String.valueOf(entry.getKey());
            try {
                Method setter = setters.get(key);
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                // A key with neither setter nor field is passed over silently in this stub, while
                // the real mapping logs a warning that no setter or field was found.
                Field field = fields.get(key);
                if (field != null) {
                    Object converted = convert(entry.getValue(), field.getGenericType());
                    if (converted != null || !field.getType().isPrimitive()) {
                        field.set(bean, converted);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not set property " + key + " of " + c.getName(), e);
            }
        }
        return bean;
    }

    private static Object newInstance(Class<?> c) {
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + c.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create " + c.getName(), e);
        }
    }

    /** Fills the setters and fields that write the class's properties, by property name. */
    private static void properties(Class<?> c, Map<String, Method> setters, Map<String, Field> fields) {
        Set<String> names = new HashSet<>();
        Set<String> excluded = new HashSet<>();
        for (Method method : c.getMethods()) {
            String name = getterProperty(method);
            if (name != null) {
                (method.isAnnotationPresent(Exclude.class) ? excluded : names).add(name);
            }
        }
        for (Field field : c.getFields()) {
            if (included(field)) {
                names.add(field.getName());
                fields.put(field.getName(), field);
            }
        }
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Method method : k.getDeclaredMethods()) {
                String name = setterProperty(method);
                if (name == null || setters.containsKey(name)) {
                    continue;
                }
                if (method.isAnnotationPresent(Exclude.class)) {
                    excluded.add(name);
                } else {
                    method.setAccessible(true);
                    setters.put(name, method);
                    names.add(name);
                }
            }
        }
        names.removeAll(excluded);
        setters.keySet().retainAll(names);
        Set<String> lowerNames = new HashSet<>();
        for (String name : names) {
            lowerNames.add(name.toLowerCase(Locale.US));
        }
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field field : k.getDeclaredFields()) {
                if (included(field) && !fields.containsKey(field.getName())
                        && lowerNames.contains(field.getName().toLowerCase(Locale.US))
                        && !excluded.contains(field.getName())) {
                    field.setAccessible(true);
                    fields.put(field.getName(), field);
                }
            }
        }
    }

    private static boolean included(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                && !field.isAnnotationPresent(Exclude.class);
    }

    private static String getterProperty(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                || method.getReturnType() == void.class || method.getDeclaringClass() == Object.class) {
            return null;
        }
        String name = method.getName();
        if (name.startsWith("get") && name.length() > 3) {
            return decapitalize(name.substring(3));
        }
        if (name.startsWith("is") && name.length() > 2) {
            return decapitalize(name.substring(2));
        }
        return null;
    }

    private static String setterProperty(Method method) {
        String name = method.getName();
        if (!name.startsWith("set") || name.length() <= 3 || Modifier.isStatic(method.getModifiers())
                || method.getParameterCount() != 1 || method.getReturnType() != void.class
                || method.isSynthetic() || method.isBridge()) {
            return null;
        }
        return decapitalize(name.substring(3));
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static DatabaseException mismatch(Object value, Class<?> c) {
        return new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + c.getSimpleName());
    }
}
