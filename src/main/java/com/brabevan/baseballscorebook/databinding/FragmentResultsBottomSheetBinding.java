/*
 * Gives typed, final references to the views of the fragment_results_bottom_sheet layout: one
 * TextView, an inner LinearLayout and five Spinners, held beside the LinearLayout root. Both
 * inflate overloads end in bind, which looks each view up by id in a fixed order and only then
 * calls the private constructor, so any instance that is built holds every view. If a view is
 * absent, bind throws instead of returning a partial binding. The fields never change after
 * construction, so one binding stays tied to the single view tree it was built from.
 */
package com.brabevan.baseballscorebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevan.baseballscorebook.R;

public final class FragmentResultsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conditionHelp;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Spinner spinnerAttendTeam;

  @NonNull
  public final Spinner spinnerGameType;

  @NonNull
  public final Spinner spinnerMonth;

  @NonNull
  public final Spinner spinnerOpponent;

  @NonNull
  public final Spinner spinnerYear;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentResultsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conditionHelp, @NonNull LinearLayout mainLayout,
      @NonNull Spinner spinnerAttendTeam, @NonNull Spinner spinnerGameType,
      @NonNull Spinner spinnerMonth, @NonNull Spinner spinnerOpponent,
      @NonNull Spinner spinnerYear) {
    this.rootView = rootView;
    this.conditionHelp = conditionHelp;
    this.mainLayout = mainLayout;
    this.spinnerAttendTeam = spinnerAttendTeam;
    this.spinnerGameType = spinnerGameType;
    this.spinnerMonth = spinnerMonth;
    this.spinnerOpponent = spinnerOpponent;
    this.spinnerYear = spinnerYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets parent supply layout params; the view is
    // then added by hand only when attachToParent is set, and bind runs on the root either way.
    View root = inflater.inflate(R.layout.fragment_results_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultsBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.condition_help;
      TextView conditionHelp = ViewBindings.findChildViewById(rootView, id);
      if (conditionHelp == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.spinner_attend_team;
      Spinner spinnerAttendTeam = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAttendTeam == null) {
        break missingId;
      }

      id = R.id.spinner_game_type;
      Spinner spinnerGameType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGameType == null) {
        break missingId;
      }

      id = R.id.spinner_month;
      Spinner spinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.spinner_opponent;
      Spinner spinnerOpponent = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOpponent == null) {
        break missingId;
      }

      id = R.id.spinner_year;
      Spinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentResultsBottomSheetBinding((LinearLayout) rootView, conditionHelp,
          mainLayout, spinnerAttendTeam, spinnerGameType, spinnerMonth, spinnerOpponent,
          spinnerYear);
    }
    // Example: if spinner_month is absent, the four earlier checks pass and id still holds
    // R.id.spinner_month, so the message ends with that id's full resource name, ending in
    // :id/spinner_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
