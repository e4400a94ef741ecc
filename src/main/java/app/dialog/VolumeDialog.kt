/*
 * Shows a volume dialog whose seek bar runs from 0 to 100 and starts at the music stream's current
 * level in percent. A text view shows the same number. onCreate binds the views and reads the
 * stream through AudioManager. It then hands seek bar changes and close-icon clicks to two
 * listener objects, and each of them receives this dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.lanbetec.galleryapp.R

class VolumeDialog (context: Context, volume: Int) : Dialog(context) {
    private var context = context
    val volume : Int = volume
    lateinit var volumeSeekbar : SeekBar
    lateinit var volumeText : TextView
    lateinit var volume_dailog_close: ImageView


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_max_palyer_volume_dialog)

        volumeSeekbar = findViewById<SeekBar>(R.id.volumeSeekbar)
        volumeText = findViewById<TextView>(R.id.volumeText)
        volume_dailog_close = findViewById<ImageView>(R.id.volume_dailog_close)

        val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The bar runs 0..100 and opens at the music stream's current volume in percent.
        val percent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        volumeSeekbar.max = 100
        volumeSeekbar.progress = percent
        volumeText.text = "" + percent.toString()

        volumeSeekbar.setOnSeekBarChangeListener(VolumeSeekBarListener(this,audioManager))
        volume_dailog_close.setOnClickListener(VolumeCloseListener(this))
    }
}
