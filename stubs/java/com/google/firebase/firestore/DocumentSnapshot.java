/*
 * Stand-in for Cloud Firestore's DocumentSnapshot (not served here): one document's fields from
 * the local store, mapped onto a bean by field name.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final FirebaseFirestore firestore;

    private final Map<String, Object> fields;

    DocumentSnapshot(FirebaseFirestore firestore, Map<String, Object> fields) {
        this.firestore = firestore;
        this.fields = fields;
    }

    /**
     * @return the document as a valueType bean, or null when the document does not exist
     */
    public <T> T toObject(Class<T> valueType) {
        return fields != null ? firestore.toObject(fields, valueType) : null;
    }
}
