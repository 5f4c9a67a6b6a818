/*
 * Lists media folders as RecyclerView rows showing each folder's name and video count. Each bind
 * posts its work to a Handler and attaches two listeners: the card opens List_Activity with the
 * row index and finishes the host Activity, and the menu icon shows the folder's name and path in
 * a dialog. filter rebuilds the shown list in place from a snapshot taken in the constructor, then
 * redraws every row.
 */
package com.rentario.videoplayer2019.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentario.videoplayer2019.List_Activity;
import com.rentario.videoplayer2019.R;
import com.selbenor.base.DontShowAgainDialog;

import java.util.ArrayList;
import java.util.Locale;

public class FolderAdapter extends RecyclerView.Adapter {

    /**
     * Widgets of whichever row was filled last; each deferred bind overwrites them, so nothing
     * should rely on them between binds.
     */
    private LinearLayout folderLayout;
    private ImageView menuButton;
    private TextView titleText, timeText;
    /**
     * Copy of the folder references taken in the constructor; filter always rebuilds from it, so
     * only folders present at construction can reappear.
     */
    private ArrayList<FolderItem> allFolders = new ArrayList<>();
    private DurationFormatter formatter = new DurationFormatter();
    private Context context;
    /**
     * The caller's own list, stored without copying, so clearing and refilling it in filter
     * changes what the caller holds too.
     */
    private ArrayList<FolderItem> folders;

    public FolderAdapter(Context context, ArrayList<FolderItem> folders) {

        this.context = context;
        this.folders = folders;
        allFolders.addAll(this.folders);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFolderViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int i) {
        bindFolderViewHolder((FolderViewHolder) holder, i);
    }

    public void bindFolderViewHolder(final FolderViewHolder viewHolder, final int position) {

        new Handler().post( new Runnable()
        {


            @Override
            public void run() {

                // A filter may have shortened the list since this row was bound; the row's new
                // bind fills it.
                if (position >= folders.size()) {
                    return;
                }
                folderLayout = (LinearLayout) viewHolder.itemView.findViewById(R.id.cardView);
                titleText = (TextView) viewHolder.itemView
                        .findViewById(R.id.tvVideoTitle);
                timeText = (TextView) viewHolder.itemView
                        .findViewById(R.id.tvVideoTime);
                menuButton=(ImageView) viewHolder.itemView
                        .findViewById(R.id.opmenu);

                final FolderItem f = folders.get(position);
                titleText.setText(f.getName());
                // Needs videos to be non-null; a folder with twelve videos shows "12  Videos".
                timeText.setText(String.valueOf(f.videos.size())+"  Videos");

                // A fresh listener pair per bind replaces the previous pair on a recycled row and
                // captures this row's position.
                folderLayout.setOnClickListener(new FolderOpenClickListener());

                menuButton.setOnClickListener(new FolderInfoClickListener());



            }

            // Shows the folder's name and path
            class FolderInfoClickListener implements View.OnClickListener{

                @Override
                public void onClick(View view) {


                    new DontShowAgainDialog(context)
                            .setColorRes(R.color.colorPrimary)
                            .setIcon(R.drawable.ic_info_outline_black_24dp)
                            .setTitle(R.string.info_title)
                            .setMessage("Folder Name :"+folders.get(position).getName()+"\nFolder Path   :"+folders.get(position).getPath()).show();


                }
            }

            // Itemview ke card pe click hua toh use yeh class open karegi
            class FolderOpenClickListener implements View.OnClickListener{

                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, List_Activity.class);
                    // The extra is the row's index within the shown, possibly filtered, list.
                    intent.putExtra("position",position);
                    // The cast below needs context to be an Activity; that Activity is finished
                    // after the new one starts, so going back does not return to it.
                    context.startActivity(intent);
                    ((Activity) context).finish();


                }
            }

        });

    }




    // Method for filtering our recyclerview items.
    public void filter(String text) {

        // Both sides are lowercased with the default locale, so "mov" matches "Movies" and
        // "MOVIES".
        text = text.toLowerCase(Locale.getDefault());
        folders.clear();
        if (text.length() == 0) {
            folders.addAll(allFolders);
        } else {
            for (FolderItem item : allFolders) {
                if (item.getName().toLowerCase(Locale.getDefault()).contains(text)) {
                    folders.add(item);
                }
            }
        }
        // Redraws all rows; binds still queued for indexes past the new size are skipped by the
        // check in run.
        notifyDataSetChanged();
    }

    public FolderViewHolder createFolderViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        return new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_layout, parent, false));
    }

    class FolderViewHolder extends RecyclerView.ViewHolder {


        FolderViewHolder(View itemView) {
            super(itemView);
        }
    }


}
