// Stand-in for Firebase Realtime Database (a server, not served here): the database entry point.
// Its data is a local JSON file, named by the system property firebase.database.file (see
// LocalTree), read again each time a listener is attached.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private boolean persistenceEnabled;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Only stored: the local file already is the on-disk copy. */
    public synchronized void setPersistenceEnabled(boolean enabled) {
        persistenceEnabled = enabled;
    }

    /** A reference to the node at path; each segment is a key used exactly as written. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(LocalTree.split(path));
    }
}
