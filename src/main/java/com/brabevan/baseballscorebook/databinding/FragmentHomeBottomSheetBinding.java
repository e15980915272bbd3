/*
 * Binds the views of the fragment_home_bottom_sheet layout into one object of typed, final
 * references: a text view, a set of buttons, an inner linear layout and several material toggle
 * groups. Both inflate methods build the view tree from that layout and pass its root to bind.
 * bind looks up each child by resource ID in a fixed order and hands every found view to the
 * private constructor. bind is the only caller of that constructor, so every instance holds a
 * non-null reference in every field. If any lookup fails, no binding is made and a
 * NullPointerException names the first absent ID.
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
 * Holds only view references fixed at construction, and every field is final. A freshly inflated
 * or different tree therefore needs a new binding from bind or inflate rather than reuse of an old
 * one.
 */
public final class FragmentHomeBottomSheetBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it is given to LinearLayout
   * for this field, so the layout must have a LinearLayout at its root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind. When it is absent, its ID is the one reported, even if later views
   * are also missing.
   */
  @NonNull
  public final TextView conditionHelp;

  /**
   * bind finds each button by its own ID anywhere under the root. Nothing here ties a button to a
   * toggle group, so any grouping comes from the layout file alone.
   */
  @NonNull
  public final Button groupBallTypeBreaking;

  @NonNull
  public final Button groupBallTypeFast;

  @NonNull
  public final Button groupCountFirstStrike;

  @NonNull
  public final Button groupCountFull;

  @NonNull
  public final Button groupCountSpecified;

  @NonNull
  public final Button groupGameTypeOfficial;

  @NonNull
  public final Button groupGameTypePractice;

  @NonNull
  public final Button groupInningInitial;

  @NonNull
  public final Button groupInningLate;

  @NonNull
  public final Button groupInningMiddle;

  @NonNull
  public final Button groupOrderBottom;

  @NonNull
  public final Button groupOrderCleanup;

  @NonNull
  public final Button groupOrderTop;

  @NonNull
  public final Button groupPlatoonLeft;

  @NonNull
  public final Button groupPlatoonRight;

  @NonNull
  public final Button groupResultDraw;

  @NonNull
  public final Button groupResultLose;

  @NonNull
  public final Button groupResultWin;

  @NonNull
  public final Button groupRunnerEmpty;

  @NonNull
  public final Button groupRunnerRisp;

  @NonNull
  public final Button groupRunnerSelect;

  @NonNull
  public final Button groupTermAnnually;

  @NonNull
  public final Button groupTermFrom;

  @NonNull
  public final Button groupTermLastMonth;

  @NonNull
  public final Button groupTermThisMonth;

  @NonNull
  public final Button groupTermTo;

  /**
   * Found by the ID mainLayout, the one ID in this class written in camel case. Renaming it in the
   * layout means changing R.id.mainLayout in bind to match.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The toggle groups are fetched after all the buttons and mainLayout. A missing button or inner
   * layout is therefore reported ahead of a missing group.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupBallType;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupCount;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupFromto;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupGameType;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupInning;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupOrder;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupPlatoon;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupResult;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupRunner;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroupTerm;

  private FragmentHomeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionHelp, @NonNull Button groupBallTypeBreaking,
      @NonNull Button groupBallTypeFast, @NonNull Button groupCountFirstStrike,
      @NonNull Button groupCountFull, @NonNull Button groupCountSpecified,
      @NonNull Button groupGameTypeOfficial, @NonNull Button groupGameTypePractice,
      @NonNull Button groupInningInitial, @NonNull Button groupInningLate,
      @NonNull Button groupInningMiddle, @NonNull Button groupOrderBottom,
      @NonNull Button groupOrderCleanup, @NonNull Button groupOrderTop,
      @NonNull Button groupPlatoonLeft, @NonNull Button groupPlatoonRight,
      @NonNull Button groupResultDraw, @NonNull Button groupResultLose,
      @NonNull Button groupResultWin, @NonNull Button groupRunnerEmpty,
      @NonNull Button groupRunnerRisp, @NonNull Button groupRunnerSelect,
      @NonNull Button groupTermAnnually, @NonNull Button groupTermFrom,
      @NonNull Button groupTermLastMonth, @NonNull Button groupTermThisMonth,
      @NonNull Button groupTermTo, @NonNull LinearLayout mainLayout,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupBallType,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupCount,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupFromto,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupGameType,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupInning,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupOrder,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupPlatoon,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupResult,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupRunner,
      @NonNull MaterialButtonToggleGroup toggleButtonGroupTerm) {
    this.rootView = rootView;
    this.conditionHelp = conditionHelp;
    this.groupBallTypeBreaking = groupBallTypeBreaking;
    this.groupBallTypeFast = groupBallTypeFast;
    this.groupCountFirstStrike = groupCountFirstStrike;
    this.groupCountFull = groupCountFull;
    this.groupCountSpecified = groupCountSpecified;
    this.groupGameTypeOfficial = groupGameTypeOfficial;
    this.groupGameTypePractice = groupGameTypePractice;
    this.groupInningInitial = groupInningInitial;
    this.groupInningLate = groupInningLate;
    this.groupInningMiddle = groupInningMiddle;
    this.groupOrderBottom = groupOrderBottom;
    this.groupOrderCleanup = groupOrderCleanup;
    this.groupOrderTop = groupOrderTop;
    this.groupPlatoonLeft = groupPlatoonLeft;
    this.groupPlatoonRight = groupPlatoonRight;
    this.groupResultDraw = groupResultDraw;
    this.groupResultLose = groupResultLose;
    this.groupResultWin = groupResultWin;
    this.groupRunnerEmpty = groupRunnerEmpty;
    this.groupRunnerRisp = groupRunnerRisp;
    this.groupRunnerSelect = groupRunnerSelect;
    this.groupTermAnnually = groupTermAnnually;
    this.groupTermFrom = groupTermFrom;
    this.groupTermLastMonth = groupTermLastMonth;
    this.groupTermThisMonth = groupTermThisMonth;
    this.groupTermTo = groupTermTo;
    this.mainLayout = mainLayout;
    this.toggleButtonGroupBallType = toggleButtonGroupBallType;
    this.toggleButtonGroupCount = toggleButtonGroupCount;
    this.toggleButtonGroupFromto = toggleButtonGroupFromto;
    this.toggleButtonGroupGameType = toggleButtonGroupGameType;
    this.toggleButtonGroupInning = toggleButtonGroupInning;
    this.toggleButtonGroupOrder = toggleButtonGroupOrder;
    this.toggleButtonGroupPlatoon = toggleButtonGroupPlatoon;
    this.toggleButtonGroupResult = toggleButtonGroupResult;
    this.toggleButtonGroupRunner = toggleButtonGroupRunner;
    this.toggleButtonGroupTerm = toggleButtonGroupTerm;
  }

  /**
   * Required by ViewBinding. It gives back the exact view that was passed to bind, typed as
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent, the inflater has
   * no container to resolve the root's XML layout parameters against.
   */
  @NonNull
  public static FragmentHomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the new
   * root. With false, parent may be null and serves only during inflation.
   */
  @NonNull
  public static FragmentHomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false even when attaching, so the returned View is the
    // layout's own root rather than the parent, which is what bind needs. Passing parent still
    // lets the inflater build layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_home_bottom_sheet, parent, false);
    // Attaching by hand here ends with the same tree as inflating straight into the parent, but
    // keeps root pointing at the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a view is missing, the throw comes only once the new root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any view tree with these IDs, not only one made by inflate, such as a view already
   * inflated elsewhere. The passed view itself must be a LinearLayout because of the final cast.
   */
  @NonNull
  public static FragmentHomeBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The labelled block lets every failed check jump to the same reporting code below, while a
    // complete run returns from inside it. Code after the block therefore runs only on failure.
    missingId: {
      // id is set before each lookup rather than after, so at a break it still holds the ID that
      // just failed. For example, if condition_help and group_count_full are both absent, the
      // break happens here and only condition_help is named.
      id = R.id.condition_help;
      // findChildViewById returns null rather than throwing when no view has the ID. Its generic
      // result is cast to the local's declared type, so a view with this ID but of another class
      // fails with ClassCastException instead.
      TextView conditionHelp = ViewBindings.findChildViewById(rootView, id);
      if (conditionHelp == null) {
        break missingId;
      }

      id = R.id.group_ball_type_breaking;
      Button groupBallTypeBreaking = ViewBindings.findChildViewById(rootView, id);
      if (groupBallTypeBreaking == null) {
        break missingId;
      }

      id = R.id.group_ball_type_fast;
      Button groupBallTypeFast = ViewBindings.findChildViewById(rootView, id);
      if (groupBallTypeFast == null) {
        break missingId;
      }

      id = R.id.group_count_first_strike;
      Button groupCountFirstStrike = ViewBindings.findChildViewById(rootView, id);
      if (groupCountFirstStrike == null) {
        break missingId;
      }

      id = R.id.group_count_full;
      Button groupCountFull = ViewBindings.findChildViewById(rootView, id);
      if (groupCountFull == null) {
        break missingId;
      }

      id = R.id.group_count_specified;
      Button groupCountSpecified = ViewBindings.findChildViewById(rootView, id);
      if (groupCountSpecified == null) {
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

      id = R.id.group_inning_initial;
      Button groupInningInitial = ViewBindings.findChildViewById(rootView, id);
      if (groupInningInitial == null) {
        break missingId;
      }

      id = R.id.group_inning_late;
      Button groupInningLate = ViewBindings.findChildViewById(rootView, id);
      if (groupInningLate == null) {
        break missingId;
      }

      id = R.id.group_inning_middle;
      Button groupInningMiddle = ViewBindings.findChildViewById(rootView, id);
      if (groupInningMiddle == null) {
        break missingId;
      }

      id = R.id.group_order_bottom;
      Button groupOrderBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderBottom == null) {
        break missingId;
      }

      id = R.id.group_order_cleanup;
      Button groupOrderCleanup = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderCleanup == null) {
        break missingId;
      }

      id = R.id.group_order_top;
      Button groupOrderTop = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderTop == null) {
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

      id = R.id.group_result_draw;
      Button groupResultDraw = ViewBindings.findChildViewById(rootView, id);
      if (groupResultDraw == null) {
        break missingId;
      }

      id = R.id.group_result_lose;
      Button groupResultLose = ViewBindings.findChildViewById(rootView, id);
      if (groupResultLose == null) {
        break missingId;
      }

      id = R.id.group_result_win;
      Button groupResultWin = ViewBindings.findChildViewById(rootView, id);
      if (groupResultWin == null) {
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

      id = R.id.group_term_annually;
      Button groupTermAnnually = ViewBindings.findChildViewById(rootView, id);
      if (groupTermAnnually == null) {
        break missingId;
      }

      id = R.id.group_term_from;
      Button groupTermFrom = ViewBindings.findChildViewById(rootView, id);
      if (groupTermFrom == null) {
        break missingId;
      }

      id = R.id.group_term_last_month;
      Button groupTermLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (groupTermLastMonth == null) {
        break missingId;
      }

      id = R.id.group_term_this_month;
      Button groupTermThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (groupTermThisMonth == null) {
        break missingId;
      }

      id = R.id.group_term_to;
      Button groupTermTo = ViewBindings.findChildViewById(rootView, id);
      if (groupTermTo == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_ball_type;
      MaterialButtonToggleGroup toggleButtonGroupBallType = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroupBallType == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_count;
      MaterialButtonToggleGroup toggleButtonGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroupCount == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_fromto;
      MaterialButtonToggleGroup toggleButtonGroupFromto = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroupFromto == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_game_type;
      MaterialButtonToggleGroup toggleButtonGroupGameType = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroupGameType == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_inning;
      MaterialButtonToggleGroup toggleButtonGroupInning = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroupInning == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_order;
      MaterialButtonToggleGroup toggleButtonGroupOrder = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroupOrder == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_platoon;
      MaterialButtonToggleGroup toggleButtonGroupPlatoon = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroupPlatoon == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_result;
      MaterialButtonToggleGroup toggleButtonGroupResult = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroupResult == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_runner;
      MaterialButtonToggleGroup toggleButtonGroupRunner = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroupRunner == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_term;
      MaterialButtonToggleGroup toggleButtonGroupTerm = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonGroupTerm == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. If the root is not a LinearLayout, this
      // cast throws ClassCastException, not the NullPointerException below.
      return new FragmentHomeBottomSheetBinding((LinearLayout) rootView, conditionHelp,
          groupBallTypeBreaking, groupBallTypeFast, groupCountFirstStrike, groupCountFull,
          groupCountSpecified, groupGameTypeOfficial, groupGameTypePractice, groupInningInitial,
          groupInningLate, groupInningMiddle, groupOrderBottom, groupOrderCleanup, groupOrderTop,
          groupPlatoonLeft, groupPlatoonRight, groupResultDraw, groupResultLose, groupResultWin,
          groupRunnerEmpty, groupRunnerRisp, groupRunnerSelect, groupTermAnnually, groupTermFrom,
          groupTermLastMonth, groupTermThisMonth, groupTermTo, mainLayout, toggleButtonGroupBallType,
          toggleButtonGroupCount, toggleButtonGroupFromto, toggleButtonGroupGameType,
          toggleButtonGroupInning, toggleButtonGroupOrder, toggleButtonGroupPlatoon,
          toggleButtonGroupResult, toggleButtonGroupRunner, toggleButtonGroupTerm);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.brabevan.baseballscorebook:id/condition_help" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the method's @NonNull result always holds. The message
    // is the fixed prefix joined with the resource name found just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
