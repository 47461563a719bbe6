/*
 * Shows one thumbnail for each integer in the dataset, followed by a single share-and-rate promo
 * row. getItemCount adds one slot to the dataset size, and getItemViewType gives that last slot
 * its own type. onCreateViewHolder inflates the layout for the type, and onBindViewHolder fills in
 * only the dataset rows.
 */
package com.dalrelio.howtodrawprincess.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrelio.howtodrawprincess.R;
import com.dalrelio.howtodrawprincess.utils.Common;

import java.util.ArrayList;

public class SelectionRecyclerAdapter extends RecyclerView.Adapter<SelectionRecyclerAdapter.ViewHolder> {

    private Context context;

    public SelectionRecyclerAdapter(Context context, ArrayList<Integer> myDataset) {
        this.context = context;
        mDataset = myDataset;
    }

    private Bitmap bitmap;
    /**
     * Integer keys that name asset folders; dataset index i is adapter position i, and the
     * position equal to its size is the promo row.
     */
    private ArrayList<Integer> mDataset;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mDrawView;
        public ImageView bgItemMenu;

        public ViewHolder(View v) {
            super(v);
            bgItemMenu = v.findViewById(R.id.bgItemMenu);
            mDrawView = v.findViewById(R.id.rvDrawView);
        }
    }

    /**
     * Extends ViewHolder so that onCreateViewHolder can return either holder under the adapter's
     * single holder type.
     */
    public class ShareRateViewHolder extends ViewHolder {
        public ImageView rateButton, shareButton;

        public ShareRateViewHolder(View v) {
            super(v);
            rateButton = v.findViewById(R.id.rateButton);
            shareButton = v.findViewById(R.id.shareButton);
        }
    }

    private static final int VIEW_TYPE_ONE = 1;
    private static final int VIEW_TYPE_TWO = 2;


    @Override
    public int getItemViewType(int position) {

        // With 3 entries, positions 0 to 2 are thumbnails and position 3, equal to the size, is
        // the promo row.
        if (position == mDataset.size()) {
            return VIEW_TYPE_TWO;
        }
        return VIEW_TYPE_ONE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;

        switch (viewType) {
            case VIEW_TYPE_ONE:
                Log.i("position", "VIEW_TYPE_ONE");
                view = inflater.inflate(R.layout.recycler_item,
                        parent, false);
                return new ViewHolder(view);
            case VIEW_TYPE_TWO:
                Log.i("position", "VIEW_TYPE_TWO");
                view = inflater.inflate(R.layout.share_rate_promo_item,
                        parent, false);
                return new ShareRateViewHolder(view);
            default:
               return null;
       }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Log.i("position", "position rv item = " + position);
        // The promo position has no dataset entry, so get(position) would be out of range there.
        if (position != mDataset.size()){
            // An entry of 7 loads asset "7/menu.png", or the launcher background if that file
            // can't be opened.
            bitmap = Common.loadBitmapImageFromAsset(context, String.valueOf(mDataset.get(position)) + "/menu");
            holder.mDrawView.setImageBitmap(bitmap);
            // The tag is the 1-based index, so position 0 gets tag 1.
            holder.bgItemMenu.setTag(position + 1);
        }
    }


    @Override
    public int getItemCount() {
        // One more than the dataset, so the promo row always follows the last thumbnail; with an
        // empty dataset it is the only row.
        return mDataset.size() + 1;
    }


}
