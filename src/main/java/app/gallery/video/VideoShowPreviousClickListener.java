/*
 * Steps the VideoShow player back one video in GetAllVideoActivity.videoItems, taking the path
 * from the entry's name field. It shows the file name and loads the path into the video view.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.GetAllVideoActivity;
import com.lanbetec.galleryapp.AllVideo.VideoShow;

import java.io.File;

public class VideoShowPreviousClickListener implements View.OnClickListener {
    public final VideoShow show;

    public VideoShowPreviousClickListener(VideoShow show) {
        this.show = show;
    }

    @Override
    public void onClick(View view) {
        // When the position is past the first item, it decrements and plays that entry with
        // PlaybackPreparedListener.
        if (VideoShow.getSongPosition(show) > 0) {
            VideoShow.previousSongPosition(show);
            String path = GetAllVideoActivity.videoItems.get(VideoShow.getSongPosition(show)).name;
            VideoShow.getVideoUtils(show).path = path;
            File file = new File(path);
            show.songNameText.setText(file.getName().toString());
            // The prepared listener is set before setVideoPath so it is in place when the new
            // source finishes preparing.
            show.videoView.setOnPreparedListener(new PlaybackPreparedListener(this));
            show.videoView.setVideoPath(VideoShow.getVideoUtils(show).path);
            return;
        }
        VideoShow.previousSongPosition(show);
        String path = GetAllVideoActivity.videoItems.get(VideoShow.wrapSongPosition(show)).name;
        VideoShow.getVideoUtils(show).path = path;
        File file = new File(path);
        show.songNameText.setText(file.getName().toString());
        show.videoView.setOnPreparedListener(new AltPlaybackPreparedListener(this));
        show.videoView.setVideoPath(VideoShow.getVideoUtils(show).path);
        // At the first item, the position ends as the last cursor index, so with 10 rows, position
        // 0 becomes 9.
        VideoShow.setSongPosition(show, VideoShow.getCursorCount(show) - 1);
    }
}
