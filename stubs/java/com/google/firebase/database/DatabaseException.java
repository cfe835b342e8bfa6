// Stand-in for Firebase Realtime Database (a server, not served here): the unchecked exception the
// client throws, and that DatabaseError.toException() returns.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
