package app.videos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.selmevio.android.cleaner.R;

import java.util.ArrayList;

/**
 * Shows one thumbnail row per path. The list is held by reference, so when the caller changes it
 * the adapter must be notified.
 */
public class VideoThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<String> paths;

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public VideoThumbAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params and leaves
        // attaching it to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_videos, parent, false);
        return new ThumbnailHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any failure, including a bad cast or a bad index, is only logged. The row then keeps
        // whatever image it showed before.
        try {
            ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
            String path = paths.get(position);
            // load the file at this path as a drawable into the row's thumbnail
            Glide.with(context).load(path).into(thumbnailHolder.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ThumbnailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView thumbnail;

        public ThumbnailHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumnail);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
