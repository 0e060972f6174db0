/*
 * Wraps a ReleaseCardActivity as a Runnable whose run() only calls its uploadAllImages(), so the
 * upload can be handed to anything that takes a Runnable.
 */
package com.drametro.wuyuexin.ui.activity.interaction;

final class ReleaseCardRunnable implements Runnable {
  private final ReleaseCardActivity activity;

  private ReleaseCardRunnable(ReleaseCardActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(ReleaseCardActivity activity) {
    return new ReleaseCardRunnable(activity);
  }

  @Override
  public void run() {
    activity.uploadAllImages();
  }
}
