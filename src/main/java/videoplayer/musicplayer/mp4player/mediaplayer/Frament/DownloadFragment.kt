/*
 * Lets the user paste a video page URL, resolves it through a backend API into a direct file link,
 * and downloads that file with the system DownloadManager while showing progress. The download
 * button first shows a full-screen ad through MainActivityEngine. Only after the ad does
 * fetchDownloadLink choose an API call by matching substrings of the URL; its Retrofit callback
 * then passes one entry of the returned links to startDownload. startDownload enqueues the file
 * and polls it on a background thread. On success it sends a local "new_video" broadcast, which
 * this fragment's own receiver handles by refreshing the recent-video card from
 * FirebaseSingleton.videoList. The companion object holds the click handlers and thin wrappers
 * that reach the fragment's private methods, and the receiver is registered in onViewCreated and
 * unregistered in onDestroyView, so those two calls must stay paired.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.Frament

import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.renmerel.adengine.MainActivityEngine
import com.renmerel.adengine.listeners.OnAdShownListener
import com.google.firebase.analytics.FirebaseAnalytics

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

import videoplayer.musicplayer.mp4player.mediaplayer.DownloaadVideoPlayActivity
import videoplayer.musicplayer.mp4player.mediaplayer.R
import videoplayer.musicplayer.mp4player.mediaplayer.api.Apiclient
import videoplayer.musicplayer.mp4player.mediaplayer.api.modelall.youtubeget.YoutubeGet
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseSingleton

/**
 * The view fields stay null until onViewCreated assigns them, which is why every access goes
 * through a safe call.
 */
class DownloadFragment : Fragment()  {
    private var urlInput: EditText? = null
    private var videoNameView: TextView? = null
    private var dateView: TextView? = null

    private var downloadButton: Button? = null
    private var pasteButton: Button? = null
    private var recentImageView: ImageView? = null
    /**
     * Holds the id from the latest enqueue. The poll thread reads this field on every pass rather
     * than keeping a local copy, so it always queries whichever download was enqueued last.
     */
    private  var downloadId: Long = 0
    private var progressBar: ProgressBar? = null
    private var statusTextView: TextView? = null
    private var videoLayout: ConstraintLayout? = null
    /**
     * Shown in fetchDownloadLink and dismissed by whichever path ends that request: a callback's
     * onResponse or onFailure, or the no-match branch.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_download,container,false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        urlInput  = view.findViewById(R.id.url_link)
        videoLayout = view.findViewById(R.id.video_bg)
        downloadButton = view.findViewById(R.id.download_video)
        pasteButton = view.findViewById(R.id.paste_btn)
        recentImageView = view.findViewById(R.id.recent_v)
        videoNameView = view.findViewById(R.id.video_name)
        dateView = view.findViewById(R.id.date)
        progressBar = view.findViewById(R.id.progress_download)
        statusTextView = view.findViewById(R.id.statusTextView)
        // Built once per view and kept hidden until fetchDownloadLink calls show.
        progressDialog =  ProgressDialog(requireActivity()).apply { setMessage("Connecting....") }

              val singleton = FirebaseSingleton
        // The last entry of the shared list counts as the most recent download, so the card shows
        // it whenever the list is non-empty.
        if (singleton.videoList.size > 0){
            dateView?.visibility = View.VISIBLE
            videoNameView?.visibility =  View.VISIBLE
            recentImageView?.visibility = View.VISIBLE
            videoLayout?.visibility = View.VISIBLE
            // For a list of 3 videos the index is 2.
            val index = singleton.videoList.size - 1
            videoNameView?.text = singleton.videoList[index].title
            Glide.with(requireActivity()).load(singleton.videoList[index].path).into(recentImageView!!)
            val lastModifiedMillis: Long =
                singleton.videoList[index].file?.lastModified()!!
            // Converts the file's epoch-millisecond timestamp to the device's time zone; toString
            // renders it in ISO-8601 form such as year-month-dayThour:minute.
            val localDateTime = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(lastModifiedMillis),
                ZoneId.systemDefault()
            )

            dateView?.text  = localDateTime.toString()
        }else{
            // With no saved videos, the name and date are hidden and the image shows the
            // placeholder drawable instead.
            dateView?.visibility = View.GONE
            videoNameView?.visibility =  View.GONE

            Glide.with(requireActivity())
                .load(R.drawable.no_video_ic)
                .into(recentImageView!!)
        }
        // Fetched once and captured by the paste listener below.
        val  clipboard  = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        pasteButton?.setOnClickListener{
            // Inside these Kotlin lambdas `this` is the fragment, not the listener, so the
            // companion helpers receive the fragment instance.
            pasteFromClipboard(clipboard, this)
        }
        downloadButton?.setOnClickListener{
            onDownloadClicked(this,it)
        }
        recentImageView?.setOnClickListener{
            onRecentVideoClicked(this,it)
        }
        // The action string must match the one sent by broadcastNewVideo, or the card never
        // refreshes after a download.
        val intentFilter = IntentFilter("new_video")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(newVideoReceiver, intentFilter)
    }
   override fun onDestroyView() {
       super.onDestroyView()
       // Matches the registration in onViewCreated, so each view lifetime registers the receiver
       // exactly once.
       LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(newVideoReceiver)
   }
   /**
    * One shared instance, so that registering and unregistering act on the same object.
    */
   private  val newVideoReceiver = NewVideoReceiver()
    /**
     * Declared inner so that onReceive can reach this@DownloadFragment.
     */
    inner   class NewVideoReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
           println("DownloadFragment.onReceive " + intent?.getStringExtra("Video"))
            refreshLatestVideo(this@DownloadFragment)
        }
    }
    /**
     * Unlike the code in onViewCreated, this reloads the saved list with getSaveData before
     * reading the last entry. It only sets the name and date visibility, leaving the layout and
     * image visibility as they were.
     */
    private fun showLatestDownload(){
        println("DownloadFragment.getLetestDownloadVideo method is called")
        val singleton = FirebaseSingleton
        if (singleton.videoList.size > 0){

            // The reload runs only when the list is already non-empty; an empty list leaves the
            // card untouched.
            singleton.getSaveData(requireActivity())
            dateView?.visibility = View.VISIBLE
            videoNameView?.visibility = View.VISIBLE
            val index = singleton.videoList.size - 1
            Glide.with(requireActivity())
                .load(singleton.videoList[index].path)
                .into(recentImageView!!)
            videoNameView?.text = singleton.videoList[index].title
            val lastModifiedMillis: Long = singleton.videoList[index].file?.lastModified()!!
            val localDateTime = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(lastModifiedMillis),
                ZoneId.systemDefault()
            )

            dateView?.text  = localDateTime.toString()
        }
    }
       /**
        * Accepts only http and https URLs; any other scheme, including a URL that parsed from the
        * string "null", gets the invalid-URL toast. Files go under Downloads/CV Media Download/
        * and are named by the current milliseconds plus .mp4, so two downloads started in
        * different milliseconds never share a name.
        */
       private fun startDownload(url: String) {
           val uri = Uri.parse(url)
           println("DownloadFragment.startDownload start download $uri")
           if (uri != null && (uri.scheme == "http" || uri.scheme == "https")) {
               println("DownloadFragment.onResponse 222 ")
               val request = DownloadManager.Request(uri)
               request.setTitle("Video Download")
               request.setDescription("Downloading video...")
               request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/CV Media Download/" + System.currentTimeMillis() + ".mp4")

               // Returns without enqueueing when the fragment has no context or the service cast
               // yields null.
               val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager? ?: return
               // The returned id is what the poll loop filters on.
               downloadId = downloadManager.enqueue(request)

               // The thread posts through the activity of this moment, so that a download that
               // ends after the user has left the screen still finishes its work.
               val host = requireActivity()
               // Poll the download progress once a second until it reaches 100%, fails, or is
               // removed from the download manager (no row left).
               Thread {
                   var progress = 0
                   var status = DownloadManager.STATUS_PENDING
                   do {
                       val cursor =
                           downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
                       // A missing row is reported to the user through the failure toast.
                       if (!cursor.moveToFirst()) {
                           cursor.close()
                           status = DownloadManager.STATUS_FAILED
                           break
                       }
                       status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                       val bytesDownloaded =
                           cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                       val bytesTotal =
                           cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                       cursor.close()

                       // Multiplying by 100L makes the product a Long, so large files don't
                       // overflow Int. For example, 30,000,000 bytes × 100 is 3,000,000,000, which
                       // is above Int.MAX_VALUE. Another example: 512 of 2048 bytes gives 25. The
                       // total is 0 until the server has sent its length, which counts as 0%.
                       progress = if (bytesTotal > 0) (bytesDownloaded * 100L / bytesTotal).toInt() else 0
                       // Views may only be touched on the main thread, so each poll result is
                       // posted through the captured activity.
                       host.runOnUiThread {
                           progressBar?.progress = progress
                           println("DownloadFragment22.startDownload......Downloading......$progress%")
                           progressBar?.visibility = View.VISIBLE
                           statusTextView?.visibility = View.VISIBLE
                           statusTextView?.text = "$progress%"
                       }
                       // Polls once per second. Because of this, the bar can show 100% for up to a
                       // second before the final block hides it.
                       Thread.sleep(1000)
                   } while (progress < 100 && status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED)

                   host.runOnUiThread {
                       println("DownloadFragment22.startDownload......Download  complete......$progress%")
                       progressBar?.setVisibility(View.GONE)
                       statusTextView?.setVisibility(View.GONE)
                       if (status == DownloadManager.STATUS_FAILED) {
                           Toast.makeText(host, "Download failed, Please try again..", Toast.LENGTH_SHORT).show()
                           return@runOnUiThread
                       }
                       Toast.makeText(host, "Download Successfully", Toast.LENGTH_SHORT).show()
                       // The broadcast reaches this fragment's receiver, which calls
                       // showLatestDownload, as long as the view is still registered.
                       broadcastNewVideo(host)
                       val singleton = FirebaseSingleton
                       if (singleton.videoList.size > 0) {

                           println("DownloadFragment.onResponse --- ")
                           // The list is read again first, so the index is that of its new last entry.
                           singleton.getSaveData(host)
                           val index = singleton.videoList.size - 1
                           // Sets the image directly from the path with setImageURI, not through
                           // Glide as the other card updates do.
                           recentImageView?.setImageURI(Uri.parse(singleton.videoList[index].path))
                       } else {
                           singleton.getSaveData(host)
                       }

                   }
               }.start()

           } else {
               Toast.makeText(context, "Invalid Url, Please use the Video Url Only", Toast.LENGTH_SHORT).show()
           }
       }


    /**
     * The extra "Video" is only printed by the receiver; the action alone triggers the refresh.
     */
    private fun broadcastNewVideo(context: Context) {
        val intent = Intent("new_video")
        intent.putExtra("Video", "New_Video")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }


    /**
     * Each helper takes the fragment explicitly. Being inside the class, the companion can reach
     * the fragment's private fields and methods.
     */
    companion object {
        private fun getProgressDialog(fragment : DownloadFragment): ProgressDialog? {
            return fragment.progressDialog
        }

        fun startDownloadFrom(fragment: DownloadFragment, url: String) {
            fragment.startDownload(url)
        }

        fun refreshLatestVideo(fragment: DownloadFragment) {
            fragment.showLatestDownload()
        }

        fun triggerFetch(fragment: DownloadFragment) {
            fragment.fetchDownloadLink()
        }

        /**
         * Uses only the first clip item and only its text. An item whose text is null leaves the
         * input unchanged.
         */
        private fun pasteFromClipboard(clipboard: ClipboardManager, fragment : DownloadFragment) {
            if (clipboard.hasPrimaryClip()) {
                val clipData = clipboard.primaryClip
                if (clipData != null && clipData.itemCount > 0) {
                    val item = clipData.getItemAt(0)
                    item?.text?.let {
                        val pasteText = it.toString()
                        fragment.urlInput?.setText(pasteText)
                        println("DownloadFragmentpaste.onViewCreated.............." + pasteText)
                    }
                }
            }
        }
        /**
         * An empty input or one containing "Watch this reel" shows a toast, and no ad or request
         * follows. Any other input shows the full ad, and the fetch starts only when the ad engine
         * calls toLaunchPageInAfterAd.
         */
        private  fun onDownloadClicked(fragment: DownloadFragment,view: View){
            val inter  = fragment.urlInput?.text.toString()
            if (inter.length > 0) {
                if (inter.contains("Watch this reel")){
                    Toast.makeText(
                        fragment.context,
                        "PLease remove ▶️ Watch this reel from the url to download video",
                        Toast.LENGTH_SHORT
                    ).show()
                }else{
                    MainActivityEngine.showFullAd(fragment.requireActivity(), object : OnAdShownListener{
                        override fun toLaunchPageInAfterAd() {
                            triggerFetch(fragment)
                        }

                    })
                }
            } else {
                Toast.makeText(fragment.requireContext(), "Please Paste url it can't empty..",Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Does nothing when no videos are saved. The path is read inside the ad callback, so it is
         * whichever entry is last once the ad finishes.
         */
        private fun onRecentVideoClicked(fragment: DownloadFragment, view: View){
            val singleton = FirebaseSingleton
            if (singleton.videoList.size > 0){
                MainActivityEngine.showFullAd(fragment.requireActivity(), object : OnAdShownListener {
                    override fun toLaunchPageInAfterAd() {
                        // The "from" extra is always true here; "video_path" is added only when
                        // the path is non-null.
                        val intent = Intent(fragment.context,DownloaadVideoPlayActivity::class.java)
                        val videoPath = singleton.videoList[singleton.videoList.size - 1].path
                        if (videoPath != null) {
                            intent.putExtra("video_path", videoPath)
                        }
                        intent.putExtra("from", true)
                        fragment.context?.startActivity(intent)
                    }

                })
            }
        }
    }



    /**
     * Reads the URL and clears the input before any request, so the field is empty while the
     * dialog shows. Branches are tried in order ("youtu", "instagram", then "facebook" or "fb")
     * and the first match wins; for example, a URL containing both "youtu" and "fb" goes to the
     * YouTube call.
     */
    private fun fetchDownloadLink() {
        progressDialog?.show()
        val url = urlInput?.text.toString()
        urlInput?.setText("")
       if (url.contains("youtu")){
           Apiclient.apiYIF.getYoutubeVideo(url).enqueue(object : Callback<YoutubeGet> {
               override fun onResponse(call: Call<YoutubeGet>, response: Response<YoutubeGet>) {
                   println("SocialMediaVideoDownloadFragment.onResponse  respose using get method " + response.body().toString())
                       // YouTube and Facebook responses use links[1], Instagram uses links[0]. If
                       // the body or link is null, toString gives "null", whose parsed scheme is
                       // null, so startDownload shows the invalid-URL toast.
                       startDownloadFrom(this@DownloadFragment,response.body()?.links?.get(1)?.link.toString())
                       // Dismissed only after startDownload returns; by then the download is
                       // queued and polled on its own thread.
                       getProgressDialog(this@DownloadFragment)?.dismiss()
               }

               override fun onFailure(call: Call<YoutubeGet>, t: Throwable) {
                   getProgressDialog(this@DownloadFragment)?.dismiss()
                   Toast.makeText(requireContext(), "Please try again..", Toast.LENGTH_SHORT).show()
                   println("SocialMediaVideoDownloadFragment.onFailure   fail get method..." + t.message)
               }

           })

       }else if (url.contains("instagram")){
           val callback = object : Callback<YoutubeGet> {
               override fun onResponse(call: Call<YoutubeGet>, response: Response<YoutubeGet>) {
                  println("DownloadFragment.onResponse " + response.body().toString())
                   startDownloadFrom(this@DownloadFragment, response.body()?.links?.get(0)?.link.toString())
                   // Logs a success event after handing off to startDownload, then closes the
                   // dialog.
                   FirebaseAnalytics.getInstance(requireActivity()).logEvent("CV_instgram_respone",null)
                   getProgressDialog(this@DownloadFragment)?.dismiss()
               }
               override fun onFailure(call: Call<YoutubeGet>, t: Throwable) {
                   getProgressDialog(this@DownloadFragment)?.dismiss()
                   Toast.makeText(requireContext(), "Please try again..", Toast.LENGTH_SHORT).show()
                   FirebaseAnalytics.getInstance(requireActivity()).logEvent("CV_instgram_respone_failure",null)
               }

           }
           // Only this branch builds its callback as a local object before enqueueing; the YouTube
           // branch passes an anonymous one inline.
           Apiclient.apiYIF.getInstagramVideo(url).enqueue(callback)
       }else if (url.contains("facebook") || url.contains("fb")){
           // A named callback class holding the URL, used only in its log line, and an explicit
           // fragment reference.
           val callback = FacebookResponseCallback(url, this)
           Apiclient.apiYIF.getFacebookVideo(url).enqueue(callback)
       } else {
           // No site matches, so no request is made and nothing else would close the dialog.
           progressDialog?.dismiss()
           Toast.makeText(requireContext(), "Invalid Url, Please use the Video Url Only", Toast.LENGTH_SHORT).show()
       }
    }

    /**
     * Reaches the fragment through the stored reference and the companion helpers, since a nested
     * class has no outer `this`.
     */
    private class FacebookResponseCallback(private val url: String, private val fragment: DownloadFragment) : Callback<YoutubeGet> {
        override fun onResponse(call: Call<YoutubeGet>, response: Response<YoutubeGet>) {
            println("DownloadFragment.onResponse " + response.body().toString() + " // " + url + " ")
                 FirebaseAnalytics.getInstance(fragment.requireActivity()).logEvent("CV_facebook_respone",null)
                // Uses links[1] like the YouTube branch, so the same "null" trace applies when the
                // body or link is missing.
                startDownloadFrom(fragment, response.body()?.links?.get(1)?.link.toString())
                getProgressDialog(fragment)?.dismiss()

        }
        override fun onFailure(call: Call<YoutubeGet>, t: Throwable) {
            getProgressDialog(fragment)?.dismiss()
            Toast.makeText(fragment.requireContext(), "Please try again..", Toast.LENGTH_SHORT).show()
            FirebaseAnalytics.getInstance(fragment.requireActivity()).logEvent("CV_facebook_respone_failure",null)
            println("DownloadFragment.onFailure " + t)
        }
    }

}
