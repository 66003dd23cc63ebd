/*
 * Lets the user type a media location, opens it, and records it in LibraryManager's list, which is
 * shown in a RecyclerView below the field. The list is read in onCreate, handed to a
 * MrlListAdapter in onCreateView, and read again after each submission. Pressing Enter in the
 * field triggers submission through onKey. onStart refreshes the options menu and tells the host
 * MainActivity whether the list section should be visible. The host must be a MainActivity with a
 * support action bar.
 */
package app.mrl.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import library.LibraryManager;
import app.util.AttrResolver;

import java.util.ArrayList;

import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity;

public class MrlPanelFragment extends Fragment implements View.OnKeyListener, TextView.OnEditorActionListener {
    EditText editText;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private MrlListAdapter adapter;
    ArrayList<String> items;

    /**
     * Opens the trimmed text, stores it, reloads the list and clears the field. Returning true
     * tells the key listener the event was consumed; false leaves an empty field as it is.
     */
    private boolean submitInput() {
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            AttrResolver.openUri(getActivity(),editText.getText().toString().trim());
            LibraryManager.getInstance().addMrl(editText.getText().toString().trim());
            reloadItems();
            // Asks the activity to rebuild its options menu now that the stored list has changed.
            getActivity().supportInvalidateOptionsMenu();
            editText.getText().clear();
            return true;
        }
        return false;
    }

    private void reloadItems(){
        // Fetches the current list from LibraryManager instead of appending locally, so order and
        // duplicates follow whatever addMrl stored.
        items = LibraryManager.getInstance().getMrls();
        adapter.updateItems(items);
    }
    private void updateVisibility(boolean isEmpty) {
        // The emptiness flag decides whether the list section is shown and is also passed to
        // setSearchFocusDown. The freshly inflated view is used only as an argument to that call.
        View dummyview = View.inflate(getActivity(), R.layout.directory_view, null);
        MainActivity act = (MainActivity)getActivity();
        act.setSectionVisible(!isEmpty, R.id.mrl_list);
        act.setSearchFocusDown(isEmpty, dummyview, R.id.mrl_list);
    }

    /**
     * Called when the fragment is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Loaded here so the adapter created in onCreateView already has data on first display.
        items = LibraryManager.getInstance().getMrls();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();


        activity.getSupportActionBar().setTitle(
                R.string.open_mrl_dialog_title);

        View v = inflater.inflate(R.layout.mrl_panel, container, false);
        editText = (EditText) v.findViewById(R.id.mrl_edit);
        editText.setOnKeyListener(this);
        editText.setOnEditorActionListener(this);
        recyclerView = (RecyclerView) v.findViewById(R.id.mrl_list);
        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // specify an adapter
        adapter = new MrlListAdapter(items);
        recyclerView.setAdapter(adapter);
        return v;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter submits only on its down event, so the matching up event does not submit a second
        // time. Any other key returns false and reaches the EditText normally.
        if (keyCode == EditorInfo.IME_ACTION_DONE
                || keyCode == EditorInfo.IME_ACTION_GO
                || (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            return submitInput();
        }


        return false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false lets the default editor-action handling run; submission is handled in
        // onKey instead.
        return false;
    }
    @Override
    public void onStart()
    {
        super.onStart();
        getActivity().supportInvalidateOptionsMenu();
        // The adapter exists only after onCreateView, which runs before onStart.
        updateVisibility(adapter.isEmpty());
    }
}
