/*
 * Wraps SplashActivity.jumpToNext in a Runnable so a Handler can post the jump, and holds the
 * activity until the Runnable runs.
 */
package com.drametro.wuyuexin.ui.activity;

final class SplashJumpRunnable implements Runnable {
  private final SplashActivity activity;

  private SplashJumpRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SplashActivity activity) {
    return new SplashJumpRunnable(activity);
  }

  @Override
  public void run() {
    activity.jumpToNext();
  }
}
