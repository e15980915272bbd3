/*
 * Binds the fragment_analysis_bottom_sheet layout, a LinearLayout of condition controls, to typed
 * fields: a help text, fourteen Button fields, an inner layout and six MaterialButtonToggleGroup
 * containers. inflate inflates the tree, optionally adds it to a parent and passes the root to
 * bind. bind looks up all twenty-two required views in a fixed order and either returns a new
 * instance holding them or throws a NullPointerException naming the first missing ID. The
 * constructor is private, so every instance comes from bind and no public field is ever null.
 * Callers use getRoot as the view to show and read the fields to reach each control.
 */
package com.brabevan.baseballscorebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevan.baseballscorebook.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Holds references only: it registers no listeners and keeps no selection state, so which buttons
 * are checked must be read from the views themselves.
 */
public final class FragmentAnalysisBottomSheetBinding implements ViewBinding {
  /**
   * The inflated top view, cast to LinearLayout in bind. mainLayout is a separate field, found by
   * searching below this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conditionHelp;

  /**
   * The Button fields are typed as plain Button. This class records no link between a button and
   * any toggle group.
   */
  @NonNull
  public final Button groupGameTypeOfficial;

  @NonNull
  public final Button groupGameTypePractice;

  @NonNull
  public final Button groupPa100;

  @NonNull
  public final Button groupPa50;

  @NonNull
  public final Button groupPaSelect;

  @NonNull
  public final Button groupPitchTypeBreaking;

  @NonNull
  public final Button groupPitchTypeFast;

  @NonNull
  public final Button groupPlateResultHit;

  @NonNull
  public final Button groupPlateResultOut;

  @NonNull
  public final Button groupPlatoonLeft;

  @NonNull
  public final Button groupPlatoonRight;

  @NonNull
  public final Button groupRunnerEmpty;

  @NonNull
  public final Button groupRunnerRisp;

  @NonNull
  public final Button groupRunnerSelect;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The six toggle groups are stored beside the buttons; this class never reads or changes their
   * checked state.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupGameType;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupPa;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupPitchType;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupPlateResult;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupPlatoon;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupRunner;

  /**
   * Only bind calls this, after confirming that all twenty-two views exist, so the NonNull
   * annotations hold for every field.
   */
  private FragmentAnalysisBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionHelp, @NonNull Button groupGameTypeOfficial,
      @NonNull Button groupGameTypePractice, @NonNull Button groupPa100,
      @NonNull Button groupPa50, @NonNull Button groupPaSelect,
      @NonNull Button groupPitchTypeBreaking, @NonNull Button groupPitchTypeFast,
      @NonNull Button groupPlateResultHit, @NonNull Button groupPlateResultOut,
      @NonNull Button groupPlatoonLeft, @NonNull Button groupPlatoonRight,
      @NonNull Button groupRunnerEmpty, @NonNull Button groupRunnerRisp,
      @NonNull Button groupRunnerSelect, @NonNull LinearLayout mainLayout,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupGameType,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupPa,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupPitchType,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupPlateResult,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupPlatoon,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupRunner) {
    this.rootView = rootView;
    this.conditionHelp = conditionHelp;
    this.groupGameTypeOfficial = groupGameTypeOfficial;
    this.groupGameTypePractice = groupGameTypePractice;
    this.groupPa100 = groupPa100;
    this.groupPa50 = groupPa50;
    this.groupPaSelect = groupPaSelect;
    this.groupPitchTypeBreaking = groupPitchTypeBreaking;
    this.groupPitchTypeFast = groupPitchTypeFast;
    this.groupPlateResultHit = groupPlateResultHit;
    this.groupPlateResultOut = groupPlateResultOut;
    this.groupPlatoonLeft = groupPlatoonLeft;
    this.groupPlatoonRight = groupPlatoonRight;
    this.groupRunnerEmpty = groupRunnerEmpty;
    this.groupRunnerRisp = groupRunnerRisp;
    this.groupRunnerSelect = groupRunnerSelect;
    this.mainLayout = mainLayout;
    this.toggleButtonGroupGameType = toggleButtonGroupGameType;
    this.toggleButtonGroupPa = toggleButtonGroupPa;
    this.toggleButtonGroupPitchType = toggleButtonGroupPitchType;
    this.toggleButtonGroupPlateResult = toggleButtonGroupPlateResult;
    this.toggleButtonGroupPlatoon = toggleButtonGroupPlatoon;
    this.toggleButtonGroupRunner = toggleButtonGroupRunner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root gets no layout params derived from a parent
   * and is not attached anywhere.
   */
  @NonNull
  public static FragmentAnalysisBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static FragmentAnalysisBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs. Attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_analysis_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; breaking out of missingId leaves it at the first ID that was
    // not found.
    int id;
    // Lookups run in a fixed order and stop at the first failure. For example, if both group_pa_50
    // and toggle_button_group_pa are absent, the check for group_pa_50 comes first, so only that
    // ID is reported.
    missingId: {
      id = R.id.condition_help;
      TextView conditionHelp = ViewBindings.findChildViewById(rootView, id);
      if (conditionHelp == null) {
        break missingId;
      }

      id = R.id.group_game_type_official;
      Button groupGameTypeOfficial = ViewBindings.findChildViewById(rootView, id);
      if (groupGameTypeOfficial == null) {
        break missingId;
      }

      id = R.id.group_game_type_practice;
      Button groupGameTypePractice = ViewBindings.findChildViewById(rootView, id);
      if (groupGameTypePractice == null) {
        break missingId;
      }

      id = R.id.group_pa_100;
      Button groupPa100 = ViewBindings.findChildViewById(rootView, id);
      if (groupPa100 == null) {
        break missingId;
      }

      id = R.id.group_pa_50;
      Button groupPa50 = ViewBindings.findChildViewById(rootView, id);
      if (groupPa50 == null) {
        break missingId;
      }

      id = R.id.group_pa_select;
      Button groupPaSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupPaSelect == null) {
        break missingId;
      }

      id = R.id.group_pitch_type_breaking;
      Button groupPitchTypeBreaking = ViewBindings.findChildViewById(rootView, id);
      if (groupPitchTypeBreaking == null) {
        break missingId;
      }

      id = R.id.group_pitch_type_fast;
      Button groupPitchTypeFast = ViewBindings.findChildViewById(rootView, id);
      if (groupPitchTypeFast == null) {
        break missingId;
      }

      id = R.id.group_plate_result_hit;
      Button groupPlateResultHit = ViewBindings.findChildViewById(rootView, id);
      if (groupPlateResultHit == null) {
        break missingId;
      }

      id = R.id.group_plate_result_out;
      Button groupPlateResultOut = ViewBindings.findChildViewById(rootView, id);
      if (groupPlateResultOut == null) {
        break missingId;
      }

      id = R.id.group_platoon_left;
      Button groupPlatoonLeft = ViewBindings.findChildViewById(rootView, id);
      if (groupPlatoonLeft == null) {
        break missingId;
      }

      id = R.id.group_platoon_right;
      Button groupPlatoonRight = ViewBindings.findChildViewById(rootView, id);
      if (groupPlatoonRight == null) {
        break missingId;
      }

      id = R.id.group_runner_empty;
      Button groupRunnerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupRunnerEmpty == null) {
        break missingId;
      }

      id = R.id.group_runner_risp;
      Button groupRunnerRisp = ViewBindings.findChildViewById(rootView, id);
      if (groupRunnerRisp == null) {
        break missingId;
      }

      id = R.id.group_runner_select;
      Button groupRunnerSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupRunnerSelect == null) {
        break missingId;
      }

      // mainLayout is looked up like any other view and must exist below the root. A layout whose
      // only match for this ID was the root itself would fail here.
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_game_type;
      MaterialButtonToggleGroup toggleButtonGroupGameType = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroupGameType == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_pa;
      MaterialButtonToggleGroup toggleButtonGroupPa = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroupPa == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_pitch_type;
      MaterialButtonToggleGroup toggleButtonGroupPitchType = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroupPitchType == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_plate_result;
      MaterialButtonToggleGroup toggleButtonGroupPlateResult = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroupPlateResult == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_platoon;
      MaterialButtonToggleGroup toggleButtonGroupPlatoon = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroupPlatoon == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_runner;
      MaterialButtonToggleGroup toggleButtonGroupRunner = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroupRunner == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentAnalysisBottomSheetBinding((LinearLayout) rootView, conditionHelp,
          groupGameTypeOfficial, groupGameTypePractice, groupPa100, groupPa50, groupPaSelect,
          groupPitchTypeBreaking, groupPitchTypeFast, groupPlateResultHit, groupPlateResultOut,
          groupPlatoonLeft, groupPlatoonRight, groupRunnerEmpty, groupRunnerRisp, groupRunnerSelect,
          mainLayout, toggleButtonGroupGameType, toggleButtonGroupPa, toggleButtonGroupPitchType,
          toggleButtonGroupPlateResult, toggleButtonGroupPlatoon, toggleButtonGroupRunner);
    }
    // getResourceName converts the int ID to a name of the form package:id/entry, which gives a
    // readable message; for an ID it cannot resolve it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
