package com.weldalix.tandrwsty;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Writes a test's own data into the files the database and Remote Config stand-ins read. */
final class Seed {
    private Seed() {
    }

    /** The database tree, as JSON. */
    static void database(String json) throws IOException {
        System.setProperty("firebase.database.file", write("database", json));
    }

    /** The Remote Config values, as a JSON object of strings. */
    static void remoteConfig(String json) throws IOException {
        System.setProperty("firebase.remoteconfig.file", write("remote_config", json));
    }

    private static String write(String name, String json) throws IOException {
        File file = File.createTempFile(name, ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }
}
