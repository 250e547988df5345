/*
 * Opens the sharing screen for a tapped video. It records the row as selected, sets the shared
 * enabled flag, and starts Shareactivty with the video's path as the standard text extra. If Album
 * holds an interstitial, that ad is shown right after and GetDatas.adShown is set.
 */
package app.photopicker;

import android.content.Intent;
import android.view.View;

import com.lornetra.my.photo.love.lyrical.status.videomaker.Album;
import com.lornetra.my.photo.love.lyrical.status.videomaker.Shareactivty;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.beldalio.video.maker.GetDatas;

public class ShareClickListener implements View.OnClickListener{

    public final VideoListAdapter adapter;
    public final int position;

    public ShareClickListener(VideoListAdapter adapter, int pos){
        this.adapter=adapter;
        this.position=pos;
    }
    @Override
    public void onClick(View v){
            adapter.selectedPosition=position;
            adapter.data.enabled = Boolean.TRUE;
            Intent in = new Intent(adapter.activity, Shareactivty.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If a Shareactivty is already in the task, CLEAR_TOP closes the activities above it
            // instead of stacking another on top.
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The path is read through selectedPosition, which was assigned just above, so it is
            // this row's video.
            in.putExtra("android.intent.extra.TEXT",adapter.videos.get(adapter.selectedPosition).path);
            adapter.activity.startActivity(in);
        InterstitialAd interstitialAd = Album.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(adapter.activity);
            GetDatas.adShown=true;
        }
    }

}
