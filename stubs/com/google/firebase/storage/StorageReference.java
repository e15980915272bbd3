// Stand-in for Cloud Storage for Firebase's StorageReference (not served here): a path under the
// stand-in's storage folder. Uploads and downloads are plain file copies done at once; listeners
// run on the main thread.
package com.google.firebase.storage;

import android.net.Uri;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = trimSlashes(pathString);
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    /** Copies a file: URI's file to <dir>/storage/<path>. */
    public UploadTask putFile(Uri uri) {
        try {
            if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
                throw new IOException("Only file: URIs are supported: " + uri);
            }
            copy(new File(uri.getPath()), stored());
            return new UploadTask(new UploadTask.TaskSnapshot());
        } catch (IOException | RuntimeException e) {
            return new UploadTask(e);
        }
    }

    /** Copies <dir>/storage/<path> to destinationFile; fails when nothing is stored there. */
    public FileDownloadTask getFile(File destinationFile) {
        try {
            File stored = stored();
            if (!stored.isFile()) {
                throw new FileNotFoundException("No file stored at " + path);
            }
            copy(stored, destinationFile);
            return new FileDownloadTask(new FileDownloadTask.TaskSnapshot());
        } catch (IOException | RuntimeException e) {
            return new FileDownloadTask(e);
        }
    }

    private File stored() {
        return new File(FirebaseStorage.root(), path);
    }

    private static void copy(File from, File to) throws IOException {
        File folder = to.getAbsoluteFile().getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static String trimSlashes(String s) {
        int start = 0;
        int end = s.length();
        while (start < end && s.charAt(start) == '/') {
            start++;
        }
        while (end > start && s.charAt(end - 1) == '/') {
            end--;
        }
        return s.substring(start, end);
    }
}
