package com.drametro.wuyuexin.ui.activity.main;

/**
 * Runnable that calls enableShareView on the given AllAnalyseActivity when run.
 */
final class AllAnalyseRunnable implements Runnable {
  private final AllAnalyseActivity activity;

  private AllAnalyseRunnable(AllAnalyseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.enableShareView();
  }

  public static Runnable create(AllAnalyseActivity activity) {
    return new AllAnalyseRunnable(activity);
  }
}
