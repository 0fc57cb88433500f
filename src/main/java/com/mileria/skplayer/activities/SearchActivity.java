/*
 * Runs a title search over the media library each time the search text changes, and shows the
 * matching titles. A tap hands all current results to the player, starting at the tapped one, and
 * opens the now-playing screen. results and the adapter hold the same tracks in the same order, so
 * a list position is also an index into results.
 */
package com.mileria.skplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.mileria.skplayer.MusicPlayer;
import com.mileria.skplayer.helpers.SongLoader;
import com.mileria.skplayer.helpers.Track;

import java.util.ArrayList;
import java.util.List;

import mileria.skplayer.R;

/** Lists the library's songs whose title holds the typed text; tapping one plays the list from it. */
public class SearchActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener {
    private List<Track> results = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.search_results);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        EditText text = findViewById(R.id.search_text);
        text.addTextChangedListener(this);
        // Fills the list once at start; empty text gives the pattern %%, so every song with a
        // title shows.
        afterTextChanged(text.getText());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is passed as a query argument, not joined into the SQL; % and _ typed in it
        // still act as LIKE wildcards.
        results = SongLoader.getSongs(this, "title LIKE ?", new String[]{"%" + s + "%"});
        adapter.clear();
        for (Track track : results) {
            adapter.add(track.title);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ids are copied in results order, so position points at the tapped song.
        long[] list = new long[results.size()];
        for (int i = 0; i < list.length; i++) {
            list[i] = results.get(i).id;
        }
        MusicPlayer.playAll(list, position);
        startActivity(new Intent(this, NowPlayingActivity.class));
    }
}
