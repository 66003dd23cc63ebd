/*
 * Binds the views of a search screen. inflate creates the layout and passes its root to bind,
 * which looks up seventeen child views by id in a fixed order. If every lookup succeeds, bind
 * stores them, together with the root, in eighteen public final fields. The labeled block lets any
 * failed lookup jump out while id still holds the id that was missing, and that id becomes the
 * exception message. The root must be a RelativeLayout, and it also serves as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

public final class SearchBinding {
    private final RelativeLayout rootView;

    public final AppBarLayout appBar;

    public final LinearLayout bannerAds;

    /**
     * Not looked up by id: bind assigns the root view itself here, so contentLayout and getRoot()
     * return the same RelativeLayout.
     */
    public final RelativeLayout contentLayout;

    public final Group groupEmptySearch;

    public final AppCompatToggleButton toggleButton;

    public final ImageView imgDelete;

    public final ProgressBar pbSearch;

    /**
     * Holds the view that bind finds under R.id.rl.
     */
    public final RelativeLayout rowLayout;

    public final RecyclerView rvHistory;

    public final RecyclerView rvHotSearch;

    public final RecyclerView rvSearch;

    public final RecyclerView rvSearchLocal;

    public final SearchView svSearch;

    public final MaterialToolbar toolbar;

    public final MaterialTextView emptyDescText;

    public final MaterialTextView emptyTitleText;

    public final MaterialTextView tvHotSearch;

    public final MaterialTextView tvRecent;

    /**
     * Parameters are matched by position, and many share a type: three RelativeLayout, four
     * RecyclerView and four MaterialTextView. Swapping two same-typed arguments in bind would
     * still compile but would put views in the wrong fields.
     */
    private SearchBinding(RelativeLayout rootView, AppBarLayout appBar,
            LinearLayout bannerAds, RelativeLayout contentLayout,
            Group groupEmptySearch, AppCompatToggleButton toggleButton,
            ImageView imgDelete, ProgressBar pbSearch,
            RelativeLayout rowLayout, RecyclerView rvHistory,
            RecyclerView rvHotSearch, RecyclerView rvSearch,
            RecyclerView rvSearchLocal, SearchView svSearch,
            MaterialToolbar toolbar, MaterialTextView emptyDescText,
            MaterialTextView emptyTitleText, MaterialTextView tvHotSearch,
            MaterialTextView tvRecent) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bannerAds = bannerAds;
        this.contentLayout = contentLayout;
        this.groupEmptySearch = groupEmptySearch;
        this.toggleButton = toggleButton;
        this.imgDelete = imgDelete;
        this.pbSearch = pbSearch;
        this.rowLayout = rowLayout;
        this.rvHistory = rvHistory;
        this.rvHotSearch = rvHotSearch;
        this.rvSearch = rvSearch;
        this.rvSearchLocal = rvSearchLocal;
        this.svSearch = svSearch;
        this.toolbar = toolbar;
        this.emptyDescText = emptyDescText;
        this.emptyTitleText = emptyTitleText;
        this.tvHotSearch = tvHotSearch;
        this.tvRecent = tvRecent;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * to one.
     */
    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false keeps the inflated root as the return value for bind to cast. The
        // root is attached afterwards only on request, and that step needs parent to be non-null.
        View root = inflater.inflate(R.layout.youtube_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first absent view, so only that id is reported even when later views are
     * missing too. ViewBindings.findChildViewById searches below rootView, not rootView itself,
     * which is why the root is taken directly for contentLayout.
     */
    public static SearchBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ablSearch;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.bannerAds;
            LinearLayout bannerAds = ViewBindings.findChildViewById(rootView, id);
            if (bannerAds == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups. A root that is not a RelativeLayout
            // throws ClassCastException here, once ablSearch and bannerAds have been found,
            // instead of the missing-view exception.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.groupEmptySearch;
            Group emptySearchGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptySearchGroup == null) {
                break missingId;
            }

            id = R.id.id_toggle;
            AppCompatToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            id = R.id.img_delete;
            ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
            if (deleteImage == null) {
                break missingId;
            }

            // From here on the locals carry the layout ids' names; the fields share them but for
            // rowLayout, toolbar and the two empty texts. The constructor call below maps them by
            // position only.
            id = R.id.pbSearch;
            ProgressBar pbSearch = ViewBindings.findChildViewById(rootView, id);
            if (pbSearch == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.rv_history;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.rv_hot_search;
            RecyclerView rvHotSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvHotSearch == null) {
                break missingId;
            }

            id = R.id.rvSearch;
            RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvSearch == null) {
                break missingId;
            }

            id = R.id.rvSearch_local;
            RecyclerView rvSearchLocal = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchLocal == null) {
                break missingId;
            }

            id = R.id.svSearch;
            SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
            if (svSearch == null) {
                break missingId;
            }

            id = R.id.toolbarSearch;
            MaterialToolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSearch == null) {
                break missingId;
            }

            id = R.id.tvEmptyDescSearch;
            MaterialTextView tvEmptyDescSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyDescSearch == null) {
                break missingId;
            }

            id = R.id.tvEmptyTitleSearch;
            MaterialTextView tvEmptyTitleSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitleSearch == null) {
                break missingId;
            }

            id = R.id.tv_hot_search;
            MaterialTextView tvHotSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvHotSearch == null) {
                break missingId;
            }

            id = R.id.tv_recent;
            MaterialTextView tvRecent = ViewBindings.findChildViewById(rootView, id);
            if (tvRecent == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly. For
            // example, tvEmptyDescSearch is the 16th argument and so lands in emptyDescText.
            return new SearchBinding((RelativeLayout) rootView, appBar, bannerAds, contentLayout,
                    emptySearchGroup, toggleButton, deleteImage, pbSearch, rl, rvHistory,
                    rvHotSearch, rvSearch, rvSearchLocal, svSearch, toolbarSearch,
                    tvEmptyDescSearch, tvEmptyTitleSearch, tvHotSearch, tvRecent);
        }
        // Reached only through a break, when id holds the first id whose lookup returned null. For
        // example, if every earlier view exists but svSearch is absent, the message ends with
        // svSearch's resource name in package:id/svSearch form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
