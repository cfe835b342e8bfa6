// Stand-in for Firebase Realtime Database (a server, not served here): reads the database tree
// from the JSON file named by the system property firebase.database.file, and orders keys and
// values the way the database does.
package com.google.firebase.database;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class LocalTree {

    static final String FILE_PROPERTY = "firebase.database.file";

    private LocalTree() {
    }

    /** The whole tree, or null (empty) when the property is unset or the file is missing. */
    static JsonElement read() throws IOException {
        String name = System.getProperty(FILE_PROPERTY);
        if (name == null || name.isEmpty()) {
            return null;
        }
        Path file = Paths.get(name);
        if (!Files.isRegularFile(file)) {
            return null;
        }
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return normalize(JsonParser.parseReader(reader));
        } catch (JsonParseException e) {
            throw new IOException("Malformed JSON in " + file + ": " + e.getMessage(), e);
        }
    }

    /** As the database stores JSON: no nulls, no empty objects, arrays as objects keyed "0", "1"... */
    static JsonElement normalize(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonPrimitive()) {
            return value;
        }
        JsonObject result = new JsonObject();
        if (value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                put(result, String.valueOf(i), normalize(array.get(i)));
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                put(result, entry.getKey(), normalize(entry.getValue()));
            }
        }
        return result.size() == 0 ? null : result;
    }

    private static void put(JsonObject object, String key, JsonElement value) {
        if (value != null) {
            object.add(key, value);
        }
    }

    /** Splits a path into keys; empty segments (leading, trailing or doubled slashes) are dropped. */
    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return Collections.unmodifiableList(keys);
    }

    /** The node at path below root, or null when there is none. */
    static JsonElement at(JsonElement root, List<String> path) {
        JsonElement node = root;
        for (String key : path) {
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(key);
        }
        return node;
    }

    /** The keys of node's children in key order. */
    static List<String> sortedKeys(JsonElement node) {
        List<String> keys = new ArrayList<>();
        if (node != null && node.isJsonObject()) {
            keys.addAll(node.getAsJsonObject().keySet());
            keys.sort(LocalTree::compareKeys);
        }
        return keys;
    }

    /** Key order: keys that are 32-bit integers first, by number; then the rest as strings. */
    static int compareKeys(String a, String b) {
        Integer intA = asInt(a);
        Integer intB = asInt(b);
        if (intA != null && intB != null) {
            return Integer.compare(intA, intB);
        }
        if (intA != null || intB != null) {
            return intA != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer asInt(String key) {
        if (key.isEmpty() || (key.length() > 1 && (key.startsWith("0") || key.startsWith("-0")))) {
            return null;
        }
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Value order: absent, then false and true, then numbers, then strings, then objects. */
    static int compareValues(JsonElement a, JsonElement b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        switch (rankA) {
            case 1:
                return Boolean.compare(a.getAsBoolean(), b.getAsBoolean());
            case 2:
                return Double.compare(a.getAsDouble(), b.getAsDouble());
            case 3:
                return a.getAsString().compareTo(b.getAsString());
            default:
                return 0;
        }
    }

    private static int rank(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return 0;
        }
        if (!value.isJsonPrimitive()) {
            return 4;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return 1;
        }
        return primitive.isNumber() ? 2 : 3;
    }
}
