package videoplayer.musicplayer.mp4player.mediaplayer.firebase

import android.app.Activity
import android.os.Environment
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import videoplayer.musicplayer.mp4player.mediaplayer.api.Apiclient
import videoplayer.musicplayer.mp4player.mediaplayer.api.modelall.crm.CRMData
import videoplayer.musicplayer.mp4player.mediaplayer.api.modelall.crm.GameData
import videoplayer.musicplayer.mp4player.mediaplayer.api.modelall.crm.MusicData
import videoplayer.musicplayer.mp4player.mediaplayer.api.modelall.crm.VideoData
import videoplayer.musicplayer.mp4player.mediaplayer.modal.VideoModal

/**
 * The getters return the live lists rather than copies, so callers see every later clear and
 * refill.
 */
object FirebaseSingleton {

    private val dataRef: DatabaseReference
    val gameList = ArrayList<GameData>()

    val categoryList = ArrayList<VideoData>()

    val audioList = ArrayList<MusicData>()

    val videoList = ArrayList<VideoModal>()
    init {
        println("FirebaseSingleton.object")
        dataRef = FirebaseDatabase.getInstance().getReference("Data")

    }
    /**
     * All three lists are emptied at once, and refilled only when the asynchronous response
     * arrives, which empties them again first, so that a response to an earlier call adds nothing
     * twice. Until then, or after a failure, readers get empty lists. A section missing from the
     * body leaves that list empty.
     */
    fun getGameFromFirebase() {
        gameList.clear()
        categoryList.clear()
        audioList.clear()
        Apiclient.apiCRMData.getCrmData().enqueue(object : Callback<CRMData> {

            override fun onResponse(call: Call<CRMData>, response: Response<CRMData>) {
                println("FirebaseSingleton.onResponse ..  ${response.body()}")
                gameList.clear()
                categoryList.clear()
                audioList.clear()
                response.body()?.game_data?.let {
                    gameList.addAll(it)
                }
                response.body()?.video_data?.let {
                    categoryList.addAll(it)
                }
                response.body()?.music_data?.let {
                    audioList.addAll(it)
                }
            }

            override fun onFailure(call: Call<CRMData>, t: Throwable) {
                println("FirebaseSingleton.onFailure.....  $t.")

            }

        })

    }

    /**
     * Every node this object reads or writes sits under the "Data" child of the default database.
     */
    fun getDataRef() : DatabaseReference  {
        return dataRef
    }

    /**
     * Each call replaces the whole "Credentials" node with datas. Nothing from earlier calls is
     * kept.
     */
    fun setSignupDataToFirebase(datas: Map<String, Any>, emailUnique:String) {
        val ref_distance = dataRef.child("Credentials")
        ref_distance.setValue(datas)
    }

    /**
     * Rebuilds the list from the "CV Media Download" folder in public Downloads. If the folder is
     * absent, the list stays empty. Order follows listFiles, which guarantees no order.
     */
    /** The folder the downloads are saved in. */
    fun getDownloadDir() = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}${File.separator}/CV Media Download/")

    fun getSaveData(activity: Activity) {
        videoList.clear()
        val extDIR = File(activity.getExternalFilesDir("VideoDownloader")?.path)
        val downloadDir =  getDownloadDir()

        println("FirebaseSingleton.getSaveData // -- ${downloadDir.path}")
        val files = if (downloadDir.isDirectory && downloadDir.exists()) {
            downloadDir.listFiles()!!
        } else {
            emptyArray()
        }
        if (files.isNotEmpty()){
            // Oldest first, so the last entry is the latest download.
            files.sortedBy { it.lastModified() }.forEach {
                var value = (VideoModal(it, it.name, it.absolutePath))
                videoList.add(value)
            }

        }


    }

}
