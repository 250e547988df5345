/*
 * Lists video items with a Glide thumbnail, title, file modification time and formatted duration.
 * Tapping a row hands it to ShareClickListener, which reads videos and selectedPosition back from
 * this adapter to launch sharing. The list passed in is kept as is, not copied, so changes to it
 * appear only after a notify call.
 */
package app.photopicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetra.my.photo.love.lyrical.status.videomaker.R;
import com.beldalio.video.maker.GetDatas;

import model.VideoItem;
import com.bumptech.glide.Glide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VideoListAdapter extends RecyclerView.Adapter {

    /**
     * ShareClickListener writes this on each tap. Binding never reads it.
     */
    public int selectedPosition;
    public ArrayList<VideoItem> videos;
    public Activity activity;
    public GetDatas data;

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    public VideoListAdapter(Activity activity, ArrayList<VideoItem> items) {
        this.videos = items;
        this.activity = activity;
        this.data = GetDatas.instance;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        File f = new File(this.videos.get(position).path);
        // A missing file gives lastModified 0, which is shown as the epoch in local time.
        Date lastModDate = new Date(f.lastModified());
        // "HH" is a 24-hour clock, so 13:05 and 01:05 are told apart.
        holder.dateText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(lastModDate));
        long duration = this.videos.get(position).duration;
        String dur;
        // Durations are in milliseconds, so anything under one second shows "00:00".
        if (duration < 1000) {
            dur = String.format("%02d:%02d", new Object[]{Integer.valueOf(0), Integer.valueOf(0)});
        } else {
            long sec = duration / 1000;
            long hour = sec / 3600;
            // This is the seconds left after whole hours and minutes, the same as sec % 60.
            // Example: 3725000 ms gives sec 3725, hour 1, min 2 and sec1 5, shown as "01:02:05".
            long sec1 = sec - ((((sec - (hour * 3600)) / 60) * 60) + (hour * 3600));
            long min = sec % 3600 / 60;
            // Hours appear only once at least one is reached. For example, 65000 ms shows "01:05".
            if (hour == 0) {
                dur = String.format("%02d:%02d", new Object[]{Long.valueOf(min), Long.valueOf(sec1)});
            } else {
                dur = String.format("%02d:%02d:%02d", new Object[]{Long.valueOf(hour), Long.valueOf(min), Long.valueOf(sec1)});
            }
        }
        holder.durationText.setText(dur);
        Glide.with(this.activity.getApplicationContext()).load(this.videos.get(position).path).into(holder.thumbnail);
        holder.nameText.setText(this.videos.get(position).title);
        holder.container.setOnClickListener(new ShareClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.album_item, parent, false));
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder{
        public View container;
        public ImageView thumbnail;
        public TextView durationText;
        public TextView nameText;
        public TextView dateText;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.viewItems);
            this.thumbnail = itemView.findViewById(R.id.imgVideos);
            this.durationText = itemView.findViewById(R.id.txtDuration);
            this.nameText = itemView.findViewById(R.id.txtName);
            this.dateText = itemView.findViewById(R.id.txtDate);
        }
    }
}
