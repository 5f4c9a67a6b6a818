package com.rentario.videoplayer2019.media;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentario.videoplayer2019.Main_Activity;
import com.rentario.videoplayer2019.R;
import com.selbenor.base.DontShowAgainDialog;
import com.rentario.videoplayer2019.image.ImageLoader;
import com.rentario.videoplayer2019.play_Player_Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Adapter for one folder's videos, or for search results. It filters in place against allVideos,
 * a snapshot taken at construction, and deletes through MediaStore.
 */
public class VideoAdapter extends RecyclerView.Adapter {

    private CardView cardView;
    private TextView titleText, timeText;
    private ImageView thumbnail,menuButton;
    private FloatingActionButton likeButton;
    private ArrayList<VideoItem> allVideos = new ArrayList<>();
    private ArrayList<VideoItem> videos = new ArrayList<>();
    private DurationFormatter formatter = new DurationFormatter();
    ImageLoader imageLoader;
    private Context context;
    RelativeLayout infoButton,deleteButton;
    /**
     * Index of this folder in Main_Activity.videoFolders, used to find the backing list on delete,
     * or -1 for search results.
     * Binding uses a parameter with the same name, so this field is reached as
     * VideoAdapter.this.position.
     */
    int position=0;

    public VideoAdapter(Context context, ArrayList<VideoItem> videos, int position) {
        this.context = context;
        this.position=position;
        this.videos = videos;
        imageLoader=new ImageLoader(context,50,false);
        allVideos.addAll(this.videos);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int i) {
        bindVideoViewHolder((VideoViewHolder) holder, i);
    }

    /**
     * Binding is posted to the looper, and the click handlers read videos at this fixed position
     * when they fire.
     */
    public void bindVideoViewHolder(final VideoViewHolder viewHolder, final int position) {


        new Handler().post( new Runnable()
        {

            @Override
            public void run() {

                // A filter may have shortened the list since this row was bound; the row's new
                // bind fills it.
                if (position >= videos.size()) {
                    return;
                }
                cardView = (CardView) viewHolder.itemView.findViewById(R.id.cardView);
                titleText = (TextView) viewHolder.itemView.findViewById(R.id.tvVideoTitle);
                timeText = (TextView) viewHolder.itemView.findViewById(R.id.tvVideoTime);
                likeButton = viewHolder.itemView.findViewById(R.id.fabLike);
                thumbnail = (ImageView) viewHolder.itemView.findViewById(R.id.lvVideoImage);
                menuButton=(ImageView)viewHolder.itemView.findViewById(R.id.opmenu);
                likeButton.setSize(FloatingActionButton.SIZE_MINI);

                final VideoItem v = videos.get(position);
                titleText.setText(v.getTitle());
                // The duration string is parsed as milliseconds. An empty string, which
                // getDuration returns for null, leaves the time blank.
                timeText.setText(v.getDuration().isEmpty() ? "" : formatter.formatDuration(Long.parseLong(v.getDuration())));

                if(thumbnail!=null){

                    // Thumbnails are looked up by MediaStore id, not by path.
                    imageLoader.displayImage(v.getId(),thumbnail);
                }



                cardView.setOnClickListener(new VideoClickListener());

                menuButton.setOnClickListener(new VideoMenuClickListener());

            }

            //Video me click hua toh use yeh class execute karegi
            class VideoClickListener implements View.OnClickListener{

                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, play_Player_Activity.class);
                    intent.setAction("video_folder");
                    intent.putExtra("position",position);
                    Bundle bundle = new Bundle();
                    // The shown list is sent, as position indexes it. It is sent as Serializable,
                    // which is why VideoItem implements Serializable.
                    bundle.putSerializable("ARRAYLIST", videos);
                    intent.putExtra("BUNDLE", bundle);
                    context.startActivity(intent);



                }
            }

            // video me hamare menu button pe click kia toh usme neche info and delete pe click krne ke liye yeh class open hoga

            class VideoMenuClickListener implements View.OnClickListener {

                @Override
                public void onClick(View view) {

                    // Menu dialog with no title bar; its info and delete rows come from
                    // dialog_imageview.
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_imageview);

                    infoButton=(RelativeLayout)dialog.findViewById(R.id.info);
                    deleteButton=(RelativeLayout)dialog.findViewById(R.id.delete);



                    dialog.show();


                    infoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            new DontShowAgainDialog(context)
                                    .setColorRes(R.color.colorPrimary)
                                    .setIcon(R.drawable.ic_info_outline_black_24dp)
                                    .setTitle(R.string.info_title)
                                    .setMessage("Video Name :"+videos.get(position).getTitle()+"\nVideo Path   :"+videos.get(position).getPath()).show();


                            dialog.dismiss();

                        }
                    });

                    deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The menu is closed before the confirmation opens, so only one dialog
                            // is shown at a time.
                            dialog.dismiss();



                            // Confirmation step: YES removes the row and the list entry, NO only
                            // closes the dialog.
                            AlertDialog.Builder builder=new AlertDialog.Builder(context);
                            builder.setTitle("Alert!!");
                            builder.setMessage("Are you sure to delete record");
                            builder.setPositiveButton("YES",new DeleteConfirmClickListener());
                            builder.setNegativeButton("NO", new CancelClickListener());
                            builder.show();


                        }

                        class CancelClickListener implements DialogInterface.OnClickListener{

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                dialogInterface.dismiss();
                            }
                        }

                        class DeleteConfirmClickListener implements DialogInterface.OnClickListener{

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {


                                // The MediaStore row is matched by the file's absolute path.
                                deleteFromMediaStore(context, new File(videos.get(position).getPath()));

                                dialogInterface.dismiss();


                                // On a folder's screen, videos is pointed at the folder's shared
                                // list in Main_Activity.videoFolders, so the removal below changes
                                // that shared list too. Search results (-1) have no folder. The
                                // snapshot loses the video as well, so no filter brings it back.
                                if (VideoAdapter.this.position >= 0) {
                                    videos=Main_Activity.videoFolders.get(VideoAdapter.this.position).videos;
                                }
                                allVideos.remove(videos.remove(position));

                                notifyDataSetChanged();





                            }
                        }

                    });





                }
            }


        });

    }

    // Method for filtering our recyclerview items.
    public void filter(String text) {

        // Case-insensitive match on the title under the default locale; an empty query restores
        // all videos.
        text = text.toLowerCase(Locale.getDefault());
        videos.clear();
        if (text.length() == 0) {
            videos.addAll(allVideos);
        } else {
            for (VideoItem item : allVideos) {
                if (item.getTitle().toLowerCase(Locale.getDefault()).contains(text)) {
                    videos.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Deletes rows in the external Files table whose DATA column equals the absolute path, then
     * retries once if the file still exists. Returns true only when the file is absent afterwards,
     * including when it never existed.
     */
    public boolean deleteFromMediaStore(final Context context, final File file) {
        String path = file.getAbsolutePath();
        String[] path_array = {path};
        String where = MediaStore.MediaColumns.DATA + "=?";
        ContentResolver contentResolver = context.getContentResolver();
        // The Files table of the external volume covers every media type, not only video.
        Uri filesUri = MediaStore.Files.getContentUri("external");
        contentResolver.delete(filesUri, where, path_array);
        // Retry once if the file is still there
        if (file.exists()) {
            context.getContentResolver().delete(filesUri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
        }

        return !file.exists();
    }

    public VideoViewHolder createVideoViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false));
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        VideoViewHolder(View itemView) {
            super(itemView);
        }

    }


}
