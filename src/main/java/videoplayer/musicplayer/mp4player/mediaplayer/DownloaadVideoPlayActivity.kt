package videoplayer.musicplayer.mp4player.mediaplayer

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity

class DownloaadVideoPlayActivity : AppCompatActivity() {
    private var videoView: VideoView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_downloaad_video_play)

        videoView = findViewById(R.id.videoView)
        var path: String ?= null
        // Callers must supply "video_path". It is parsed as a URI string exactly as given.
        path = intent.getStringExtra("video_path");

        val uri:Uri = Uri.parse(path)


        // Create a MediaController object
        val mediaController = MediaController(this)

        // Set the media controller for the video view
        mediaController.setAnchorView(videoView)
        // The controls are anchored to the video view so they overlay it.
        videoView?.setMediaController(mediaController)

        // Set the video URI for the video view
        videoView?.setVideoURI(uri)

        // Start the video playback
        videoView?.start()


    }
}
