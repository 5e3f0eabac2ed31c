/*
 * Stand-in for Cloud Firestore's FirebaseFirestore (not served here): a read-only document store
 * on local data. Documents are kept by collection path and document id, read once from the JSON
 * file named by the system property firestore.data, else from firestore-data.json on the class
 * path, laid out as {"collection/path": {"documentId": {fields}}}. Documents are mapped onto beans
 * by field name.
 */
package com.google.firebase.firestore;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public class FirebaseFirestore {

    public static final String DATA_PROPERTY = "firestore.data";

    private static final String DATA_RESOURCE = "/firestore-data.json";

    private static FirebaseFirestore instance;

    private final ObjectMapper objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private Map<String, Map<String, Map<String, Object>>> collections;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /**
     * The documents of a collection by id, in the file's order; a collection with no documents is
     * empty. The store is read on first use, and read again on the next use if that failed.
     */
    synchronized Map<String, Map<String, Object>> documents(String collectionPath) throws IOException {
        if (collections == null) {
            collections = readStore();
        }
        Map<String, Map<String, Object>> documents = collections.get(collectionPath);
        return documents != null ? documents : Collections.<String, Map<String, Object>>emptyMap();
    }

    <T> T toObject(Map<String, Object> fields, Class<T> valueType) {
        return objectMapper.convertValue(fields, valueType);
    }

    private Map<String, Map<String, Map<String, Object>>> readStore() throws IOException {
        String dataFile = System.getProperty(DATA_PROPERTY);
        InputStream in = dataFile != null ? new FileInputStream(dataFile)
                : FirebaseFirestore.class.getResourceAsStream(DATA_RESOURCE);
        if (in == null) {
            throw new FileNotFoundException(DATA_RESOURCE + " is not on the class path");
        }
        try (InputStream data = in) {
            return objectMapper.readValue(data, new TypeReference<Map<String, Map<String, Map<String, Object>>>>() {
            });
        }
    }
}
