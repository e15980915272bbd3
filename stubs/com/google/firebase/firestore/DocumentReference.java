// Stand-in for Cloud Firestore's DocumentReference (not served here): a document kept as a file
// (the field map, Java-serialized). The file work is done at once; listeners run on the main thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DocumentReference {

    private final File file;

    DocumentReference(File file) {
        this.file = file;
    }

    /** Replaces the whole document with data; its values must be Serializable. */
    public Task<Void> set(Map<String, ?> data) {
        try {
            File folder = file.getParentFile();
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            File temp = new File(folder, file.getName() + ".tmp");
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temp))) {
                out.writeObject(new LinkedHashMap<String, Object>(data));
            }
            if (!temp.renameTo(file)) {
                throw new IOException("Cannot write " + file);
            }
            return Tasks.forResult(null);
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** The stored document; a snapshot whose getData() is null when none is stored. */
    @SuppressWarnings("unchecked")
    public Task<DocumentSnapshot> get(Source source) {
        if (!file.isFile()) {
            return Tasks.forResult(new DocumentSnapshot(null));
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return Tasks.forResult(new DocumentSnapshot((Map<String, Object>) in.readObject()));
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
