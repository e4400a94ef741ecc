package app.gallery.video;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.state.SharedState;
import com.lanbetec.galleryapp.AllVideo.VideoShow;
import com.lanbetec.galleryapp.R;

public class VideoShareClickListener implements View.OnClickListener {
    public final VideoShow show;

    public VideoShareClickListener(VideoShow show) {
        this.show = show;
    }

    @Override
    public void onClick(View view) {
        // Playback is paused and the progress updater posted for 1000 ms later before the share
        // chooser opens.
        SharedState.viewMode = 1;
        show.videoView.pause();
        show.seekBarPlay.postDelayed(VideoShow.getProgressUpdater(show), 1000);
        show.playPushButton.setBackground(VideoShow.getActivity(show).getResources().getDrawable(R.drawable.cricle));
        show.cursor.getColumnNames();
        int columnIndex = show.cursor.getColumnIndex("_data");
        show.cursor.moveToPosition(VideoShow.getSongPosition(show));
        String path = show.cursor.getString(columnIndex);
        ContentValues values = new ContentValues(4);
        values.put("title", "My Test");
        // date_added is in seconds, so milliseconds are divided by 1000; for example, 5,250 ms
        // becomes 5.
        values.put("date_added", Long.valueOf(System.currentTimeMillis() / ((long) 1000)));
        values.put("mime_type", "video/mp4");
        values.put("_data", path);
        // insert returns null if the provider creates no row, and the share intent then carries a
        // null stream.
        Uri uri = show.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.STREAM", uri);
        show.startActivity(Intent.createChooser(intent, "Share using"));
    }
}
