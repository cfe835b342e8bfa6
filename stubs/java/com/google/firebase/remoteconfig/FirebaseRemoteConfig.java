// Stand-in for Firebase Remote Config (a server, not served here): fetch() reads the JSON object
// (string keys to string values) in the file named by the system property
// firebase.remoteconfig.file; the fetched values take effect on activate().
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    static final String FILE_PROPERTY = "firebase.remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Reads the file anew whatever the interval; no property or no file fetches no values. The
     * task fails if the file is unreadable or not a JSON object.
     */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        try {
            fetched = readFile();
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** Makes the last fetched values active; true if there were fetched values not yet active. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active = fetched;
        fetched = null;
        return Tasks.forResult(true);
    }

    public synchronized String getString(String key) {
        return active.getOrDefault(key, DEFAULT_VALUE_FOR_STRING);
    }

    private static Map<String, String> readFile() throws IOException {
        Map<String, String> values = new HashMap<>();
        String name = System.getProperty(FILE_PROPERTY);
        if (name == null || name.isEmpty() || !Files.isRegularFile(Paths.get(name))) {
            return values;
        }
        Path file = Paths.get(name);
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonElement root = JsonParser.parseReader(reader);
            if (!root.isJsonObject()) {
                throw new IOException(file + " does not hold a JSON object");
            }
            for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (!value.isJsonNull()) {
                    values.put(entry.getKey(),
                            value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        } catch (JsonParseException e) {
            throw new IOException("Malformed JSON in " + file + ": " + e.getMessage(), e);
        }
        return values;
    }
}
