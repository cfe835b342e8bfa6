// Stand-in for Firebase Realtime Database (a server, not served here): the error handed to
// onCancelled(), here when the local data file cannot be read.
package com.google.firebase.database;

public final class DatabaseError {

    public static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;
    private final String details;

    private DatabaseError(int code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details == null ? "" : details;
    }

    /** Builds an error from a server status; the reason, when given, is the message. */
    public static DatabaseError fromStatus(String status, String reason, String details) {
        String message = reason != null ? reason : "An unknown error occurred (" + status + ")";
        return new DatabaseError(UNKNOWN_ERROR, message, details);
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(UNKNOWN_ERROR, "An unknown error occurred: " + e, null);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
