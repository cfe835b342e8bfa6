// Stand-in for Firebase Realtime Database (a server, not served here): the whole-result listener
// that firebase-ui's FirebaseArray implements.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
