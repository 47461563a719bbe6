/*
 * Builds the tutorial menu and handles its buttons. On create it loads the click sound and probes
 * asset folders 1, 2, 3 and so on with TutorialActivity.countPages until one has no pages. It then
 * hands those numbers to the list adapter. Click handlers named in the layouts call back here:
 * openTutorial starts TutorialActivity with the row's tag as the tutorial number, and the share
 * and rate handlers send links built from the package name.
 */
package com.dalrelio.howtodrawprincess;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrelio.howtodrawprincess.adapter.SelectionRecyclerAdapter;
import com.dalrelio.howtodrawprincess.utils.Sound;
import com.dalrelio.howtodrawprincess.utils.SpacesItemDecoration;

import java.util.ArrayList;

/**
 * The tutorial menu: one row per numbered asset folder, then the share/rate row.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Sound.enableSoundPool();
        // The click is loaded once here and looked up by its type when openTutorial plays it.
        Sound.getMap().put(Sound.SoundType.CLICK, Sound.loadSound(R.raw.click, this));

        // The tutorials are the asset folders 1, 2, ... that hold pages.
        ArrayList<Integer> tutorials = new ArrayList<>();
        // Discovery stops at the first folder without pages. With folders 1 to 3 holding pages,
        // countPages(4) is 0, so the list ends as [1, 2, 3]; a folder 5 would never be reached.
        while (TutorialActivity.countPages(this, tutorials.size() + 1) > 0) {
            tutorials.add(tutorials.size() + 1);
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(this, R.dimen.item_offset));
        recyclerView.setAdapter(new SelectionRecyclerAdapter(this, tutorials));
    }

    /** Named by bgItemMenu in recycler_item: its tag is the tutorial's number. */
    public void openTutorial(View view) {
        Sound.playSound(Sound.SoundType.CLICK);
        // The tag must be an Integer; any other tag makes the cast throw, and a null tag fails on
        // unboxing.
        startActivity(new Intent(this, TutorialActivity.class)
                .putExtra(TutorialActivity.TUTORIAL, (int) view.getTag()));
    }

    public void shareApp(View view) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(send, getString(R.string.share)));
    }

    public void rateApp(View view) {
        // If no app on the device handles the market scheme, startActivity throws
        // ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }
}
