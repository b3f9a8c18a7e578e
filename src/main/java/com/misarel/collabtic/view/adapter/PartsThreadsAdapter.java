/*
 * Binds a list of part-related threads to list rows, each showing make, model and year as one HTML
 * line with chevron images between them, plus the title and a thread number. getView inflates a
 * new row for each call and fills it from the list entry at that position. It also wires the row's
 * main layout to the listener set through setOnClickListener. The make/model/year line is built as
 * an HTML string whose img sources are drawable resource names, resolved by an image getter
 * against the context's resources.
 */
package com.misarel.collabtic.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.response.parts.Thread;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

import java.util.List;

public class PartsThreadsAdapter extends BaseAdapter {

     /**
      * Used for the inflater service and for looking up drawables by name; the list is stored by
      * reference, so the caller's later changes to it appear once the list view redraws.
      */
     Context                                                 context;
     List<Thread>                    related_threads;
     /**
      * Stays null until setOnClickListener is called; a row tap calls it with no null check, so it
      * must be set before rows can be tapped.
      */
     OnClickListener onClickListener;
     
     public PartsThreadsAdapter( Context context, List<Thread> related_threads) {
        super();
        this.context = context;
        this.related_threads = related_threads;
    }

	@Override
    public int getCount() {
        return related_threads.size();
    }
    @Override
    public Object getItem(int position) {
        return related_threads.get( position );
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, so an entry's id changes if entries before it are
        // added or removed.
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        
         LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         // Inflated with a null parent and without looking at convertView, so a new row is built
         // on every call.
         View v = mInflater.inflate( R.layout.item_parts_thread, null);
         
         RelativeLayout item_parts_group_rl_main = (RelativeLayout)v.findViewById( R.id.item_parts_thread_rl_main );
        
         MyTextView_Roboto_Regular tvMake = (MyTextView_Roboto_Regular)v.findViewById( R.id.item_parts_thread_tv_make );
         MyTextView_Roboto_Medium tvTitle = (MyTextView_Roboto_Medium)v.findViewById( R.id.item_parts_thread_tv_title );
         MyTextView_Roboto_Regular tvId = (MyTextView_Roboto_Regular)v.findViewById( R.id.item_parts_thread_tv_id );
         
         updateHtmlTextContentImage( tvMake, related_threads.get( position ));
         tvTitle.setText( related_threads.get( position ).getTitle() );
         tvId.setText( "ID# " +related_threads.get( position ).getThreadId() );
         
         // The thread id becomes a String by concatenation with an empty string; position is
         // captured per row, so each listener reports its own entry.
         item_parts_group_rl_main.setOnClickListener( v1 -> onClickListener.onItemClickThread( position, related_threads.get( position ).getThreadId()+"" ));

        return v;
       
    }

    /**
     * Builds the line from only the non-empty parts, putting a chevron image before model and
     * before year. Example: make Ford, model F150 and an empty year give "Ford <img…> F150". An
     * empty make with a set model makes the line start with a chevron. If all three are empty, the
     * TextView text is not set at all.
     */
    private void updateHtmlTextContentImage(TextView whichTextView, Thread thread){
        try{
                String html = "";
                String centerIcon = "ic_chevron_right_yellow_19dp";
                if(!DeviceUtil.isEmptyString( thread.getMake() )){
                    html = thread.getMake();
                }
                if(!DeviceUtil.isEmptyString( thread.getModel() )){
                    html = html + " <img src='" +centerIcon+ "' style=\"vertical-align: middle;\"> " + thread.getModel();
                }
                if(!DeviceUtil.isEmptyString( thread.getYear() )){
                    html = html + " <img src='" +centerIcon+ "' style=\"vertical-align: middle;\"> " + thread.getYear();
                }
                if(!DeviceUtil.isEmptyString( html )) {
                    // <img> sources are resolved as drawable resource names
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The image getter runs while the HTML is parsed. getIdentifier returns 0
                        // for an unknown name, getDrawable then throws, and the catch below leaves
                        // the text unset. setBounds gives the image its intrinsic size, since a
                        // drawable with no bounds draws at zero size.
                        whichTextView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
                                Drawable drawable = context.getApplicationContext().getResources().getDrawable(id);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                return drawable;
                            }
                        }, null));
                    } else {
                        // Platforms before N lack the flags overload, so the same parse and getter
                        // go through the older signature.
                        whichTextView.setText(Html.fromHtml(html, new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
                                Drawable drawable = context.getApplicationContext().getResources().getDrawable(id);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                return drawable;
                            }
                        }, null));

                    }
                }
        }
        catch (Exception e){
            // Any failure while building or parsing only prints the stack trace, and the row keeps
            // its layout's default text.
            e.printStackTrace();
        }
    }
    public interface OnClickListener{
        void onItemClickThread(int position, String threadID);
    }
    
    public void setOnClickListener( OnClickListener onClickListener ){
        this.onClickListener = onClickListener;
    }
    
}
