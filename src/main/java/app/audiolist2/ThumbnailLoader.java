/*
 * Cover art is read synchronously by the static helpers, while video frames go through an
 * instance's queue. The order of calls is setListener, start, then enqueue. Requests queued before
 * start wait in the queue, and the listener is called on the worker thread, not the main thread.
 * stop drops whatever is still queued, and start may be called again afterwards to make a new
 * worker.
 */
package app.audiolist2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import media.MediaItem;
import thumbnail.ThumbnailCallback;
import thumbnail.ThumbnailRequest;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.audio.AudioOptions;

/**
 * Loads cover art and video frames for the media lists. An instance is a queue of video frames:
 * a worker thread takes each request, keeps the video's first frame in Image Loader's disk cache
 * under the file's path, and tells the listener.
 */
public class ThumbnailLoader {
    private static Context appContext;
    private final BlockingQueue<ThumbnailRequest> requests = new LinkedBlockingQueue<>();
    private ThumbnailCallback listener;
    private Thread worker;

    public ThumbnailLoader(Activity activity) {
    }

    public void setListener(ThumbnailCallback listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        if (worker != null) return;
        // take blocks until a request arrives; an interrupt from stop makes it throw, which ends
        // the loop and the thread.
        worker = new Thread(() -> {
            try {
                while (true) loadFrame(requests.take());
            } catch (InterruptedException e) {
                // stopped
            }
        }, "ThumbnailLoader");
        // A daemon thread does not keep the process alive on its own.
        worker.setDaemon(true);
        worker.start();
    }

    /** Stops the worker; calling it again does nothing. */
    public synchronized void stop() {
        if (worker != null) worker.interrupt();
        // Clearing worker lets a later start create a fresh thread, while a frame already being
        // read still finishes on the old one.
        worker = null;
        requests.clear();
    }

    public void enqueue(ThumbnailRequest request) {
        requests.add(request);
    }

    private void loadFrame(ThumbnailRequest request) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(request.getPath());
            // With no time given, the retriever picks a frame itself; null means none could be
            // decoded, and then nothing is cached or reported.
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) return;
            // Keyed by the request's file as a string, so a reader must look it up under that same
            // key.
            ImageLoader.getInstance().getDiskCache().save(request.getFile().toString(), frame);
            if (listener != null) listener.onThumbnailLoaded(request);
        } catch (RuntimeException | IOException e) {
            // no frame for this file: the row keeps its placeholder
        } finally {
            try {
                // release can throw too, and any failure there is swallowed so it cannot mask the
                // result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Keeps the application context that the loaders decode with. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The cover art embedded in the file, scaled to sizePx square, or null when it has none. */
    public static Bitmap getThumbnail(Context context, MediaItem item, int sizePx) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(item.getPath());
            byte[] art = retriever.getEmbeddedPicture();
            if (art == null) return null;
            Bitmap bitmap = BitmapFactory.decodeByteArray(art, 0, art.length);
            // Scaled to a square without keeping the aspect ratio, so 600 by 400 art becomes 96 by
            // 96 for sizePx 96. A bad path or an unreadable file yields null rather than an
            // exception.
            return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, sizePx, sizePx, true);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Opens the screen that makes the song a ringtone, alarm or notification sound. */
    public static void setAsRingtone(MediaItem item, Activity activity) {
        Intent intent = new Intent(activity, AudioOptions.class);
        intent.putExtra("Uri", item.getPath());
        intent.putExtra("title", item.getTitle());
        activity.startActivity(intent);
    }
}
