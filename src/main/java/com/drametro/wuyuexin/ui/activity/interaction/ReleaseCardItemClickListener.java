/*
 * Adapts CardAdapter's item-click callback to a ReleaseCardActivity: create() wraps the activity,
 * and each onItemClick passes its position and view unchanged to the activity's own onItemClick.
 */
package com.drametro.wuyuexin.ui.activity.interaction;

import android.view.View;

import com.drametro.wuyuexin.ui.adapter.CardAdapter;

final class ReleaseCardItemClickListener implements CardAdapter.CardAdapterClickListener {
  private final ReleaseCardActivity activity;

  private ReleaseCardItemClickListener(ReleaseCardActivity activity) {
    this.activity = activity;
  }

  public static CardAdapter.CardAdapterClickListener create(ReleaseCardActivity activity) {
    return new ReleaseCardItemClickListener(activity);
  }

  @Override
  public void onItemClick(int position, View view) {
    activity.onItemClick(position, view);
  }
}
