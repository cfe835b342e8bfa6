// Stand-in for Firebase Realtime Database (a server, not served here): the error handed to
// onCancelled(), here when the local data file cannot be read.
package com.google.firebase.database;

public final class DatabaseError {

    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError("An unknown error occurred: " + e);
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
