/*
 * Binds the views of the fragment_input_game layout, whose root is a ConstraintLayout, to typed
 * fields. Callers can then reach the buttons, team inputs, spinners, list, switch, expandable
 * section and floating button without repeated lookups. inflate builds the tree and passes its
 * root to bind, which finds each child by ID in a fixed order. bind calls the private constructor
 * only once every lookup has succeeded. The root itself is kept twice: as rootView for getRoot and
 * as the public inputGameContainer field.
 */
package com.brabevan.baseballscorebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevan.baseballscorebook.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Every public field is final and non-null once built, so callers can read them directly without
 * null checks.
 */
public final class FragmentInputGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPickDate;

  @NonNull
  public final Button buttonPlayball;

  @NonNull
  public final CheckBox cbIsOfficial;

  /**
   * The type comes from the net.cachapa expandablelayout library. bind's lookup casts to that
   * exact class, so the layout must use it for this ID.
   */
  @NonNull
  public final ExpandableLayout expandableLayoutInput;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView helpText;

  /**
   * The same object as rootView, exposed publicly under the layout's ID name. It is never looked
   * up by ID, so the root's own ID cannot make bind fail.
   */
  @NonNull
  public final ConstraintLayout inputGameContainer;

  @NonNull
  public final LinearLayout linearlayoutInput;

  @NonNull
  public final LinearLayout llGameCondition;

  @NonNull
  public final AutoCompleteTextView myTeam;

  @NonNull
  public final AutoCompleteTextView oppositeTeam;

  @NonNull
  public final ListView plateInfoList;

  @NonNull
  public final Spinner spinnerAttack;

  @NonNull
  public final Spinner spinnerBattingOrder;

  @NonNull
  public final Spinner spinnerPosition;

  @NonNull
  public final Switch switchGameCondition;

  private FragmentInputGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPickDate, @NonNull Button buttonPlayball, @NonNull CheckBox cbIsOfficial,
      @NonNull ExpandableLayout expandableLayoutInput, @NonNull FloatingActionButton fab,
      @NonNull TextView helpText, @NonNull ConstraintLayout inputGameContainer,
      @NonNull LinearLayout linearlayoutInput, @NonNull LinearLayout llGameCondition,
      @NonNull AutoCompleteTextView myTeam, @NonNull AutoCompleteTextView oppositeTeam,
      @NonNull ListView plateInfoList, @NonNull Spinner spinnerAttack,
      @NonNull Spinner spinnerBattingOrder, @NonNull Spinner spinnerPosition,
      @NonNull Switch switchGameCondition) {
    this.rootView = rootView;
    this.buttonPickDate = buttonPickDate;
    this.buttonPlayball = buttonPlayball;
    this.cbIsOfficial = cbIsOfficial;
    this.expandableLayoutInput = expandableLayoutInput;
    this.fab = fab;
    this.helpText = helpText;
    this.inputGameContainer = inputGameContainer;
    this.linearlayoutInput = linearlayoutInput;
    this.llGameCondition = llGameCondition;
    this.myTeam = myTeam;
    this.oppositeTeam = oppositeTeam;
    this.plateInfoList = plateInfoList;
    this.spinnerAttack = spinnerAttack;
    this.spinnerBattingOrder = spinnerBattingOrder;
    this.spinnerPosition = spinnerPosition;
    this.switchGameCondition = switchGameCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the shorter inflate path, the inflater may use parent for layout parameters but never
    // attaches here. root is therefore this layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_input_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, any failure in bind throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Stops at the first absent view in lookup order and names only that one, for example
   * "com.brabevan.baseballscorebook:id/button_pick_date" if that button is missing.
   */
  @NonNull
  public static FragmentInputGameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.button_pick_date;
      Button buttonPickDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickDate == null) {
        break missingId;
      }

      id = R.id.button_playball;
      Button buttonPlayball = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayball == null) {
        break missingId;
      }

      id = R.id.cb_is_official;
      CheckBox cbIsOfficial = ViewBindings.findChildViewById(rootView, id);
      if (cbIsOfficial == null) {
        break missingId;
      }

      id = R.id.expandableLayoutInput;
      ExpandableLayout expandableLayoutInput = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutInput == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // Taken directly from the argument instead of by ID, with no null check, so it cannot
      // trigger the missing-view report. This cast runs before the later lookups, so a root that
      // is not a ConstraintLayout throws ClassCastException before linearlayout_input is ever
      // searched for.
      ConstraintLayout inputGameContainer = (ConstraintLayout) rootView;

      id = R.id.linearlayout_input;
      LinearLayout linearlayoutInput = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutInput == null) {
        break missingId;
      }

      id = R.id.ll_game_condition;
      LinearLayout llGameCondition = ViewBindings.findChildViewById(rootView, id);
      if (llGameCondition == null) {
        break missingId;
      }

      id = R.id.my_team;
      AutoCompleteTextView myTeam = ViewBindings.findChildViewById(rootView, id);
      if (myTeam == null) {
        break missingId;
      }

      id = R.id.opposite_team;
      AutoCompleteTextView oppositeTeam = ViewBindings.findChildViewById(rootView, id);
      if (oppositeTeam == null) {
        break missingId;
      }

      id = R.id.plate_info_list;
      ListView plateInfoList = ViewBindings.findChildViewById(rootView, id);
      if (plateInfoList == null) {
        break missingId;
      }

      id = R.id.spinner_attack;
      Spinner spinnerAttack = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAttack == null) {
        break missingId;
      }

      id = R.id.spinner_batting_order;
      Spinner spinnerBattingOrder = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBattingOrder == null) {
        break missingId;
      }

      id = R.id.spinner_position;
      Spinner spinnerPosition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPosition == null) {
        break missingId;
      }

      id = R.id.switch_game_condition;
      Switch switchGameCondition = ViewBindings.findChildViewById(rootView, id);
      if (switchGameCondition == null) {
        break missingId;
      }

      // Casts rootView again for the private field. The same cast for inputGameContainer has
      // already succeeded, so it cannot fail here.
      return new FragmentInputGameBinding((ConstraintLayout) rootView, buttonPickDate, buttonPlayball,
          cbIsOfficial, expandableLayoutInput, fab, helpText, inputGameContainer, linearlayoutInput,
          llGameCondition, myTeam, oppositeTeam, plateInfoList, spinnerAttack, spinnerBattingOrder,
          spinnerPosition, switchGameCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named. Once that view is restored in the
    // layout, a later run may name another one further down the list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
