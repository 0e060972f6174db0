/*
 * Vertical nested scroll view that does not take over gestures moving more sideways than up or
 * down, so children that swipe horizontally keep receiving them.
 */
package com.drametro.wuyuexin.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CommScrollView extends NestedScrollView {
    private float downX = 0;
    private float downY = 0;
    public CommScrollView(Context context) {
        super(context);
    }

    public CommScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float curX = ev.getX();
        float curY = ev.getY();
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // The down point is stored so each later move is compared with where the gesture
                // began, not with the previous event.
                downX = curX;
                downY = curY;
                break;
            case MotionEvent.ACTION_MOVE:
                float xDif = Math.abs(curX-downX);
                float yDif = Math.abs(curY-downY);
                // For example, with a down at (100,100) and a move to (130,110), 30 > 10, so the
                // event is not intercepted. Equal distances fall through to the normal check.
                if(xDif>yDif){
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
