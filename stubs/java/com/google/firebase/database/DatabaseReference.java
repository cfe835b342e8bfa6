// Stand-in for Firebase Realtime Database (a server, not served here): a location in the tree. As
// a Query it reads all of that node's children in key order.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(path, null, null, null);
    }

    @Override
    public DatabaseReference getRef() {
        return this;
    }

    /** The last key of the path, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(LocalTree.split(pathString));
        return new DatabaseReference(childPath);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
