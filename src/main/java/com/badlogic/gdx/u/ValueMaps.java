/*
 * Converts between Java maps and libGDX JsonValue trees. toJsonObject writes every value as a JSON
 * string, decoding SecureFloat values first; the readers walk a chain of sibling JsonValue nodes
 * and rebuild maps keyed by int or String, returning an empty map for null input.
 */
package com.badlogic.gdx.u;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.w.ParseTools;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class ValueMaps {
    public ValueMaps() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
    }

    public static JsonValue toJsonObject(Map<?, ?> map) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        JsonValue jsonMap = new JsonValue(JsonValue.ValueType.object);
        // Keys go through toString, and values must be non-null because toString is called on
        // them.
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry) it.next();
            if (pairs.getValue() instanceof SecureFloat) {
                // The decoded float text, such as "12.5", is what toSecureFloatMap later reads
                // back into a new SecureFloat under a fresh key.
                jsonMap.addChild(pairs.getKey().toString(), new JsonValue(String.valueOf(((SecureFloat)pairs.getValue()).getValue())));
            } else {
                jsonMap.addChild(pairs.getKey().toString(), new JsonValue(pairs.getValue().toString()));
            }
        }

        return jsonMap;
    }

    public static Map<Integer, Integer> toIntMap(JsonValue jsonMap) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        Map<Integer, Integer> map = new HashMap<Integer, Integer>();

        if (jsonMap == null) return map;

        // The argument is the first child node, not the object itself: the loop starts at it and
        // follows next through its siblings.
        JsonValue child = jsonMap;
        while (child != null) {
            // 0 is the fallback handed to ParseTools; when several names resolve to the same key,
            // the later put overwrites the earlier one.
            int key = ParseTools.toInt(child.name, 0);
            int value = ParseTools.toInt(child.asString(), 0);
            map.put(key, value);
            child = child.next;
        }

        return map;
    }

    public static Map<Integer, SecureFloat> toSecureFloatMap(JsonValue jsonMap) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        Map<Integer, SecureFloat> map = new HashMap<Integer, SecureFloat>();

        if (jsonMap == null) return map;

        JsonValue child = jsonMap;
        while (child != null) {
            int key = ParseTools.toInt(child.name, 0);
            SecureFloat value = new SecureFloat(ParseTools.toFloat(child.asString(), 0f));
            map.put(key, value);
            child = child.next;
        }

        return map;
    }

    public static Map<String, Integer> toStringIntMap(JsonValue jsonMap) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        Map<String, Integer> map = new HashMap<String, Integer>();

        if (jsonMap == null) return map;

        JsonValue child = jsonMap;
        while (child != null) {
            // asInt converts with no fallback given, unlike toIntMap, so a non-numeric value is
            // not defaulted to 0 here.
            map.put(child.name(), child.asInt());
            child = child.next;
        }

        return map;
    }

    public static Map<String, String> toStringMap(JsonValue jsonMap) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        Map<String, String> map = new HashMap<String, String>();

        if (jsonMap == null) return map;

        JsonValue child = jsonMap;
        while (child != null) {
            String value = child.asString();
            map.put(child.name, value);
            child = child.next;
        }

        return map;
    }
}
