/*
 * Stand-in for Cloud Firestore's DocumentReference (not served here): a document of the local
 * store in FirebaseFirestore, read with the real play-services Task.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class DocumentReference {

    private final FirebaseFirestore firestore;

    private final String collectionPath;

    private final String documentId;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String documentId) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.documentId = documentId;
    }

    public CollectionReference collection(String collectionName) {
        return new CollectionReference(firestore, collectionPath + "/" + documentId + "/" + collectionName);
    }

    /**
     * The document, or a snapshot with no data when there is none; the task fails when the store
     * can't be read.
     */
    public Task<DocumentSnapshot> get() {
        try {
            return Tasks.forResult(new DocumentSnapshot(firestore, firestore.documents(collectionPath).get(documentId)));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
