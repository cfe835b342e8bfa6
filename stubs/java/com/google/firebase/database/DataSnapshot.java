// Stand-in for Firebase Realtime Database (a server, not served here): an immutable copy of the
// data at one location, or of a query's result (children in query order).
package com.google.firebase.database;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final JsonElement value;
    private final List<String> childKeys;

    /** value is the node (null when absent); childKeys are the children to show, in order. */
    DataSnapshot(DatabaseReference ref, JsonElement value, List<String> childKeys) {
        this.ref = ref;
        this.value = value;
        this.childKeys = childKeys;
    }

    DataSnapshot(DatabaseReference ref, JsonElement value) {
        this(ref, value, LocalTree.sortedKeys(value));
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : childKeys) {
            children.add(new DataSnapshot(ref.child(key), value.getAsJsonObject().get(key)));
        }
        return children;
    }

    /** The data converted to type: a String, a boxed number or Boolean, a Map, or a bean. */
    public <T> T getValue(Class<T> type) {
        return ValueMapper.convert(value, type);
    }
}
