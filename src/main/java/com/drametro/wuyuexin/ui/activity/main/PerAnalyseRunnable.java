package com.drametro.wuyuexin.ui.activity.main;

/**
 * Runnable that calls enableShareView on the given PerAnalyseActivity when run.
 */
final class PerAnalyseRunnable implements Runnable {
  private final PerAnalyseActivity activity;

  private PerAnalyseRunnable(PerAnalyseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.enableShareView();
  }

  public static Runnable create(PerAnalyseActivity activity) {
    return new PerAnalyseRunnable(activity);
  }
}
