/*
 * Backs up and restores the app's SQLite file and shared-preferences file through Firebase. A
 * backup zips both files in app storage and uploads the zip to Cloud Storage at
 * users/<uid>/backup.zip, and a separate Firestore document at users/<uid> records when it was
 * stored. A restore first checks on the server that this document has data, then downloads the zip
 * to the cache directory and moves its files over the live ones. Each public method wraps one
 * Firebase task in an Observable that emits once and completes, or errors, so callers can chain
 * these steps.
 */
package com.brabevan.baseballscorebook

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.Date
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.ZipParameters

class BackupManager(private val context: Context) {

    fun backupToStorage(user: FirebaseUser): Observable<FirebaseUser> {

        // Nothing runs until subscription. An exception thrown by archive inside create reaches
        // the subscriber as onError.
        return Observable.create<FirebaseUser> { emitter ->

            val storage = FirebaseStorage.getInstance()

            // The zip is built synchronously, before the upload starts.
            val backupFile = archive()

            // Each backup overwrites the previous object at this per-user path.
            val path = "users/${user.uid}/backup.zip"

            val storageRef = storage.reference.child(path)
            // ファイルデータ
            val file: Uri = Uri.fromFile(backupFile)


            // ファイルアップロード
            val uploadTask = storageRef.putFile(file)

            // ファイルアップロード結果のイベント登録
            uploadTask.addOnSuccessListener {
                // Emitting the user lets a chain pass it on to backupToDatabase.
                emitter.onNext(user)
                emitter.onComplete()
                Log.d("backupToStorage", "addOnSuccessListener")
            }.addOnFailureListener {
                // エラー
                emitter.onError(Error("アップロード失敗"))
                Log.d("backupToStorage", "addOnFailureListener")
            }


        }
    }

    fun backupToDatabase(user: FirebaseUser): Observable<Boolean> {

        return Observable.create<Boolean> { emitter ->

            val db = FirebaseFirestore.getInstance()

            // The document holds only the timestamp, and restoreFromDatabase treats the document's
            // presence as proof that a backup exists.
            val backupData = hashMapOf(
                "storedAt" to Timestamp(Date())
            )

            // set replaces the whole document, so only the latest timestamp is kept.
            val task = db.collection("users").document(user.uid).set(backupData)

            task.addOnSuccessListener {
                emitter.onNext(true)
                emitter.onComplete()
            }.addOnFailureListener {
                emitter.onError(Error("データベースエラー"))
            }

        }
    }

    /**
     * Checkpoints the database, then zips it with the preferences file. The entries are named by
     * file name, which is where unarchive expects them after extracting to cache/.
     */
    private fun archive(): File {

        checkpoint()
        val sharePrefFile = File("/data/data/com.brabevan.baseballscorebook/shared_prefs/bsbSharedPref.xml")
        val db = File("/data/data/com.brabevan.baseballscorebook/databases/BSB_DB")
        val zipFile = ZipFile("/data/data/com.brabevan.baseballscorebook/files/backup.zip")
        zipFile.addFiles(arrayListOf(sharePrefFile, db), ZipParameters())

        // Returns a fresh File for the zip path that was just written.
        return File("/data/data/com.brabevan.baseballscorebook/files/backup.zip")
    }

    fun restoreFromDatabase(user: FirebaseUser): Observable<FirebaseUser> {
        return Observable.create<FirebaseUser> { emitter ->

            val db = FirebaseFirestore.getInstance()

            // Source.SERVER skips the local cache, so an offline device gets the failure branch
            // instead of stale data.
            val backupData = db.collection("users").document(user.uid).get(Source.SERVER)

            backupData.addOnSuccessListener {
                // A snapshot of a missing document has null data, and that case is reported as no
                // backup.
                if (it != null && it.data != null) {
                    emitter.onNext(user)
                    emitter.onComplete()
                    Log.d("restoreFromDatabase", "addOnSuccessListener")
                } else {
                    emitter.onError(Error("バックアップデータがありません"))
                    Log.d("restoreFromDatabase", "バックアップデータがありません")
                }
            }.addOnFailureListener {
                emitter.onError(Error("データベースエラー"))
                Log.d("restoreFromDatabase", "データベースエラー")
            }

        }
    }

    fun restoreFromStorage(user: FirebaseUser): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->

            val cacheFile = File("/data/data/com.brabevan.baseballscorebook/cache/backup.zip")

            val storage = FirebaseStorage.getInstance()

            val path = "users/${user.uid}/backup.zip"

            val storageRef = storage.reference.child(path)


            val task: FileDownloadTask = storageRef.getFile(cacheFile)


            task.addOnSuccessListener {
                // Without this catch, an I/O error in unarchive would be thrown on the listener's
                // thread and never reach the subscriber.
                try {
                    unarchive(cacheFile)
                    emitter.onNext(true)
                    emitter.onComplete()
                    Log.d("restoreFromStorage", "addOnSuccessListener")
                } catch (e: Exception) {
                    emitter.onError(Error("復元に失敗"))
                    Log.d("restoreFromStorage", "復元に失敗")
                }

            }.addOnFailureListener {
                emitter.onError(Error("復元に失敗"))
                Log.d("restoreFromStorage", "復元に失敗")
            }

        }
    }

    /**
     * Extracts the zip into cache/, then moves the preferences file and then the database over the
     * live copies. If the first move throws, the database file is left untouched.
     */
    fun unarchive(zipFile: File) {

        val target = ZipFile(zipFile)

        target.extractAll("/data/data/com.brabevan.baseballscorebook/cache/")

        // sharePref復元
        val cacheSharePrefFile =
            File("/data/data/com.brabevan.baseballscorebook/cache/bsbSharedPref.xml")
        val sharePrefFile =
            File("/data/data/com.brabevan.baseballscorebook/shared_prefs/bsbSharedPref.xml")
        Files.move(
            cacheSharePrefFile.toPath(),
            sharePrefFile.toPath(),
            StandardCopyOption.REPLACE_EXISTING
        )

        // db復元
        checkpoint()
        val cacheDbFile = File("/data/data/com.brabevan.baseballscorebook/cache/BSB_DB")
        val dbFile = File("/data/data/com.brabevan.baseballscorebook/databases/BSB_DB")
        Files.move(cacheDbFile.toPath(), dbFile.toPath(), StandardCopyOption.REPLACE_EXISTING)

    }

    /**
     * Copies the writes still in the write-ahead log into BSB_DB and empties the log, so the file
     * alone holds every game and no older log is left to be read over a restored file.
     */
    private fun checkpoint() {
        BSBOpenHelper(context, "BSB_DB", null, 3).writableDatabase.use { db ->
            db.rawQuery("PRAGMA wal_checkpoint(TRUNCATE)", null).use { it.moveToFirst() }
        }
    }
}
