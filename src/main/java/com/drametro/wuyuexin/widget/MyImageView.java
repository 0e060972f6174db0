/*
 * Draws a pie chart over the image from counts saved in the "records" preferences. Each point of
 * the Knowlage given to setData gets one sector, sized by its saved count over the saved total.
 * setData must be called before the first draw.
 */
package com.drametro.wuyuexin.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.drametro.wuyuexin.constant.ConstantKey;
import com.drametro.wuyuexin.model.Knowlage;

import java.text.DecimalFormat;

/**
 * 自定义ImageView
 *
 */
public class MyImageView extends ImageView {
    private Knowlage knowledge;
    private Context context;
    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        Paint paint = new Paint();
        RectF rectf = new RectF(30, 30, 460, 460);

        paint.setColor(Color.BLACK);
        paint.setTextSize(18);
        int[] colors=ConstantKey.FULL_COLORS;

        SharedPreferences sharePreferences =context.getSharedPreferences("records", Context.MODE_PRIVATE);
        // Defaults to 1, so a missing total does not divide by zero.
        int number = sharePreferences.getInt("sum", 1);

        float offset=0;
        float sweep=0;
        DecimalFormat df = new DecimalFormat("#");
        for (int i = 0; i <knowledge.getPointInfo().size(); i++) {
            paint.setColor(getResources().getColor(colors[i]));
            int value= sharePreferences.getInt("test"+(i+1),0);
            // Each sector starts where the last one ended. With sum 10, test1 at 3 and test2 at 5,
            // sector one spans 0°–108° and sector two 108°–288°, measured clockwise from the 3
            // o'clock position.
            offset=offset+sweep;
            sweep =  value*360f/number;
            df.format(sweep/360*100);
            canvas.drawArc(rectf, offset, sweep, true, paint);//扇形
        }
    }

    public void setData(Knowlage knowledge){
        this.knowledge=knowledge;
    }
}
