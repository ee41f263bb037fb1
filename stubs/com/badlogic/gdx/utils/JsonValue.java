/* Stand-in for libGDX's JsonValue: a JSON tree of named children, each linked to the next. Text is read and written through org.json. */
package com.badlogic.gdx.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonValue {
    public enum ValueType {
        object, array, stringValue, doubleValue, longValue, booleanValue, nullValue
    }

    private ValueType type;
    private String stringValue;
    private double doubleValue;
    private boolean booleanValue;
    public String name;
    /** first child */
    public JsonValue child;
    /** next sibling */
    public JsonValue next;

    public JsonValue(ValueType type) {
        this.type = type;
    }

    public JsonValue(boolean value) {
        type = ValueType.booleanValue;
        booleanValue = value;
    }

    public JsonValue(String value) {
        type = value == null ? ValueType.nullValue : ValueType.stringValue;
        stringValue = value;
    }

    public JsonValue(double value) {
        type = ValueType.doubleValue;
        doubleValue = value;
    }

    /** The child with the name, or null. */
    public JsonValue get(String name) {
        for (JsonValue current = child; current != null; current = current.next) {
            // Names match case-sensitively here; libGDX's get ignores case when matching names.
            if (name.equals(current.name)) return current;
        }
        return null;
    }

    /** The first child of the child with the name, or null. */
    public JsonValue getChild(String name) {
        JsonValue named = get(name);
        return named == null ? null : named.child;
    }

    /** The named child as a boolean; false when it is missing. */
    public boolean getBoolean(String name) {
        // libGDX's getBoolean throws IllegalArgumentException for a missing name instead of giving
        // false.
        JsonValue named = get(name);
        return named != null && named.asBoolean();
    }

    public void addChild(String name, JsonValue value) {
        value.name = name;
        if (child == null) {
            child = value;
            return;
        }
        JsonValue last = child;
        while (last.next != null) last = last.next;
        last.next = value;
    }

    public String asString() {
        switch (type) {
            case stringValue:
                return stringValue;
            case booleanValue:
                return String.valueOf(booleanValue);
            case doubleValue:
                return doubleValue == (long) doubleValue ? String.valueOf((long) doubleValue) : String.valueOf(doubleValue);
            case nullValue:
                return null;
            default:
                throw new IllegalStateException("Value cannot be converted to string: " + type);
        }
    }

    public int asInt() {
        switch (type) {
            case stringValue:
                return Integer.parseInt(stringValue);
            case doubleValue:
                return (int) doubleValue;
            case booleanValue:
                return booleanValue ? 1 : 0;
            default:
                throw new IllegalStateException("Value cannot be converted to int: " + type);
        }
    }

    public boolean asBoolean() {
        switch (type) {
            case booleanValue:
                return booleanValue;
            case stringValue:
                return stringValue.equalsIgnoreCase("true");
            case doubleValue:
                return doubleValue != 0;
            default:
                throw new IllegalStateException("Value cannot be converted to boolean: " + type);
        }
    }

    public String name() {
        return name;
    }

    public String toJson() {
        try {
            Object json = toOrgJson();
            return json instanceof JSONObject ? ((JSONObject) json).toString() : String.valueOf(json);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private Object toOrgJson() throws JSONException {
        switch (type) {
            case object:
                JSONObject object = new JSONObject();
                for (JsonValue current = child; current != null; current = current.next) object.put(current.name, current.toOrgJson());
                return object;
            case array:
                JSONArray array = new JSONArray();
                for (JsonValue current = child; current != null; current = current.next) array.put(current.toOrgJson());
                return array;
            case stringValue:
                return stringValue;
            case booleanValue:
                return booleanValue;
            case doubleValue:
                return doubleValue;
            default:
                return JSONObject.NULL;
        }
    }

    /** Reads a JSON text into a tree. */
    public static JsonValue parse(String text) {
        try {
            return fromOrgJson(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            throw new RuntimeException("Invalid JSON", e);
        }
    }

    private static JsonValue fromOrgJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            JsonValue value = new JsonValue(ValueType.object);
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                value.addChild(key, fromOrgJson(object.get(key)));
            }
            return value;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            JsonValue value = new JsonValue(ValueType.array);
            for (int k = 0; k < array.length(); k++) value.addChild(null, fromOrgJson(array.get(k)));
            return value;
        }
        if (json instanceof Boolean) return new JsonValue((Boolean) json);
        // All numbers become doubles here, so integers beyond 2^53 lose precision; libGDX's reader
        // keeps integer literals as longValue.
        if (json instanceof Number) return new JsonValue(((Number) json).doubleValue());
        if (json == JSONObject.NULL) return new JsonValue((String) null);
        return new JsonValue(String.valueOf(json));
    }
}
