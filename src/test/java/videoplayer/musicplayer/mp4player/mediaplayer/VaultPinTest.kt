/*
 * Tests the vault's PIN screens and taking a file out of the vault. SetLockScreenActivity passes a
 * four-digit PIN to ConfirmLockScreenActivity. That screen stores the PIN in the "lock_pass"
 * preferences and finishes only when the same digits are typed again. EnterLockScreenActivity then
 * finishes with RESULT_OK only for that PIN. The second test puts a clip in the vault folder,
 * shows HiddenFolderFragment in MainActivity, and un-hides the clip through its row's popup menu.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import hiddenfiles.FileErrors
import hiddenfiles.HiddenFolderFragment
import java.io.File
import org.robolectric.shadows.ShadowPopupMenu
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import videoplayer.musicplayer.mp4player.mediaplayer.gui.vault.lockscreens.ConfirmLockScreenActivity
import videoplayer.musicplayer.mp4player.mediaplayer.gui.vault.lockscreens.EnterLockScreenActivity
import videoplayer.musicplayer.mp4player.mediaplayer.gui.vault.lockscreens.SetLockScreenActivity

@RunWith(RobolectricTestRunner::class)
class VaultPinTest {
    /**
     * Ordered so that a digit's value is its index in the list.
     */
    private val digits = listOf(R.id.lockScreen_button_0, R.id.lockScreen_button_1, R.id.lockScreen_button_2,
        R.id.lockScreen_button_3, R.id.lockScreen_button_4, R.id.lockScreen_button_5, R.id.lockScreen_button_6,
        R.id.lockScreen_button_7, R.id.lockScreen_button_8, R.id.lockScreen_button_9)

    /**
     * Subtracting '0' from a digit character gives its index, e.g. '5' - '0' = 5; any other
     * character falls outside 0 to 9.
     */
    private fun type(activity: Activity, pin: String) = pin.forEach { activity.findViewById<android.view.View>(digits[it - '0']).performClick() }

    @Test
    fun newPinIsSetConfirmedAndThenOpensTheVault() {
        val set = Robolectric.buildActivity(SetLockScreenActivity::class.java).setup().get()
        type(set, "2580")
        // The fourth digit completes the PIN and starts the confirm screen, with the PIN as an
        // extra.
        val confirmIntent = shadowOf(set).nextStartedActivity
        assertEquals("2580", confirmIntent.getStringExtra("NewPasswordKey"))

        val confirm = Robolectric.buildActivity(ConfirmLockScreenActivity::class.java, confirmIntent).setup().get()
        // A PIN that differs in its last digit keeps the confirm screen open.
        type(confirm, "2581")
        assertFalse(confirm.isFinishing)
        type(confirm, "2580")
        assertTrue(confirm.isFinishing)
        assertEquals("2580", confirm.getSharedPreferences("lock_pass", Context.MODE_PRIVATE).getString("lock_pass_key", null))

        val enter = Robolectric.buildActivity(EnterLockScreenActivity::class.java).setup().get()
        // A wrong PIN leaves the screen open and returns no result.
        type(enter, "1111")
        assertFalse(enter.isFinishing)
        type(enter, "2580")
        assertTrue(enter.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(enter).resultCode)
    }

    @Test
    fun aFileTakenOutOfTheVaultKeepsItsName() {
        File(FileErrors.videoDirectory).mkdirs()
        // The one clip the vault list should show after the scan.
        File(FileErrors.videoDirectory, "clip.mp4").writeText("clip")
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().replace(R.id.fragment_placeholder, HiddenFolderFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // a rotation makes the vault's pages again
        val main = screen.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Waits until the recreated fragment's list holds the one clip.
        Online.waitFor { (main.findViewById<RecyclerView>(R.id.hidden_data_recyclerView)?.adapter?.itemCount ?: 0) == 1 }
        val list = main.findViewById<RecyclerView>(R.id.hidden_data_recyclerView)
        // Measuring and laying out the list makes it bind row 0, so its more button exists to
        // click.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_more).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The menu listener is called directly with the un-hide item, as a tap on that item would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.menu_un_hide))
        // The clip reaches FileErrors.hiddenDirectory under the same name it had in the vault.
        assertTrue(File(FileErrors.hiddenDirectory, "clip.mp4").exists())
    }
}
