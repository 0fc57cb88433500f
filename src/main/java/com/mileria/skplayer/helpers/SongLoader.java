/*
 * Queries the device's external audio media store and turns each row into a Track; it returns an
 * empty list when the query gives no cursor.
 */
package com.mileria.skplayer.helpers;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Audio.Media;

import java.util.ArrayList;
import java.util.List;

public final class SongLoader {
    /**
     * Column order matches the indices 0 to 5 that getSongs reads.
     */
    private static final String[] COLUMNS = {Media._ID, Media.TITLE, Media.ARTIST, Media.ALBUM, Media.DATA, Media.DURATION};

    private SongLoader() {
    }

    /**
     * The library's songs, by title. selection narrows them further (null for all), with its values
     * in selectionArgs.
     */
    public static List<Track> getSongs(Context context, String selection, String[] selectionArgs) {
        // Keeps only rows flagged as music; a caller's selection is joined with AND, e.g. title
        // LIKE ? gives is_music != 0 AND title LIKE ?.
        String where = Media.IS_MUSIC + " != 0" + (selection == null ? "" : " AND " + selection);
        List<Track> songs = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, COLUMNS, where, selectionArgs, Media.TITLE);
        if (cursor == null) {
            return songs;
        }
        try {
            while (cursor.moveToNext()) {
                songs.add(new Track(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getLong(5)));
            }
        } finally {
            cursor.close();
        }
        return songs;
    }
}
