/*
 * Binds the fragment_analysis layout to typed fields. inflate builds the view tree through a
 * LayoutInflater, optionally adds it to a parent, then hands the root to bind. bind looks up eight
 * required views below the root by ID and stores them, with the root, in final fields of a new
 * instance. bind throws a NullPointerException naming the first ID it cannot find, so a returned
 * instance has every field set. Callers read the public fields to reach the ad banner, stats text,
 * three floating buttons, chip group, canvas layout and scroll view, and use getRoot as the view
 * to display.
 */
package com.brabevan.baseballscorebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

public final class FragmentAnalysisBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, cast to ConstraintLayout in bind; it is private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewAnalysis;

  @NonNull
  public final TextView analysisStats;

  @NonNull
  public final FloatingActionButton buttonResetCondition;

  @NonNull
  public final FloatingActionButton buttonSelectCondition;

  @NonNull
  public final FloatingActionButton buttonSwitchDisplay;

  @NonNull
  public final ChipGroup conditionChipGroup;

  @NonNull
  public final LinearLayout linearlayoutAnalysisCanvas;

  @NonNull
  public final ScrollView scrollviewAnalysis;

  /**
   * Private, so bind is the only way to build an instance, and each view passed in has already
   * been checked for null.
   */
  private FragmentAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewAnalysis, @NonNull TextView analysisStats,
      @NonNull FloatingActionButton buttonResetCondition,
      @NonNull FloatingActionButton buttonSelectCondition,
      @NonNull FloatingActionButton buttonSwitchDisplay, @NonNull ChipGroup conditionChipGroup,
      @NonNull LinearLayout linearlayoutAnalysisCanvas, @NonNull ScrollView scrollviewAnalysis) {
    this.rootView = rootView;
    this.adViewAnalysis = adViewAnalysis;
    this.analysisStats = analysisStats;
    this.buttonResetCondition = buttonResetCondition;
    this.buttonSelectCondition = buttonSelectCondition;
    this.buttonSwitchDisplay = buttonSwitchDisplay;
    this.conditionChipGroup = conditionChipGroup;
    this.linearlayoutAnalysisCanvas = linearlayoutAnalysisCanvas;
    this.scrollviewAnalysis = scrollviewAnalysis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater give the root layout params from
    // the parent without attaching it. inflate then returns the layout's own root, which bind
    // needs, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and breaks out of the labelled block, it
    // still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.adViewAnalysis;
      AdView adViewAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (adViewAnalysis == null) {
        break missingId;
      }

      id = R.id.analysis_stats;
      TextView analysisStats = ViewBindings.findChildViewById(rootView, id);
      if (analysisStats == null) {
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

      id = R.id.button_switch_display;
      FloatingActionButton buttonSwitchDisplay = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitchDisplay == null) {
        break missingId;
      }

      id = R.id.condition_chip_group;
      ChipGroup conditionChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (conditionChipGroup == null) {
        break missingId;
      }

      id = R.id.linearlayout_analysis_canvas;
      LinearLayout linearlayoutAnalysisCanvas = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutAnalysisCanvas == null) {
        break missingId;
      }

      id = R.id.scrollview_analysis;
      ScrollView scrollviewAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewAnalysis == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentAnalysisBinding((ConstraintLayout) rootView, adViewAnalysis, analysisStats,
          buttonResetCondition, buttonSelectCondition, buttonSwitchDisplay, conditionChipGroup,
          linearlayoutAnalysisCanvas, scrollviewAnalysis);
    }
    // getResourceName turns the numeric ID into a readable name such as package:id/analysis_stats,
    // so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
