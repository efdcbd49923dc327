/*
 * Keeps every inserted file path in a list whose index plus one is the row id, so insert, query
 * and openFile agree on ids. install registers it under the media store's authority so the app's
 * media-store calls land here.
 */
package com.evdalin.partner

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.MediaColumns
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's media store as the app has it with legacy external storage (it writes its files to
 * shared storage by path): a file is added by its path (`_data`), found again by it and opened as
 * that file. Robolectric's own media store refuses `_data` as scoped storage does.
 */
class LegacyMediaStore : ContentProvider() {
    /**
     * Row id n is paths[n - 1]; nothing ever removes a path, so an id keeps pointing at the same
     * file for the provider's life.
     */
    private val paths = mutableListOf<String>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // Without a `_data` value nothing is stored and null is returned.
        val path = values?.getAsString(MediaColumns.DATA) ?: return null
        // A repeat insert returns the existing id: inserting a, b, a gives ids 1, 2 and 1.
        if (path !in paths) paths += path
        return ContentUris.withAppendedId(uri, paths.indexOf(path) + 1L)
    }

    /** Rows by path (`_data=?`), or all of them. */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf(MediaColumns._ID, MediaColumns.DATA)).apply {
            // Only the first argument is compared and the selection text itself is not parsed;
            // null or empty args return every row.
            paths.forEachIndexed { i, p -> if (args.isNullOrEmpty() || args[0] == p) addRow(arrayOf<Any>(i + 1L, p)) }
        }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(paths[ContentUris.parseId(uri).toInt() - 1]), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "image/*"
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    companion object {
        fun install() {
            // "media" is the authority of MediaStore URIs, so resolver calls on them reach this
            // class.
            Robolectric.setupContentProvider(LegacyMediaStore::class.java, "media")
        }
    }
}
