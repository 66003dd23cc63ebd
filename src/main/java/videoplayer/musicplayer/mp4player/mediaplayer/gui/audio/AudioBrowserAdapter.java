/*
 * Groups MediaItems into PlaylistEntry rows for a RecyclerView, choosing the grouping key by
 * browse mode: artist, album, folder, display name, or one row per song path. loadSongs copies the
 * input list, then on the UI thread clears every map and rebuilds the entries through addSong.
 * addSong merges songs whose trimmed, lowercased key matches, and keeps rows in first-seen order.
 * layoutMode, set during that rebuild, picks the list or grid item layout when views are created.
 * Callers turn a row back into playable data with collectPaths, getSongPaths and getSongs. The
 * more button reports to viewClickListener and the row body to itemClickListener.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.gui.audio;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.audiolist2.PlaylistEntry;
import app.audiolist2.SongComparators;
import app.navigation.StringResources;
import app.util.AttrResolver;
import util.CoverLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import library.LibraryManager;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

import media.MediaItem;

public class AudioBrowserAdapter extends RecyclerView.Adapter<AudioBrowserAdapter.AudioViewHolder> implements SectionIndexer
{
	/**
	 * Clamps section into 0..size-1 and returns the key stored at that index, which is the adapter
	 * position where the section starts.
	 */
	@Override
	public int getPositionForSection(int section)
	{
		if (mSections.size() != 0)
		{
			if (section >= mSections.size())
			{
				section = mSections.size() - 1;
			}
			else if (section <= 0)
			{
				section = 0;
			}
		}
		else
		{
			section = 0;
		}

		return mSections.keyAt(section);
	}

	/**
	 * Scans sections in key order and returns the first whose start key is below position. If none
	 * is, it returns the last index.
	 */
	@Override
	public int getSectionForPosition(int position)
	{
		for (int j = 0; j < mSections.size(); j++)
		{
			if (position > mSections.keyAt(j))
			{
				return j;
			}
		}
		return (mSections.size() - 1);  // return last section if not found
	}

	/**
	 * Labels are returned in key order, matching the indices used by the two methods above.
	 */
	@Override
	public Object[] getSections()
	{
		List<String> sectionList = new ArrayList<>();
		for (int i = 0; i < mSections.size(); i++)
		{
			sectionList.add(mSections.valueAt(i));
		}
		return sectionList.toArray();
	}
	class TitleComparator implements Comparator<PlaylistEntry> {
		@Override
		public int compare(PlaylistEntry lhs, PlaylistEntry rhs) {
			// Orders entries by their grouping key, ignoring case.
			return String.CASE_INSENSITIVE_ORDER.compare(lhs.key, rhs.key);
		}
	}


	private Activity context;
	private ItemClickListener viewClickListener;
	private ArrayList<PlaylistEntry> entries = new ArrayList<PlaylistEntry>();
	private Comparator<PlaylistEntry> titleComparator = new TitleComparator();
	/**
	 * Maps grouping key to entry so that addSong can merge songs with the same key into one row.
	 */
	private Map<String, PlaylistEntry> entriesByKey = new HashMap<>();
	private SparseArray<String> mSections = new SparseArray<>();
	private Map<String, PlaylistEntry> entriesByTitle = new HashMap<String, PlaylistEntry>();
	/**
	 * Set by loadSongs. onBindViewHolder checks it for mode 2, where each row is one song.
	 */
	private int browseMode;
	public int listLayout=1;
	public int gridLayout=0;
	private int coverMode, coverSize;
	public int layoutMode = listLayout;
	public LayoutClickListener itemClickListener;

	public interface ItemClickListener {
		void onItemClick(View view, int position);
	}

	public interface LayoutClickListener{
		void onLayoutClick(int position);
	}

	/**
	 * Any coverMode other than 0 or 1 throws IllegalArgumentException, so the constructor fails
	 * fast.
	 */
	public AudioBrowserAdapter(Activity context, int coverMode, int coverSize,final LayoutClickListener itemClickListener) {
		this.context = context;
		// cover mode: 0 = no covers, 1 = load covers
		if(coverMode == 0 || coverMode == 1)
		{
			this.coverMode = coverMode;
			this.coverSize = coverSize;
			this.itemClickListener = itemClickListener;
		}
		else
			throw new IllegalArgumentException();
	}

	/**
	 * A null title drops the song. A null key falls back to the trimmed, lowercased title, so
	 * "Abbey Road " and "abbey road" end up in one entry that keeps the first title seen.
	 */
	public void addSong(String title, String subtittle, final MediaItem song, String key)
	{
		if(title != null){
			title = title.trim();
			if(key == null)
				key = title.toLowerCase(Locale.getDefault());
			else
				key = key.trim().toLowerCase(Locale.getDefault());
			if(subtittle != null)
				subtittle = subtittle.trim();


			if(entriesByKey.containsKey(key)){
				// Later songs join the existing entry; their title and subtitle are not used.
				entriesByKey.get(key).songs.add(song);
			}else{

				final PlaylistEntry entry = new PlaylistEntry(title, subtittle, song, false, key);

				entriesByKey.put(key, entry);

				entries.add(entry);
			}

		}
	}
	public void loadSongs(final List<MediaItem> songs, final int browseMode)
	{
		// The snapshot keeps the deferred run independent of later changes to the caller's list.
		final LinkedList<MediaItem> copy = new LinkedList<MediaItem>(songs);
		this.browseMode = browseMode;

		// Entries are only mutated on the UI thread, and each run starts from cleared entries so
		// that two loads never add the same songs twice. layoutMode ends up set by the last song
		// processed and must be set before views are created.
		context.runOnUiThread(new Runnable(){
			@Override
			public void run()
			{
				clearEntries();
				for(MediaItem song : copy)
				{
					String title, subtitle = null;
					String key = null;
					switch(browseMode){
						// Browse mode 2 and any unlisted mode key by path, so every distinct path
						// gets its own row.
						default:
							// every song on its own, listed by display name
							title = song.getDisplayName();
							subtitle = AttrResolver.resolveGenre(context, song);
							key = song.getPath();
							layoutMode = listLayout;
							break;
						// Artist, folder, album and display-name modes leave key null, so rows
						// merge by lowercased title. Albums with the same name by different
						// artists therefore share one row.
						case 0:
							title = AttrResolver.resolveArtist(context, song);
							layoutMode = gridLayout;
							break;
						case 3:
							title = AttrResolver.resolveFolder(context, song);
							layoutMode = gridLayout;
							break;
						case 1:
							title = AttrResolver.resolveAlbum(context, song);
							subtitle = AttrResolver.resolveArtist(context, song);
							layoutMode = gridLayout;
							break;
						case 4:
							layoutMode = gridLayout;
							title = song.getDisplayName();
							break;
					}

					addSong(title, subtitle, song, key);
				}


			}

		});
	}

	@Override
	public int getItemCount(){
		System.out.println("AudioBrowserRecycleAdapter33.getItemCount"+entries.size());
		return entries.size();
	}

	/**
	 * Notifies the view right after clearing, so it never binds an index from before the rebuild.
	 */
	public void clearEntries() {
		entriesByKey.clear();
		entriesByTitle.clear();
		entries.clear();
		mSections.clear();
		notifyDataSetChanged();
	}


	/**
	 * Flattens the song paths of every non-header entry, in row order, into bucket and returns the
	 * offset of the first song of row mSongPosition. For example, rows of 2 and 3 songs with
	 * position 1 fill 5 paths and return 2. A header or empty row returns 0.
	 */
	public int collectPaths(List<String> bucket, int mSongPosition) {
		int index = 0;
		bucket.clear();
		for(int i = 0; i < entries.size(); i++) {
			if(entries.get(i).header)
				continue;
			if(mSongPosition == i && !entries.get(i).songs.isEmpty()){
				index = bucket.size();
			}
			for (MediaItem song : entries.get(i).songs) {
				bucket.add(song.getPath());
			}
		}
		return index;
	}

	/**
	 * Returns an empty list for an index past the end or a row with no songs.
	 */
	public ArrayList<String> getSongPaths(int index, boolean sort) {
		ArrayList<String> paths = new ArrayList<String>();
		if(!hasSongs(index)) return paths;

		ArrayList<MediaItem> medias = entries.get(index).songs;

		// Sorting works on the entry's own list, so the row keeps its title order for later reads
		// too.
		if(sort)
			Collections.sort(medias, SongComparators.byTitle);

		for (int i=0; i < medias.size(); i++) {
			MediaItem song = medias.get(i);
			paths.add(song.getPath());
		}

		return paths;
	}
	/**
	 * Copies the songs of a non-header row. An out-of-range index is caught and yields an empty
	 * list.
	 */
	public ArrayList<MediaItem> getSongs(int index) {
		ArrayList<MediaItem> medias = new ArrayList<>();
		try {
			if(entries != null ) {
				if(entries.size() > 0) {
					if(!entries.get(index).header)
						medias.addAll(entries.get(index).songs);
				}
			}
		}
		catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		return medias;
	}
	/**
	 * Unlike getSongs, a header row's songs are included when it has any. All errors are swallowed
	 * and give an empty list.
	 */
	public ArrayList<MediaItem> getSongsOrEmpty(int index)
	{
		ArrayList<MediaItem> medias = new ArrayList<>();
		PlaylistEntry song = null;
		try {
			song = entries.get(index);
		}catch (Exception e){

		}try {
			if (song != null) {
				if (!song.header || !song.songs.isEmpty())
					medias.addAll(song.songs);
			}
		}catch (Exception e){

		}
		return medias;
	}

	/**
	 * Only song entries (type 0) are bound. A song listed on its own (browse mode 2) shows its
	 * title, from the entry's first song, which every entry built by addSong has; a group (artist,
	 * album, folder) shows the entry's title.
	 */
	@Override
	public void onBindViewHolder(final AudioViewHolder holder, final int position) {

			PlaylistEntry entry = getEntry(position);
			if (getEntryType(position) == 0) {
				System.out.println("AudioBrowserRecycleAdapter.onBindViewHolder AudioRecyclerview....." + entry.songs.size());
				holder.titleView.setText(browseMode == 2 ? entry.songs.get(0).getTitle() : entry.title);
				// The placeholder is set first so a recycled holder never shows the previous row's
				// cover while the loader runs.
				holder.coverView.setImageResource(R.drawable.music_ic);
				if (coverMode == 1) {
					CoverLoader.load(context, holder.coverView, entry, coverSize);
				}

				if (entry.subtitle == null) {
					// A row without a subtitle shows its song count instead, for example "3 "
					// followed by the songs string.
					String subtitle = buildSongCountLabel(getSongs(position));
					holder.subtitleView.setText(subtitle);
				} else {
					holder.subtitleView.setVisibility(View.VISIBLE);
					holder.subtitleView.setText(entry.subtitle);
				}

				if (viewClickListener != null) {
					holder.moreButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							viewClickListener.onItemClick(v, position);
							System.out.println("AudioBrowserRecycleAdapter12.onClick onclick..." + position);
						}
					});
				} else {
					// The more button is hidden when no listener is set, so setViewClickListener
					// must be called before rows are bound.
					holder.moreButton.setVisibility(View.GONE);

				}
					holder.layoutItem.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {


							if(itemClickListener!=null){
								itemClickListener.onLayoutClick(position);
							}
							System.out.println("AudioBrowserRecycleAdapter12.onClick layout....");
						}
					});

					// Each song overwrites the heart icon, so the icon ends up reflecting the
					// entry's last song.
					for (MediaItem song : entry.songs) {
						if(LibraryManager.getInstance().isFavorite(song.getPath())==0) {
							System.out.println("AudioBrowserRecycleAdapter.onBindViewHolder////" + LibraryManager.getInstance().isFavorite(String.valueOf(entry.songs.size())));
							holder.favoriteView.setImageResource(R.drawable.ic_blank_heart_new);

						}
						else {
							System.out.println("AudioBrowserRecycleAdapter.onBindViewHolder -- -  "+song.getPath());
							holder.favoriteView.setImageResource(R.drawable.ic_heart_purple);
						}


					}
					holder.favoriteView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// The toggle reads and writes only the first song's favorite flag.
							if(LibraryManager.getInstance().isFavorite(entry.songs.get(0).getPath())==0) {
								LibraryManager.getInstance().setFavorite(Uri.parse(entry.songs.get(0).getPath()), LibraryManager.Source.MEDIA_FAB, 1);
								holder.favoriteView.setImageResource(R.drawable.ic_heart_purple);
							}
							else {
								LibraryManager.getInstance().setFavorite(Uri.parse(entry.songs.get(0).getPath()), LibraryManager.Source.MEDIA_FAB, 0);
								holder.favoriteView.setImageResource(R.drawable.ic_blank_heart_new);

							}
						}
					});
				}
			}

	@Override
	public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v;
		// Reads the current layoutMode rather than viewType, so every view created after a load
		// uses that load's layout.
		if(layoutMode == listLayout){
	    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_browser_item, parent, false);}
		else {
			v = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_grid, parent, false);
		}
		return new AudioViewHolder(v);

	}


	class AudioViewHolder extends RecyclerView.ViewHolder
	{
		TextView titleView;
		CircleImageView coverView;
		TextView subtitleView;
		View footerView;
		ImageView moreButton;
		ImageView iconView;
		View layoutItem ;
		ImageView favoriteView;
		int state;

        AudioViewHolder(View itemView)
		{
			super(itemView);
			layoutItem = itemView.findViewById(R.id.layout_item);
			titleView = itemView.findViewById(R.id.title);
			coverView= itemView.findViewById(R.id.cover);
			subtitleView = itemView.findViewById(R.id.subtitle);
			footerView = itemView.findViewById(R.id.footer);
			moreButton = itemView.findViewById(R.id.item_more);
			iconView= itemView.findViewById(R.id.icon);
			favoriteView = itemView.findViewById(R.id.iv_Fav1);
			state = 0;
		}
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	// 1 = header entry, 0 = song entry
	@Override
	public int getItemViewType(int position) {
		if(entries.get(position).header)
			return 1;
		else
			return 0;
	}

	public int getEntryCount() {
		return entries.size();
	}

	public PlaylistEntry getEntry(int position) {
		return entries.get(position);
	}

	public int getEntryType(int position) {
		return entries.get(position).header ? 1 : 0;
	}

	public ArrayList<String> getSongPathsUnsorted(int index) {
		return getSongPaths(index, false);
	}
	/**
	 * Builds the count text from the size of the given list.
	 */
	public String buildSongCountLabel(ArrayList<MediaItem> medias) {
		return String.valueOf(medias.size()) + " " +StringResources.getString( R.string.songs);
	}

	public boolean isEmpty() {
		return getEntryCount() == 0;
	}

	/**
	 * An index past the end returns false instead of throwing.
	 */
	public boolean hasSongs(int index) {
		if(index < entries.size() && entries.get(index).songs.size() > 0)
			return true;
		else
			return false;
	}

	public void setViewClickListener(ItemClickListener viewClickListener) {
		this.viewClickListener = viewClickListener;
	}


}
