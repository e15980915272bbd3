/*
 * Gives typed, final references to the four TextViews of the game_result_item layout, whose root
 * is a TableLayout. Either inflate overload passes the inflated root to bind, which resolves the
 * four ids in order and builds the binding through the private constructor, or throws naming the
 * first id it cannot find.
 */
package com.brabevan.baseballscorebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevan.baseballscorebook.R;

public final class GameResultItemBinding implements ViewBinding {
  /**
   * The item's root; bind casts rootView to TableLayout, so binding a view of another class fails.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView tvOpponent;

  @NonNull
  public final TextView tvPastDate1;

  @NonNull
  public final TextView tvPastResult1;

  @NonNull
  public final TextView tvResult;

  private GameResultItemBinding(@NonNull TableLayout rootView, @NonNull TextView tvOpponent,
      @NonNull TextView tvPastDate1, @NonNull TextView tvPastResult1, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.tvOpponent = tvOpponent;
    this.tvPastDate1 = tvPastDate1;
    this.tvPastResult1 = tvPastResult1;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflation from adding the view while still using parent for layout
    // params; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.game_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameResultItemBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.tv_opponent;
      TextView tvOpponent = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponent == null) {
        break missingId;
      }

      id = R.id.tv_past_date_1;
      TextView tvPastDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPastDate1 == null) {
        break missingId;
      }

      id = R.id.tv_past_result_1;
      TextView tvPastResult1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPastResult1 == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when all four TextViews were found.
      return new GameResultItemBinding((TableLayout) rootView, tvOpponent, tvPastDate1,
          tvPastResult1, tvResult);
    }
    // Example: if tv_past_result_1 is missing, the checks for tv_opponent and tv_past_date_1 pass,
    // id stays at R.id.tv_past_result_1 and tv_result is never looked up, so the message names
    // tv_past_result_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
