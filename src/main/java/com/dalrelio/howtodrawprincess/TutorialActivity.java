/*
 * Shows one tutorial as swipeable pages. The tutorial number comes from the intent extra,
 * countPages sets how many pages the pager has, and each pager position creates a TutorialFragment
 * for that page. MainActivity also uses countPages to find which tutorials exist.
 */
package com.dalrelio.howtodrawprincess;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalrelio.howtodrawprincess.fragments.TutorialFragment;

import java.io.IOException;

/**
 * Pages through one tutorial: page p shows the asset "<tutorial>/<p>.png".
 */
public class TutorialActivity extends AppCompatActivity {

    public static final String TUTORIAL = "tutorial";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        // A missing extra falls back to tutorial 1.
        final int tutorial = getIntent().getIntExtra(TUTORIAL, 1);
        final int pages = countPages(this, tutorial);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Pager positions start at 0 and page files at 1, so position 0 shows
                // "<tutorial>/1.png".
                return TutorialFragment.newInstance(tutorial, position + 1);
            }

            @Override
            public int getCount() {
                return pages;
            }
        });
    }

    /**
     * Counts the page files 1.png, 2.png, ... in the tutorial's asset folder (menu.png is not a
     * page); 0 when the folder cannot be listed.
     */
    static int countPages(Context context, int tutorial) {
        int pages = 0;
        try {
            // A folder that cannot be listed throws IOException, which the catch below turns into
            // 0.
            for (String name : context.getAssets().list(String.valueOf(tutorial))) {
                // Only names made of digits plus ".png" count: "12.png" counts, while "menu.png"
                // and "1.jpg" do not. Only names are counted, so the pager relies on the files
                // running 1..n with no gaps.
                if (name.matches("\\d+\\.png")) {
                    pages++;
                }
            }
        } catch (IOException e) {
            return 0;
        }
        return pages;
    }
}
