/*
 * Binds the fragment_game_results layout to typed fields for an ad banner, two floating buttons, a
 * chip group, a help text, two linear layouts and a list view. inflate builds the tree from a
 * LayoutInflater, optionally adds it to a parent, and passes the root to bind. bind looks up the
 * eight required views in order and returns them with the root, or throws a NullPointerException
 * naming the first missing ID. The constructor is private, so every instance has all fields set.
 */
package com.brabevan.baseballscorebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevan.baseballscorebook.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentGameResultsBinding implements ViewBinding {
  /**
   * The inflated top view, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewResult;

  @NonNull
  public final FloatingActionButton buttonResetCondition;

  @NonNull
  public final FloatingActionButton buttonSelectCondition;

  @NonNull
  public final ChipGroup conditionChipGroup;

  @NonNull
  public final TextView gameHelpText;

  @NonNull
  public final LinearLayout gameResultButtons;

  /**
   * Bound as a plain reference; no adapter or items are attached here.
   */
  @NonNull
  public final ListView gameResultList;

  @NonNull
  public final LinearLayout linearlayoutResult;

  /**
   * Private, so bind is the only way to build an instance, and it runs only after every view has
   * been found.
   */
  private FragmentGameResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewResult, @NonNull FloatingActionButton buttonResetCondition,
      @NonNull FloatingActionButton buttonSelectCondition, @NonNull ChipGroup conditionChipGroup,
      @NonNull TextView gameHelpText, @NonNull LinearLayout gameResultButtons,
      @NonNull ListView gameResultList, @NonNull LinearLayout linearlayoutResult) {
    this.rootView = rootView;
    this.adViewResult = adViewResult;
    this.buttonResetCondition = buttonResetCondition;
    this.buttonSelectCondition = buttonSelectCondition;
    this.conditionChipGroup = conditionChipGroup;
    this.gameHelpText = gameHelpText;
    this.gameResultButtons = gameResultButtons;
    this.gameResultList = gameResultList;
    this.linearlayoutResult = linearlayoutResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is then called on it.
   */
  @NonNull
  public static FragmentGameResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind, while still
    // letting the parent supply layout params; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_game_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameResultsBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id first. For example, if game_help_text is missing, the block breaks with
    // id equal to R.id.game_help_text, and the lookups after it never run.
    missingId: {
      id = R.id.adViewResult;
      AdView adViewResult = ViewBindings.findChildViewById(rootView, id);
      if (adViewResult == null) {
        break missingId;
      }

      id = R.id.button_reset_condition;
      FloatingActionButton buttonResetCondition = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetCondition == null) {
        break missingId;
      }

      id = R.id.button_select_condition;
      FloatingActionButton buttonSelectCondition = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectCondition == null) {
        break missingId;
      }

      id = R.id.condition_chip_group;
      ChipGroup conditionChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (conditionChipGroup == null) {
        break missingId;
      }

      id = R.id.game_help_text;
      TextView gameHelpText = ViewBindings.findChildViewById(rootView, id);
      if (gameHelpText == null) {
        break missingId;
      }

      id = R.id.game_result_buttons;
      LinearLayout gameResultButtons = ViewBindings.findChildViewById(rootView, id);
      if (gameResultButtons == null) {
        break missingId;
      }

      id = R.id.game_result_list;
      ListView gameResultList = ViewBindings.findChildViewById(rootView, id);
      if (gameResultList == null) {
        break missingId;
      }

      id = R.id.linearlayout_result;
      LinearLayout linearlayoutResult = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutResult == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentGameResultsBinding((ConstraintLayout) rootView, adViewResult,
          buttonResetCondition, buttonSelectCondition, conditionChipGroup, gameHelpText,
          gameResultButtons, gameResultList, linearlayoutResult);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
