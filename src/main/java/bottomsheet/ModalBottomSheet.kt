/*
 * Builds the dashboard's bottom-sheet menu, where each entry opens its screen and then closes the
 * sheet.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.themeselection.ThemeSelectionDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import videoplayer.musicplayer.mp4player.mediaplayer.R

/**
 * The dashboard's menu: each entry opens a screen that the dashboard hosts.
 */
class ModalBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, as a fragment's view must be; the dialog adds it to its own
        // container.
        val view = inflater.inflate(R.layout.modal_bottom_sheet, container, false)
        view.findViewById<View>(R.id.menu_theme).setOnClickListener {
            // The theme dialog needs the dashboard as its host, so it goes to the activity's
            // fragment manager.
            ThemeSelectionDialogFragment().show(requireActivity().supportFragmentManager, "ThemeSelectionDialog")
            // The sheet closes after the dialog is queued, and the dialog lives on because it
            // belongs to the activity, not to this sheet.
            dismiss()
        }
        return view
    }
}
