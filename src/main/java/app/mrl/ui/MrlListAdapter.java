/*
 * Binds a list of location strings to rows that show the text and a delete icon. Tapping the text
 * opens that location through AttrResolver.openUri. Tapping delete removes the location from
 * LibraryManager's stored list and from this adapter's list. The adapter keeps the list reference
 * it is given and edits it in place on delete, so any other holder of the same list object sees
 * the removal.
 */
package app.mrl.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import library.LibraryManager;
import app.util.AttrResolver;

import java.util.ArrayList;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

public class MrlListAdapter extends RecyclerView.Adapter<MrlListAdapter.ItemViewHolder>
{
    private ArrayList<String> items;

    public static class ItemViewHolder extends RecyclerView.ViewHolder
    {
        public TextView uriText;
        public ImageView deleteButton;

        public ItemViewHolder(View itemView)
        {
            super(itemView);
            uriText = (TextView) itemView.findViewById(R.id.mrl_item_uri);
            deleteButton = (ImageView) itemView.findViewById(R.id.mrl_item_delete);
        }
    }


    public MrlListAdapter(ArrayList<String> items)
    {
        this.items = items;
    }

    /**
     * Replaces the reference and redraws every row, since the new list may differ at any position.
     */
    public void updateItems(ArrayList<String> items)
    {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public boolean isEmpty()
    {
        return this.getItemCount() == 0;
    }

    @Override
    public MrlListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // Create a new view
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.mrl_item, viewGroup ,false);
        return new MrlListAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MrlListAdapter.ItemViewHolder holder, int i)
    {
        //Set the data to the views
        final String item = items.get(i);
        holder.uriText.setText(item);
        holder.uriText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AttrResolver.openUri(view.getContext(), item);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A holder that is no longer bound reports -1 and is skipped. Storage is updated
                // first, then the local list, and only then is the removal announced, so
                // RecyclerView animates just that row.
                int adapterPosition = holder.getPosition();
                if(adapterPosition > -1) {
                    LibraryManager.getInstance().removeMrl(items.get(adapterPosition));
                    items.remove(adapterPosition);
                    MrlListAdapter.this.notifyItemRemoved(adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }
}
