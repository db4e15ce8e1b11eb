/*
 * A popup showing a vertical list of text options with a separator line between rows, plus a
 * cancel view. The constructor first measures the screen width, because initPopup sizes the window
 * from it, and initPopup then calls initViews after the content view is set. Callers supply the
 * strings through setItems and an optional selection listener. Tapping a row reports its index and
 * text, then dismisses the popup.
 */
package com.brabevio.huolhw.party.feature.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brabevio.huolhw.party.R;

import java.util.List;

public class OptionPopupWindow extends PopupWindow {


    private View contentView;
    private TextView cancelView;
    private RecyclerView recyclerView;
    /**
     * The adapter reads the outer items field directly instead of holding its own copy, so
     * setItems only has to notify it.
     */
    OptionAdapter adapter;

    /**
     * Must be set before the list is laid out, because getItemCount calls items.size() with no
     * null check.
     */
    private List<String> items;
    private OnOptionSelectedListener listener;
    private int screenWidth;
    private Context context;


    public interface OnOptionSelectedListener{
        void onOptionSelected(int index, String option);
    }

    public OptionPopupWindow(Context context){
        this.context = context;
        // The order matters: initPopup uses screenWidth for the window width.
        initScreenSize();
        initPopup();
    }

    private void initScreenSize(){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
    }

    public void setItems(List<String> items){
        this.items = items;
        // The adapter is created during construction, so after the constructor returns, every
        // setItems call refreshes the list.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    public int dp2px(Context context, float dp){
        float density = context.getResources().getDisplayMetrics().density;

        // Rounds to the nearest pixel: with density 2.75 and 30 dp, 82.5 + 0.5 gives 83.
        return (int)(density * dp + 0.5f);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener l){
        listener = l;
    }

    private void initPopup(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.party_layout_pop_up_window, null);

        setContentView(contentView);
        // Leaves a 30 dp margin in total: on a 1080 px wide screen with density 3, the width is
        // 1080 - 90 = 990.
        setWidth(screenWidth - dp2px(context, 30));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus, outside touch and a non-null background together let a touch outside the popup
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.PopupWindow);
        // Applies the size and behaviour settings above to the window before the views are wired.
        update();
        initViews();

    }




    private void initViews(){
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        recyclerView = (RecyclerView)contentView.findViewById(R.id.recycler_view);
        adapter = new OptionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // 1px divider line between items
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Reserves 1 px below every row. onDraw paints the separator into that gap.
                outRect.bottom = 1;
            }

            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                int count = parent.getChildCount();
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();

                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#FFf0f0f0"));
                // Stops one short of the child count, so the last visible row gets no line under
                // it. With 4 rows, lines are drawn under rows 0 to 2.
                for(int i = 0; i < count - 1; i++){
                    View child = parent.getChildAt(i);
                    canvas.drawRect(left, child.getBottom(), right, child.getBottom() + 1, paint);
                }
            }
        });

        // The cancel view only dismisses the popup. It never calls the listener.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }




    class OptionViewHolder extends RecyclerView.ViewHolder{
        TextView textView;

        public OptionViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_item);
        }
    }

    class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder>{


        @Override
        public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @NonNull
        @Override
        public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @NonNull
        public OptionViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType){
            View view = LayoutInflater.from(context).inflate(R.layout.party_pop_item, parent, false);
            return new OptionViewHolder(view);
        }

        /**
         * The position is captured as final for the click handler. The listener is called first if
         * set, and the popup is dismissed either way.
         */
        public void bindItem(@NonNull OptionViewHolder holder, final int position){
            holder.textView.setText(items.get(position));
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.onOptionSelected(position, items.get(position));
                    }

                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Depends on items having been set. See the items field.
            return items.size();
        }
    }


}
