// Stand-in for Firebase Realtime Database (a server, not served here): a read of a node's children,
// optionally ordered by a child value and limited to a range. Each attached listener gets the data
// read from the local file at attach time, delivered on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class Query {

    private static Handler mainHandler;

    final List<String> path;
    private final String orderByChild;
    private final Bound start;
    private final Bound end;
    private final Set<Object> listeners = Collections.newSetFromMap(new IdentityHashMap<>());

    Query(List<String> path, String orderByChild, Bound start, Bound end) {
        this.path = path;
        this.orderByChild = orderByChild;
        this.start = start;
        this.end = end;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    /** Accepted and ignored: every read goes to the local file. */
    public void keepSynced(boolean keepSynced) {
    }

    /** Orders the children by the value at key (a child key or a path below each child). */
    public Query orderByChild(String key) {
        if (orderByChild != null) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        return new Query(path, key, start, end);
    }

    /** Keeps the children ordered at or after value. */
    public Query startAt(String value) {
        return new Query(path, orderByChild, new Bound(value), end);
    }

    /** Keeps the children ordered at or before value. */
    public Query endAt(String value) {
        return new Query(path, orderByChild, start, new Bound(value));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        register(listener);
        post(() -> {
            DataSnapshot result;
            try {
                result = evaluate(LocalTree.read());
            } catch (IOException e) {
                if (isRegistered(listener)) {
                    listener.onCancelled(DatabaseError.fromException(e));
                }
                return;
            }
            String previousKey = null;
            for (DataSnapshot child : result.getChildren()) {
                if (!isRegistered(listener)) {
                    return;
                }
                listener.onChildAdded(child, previousKey);
                previousKey = child.getKey();
            }
        });
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        register(listener);
        post(() -> {
            DataSnapshot result;
            try {
                result = evaluate(LocalTree.read());
            } catch (IOException e) {
                if (isRegistered(listener)) {
                    listener.onCancelled(DatabaseError.fromException(e));
                }
                return;
            }
            if (isRegistered(listener)) {
                listener.onDataChange(result);
            }
        });
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        unregister(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        unregister(listener);
    }

    /** The query's result over the given tree: a snapshot whose children are in query order. */
    DataSnapshot evaluate(JsonElement root) {
        JsonElement node = LocalTree.at(root, path);
        List<String> keys = new ArrayList<>();
        for (String key : LocalTree.sortedKeys(node)) {
            JsonElement orderValue = orderValue(node.getAsJsonObject().get(key));
            if ((start == null || start.allowsFrom(orderValue))
                    && (end == null || end.allowsUpTo(orderValue))) {
                keys.add(key);
            }
        }
        if (orderByChild != null) {
            // A stable sort of key-ordered keys: ties in the child value stay in key order.
            keys.sort(Comparator.comparing(
                    key -> orderValue(node.getAsJsonObject().get(key)), LocalTree::compareValues));
        }
        return new DataSnapshot(getRef(), node, keys);
    }

    /** The value a child is ordered by: the value at orderByChild, or none (key order). */
    private JsonElement orderValue(JsonElement child) {
        return orderByChild == null ? null : LocalTree.at(child, LocalTree.split(orderByChild));
    }

    private void register(Object listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    private void unregister(Object listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private boolean isRegistered(Object listener) {
        synchronized (listeners) {
            return listeners.contains(listener);
        }
    }

    private static synchronized void post(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }

    /** One end of a range, inclusive. */
    static final class Bound {
        private final JsonElement value;

        Bound(String value) {
            this.value = value == null ? null : new JsonPrimitive(value);
        }

        boolean allowsFrom(JsonElement childValue) {
            return LocalTree.compareValues(childValue, value) >= 0;
        }

        boolean allowsUpTo(JsonElement childValue) {
            return LocalTree.compareValues(childValue, value) <= 0;
        }
    }
}
