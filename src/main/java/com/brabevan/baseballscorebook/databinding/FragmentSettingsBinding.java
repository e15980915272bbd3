/*
 * Gives typed, final references to the fifteen views of the fragment_settings layout held under a
 * ConstraintLayout root: an AdView, seven Buttons, an EditText, a ScrollView, four Spinners and a
 * TextView. Either inflate overload hands the inflated root to bind, which resolves every id in a
 * fixed order and builds the instance through the private constructor only when none is missing.
 * Otherwise bind throws, naming the first absent view. The fields never change after construction,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.brabevan.baseballscorebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabevan.baseballscorebook.R;
import com.google.android.gms.ads.AdView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adViewSetting;

  @NonNull
  public final Button addPalyer;

  @NonNull
  public final Button buttonBackup;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonHelp;

  @NonNull
  public final Button buttonRestore;

  @NonNull
  public final Button editPalyer;

  @NonNull
  public final EditText editTextTeam;

  /**
   * The element with id linearlayout_setting must be a ScrollView, or the typed assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ScrollView linearlayoutSetting;

  @NonNull
  public final Spinner spinnerBattingOrder;

  @NonNull
  public final Spinner spinnerPlayers;

  @NonNull
  public final Spinner spinnerPosition;

  @NonNull
  public final Spinner spinnerTeams;

  @NonNull
  public final TextView tvDesignAdvertise;

  @NonNull
  public final Button updateDesign;

  /**
   * Private so that instances come only from bind, once all fifteen views have been found.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdView adViewSetting, @NonNull Button addPalyer, @NonNull Button buttonBackup,
      @NonNull Button buttonDelete, @NonNull Button buttonHelp, @NonNull Button buttonRestore,
      @NonNull Button editPalyer, @NonNull EditText editTextTeam,
      @NonNull ScrollView linearlayoutSetting, @NonNull Spinner spinnerBattingOrder,
      @NonNull Spinner spinnerPlayers, @NonNull Spinner spinnerPosition,
      @NonNull Spinner spinnerTeams, @NonNull TextView tvDesignAdvertise,
      @NonNull Button updateDesign) {
    this.rootView = rootView;
    this.adViewSetting = adViewSetting;
    this.addPalyer = addPalyer;
    this.buttonBackup = buttonBackup;
    this.buttonDelete = buttonDelete;
    this.buttonHelp = buttonHelp;
    this.buttonRestore = buttonRestore;
    this.editPalyer = editPalyer;
    this.editTextTeam = editTextTeam;
    this.linearlayoutSetting = linearlayoutSetting;
    this.spinnerBattingOrder = spinnerBattingOrder;
    this.spinnerPlayers = spinnerPlayers;
    this.spinnerPosition = spinnerPosition;
    this.spinnerTeams = spinnerTeams;
    this.tvDesignAdvertise = tvDesignAdvertise;
    this.updateDesign = updateDesign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflation from adding the view while parent still supplies layout params;
    // addView then attaches it only on request, before bind resolves the children.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The AdView is checked first, so when several views are missing the message names
      // adViewSetting ahead of any later id.
      id = R.id.adViewSetting;
      AdView adViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (adViewSetting == null) {
        break missingId;
      }

      id = R.id.add_palyer;
      Button addPalyer = ViewBindings.findChildViewById(rootView, id);
      if (addPalyer == null) {
        break missingId;
      }

      id = R.id.button_backup;
      Button buttonBackup = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackup == null) {
        break missingId;
      }

      id = R.id.button_delete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_help;
      Button buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.button_restore;
      Button buttonRestore = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestore == null) {
        break missingId;
      }

      // Each id here must exist under exactly this resource name, since R.id holds a constant only
      // for names present in the layout resources; renaming it in one place alone breaks
      // compilation.
      id = R.id.edit_palyer;
      Button editPalyer = ViewBindings.findChildViewById(rootView, id);
      if (editPalyer == null) {
        break missingId;
      }

      id = R.id.edit_text_team;
      EditText editTextTeam = ViewBindings.findChildViewById(rootView, id);
      if (editTextTeam == null) {
        break missingId;
      }

      id = R.id.linearlayout_setting;
      ScrollView linearlayoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutSetting == null) {
        break missingId;
      }

      id = R.id.spinner_batting_order;
      Spinner spinnerBattingOrder = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBattingOrder == null) {
        break missingId;
      }

      id = R.id.spinner_players;
      Spinner spinnerPlayers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPlayers == null) {
        break missingId;
      }

      id = R.id.spinner_position;
      Spinner spinnerPosition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPosition == null) {
        break missingId;
      }

      id = R.id.spinner_teams;
      Spinner spinnerTeams = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTeams == null) {
        break missingId;
      }

      id = R.id.tv_design_advertise;
      TextView tvDesignAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignAdvertise == null) {
        break missingId;
      }

      id = R.id.update_design;
      Button updateDesign = ViewBindings.findChildViewById(rootView, id);
      if (updateDesign == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, adViewSetting, addPalyer,
          buttonBackup, buttonDelete, buttonHelp, buttonRestore, editPalyer, editTextTeam,
          linearlayoutSetting, spinnerBattingOrder, spinnerPlayers, spinnerPosition, spinnerTeams,
          tvDesignAdvertise, updateDesign);
    }
    // Example: a missing spinner_teams leaves id at R.id.spinner_teams, because the earlier twelve
    // checks passed and the last two never ran, so the thrown message names spinner_teams.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
