/*
 * An AutoCompleteTextView that registers itself as its own focus listener in each constructor. On
 * focus it switches the text to one color and replaces the left drawable with
 * MAUtils.setTintToDrawable's result. On losing focus it uses another color and
 * MAUtils.setGrayToDrawable instead.
 */
package pro.manager.attendance.app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class MyAutoText extends AutoCompleteTextView implements View.OnFocusChangeListener {


    public MyAutoText(Context context) {
        super(context);
        // If outside code later calls setOnFocusChangeListener, it replaces this listener and the
        // recoloring stops.
        this.setOnFocusChangeListener(this);


    }

    public MyAutoText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnFocusChangeListener(this);


    }

    public MyAutoText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnFocusChangeListener(this);


    }

    public MyAutoText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setOnFocusChangeListener(this);


    }




    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The cast holds because each constructor registers this view as its own listener;
        // attaching this listener to a view that is not an AutoCompleteTextView would throw
        // ClassCastException.
        AutoCompleteTextView autoTv = (AutoCompleteTextView) v;
        Drawable[] drawables = autoTv.getCompoundDrawables();
        if (drawables.length>0){
            if (hasFocus){
                autoTv.setTextColor(Color.parseColor("#FF9800"));

                // Only the left slot is reset; passing null for top, right and bottom clears any
                // drawables there.
                autoTv.setCompoundDrawablesWithIntrinsicBounds(MAUtils.setTintToDrawable(drawables[0]),null,null,null);
            }else {
                autoTv.setTextColor(Color.parseColor("#737373"));
                autoTv.setCompoundDrawablesWithIntrinsicBounds(MAUtils.setGrayToDrawable(drawables[0]),null,null,null);            }
        }
    }

}
