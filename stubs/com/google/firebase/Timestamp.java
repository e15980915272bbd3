// Stand-in for Firebase's Timestamp (not served here): a point in time, Serializable so that the
// Firestore stand-in can store it in a document.
package com.google.firebase;

import java.io.Serializable;
import java.util.Date;

public final class Timestamp implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long millis;

    public Timestamp(Date date) {
        this.millis = date.getTime();
    }
}
