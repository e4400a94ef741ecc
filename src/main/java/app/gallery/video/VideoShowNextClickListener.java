package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.GetAllVideoActivity;
import com.lanbetec.galleryapp.AllVideo.VideoShow;

import java.io.File;

/**
 * Moves to the next entry of GetAllVideoActivity.videoItems and loads it into the video view.
 */
public class VideoShowNextClickListener implements View.OnClickListener {
    public final VideoShow videoShow;

    public VideoShowNextClickListener(VideoShow show) {
        this.videoShow = show;
    }

    @Override
    public void onClick(View view) {
        // The last index is getCursorCount - 1. Below it, the path comes from getSongPosition. At
        // or past it, the path comes from wrapSongPosition. Both branches call nextSongPosition
        // before the lookup.
        if (VideoShow.getSongPosition(this.videoShow) < VideoShow.getCursorCount(this.videoShow) - 1) {
            VideoShow.nextSongPosition(this.videoShow);
            String path = GetAllVideoActivity.videoItems.get(VideoShow.getSongPosition(this.videoShow)).path;
            VideoShow.getVideoUtils(this.videoShow).path = path;
            File file = new File(path);
            this.videoShow.songNameText.setText(file.getName().toString());
            // The listener is registered before setVideoPath, so it is in place when preparation
            // finishes.
            this.videoShow.videoView.setOnPreparedListener(new NextVideoPreparedListener(this));
            this.videoShow.videoView.setVideoPath(VideoShow.getVideoUtils(this.videoShow).path);
        } else {
            VideoShow.nextSongPosition(this.videoShow);
            String fallbackPath = GetAllVideoActivity.videoItems.get(VideoShow.wrapSongPosition(this.videoShow)).path;
            VideoShow.getVideoUtils(this.videoShow).path = fallbackPath;
            File fallbackFile = new File(fallbackPath);
            this.videoShow.songNameText.setText(fallbackFile.getName().toString());
            this.videoShow.videoView.setOnPreparedListener(new FallbackNextPreparedListener(this));
            this.videoShow.videoView.setVideoPath(VideoShow.getVideoUtils(this.videoShow).path);
        }

    }
}
