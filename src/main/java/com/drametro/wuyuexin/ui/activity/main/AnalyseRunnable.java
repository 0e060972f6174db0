package com.drametro.wuyuexin.ui.activity.main;

/**
 * Runnable that calls enableShareView on the given AnalyseActivity when run.
 */
final class AnalyseRunnable implements Runnable {
  private final AnalyseActivity activity;

  private AnalyseRunnable(AnalyseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.enableShareView();
  }

  public static Runnable create(AnalyseActivity activity) {
    return new AnalyseRunnable(activity);
  }
}
