/*
 * Shows one page image of a tutorial. newInstance stores the tutorial and page numbers in the
 * arguments bundle, onCreate reads them back, and onCreateView loads the matching asset image into
 * the layout's image view.
 */
package com.dalrelio.howtodrawprincess.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalrelio.howtodrawprincess.R;
import com.dalrelio.howtodrawprincess.utils.Common;

public class TutorialFragment extends Fragment {

    int tutorialI;
    int pageI;

    private Bitmap bitmap;

    /**
     * Keeping the values in the arguments bundle lets the fragment read them again when the system
     * recreates it.
     */
    public static TutorialFragment newInstance(int tutorialI, int pageI) {
        TutorialFragment fragment = new TutorialFragment();
        Bundle args = new Bundle();
        args.putInt("tutorialI", tutorialI);
        args.putInt("pageI", pageI);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tutorialI = getArguments().getInt("tutorialI");
        pageI = getArguments().getInt("pageI");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tutorial_fragment, null);
        ImageView imageView = view.findViewById(R.id.image);

        // Tutorial 2, page 5 loads asset "2/5.png"; if it can't be opened, the launcher background
        // is shown instead.
        bitmap = Common.loadBitmapImageFromAsset(getContext(), String.valueOf(tutorialI) + "/" + String.valueOf(pageI));
        imageView.setImageBitmap(bitmap);

        return view;
    }
}
