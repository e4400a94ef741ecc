/*
 * Share handler for the current VideoShowTmp video. It pauses playback and marks the pause in
 * shared state. It then reads the current row's file path from videoCursor, inserts a MediaStore
 * video entry for that path, and opens a system chooser with a SEND intent that carries the
 * returned content URI.
 */
package app.gallery.video;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.state.SharedState;
import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;
import com.lanbetec.galleryapp.R;

public class ShareVideoClickListener implements View.OnClickListener {
    public final VideoShowTmp videoShowTmp;

    @Override
    public void onClick(View view) {
        // viewMode 1 is the value ProgressUpdateTask checks to stop its loop while playback is not
        // running.
        SharedState.viewMode = 1;
        this.videoShowTmp.videoView.pause();
        this.videoShowTmp.playSeekBar.postDelayed(VideoShowTmp.getProgressUpdater(this.videoShowTmp), 1000L);
        this.videoShowTmp.playPauseButton.setBackground(VideoShowTmp.getActivity(this.videoShowTmp).getResources().getDrawable(R.drawable.cricle));
        this.videoShowTmp.videoCursor.getColumnNames();
        int columnIndex = this.videoShowTmp.videoCursor.getColumnIndex("_data");
        // The current position is used without adding an offset, so the shared file is the one now
        // loaded.
        this.videoShowTmp.videoCursor.moveToPosition(VideoShowTmp.getVideoPosition(this.videoShowTmp));
        String path = this.videoShowTmp.videoCursor.getString(columnIndex);
        ContentValues values = new ContentValues(4);
        values.put("title", "My Test");
        // MediaStore date_added is in seconds, so milliseconds are divided by 1000. For example,
        // 12,345,678 ms becomes 12,345.
        values.put("date_added", System.currentTimeMillis() / 1000L);
        values.put("mime_type", "video/mp4");
        values.put("_data", path);
        // Each share inserts a new entry with the fixed title "My Test" and MIME type video/mp4,
        // whatever the file's real type is.
        Uri uri = this.videoShowTmp.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.STREAM", uri);
        this.videoShowTmp.startActivity(Intent.createChooser(intent, "Share using"));
    }

    public ShareVideoClickListener(VideoShowTmp tmp) {
        this.videoShowTmp = tmp;
    }
}
