/*
 * Stand-in for Cloud Firestore's CollectionReference (not served here): a collection of the local
 * store in FirebaseFirestore, read with the real play-services Task.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {

    private final FirebaseFirestore firestore;

    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentId) {
        return new DocumentReference(firestore, path, documentId);
    }

    /**
     * Every document of the collection; the task fails when the store can't be read.
     */
    public Task<QuerySnapshot> get() {
        try {
            List<DocumentSnapshot> documents = new ArrayList<>();
            for (Map<String, Object> fields : firestore.documents(path).values()) {
                documents.add(new DocumentSnapshot(firestore, fields));
            }
            return Tasks.forResult(new QuerySnapshot(documents));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
