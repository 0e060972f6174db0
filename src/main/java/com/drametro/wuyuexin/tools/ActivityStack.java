package com.drametro.wuyuexin.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the app's live activities in the order they were opened.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final Stack<Activity> stack = new Stack<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public Stack<Activity> getStack() {
        return stack;
    }

    public void push(Activity activity) {
        stack.push(activity);
    }

    /** The activity opened last, or null when none is alive. */
    public Activity currentActivity() {
        return stack.isEmpty() ? null : stack.lastElement();
    }

    /** Finishes every tracked activity and empties the stack. */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(stack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        stack.clear();
    }
}
